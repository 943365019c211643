/*
 * Robolectric tests that drive the 商圈 tab of MainActivity, the seller tabs of BusinessInfoActivity
 * and ChooseMapActivity against the StubServer that TestApp.start returns, checking rows, map
 * markers, toasts and started intents. The helpers turn shown views into text lists. texts walks
 * the visible views, rows lays a RecyclerView out first so that its row views exist, and names
 * keeps the first word of each row. Each test starts the app again and waits for replies with
 * TestApp.waitFor or by advancing the main looper. chooseMap and returnResult share the static
 * forResult and server fields, so one test must call them in that order.
 */
package com.dravinia.dabaishangjie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.model.LatLng;
import com.dravinia.dabaishangjie.business.model.BusinessBean;
import com.dravinia.dabaishangjie.business.view.BusinessInfoActivity;
import com.dravinia.dabaishangjie.shop.view.SellerHomeActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/**
 * The business district jobs: trading areas on the map (商圈 tab), the sellers of an area by store
 * type, and picking a place on the map for an address.
 */
@RunWith(RobolectricTestRunner.class)
public class BusinessJobsTest {

    @BeforeClass
    public static void freshDb() throws Exception {
        // Runs once before any test of the class, so changes a test makes to the data can still be
        // seen by the tests that run after it.
        TestApp.freshCityDb();
    }

    /** MainActivity with the 商圈 tab tapped. */
    private static MainActivity businessTab() throws Exception {
        // Starts the app and server before MainActivity is built; the returned server is not
        // needed here.
        TestApp.start();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TabLayout tabs = main.findViewById(R.id.tabLayout_main);
        ((View) tabs.getTabAt(1).getCustomView().getParent()).performClick();
        return main;
    }

    private static BaiduMap map(Fragment f) {
        // Only works after the fragment's view exists, that is, after setup() has run on its
        // activity.
        return ((MapView) f.getView().findViewById(R.id.bmapView)).getMap();
    }

    /** The texts of the shown rows of a list. */
    private static List<String> rows(View root, int listId) {
        RecyclerView list = root.findViewById(listId);
        List<String> out = new ArrayList<>();
        // A hidden list yields no rows, so once the marker card replaces the list, rows returns an
        // empty list.
        if (list.isShown()) {
            list.measure(0, 0);
            // Measuring and laying out with fixed bounds makes the RecyclerView create views for
            // its items; without this pass getChildCount can stay 0. Only rows that fit in the
            // 4000-pixel height get views.
            list.layout(0, 0, 1000, 4000);
            for (int i = 0; i < list.getChildCount(); i++) {
                // Joins a row's texts with single spaces; names splits on the first space, so a
                // name that contains a space would be cut short.
                out.add(String.join(" ", texts(list.getChildAt(i))));
            }
        }
        return out;
    }

    /** The shown texts below a view. */
    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        // Direct children of a RecyclerView are read even when isShown is false, so the row views
        // that rows laid out still count.
        if (view.isShown() || view.getParent() instanceof RecyclerView) {
            // Empty TextViews are skipped, so blank fields leave no empty entries in the list.
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                out.add(((TextView) view).getText().toString());
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    // Only VISIBLE children are walked, so GONE and INVISIBLE subtrees add
                    // nothing.
                    if (((ViewGroup) view).getChildAt(i).getVisibility() == View.VISIBLE) {
                        out.addAll(texts(((ViewGroup) view).getChildAt(i)));
                    }
                }
            }
        }
        return out;
    }

    private static List<String> markerNames(BaiduMap map) {
        List<String> out = new ArrayList<>();
        for (Marker m : map.getMarkers()) {
            // A marker with no extra info is the chosen-point marker and is listed as 选点. Every
            // other marker must carry a BusinessBean under "data", or the cast fails.
            out.add(m.getExtraInfo() == null ? "选点" : ((BusinessBean) m.getExtraInfo().getSerializable("data")).getName());
        }
        return out;
    }

    private static <T extends Fragment> T fragment(Activity activity, Class<T> cls) {
        // Returns the first fragment of the requested class; when none is found, the
        // AssertionError names the class.
        for (Fragment f : ((android.support.v4.app.FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return cls.cast(f);
            }
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }

    private static void tapRow(View root, int listId, String text) {
        RecyclerView list = root.findViewById(listId);
        // Called only for its layout side effect, so the row views exist before they are scanned.
        rows(root, listId);
        for (int i = 0; i < list.getChildCount(); i++) {
            // Matches the whole text of one TextView in the row, not a substring of the joined
            // row.
            if (texts(list.getChildAt(i)).contains(text)) {
                list.getChildAt(i).performClick();
                return;
            }
        }
        // On a miss, the message lists the rows that were seen.
        throw new AssertionError(text + " not in " + rows(root, listId));
    }

    private static Marker marker(BaiduMap map, String name) {
        for (Marker m : map.getMarkers()) {
            // Markers without extra info, such as 选点, are skipped, so a name can only match a
            // trading-area marker.
            if (m.getExtraInfo() != null && ((BusinessBean) m.getExtraInfo().getSerializable("data")).getName().equals(name)) {
                return m;
            }
        }
        throw new AssertionError(name + " not among " + markerNames(map));
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String at(LatLng point) {
        // Latitude comes first, so "30.259,120.164" means latitude 30.259 and longitude 120.164.
        return point.latitude + "," + point.longitude;
    }

    private static void idle(int seconds) {
        // Advances the main looper's clock and runs the tasks that fall due in that time; idle(0)
        // runs only what is already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private static List<String> names(List<String> rows) {
        List<String> out = new ArrayList<>();
        for (String row : rows) {
            // Keeps the first word, so "武林商圈 武林广场、杭州大厦一带 1.5km" becomes "武林商圈".
            out.add(row.split(" ")[0]);
        }
        return out;
    }

    /**
     * The expected order is nearest first from the default location.
     */
    private static final List<String> HANGZHOU = Arrays.asList("武林商圈", "黄龙商圈", "湖滨商圈");
    private static final List<String> GUIYANG = Arrays.asList("喷水池商圈", "花果园商圈");

    @Test
    public void tradingAreasNearTheUserOnTheListAndTheMap() throws Exception {
        MainActivity main = businessTab();
        BusinessDistrictFragment f = fragment(main, BusinessDistrictFragment.class);
        View root = f.getView();
        BaiduMap map = map(f);
        // the location stand-in's default point, 杭州 西湖区: the three areas nearby, nearest first
        TestApp.waitFor(() -> !rows(root, R.id.recycler_business).isEmpty());
        // Each row reads name, description, distance, and the rows run by distance upward: 1.5km,
        // 1.7km, 1.9km.
        assertEquals("[武林商圈 武林广场、杭州大厦一带 1.5km, 黄龙商圈 黄龙体育中心与浙大玉泉周边 1.7km, 湖滨商圈 西湖边的步行街与银泰百货 1.9km]",
                rows(root, R.id.recycler_business).toString());
        assertEquals("在浙江省人民政府附近", text(root, R.id.tv_address));
        assertEquals(HANGZHOU, markerNames(map));

        // a row centres the map on its area
        tapRow(root, R.id.recycler_business, "湖滨商圈");
        assertEquals("30.259,120.164", at(map.getMapStatus().target));
        // A delta of 0 demands a zoom of exactly 18.
        assertEquals(18f, map.getMapStatus().zoom, 0);

        // a marker shows its card, whose button opens the area
        map.performMarkerClick(marker(map, "黄龙商圈"));
        assertTrue(root.findViewById(R.id.layout_bottom_business).isShown());
        // The card takes the list's place, so the two are never shown together.
        assertTrue(!root.findViewById(R.id.recycler_business).isShown());
        // The name drawn over the marker is a view inside the MapView, so texts finds it there.
        assertTrue(texts(root.findViewById(R.id.bmapView)).contains("黄龙商圈"));
        View card = root.findViewById(R.id.layout_bottom_business);
        assertEquals(Arrays.asList("黄龙商圈", "黄龙体育中心与浙大玉泉周边", "1.7km"), Arrays.asList(text(card, R.id.tv_business_name),
                text(card, R.id.tv_business_desc), text(card, R.id.tv_business_distence)));
        root.findViewById(R.id.tv_go_business).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(BusinessInfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("黄龙商圈", ((BusinessBean) next.getSerializableExtra("data")).getName());
        // The "ll" extra puts longitude first, the reverse of at(); it is the default location
        // point, not the area's own point.
        assertEquals("120.1551,30.2741", next.getStringExtra("ll"));
        // so does the name over the marker, which stays where the area is
        LatLng spot = marker(map, "黄龙商圈").getPosition();
        TestApp.shown(root.findViewById(R.id.bmapView), "黄龙商圈").performClick();
        assertEquals("黄龙商圈", ((BusinessBean) shadowOf(main).getNextStartedActivity().getSerializableExtra("data")).getName());
        // Clicking the label must not move the marker, so its position is compared before and
        // after the click.
        assertEquals(at(spot), at(marker(map, "黄龙商圈").getPosition()));

        // a tap elsewhere on the map loads the areas near that point, marked as the chosen point
        map.performMapClick(new LatLng(26.58, 106.71));
        TestApp.waitFor(() -> names(rows(root, R.id.recycler_business)).equals(GUIYANG));
        // The chosen-point marker is added after the area markers.
        assertEquals(Arrays.asList("喷水池商圈", "花果园商圈", "选点"), markerNames(map));

        // the locate button recentres on the next fix and reloads
        root.findViewById(R.id.img_loc).performClick();
        // Moves the clock on a second before waiting for the list to return to the Hangzhou areas.
        idle(1);
        TestApp.waitFor(() -> names(rows(root, R.id.recycler_business)).equals(HANGZHOU));
        // The map is centred again on the default point, the same point as the "ll" extra but with
        // the order swapped.
        assertEquals("30.2741,120.1551", at(map.getMapStatus().target));

        // the city chosen in ChangeAddressActivity recentres and reloads
        root.findViewById(R.id.layout_choose_address).performClick();
        next = shadowOf(main).getNextStartedActivity();
        // The city screen is built from the intent MainActivity started; no result is handed back
        // by the test, yet the fragment reloads for the chosen city.
        Activity cities = Robolectric.buildActivity(com.dravinia.dabaishangjie.home.view.ChangeAddressActivity.class, next).setup().get();
        tapRow(cities.getWindow().getDecorView(), R.id.rv_city, "贵阳市");
        // Picking a city finishes the city screen.
        assertTrue(cities.isFinishing());
        TestApp.waitFor(() -> names(rows(root, R.id.recycler_business)).equals(GUIYANG));
        assertEquals("贵阳市", text(root, R.id.tv_address));
        assertEquals("26.5783,106.7135", at(map.getMapStatus().target));
    }

    @Test
    public void anEmptyReplyShowsItsMessageAndALaterReplyTheListAgain() throws Exception {
        MainActivity main = businessTab();
        BusinessDistrictFragment f = fragment(main, BusinessDistrictFragment.class);
        View root = f.getView();
        BaiduMap map = map(f);
        TestApp.waitFor(() -> !rows(root, R.id.recycler_business).isEmpty());
        // 北京: no trading area within reach
        map.performMapClick(new LatLng(39.915, 116.404));
        // getTextOfLatestToast only sees the most recent toast, so the test waits until that toast
        // is the empty-reply message.
        TestApp.waitFor(() -> "附近暂无商圈".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(rows(root, R.id.recycler_business).isEmpty());
        // The empty reply clears all markers, including the earlier ones, and leaves no
        // chosen-point marker.
        assertTrue(map.getMarkers().isEmpty());
        map.performMapClick(new LatLng(30.26, 120.16));
        TestApp.waitFor(() -> !rows(root, R.id.recycler_business).isEmpty());
        // Seen from 30.26,120.16, 湖滨商圈 is nearest, so the order differs from the one at the start.
        assertEquals(Arrays.asList("湖滨商圈", "武林商圈", "黄龙商圈"), names(rows(root, R.id.recycler_business)));
        assertEquals(Arrays.asList("湖滨商圈", "武林商圈", "黄龙商圈", "选点"), markerNames(map));
    }

    /** The sellers' list (the shown tab of BusinessInfoActivity). */
    private static View tab(Activity info) {
        ViewPager pager = info.findViewById(R.id.viewpager_business);
        // Returns the view of the current page's fragment; the test calls it again after switching
        // tabs instead of keeping an old view.
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView();
    }

    @Test
    public void sellersOfAnAreaByStoreType() throws Exception {
        MainActivity main = businessTab();
        BusinessDistrictFragment f = fragment(main, BusinessDistrictFragment.class);
        View root = f.getView();
        TestApp.waitFor(() -> !rows(root, R.id.recycler_business).isEmpty());
        map(f).performMarkerClick(marker(map(f), "湖滨商圈"));
        root.findViewById(R.id.tv_go_business).performClick();
        Activity info = Robolectric.buildActivity(BusinessInfoActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        TabLayout tabs = info.findViewById(R.id.tabLayout_business);
        // The store types arrive asynchronously, so the test waits until all four tabs exist.
        TestApp.waitFor(() -> tabs.getTabCount() == 4);
        assertEquals("湖滨商圈", text(info.getWindow().getDecorView(), R.id.tv_business_name));
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            titles.add(tabs.getTabAt(i).getText().toString());
        }
        assertEquals(Arrays.asList("餐饮美食", "超市零售", "饮品甜点", "生活服务"), titles);

        // 餐饮美食 of 湖滨商圈, nearest the area first, with its sub-types
        TestApp.waitFor(() -> rows(tab(info), R.id.rv_business_seller).size() == 2);
        View list = tab(info);
        assertEquals("[知味观(湖滨店) 2条评论 起送 20 | 配送 4 | 月售 326 0.2km, 外婆家(湖滨银泰店) 1条评论 起送 30 | 配送 5 | 月售 512 0.4km]",
                rows(list, R.id.rv_business_seller).toString());
        // The sub-type chips are read with the same rows helper as the sellers.
        assertEquals("[中餐, 小吃快餐, 火锅]", rows(list, R.id.recycler_item_type).toString());

        // a sub-type filters the list; refresh and load more keep it
        SmartRefreshLayout refresh = list.findViewById(R.id.refresh_seller);
        tapRow(list, R.id.recycler_item_type, "火锅");
        idle(1);
        // 火锅 has no sellers here; the refresh that follows keeps that filter, so the count stays
        // 0.
        assertEquals(0, rows(list, R.id.rv_business_seller).size());
        refresh.autoRefresh();
        idle(2);
        assertEquals(0, rows(list, R.id.rv_business_seller).size());
        tapRow(list, R.id.recycler_item_type, "中餐");
        TestApp.waitFor(() -> rows(list, R.id.rv_business_seller).size() == 2);
        refresh.autoLoadmore();
        idle(2);
        // Loading more keeps the 中餐 filter and adds no duplicates of the two sellers.
        assertEquals(Arrays.asList("知味观(湖滨店)", "外婆家(湖滨银泰店)"), names(rows(list, R.id.rv_business_seller)));

        // another type
        ((View) tabs.getTabAt(3).view).performClick();
        TestApp.waitFor(() -> names(rows(tab(info), R.id.rv_business_seller)).equals(Arrays.asList("花点时间(西湖店)")));

        // a seller opens its shop
        tapRow(tab(info), R.id.rv_business_seller, "花点时间(西湖店)");
        Intent next = shadowOf(info).getNextStartedActivity();
        assertEquals(SellerHomeActivity.class.getName(), next.getComponent().getClassName());
        // The id travels as a string, and "lntng" puts longitude first.
        assertEquals("6", next.getStringExtra("id"));
        assertEquals("120.1551,30.2741", next.getStringExtra("lntng"));
        // Opening a shop finishes BusinessInfoActivity.
        assertTrue(info.isFinishing());
    }

    /** The location stand-in's point, for the tests that stand in 贵阳 (the place search's city). */
    private static void locateAt(String lat, String lng) {
        // These properties set the location point the app reads; they must be set before chooseMap
        // starts the app.
        System.setProperty("dabai.location.lat", lat);
        System.setProperty("dabai.location.lng", lng);
    }

    @After
    public void defaultLocation() {
        // Cleared after every test so the next test sees the default point again.
        System.clearProperty("dabai.location.lat");
        System.clearProperty("dabai.location.lng");
    }

    /**
     * Holds the intent that ChooseMapActivity was started with; returnResult passes it back as the
     * request. Each chooseMap call overwrites it.
     */
    private static Intent forResult;
    /**
     * Kept so that a test can read the data the server saved.
     */
    private static StubServer server;

    /**
     * 个人中心 → 地址管理 → 新增 → the location field, or 个人中心 → 申请开店 → the shop position field:
     * ChooseMapActivity for the result. Returns the caller and ChooseMapActivity.
     */
    private static Activity[] chooseMap(boolean forShop) throws Exception {
        // Unlike businessTab, keeps the server that TestApp.start returns.
        server = TestApp.start();
        // The login must happen before MainActivity is built.
        TestApp.loggedIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TabLayout tabs = main.findViewById(R.id.tabLayout_main);
        ((View) tabs.getTabAt(3).getCustomView().getParent()).performClick();
        View my = fragment(main, MyFragment.class).getView();
        Activity caller;
        if (forShop) {
            my.findViewById(R.id.layout_apply_store).performClick();
            caller = Robolectric.buildActivity(com.dravinia.dabaishangjie.user.ApplyShopActivity.class,
                    shadowOf(main).getNextStartedActivity()).setup().get();
            caller.findViewById(R.id.tv_store_postion).performClick();
        } else {
            my.findViewById(R.id.tv_address).performClick();
            Activity manager = Robolectric.buildActivity(com.dravinia.dabaishangjie.shop.view.AddressManagerActivity.class,
                    shadowOf(main).getNextStartedActivity()).setup().get();
            manager.findViewById(R.id.tv_title_right).performClick();
            caller = Robolectric.buildActivity(com.dravinia.dabaishangjie.shop.view.NewAddressActivity.class,
                    shadowOf(manager).getNextStartedActivity()).setup().get();
            caller.findViewById(R.id.tv_location_address).performClick();
        }
        // The caller started ChooseMapActivity for a result, and that same intent is used to build
        // it.
        forResult = shadowOf(caller).getNextStartedActivityForResult().intent;
        Activity choose = Robolectric.buildActivity(ChooseMapActivity.class, forResult).setup().get();
        return new Activity[]{caller, choose};
    }

    /** Hands the result of the finished ChooseMapActivity to its caller. */
    private static void returnResult(Activity caller, Activity choose) {
        assertTrue(choose.isFinishing());
        ShadowActivity chooser = shadowOf(choose);
        // receiveResult matches the request intent to its request code and delivers the chooser's
        // result code and data to the caller.
        shadowOf(caller).receiveResult(forResult, chooser.getResultCode(), chooser.getResultIntent());
    }

    @Test
    public void pickAPlaceNearTheMapCentreOrBySearch() throws Exception {
        // Sets a point in 贵阳 before the app starts, so the nearby list and the city name are for
        // 贵阳.
        locateAt("26.5850", "106.7160");
        Activity[] screens = chooseMap(false);
        Activity address = screens[0];
        Activity choose = screens[1];
        View root = choose.getWindow().getDecorView();
        TestApp.waitFor(() -> !rows(root, R.id.lv_location_nearby).isEmpty());
        assertEquals("贵阳市", text(root, R.id.tv_city_name));
        assertEquals("[喷水池 贵阳市云岩区中华北路, 筑城广场 贵阳市南明区中华南路, 甲秀楼 贵阳市南明区翠微巷8号]",
                rows(root, R.id.lv_location_nearby).toString());

        // search by keyword, ten places a page
        root.findViewById(R.id.layout_search_loc).performClick();
        // Runs the pending fragment transaction so that PoiSearchFragment can be found.
        idle(0);
        View search = fragment(choose, PoiSearchFragment.class).getView();
        ((EditText) search.findViewById(R.id.et_search_content)).setText("贵阳");
        search.findViewById(R.id.tv_search_info).performClick();
        TestApp.waitFor(() -> rows(search, R.id.rv_poi_search).size() == 10);
        ((SmartRefreshLayout) search.findViewById(R.id.sr_address)).autoLoadmore();
        // The first page holds ten results, and loading more brings the total to twelve.
        TestApp.waitFor(() -> rows(search, R.id.rv_poi_search).size() == 12);
        tapRow(search, R.id.rv_poi_search, "甲秀楼");

        // the caller shows the place and keeps its point
        returnResult(address, choose);
        // The caller shows only the place's name.
        assertEquals("甲秀楼", text(address.getWindow().getDecorView(), R.id.tv_location_address));
        ((EditText) address.findViewById(R.id.et_name)).setText("张三");
        ((EditText) address.findViewById(R.id.et_contact)).setText("13800138000");
        ((EditText) address.findViewById(R.id.et_door_number)).setText("3单元501");
        address.findViewById(R.id.tv_title_right).performClick();
        TestApp.waitFor(address::isFinishing);
        // Reads user "1"'s addresses from the server state; the last entry is the one just added.
        JsonArray saved = server.state.user("1").getAsJsonArray("addresses");
        JsonObject added = saved.get(saved.size() - 1).getAsJsonObject();
        // jwd is longitude then latitude, and it is the picked place's point, not the map
        // centre's.
        assertEquals("甲秀楼 3单元501 106.7196,26.5758", added.get("area").getAsString() + " "
                + added.get("detailaddress").getAsString() + " " + added.get("jwd").getAsString());
    }

    @Test
    public void aPointWithoutPlacesShowsAnEmptyListAndSearchesCheckTheirKeyword() throws Exception {
        locateAt("26.5850", "106.7160");
        Activity[] screens = chooseMap(true);
        Activity choose = screens[1];
        View root = choose.getWindow().getDecorView();
        TestApp.waitFor(() -> !rows(root, R.id.lv_location_nearby).isEmpty());
        BaiduMap map = ((MapView) root.findViewById(R.id.mapview_location)).getMap();
        // 贵阳 outskirts: no place within 2 km
        map.performMapDrag(new LatLng(26.50, 106.60));
        // Runs the reverse geocoding reply.
        idle(0);
        assertTrue(rows(root, R.id.lv_location_nearby).isEmpty());
        // The city name is kept even when no places are found nearby.
        assertEquals("贵阳市", text(root, R.id.tv_city_name));
        // far from every known place: the geocoder finds nothing
        map.performMapDrag(new LatLng(39.915, 116.404));
        idle(0);
        // The map is dragged to 北京, far from every known place, so the lookup fails.
        assertEquals("获取失败", ShadowToast.getTextOfLatestToast());

        root.findViewById(R.id.layout_search_loc).performClick();
        idle(0);
        View search = fragment(choose, PoiSearchFragment.class).getView();
        search.findViewById(R.id.tv_search_info).performClick();
        // An empty keyword is rejected with a toast.
        assertEquals("搜索的地址不能为空", ShadowToast.getTextOfLatestToast());
        // Runs the pending tasks before the keyword search.
        idle(0);
        ((EditText) search.findViewById(R.id.et_search_content)).setText("天安门");
        search.findViewById(R.id.tv_search_info).performClick();
        idle(0);
        assertEquals("检索失败,请重新输入", ShadowToast.getTextOfLatestToast());
        // A failed search leaves the list empty.
        assertTrue(rows(search, R.id.rv_poi_search).isEmpty());

        // back on the map, a place near the centre goes to the shop application as its point
        choose.onBackPressed();
        map.performMapDrag(new LatLng(26.5850, 106.7160));
        idle(0);
        tapRow(root, R.id.lv_location_nearby, "筑城广场");
        returnResult(screens[0], choose);
        // The shop field labels latitude as x and longitude as y, on two lines, using the place's
        // point.
        assertEquals("x:26.577\ny:106.7153", text(screens[0].getWindow().getDecorView(), R.id.tv_store_postion));
    }
}
