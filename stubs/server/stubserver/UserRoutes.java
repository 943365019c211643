/*
 * Stand-in backend routes of the account: SMS codes, register, login (phone and third party),
 * passwords, profile, addresses, favourites, friends, wallet, withdrawal, feedback, shop application.
 */
package stubserver;

import static stubserver.Routes.arr;
import static stubserver.Routes.d;
import static stubserver.Routes.done;
import static stubserver.Routes.money;
import static stubserver.Routes.now;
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
import java.util.List;

/**
 * Registers the account routes on the server; each handler reads the request's form fields and
 * reads or changes the in-memory State, so nothing persists past the server's life. The send route
 * stores a random 4-to-6-digit code per phone in st.codes and prints it to standard output instead
 * of sending it. The register, bind-account, find-password and seller-application routes check
 * that code with checkCode and remove it after success, so each code passes only one of them.
 * Users live only in st.users: the seed's users are not read. The favourite, friend and wallet
 * data sit in arrays inside each user object, created on first use through arr. A handler answers
 * with a Fail, code 201 or 401, through require or user().
 */
class UserRoutes {

    static void register(StubServer server, State st) {
        server.route("User/Register/send", r -> {
            String phone = r.get("phone");
            require(phone.matches("1\\d{10}"), "手机号码不正确");
            boolean known = st.userByPhone(phone) != null;
            if (r.get("info").equals("用户注册")) {
                require(!known, "该手机号已注册");
            } else if (r.get("info").equals("密码修改")) {
                require(known, "该手机号未注册");
            }
            int digits = 4 + st.random.nextInt(3);
            StringBuilder code = new StringBuilder();
            for (int i = 0; i < digits; i++) {
                code.append(st.random.nextInt(10));
            }
            st.codes.put(phone, code.toString());
            // the stand-in of the SMS gateway
            System.out.println("SMS to " + phone + " (" + r.get("info") + "): 验证码 " + code);
            return new StubServer.Ok("验证码已发送", obj("phone", phone));
        });
        server.route("User/Register/doRegister", r -> {
            String phone = r.get("phone");
            checkCode(st, phone, r.get("code"));
            require(st.userByPhone(phone) == null, "该手机号已注册");
            require(!r.get("password").isEmpty(), "密码不能为空");
            String referrer = r.get("recommend_code");
            if (referrer.equals("u")) { // the app's "no recommend code"
                referrer = "";
            }
            require(referrer.isEmpty() || byCode(st, referrer) != null, "推荐码不存在");
            JsonObject u = newUser(st, phone, "");
            u.addProperty("password", r.get("password"));
            u.addProperty("referrer", referrer);
            st.codes.remove(phone);
            return done("注册成功、跳转登录中...");
        });
        server.route("User/Login/doLogin", r -> {
            JsonObject u = st.userByPhone(r.get("phone"));
            require(u != null, "该手机号未注册");
            require(s(u, "password").equals(r.get("password")), "密码错误");
            return login(u);
        });
        server.route("User/User/OtherLogin", r -> {
            for (JsonObject u : st.users) {
                if (s(u.getAsJsonObject("openids"), r.get("type")).equals(r.get("openid")) && !r.get("openid").isEmpty()) {
                    return login(u);
                }
            }
            // LoginActivity opens the phone binding on exactly this text
            throw new StubServer.Fail(201, "openid不存在！");
        });
        server.route("User/User/bindAccount", r -> {
            String phone = r.get("phone");
            checkCode(st, phone, r.get("code"));
            require(!r.get("openid").isEmpty(), "授权信息有误");
            JsonObject u = st.userByPhone(phone);
            if (u == null) {
                u = newUser(st, phone, r.get("headimg"));
            }
            u.getAsJsonObject("openids").addProperty(r.get("type"), r.get("openid"));
            st.codes.remove(phone);
            return new StubServer.Ok("绑定成功", login(u));
        });
        server.route("User/Info/findPassword", r -> {
            JsonObject u = st.userByPhone(r.get("phone"));
            require(u != null, "该手机号未注册");
            checkCode(st, r.get("phone"), r.get("code"));
            require(!r.get("password").isEmpty() && r.get("password").equals(r.get("repassword")), "两次密码不一致");
            u.addProperty("password", r.get("password"));
            st.codes.remove(r.get("phone"));
            return done("密码已重置、请重新登录！");
        });
        server.route("User/Info/updatePassword", r -> {
            JsonObject u = st.user(r.get("uid"));
            require(s(u, "password").equals(r.get("oldpassword")), "原密码错误");
            require(!r.get("password").isEmpty() && r.get("password").equals(r.get("repassword")), "两次密码不一致");
            u.addProperty("password", r.get("password"));
            return done("密码修改成功、请重新登录！");
        });
        server.route("User/User/getUserInfo", r -> info(st, st.user(r.get("uid"))));
        server.route("User/Info/updateInfo", r -> {
            JsonObject u = st.user(r.get("uid"));
            require(!r.get("nickname").isEmpty(), "昵称不能为空");
            u.addProperty("username", r.get("nickname"));
            if (!r.get("headimg").isEmpty()) {
                u.addProperty("headimg", r.get("headimg"));
            }
            return new StubServer.Ok("修改成功", info(st, u));
        });

        server.route("User/Address/getAddress", r -> arr(st.user(r.get("uid")), "addresses"));
        server.route("User/Address/addAddress", r -> {
            JsonObject a = address(r, obj("id", st.newId()));
            arr(st.user(r.get("uid")), "addresses").add(a);
            return done("添加成功！");
        });
        server.route("User/Address/editAddress", r -> {
            address(r, findAddress(st, r));
            return done("修改成功！");
        });
        server.route("User/Address/delAddress", r -> {
            arr(st.user(r.get("uid")), "addresses").remove(findAddress(st, r));
            return done("删除成功！");
        });

        // favourites: type "1" a goods item, "2" a shop
        server.route("User/info/favorite", r -> {
            JsonArray favs = arr(st.user(r.get("uid")), "favorites");
            JsonObject fav = favorite(favs, r);
            if (fav != null) {
                favs.remove(fav);
                return new StubServer.Ok("已取消收藏", obj("isfavorite", "0"));
            }
            require(r.get("type").equals("1") ? ShopRoutes.goods(st, r.get("obj_id")) != null
                    : st.find("sellers", "id", r.get("obj_id")) != null, "收藏对象不存在");
            favs.add(obj("type", r.get("type"), "obj_id", r.get("obj_id")));
            return new StubServer.Ok("收藏成功", obj("isfavorite", "1"));
        });
        server.route("User/info/isFavorite", r ->
                obj("isfavorite", favorite(arr(st.user(r.get("uid")), "favorites"), r) != null ? "1" : "0"));
        server.route("User/info/favoriteList", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject f : objects(arr(st.user(r.get("uid")), "favorites"))) {
                if (!s(f, "type").equals(r.get("type"))) {
                    continue;
                }
                if (s(f, "type").equals("1")) {
                    JsonObject g = ShopRoutes.goods(st, s(f, "obj_id"));
                    if (g != null) {
                        out.add(obj("sellerid", s(g, "sellerid"), "name", s(g, "goods_name"), "logo", g.getAsJsonArray("images").get(0).getAsString()));
                    }
                } else {
                    JsonObject seller = st.find("sellers", "id", s(f, "obj_id"));
                    if (seller != null) {
                        out.add(obj("sellerid", s(seller, "id"), "name", s(seller, "shop_name"), "logo", s(seller, "logo")));
                    }
                }
            }
            return page(out, r, "pagesize", "pagenumber");
        });

        // friends: type "1" registered with my recommend code, "2" registered with a direct friend's
        server.route("User/info/getFriend", r -> {
            JsonObject me = st.user(r.get("uid"));
            List<JsonObject> direct = referred(st, s(me, "recommend_code"));
            List<JsonObject> out = new ArrayList<>();
            if (r.get("type").equals("2")) {
                for (JsonObject f : direct) {
                    out.addAll(referred(st, s(f, "recommend_code")));
                }
            } else {
                out = direct;
            }
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject f : out) {
                rows.add(pick(f, "headimg", "username", "phone", "create_time"));
            }
            return page(rows, r, "pagesize", "pagenumber");
        });

        server.route("User/Info/scoreAndBonus", r -> pick(st.user(r.get("uid")), "bonus", "score"));
        // history: type "1" bonus (奖励金), "2" score
        server.route("User/Info/historyUse", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject h : objects(arr(st.user(r.get("uid")), "history"))) {
                if (s(h, "type").equals(r.get("type"))) {
                    rows.add(pick(h, "orderno", "title", "number", "create_time"));
                }
            }
            Collections.reverse(rows);
            // an empty page is an empty list (MyWalletActivity takes a list as a page of records)
            return page(rows, r, "pagesize", "pagenumber");
        });
        server.route("User/User/getMoney", r -> {
            JsonObject u = st.user(r.get("uid"));
            double money = Routes.num(r.get("money"));
            require(money > 0, "请输入提现金额");
            require(money <= d(u, "bonus"), "奖励金余额不足");
            require(!r.get("account").isEmpty() && !r.get("name").isEmpty(), "请填写收款账户和姓名");
            u.addProperty("bonus", money(d(u, "bonus") - money));
            String no = "W" + System.currentTimeMillis();
            history(u, "1", no, "提现到" + (r.get("type").equals("2") ? "微信" : "支付宝"), "-" + money(money));
            st.array("withdrawals").add(obj("id", no, "uid", r.get("uid"), "money", money(money), "type", r.get("type"),
                    "account", r.get("account"), "name", r.get("name"), "phone", r.get("phone"), "create_time", now()));
            return done("申请成功、请耐心等待审核！");
        });
        server.route("User/User/feedBack", r -> {
            st.user(r.get("uid"));
            require(!r.get("content").isEmpty(), "反馈内容不能为空");
            st.array("feedbacks").add(obj("uid", r.get("uid"), "phone", r.get("phone"), "content", r.get("content"),
                    "images", r.get("images"), "create_time", now()));
            return done("反馈成功、感谢您的宝贵意见！");
        });
        server.route("User/Apply/applySeller", r -> {
            st.user(r.get("uid"));
            checkCode(st, r.get("register_phone"), r.get("code"));
            require(!r.get("shop_name").isEmpty(), "店铺名称不能为空");
            JsonObject apply = new JsonObject();
            for (String k : r.form.keySet()) {
                if (!k.equals("sign")) {
                    apply.addProperty(k, r.get(k));
                }
            }
            apply.addProperty("create_time", now());
            st.array("applications").add(apply);
            st.codes.remove(r.get("register_phone"));
            return done("申请成功、请等待客服人员与您联系！");
        });
        server.route("User/Info/getSystemMsg", r -> st.seed.getAsJsonArray("notices"));
    }

    static void checkCode(State st, String phone, String code) {
        require(st.codes.containsKey(phone), "请先获取验证码");
        require(st.codes.get(phone).equals(code), "验证码错误");
    }

    static void history(JsonObject u, String type, String orderno, String title, String number) {
        arr(u, "history").add(obj("type", type, "orderno", orderno, "title", title, "number", number, "create_time", now()));
    }

    private static JsonObject newUser(State st, String phone, String headimg) {
        String id = st.newId();
        JsonObject u = obj("id", id, "phone", phone, "password", "", "username", "用户" + phone.substring(7),
                "headimg", headimg, "bonus", "0.00", "score", "0", "recommend_code", "uu" + id, "referrer", "",
                "create_time", now(), "openids", new JsonObject());
        st.users.add(u);
        return u;
    }

    private static JsonObject byCode(State st, String code) {
        for (JsonObject u : st.users) {
            if (s(u, "recommend_code").equals(code)) {
                return u;
            }
        }
        return null;
    }

    private static List<JsonObject> referred(State st, String code) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject u : st.users) {
            if (!code.isEmpty() && s(u, "referrer").equals(code)) {
                out.add(u);
            }
        }
        return out;
    }

    private static JsonObject login(JsonObject u) {
        return pick(u, "id", "phone", "recommend_code");
    }

    /** The profile (MyInfo) with the counts of the user's orders by state. */
    private static JsonObject info(State st, JsonObject u) {
        int wait = 0, distribution = 0, evaluated = 0, completed = 0, service = 0;
        for (JsonObject o : st.list("orders")) {
            if (!s(o, "uid").equals(s(u, "id"))) {
                continue;
            }
            int status = (int) d(o, "status");
            if (status == 2 || status == 3) {
                wait++;
            } else if (status == 4 || status == 5 || status == 6 || status == 12) {
                distribution++;
            } else if (status == 7) {
                evaluated++;
            } else if (status == 8) {
                completed++;
            } else if (status == 10) {
                service++;
            }
        }
        JsonObject info = pick(u, "headimg", "phone", "username", "bonus", "recommend_code");
        info.addProperty("recommend_code_img", Routes.IMG + "qr/" + s(u, "recommend_code") + ".png");
        info.add("red_order_number", obj("wait", wait, "distribution", distribution, "evaluated", evaluated,
                "completed", completed, "service", service));
        return info;
    }

    private static JsonObject address(StubServer.Req r, JsonObject a) {
        require(!r.get("name").isEmpty() && r.get("phone").matches("1\\d{10}"), "请填写联系人和正确的手机号码");
        require(!r.get("area").isEmpty() && !r.get("detailaddress").isEmpty(), "请填写地址");
        for (String k : new String[]{"name", "sex", "phone", "area", "detailaddress", "jwd"}) {
            if (r.form.containsKey(k) || !a.has(k)) { // an edit without a new map point keeps jwd
                a.addProperty(k, r.get(k));
            }
        }
        return a;
    }

    private static JsonObject findAddress(State st, StubServer.Req r) {
        for (JsonObject a : objects(arr(st.user(r.get("uid")), "addresses"))) {
            if (s(a, "id").equals(r.get("addressid"))) {
                return a;
            }
        }
        throw new StubServer.Fail(201, "地址不存在");
    }

    private static JsonObject favorite(JsonArray favs, StubServer.Req r) {
        for (JsonElement e : favs) {
            JsonObject f = e.getAsJsonObject();
            if (s(f, "type").equals(r.get("type")) && s(f, "obj_id").equals(r.get("obj_id"))) {
                return f;
            }
        }
        return null;
    }
}
