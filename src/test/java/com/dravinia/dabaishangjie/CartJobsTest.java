/*
 * Robolectric tests that drive the app's shopping screens against a StubServer started by TestApp.
 * Each test logs in, taps through MainActivity or a screen built from a hand-made Intent, and then
 * checks both the labels on screen and the orders, cart lines and balance the server holds. The
 * static helpers share one pattern: act on a view, let TestApp.waitFor run, then read state,
 * polling with until where a server reply must land first. Screens are followed from one to the
 * next by taking the Intent the previous one started. Tests that set the clock move the default
 * time zone, and realClock puts it back after each test.
 */
package com.dravinia.dabaishangjie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ImageView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ch.ielse.view.SwitchView;

import com.dravinia.dabaishangjie.shop.bean.GoodsItem;
import com.dravinia.dabaishangjie.shop.view.AddressManagerActivity;
import com.dravinia.dabaishangjie.shop.view.GroupBuyActivity;
import com.dravinia.dabaishangjie.shop.view.GroupPayFinishCodeActivity;
import com.dravinia.dabaishangjie.shop.view.NewAddressActivity;
import com.dravinia.dabaishangjie.shop.view.RemarkActivity;
import com.dravinia.dabaishangjie.shop.view.SellerHomeActivity;
import com.dravinia.dabaishangjie.shop.view.SettlementActivity;
import com.dravinia.dabaishangjie.shopcart.model.CartPay;
import com.dravinia.dabaishangjie.shopcart.view.OutSettleActivity;
import com.dravinia.dabaishangjie.user.view.GroupOrderActivity;
import com.dravinia.dabaishangjie.user.view.MyOrderActivity;
import com.dravinia.dabaishangjie.user.view.MyOrderDetailActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.SimpleTimeZone;
import java.util.TimeZone;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/**
 * Issue 10: the cart tab, the checkouts, paying, the address book and group buy, run through the
 * screens as MainActivity reaches them against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class CartJobsTest {

    /**
     * Runs before each test so every test starts from the city database that TestApp.freshCityDb
     * provides.
     */
    @Before
    public void cityDb() throws IOException {
        TestApp.freshCityDb();
    }

    /**
     * Read once when the class loads, before any test can call clockAt, so it holds the zone the
     * run started with.
     */
    private static final TimeZone ZONE = TimeZone.getDefault();

    /**
     * clockAt changes the JVM-wide default zone; restoring it here keeps one test's clock from
     * leaking into the next.
     */
    @After
    public void realClock() {
        TimeZone.setDefault(ZONE);
    }

    // ---- helpers ----

    /** Sets the local time of day to hour:minute (the date may move), by the default time zone. */
    static void clockAt(int hour, int minute) {
        // The clock itself is never touched; only the zone offset changes, so local time = UTC
        // time + offset.
        long day = 24 * 3600000L;
        // UTC milliseconds since midnight.
        long now = System.currentTimeMillis() % day;
        // Java's % keeps the sign of the dividend, so the offset lies strictly between minus one
        // day and one day. Example: at 20:00 UTC (72,000,000) with a 10:05 target (36,300,000),
        // the offset is −35,700,000, i.e. −9h55m, and local time reads 10:05.
        long offset = ((hour * 60 + minute) * 60000L - now) % day;
        // Folding into ±12 hours keeps the local date within one day of the UTC date. Example: at
        // 01:00 UTC with a 23:30 target the raw offset is +22h30m, which becomes −1h30m, so local
        // time is 23:30 of the previous day.
        if (offset < -12 * 3600000L) {
            offset += day;
        } else if (offset > 12 * 3600000L) {
            offset -= day;
        }
        // The int cast is exact, since after folding the offset fits within ±43,200,000 ms.
        TimeZone.setDefault(new SimpleTimeZone((int) offset, "test"));
    }

    /**
     * Calendar.getInstance and SimpleDateFormat both use the default zone, so after clockAt this
     * is tomorrow by the shifted local clock, in the same month-day form the time sheet and the
     * orders use.
     */
    static String tomorrow() {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, 1);
        return new SimpleDateFormat("MM月dd日").format(c.getTime());
    }

    /**
     * Builds and sets up the screen the given activity last started, for tests that only need the
     * instance.
     */
    static <T extends Activity> T next(Activity from, Class<T> cls) {
        return nextC(from, cls).get();
    }

    /**
     * getNextStartedActivity takes the Intent off the shadow's queue, so each started screen can
     * be consumed only once. The asserts fail fast, naming the expected class, when nothing was
     * started or a different screen was. setup runs create, start and resume, as the real launch
     * would.
     */
    static <T extends Activity> ActivityController<T> nextC(Activity from, Class<T> cls) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull(cls.getSimpleName(), next);
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(cls, next).setup();
    }

    /** The screen comes back to the front. */
    static void back(ActivityController<?> c) {
        // Runs the whole stop and restart path, so the screen's onRestart and onResume code runs
        // again, which is where a list can reload after a child screen saves.
        c.pause().stop().restart().start().resume();
    }

    /**
     * Returns the orders the test created, in the order of the server's orders array. It skips
     * seeded orders by their numeric id, and parseInt throws if an id is not a number.
     */
    static List<JsonObject> orders(StubServer server) {
        List<JsonObject> out = new ArrayList<>();
        JsonArray all = server.state.seed.getAsJsonArray("orders");
        for (int i = 0; i < all.size(); i++) {
            // the server numbers new objects from 1001
            if (Integer.parseInt(all.get(i).getAsJsonObject().get("id").getAsString()) > 1000) {
                out.add(all.get(i).getAsJsonObject());
            }
        }
        return out;
    }

    /**
     * The first user's balance exactly as the server stores it, e.g. "50.00" before spending and
     * "24.00" after a 26.00 balance payment.
     */
    static String bonus(StubServer server) {
        return server.state.users.get(0).get("bonus").getAsString();
    }

    /** The cart tab of a new MainActivity, loaded. */
    static MainActivity cartTab() throws Exception {
        // Needs a started server and a logged-in user, since it waits for a known cart line to
        // appear.
        MainActivity main = main();
        tap(root(main), "购物车");
        until(main, () -> TestApp.texts(main).contains("抽纸(3包装)"));
        return main;
    }

    /** Picks the slot with that label in the open time sheet, on the day with that label. */
    static void slot(String day, String time, int index) throws Exception {
        // Works on whichever dialog opened last, so the caller must have just opened the time
        // sheet.
        Dialog sheet = ShadowDialog.getLatestDialog();
        View root = sheet.getWindow().getDecorView();
        // The day tab is tapped first so the list shows that day's slots.
        tap(root, day);
        ((RecyclerView) sheet.findViewById(R.id.rv_time_distence)).scrollToPosition(index);
        // The RecyclerView only creates rows near the scrolled position, and text only finds shown
        // views, so the label is polled until its row exists after the scroll.
        TestApp.waitFor(() -> text(root, time) != null);
        tap(root, time);
    }

    /** The shown view under root whose text is exactly text. */
    static TextView text(View root, String text) {
        // Matching is delegated to TestApp.shown; null means no shown view has that text.
        return TestApp.shown(root, text);
    }

    /** Clicks the view with that text, or its nearest clickable ancestor. */
    static void tap(View root, String label) throws Exception {
        // Labels are often plain TextViews inside a clickable row, so the click goes to the first
        // clickable view going up, or to the top view when none is clickable.
        View v = text(root, label);
        assertNotNull(label, v);
        while (!v.isClickable() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
        // An always-true condition, so the helper returns only after one pass of TestApp.waitFor
        // following the click; the same pattern follows clicks elsewhere here.
        TestApp.waitFor(() -> true);
    }

    /** The view with id inside the nearest ancestor of the text's view that holds one. */
    static View near(View root, String label, int id) {
        // Gives the view with that id inside the row or card that holds the label, where
        // findViewById on the whole screen would return the first row's copy.
        View v = text(root, label);
        assertNotNull(label, v);
        // The walk stops at the first ancestor that contains the id. If none does, getParent
        // eventually returns a non-View and the cast throws.
        while (v.findViewById(id) == null) {
            v = (View) v.getParent();
        }
        return v.findViewById(id);
    }

    static void click(View v) throws Exception {
        v.performClick();
        TestApp.waitFor(() -> true);
    }

    static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    static String shown(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Same wait as TestApp.waitFor, but a timeout reports the screen's texts and the latest toast,
     * so a failure shows what the screen actually said.
     */
    static void until(Activity a, Callable<Boolean> c) throws Exception {
        try {
            TestApp.waitFor(c);
        } catch (AssertionError e) {
            throw new AssertionError("timed out on " + TestApp.texts(a) + " toast " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        }
    }

    static JsonArray cart(StubServer server) {
        return server.state.users.get(0).getAsJsonArray("cart");
    }

    /**
     * Reads the cart afresh on every pass, so it reflects the server's current state; null means
     * no cart line has that goods id, which the delete checks rely on.
     */
    static String number(StubServer server, String goodsid) {
        for (int i = 0; i < cart(server).size(); i++) {
            JsonObject line = cart(server).get(i).getAsJsonObject();
            if (line.get("goodsid").getAsString().equals(goodsid)) {
                return line.get("number").getAsString();
            }
        }
        return null;
    }

    /**
     * A fresh main screen on each call; tests build several in one run.
     */
    static MainActivity main() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    // ---- job 1: the cart tab ----

    @Test
    public void cartTabSelectsEditsDeletesAndSettles() throws Exception {
        // The server is started before login and before any screen, so the first loads reach it.
        StubServer server = TestApp.start();
        TestApp.loggedIn();
        MainActivity main = main();
        tap(root(main), "购物车");
        until(main, () -> TestApp.texts(main).contains("抽纸(3包装)") && TestApp.texts(main).contains("购物车(3)"));
        List<String> texts = TestApp.texts(main);
        assertTrue(texts.toString(), texts.contains("外婆家(湖滨银泰店)") && texts.contains("联华超市(武林店)"));

        // a store: both lines of 外婆家, 48+2 and 2x(12+1)
        click(near(root(main), "外婆家(湖滨银泰店)", R.id.img_choose));
        // 50 (48 goods + 2 box fee) + 2 × (12 + 1) = 76 for the first store's two lines.
        assertTrue(shown(main, R.id.tv_total), shown(main, R.id.tv_total).contains("76.00"));
        assertEquals("结算(3)", shown(main, R.id.tv_go_settl));
        // a row: 2x12.5 more; now all are selected
        click(near(root(main), "抽纸(3包装)", R.id.layout_item));
        // 76 + 2 × 12.5 = 101 once the second store's line is also picked.
        assertTrue(shown(main, R.id.tv_total).contains("101.00"));
        // The box fees of the picked lines: 2 + 2 × 1 = 4.
        assertEquals("餐盒费:4.0元", shown(main, R.id.tv_peisong_money));
        assertTrue(((android.widget.CheckBox) main.findViewById(R.id.rb_all)).isChecked());

        // quantity 2 -> 3 of 抽纸, sent to the server
        View row = near(root(main), "抽纸(3包装)", R.id.layout_item);
        // The row's + button is only usable after its editor opens, and the quantity goes to the
        // server only on done.
        click(row.findViewById(R.id.img_edit));
        click(row.findViewById(R.id.img_add));
        click(row.findViewById(R.id.tv_done_edit));
        // The server line is polled because the update is asynchronous; the total then rises by
        // one unit, 101 + 12.5 = 113.50.
        until(main, () -> "3".equals(number(server, "9")));
        assertTrue(shown(main, R.id.tv_total).contains("113.50"));

        // delete 麻婆豆腐 only
        click(main.findViewById(R.id.rb_all));
        click(near(root(main), "麻婆豆腐", R.id.layout_item));
        click(main.findViewById(R.id.tv_edit));
        click(main.findViewById(R.id.tv_delete));
        // Both the server cart and the tab's count must drop, from 3 lines to 2.
        until(main, () -> number(server, "5") == null && TestApp.texts(main).contains("购物车(2)"));
        assertFalse(TestApp.texts(main).contains("麻婆豆腐"));

        // all, then 结算: goods 50 + 3x12.5, and 5 + 3 delivery, one fee a store
        click(main.findViewById(R.id.rb_all));
        // Settling passes the amounts in the Intent, so they are checked there instead of on a
        // built screen.
        click(main.findViewById(R.id.tv_go_settl));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(OutSettleActivity.class.getName(), next.getComponent().getClassName());
        // 50 + 3 × 12.5 = 87.5 for the goods, plus 8 for delivery.
        assertEquals(95.5, next.getDoubleExtra("price", 0), 0.001);
        // Only the delivery fees, 5 + 3 for the two stores.
        assertEquals(8.0, next.getDoubleExtra("cashPrice", 0), 0.001);
        // One CartPay per store.
        assertEquals(2, ((List<CartPay>) next.getSerializableExtra("data")).size());
    }

    /**
     * The short screen fits only a few rows, so scrolling makes the list recycle row views.
     */
    @Test
    @Config(qualifiers = "w400dp-h360dp")
    public void aScrolledCartRowShowsItsGoodsNotTheEditorOfAnother() throws Exception {
        TestApp.start();
        TestApp.loggedIn();
        MainActivity main = main();
        tap(root(main), "购物车");
        until(main, () -> TestApp.texts(main).contains("购物车(3)"));
        android.widget.ListView list = ((se.emilsjolander.stickylistheaders.StickyListHeadersListView)
                main.findViewById(R.id.slv_shop_goods)).getWrappedList();
        // the first row's editor opens, then the row scrolls away and its view comes back for 抽纸
        click(list.getChildAt(0).findViewById(R.id.img_edit));
        // Scrolling one pixel past the first row's height takes it off screen, so its view can be
        // reused for a later row while its editor was open.
        list.scrollListBy(list.getChildAt(0).getHeight() + 1);
        TestApp.waitFor(() -> true);
        // The reused view must show its new goods name; a stale editor would hide it.
        assertTrue(TestApp.texts(main).toString(), TestApp.texts(main).contains("抽纸(3包装)"));
    }

    // ---- job 2 and 3: checkout of the cart, paid by Alipay (unpaid) ----

    @Test
    public void cartCheckoutTakesAddressSlotRemarkBalanceAndPickupAgreement() throws Exception {
        // With the clock at 10:05, the immediate delivery estimate reads 10:45.
        clockAt(10, 5);
        StubServer server = TestApp.start();
        TestApp.loggedIn();
        MainActivity main = cartTab();
        click(main.findViewById(R.id.rb_all));
        click(main.findViewById(R.id.tv_go_settl));
        OutSettleActivity out = next(main, OutSettleActivity.class);
        // The balance loads asynchronously; waiting for it makes the later switch step meaningful.
        until(out, () -> "50.00".equals(shown(out, R.id.tv_my_reward)));
        // 101 for goods and box fees plus 8 for delivery.
        assertTrue(shown(out, R.id.tv_total), shown(out, R.id.tv_total).contains("109.00"));
        assertEquals("立即配送,预计10时45分送达", shown(out, R.id.tv_peisong_time));

        // tomorrow 22:00: 2 more a store for the night hour
        click(out.findViewById(R.id.tv_peisong_time));
        // The index is only the list position scrolled to, so that the 22:00 row is bound before
        // it is tapped.
        slot(tomorrow(), "22时00分", 88);
        // 109 + 2 for each of the two stores.
        until(out, () -> shown(out, R.id.tv_total).contains("113.00"));
        assertEquals("22时00分", shown(out, R.id.tv_peisong_time));

        // the address from the book; the fees stay those of 22:00
        tap(root(out), "请选择收货地址");
        AddressManagerActivity book = next(out, AddressManagerActivity.class);
        until(book, () -> TestApp.texts(book).contains("张三(先生)"));
        tap(root(book), "张三(先生)");
        until(out, () -> "杭州市西湖区省府路8号".equals(shown(out, R.id.tv_address_detail)));
        // Waits, sleeps, then waits again, so any late reply that follows picking the address has
        // landed before the total is checked to still be 113.
        TestApp.waitFor(() -> true);
        Thread.sleep(300);
        TestApp.waitFor(() -> true);
        assertTrue(shown(out, R.id.tv_total).contains("113.00"));

        ((EditText) near(root(out), "联华超市(武林店)", R.id.et_desc)).setText("放门口");
        // The balance switch takes the whole 50 balance: 113 − 50 = 63.
        click(out.findViewById(R.id.sc_user));
        assertTrue(shown(out, R.id.tv_total).contains("63.00"));
        assertTrue(shown(out, R.id.tv_discout).contains("50.00"));

        // Switching to self pickup shows the agreement link; delivery is restored before paying so
        // the orders keep the 22:00 delivery fees.
        click(out.findViewById(R.id.rb_self));
        tap(root(out), "《自取服务协议》");
        // The agreement screen is told which agreement to show through the "agreement" extra.
        assertEquals("5", shadowOf(out).getNextStartedActivity().getStringExtra("agreement"));
        click(out.findViewById(R.id.rb_peisong));

        click(out.findViewById(R.id.tv_go_pay));
        // Pays with the sheet's default row, which the orders below record as paytype 1.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_go_pay));
        // One order for each store, created by the server after the pay call.
        until(out, () -> orders(server).size() == 2);
        double sum = 0;
        for (JsonObject o : orders(server)) {
            sum += o.get("price").getAsDouble();
            assertEquals("1", o.get("paytype").getAsString());
            assertEquals("1", o.get("status").getAsString());
            assertEquals(tomorrow() + "22时00分", o.get("arrive_time").getAsString());
            assertEquals("杭州市西湖区", o.get("area").getAsString());
        }
        // The two store orders together carry the whole 113.
        assertEquals(113.0, sum, 0.001);
        // The balance is recorded on the first order only.
        assertEquals("50.00", orders(server).get(0).get("bonus").getAsString());
        assertEquals("放门口", orders(server).get(1).get("remarks").getAsString());
        // Unpaid orders leave the user's balance at 50.
        assertEquals("50.00", bonus(server));
        assertFalse(out.isFinishing());
    }

    /**
     * With the balance query failing, the switch must not turn on.
     */
    @Test
    public void balanceSwitchStaysOffWhileNoBalanceIsKnown() throws Exception {
        StubServer server = TestApp.start();
        TestApp.loggedIn();
        // Every request to the balance route fails with status 500 and that message.
        server.route("User/Info/scoreAndBonus", r -> {
            throw new StubServer.Fail(500, "余额查询失败");
        });
        MainActivity main = cartTab();
        click(near(root(main), "抽纸(3包装)", R.id.layout_item));
        click(main.findViewById(R.id.tv_go_settl));
        OutSettleActivity out = next(main, OutSettleActivity.class);
        // The failure message reaches the user as a toast.
        until(out, () -> "余额查询失败".equals(ShadowToast.getTextOfLatestToast()));
        click(out.findViewById(R.id.sc_user));
        assertFalse(((ch.ielse.view.SwitchView) out.findViewById(R.id.sc_user)).isOpened());
        // Only one line is picked: 25 for goods plus 3 for delivery.
        assertTrue(shown(out, R.id.tv_total).contains("28.00"));
    }

    // ---- job 2 and 3: checkout of one store, paid with the balance ----

    /** The bank row has no pay type: paying by it sends nothing, and no WeChat order. */
    static void bankPaysNothing(View pay, StubServer server) throws Exception {
        // Opens the pay sheet; the caller must already have passed the screen's own checks.
        click(pay);
        Dialog sheet = ShadowDialog.getLatestDialog();
        click(sheet.findViewById(R.id.layout_bank));
        click(sheet.findViewById(R.id.btn_go_pay));
        // Choosing the bank row must not fall through to the WeChat path, which would show this
        // toast.
        assertNotEquals("您的手机没有安装微信", ShadowToast.getTextOfLatestToast());
        // Sleeps, then waits, so a request sent by mistake would have time to create an order.
        Thread.sleep(300);
        TestApp.waitFor(() -> true);
        // Relies on the test having created no orders before this call.
        assertEquals(0, orders(server).size());
    }

    /**
     * Builds the Intent a store page would send, so the checkout runs without going through the
     * store page.
     */
    @Test
    public void storeCheckoutPaidWithTheBalanceIsInTheOrders() throws Exception {
        clockAt(10, 5);
        StubServer server = TestApp.start();
        TestApp.loggedIn();
        // the Intent SellerHomeActivity's 去结算 sends for 2 x 麻婆豆腐 of 外婆家
        GoodsItem item = new GoodsItem();
        item.setName("麻婆豆腐");
        item.setCount(2);
        item.setPrice(12);
        item.setId("5");
        item.setScore("1");
        item.setGroup_buy("0");
        item.setBox_price("1");
        item.setSellerId("2");
        ArrayList<GoodsItem> list = new ArrayList<>();
        list.add(item);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SettlementActivity.class);
        intent.putExtra("data", list);
        // 2 × 12 goods + 2 box fee = 26, plus 5 for delivery.
        intent.putExtra("price", 26.0 + 5.0);
        intent.putExtra("cashPrice", 5.0);
        intent.putExtra("jwd", "120.1551,30.2741");
        intent.putExtra("id", "2");
        intent.putExtra("box_price", "2.0");
        // Built and set up directly from the Intent, as when the store page starts it.
        SettlementActivity settle = Robolectric.buildActivity(SettlementActivity.class, intent).setup().get();
        // Waits for the 50 balance, so the switch step later has a value to use.
        until(settle, () -> "50.00".equals(shown(settle, R.id.tv_my_reward)));
        assertTrue(shown(settle, R.id.tv_total).contains("31.00"));

        click(settle.findViewById(R.id.rb_self));
        // Self pickup drops the 5 delivery fee: 31 − 5 = 26.
        assertTrue(shown(settle, R.id.tv_total).contains("26.00"));
        assertTrue(TestApp.texts(settle).contains("《自取服务协议》"));
        ((EditText) settle.findViewById(R.id.et_contact_phone)).setText("13800138000");

        // The remark screen returns its text when 确定 is tapped, which is checked right after.
        click(settle.findViewById(R.id.layout_remark));
        RemarkActivity remark = next(settle, RemarkActivity.class);
        ((EditText) remark.findViewById(R.id.et_content)).setText("少辣");
        tap(root(remark), "确定");
        assertEquals("少辣", shown(settle, R.id.tv_remark));

        // Today's slot list, with the 11:00 row bound at position 1.
        click(settle.findViewById(R.id.layout_peisong_time));
        slot("今日", "11时00分", 1);
        assertEquals("11时00分", shown(settle, R.id.tv_peisong_time));

        // Checks the bank row first; the same screen then pays with the balance.
        bankPaysNothing(settle.findViewById(R.id.tv_go_pay), server);

        // The 26 total is covered by the 50 balance, so 0.00 is left to pay.
        click(settle.findViewById(R.id.sc_user));
        assertTrue(TestApp.texts(settle).toString(), shown(settle, R.id.tv_total).contains("0.00"));
        click(settle.findViewById(R.id.tv_go_pay));
        // The screen finishes only after a successful balance payment.
        until(settle, () -> settle.isFinishing());
        assertEquals("订单提交成功！", ShadowToast.getTextOfLatestToast());
        JsonObject order = orders(server).get(0);
        // Status 2 here, against 1 for the unpaid third-party payments; mode 2 comes with the self
        // pickup chosen above.
        assertEquals("2", order.get("status").getAsString());
        assertEquals("2", order.get("mode").getAsString());
        // paytype 3 is the balance; the cart test's default payment records 1, and WeChat records
        // 2.
        assertEquals("3", order.get("paytype").getAsString());
        assertEquals("26.00", order.get("price").getAsString());
        assertEquals("少辣", order.get("remarks").getAsString());
        assertEquals("11时00分", order.get("arrive_time").getAsString());
        // 50 − 26 = 24 left in the balance.
        assertEquals("24.00", bonus(server));

        Intent toOrders = shadowOf(settle).getNextStartedActivity();
        // The order list opens at the position the checkout asks for.
        assertEquals(10, toOrders.getIntExtra("position", 0));
        MyOrderActivity orders = Robolectric.buildActivity(MyOrderActivity.class, toOrders).setup().get();
        until(orders, () -> TestApp.texts(orders).contains("外婆家(湖滨银泰店)"));
        tap(root(orders), "外婆家(湖滨银泰店)");
        assertEquals("余额支付", shown(next(orders, MyOrderDetailActivity.class), R.id.tv_order_pay_ways));
        // A new main screen reloads the user data, so the personal centre must show the lowered
        // balance.
        MainActivity main = main();
        tap(root(main), "个人中心");
        // Accepts the balance shown with or without decimals.
        until(main, () -> TestApp.texts(main).contains("24.00") || TestApp.texts(main).contains("24"));

        // without the wallet (no network) the balance switch stays off
        server.stop();
        // With the server stopped the balance cannot load, so the switch has nothing to use.
        SettlementActivity again = Robolectric.buildActivity(SettlementActivity.class, intent).setup().get();
        click(again.findViewById(R.id.sc_user));
        assertFalse(((SwitchView) again.findViewById(R.id.sc_user)).isOpened());
    }

    // ---- job 3: WeChat stays unpaid; the WeChat callback routes ----

    @Test
    public void wechatPayStaysUnpaidAndTheCallbackRoutes() throws Exception {
        StubServer server = TestApp.start();
        TestApp.loggedIn();
        MainActivity main = cartTab();
        click(near(root(main), "抽纸(3包装)", R.id.layout_item));
        click(main.findViewById(R.id.tv_go_settl));
        OutSettleActivity out = next(main, OutSettleActivity.class);
        // Self pickup needs a contact phone, so paying first shows the phone check.
        click(out.findViewById(R.id.rb_self));
        click(out.findViewById(R.id.tv_go_pay));
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        ((EditText) out.findViewById(R.id.et_contact_phone)).setText("13800138000");
        // Checks the bank row before paying with WeChat on the same screen.
        bankPaysNothing(out.findViewById(R.id.tv_go_pay), server);
        click(out.findViewById(R.id.tv_go_pay));
        // A new pay sheet opens on each tap of the pay button, so the latest dialog is the fresh
        // one.
        Dialog pay = ShadowDialog.getLatestDialog();
        click(pay.findViewById(R.id.layout_weixin));
        click(pay.findViewById(R.id.btn_go_pay));
        // The order is created before handing off to WeChat, which never answers here.
        until(out, () -> orders(server).size() == 1);
        assertEquals("2", orders(server).get(0).get("paytype").getAsString());
        assertEquals("1", orders(server).get(0).get("status").getAsString());
        // 2 × 12.5 with no delivery fee for self pickup.
        assertEquals("25.00", orders(server).get(0).get("price").getAsString());
        assertFalse(out.isFinishing());

        // what WeChat sends back to <application id>.wxapi.WXPayEntryActivity
        io.dcloud.H5017EFF4.wxapi.WXPayEntryActivity entry = wechatReturns(0, null);
        // A success with no extra data leads to the order list at position 10.
        assertEquals(10, shadowOf(entry).getNextStartedActivity().getIntExtra("position", 0));
        // extData is the group_buy prefix, then the shop and goods label, a comma and the code;
        // the callback splits it into the two extras checked below.
        entry = wechatReturns(0, "group_buy:知味观(湖滨店)-片儿川,12345678");
        Intent code = shadowOf(entry).getNextStartedActivity();
        assertEquals(GroupPayFinishCodeActivity.class.getName(), code.getComponent().getClassName());
        assertEquals("12345678", code.getStringExtra("group_code"));
        assertEquals("知味观(湖滨店)-片儿川", code.getStringExtra("data"));
        // A cancelled or failed payment shows a toast and closes the callback screen.
        entry = wechatReturns(-2, null);
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertTrue(entry.isFinishing());
        // The callbacks only route screens; none creates or changes an order.
        assertEquals(1, orders(server).size());
    }

    /**
     * Builds the Intent that the WeChat SDK expects the WeChat app to deliver to the app's
     * callback screen, carrying a PayResp with the given code and extra data.
     */
    static io.dcloud.H5017EFF4.wxapi.WXPayEntryActivity wechatReturns(int errCode, String extData) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        resp.extData = extData;
        Bundle bundle = new Bundle();
        // PayResp writes its fields into the bundle; these are what the callback screen reads
        // back.
        resp.toBundle(bundle);
        // The content names the app id that the callback's SDK setup uses.
        String content = "weixin://sendresp?appid=" + com.dravinia.dabaishangjie.wxapi.Constants.APP_ID;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), io.dcloud.H5017EFF4.wxapi.WXPayEntryActivity.class);
        intent.putExtras(bundle);
        intent.putExtra("wx_token_key", "com.tencent.mm.openapi.token");
        intent.putExtra("_mmessage_sdkVersion", 0x27000d00);
        intent.putExtra("_mmessage_appPackage", "com.tencent.mm");
        intent.putExtra("_mmessage_content", content);
        // The extra is filled by the SDK class from the same content, version and package as the
        // extras above, so the three must stay in step.
        intent.putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, 0x27000d00, "com.tencent.mm"));
        return Robolectric.buildActivity(io.dcloud.H5017EFF4.wxapi.WXPayEntryActivity.class, intent).setup().get();
    }

    // ---- job 4: the address book ----

    @Test
    public void addressBookAddsEditsAndDeletes() throws Exception {
        StubServer server = TestApp.start();
        TestApp.loggedIn();
        MainActivity main = main();
        tap(root(main), "个人中心");
        tap(root(main), "收货地址");
        // The controller is kept so back can replay the book's lifecycle after its child screens
        // close.
        ActivityController<AddressManagerActivity> bookC = nextC(main, AddressManagerActivity.class);
        AddressManagerActivity book = bookC.get();
        until(book, () -> TestApp.texts(book).contains("张三(先生)"));

        // add: the code's messages, then a place from the map
        tap(root(book), "新增");
        // Each validation message appears in turn as the save is retried with one more field
        // filled.
        NewAddressActivity add = next(book, NewAddressActivity.class);
        View save = add.findViewById(R.id.tv_title_right);
        click(save);
        assertEquals("姓名不能为空不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.et_name)).setText("李四");
        ((EditText) add.findViewById(R.id.et_contact)).setText("1380013");
        click(save);
        // A 7-digit number fails the phone check.
        assertEquals("手机号码不正确", ShadowToast.getTextOfLatestToast());
        // the number from the phone's contacts
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        // Opening the contacts sends ACTION_PICK for a result, answered below with a data URI on
        // the provider registered just above.
        tap(root(add), "通讯录");
        Intent contacts = shadowOf(add).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, contacts.getAction());
        // The picked contact's URI comes back as the result data, which the screen then queries.
        shadowOf(add).receiveResult(contacts, Activity.RESULT_OK,
                new Intent().setData(Uri.withAppendedPath(ContactsContract.Data.CONTENT_URI, "7")));
        // The provider's number "139-0013 9000" reaches the field with its dash and space removed.
        assertEquals("13900139000", ((EditText) add.findViewById(R.id.et_contact)).getText().toString());
        click(save);
        assertEquals("详细地址不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.et_door_number)).setText("3号楼201");
        click(save);
        assertEquals("请选择收货地址", ShadowToast.getTextOfLatestToast());
        // The first tap picks 女士 and the second unpicks it, so the save reaches the gender check.
        tap(root(add), "女士");
        tap(root(add), "女士");
        click(save);
        assertEquals("请选择性别", ShadowToast.getTextOfLatestToast());
        tap(root(add), "女士");
        // The map picker is opened for a result; it is built from that same Intent so its result
        // can be fed back.
        click(add.findViewById(R.id.tv_location_address));
        Intent pick = shadowOf(add).getNextStartedActivityForResult().intent;
        ChooseMapActivity map = Robolectric.buildActivity(ChooseMapActivity.class, pick).setup().get();
        // The map's list fills asynchronously.
        until(map, () -> mapPlace(map) != null);
        TextView place = mapPlace(map);
        String name = place.getText().toString();
        tap(root(map), name);
        // The map screen's result Intent is passed back as the result of the pick.
        shadowOf(add).receiveResult(pick, Activity.RESULT_OK, shadowOf(map).getResultIntent());
        assertEquals(name, shown(add, R.id.tv_location_address));
        click(save);
        // The screen finishes only after the server accepts the save.
        until(add, () -> add.isFinishing());
        JsonArray addresses = server.state.users.get(0).getAsJsonArray("addresses");
        // The new address is appended after the seeded one at index 0.
        JsonObject added = addresses.get(1).getAsJsonObject();
        assertEquals("李四", added.get("name").getAsString());
        // 女士 is stored as sex "2".
        assertEquals("2", added.get("sex").getAsString());
        assertEquals(name, added.get("area").getAsString());
        assertEquals("3号楼201", added.get("detailaddress").getAsString());
        // The location is saved as two decimals separated by a comma, without checking values.
        assertTrue(added.get("jwd").getAsString().matches("[\\d.]+,[\\d.]+"));
        // Replays the book's lifecycle so its list reloads with the new address.
        back(bookC);
        until(book, () -> TestApp.texts(book).contains("李四(女士)"));

        // edit 张三: the area stays, the door number changes
        click(near(root(book), "张三(先生)", R.id.tv_edit));
        // The edit form opens filled from the chosen address.
        NewAddressActivity edit = next(book, NewAddressActivity.class);
        assertEquals("杭州市西湖区", shown(edit, R.id.tv_location_address));
        ((EditText) edit.findViewById(R.id.et_door_number)).setText("省府路9号");
        click(edit.findViewById(R.id.tv_title_right));
        until(edit, () -> edit.isFinishing());
        JsonObject first = addresses.get(0).getAsJsonObject();
        assertEquals("省府路9号", first.get("detailaddress").getAsString());
        assertEquals("杭州市西湖区", first.get("area").getAsString());
        // Editing only the door number keeps the stored area and location.
        assertEquals("120.1528,30.2737", first.get("jwd").getAsString());

        // delete 李四
        back(bookC);
        until(book, () -> TestApp.texts(book).contains("李四(女士)"));
        // Deleting goes to the server, and the list drops the row only after the reply.
        click(near(root(book), "李四(女士)", R.id.tv_delete));
        until(book, () -> !TestApp.texts(book).contains("李四(女士)"));
        // Only the seeded address remains.
        assertEquals(1, addresses.size());

        // a save that fails (no network) keeps the form
        click(near(root(book), "张三(先生)", R.id.tv_edit));
        NewAddressActivity failed = next(book, NewAddressActivity.class);
        // The server stops after the form opens, so the form loads but the save request fails.
        server.stop();
        click(failed.findViewById(R.id.tv_title_right));
        // The failure text appears on the screen, and the form stays open with what was typed.
        until(failed, () -> TestApp.texts(failed).contains("网络异常"));
        assertFalse(failed.isFinishing());
    }

    /** The phone's contacts app: one contact with a formatted number. */
    public static class Contacts extends ContentProvider {
        /**
         * Needs nothing set up; returning true marks the provider as ready.
         */
        @Override
        public boolean onCreate() {
            return true;
        }

        /**
         * Ignores the URI, projection and selection, and always returns a single row with one
         * phone number column, so any picked contact yields that number.
         */
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor c = new MatrixCursor(new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER});
            c.addRow(new Object[]{"139-0013 9000"});
            return c;
        }

        /**
         * Type, insert, delete and update are never used by the test, so they do nothing.
         */
        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * Finds the first place row in the map's list without knowing its ids: the first touchable
     * ViewGroup whose parent is a RecyclerView, then its first TextView child.
     */
    static TextView mapPlace(Activity map) {
        for (View v : map.getWindow().getDecorView().getTouchables()) {
            // Restricting to children of a RecyclerView skips other touchable views such as
            // buttons.
            if (v.getParent() instanceof RecyclerView && v instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                    if (((ViewGroup) v).getChildAt(i) instanceof TextView) {
                        return (TextView) ((ViewGroup) v).getChildAt(i);
                    }
                }
            }
        }
        // Null while the list is still empty, which is what until polls on.
        return null;
    }

    // ---- job 5: group buy ----

    @Test
    public void groupBuyPaidWithTheBalanceShowsTheCode() throws Exception {
        StubServer server = TestApp.start();
        TestApp.loggedIn();
        // the store page, as the home tab opens it
        Intent store = new Intent(RuntimeEnvironment.getApplication(), SellerHomeActivity.class);
        // The store page reads the store id and the coordinates as the home tab sends them.
        store.putExtra("id", "1");
        store.putExtra("lntng", "120.1551,30.2741");
        SellerHomeActivity home = Robolectric.buildActivity(SellerHomeActivity.class, store).setup().get();
        until(home, () -> TestApp.texts(home).contains("片儿川"));
        // The group buy goods opens its own order screen, not the cart.
        click(near(root(home), "片儿川", R.id.tv_add_shop));
        GroupBuyActivity buy = next(home, GroupBuyActivity.class);
        // Waits for the 50 balance to load.
        until(buy, () -> "50.00".equals(shown(buy, R.id.tv_my_reward)));
        // A second unit doubles the total to 52, so one unit costs 26.
        click(buy.findViewById(R.id.img_add));
        assertTrue(shown(buy, R.id.tv_total).contains("52.00"));
        // Back to one unit before paying.
        click(buy.findViewById(R.id.img_sub));
        click(buy.findViewById(R.id.tv_submit_order));
        // The phone check comes before any payment.
        assertEquals("手机号码不能为空!", ShadowToast.getTextOfLatestToast());
        ((EditText) buy.findViewById(R.id.tv_phone)).setText("13800138000");
        bankPaysNothing(buy.findViewById(R.id.tv_submit_order), server);
        // The 26 total is covered by the balance, leaving 0.00.
        click(buy.findViewById(R.id.sc_user));
        assertTrue(shown(buy, R.id.tv_pay_money).contains("0.00"));
        // Paying with the balance needs no pay sheet.
        click(buy.findViewById(R.id.tv_submit_order));
        // the reply lands once the server has taken the balance
        until(buy, () -> shadowOf(buy).peekNextStartedActivity() != null);
        // The single order created by this test.
        JsonObject order = orders(server).get(0);
        assertEquals("3", order.get("mode").getAsString());
        assertEquals("2", order.get("status").getAsString());
        assertEquals("24.00", bonus(server));
        // The code the server issued is compared with what the finish screen shows.
        String groupCode = order.get("group_code").getAsString();

        // Consumes the Intent that the until above only peeked at.
        GroupPayFinishCodeActivity done = next(buy, GroupPayFinishCodeActivity.class);
        assertEquals(groupCode, shown(done, R.id.tv_user_code));
        assertEquals("知味观(湖滨店)-片儿川", shown(done, R.id.tv_shop_info));
        // The code image must be set.
        assertNotNull(((ImageView) done.findViewById(R.id.img_use_code)).getDrawable());
        // Finishing leads to the group order list.
        click(done.findViewById(R.id.btn_finish));
        next(done, GroupOrderActivity.class);

        // without the wallet (no network) the balance switch stays off
        server.stop();
        // The store page built earlier is still alive and can open a new order screen.
        click(near(root(home), "片儿川", R.id.tv_add_shop));
        GroupBuyActivity again = next(home, GroupBuyActivity.class);
        click(again.findViewById(R.id.sc_user));
        // Without the balance from the stopped server, the switch refuses to turn on.
        assertFalse(((SwitchView) again.findViewById(R.id.sc_user)).isOpened());
    }

    // ---- the rules the jobs rest on ----

    @Test
    public void cartLoggedOutAndEmpty() throws Exception {
        // No login yet, so the cart tab has nothing to load.
        TestApp.start();
        MainActivity out = main();
        tap(root(out), "购物车");
        com.scwang.smartrefresh.layout.SmartRefreshLayout refresh = out.findViewById(R.id.rl_shop_cart);
        // Waits until the pull-to-refresh ends, after which the empty message must show.
        until(out, () -> !refresh.isRefreshing());
        assertTrue(TestApp.texts(out).contains("购物车还是空的"));
        click(out.findViewById(R.id.tv_go_settl));
        // When logged out, settling starts nothing and shows no cart-empty toast checked here.
        assertEquals(null, shadowOf(out).getNextStartedActivity());

        // After login a new main screen loads the three seeded lines.
        TestApp.loggedIn();
        MainActivity main = cartTab();
        click(main.findViewById(R.id.rb_all));
        click(main.findViewById(R.id.tv_edit));
        // Deleting every line empties the cart on the server and on screen.
        click(main.findViewById(R.id.tv_delete));
        until(main, () -> TestApp.texts(main).contains("购物车还是空的"));
        click(main.findViewById(R.id.tv_go_settl));
        // A logged-in empty cart refuses to settle with a toast.
        assertEquals("购物车为空", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void lateAtNightTheCheckoutSlotsAreTomorrows() throws Exception {
        // Half an hour before midnight, so the immediate estimate crosses into the next day.
        clockAt(23, 30);
        TestApp.start();
        TestApp.loggedIn();
        MainActivity main = cartTab();
        click(main.findViewById(R.id.rb_all));
        click(main.findViewById(R.id.tv_go_settl));
        OutSettleActivity out = next(main, OutSettleActivity.class);
        // The estimate wraps past midnight and reads 00:00.
        assertEquals("立即配送,预计00时00分送达", shown(out, R.id.tv_peisong_time));
    }
}
