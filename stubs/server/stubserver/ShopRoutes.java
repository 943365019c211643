/*
 * Stand-in backend routes of shopping: categories, trading areas, sellers and their goods and
 * comments, banners, notices, activities, search, the cart and delivery fees.
 */
package stubserver;

import static stubserver.Routes.arr;
import static stubserver.Routes.d;
import static stubserver.Routes.done;
import static stubserver.Routes.money;
import static stubserver.Routes.obj;
import static stubserver.Routes.objects;
import static stubserver.Routes.page;
import static stubserver.Routes.pick;
import static stubserver.Routes.require;
import static stubserver.Routes.s;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class ShopRoutes {

    /** Sellers farther than this from the user's point are not "nearby". */
    private static final double NEARBY_KM = 30;

    static void register(StubServer server, State st) {
        server.route("User/Goods/getTypes", r -> st.seed.getAsJsonArray("types"));
        server.route("User/Seller/getChildrenType", r -> {
            JsonObject type = st.find("types", "id", r.get("class_id"));
            require(type != null, "分类不存在");
            return type.getAsJsonArray("children");
        });
        server.route("User/Apply/getStoreType", r -> st.seed.getAsJsonArray("store_types"));
        server.route("api/Banner/bannerList/v2", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject b : st.list("banners")) {
                if (s(b, "type").equals(r.get("type"))) {
                    out.add(pick(b, "image", "url"));
                }
            }
            return out;
        });
        server.route("User/Info/getActivity", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject a : st.list("activities")) {
                if (r.get("area").contains(s(a, "city"))) {
                    out.add(pick(a, "title", "cover", "tag"));
                }
            }
            return out;
        });

        server.route("User/User/getTradingArea", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject a : byDistance(st.list("trade_areas"), r.get("jwd"))) {
                if (!r.get("jwd").isEmpty() && State.distanceKm(r.get("jwd"), a) > NEARBY_KM) {
                    continue;
                }
                JsonObject b = pick(a, "id", "name", "describe", "tmb_img", "latitude", "longitude");
                b.addProperty("distance", String.valueOf(State.distanceKm(r.get("jwd"), a)));
                out.add(b);
            }
            return out.isEmpty() ? done("附近暂无商圈") : out;
        });
        server.route("User/User/getTradType", r -> {
            List<JsonObject> sellers = sellers(st, "tradid", r.get("tradid"));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject type : st.list("store_types")) {
                JsonArray children = new JsonArray();
                for (JsonObject child : objects(type.getAsJsonArray("children"))) {
                    for (JsonObject seller : sellers) {
                        if (s(seller, "store_child").equals(s(child, "id"))) {
                            children.add(child);
                            break;
                        }
                    }
                }
                if (children.size() > 0) {
                    out.add(obj("id", s(type, "id"), "title", s(type, "title"), "children", children));
                }
            }
            return out;
        });
        // BusinessListFragment sends the page index in "pagesize" and the page length in "pagenumber"
        server.route("User/User/getTradSeller", r -> {
            JsonObject area = st.find("trade_areas", "id", r.get("tradid"));
            require(area != null, "商圈不存在");
            String here = s(area, "longitude") + "," + s(area, "latitude");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject seller : byDistance(sellers(st, "tradid", r.get("tradid")), here)) {
                if ((r.get("parent").isEmpty() || r.get("parent").equals(s(seller, "store_type")))
                        && (r.get("children").isEmpty() || r.get("children").equals(s(seller, "store_child")))) {
                    JsonObject b = pick(seller, "shop_name", "logo", "sales");
                    // here cashprice is the start price and sendprice the fee (BusinessSellerAdapter)
                    b.addProperty("cashprice", s(seller, "sendprice"));
                    b.addProperty("sendprice", s(seller, "cashprice"));
                    b.addProperty("sellerid", s(seller, "id"));
                    b.addProperty("commentNum", String.valueOf(seller.getAsJsonArray("comments").size()));
                    b.addProperty("distence", String.valueOf(State.distanceKm(here, seller)));
                    out.add(b);
                }
            }
            return page(out, r, "pagesize", "pagenumber");
        });

        server.route("User/User/getIndexOrderShop", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject seller : nearby(st, r.get("jwd"))) {
                if (r.get("area").isEmpty() || r.get("area").contains(s(seller, "city"))) {
                    out.add(store(seller, r.get("jwd")));
                }
            }
            return obj("store", json(out));
        });
        server.route("User/User/allStore", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject seller : nearby(st, r.get("jwd"))) {
                out.add(store(seller, r.get("jwd")));
            }
            return page(out, r, "pagesize", "pagenumber");
        });
        server.route("User/Goods/getGoodsList", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject seller : nearby(st, r.get("jwd"))) {
                for (JsonObject g : objects(seller.getAsJsonArray("goods"))) {
                    JsonObject b = pick(g, "price", "goods_name", "score", "sellerid");
                    b.addProperty("image", g.getAsJsonArray("images").get(0).getAsString());
                    out.add(b);
                }
            }
            return page(out, r, "pagesize", "pagenumber");
        });
        server.route("User/Seller/getTypeSeller", r -> page(typeStores(st, r.get("class_id"), r.get("type_id"),
                r.get("jwd"), r.get("sortKey"), r.get("sortVal")), r, "pagesize", "pagenumber"));
        server.route("User/Seller/getTypeStore", r -> obj("seller", json(page(typeStores(st, r.get("class_id"),
                r.get("typeid"), r.get("jwd"), r.get("sortkey"), r.get("sortval")), r, "pagesize", "pagenumber"))));
        // TypeSellerFragment tells this reply from getTypeStore's by the absence of "seller"
        server.route("User/Seller/getMapSeller", r ->
                typeStores(st, r.get("class_id"), r.get("typeid"), r.get("jwd"), "distance", "asc"));
        // type "1" shops, "2" goods (SearchActivity's spinner); the app sends nothing else
        server.route("User/User/searchGoodsOrSeller", r -> {
            String key = r.get("keywords").trim();
            require(!key.isEmpty(), "请输入搜索内容");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject seller : st.list("sellers")) {
                if (!r.get("type").equals("2") && (s(seller, "shop_name").contains(key) || s(seller, "describe").contains(key))) {
                    out.add(pick(seller, "id", "shop_name"));
                }
                for (JsonObject g : objects(seller.getAsJsonArray("goods"))) {
                    if (!r.get("type").equals("1") && s(g, "goods_name").contains(key)) {
                        out.add(pick(g, "id", "sellerid", "goods_name"));
                    }
                }
            }
            return out;
        });

        server.route("User/Store/getGoods", r -> {
            JsonObject seller = seller(st, r.get("sellerid"));
            JsonObject info = pick(seller, "shop_name", "logo", "describe", "sendprice", "cashprice", "shop_store", "notice",
                    "score", "service_phone", "detail_address", "license", "shop_other_img", "shop_inner_img");
            info.addProperty("distence", String.valueOf(State.distanceKm(r.get("jwd"), seller)));
            Map<String, JsonArray> byType = new LinkedHashMap<>();
            for (JsonObject g : objects(seller.getAsJsonArray("goods"))) {
                if (!byType.containsKey(s(g, "custom_type"))) {
                    byType.put(s(g, "custom_type"), new JsonArray());
                }
                byType.get(s(g, "custom_type")).add(goodsItem(g));
            }
            JsonArray types = new JsonArray();
            for (Map.Entry<String, JsonArray> e : byType.entrySet()) {
                types.add(obj("name", e.getKey(), "goodslist", e.getValue()));
            }
            return obj("seller", info, "custom_type", types);
        });
        server.route("User/Store/getGoodsDetail", r -> {
            JsonObject g = goods(st, r.get("goodsid"));
            require(g != null, "商品不存在");
            return goodsItem(g);
        });
        server.route("User/Goods/getComment", r -> {
            JsonObject g = goods(st, r.get("goodsid"));
            require(g != null, "商品不存在");
            return page(newestFirst(g.getAsJsonArray("comments")), r, "pagesize", "pagenumber");
        });
        server.route("Shop/Info/getComment", r ->
                page(newestFirst(seller(st, r.get("sellerid")).getAsJsonArray("comments")), r, "pagesize", "pagenumber"));

        // the cart: lines {goodsid, sellerid, number} kept on the user
        server.route("User/Store/addCart", r -> {
            JsonArray cart = arr(st.user(r.get("uid")), "cart");
            JsonObject g = goods(st, r.get("goodsid"));
            require(g != null, "商品不存在");
            require(!s(seller(st, s(g, "sellerid")), "shop_store").equals("1"), "店铺已经打烊了");
            // both types set the line to the quantity sent (the callers send the new quantity)
            int number = r.num("number", 0);
            JsonObject line = cartLine(cart, r.get("goodsid"));
            if (number <= 0) {
                if (line != null) {
                    cart.remove(line);
                }
            } else if (line == null) {
                cart.add(obj("goodsid", s(g, "id"), "sellerid", s(g, "sellerid"), "number", number));
            } else {
                line.addProperty("number", String.valueOf(number));
            }
            return done("已成功加入购物车！");
        });
        server.route("User/Store/delCarts", r -> {
            JsonArray cart = arr(st.user(r.get("uid")), "cart");
            int removed = 0;
            for (String id : r.get("goodsid").split(",")) {
                JsonObject line = cartLine(cart, id.trim());
                if (line != null) {
                    cart.remove(line);
                    removed++;
                }
            }
            require(removed > 0, "请选择要删除的商品");
            return done("已成功删除！");
        });
        server.route("User/Store/getCarts", r -> cart(st, st.user(r.get("uid")), null, r.get("jwd"), r.get("time")));
        server.route("User/Store/getSellerCart", r -> cart(st, st.user(r.get("uid")), r.get("sellerid"), "", ""));
        server.route("Under/Index/getCartCashPrice", r -> {
            JsonObject seller = seller(st, r.get("sellerid"));
            JsonArray out = new JsonArray();
            out.add(obj("sellerid", s(seller, "id"), "cashprice", money(fee(seller, r.get("jwd"), r.get("time"))),
                    "distance", String.valueOf(State.distanceKm(r.get("jwd"), seller))));
            return out;
        });
    }

    static JsonObject seller(State st, String id) {
        JsonObject seller = st.find("sellers", "id", id);
        require(seller != null, "店铺不存在");
        return seller;
    }

    static JsonObject goods(State st, String id) {
        for (JsonObject seller : st.list("sellers")) {
            for (JsonObject g : objects(seller.getAsJsonArray("goods"))) {
                if (s(g, "id").equals(id)) {
                    return g;
                }
            }
        }
        return null;
    }

    /**
     * The delivery fee: the shop's own fee, plus 1 yuan a started km beyond 3 km (at most 10), plus
     * 2 yuan for a delivery hour from 22 to 5 (time is the hour, e.g. "10").
     */
    static double fee(JsonObject seller, String jwd, String time) {
        double km = State.distanceKm(jwd, seller);
        double fee = d(seller, "cashprice") + Math.min(10, Math.ceil(Math.max(0, km - 3)));
        String hour = time == null ? "" : time.replaceAll("\\D.*", "");
        if (!hour.isEmpty() && (Integer.parseInt(hour) >= 22 || Integer.parseInt(hour) < 6)) {
            fee += 2;
        }
        return fee;
    }

    /** The user's cart by shop (CartBean), optionally of one shop, with the delivery fee to jwd. */
    private static List<JsonObject> cart(State st, JsonObject user, String sellerid, String jwd, String time) {
        Map<String, JsonObject> byShop = new LinkedHashMap<>();
        for (JsonObject line : objects(arr(user, "cart"))) {
            JsonObject g = goods(st, s(line, "goodsid"));
            if (g == null || (sellerid != null && !sellerid.equals(s(line, "sellerid")))) {
                continue;
            }
            JsonObject seller = seller(st, s(line, "sellerid"));
            String fee = money(fee(seller, jwd, time));
            if (!byShop.containsKey(s(seller, "id"))) {
                byShop.put(s(seller, "id"), obj("sellerid", s(seller, "id"), "cashprice", fee, "goodslist", new JsonArray()));
            }
            JsonObject item = pick(g, "id", "sellerid", "goods_name", "unit", "price", "score", "box_price");
            item.addProperty("shop_name", s(seller, "shop_name"));
            item.addProperty("images", g.getAsJsonArray("images").get(0).getAsString());
            item.addProperty("number", s(line, "number"));
            item.addProperty("cashprice", fee);
            byShop.get(s(seller, "id")).getAsJsonArray("goodslist").add(item);
        }
        return new ArrayList<>(byShop.values());
    }

    private static JsonObject cartLine(JsonArray cart, String goodsid) {
        for (JsonObject line : objects(cart)) {
            if (s(line, "goodsid").equals(goodsid)) {
                return line;
            }
        }
        return null;
    }

    /** A goods item as the shop page lists it (SellerInfoBean.CustomTypeBean.GoodslistBean). */
    private static JsonObject goodsItem(JsonObject g) {
        JsonObject item = pick(g, "id", "goods_name", "price", "score", "describe", "unit", "group_buy", "box_price");
        item.addProperty("images", g.getAsJsonArray("images").get(0).getAsString());
        item.add("goodsImgList", g.get("images").deepCopy());
        // no uid is sent, so the count in the user's cart can't be known here
        item.addProperty("count", "0");
        return item;
    }

    /** A shop as the lists and the map show it (StoreData): distance in metres, longitude "lon,lat". */
    private static JsonObject store(JsonObject seller, String jwd) {
        JsonObject b = pick(seller, "id", "logo", "shop_name", "sendprice", "cashprice");
        b.addProperty("distance", String.valueOf(State.distanceKm(jwd, seller) * 1000));
        b.addProperty("longitude", s(seller, "longitude") + "," + s(seller, "latitude"));
        return b;
    }

    private static List<JsonObject> typeStores(State st, String classId, String typeId, String jwd, String sortKey, String sortVal) {
        List<JsonObject> sellers = new ArrayList<>();
        for (JsonObject seller : nearby(st, jwd)) {
            if ((classId.isEmpty() || classId.equals(s(seller, "class_id"))) && (typeId.isEmpty() || typeId.equals(s(seller, "type_id")))) {
                sellers.add(seller);
            }
        }
        if (sortKey.equals("sales")) {
            sellers.sort(Comparator.comparingDouble(o -> d(o, "sales")));
        }
        if (sortVal.equals("desc")) {
            Collections.reverse(sellers);
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject seller : sellers) {
            out.add(store(seller, jwd));
        }
        return out;
    }

    private static List<JsonObject> sellers(State st, String field, String value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject seller : st.list("sellers")) {
            if (s(seller, field).equals(value)) {
                out.add(seller);
            }
        }
        return out;
    }

    /** The sellers within NEARBY_KM of jwd, nearest first (all of them when jwd is empty). */
    private static List<JsonObject> nearby(State st, String jwd) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject seller : byDistance(st.list("sellers"), jwd)) {
            if (jwd.isEmpty() || State.distanceKm(jwd, seller) <= NEARBY_KM) {
                out.add(seller);
            }
        }
        return out;
    }

    private static List<JsonObject> byDistance(List<JsonObject> list, String jwd) {
        list.sort(Comparator.comparingDouble(o -> State.distanceKm(jwd, o)));
        return list;
    }

    private static List<JsonObject> newestFirst(JsonArray comments) {
        List<JsonObject> out = objects(comments);
        out.sort(Comparator.comparing((JsonObject o) -> s(o, "create_time")).reversed());
        return out;
    }

    private static JsonArray json(List<JsonObject> list) {
        JsonArray a = new JsonArray();
        for (JsonElement e : list) {
            a.add(e);
        }
        return a;
    }
}
