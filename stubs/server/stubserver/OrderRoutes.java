/*
 * Stand-in backend routes of orders and payment: submitting orders (delivery, pickup, group buy),
 * the order list and its actions, and the offline scan-to-pay orders. Alipay and WeChat payments
 * get their order parameters and stay unpaid (no payment service here); the balance (奖励金)
 * payment is done at once.
 */
package stubserver;

import static stubserver.Routes.arr;
import static stubserver.Routes.d;
import static stubserver.Routes.done;
import static stubserver.Routes.money;
import static stubserver.Routes.now;
import static stubserver.Routes.num;
import static stubserver.Routes.obj;
import static stubserver.Routes.objects;
import static stubserver.Routes.page;
import static stubserver.Routes.require;
import static stubserver.Routes.s;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URLEncoder;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/*
 * Order status: 1 待付款, 2 待接单, 3 待配送, 4/6 配送中, 5 已发货, 7 待评价, 8 已评价, 9 已关闭,
 * 10 退款中, 11 已退款, 12 骑手取货中 (MyOrderAdapter). mode: 1 delivery, 2 pickup, 3 group buy.
 */
class OrderRoutes {

    static void register(StubServer server, State st) {
        server.route("Shop/Order/subOrder", r -> {
            JsonObject u = st.user(r.get("uid"));
            String mode = r.get("mode");
            String paytype = r.get("paytype");
            double bonus = num(r.get("bonus"));
            require(bonus <= d(u, "bonus"), "奖励金余额不足");
            JsonArray store = new JsonParser().parse(r.get("store").isEmpty() ? "[]" : r.get("store")).getAsJsonArray();
            require(store.size() > 0, "请选择商品");
            String groupCode = mode.equals("3") ? String.valueOf(10000000 + st.random.nextInt(90000000)) : "";
            String orderno = "D" + System.currentTimeMillis();
            double total = 0;
            List<JsonObject> orders = new ArrayList<>();
            for (JsonElement e : store) {
                JsonObject part = e.getAsJsonObject().getAsJsonObject("seller");
                JsonObject seller = ShopRoutes.seller(st, s(part, "sellerid"));
                require(!s(seller, "shop_store").equals("1"), "店铺已经打烊了");
                double cash = mode.equals("1") ? d(part, "cashprice") : 0;
                double price = cash;
                JsonArray goodslist = new JsonArray();
                for (JsonObject line : objects(part.getAsJsonArray("goodslist"))) {
                    JsonObject g = ShopRoutes.goods(st, s(line, "goodsid"));
                    require(g != null && s(g, "sellerid").equals(s(seller, "id")), "商品不存在");
                    int number = (int) d(line, "number");
                    require(number > 0, "商品数量有误");
                    // a group-buy voucher (mode 3) has no packing box (GroupBuyActivity counts the price only)
                    price += (d(g, "price") + (mode.equals("3") ? 0 : d(g, "box_price"))) * number;
                    JsonObject item = Routes.pick(g, "id", "goods_name", "price", "unit");
                    item.addProperty("number", String.valueOf(number));
                    item.addProperty("score", s(g, "score"));
                    item.addProperty("remarks", "");
                    item.addProperty("box_price", d(g, "box_price"));
                    JsonArray images = new JsonArray();
                    images.add(g.getAsJsonArray("images").get(0));
                    item.add("images", images);
                    goodslist.add(item);
                }
                total += price;
                JsonObject o = obj("id", st.newId(), "uid", s(u, "id"), "orderno", orderno + orders.size(), "sellerid", s(seller, "id"),
                        "status", "1", "mode", mode.isEmpty() ? "1" : mode, "group_code", groupCode, "price", money(price),
                        "cashprice", money(cash), "paytype", paytype, "bonus", "0", "create_time", now(), "arrive_time", r.get("sendtime"),
                        "name", r.get("name"), "sex", r.get("sex"), "phone", r.get("phone"), "area", r.get("area"),
                        "detail_address", r.get("detail_address"), "jwd", r.get("jwd"), "remarks", s(part, "remarks"),
                        "rider_id", "", "rider_name", "", "rider_headimg", "", "rider_phone", "", "rider_score", "");
                o.add("goodslist", goodslist);
                orders.add(o);
            }
            require(bonus <= total + 0.001, "抵扣金额有误");
            require(!paytype.equals("3") || total - bonus < 0.005, "奖励金不足以支付订单");
            for (JsonObject o : orders) {
                st.array("orders").add(o);
            }
            // the ordered goods leave the cart
            JsonArray cart = arr(u, "cart");
            for (JsonObject o : orders) {
                for (JsonObject item : objects(o.getAsJsonArray("goodslist"))) {
                    for (JsonObject line : objects(cart)) {
                        if (s(line, "goodsid").equals(s(item, "id"))) {
                            cart.remove(line);
                        }
                    }
                }
            }
            orders.get(0).addProperty("bonus", money(bonus));
            if (paytype.equals("3")) { // all paid with the balance
                payWithBonus(u, orders, bonus);
                if (mode.equals("3")) {
                    return obj("group_code", groupCode);
                }
                return done("订单提交成功！");
            }
            double due = total - bonus;
            if (paytype.equals("2")) {
                JsonObject wx = wechat(st, orderno, due);
                if (mode.equals("3")) {
                    wx.addProperty("group_code", groupCode);
                }
                return wx;
            }
            String alipay = alipay(orderno, due);
            return mode.equals("3") ? obj("group_code", groupCode, "paystr", alipay) : alipay;
        });

        // status 1 = all; 2 to be delivered (2, 3); 5 on the way; 7 done; 10 after-sales; 3406 group buys.
        // No login check: MyOrderFragment asks again on every error, an unknown user just has no orders.
        server.route("User/Order/getOrders", r -> {
            String status = r.get("status");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject o : st.list("orders")) {
                int state = (int) d(o, "status");
                boolean shown = status.isEmpty() || status.equals("1")
                        || (status.equals("2") && (state == 2 || state == 3))
                        || (status.equals("5") && Arrays.asList(4, 5, 6, 12).contains(state))
                        || (status.equals("7") && (state == 7 || state == 8))
                        || (status.equals("10") && (state == 10 || state == 11))
                        || (status.equals("3406") && s(o, "mode").equals("3"))
                        || status.equals(String.valueOf(state));
                String day = s(o, "create_time").substring(0, 10);
                if (s(o, "uid").equals(r.get("uid")) && shown
                        && (r.get("starttime").isEmpty() || day.compareTo(r.get("starttime")) >= 0)
                        && (r.get("endtime").isEmpty() || day.compareTo(r.get("endtime")) <= 0)
                        && s(o, "orderno").contains(r.get("orderno"))) {
                    JsonObject seller = ShopRoutes.seller(st, s(o, "sellerid"));
                    JsonObject row = o.deepCopy();
                    row.addProperty("shop_name", s(seller, "shop_name"));
                    row.addProperty("logo", s(seller, "logo"));
                    row.addProperty("seller_phone", s(seller, "service_phone"));
                    // the name of the pay way whose code the checkout sent: 1 Alipay, 2 WeChat, 3 the balance
                    row.addProperty("paytype", new String[]{"", "支付宝", "微信", "余额"}[(int) d(o, "paytype")]);
                    out.add(row);
                }
            }
            Collections.reverse(out);
            JsonArray list = new JsonArray();
            for (JsonObject o : page(out, r, "pagesize", "pagenumber")) {
                list.add(o);
            }
            return obj("list", list);
        });
        server.route("User/Order/reminder", r -> {
            JsonObject o = order(st, r);
            int state = (int) d(o, "status");
            require(state == 2 || state == 3, "当前订单不能催单");
            o.addProperty("reminders", String.valueOf((int) d(o, "reminders") + 1));
            o.addProperty("remind_time", now());
            return done("已催单、商家会尽快为您处理！");
        });
        server.route("User/Order/sunRefunde", r -> {
            JsonObject o = order(st, r);
            int state = (int) d(o, "status");
            require(Arrays.asList(2, 3, 4, 5, 6, 12).contains(state), "当前订单不能申请退款");
            require(!r.get("content").isEmpty(), "请填写原因");
            o.addProperty("status", "10");
            o.addProperty("refund_reason", r.get("content"));
            o.addProperty("refund_images", r.get("images"));
            o.addProperty("refund_time", now());
            return done("申请已提交、请耐性等待审核！");
        });
        server.route("User/Order/confirmOrder", r -> {
            JsonObject o = order(st, r);
            require(Arrays.asList(4, 5, 6, 12).contains((int) d(o, "status")), "当前订单不能确认收货");
            o.addProperty("status", "7");
            o.addProperty("arrive_time", now());
            int score = 0;
            for (JsonObject item : objects(o.getAsJsonArray("goodslist"))) {
                score += (int) d(item, "score") * (int) d(item, "number");
            }
            JsonObject u = st.user(r.get("uid"));
            u.addProperty("score", String.valueOf((int) d(u, "score") + score));
            UserRoutes.history(u, "2", s(o, "orderno"), "订单获得积分", "+" + score);
            return done("确认收货成功");
        });
        server.route("User/Order/commend", r -> {
            JsonObject o = order(st, r);
            require(s(o, "status").equals("7"), "该订单不能评价");
            require(!r.get("content").isEmpty(), "请填写评价内容");
            JsonObject u = st.user(r.get("uid"));
            JsonArray images = new JsonArray();
            for (String image : r.get("images").split(",")) {
                if (!image.isEmpty()) {
                    images.add(image);
                }
            }
            JsonObject comment = obj("headimg", s(u, "headimg"), "username", s(u, "username"),
                    "commend_score", r.get("seller_score").isEmpty() ? "5" : r.get("seller_score"),
                    "create_time", now(), "describe", r.get("content"), "images", images, "reply", "");
            JsonObject seller = ShopRoutes.seller(st, s(o, "sellerid"));
            seller.getAsJsonArray("comments").add(comment);
            for (JsonObject item : objects(o.getAsJsonArray("goodslist"))) {
                JsonObject g = ShopRoutes.goods(st, s(item, "id"));
                if (g != null) {
                    g.getAsJsonArray("comments").add(comment.deepCopy());
                }
            }
            o.addProperty("status", "8");
            o.addProperty("rider_comment_score", r.get("rider_score"));
            return done("评价成功、感谢您的评价！");
        });

        // offline scan-to-pay: the shop's code names an under_pays entry
        server.route("Under/Index/getUnder", r -> underPay(st, r.get("pay_code")));
        server.route("Under/Index/subOrder", r -> {
            JsonObject pay = st.find("under_pays", "pay_code", r.get("pay_code"));
            require(pay != null, "付款码不存在");
            underPay(st, r.get("pay_code"));
            JsonObject u = st.user(r.get("uid"));
            double bonus = num(r.get("bonus"));
            double due = d(pay, "money") - bonus;
            require(bonus >= 0 && bonus <= d(u, "bonus"), "奖励金余额不足");
            String payorder = "U" + s(pay, "pay_code");
            if (r.get("pay_type").equals("3")) {
                require(due < 0.005, "奖励金不足以支付");
                u.addProperty("bonus", money(d(u, "bonus") - bonus));
                UserRoutes.history(u, "1", payorder, "扫码付款", "-" + money(bonus));
                u.addProperty("score", String.valueOf((int) d(u, "score") + (int) d(pay, "score")));
                UserRoutes.history(u, "2", payorder, "扫码付款获得积分", "+" + s(pay, "score"));
                pay.addProperty("paid", "1");
                pay.addProperty("uid", s(u, "id"));
                return obj("pay_status", "200", "payorder", payorder);
            }
            return r.get("pay_type").equals("2") ? wechat(st, payorder, due) : alipay(payorder, due);
        });
    }

    private static void payWithBonus(JsonObject u, List<JsonObject> orders, double bonus) {
        u.addProperty("bonus", money(d(u, "bonus") - bonus));
        UserRoutes.history(u, "1", s(orders.get(0), "orderno"), "订单支付", "-" + money(bonus));
        for (JsonObject o : orders) {
            o.addProperty("status", "2");
        }
    }

    private static JsonObject underPay(State st, String code) {
        JsonObject pay = st.find("under_pays", "pay_code", code);
        require(pay != null, "付款码不存在");
        require(!s(pay, "paid").equals("1"), "该订单已支付");
        JsonObject out = Routes.pick(pay, "end_time", "money", "sellerid", "create_time", "score", "pay_code");
        out.addProperty("payorder", "U" + code);
        return out;
    }

    private static JsonObject order(State st, StubServer.Req r) {
        JsonObject o = st.find("orders", "id", r.get("orderid"));
        require(o != null && s(o, "uid").equals(r.get("uid")), "订单不存在");
        return o;
    }

    /** The Alipay app-pay order string (unsigned: no payment service stands behind it). */
    private static String alipay(String orderno, double due) {
        try {
            String content = "{\"out_trade_no\":\"" + orderno + "\",\"total_amount\":\"" + money(due) + "\",\"subject\":\"大百上街订单\"}";
            return "alipay_sdk=alipay-sdk-java&app_id=2021000000000000&biz_content=" + URLEncoder.encode(content, "UTF-8")
                    + "&charset=utf-8&format=json&method=alipay.trade.app.pay&sign_type=RSA2&timestamp="
                    + URLEncoder.encode(now(), "UTF-8") + "&version=1.0&sign=unsigned";
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The WeChat app-pay parameters (unsigned: no payment service stands behind them). */
    private static JsonObject wechat(State st, String orderno, double due) {
        // WeChat's app pay takes its prepayid from WeChat's own unified-order call, but here it is
        // only "wx" plus the order number. The extra total_fee field is not one of the parameters
        // WeChat's pay request carries.
        return obj("appid", "YOUR_WECHAT_APP_ID", "partnerid", "1900000109", "prepayid", "wx" + orderno,
                "noncestr", Long.toHexString(st.random.nextLong()), "timestamp", String.valueOf(System.currentTimeMillis() / 1000),
                "package", "Sign=WXPay", "sign", "unsigned", "total_fee", money(due));
    }
}
