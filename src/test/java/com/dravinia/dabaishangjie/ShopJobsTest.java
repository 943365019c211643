/*
 * Drives the shop screens end to end under Robolectric. Each test resets the city database, starts
 * a StubServer and usually marks user 1 as logged in, then opens SellerHomeActivity either from
 * MainActivity's home grid or from a hand-built Intent. Taps go through click, which climbs to a
 * clickable ancestor and idles the main looper once; TestApp.waitFor then polls until the server's
 * JSON state or the shown texts reach the expected value. Cart checks read server.state, not the
 * screen, so they prove each request reached the server. Started activities are taken from the
 * shadow's recorded Intent and built by hand.
 */
package com.dravinia.dabaishangjie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.dravinia.dabaishangjie.shop.bean.GoodsItem;
import com.dravinia.dabaishangjie.shop.view.GroupBuyActivity;
import com.dravinia.dabaishangjie.shop.view.PhotoImageActivity;
import com.dravinia.dabaishangjie.shop.view.SellerHomeActivity;
import com.dravinia.dabaishangjie.shop.view.SettlementActivity;
import com.dravinia.dabaishangjie.user.view.MyCollectActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.text.NumberFormat;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/**
 * The shop jobs: a store opened from the home goods grid, its goods tab, cart bar and cart sheet,
 * goods detail, comments, info and collecting, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN-w360dp-h1600dp")
public class ShopJobsTest {

    /**
     * Assigned by openStore or by tests that start the server themselves; cartNumber and the
     * favorites checks read its state, so it must be set before they run.
     */
    private StubServer server;

    /**
     * Runs before every test so each starts from the asset's places; without it, changes to the
     * database copy would carry over into later tests.
     */
    @Before
    public void freshDb() throws IOException {
        TestApp.freshCityDb();
    }

    /** Starts the app logged in, taps the goods item on the home grid and opens its store. */
    private SellerHomeActivity openStore(String goods, String shopName) throws Exception {
        // A new server on each call, so cart and favorites start from the seeded state for every
        // test.
        server = TestApp.start();
        TestApp.loggedIn();
        final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The home grid fills only after the server replies, so find would fail on an empty screen
        // without this wait.
        TestApp.waitFor(() -> TestApp.texts(main).contains(goods));
        click(find(main, goods));
        // The Intent the app recorded is reused to build the store, so the store receives exactly
        // the extras the grid put in.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(SellerHomeActivity.class.getName(), next.getComponent().getClassName());
        final SellerHomeActivity store = Robolectric.buildActivity(SellerHomeActivity.class, next).setup().get();
        TestApp.waitFor(() -> TestApp.texts(store).contains(shopName));
        return store;
    }

    /** The shown TextView with this text. */
    static TextView find(Activity activity, String text) {
        // Searches from the decor view and matches only shown TextViews whose whole text equals
        // text; the failure message lists every shown text to make a miss readable.
        TextView view = find(activity.getWindow().getDecorView(), text);
        assertNotNull(text + " in " + TestApp.texts(activity), view);
        return view;
    }

    private static TextView find(View view, String text) {
        // Returns null instead of failing, which lets callers use it inside waitFor conditions
        // that are retried until the view appears.
        return TestApp.shown(view, text);
    }

    /** Taps the view, or the nearest enclosing view that answers taps (a list row). */
    static void click(View view) throws Exception {
        // A TextView inside a list row is usually not clickable itself, so the tap goes to the
        // first clickable ancestor; the caller must pass a view that is clickable or has a
        // clickable ancestor.
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
        // The condition is already true, so this idles the main looper exactly once and returns;
        // it runs work posted by the click but does not wait for server replies, which callers
        // wait for separately.
        TestApp.waitFor(() -> true);
    }

    /** The goods list row that shows this goods name. */
    static View row(Activity activity, String goods) {
        View view = find(activity, goods);
        // Stops at the ListView's direct child, so findViewById on the result finds the buttons of
        // this row and not the same ids in another row.
        while (!(view.getParent() instanceof ListView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** The number of this goods item in the user's cart on the server (0 when absent). */
    private int cartNumber(String goodsId) {
        // Reads user "1", the id loggedIn stores; before the first add the cart array may be
        // absent, which counts as 0.
        JsonArray cart = server.state.user("1").getAsJsonArray("cart");
        if (cart == null) {
            return 0;
        }
        for (int i = 0; i < cart.size(); i++) {
            JsonObject line = cart.get(i).getAsJsonObject();
            // The first line whose goodsid matches wins; a line left with number 0 and a removed
            // line both read as 0.
            if (line.get("goodsid").getAsString().equals(goodsId)) {
                return line.get("number").getAsInt();
            }
        }
        return 0;
    }

    /**
     * Checks the store header, notice and tab texts are shown, then that the logo opens the photo
     * view with the logo's image address.
     */
    @Test
    public void storeHomeShowsTheStoreAndItsTabs() throws Exception {
        SellerHomeActivity store = openStore("鲜肉小笼包", "知味观(湖滨店)");
        List<String> texts = TestApp.texts(store);
        // texts holds whole TextView strings, so each expected value must equal a shown text
        // exactly, not just be part of one.
        for (String expected : new String[]{"营业中", "起送价¥20  配送费¥4", "2.0km", "杭帮老字号，小笼包与片儿川",
                "本店菜品现点现做，高峰期请耐心等待", "商品", "评价", "商家", "收藏", "去结算"}) {
            assertTrue(expected + " in " + texts, texts.contains(expected));
        }
        // the logo opens the photo view
        store.findViewById(R.id.img_seller_logo).performClick();
        Intent photo = shadowOf(store).getNextStartedActivity();
        assertEquals(PhotoImageActivity.class.getName(), photo.getComponent().getClassName());
        assertEquals("http://img.dabai.example/shop/1.png", photo.getStringExtra("data"));
        // Building the photo activity from the recorded Intent checks that it starts with that
        // extra.
        Robolectric.buildActivity(PhotoImageActivity.class, photo).setup();
    }

    @Test
    public void goodsTabAddsAndRemovesGoodsAndFollowsTheCategories() throws Exception {
        SellerHomeActivity store = openStore("鲜肉小笼包", "知味观(湖滨店)");
        // tv_add_shop shows while the goods count is 0; the first tap sets the line to 1, after
        // which img_add raises it.
        click(row(store, "鲜肉小笼包").findViewById(R.id.tv_add_shop));
        TestApp.waitFor(() -> cartNumber("1") == 1);
        click(row(store, "鲜肉小笼包").findViewById(R.id.img_add));
        TestApp.waitFor(() -> cartNumber("1") == 2);
        click(row(store, "猫耳朵").findViewById(R.id.tv_add_shop));
        TestApp.waitFor(() -> cartNumber("2") == 1);
        // 2 x (18 + box 1) + 1 x (22 + box 1)
        assertTrue(TestApp.texts(store).toString(), TestApp.texts(store).containsAll(Arrays.asList("去结算(3)", money(61), "2")));
        click(row(store, "鲜肉小笼包").findViewById(R.id.img_sub));
        TestApp.waitFor(() -> cartNumber("1") == 1);
        click(row(store, "猫耳朵").findViewById(R.id.img_sub));
        // After 1 x (18 + 1) is left, the bar shows a count of 1 and a total of 19.
        TestApp.waitFor(() -> cartNumber("2") == 0);
        assertTrue(TestApp.texts(store).toString(), TestApp.texts(store).containsAll(Arrays.asList("去结算(1)", money(19))));

        // the categories move the goods list, the goods list marks its category
        ListView goods = store.findViewById(R.id.list_goods);
        click(find(store, "面食"));
        // A negative selected position falls back to the first visible row, so the check holds
        // whether the list selects or scrolls to row index 3.
        assertEquals(3, goods.getSelectedItemPosition() < 0 ? goods.getFirstVisiblePosition() : goods.getSelectedItemPosition());
        TextView category = find(store, "面食");
        // The tapped category is marked by turning its text red.
        assertEquals(Color.RED, category.getCurrentTextColor());

        // a group-buy item opens the group buy
        click(row(store, "片儿川").findViewById(R.id.tv_add_shop));
        Intent group = shadowOf(store).getNextStartedActivity();
        assertEquals(GroupBuyActivity.class.getName(), group.getComponent().getClassName());
        assertEquals("1", group.getStringExtra("id"));
        assertEquals(0, cartNumber("3"));
    }

    @Test
    public void cartBarOpensTheCartSheetAndTheSettlement() throws Exception {
        SellerHomeActivity store = openStore("鲜肉小笼包", "知味观(湖滨店)");
        click(row(store, "鲜肉小笼包").findViewById(R.id.tv_add_shop));
        TestApp.waitFor(() -> cartNumber("1") == 1);
        // 19 is below the start price 20
        click(find(store, "去结算(1)"));
        assertEquals("未满起送价¥20", ShadowToast.getTextOfLatestToast());
        // Null means no settlement screen was started by the refused tap.
        assertNull(shadowOf(store).getNextStartedActivity());

        // the sheet: plus sets the line to 2 on the server, in the goods list and in the bar
        store.findViewById(R.id.layout_shopCard).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        // "X1" is the sheet line's count, shown once the sheet has loaded the cart.
        TestApp.waitFor(() -> find(sheet.getWindow().getDecorView(), "X1") != null);
        click(sheet.findViewById(R.id.img_shop_card_add));
        TestApp.waitFor(() -> cartNumber("1") == 2);
        TestApp.waitFor(() -> find(sheet.getWindow().getDecorView(), "X2") != null);
        assertTrue(TestApp.texts(store).toString(), TestApp.texts(store).containsAll(Arrays.asList("去结算(2)", money(38), "2")));
        sheet.dismiss();

        click(find(store, "去结算(2)"));
        Intent settle = shadowOf(store).getNextStartedActivity();
        assertEquals(SettlementActivity.class.getName(), settle.getComponent().getClassName());
        // The settlement receives the cart lines as a serializable list; the price per item is 18
        // and excludes the box.
        List<GoodsItem> items = (List<GoodsItem>) settle.getSerializableExtra("data");
        assertEquals(1, items.size());
        assertEquals("鲜肉小笼包", items.get(0).getName());
        assertEquals(2, items.get(0).getCount());
        assertEquals(18, items.get(0).getPrice(), 0);
        // 42 = 2 x 18 goods + 2 x 1 box + 4 delivery fee; cashPrice carries the 4 on its own and
        // box_price the 2, as a string.
        assertEquals(42, settle.getDoubleExtra("price", 0), 0.001);
        assertEquals(4, settle.getDoubleExtra("cashPrice", 0), 0.001);
        assertEquals(2, Double.valueOf(settle.getStringExtra("box_price")), 0.001);
        assertEquals("1", settle.getStringExtra("id"));

        // clearing empties the cart
        store.findViewById(R.id.layout_shopCard).performClick();
        // The sheet's clear button empties the server cart in one step.
        click(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "清空"));
        TestApp.waitFor(() -> cartNumber("1") == 0);
        // With no lines the bar drops the count from its label and shows a zero total.
        assertTrue(TestApp.texts(store).toString(), TestApp.texts(store).containsAll(Arrays.asList("去结算", money(0))));
        // With a count of 0 the row shows its add button again.
        assertEquals(View.VISIBLE, row(store, "鲜肉小笼包").findViewById(R.id.tv_add_shop).getVisibility());
    }

    /**
     * Opens a goods detail overlay from the goods description and checks that its comments show
     * and that cart changes made there reach the bar and the goods list.
     */
    @Test
    public void goodsDetailShowsCommentsAndKeepsTheCartInStep() throws Exception {
        SellerHomeActivity store = openStore("鲜肉小笼包", "知味观(湖滨店)");
        click(find(store, "一笼十只，皮薄汁多"));
        View detail = store.findViewById(R.id.layout_above_goods);
        // "(1)" is the detail's comment count; both texts come from a later reply, hence the wait.
        TestApp.waitFor(() -> find(detail, "(1)") != null && find(detail, "还是老味道，汤汁很足") != null);
        click(detail.findViewById(R.id.tv_add_shop));
        TestApp.waitFor(() -> cartNumber("1") == 1);
        click(detail.findViewById(R.id.img_add));
        TestApp.waitFor(() -> cartNumber("1") == 2);
        assertEquals("2", ((TextView) detail.findViewById(R.id.tv_num)).getText().toString());
        assertTrue(TestApp.texts(store).toString(), TestApp.texts(store).containsAll(Arrays.asList("去结算(2)", money(38))));
        // Back closes the detail overlay; the list row must show the count of 2 set from the
        // detail.
        store.onBackPressed();
        TestApp.waitFor(() -> true);
        assertEquals("2", ((TextView) row(store, "鲜肉小笼包").findViewById(R.id.tv_goods_num)).getText().toString());
    }

    /**
     * The comment list loads 10 items on its first page and 12 after one load-more.
     */
    @Test
    public void commentsTabShowsTheRatingAndPagesTheComments() throws Exception {
        SellerHomeActivity store = openStore("赣南脐橙", "百果园(黄龙店)");
        click(find(store, "评价"));
        TestApp.waitFor(() -> TestApp.texts(store).contains("水果新鲜，配送快"));
        List<String> texts = TestApp.texts(store);
        assertTrue(texts.toString(), texts.contains("4.7"));
        RecyclerView comments = store.findViewById(R.id.rv_comment);
        assertEquals(10, comments.getAdapter().getItemCount());
        SmartRefreshLayout refresh = store.findViewById(R.id.sr_comment);
        refresh.autoLoadmore();
        TestApp.waitFor(() -> comments.getAdapter().getItemCount() == 12);
        // Once the last page is loaded, autoLoadmore returns false instead of starting another
        // load.
        assertFalse(refresh.autoLoadmore());
    }

    /**
     * The info tab shows the store address, a phone line that opens the dialler with a tel:
     * address, and one license image and one other image.
     */
    @Test
    public void infoTabShowsThePhoneAddressAndImages() throws Exception {
        SellerHomeActivity store = openStore("鲜肉小笼包", "知味观(湖滨店)");
        click(find(store, "商家"));
        assertTrue(TestApp.texts(store).contains("杭州市上城区仁和路83号"));
        click(find(store, "0571-87065871"));
        Intent dial = shadowOf(store).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0571-87065871", dial.getDataString());
        assertEquals(1, ((ViewGroup) store.findViewById(R.id.layout_shop_license)).getChildCount());
        assertEquals(1, ((ViewGroup) store.findViewById(R.id.layout_shop_another_imgs)).getChildCount());
    }

    /**
     * Adding to the cart first lets the reopened store prove that it restores the user's cart
     * lines.
     */
    @Test
    public void collectingTheStoreShowsItInMyCollections() throws Exception {
        SellerHomeActivity store = openStore("鲜肉小笼包", "知味观(湖滨店)");
        click(row(store, "鲜肉小笼包").findViewById(R.id.tv_add_shop));
        TestApp.waitFor(() -> cartNumber("1") == 1);
        int before = server.state.user("1").getAsJsonArray("favorites").size();
        click(find(store, "收藏"));
        TestApp.waitFor(() -> TestApp.texts(store).contains("已收藏"));
        assertEquals(before + 1, server.state.user("1").getAsJsonArray("favorites").size());

        // A new MainActivity reaches the collections through the personal-center tab; the store is
        // then reopened from the collect list's Intent.
        final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(find(main, "个人中心"));
        click(main.findViewById(R.id.layout_my_collect));
        Intent next = shadowOf(main).getNextStartedActivity();
        final MyCollectActivity collect = Robolectric.buildActivity(MyCollectActivity.class, next).setup().get();
        TestApp.waitFor(() -> TestApp.texts(collect).contains("知味观(湖滨店)"));
        click(find(collect, "知味观(湖滨店)"));
        Intent again = shadowOf(collect).getNextStartedActivity();
        final SellerHomeActivity store2 = Robolectric.buildActivity(SellerHomeActivity.class, again).setup().get();
        TestApp.waitFor(() -> TestApp.texts(store2).contains("已收藏"));
        // the store shows the user's cart lines again
        TestApp.waitFor(() -> TestApp.texts(store2).contains("去结算(1)"));
        assertEquals("1", ((TextView) row(store2, "鲜肉小笼包").findViewById(R.id.tv_goods_num)).getText().toString());
        // Uncollecting must bring the label back and return the favorites count to its value
        // before.
        click(find(store2, "已收藏"));
        TestApp.waitFor(() -> TestApp.texts(store2).contains("收藏"));
        assertEquals(before, server.state.user("1").getAsJsonArray("favorites").size());
    }

    /** A store as the lists open it: extras "id" and "lntng" (the location stand-in's point). */
    private SellerHomeActivity store(String id, String shopName) throws Exception {
        // Builds the Intent directly, as the store lists do, skipping the home grid; "lntng" gets
        // a fixed point string.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SellerHomeActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("lntng", "120.1551,30.2741");
        final SellerHomeActivity store = Robolectric.buildActivity(SellerHomeActivity.class, intent).setup().get();
        TestApp.waitFor(() -> TestApp.texts(store).contains(shopName));
        return store;
    }

    @Test
    public void closedStoreRefusesGoodsAndGroupBuy() throws Exception {
        // openStore is not used here, so the server is started and the user logged in directly.
        server = TestApp.start();
        TestApp.loggedIn();
        SellerHomeActivity store = store("8", "新白鹿餐厅(浙大店)");
        assertTrue(TestApp.texts(store).containsAll(Arrays.asList("休息中", "店铺已经打烊了")));
        // A closed store hides the bottom bar.
        assertEquals(View.GONE, store.findViewById(R.id.layout_bottom_state).getVisibility());
        click(row(store, "东坡肉").findViewById(R.id.tv_add_shop));
        TestApp.waitFor(() -> "店铺已经打烊了".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, cartNumber("16"));
        // Clearing the toasts makes the next check prove that the group-buy tap raised the toast
        // itself.
        ShadowToast.reset();
        click(row(store, "双人套餐").findViewById(R.id.tv_add_shop));
        assertEquals("店铺已经打烊了", ShadowToast.getTextOfLatestToast());
        // The closed store must not open the group buy either.
        assertNull(shadowOf(store).getNextStartedActivity());
    }

    @Test
    public void withoutLoginOrGoodsTheStoreAsksFirst() throws Exception {
        // No loggedIn call, so the store must ask for login before collecting or adding.
        server = TestApp.start();
        SellerHomeActivity store = store("1", "知味观(湖滨店)");
        // With an empty cart the settle button shows a toast before any login check.
        click(find(store, "去结算"));
        assertEquals("购物车为空", ShadowToast.getTextOfLatestToast());
        click(find(store, "收藏"));
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        click(row(store, "鲜肉小笼包").findViewById(R.id.tv_add_shop));
        assertNotNull(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "请登录后操作"));
        // The add button stays visible because nothing was added.
        assertEquals(View.VISIBLE, row(store, "鲜肉小笼包").findViewById(R.id.tv_add_shop).getVisibility());
    }

    /** The price as the screens format it. */
    private static String money(double value) {
        // Uses the default locale's currency format with at most two fraction digits, so expected
        // totals such as money(61) match what the screens show.
        NumberFormat nf = NumberFormat.getCurrencyInstance();
        nf.setMaximumFractionDigits(2);
        return nf.format(value);
    }
}
