package com.dravinia.dabaishangjie;

import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The start: MyApp, then MainActivity with the four tabs, the home tab's data and the update check
 * answered by the server.
 * Run alone it prints what the screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @BeforeClass
    public static void freshDb() throws Exception {
        TestApp.freshCityDb();
    }

    @Test
    public void startShowsTheTabsAndTheHomeData() throws Exception {
        TestApp.start();
        final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestApp.waitFor(() -> TestApp.texts(activity).contains("鲜肉小笼包"));
        // the update check at the start answers from the stand-in server
        TestApp.waitFor(() -> ShadowToast.showedToast("您的版本已经是最新的了"));
        List<String> texts = TestApp.texts(activity);
        for (String text : texts) {
            System.out.println(text);
        }
        for (String expected : new String[]{"首页", "商圈", "购物车", "个人中心", "西湖区", "美食外卖", "系统公告"}) {
            assertTrue(expected + " in " + texts, texts.contains(expected));
        }
    }
}
