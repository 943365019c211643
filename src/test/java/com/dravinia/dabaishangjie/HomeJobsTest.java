/*
 * Drives the home tab of MainActivity under Robolectric against the local server that
 * TestApp.start() returns, covering location, category pages, banner and notices, nearby shops,
 * the goods grid, search, city change, messages and scan-to-pay. Most tests begin with home(),
 * which resets the city database, optionally logs in and waits until both a first goods name and a
 * category cell are on screen. Records in server.state are edited to seed cases and read back to
 * check what the app sent. The helpers find views by their shown text, tap them or their nearest
 * clickable ancestor, and return the Intent that was started, which open() then turns into a
 * running activity.
 */
package com.dravinia.dabaishangjie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.dravinia.dabaishangjie.home.view.ChangeAddressActivity;
import com.dravinia.dabaishangjie.home.view.MainTypeInfoActivity;
import com.dravinia.dabaishangjie.home.view.MessageActivity;
import com.dravinia.dabaishangjie.home.view.NearByShopActivity;
import com.dravinia.dabaishangjie.home.view.PayFinishActivity;
import com.dravinia.dabaishangjie.home.view.SearchActivity;
import com.dravinia.dabaishangjie.shop.view.SellerHomeActivity;
import com.dravinia.dabaishangjie.util.SPUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.xingkong.xkzing.CaptureActivity;
import stubserver.StubServer;

/** The home tab's jobs, run from MainActivity against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    /**
     * Only codes with this prefix count as pay codes: scan() waits for a new dialog only for these
     * while logged in, and the rest of the string is the pay_code that under_pays records are
     * looked up by.
     */
    private static final String PAY_PREFIX = "http://url.cn/5qbR7Kf?code=DabaiUnderLinepay";

    /**
     * Assigned only in home(). JUnit builds a new instance for each test, so tests that skip
     * home() see null here.
     */
    private StubServer server;

    /**
     * Runs once for the class; home() resets the database again before each test, so edits from
     * one test do not carry over.
     */
    @BeforeClass
    public static void freshDb() throws Exception {
        TestApp.freshCityDb();
    }

    /**
     * The no-location switch is a JVM-wide system property, so it must be cleared after every test
     * or any later MainActivity in the same run would start without a location.
     */
    @After
    public void located() {
        System.clearProperty("dabai.location.none");
    }

    @Test
    public void locateShowsTheDistrictAndLoadsThatPlace() throws Exception {
        MainActivity main = home(false);
        assertTrue(TestApp.texts(main).contains("西湖区"));
        assertEquals("120.1551,30.2741", SPUtils.getInstance().getString("lntng"));
        // This goods name only appears after 贵阳市 is chosen in
        // aChosenCityReloadsHomeAndBusinessTabs, so its absence shows that only the located
        // place's data was loaded.
        assertFalse(TestApp.texts(main).contains("红油米皮"));
        assertNull(shadowOf(main).getNextStartedActivity());

        System.setProperty("dabai.location.none", "true");
        MainActivity lost = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The screen is started asynchronously after location fails, so the test polls. peek
        // leaves the Intent queued for the get on the next line.
        TestApp.waitFor(() -> shadowOf(lost).peekNextStartedActivity() != null);
        Intent next = shadowOf(lost).getNextStartedActivity();
        assertEquals(ChangeAddressActivity.class.getName(), next.getComponent().getClassName());
        // Type 0 marks the start made because there was no location; a tap on the address bar
        // sends type 1 instead (see aChosenCityReloadsHomeAndBusinessTabs).
        assertEquals(0, next.getIntExtra("type", 0));
    }

    @Test
    public void aCategoryListsItsSubTypesAndTheirStores() throws Exception {
        MainActivity main = home(false);
        MainTypeInfoActivity info = open(main, click(main, "美食外卖"), MainTypeInfoActivity.class);
        TestApp.waitFor(() -> info.findViewById(R.id.rv_goods_type) != null);
        RecyclerView list = info.findViewById(R.id.rv_goods_type);
        SmartRefreshLayout refresh = info.findViewById(R.id.recycler_goods);
        // Two rows are expected because the first sub-type, 中餐, has two stores in the seeded data.
        TestApp.waitFor(() -> list.getAdapter().getItemCount() == 2);
        waitTexts(info, "中餐", "快餐小吃", "火锅", "知味观(湖滨店)", "2.00km");
        // the map stand-in holds the sub-type's stores as markers
        com.baidu.mapapi.map.MapView map = info.findViewById(R.id.mapView);
        TestApp.waitFor(() -> map.getMap().getMarkers().size() == 2);

        refresh.autoRefresh();
        TestApp.waitFor(() -> list.getAdapter().getItemCount() == 2 && TestApp.texts(info).contains("知味观(湖滨店)"));
        // No further stores exist, so a load-more must leave the count at 2 and not add
        // duplicates.
        refresh.autoLoadmore();
        TestApp.waitFor(() -> list.getAdapter().getItemCount() == 2);

        // 销量最高 puts the store with the most sales first
        click(info, "销量最高");
        TestApp.waitFor(() -> list.getAdapter().getItemCount() == 2);
        String first = ((TextView) list.getChildAt(0).findViewById(R.id.tv_seller_name)).getText().toString();
        // The expected first row is derived from the server's own sales figures instead of being
        // fixed. For example, sales of 30 for seller 1 and 20 for seller 2 expect 知味观(湖滨店) first.
        // On a tie, the strict > expects 外婆家(湖滨银泰店).
        String most = sales("1") > sales("2") ? "知味观(湖滨店)" : "外婆家(湖滨银泰店)";
        assertEquals(most, first);

        Intent seller = click(info, "外婆家(湖滨银泰店)");
        assertEquals(SellerHomeActivity.class.getName(), seller.getComponent().getClassName());
        // Seller ids are passed as strings in the "id" extra; 2 is 外婆家(湖滨银泰店) in the seed data.
        assertEquals("2", seller.getStringExtra("id"));
    }

    @Test
    public void aCategoryWithMoreThanFiftySubTypesShowsATabForEach() throws Exception {
        MainActivity main = home(false);
        // The children are padded on the server before the category page opens, so the page
        // fetches the longer list. For example, with 3 existing children the loop adds i = 3…50,
        // with ids 203…250, so the last title is 分类50 and the count is 51.
        JsonArray children = server.state.find("types", "id", "1").getAsJsonArray("children");
        for (int i = children.size(); i < 51; i++) {
            JsonObject child = new JsonObject();
            child.addProperty("id", String.valueOf(200 + i));
            child.addProperty("pid", "1");
            child.addProperty("title", "分类" + i);
            children.add(child);
        }
        MainTypeInfoActivity info = open(main, click(main, "美食外卖"), MainTypeInfoActivity.class);
        TabLayout tabs = info.findViewById(R.id.tabLayout_type_info);
        TestApp.waitFor(() -> tabs.getTabCount() == 51);
        // Existing children stay in front of the added ones, so tab 0 keeps its first seeded
        // title.
        assertEquals("中餐", tabs.getTabAt(0).getText().toString());
        assertEquals("分类50", tabs.getTabAt(50).getText().toString());
    }

    @Test
    public void bannerAndNoticesShowOnceAlsoAfterReturning() throws Exception {
        TestApp.start();
        TestApp.freshCityDb();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        TestApp.waitFor(() -> TestApp.texts(main).contains("系统公告") && TestApp.texts(main).contains("●○○"));
        controller.pause().stop();
        controller.restart().start().resume();
        TestApp.waitFor(() -> TestApp.texts(main).contains("系统公告"));
        assertTrue(TestApp.texts(main).contains("●○○"));
        assertTrue(TestApp.texts(main).contains("大百上街新版上线，欢迎体验"));
        // notices is a private field of HomeFragment, so field() reads it by reflection.
        List<?> notices = (List<?>) field(homeFragment(main), "notices");
        assertEquals(4, notices.size());
    }

    @Test
    public void nearbyShopsShowLogosAndTheirList() throws Exception {
        MainActivity main = home(false);
        // The fourth activity image is loaded from the server, so the test waits until it has a
        // drawable.
        ImageView logo4 = main.findViewById(R.id.img_huodong4);
        TestApp.waitFor(() -> logo4.getDrawable() != null);
        main.findViewById(R.id.img_huodong5).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        // The fifth image opens the nearby list and passes the stored lntng coordinates as the
        // "data" extra.
        assertEquals("120.1551,30.2741", intent.getStringExtra("data"));
        NearByShopActivity near = open(main, intent, NearByShopActivity.class);
        TestApp.waitFor(() -> TestApp.texts(near).contains("花点时间(西湖店)"));
        RecyclerView list = near.findViewById(R.id.rv_shop_near);
        assertEquals(8, list.getAdapter().getItemCount());
        String distance = ((TextView) list.getChildAt(0).findViewById(R.id.tv_distence)).getText().toString();
        // A distance is either whole metres, such as 850m, or kilometres with two decimals, such
        // as 2.00km. The text itself is passed as the assertion message so a mismatch shows it.
        assertTrue(distance, distance.matches("\\d+m|\\d+\\.\\d\\dkm"));
        Intent seller = click(near, "联华超市(武林店)");
        assertEquals(SellerHomeActivity.class.getName(), seller.getComponent().getClassName());
        assertEquals("3", seller.getStringExtra("id"));
    }

    @Test
    public void goodsGridPagesAndOpensTheStore() throws Exception {
        MainActivity main = home(false);
        RecyclerView grid = main.findViewById(R.id.recycler_goods_home);
        SmartRefreshLayout refresh = main.findViewById(R.id.refresh_home);
        // The first page holds 10 goods. A load-more must add more, and a refresh must go back to
        // exactly 10, which shows that a refresh replaces the list instead of appending to it.
        assertEquals(10, grid.getAdapter().getItemCount());
        refresh.autoLoadmore();
        TestApp.waitFor(() -> grid.getAdapter().getItemCount() > 10);
        refresh.autoRefresh();
        TestApp.waitFor(() -> grid.getAdapter().getItemCount() == 10);
        Intent seller = click(main, "鲜肉小笼包");
        assertEquals(SellerHomeActivity.class.getName(), seller.getComponent().getClassName());
        assertEquals("1", seller.getStringExtra("id"));
    }

    @Test
    public void searchHighlightsOpensAndKeepsHistory() throws Exception {
        MainActivity main = home(false);
        main.findViewById(R.id.layout_search).performClick();
        SearchActivity search = open(main, shadowOf(main).getNextStartedActivity(), SearchActivity.class);
        ((Spinner) search.findViewById(R.id.spinner_search)).setSelection(1);
        ((EditText) search.findViewById(R.id.et_search)).setText("小笼");
        search.findViewById(R.id.tv_start_search).performClick();
        TestApp.waitFor(() -> TestApp.texts(search).contains("鲜肉小笼包"));
        TextView hit = shown(search, "鲜肉小笼包");
        // The match is coloured with a single ForegroundColorSpan that begins at index 2, where 小笼
        // starts in 鲜肉小笼包.
        ForegroundColorSpan[] spans = ((Spanned) hit.getText()).getSpans(0, 5, ForegroundColorSpan.class);
        assertEquals(1, spans.length);
        assertEquals(2, ((Spanned) hit.getText()).getSpanStart(spans[0]));
        Intent seller = click(search, "鲜肉小笼包");
        assertEquals(SellerHomeActivity.class.getName(), seller.getComponent().getClassName());
        assertEquals("1", seller.getStringExtra("id"));

        // shops: the history tag searches again
        ((Spinner) search.findViewById(R.id.spinner_search)).setSelection(0);
        ((EditText) search.findViewById(R.id.et_search)).setText("超市");
        search.findViewById(R.id.tv_start_search).performClick();
        TestApp.waitFor(() -> TestApp.texts(search).contains("联华超市(武林店)"));
        ((EditText) search.findViewById(R.id.et_search)).setText("");
        TestApp.waitFor(() -> TestApp.texts(search).contains("小笼") && TestApp.texts(search).contains("超市"));
        // The tag runs its keyword again, so the goods hit comes back and the shop result of the
        // 超市 search goes away.
        click(search, "小笼");
        TestApp.waitFor(() -> TestApp.texts(search).contains("鲜肉小笼包"));
        assertFalse(TestApp.texts(search).contains("联华超市(武林店)"));
    }

    @Test
    public void aChosenCityReloadsHomeAndBusinessTabs() throws Exception {
        MainActivity main = home(false);
        main.findViewById(R.id.layout_address_change).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        // Type 1 marks a change the user asked for, unlike the 0 sent when location fails.
        assertEquals(1, intent.getIntExtra("type", 0));
        ChangeAddressActivity choose = open(main, intent, ChangeAddressActivity.class);
        List<String> texts = TestApp.texts(choose);
        // the recommended row holds the located district and the recommended cities
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("推荐", "浙江省", "贵州省", "西湖区", "北京市", "南京市")));
        click(choose, "贵州省");
        // On a timeout the AssertionError is replaced with one that lists the screen's texts, so a
        // failure shows what the province tap left on screen.
        try {
            // Choosing a province replaces the recommended cities, so 南京市 disappearing is the
            // signal that the list has changed.
            TestApp.waitFor(() -> !TestApp.texts(choose).contains("南京市"));
        } catch (AssertionError e) {
            throw new AssertionError(TestApp.texts(choose).toString());
        }
        click(choose, "贵阳市");
        // Picking a city closes the chooser. Home then reloads for that city, and lntng takes the
        // city's coordinates.
        assertTrue(choose.isFinishing());
        waitTexts(main, "红油米皮", "贵阳市");
        assertFalse(TestApp.texts(main).contains("鲜肉小笼包"));
        assertEquals("106.7135,26.5783", SPUtils.getInstance().getString("lntng"));
        click(main, "商圈");
        // The 商圈 tab must reload as well: it shows the new city's area and none of the located
        // city's.
        waitTexts(main, "喷水池商圈");
        assertFalse(TestApp.texts(main).contains("湖滨商圈"));
    }

    @Test
    public void messagesOpenWithThreeTabs() throws Exception {
        MainActivity main = home(false);
        main.findViewById(R.id.img_message).performClick();
        MessageActivity messages = open(main, shadowOf(main).getNextStartedActivity(), MessageActivity.class);
        assertTrue(TestApp.texts(messages).containsAll(java.util.Arrays.asList("消息", "通知消息", "推荐消息", "官方消息")));
    }

    @Test
    public void scanToPayWithTheBalance() throws Exception {
        MainActivity main = home(true);
        // The balance reaches preferences only after the user data loads, and the sheet reads it
        // there.
        TestApp.waitFor(() -> "50.00".equals(SPUtils.getInstance().getString("bonus")));
        Dialog sheet = scan(main, PAY_PREFIX + "A20261201");
        TestApp.waitFor(() -> sheet.findViewById(R.id.tv_pay_money) != null);
        assertEquals("需要支付¥36.00", text(sheet, R.id.tv_pay_money));
        sheet.findViewById(R.id.sv_extra_money).performClick();
        assertTrue(text(sheet, R.id.tv_pay_money), text(sheet, R.id.tv_pay_money).startsWith("已抵扣"));
        sheet.findViewById(R.id.btn_go_pay).performClick();
        TestApp.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        PayFinishActivity finish = open(main, shadowOf(main).getNextStartedActivity(), PayFinishActivity.class);
        assertTrue(TestApp.texts(finish).contains("36.00"));
        assertTrue(TestApp.texts(finish).contains("本次消费获得36积分"));
        JsonObject user = server.state.userByPhone("13800138000");
        assertEquals("14.00", user.get("bonus").getAsString());
        assertEquals("94", user.get("score").getAsString());
        assertEquals("1", server.state.find("under_pays", "pay_code", "A20261201").get("paid").getAsString());
    }

    @Test
    public void scanRulesAlipayWechatUnpaidAndWrongCodes() throws Exception {
        MainActivity main = home(true);
        // Alipay (the default) and WeChat give the payment parameters; nothing is paid here
        for (int row : new int[]{R.id.layout_alipay, R.id.layout_weixin}) {
            Dialog sheet = scan(main, PAY_PREFIX + "A20261202");
            TestApp.waitFor(() -> sheet.findViewById(R.id.tv_pay_money) != null);
            sheet.findViewById(row).performClick();
            sheet.findViewById(R.id.btn_go_pay).performClick();
            // The payment work finishes after a delay, so the test sleeps and then lets the main
            // looper run once before checking that nothing was started or paid.
            Thread.sleep(1500);
            TestApp.waitFor(() -> true);
            assertNull(shadowOf(main).getNextStartedActivity());
            assertFalse(server.state.find("under_pays", "pay_code", "A20261202").has("paid"));
        }
        // a code that isn't a pay code asks nothing
        Dialog before = ShadowDialog.getLatestDialog();
        scan(main, "https://www.example.com/");
        // Compared by identity: the same latest dialog means the scan opened no new one.
        assertTrue(before == ShadowDialog.getLatestDialog());

        // logged out: the login dialog
        SPUtils.getInstance().put("id", "");
        Dialog login = scan(main, PAY_PREFIX + "A20261201");
        assertNotNull(shown(login.getWindow().getDecorView(), "请登录后操作"));

        // the recruitment cell needs a login; an empty search keyword is refused
        click(main, "招聘求职");
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        main.findViewById(R.id.layout_search).performClick();
        SearchActivity search = open(main, shadowOf(main).getNextStartedActivity(), SearchActivity.class);
        search.findViewById(R.id.tv_start_search).performClick();
        TestApp.waitFor(() -> "请输入搜索内容".equals(ShadowToast.getTextOfLatestToast()));
    }

    // ---- helpers ----

    /** MainActivity on the home tab with the located lists loaded. */
    private MainActivity home(boolean loggedIn) throws Exception {
        server = TestApp.start();
        TestApp.freshCityDb();
        if (loggedIn) {
            TestApp.loggedIn();
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestApp.waitFor(() -> TestApp.texts(main).contains("鲜肉小笼包") && TestApp.texts(main).contains("美食外卖"));
        return main;
    }

    /** Waits until the activity shows all the texts. */
    private static void waitTexts(Activity activity, String... texts) throws Exception {
        // The failure is rethrown with the wanted texts and the texts actually on screen, since
        // the plain timeout error names neither.
        try {
            TestApp.waitFor(() -> TestApp.texts(activity).containsAll(java.util.Arrays.asList(texts)));
        } catch (AssertionError e) {
            throw new AssertionError(java.util.Arrays.toString(texts) + " not in " + TestApp.texts(activity));
        }
    }

    /** Scans code: the scan button, the scanner stand-in typed into, its result back to the home tab. */
    private Dialog scan(MainActivity main, String code) throws Exception {
        // Taken before the scan so a new dialog can be told apart from the one that was already
        // showing.
        Dialog before = ShadowDialog.getLatestDialog();
        main.findViewById(R.id.img_code).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        // The scanner is built from the Intent MainActivity sent, and the code is typed into its
        // first shown EditText and confirmed.
        CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class, intent).setup().get();
        find(capture, EditText.class).setText(code);
        shown(capture, "确定").performClick();
        // Robolectric does not route results back on its own, so the scanner's result code and
        // Intent are given to MainActivity by hand.
        shadowOf(main).receiveResult(intent, shadowOf(capture).getResultCode(), shadowOf(capture).getResultIntent());
        // A dialog is expected only for a pay code while logged in; in other cases the looper is
        // run once so a dialog that should not appear would have had its chance.
        if (code.startsWith(PAY_PREFIX) && SPUtils.isLogin()) {
            TestApp.waitFor(() -> ShadowDialog.getLatestDialog() != before);
        } else {
            TestApp.waitFor(() -> true);
        }
        // This may be the dialog that was already showing if the scan opened none; the scanRules
        // test relies on that for its identity check.
        return ShadowDialog.getLatestDialog();
    }

    private double sales(String sellerId) {
        // Reads the seller's sales as a double so that sellers can be compared numerically, as in
        // aCategoryListsItsSubTypesAndTheirStores.
        return server.state.find("sellers", "id", sellerId).get("sales").getAsDouble();
    }

    /**
     * Checks that the Intent exists and targets cls, then builds and sets up that activity and
     * lets the looper run once so that work queued at start has run.
     */
    private static <T extends Activity> T open(Activity from, Intent intent, Class<T> cls) throws Exception {
        assertNotNull(intent);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        TestApp.waitFor(() -> true);
        return activity;
    }

    /** Taps the shown text (or the nearest clickable parent) and returns the activity it started. */
    private static Intent click(Activity activity, String text) throws Exception {
        View view = shown(activity, text);
        while (!view.hasOnClickListeners() && !view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        TestApp.waitFor(() -> true);
        return shadowOf(activity).getNextStartedActivity();
    }

    private static TextView shown(Activity activity, String text) {
        TextView view = shown(activity.getWindow().getDecorView(), text);
        // The message lists every text on screen, so a miss shows what was there instead.
        assertNotNull(text + " in " + TestApp.texts(activity), view);
        return view;
    }

    private static TextView shown(View view, String text) {
        return TestApp.shown(view, text);
    }

    private static <T extends View> T find(Activity activity, Class<T> cls) {
        return find(activity.getWindow().getDecorView(), cls);
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View view, Class<T> cls) {
        if (cls.isInstance(view) && view.isShown()) {
            return (T) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), cls);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    private static Fragment homeFragment(MainActivity main) {
        // Looks through the fragments the activity's manager holds and fails the test if there is
        // no HomeFragment.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) {
                return f;
            }
        }
        throw new AssertionError("no home tab");
    }

    private static Object field(Object o, String name) throws Exception {
        // getDeclaredField looks only at the object's own runtime class, so a field declared in a
        // superclass throws NoSuchFieldException.
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }
}
