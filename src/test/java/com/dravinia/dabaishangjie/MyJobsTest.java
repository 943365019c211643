/*
 * Exercises the 个人中心 tab of MainActivity under Robolectric: orders and their buttons, group
 * orders, wallet and withdrawal, collections, friends, recommend code, shop application, feedback,
 * the login guard on the menu, and refused inputs. On its first call in a test, menu() starts the
 * server, logs in, resets the city database, opens MainActivity on tab 3 and keeps the MyFragment
 * view in my. Each later call taps one entry and returns the Intent it started, and open() turns
 * that Intent into the target screen. Tests change records in server.state between steps and read
 * them back to check what the screens sent. The helpers walk the view tree to find rows, texts and
 * buttons, and run the main looper with idle() around each tap.
 */
package com.dravinia.dabaishangjie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static com.dravinia.dabaishangjie.TestApp.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.dravinia.dabaishangjie.shop.view.AddressManagerActivity;
import com.dravinia.dabaishangjie.shop.view.SellerHomeActivity;
import com.dravinia.dabaishangjie.user.ApplyShopActivity;
import com.dravinia.dabaishangjie.user.LoginActivity;
import com.dravinia.dabaishangjie.user.view.CansellOrderActivity;
import com.dravinia.dabaishangjie.user.view.ChargeBackActivity;
import com.dravinia.dabaishangjie.user.view.CommentSubmitActivity;
import com.dravinia.dabaishangjie.user.view.GroupOrderActivity;
import com.dravinia.dabaishangjie.user.view.MyCollectActivity;
import com.dravinia.dabaishangjie.user.view.MyFriendActivity;
import com.dravinia.dabaishangjie.user.view.MyOrderActivity;
import com.dravinia.dabaishangjie.user.view.MyOrderDetailActivity;
import com.dravinia.dabaishangjie.user.view.MyRecommentCodeActivity;
import com.dravinia.dabaishangjie.user.view.MyWalletActivity;
import com.dravinia.dabaishangjie.user.view.PersonInfoActivity;
import com.dravinia.dabaishangjie.user.view.SettingActivity;
import com.dravinia.dabaishangjie.user.view.SuggestBackActivity;
import com.dravinia.dabaishangjie.user.view.WithdrawalActivity;
import com.dravinia.dabaishangjie.util.SPUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import cn.xingkong.xkzing.CaptureActivity;
import stubserver.StubServer;

/** The jobs of the My tab (个人中心): orders, group orders, wallet, collections, friends, codes, shop application, feedback. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class MyJobsTest {

    /**
     * Set by the first menu() call. It stays null in tests that never call menu(), such as
     * walletRefusesUnderTenAndShowsAnEmptyHistoryQuietly.
     */
    private StubServer server;
    /**
     * Null until menu() first runs; this doubles as the flag for the one-time setup, and JUnit
     * resets it with each new test instance.
     */
    private MainActivity main;
    /**
     * Root view of MyFragment. Menu taps and the logged-out prompts are made on it.
     */
    private View my;

    /**
     * Runs once for the class; menu() resets the database again before its first screen loads.
     */
    @BeforeClass
    public static void freshDb() throws Exception {
        TestApp.freshCityDb();
    }

    @Test
    public void ordersListByTabAndShowDetail() throws Exception {
        MyOrderActivity orders = open(menu(R.id.tv_all_order), MyOrderActivity.class);
        waitFor(() -> shows(orders, "外婆家(湖滨银泰店)") && shows(orders, "知味观(湖滨店)"));
        assertTrue(shows(orders, "已发货") && shows(orders, "待接单") && shows(orders, "已评价"));
        TabLayout tabs = orders.findViewById(R.id.tabLayout_order);
        // Tab 3 drops 外婆家(湖滨银泰店) but keeps 知味观(湖滨店), and it adds 一点点(武林广场店).
        tabs.getTabAt(3).select();
        waitFor(() -> shows(orders, "一点点(武林广场店)") && !shows(orders, "外婆家(湖滨银泰店)"));
        assertTrue(shows(orders, "知味观(湖滨店)"));
        // a swipe to the left moves on from the tapped tab to 售后, which has no order yet
        orders.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 300, 100, 0));
        orders.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 100, 100, 0));
        idle();
        assertEquals(4, tabs.getSelectedTabPosition());
        assertTrue(!shows(orders, "知味观(湖滨店)"));
        tabs.getTabAt(0).select();
        tapRow(orders, "百果园(黄龙店)", "联系骑手");
        // The dial Intent is started through the application, so it is read from the application's
        // shadow and not from the activity's.
        assertEquals("tel:13905719999", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
        tapRow(orders, "知味观(湖滨店)", "进入店铺");
        Intent store = next(orders);
        assertEquals(SellerHomeActivity.class.getName(), store.getComponent().getClassName());
        assertEquals("1", store.getStringExtra("id"));
        row(orders, "知味观(湖滨店)").performClick();
        MyOrderDetailActivity detail = open(next(orders), MyOrderDetailActivity.class);
        List<String> texts = TestApp.texts(detail);
        // Each of these must match one shown text exactly, including the padded name-and-phone
        // line; the message lists all texts if one is missing.
        for (String s : new String[]{"已评价", "D20261101001", "鲜肉小笼包", "猫耳朵", "￥65.00", "￥4.00", "￥3.0", "赵骑手", "张三   13800138000"}) {
            assertTrue(s + " in " + texts, texts.contains(s));
        }
        row(orders, "老百姓大药房(黄龙店)").performClick();
        // The self-pickup order's detail shows the pickup number line.
        assertTrue(shows(open(next(orders), MyOrderDetailActivity.class), "自取号码：13800138000"));
        // the short page stopped paging; with four more orders a pull down fills page 1 and a pull up brings page 2
        for (int i = 16; i < 20; i++) {
            JsonObject copy = order("2").deepCopy();
            copy.addProperty("id", String.valueOf(i));
            server.state.array("orders").add(copy);
        }
        // The row's parent is the RecyclerView; the touches go to that view's own parent, which
        // handles the pulls.
        View list = (View) row(orders, "知味观(湖滨店)").getParent().getParent();
        drag(list, 100, 600);
        waitFor(() -> shows(orders, "百果园(黄龙店)") && !shows(orders, "知味观(湖滨店)"));
        drag(list, 600, 100);
        waitFor(() -> shows(orders, "知味观(湖滨店)"));
    }

    @Test
    public void ordersListShowsClosedOrdersAndOrdersWithoutGoodsOrPictures() throws Exception {
        ActivityController<MyOrderActivity> c = Robolectric.buildActivity(MyOrderActivity.class, menu(R.id.tv_all_order)).setup();
        MyOrderActivity orders = c.get();
        waitFor(() -> rowShows(orders, "外婆家(湖滨银泰店)", "去催单"));
        // the shop closes one order, another comes without its goods, a third one's goods have no picture
        order("11").addProperty("status", "9");
        order("2").remove("goodslist");
        JsonArray goods = order("1").getAsJsonArray("goodslist");
        for (int i = 0; i < goods.size(); i++) {
            // Each goods entry gets an empty images array, so the row and the detail page must
            // cope with a picture list that is empty.
            goods.get(i).getAsJsonObject().add("images", new JsonArray());
        }
        c.pause().stop().restart().start().resume();
        waitFor(() -> rowShows(orders, "外婆家(湖滨银泰店)", "已关闭") && rowShows(orders, "百果园(黄龙店)", "已发货"));
        assertTrue(!row(orders, "外婆家(湖滨银泰店)").findViewById(R.id.tv_btn_1).isShown());
        String total = ((TextView) row(orders, "百果园(黄龙店)").findViewById(R.id.tv_total_count_price)).getText().toString();
        assertTrue(total, total.startsWith("共计0件商品"));
        row(orders, "知味观(湖滨店)").performClick();
        assertTrue(shows(open(next(orders), MyOrderDetailActivity.class), "猫耳朵"));
        row(orders, "百果园(黄龙店)").performClick();
        assertTrue(shows(open(next(orders), MyOrderDetailActivity.class), "百果园(黄龙店)"));
    }

    @Test
    public void orderButtonsChangeTheOrderOnTheServer() throws Exception {
        ActivityController<MyOrderActivity> c = Robolectric.buildActivity(MyOrderActivity.class, menu(R.id.tv_all_order)).setup();
        MyOrderActivity orders = c.get();
        waitFor(() -> shows(orders, "百果园(黄龙店)"));
        tapRow(orders, "百果园(黄龙店)", "确定收货");
        waitFor(() -> "确认收货成功".equals(toast()) && rowShows(orders, "百果园(黄龙店)", "待评价"));
        assertEquals("7", s(order("2"), "status"));
        tapRow(orders, "外婆家(湖滨银泰店)", "去催单");
        waitFor(() -> "已催单、商家会尽快为您处理！".equals(toast()));

        tapRow(orders, "外婆家(湖滨银泰店)", "取消订单");
        CansellOrderActivity cancel = open(next(orders), CansellOrderActivity.class);
        ((RecyclerView) cancel.findViewById(R.id.rv_cansell_order)).getChildAt(2).performClick();
        idle();
        tapView(cancel, R.id.btn_submit_cansell);
        waitFor(cancel::isFinishing);
        assertEquals("10", s(order("11"), "status"));
        assertEquals("临时有事,不想要了", s(order("11"), "refund_reason"));

        tapRow(orders, "联华超市(武林店)", "申请退货");
        ChargeBackActivity back = open(next(orders), ChargeBackActivity.class);
        // The number is built in two parts only for reading; the refund screen must show order
        // 12's full number.
        assertTrue(shows(back, "D2026121600" + "12"));
        type(back, R.id.et_charge_back_reason, "水瓶破了");
        tapView(back, R.id.btn_submit_charge_back);
        waitFor(back::isFinishing);
        assertEquals("水瓶破了", s(order("12"), "refund_reason"));

        tapRow(orders, "一点点(武林广场店)", "去评价");
        CommentSubmitActivity comment = open(next(orders), CommentSubmitActivity.class);
        assertTrue(shows(comment, "赵骑手"));
        type(comment, R.id.et_comment_content, "奶茶很好喝");
        ((RatingBar) comment.findViewById(R.id.start_shop)).setRating(4);
        tapView(comment, R.id.btn_submit_comment);
        waitFor(comment::isFinishing);
        assertEquals("8", s(order("13"), "status"));
        JsonArray comments = server.state.find("sellers", "id", "5").getAsJsonArray("comments");
        // The new comment is the last one in the seller's comments array.
        JsonObject mine = comments.get(comments.size() - 1).getAsJsonObject();
        assertEquals("奶茶很好喝 4.0", s(mine, "describe") + " " + s(mine, "commend_score"));

        // back on the list, it shows the new states
        c.pause().stop().restart().start().resume();
        waitFor(() -> rowShows(orders, "外婆家(湖滨银泰店)", "退款中")
                && rowShows(orders, "联华超市(武林店)", "退款中") && rowShows(orders, "一点点(武林广场店)", "已评价"));
    }

    @Test
    public void groupOrdersListOpenAndCancel() throws Exception {
        GroupOrderActivity group = open(menu(R.id.layout_group_buy), GroupOrderActivity.class);
        waitFor(() -> shows(group, "花点时间(西湖店)"));
        assertTrue(shows(group, "待使用") && !shows(group, "外婆家(湖滨银泰店)"));
        row(group, "花点时间(西湖店)").performClick();
        MyOrderDetailActivity detail = open(next(group), MyOrderDetailActivity.class);
        assertTrue(shows(detail, "20261216"));
        // A group order's detail shows its use code as an image on top of the code text.
        assertNotNull(((ImageView) detail.findViewById(R.id.img_code)).getDrawable());
        tapRow(group, "花点时间(西湖店)", "取消订单");
        CansellOrderActivity cancel = open(next(group), CansellOrderActivity.class);
        ((RecyclerView) cancel.findViewById(R.id.rv_cansell_order)).getChildAt(3).performClick();
        idle();
        EditText other = (EditText) ((RecyclerView) cancel.findViewById(R.id.rv_cansell_order)).getChildAt(3).findViewById(R.id.et_also_reason);
        other.setText("不想拼了");
        tapView(cancel, R.id.btn_submit_cansell);
        waitFor(cancel::isFinishing);
        assertEquals("10", s(order("14"), "status"));
        assertEquals("不想拼了", s(order("14"), "refund_reason"));
    }

    @Test
    public void groupOrdersShowOtherStatesAndGoodsWithoutPictures() throws Exception {
        // Called with 0 to set up the tab without tapping, so order 14's goods lose their pictures
        // before the group list first loads.
        menu(0);
        order("14").getAsJsonArray("goodslist").get(0).getAsJsonObject().add("images", new JsonArray());
        GroupOrderActivity group = open(menu(R.id.layout_group_buy), GroupOrderActivity.class);
        waitFor(() -> rowShows(group, "花点时间(西湖店)", "待使用"));
        // Changed after the list has shown 待使用. Only the refresh below can make the row show
        // 查看使用码.
        order("14").addProperty("status", "10"); // cancelled meanwhile: the refund is pending
        com.scwang.smartrefresh.layout.SmartRefreshLayout refresh = group.findViewById(R.id.sf_group);
        refresh.autoRefresh();
        // The test waits for the refresh to end as well, so the row is checked after the reload
        // and not before it.
        waitFor(() -> !refresh.isRefreshing() && rowShows(group, "花点时间(西湖店)", "查看使用码"));
        assertTrue(!rowShows(group, "花点时间(西湖店)", "待使用"));
    }

    @Test
    public void walletShowsBonusScoreHistoryAndWithdraws() throws Exception {
        MyWalletActivity wallet = open(menu(R.id.layout_my_score), MyWalletActivity.class);
        waitFor(() -> shows(wallet, "50.00") && shows(wallet, "邀请好友奖励"));
        // 58 is the seeded score and 50.00 is the seeded balance of user 1.
        assertTrue(shows(wallet, "58"));
        // Switches the history from balance entries to score entries, so the invite reward
        // disappears.
        tapView(wallet, R.id.tv_get_score);
        waitFor(() -> shows(wallet, "订单获得积分") && !shows(wallet, "邀请好友奖励"));
        tapView(wallet, R.id.tv_get_money);
        WithdrawalActivity withdraw = open(next(wallet), WithdrawalActivity.class);
        assertTrue(shows(withdraw, "支付宝") && shows(withdraw, "微信") && shows(withdraw, "支付宝账号"));
        tapView(withdraw, R.id.tv_ti_xian_shuo_min);
        Intent agreement = next(withdraw);
        assertEquals(AgreementActivity.class.getName(), agreement.getComponent().getClassName());
        // The withdrawal notes open AgreementActivity with the agreement id "7".
        assertEquals("7", agreement.getStringExtra("agreement"));
        idle();
        type(withdraw, R.id.et_account, "zhang@example.com");
        type(withdraw, R.id.et_contact_name, "张三");
        type(withdraw, R.id.et_contact_phone, "13800138000");
        // A lone "." is refused at once with a toast, before any request is made; the assertion
        // that follows does not wait.
        type(withdraw, R.id.et_can_money, ".");
        tapView(withdraw, R.id.btn_submit);
        assertEquals("请输入提现金额", toast());
        type(withdraw, R.id.et_can_money, "45");
        tapView(withdraw, R.id.btn_submit);
        waitFor(() -> "申请成功、请耐心等待审核！".equals(toast()));
        // 45 taken from a balance of 50.00 leaves 5.00. The withdrawal is stored with the amount
        // formatted to two decimals and with type 1.
        assertEquals("5.00", s(server.state.user("1"), "bonus"));
        JsonObject stored = stored("withdrawals");
        assertEquals("45.00", s(stored, "money"));
        assertEquals("1", s(stored, "type"));
        assertEquals("zhang@example.com", s(stored, "account"));
    }

    @Test
    public void collectionsListStoresAndGoodsAndOpenTheStore() throws Exception {
        MyCollectActivity collect = open(menu(R.id.layout_my_collect), MyCollectActivity.class);
        waitFor(() -> shows(collect, "新白鹿餐厅(浙大店)"));
        row(collect, "新白鹿餐厅(浙大店)").performClick();
        Intent store = next(collect);
        assertEquals(SellerHomeActivity.class.getName(), store.getComponent().getClassName());
        assertEquals("8", store.getStringExtra("id"));
        ((TabLayout) collect.findViewById(R.id.tab_collect)).getTabAt(1).select();
        ViewPager pager = collect.findViewById(R.id.vp_collect);
        waitFor(() -> page(pager).contains("红玫瑰11枝") && !page(pager).contains("新白鹿餐厅(浙大店)"));
        idle();
        row(collect, "红玫瑰11枝").performClick();
        // The collected goods row opens with id 6.
        assertEquals("6", next(collect).getStringExtra("id"));
    }

    @Test
    public void friendsListDirectAndIndirect() throws Exception {
        MyFriendActivity friends = open(menu(R.id.tv_my_frendly), MyFriendActivity.class);
        ViewPager pager = friends.findViewById(R.id.vp_friend);
        waitFor(() -> page(pager).contains("小杭"));
        // The direct tab shows masked phone numbers and no indirect friends.
        assertTrue(page(pager).contains("138****8001") && !page(pager).contains("西湖游客"));
        ((TabLayout) friends.findViewById(R.id.tabLayout_friend)).getTabAt(1).select();
        waitFor(() -> page(pager).contains("西湖游客") && !page(pager).contains("小杭"));
        // left before its short pages arrive, the screen takes them quietly
        List<Throwable> crashes = TestApp.crashes();
        Robolectric.buildActivity(MyFriendActivity.class, friends.getIntent()).setup().pause().stop().destroy();
        ViewPager again = open(friends.getIntent(), MyFriendActivity.class).findViewById(R.id.vp_friend);
        waitFor(() -> page(again).contains("小杭"));
        assertEquals("[]", crashes.toString());
    }

    @Test
    public void recommendCodeShowsCodeAndQr() throws Exception {
        menu(0);
        // The test waits until the tab has loaded the user, so the code screen opened next shows
        // uu100001 without waiting.
        waitFor(() -> texts(my).contains("大百用户"));
        MyRecommentCodeActivity code = open(menu(R.id.layout_my_recommted), MyRecommentCodeActivity.class);
        assertTrue(shows(code, "uu100001"));
        ImageView qr = code.findViewById(R.id.img_code);
        waitFor(() -> qr.getDrawable() != null);
    }

    @Test
    public void applyForAShop() throws Exception {
        ApplyShopActivity apply = open(menu(R.id.layout_apply_store), ApplyShopActivity.class);
        type(apply, R.id.et_phone, "13900001111");
        tapView(apply, R.id.btn_getCode);
        // The server keeps each code it sends in codes, keyed by phone, so the test can type back
        // the real one.
        waitFor(() -> server.state.codes.containsKey("13900001111"));
        type(apply, R.id.et_code, server.state.codes.get("13900001111"));
        type(apply, R.id.et_store_name, "西湖小面馆");
        tapView(apply, R.id.layout_choose_type);
        // Wheel index 1 of the first picker selects 连锁店, which is stored as type "2".
        pick(1);
        // The store types arrive asynchronously and the class picker needs them, so the test polls
        // the private list by reflection.
        waitFor(() -> storeTypesLoaded(apply));
        tapView(apply, R.id.layout_type_store);
        pick(0);
        // Index 0 on the class picker gives 餐饮美食-->中餐, which is stored as shop_class_id "11".
        assertTrue(shows(apply, "连锁店") && shows(apply, "餐饮美食-->中餐"));
        type(apply, R.id.et_contact, "王五");
        type(apply, R.id.et_contact_phone, "13900002222");
        type(apply, R.id.et_store_detail_address, "文三路1号");
        tapView(apply, R.id.img_get_xzing);
        Intent scan = next(apply);
        assertEquals(CaptureActivity.class.getName(), scan.getComponent().getClassName());
        // A scanned code comes back in the "result" extra and is placed in the recommend code
        // field.
        shadowOf(apply).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("result", "uu100002"));
        assertEquals("uu100002", ((EditText) apply.findViewById(R.id.et_recomment_code)).getText().toString());
        tapView(apply, R.id.layout_address_store);
        pick(0);
        String area = ((TextView) apply.findViewById(R.id.tv_store_address)).getText().toString();
        assertTrue(area, area.length() > 0);
        tapView(apply, R.id.tv_store_postion);
        Intent mapIntent = next(apply);
        ChooseMapActivity map = open(mapIntent, ChooseMapActivity.class);
        RecyclerView places = map.findViewById(R.id.lv_location_nearby);
        waitFor(() -> places.getChildCount() > 0);
        places.getChildAt(0).performClick();
        shadowOf(apply).receiveResult(mapIntent, Activity.RESULT_OK, shadowOf(map).getResultIntent());
        // The chosen place comes back through the map screen's result Intent, and the position
        // text starts with "x:".
        assertTrue(shows(apply, "店铺位置") && ((TextView) apply.findViewById(R.id.tv_store_postion)).getText().toString().startsWith("x:"));

        tapView(apply, R.id.btn_submit_apply);
        // Submitting with all fields filled but no images is refused first for the logo.
        waitFor(() -> "logo不能为空".equals(toast()));
        int[] images = {R.id.img_store_logo, R.id.img_store_environment, R.id.img_store_certificate, R.id.img_card_right, R.id.img_card_back, R.id.img_also};
        // Each image view's drawable is remembered so the wait below can see it replaced.
        for (int id : images) { // the first from the camera, the others from the gallery
            ImageView view = apply.findViewById(id);
            Drawable before = view.getDrawable();
            tapView(apply, id);
            shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(id == images[0] ? 0 : 1);
            Intent asked = next(apply);
            if (id == images[0]) {
                assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, asked.getAction());
                Uri out = asked.getParcelableExtra(MediaStore.EXTRA_OUTPUT); // the camera writes the file the Uri names
                // The camera is asked to write to the Uri in EXTRA_OUTPUT, so the test writes a
                // JPEG under the same last path segment in the external Pictures directory and
                // returns a result with no data.
                picture(new FileOutputStream(new File(apply.getExternalFilesDir("Pictures"), out.getLastPathSegment())));
                shadowOf(apply).receiveResult(asked, Activity.RESULT_OK, null);
            } else {
                assertEquals(Intent.ACTION_PICK, asked.getAction());
                shadowOf(apply).receiveResult(asked, Activity.RESULT_OK, picture());
            }
            waitFor(() -> view.getDrawable() != before);
        }
        // The wrong code must both show 验证码错误 and leave the loading dialog closed, so the form can
        // be sent again.
        type(apply, R.id.et_code, "x" + server.state.codes.get("13900001111")); // refused: the loading dialog closes
        tapView(apply, R.id.btn_submit_apply);
        waitFor(() -> "验证码错误".equals(toast()) && !ShadowDialog.getLatestDialog().isShowing());
        type(apply, R.id.et_code, server.state.codes.get("13900001111"));
        tapView(apply, R.id.btn_submit_apply);
        waitFor(apply::isFinishing);
        assertEquals("申请成功、请等待客服人员与您联系！", toast());
        JsonObject stored = stored("applications");
        assertEquals("西湖小面馆", s(stored, "shop_name"));
        assertEquals("2", s(stored, "type"));
        assertEquals("11", s(stored, "shop_class_id"));
        assertEquals("uu100002", s(stored, "recommend_code"));
        // The stored detail address is the picked area followed directly by the typed street.
        assertEquals(area + "文三路1号", s(stored, "detail_address"));
        // Images are uploaded and stored as paths, here under uploads/.
        assertTrue(s(stored, "card_negative").contains("uploads/"));
    }

    @Test
    public void feedbackIsStored() throws Exception {
        SuggestBackActivity suggest = open(menu(R.id.tv_suggest), SuggestBackActivity.class);
        assertTrue(shows(suggest, "13800138000"));
        type(suggest, R.id.et_suggest_content, "希望增加夜宵店铺");
        GridView photos = suggest.findViewById(R.id.gv_photo);
        // Cell 0 of the photo grid opens the source dialog, and item 1 picks from the gallery.
        photos.performItemClick(photos.getChildAt(0), 0, 0);
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(1);
        shadowOf(suggest).receiveResult(next(suggest), Activity.RESULT_OK, picture());
        // The test waits until the grid holds two cells, which shows the picked photo was added.
        waitFor(() -> photos.getCount() == 2);
        tapView(suggest, R.id.btn_submit_suggest);
        waitFor(suggest::isFinishing);
        JsonObject stored = stored("feedbacks");
        assertEquals("希望增加夜宵店铺", s(stored, "content"));
        assertEquals("13800138000", s(stored, "phone"));
        // The feedback's images hold uploaded paths under uploads/.
        assertTrue(s(stored, "images").contains("uploads/"));
    }

    // ---- rules and error paths ----

    @Test
    public void menuOpensEachScreenOrTheLoginPrompt() throws Exception {
        // ids and screens are parallel arrays: entry i must open screens[i]. The three order
        // entries all open MyOrderActivity.
        int[] ids = {R.id.tv_all_order, R.id.layout_order_1, R.id.layout_order_5, R.id.layout_group_buy, R.id.layout_my_score, R.id.layout_my_collect,
                R.id.tv_my_frendly, R.id.layout_apply_store, R.id.tv_suggest, R.id.layout_setting, R.id.img_edit, R.id.tv_address};
        Class<?>[] screens = {MyOrderActivity.class, MyOrderActivity.class, MyOrderActivity.class, GroupOrderActivity.class, MyWalletActivity.class,
                MyCollectActivity.class, MyFriendActivity.class, ApplyShopActivity.class, SuggestBackActivity.class, SettingActivity.class,
                PersonInfoActivity.class, AddressManagerActivity.class};
        for (int i = 0; i < ids.length; i++) {
            assertEquals(screens[i].getName(), menu(ids[i]).getComponent().getClassName());
        }
        // Clearing preferences logs out. From then on every entry must show a new dialog whose
        // positive button starts LoginActivity from MainActivity.
        SPUtils.getInstance().clear();
        for (int id : ids) {
            Dialog before = ShadowDialog.getLatestDialog();
            tapView(my, id);
            Dialog prompt = ShadowDialog.getLatestDialog();
            // Compared by identity with the dialog that was last before the tap, so a prompt
            // already showing would not count.
            assertTrue(prompt != before && prompt.isShowing());
            ((AlertDialog) prompt).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            idle();
            assertEquals(LoginActivity.class.getName(), next(main).getComponent().getClassName());
        }
    }

    @Test
    public void walletRefusesUnderTenAndShowsAnEmptyHistoryQuietly() throws Exception {
        TestApp.start();
        TestApp.loggedIn();
        // Overrides the id that loggedIn() stored, so the wallet loads user 2.
        SPUtils.getInstance().put("id", "2"); // 13800138001: no bonus, no history
        MyWalletActivity wallet = Robolectric.buildActivity(MyWalletActivity.class).setup().get();
        waitFor(() -> shows(wallet, "0.00"));
        idle();
        assertEquals(View.VISIBLE, wallet.findViewById(R.id.img_no_data).getVisibility());
        assertEquals(null, toast());
        tapView(wallet, R.id.tv_get_money);
        waitFor(() -> "余额不足,提现金额不能小于10元".equals(toast()));
        assertEquals(null, shadowOf(wallet).getNextStartedActivity());
    }

    @Test
    public void refusedInputsShowTheirMessages() throws Exception {
        SuggestBackActivity suggest = open(menu(R.id.tv_suggest), SuggestBackActivity.class);
        tapView(suggest, R.id.btn_submit_suggest);
        waitFor(() -> "反馈内容不能为空".equals(toast()));
        // The feedbacks array may not exist until something is stored, so both absent and empty
        // are accepted.
        assertTrue(!server.state.seed.has("feedbacks") || server.state.seed.getAsJsonArray("feedbacks").size() == 0);

        ApplyShopActivity apply = open(menu(R.id.layout_apply_store), ApplyShopActivity.class);
        tapView(apply, R.id.btn_submit_apply);
        // The form checks its fields in order and toasts at once: phone first, then code, then
        // shop name.
        assertEquals("手机号码不正确", toast());
        type(apply, R.id.et_phone, "13900001111");
        tapView(apply, R.id.btn_submit_apply);
        assertEquals("验证码不能为空", toast());
        type(apply, R.id.et_code, "0000");
        tapView(apply, R.id.btn_submit_apply);
        assertEquals("店铺名称不能为空", toast());
        tapView(apply, R.id.img_get_xzing);
        shadowOf(apply).receiveResult(next(apply), Activity.RESULT_OK, new Intent().putExtra("result", "http://other.example/x"));
        assertEquals("验证码不正确,请扫描大百上街app的推荐码", toast());
        // A scanned text that is not a recommend code is refused and the field keeps its earlier
        // value.
        assertEquals("uu100001", ((EditText) apply.findViewById(R.id.et_recomment_code)).getText().toString());

        MyOrderActivity orders = open(menu(R.id.tv_all_order), MyOrderActivity.class);
        waitFor(() -> shows(orders, "外婆家(湖滨银泰店)"));
        tapRow(orders, "外婆家(湖滨银泰店)", "取消订单");
        CansellOrderActivity cancel = open(next(orders), CansellOrderActivity.class);
        tapView(cancel, R.id.btn_submit_cansell);
        // Submitting the cancel screen with no reason picked or typed asks for the other reason.
        waitFor(() -> "请输入其他原因".equals(toast()));
        assertEquals("2", s(order("11"), "status"));
    }

    // ---- helpers ----

    /** Starts the server and MainActivity logged in on the 个人中心 tab, taps the menu entry id (0: none) and returns the Intent it sent. */
    private Intent menu(int id) throws Exception {
        if (main == null) {
            server = TestApp.start();
            TestApp.loggedIn();
            TestApp.freshCityDb();
            main = Robolectric.buildActivity(MainActivity.class).setup().get();
            ((TabLayout) main.findViewById(R.id.tabLayout_main)).getTabAt(3).select();
            idle();
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (f instanceof MyFragment) {
                    my = f.getView();
                }
            }
        }
        if (id == 0) {
            return null;
        }
        tapView(my, id);
        Intent next = next(main);
        assertNotNull(next);
        return next;
    }

    /**
     * Unlike HomeJobsTest.open, this one does not run the looper after setup; callers wait for
     * what they need.
     */
    private static <T extends Activity> T open(Intent intent, Class<T> cls) {
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    private static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void tapView(Activity activity, int id) {
        tapView(activity.getWindow().getDecorView(), id);
    }

    /** Clicks a view (after letting ButterKnife's one-click-a-frame guard reset). */
    private static void tapView(View root, int id) {
        idle();
        root.findViewById(id).performClick();
        idle();
    }

    /** A finger moved from y fromY to toY on the view, then lifted. */
    private static void drag(View view, float fromY, float toY) {
        view.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, fromY, 0));
        view.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 100, toY, 0));
        idle();
    }

    /** Presses 确定 on the picker shown last, with its wheels where they stand after moving the first to index first. */
    private static void pick(int first) {
        Dialog picker = ShadowDialog.getLatestDialog();
        List<View> all = new ArrayList<>();
        views(picker.getWindow().getDecorView(), all);
        for (View v : all) {
            if (v instanceof android.widget.NumberPicker && first > 0) {
                android.widget.NumberPicker wheel = (android.widget.NumberPicker) v;
                wheel.setValue(first);
                // Setting first to 0 makes sure the wheels after the first are not moved.
                first = 0;
            }
        }
        for (View v : all) {
            if (v instanceof TextView && "确定".contentEquals(((TextView) v).getText())) {
                v.performClick();
            }
        }
        idle();
    }

    /**
     * Adds the view, then its subtree in child order (depth first), so the list starts with the
     * root.
     */
    private static void views(View v, List<View> out) {
        out.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                views(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    /** The shown list row (a RecyclerView child) holding the text. */
    private static View row(Activity activity, String text) {
        List<View> all = new ArrayList<>();
        views(activity.getWindow().getDecorView(), all);
        for (View v : all) {
            if (v instanceof RecyclerView && v.isShown()) {
                for (int i = 0; i < ((RecyclerView) v).getChildCount(); i++) {
                    View child = ((RecyclerView) v).getChildAt(i);
                    if (texts(child).contains(text)) {
                        return child;
                    }
                }
            }
        }
        throw new AssertionError("no row " + text + " in " + TestApp.texts(activity));
    }

    private static boolean rowShows(Activity activity, String rowText, String text) {
        try {
            return texts(row(activity, rowText)).contains(text);
        } catch (AssertionError e) {
            return false;
        }
    }

    /** The texts of the page a ViewPager shows (it keeps its neighbours laid out beside it). */
    private static List<String> page(ViewPager pager) {
        idle();
        for (int i = 0; i < pager.getChildCount(); i++) {
            View child = pager.getChildAt(i);
            // The current page is the child whose left edge equals current index × pager width.
            // For example, item 1 of a pager 400 wide sits at left 400. If no child matches, an
            // empty list is returned.
            if (child.getLeft() == pager.getCurrentItem() * pager.getWidth()) {
                return texts(child);
            }
        }
        return new ArrayList<>();
    }

    /** Waits until the row holding rowText shows the button text, then taps it. */
    private static void tapRow(Activity activity, String rowText, String text) throws Exception {
        waitFor(() -> rowShows(activity, rowText, text));
        tap(row(activity, rowText), text);
    }

    private static void tap(View row, String text) {
        idle();
        List<View> all = new ArrayList<>();
        views(row, all);
        for (View v : all) {
            // Only a shown TextView whose text equals the label exactly is clicked. A text that
            // merely contains it does not match.
            if (v instanceof TextView && v.isShown() && text.contentEquals(((TextView) v).getText())) {
                v.performClick();
                idle();
                return;
            }
        }
        throw new AssertionError("no " + text + " in " + texts(row));
    }

    /**
     * Collects the text of each shown TextView under root, including EditTexts, in tree order.
     */
    private static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        List<View> all = new ArrayList<>();
        views(root, all);
        for (View v : all) {
            if (v instanceof TextView && v.isShown()) {
                out.add(((TextView) v).getText().toString());
            }
        }
        return out;
    }

    private static boolean shows(Activity activity, String text) {
        return TestApp.texts(activity).contains(text);
    }

    /** The store types (User/Apply/getStoreType) have reached the screen's picker lists. */
    private static boolean storeTypesLoaded(ApplyShopActivity apply) throws Exception {
        // Reads the private list the picker is filled from; it stays empty until the store types
        // have loaded.
        java.lang.reflect.Field f = ApplyShopActivity.class.getDeclaredField("mTypeModels");
        f.setAccessible(true);
        return !((List<?>) f.get(apply)).isEmpty();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static String s(JsonObject o, String key) {
        // A missing key fails with a NullPointerException instead of an assertion, since get
        // returns null for it.
        return o.get(key).getAsString();
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    private JsonObject stored(String key) {
        // The first record stored under the key. Each test that uses this stores one record.
        return server.state.seed.getAsJsonArray(key).get(0).getAsJsonObject();
    }

    private JsonObject order(String id) {
        return server.state.find("orders", "id", id);
    }

    /** What the gallery hands back: a real image file. */
    private static Intent picture() throws Exception {
        File file = File.createTempFile("picked", ".jpg");
        picture(new FileOutputStream(file));
        return new Intent().setData(Uri.fromFile(file));
    }

    private static void picture(OutputStream out) throws Exception {
        // A 60 by 40 image filled with blue and written as JPEG at quality 90. The stream is
        // closed here, so callers need not close it.
        Bitmap bitmap = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        out.close();
    }
}
