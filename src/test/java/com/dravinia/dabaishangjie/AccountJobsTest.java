/*
 * Robolectric tests that drive the account screens the way a user would, starting from the fourth
 * tab of MainActivity, and check outcomes in three places: toasts and dialogs, the values SPUtils
 * keeps, and the records of the server that TestApp.start launches. Every test starts its own
 * server, directly or through openLogin, and reads codes, users and seed data from server.state.
 * The helpers chain screens by taking one activity's next started intent and building the activity
 * it names, and each click idles the main looper so queued work runs before the next step.
 */
package com.dravinia.dabaishangjie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import com.dravinia.dabaishangjie.user.ForgetPasswordActivity;
import com.dravinia.dabaishangjie.user.LoginActivity;
import com.dravinia.dabaishangjie.user.RegisterActivity;
import com.dravinia.dabaishangjie.user.view.AboutMeActivity;
import com.dravinia.dabaishangjie.user.view.LoginBindActivity;
import com.dravinia.dabaishangjie.user.view.PersonInfoActivity;
import com.dravinia.dabaishangjie.user.view.ResetPasswordActivity;
import com.dravinia.dabaishangjie.user.view.SettingActivity;
import com.dravinia.dabaishangjie.util.SPUtils;
import com.google.gson.JsonObject;

import cn.jpush.android.api.JPushInterface;
import cn.xingkong.xkzing.CaptureActivity;
import stubserver.StubServer;

/**
 * The account jobs: register, log in, passwords, third-party sign-in, agreements, profile and
 * settings, each from MainActivity's My tab against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    /**
     * Set in each test by TestApp.start, directly or inside openLogin; its state holds the
     * verification codes, users and seed data the assertions read.
     */
    private StubServer server;
    /**
     * Kept so a test can move MainActivity through later lifecycle steps after openMyTab.
     */
    private ActivityController<MainActivity> mainController;

    /**
     * Runs once for the class, before any test.
     */
    @BeforeClass
    public static void freshDb() throws Exception {
        TestApp.freshCityDb();
    }

    @Test
    public void registerWithCodeRecommendCodeAndAgreement() throws Exception {
        LoginActivity login = openLogin();
        clickText(login, "注册");
        RegisterActivity reg = next(login, RegisterActivity.class);
        type(reg, R.id.et_phone, "13900000001");
        click(reg, R.id.btn_getCode);
        // The code request runs in the background, so the test waits until the server holds a code
        // for the number; the button then shows its countdown text.
        TestApp.waitFor(() -> server.state.codes.containsKey("13900000001"));
        assertTrue(text(reg, R.id.btn_getCode).endsWith("秒后重新获取"));
        type(reg, R.id.et_password, "abc123");
        type(reg, R.id.et_config_password, "abc123");
        // the recommend code through the scanner
        click(reg, R.id.img_code);
        // The scan screen is built from the intent the register screen started for a result; its
        // content holds a box whose second child is the input and whose third child returns the
        // result.
        Intent scan = shadowOf(reg).getNextStartedActivityForResult().intent;
        CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class, scan).setup().get();
        ViewGroup box = (ViewGroup) ((ViewGroup) capture.findViewById(android.R.id.content)).getChildAt(0);
        ((EditText) box.getChildAt(1)).setText("uu100001");
        click(box.getChildAt(2));
        // The scanner's result code and intent are handed back by hand so the register screen
        // receives them.
        shadowOf(reg).receiveResult(scan, shadowOf(capture).getResultCode(), shadowOf(capture).getResultIntent());
        assertEquals("uu100001", text(reg, R.id.et_recomment_code));

        click(reg, R.id.btn_submit_register);
        assertEquals("您必须同意大百上街用户协议才可以注册哦!", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        click(reg, R.id.cb_agreement);
        type(reg, R.id.et_code, "x");
        click(reg, R.id.btn_submit_register);
        waitToast("验证码错误");
        // A wrong code is refused and the register screen stays open.
        assertFalse(reg.isFinishing());
        type(reg, R.id.et_code, server.state.codes.get("13900000001"));
        click(reg, R.id.btn_submit_register);
        TestApp.waitFor(reg::isFinishing);
        assertTrue(ShadowToast.showedToast("注册成功、跳转登录中..."));
        // The server's new user record holds the typed password and the scanned recommend code as
        // referrer.
        JsonObject user = server.state.userByPhone("13900000001");
        assertEquals("abc123", user.get("password").getAsString());
        assertEquals("uu100001", user.get("referrer").getAsString());
    }

    @Test
    public void loginWithPhoneAndPassword() throws Exception {
        LoginActivity login = openLogin();
        // Kept to build a second login screen later from the same intent.
        Intent again = login.getIntent();
        type(login, R.id.et_phone, "13800138000");
        type(login, R.id.et_password, "000000");
        click(login, R.id.btn_login);
        waitToast("密码错误");
        // A refused login leaves no user id saved.
        assertFalse(SPUtils.isLogin());
        type(login, R.id.et_password, "123456");
        click(login, R.id.btn_login);
        TestApp.waitFor(login::isFinishing);
        // A good login saves the user's id, phone and recommend code, and the recommend code
        // becomes the JPushInterface alias.
        assertEquals("1", SPUtils.getInstance().getString("id"));
        assertEquals("13800138000", SPUtils.getInstance().getString("phone"));
        assertEquals("uu100001", SPUtils.getInstance().getString("recommend_code"));
        assertEquals("uu100001", JPushInterface.currentAlias());
        assertStarted(login, MainActivity.class);
        // logged in, the login screen goes straight on to MainActivity
        LoginActivity second = Robolectric.buildActivity(LoginActivity.class, again).setup().get();
        assertTrue(second.isFinishing());
        assertStarted(second, MainActivity.class);
    }

    @Test
    public void forgotPasswordSetsANewOne() throws Exception {
        LoginActivity login = openLogin();
        clickText(login, "忘记密码");
        ForgetPasswordActivity forget = next(login, ForgetPasswordActivity.class);
        type(forget, R.id.et_phone, "13800138000");
        click(forget, R.id.btn_getCode);
        TestApp.waitFor(() -> server.state.codes.containsKey("13800138000"));
        type(forget, R.id.et_code, server.state.codes.get("13800138000"));
        type(forget, R.id.et_password, "654321");
        type(forget, R.id.et_config_password, "654321");
        click(forget, R.id.btn_submit);
        TestApp.waitFor(forget::isFinishing);
        assertTrue(ShadowToast.showedToast("密码已重置、请重新登录！"));

        // Back on the still-open login screen, the old password is now refused and the new one
        // accepted.
        type(login, R.id.et_phone, "13800138000");
        type(login, R.id.et_password, "123456");
        click(login, R.id.btn_login);
        waitToast("密码错误");
        type(login, R.id.et_password, "654321");
        click(login, R.id.btn_login);
        TestApp.waitFor(login::isFinishing);
        assertEquals("1", SPUtils.getInstance().getString("id"));
    }

    @Test
    public void changePasswordLogsOut() throws Exception {
        server = TestApp.start();
        TestApp.loggedIn();
        // An alias is set first so the test can see the logout clear it.
        JPushInterface.setAlias(RuntimeEnvironment.getApplication(), 2, "uu100001");
        MainActivity main = openMyTab();
        click(myView(main, R.id.img_edit));
        PersonInfoActivity person = next(main, PersonInfoActivity.class);
        click(person, R.id.layout_reset_pw);
        ResetPasswordActivity reset = next(person, ResetPasswordActivity.class);
        type(reset, R.id.et_old_password, "111111");
        type(reset, R.id.et_password, "222222");
        type(reset, R.id.et_config_password, "222222");
        click(reset, R.id.btn_submit);
        waitToast("原密码错误");
        assertTrue(SPUtils.isLogin());
        type(reset, R.id.et_old_password, "123456");
        click(reset, R.id.btn_submit);
        waitToast("密码修改成功、请重新登录！");
        // The right old password saves the new one on the server, logs out and clears the push
        // alias.
        assertFalse(SPUtils.isLogin());
        assertNull(JPushInterface.currentAlias());
        assertEquals("222222", server.state.user("1").get("password").getAsString());
    }

    @Test
    public void thirdPartySignInBindsThenLogsStraightIn() throws Exception {
        LoginActivity login = openLogin();
        Intent loginIntent = login.getIntent();
        // WeChat: the served SDK finds no WeChat app
        click(login, R.id.img_wx_login);
        assertTrue(ShadowToast.showedToast("您还未安装微信客户端"));
        // QQ: an unknown openid asks for a phone to bind
        click(login, R.id.tv_qq_login);
        // The server does not know this openid: after the toast the login screen closes and opens
        // the binding screen, which carries the openid in its "id" extra.
        waitToast("openid不存在！");
        TestApp.waitFor(login::isFinishing);
        assertTrue(ShadowToast.showedToast("openid不存在！"));
        LoginBindActivity bind = next(login, LoginBindActivity.class);
        String openid = bind.getIntent().getStringExtra("id");
        type(bind, R.id.et_phone, "13800138002");
        click(bind, R.id.btn_getCode);
        TestApp.waitFor(() -> server.state.codes.containsKey("13800138002"));
        type(bind, R.id.et_code, server.state.codes.get("13800138002"));
        click(bind, R.id.btn_submit_register);
        // Binding a registered phone logs in as its user, id 3, and links the openid under that
        // user's "qq" entry.
        TestApp.waitFor(() -> SPUtils.isLogin());
        assertEquals("3", SPUtils.getInstance().getString("id"));
        assertEquals("uu100003", JPushInterface.currentAlias());
        assertStarted(bind, MainActivity.class);
        assertEquals(openid, server.state.user("3").getAsJsonObject("openids").get("qq").getAsString());

        // log out through Settings, then the same QQ sign-in logs straight in
        SettingActivity setting = openSettings();
        click(setting, R.id.btn_exit);
        // Item 0 of the exit dialog logs out; Settings then starts LoginActivity, which is rebuilt
        // here from that intent.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        assertFalse(SPUtils.isLogin());
        login = Robolectric.buildActivity(LoginActivity.class, next(setting)).setup().get();
        click(login, R.id.tv_qq_login);
        TestApp.waitFor(() -> SPUtils.isLogin());
        assertEquals("3", SPUtils.getInstance().getString("id"));
        assertStarted(login, MainActivity.class);

        // Weibo: a new phone is registered by the binding, then the next sign-in logs straight in
        SPUtils.getInstance().clear();
        login = Robolectric.buildActivity(LoginActivity.class, loginIntent).setup().get();
        click(login, R.id.img_wb_login);
        TestApp.waitFor(login::isFinishing);
        bind = next(login, LoginBindActivity.class);
        type(bind, R.id.et_phone, "13900000002");
        click(bind, R.id.btn_getCode);
        TestApp.waitFor(() -> server.state.codes.containsKey("13900000002"));
        type(bind, R.id.et_code, server.state.codes.get("13900000002"));
        click(bind, R.id.btn_submit_register);
        TestApp.waitFor(() -> SPUtils.isLogin());
        String id = SPUtils.getInstance().getString("id");
        // The phone was unknown, so binding made a new user whose id is read back from SPUtils;
        // the server keeps the expected openid under that user's "wb" entry.
        assertEquals("1000000001", server.state.user(id).getAsJsonObject("openids").get("wb").getAsString());
        SPUtils.getInstance().clear();
        login = Robolectric.buildActivity(LoginActivity.class, loginIntent).setup().get();
        click(login, R.id.img_wb_login);
        TestApp.waitFor(() -> SPUtils.isLogin());
        assertEquals(id, SPUtils.getInstance().getString("id"));
        assertStarted(login, MainActivity.class);
    }

    @Test
    public void inputChecksAndServerRefusals() throws Exception {
        LoginActivity login = openLogin();
        // Toasts asserted right after the tap come from checks made during the tap itself; those
        // waited for with waitToast come from server replies.
        type(login, R.id.et_phone, "1380013800");
        click(login, R.id.btn_login);
        assertTrue(ShadowToast.showedToast("手机号码格式不正确"));
        type(login, R.id.et_phone, "13800138000");
        click(login, R.id.btn_login);
        assertTrue(ShadowToast.showedToast("密码不能为空"));
        type(login, R.id.et_phone, "13911112222");
        type(login, R.id.et_password, "123456");
        click(login, R.id.btn_login);
        waitToast("该手机号未注册");

        clickText(login, "注册");
        RegisterActivity reg = next(login, RegisterActivity.class);
        // With no phone typed the code request is refused and the button keeps its label, so no
        // countdown started.
        click(reg, R.id.btn_getCode);
        assertTrue(ShadowToast.showedToast("手机号码不正确"));
        assertEquals("获取验证码", text(reg, R.id.btn_getCode));
        type(reg, R.id.et_phone, "13800138000");
        click(reg, R.id.btn_getCode);
        waitToast("该手机号已注册");
        // The agreement is ticked first so the later submits show the field checks rather than the
        // agreement dialog.
        click(reg, R.id.cb_agreement);
        click(reg, R.id.btn_submit_register);
        assertTrue(ShadowToast.showedToast("验证码不能为空"));
        type(reg, R.id.et_code, "1234");
        type(reg, R.id.et_password, "a");
        type(reg, R.id.et_config_password, "b");
        click(reg, R.id.btn_submit_register);
        assertTrue(ShadowToast.showedToast("两次密码不一致"));
        // a scanned code that is not a recommend code is not filled in
        click(reg, R.id.img_code);
        Intent scan = shadowOf(reg).getNextStartedActivityForResult().intent;
        // A scan result is handed back directly, without building the scanner.
        shadowOf(reg).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("result", "http://other.example/x"));
        assertTrue(ShadowToast.showedToast("验证码不正确,请扫描大百上街app的推荐码"));
        assertEquals("", text(reg, R.id.et_recomment_code));

        clickText(login, "忘记密码");
        ForgetPasswordActivity forget = next(login, ForgetPasswordActivity.class);
        type(forget, R.id.et_phone, "13911112222");
        click(forget, R.id.btn_getCode);
        waitToast("该手机号未注册");
        type(forget, R.id.et_code, "1234");
        type(forget, R.id.et_password, "a");
        type(forget, R.id.et_config_password, "b");
        click(forget, R.id.btn_submit);
        assertTrue(ShadowToast.showedToast("两次密码不一样"));
        // None of the refused requests left a code on the server.
        assertTrue(server.state.codes.isEmpty());
    }

    @Test
    public void agreementsShowTheServersTexts() throws Exception {
        LoginActivity login = openLogin();
        clickText(login, "注册");
        RegisterActivity reg = next(login, RegisterActivity.class);
        clickText(reg, "《用户协议》");
        // The started intent carries the agreement type as its "agreement" extra, so copies with
        // another value open the other texts.
        Intent open = shadowOf(reg).getNextStartedActivity();
        assertAgreement(open, "1", "大百上街用户注册协议");
        // the pickup ("5", settlement screens) and withdrawal ("7", GetMoneyFragment) texts
        assertAgreement(new Intent(open).putExtra("agreement", "5"), "5", "到店自取服务协议");
        assertAgreement(new Intent(open).putExtra("agreement", "7"), "7", "奖励金提现协议");
    }

    /**
     * Opens AgreementActivity for the intent, waits until its title shows, then checks that the
     * WebView was loaded with the server's text for that agreement type.
     */
    private void assertAgreement(Intent open, String type, String title) throws Exception {
        AgreementActivity agreement = Robolectric.buildActivity(AgreementActivity.class, open).setup().get();
        TestApp.waitFor(() -> TestApp.texts(agreement).contains(title));
        String content = server.state.find("agreements", "type", type).get("content").getAsString();
        WebView web = agreement.findViewById(R.id.tv_agreement_content);
        assertEquals(content, shadowOf(web).getLastLoadDataWithBaseURL().data);
    }

    @Test
    public void profileShowsAndSavesNameAndAvatar() throws Exception {
        server = TestApp.start();
        TestApp.loggedIn();
        MainActivity main = openMyTab();
        // The profile arrives from the server, so the test waits for the user name before reading
        // the screen.
        TestApp.waitFor(() -> TestApp.texts(main).contains("大百用户"));
        // masked phone, name, bonus, and the seeded orders' counts by status as badges
        String shown = String.join("|", TestApp.texts(main));
        // Texts are joined with "|" in view-tree order; the phone shows with its middle four
        // digits masked.
        assertTrue(shown, shown.startsWith("大百用户|138****8000|50|"));
        assertTrue(shown, shown.contains("|待发货|2|配送中|2|待评价|1|已完成|2|售后|"));
        // Loading the profile also stores the server's avatar under "avata" in SPUtils.
        assertEquals(server.state.user("1").get("headimg").getAsString(), SPUtils.getInstance().getString("avata"));

        click(myView(main, R.id.img_edit));
        PersonInfoActivity person = next(main, PersonInfoActivity.class);
        TestApp.waitFor(() -> "大百用户".equals(text(person, R.id.et_userName)));
        assertEquals("138****8000", text(person, R.id.tv_phone));
        // the avatar: pick a picture from the gallery
        click(person, R.id.img_header);
        // Item 1 of the avatar dialog opens the gallery picker.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        Intent pick = shadowOf(person).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // A real 120 by 80 PNG is written to the cache directory so the screen has a file to read
        // and upload.
        File picture = new File(person.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(120, 80, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(person).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // the upload's file name becomes the avatar to save
        java.lang.reflect.Field avatar = PersonInfoActivity.class.getDeclaredField("imgHeader");
        // The field is private, so reflection opens it; the wait ends once it holds an uploaded
        // path.
        avatar.setAccessible(true);
        TestApp.waitFor(() -> String.valueOf(avatar.get(person)).contains("/uploads/"));
        type(person, R.id.et_userName, "新名字");
        clickText(person, "保存");
        TestApp.waitFor(() -> server.state.user("1").get("username").getAsString().equals("新名字"));
        assertTrue(server.state.user("1").get("headimg").getAsString().contains("/uploads/"));
        person.finish();
        // Cycling MainActivity through stop and restart makes the My tab load again and show the
        // new name.
        mainController.pause().stop().restart().start().resume();
        TestApp.waitFor(() -> TestApp.texts(main).contains("新名字"));
    }

    @Test
    public void settingsVersionUpdateAboutExitAndLogout() throws Exception {
        server = TestApp.start();
        TestApp.loggedIn();
        JPushInterface.setAlias(RuntimeEnvironment.getApplication(), 2, "uu100001");
        // the system's download provider
        PackageInfo downloads = new PackageInfo();
        downloads.packageName = "com.android.providers.downloads";
        // The downloads provider package is installed and enabled in Robolectric's package manager
        // before the update below asks DownloadManager for a download.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(downloads);
        RuntimeEnvironment.getApplication().getPackageManager().setApplicationEnabledSetting(downloads.packageName,
                PackageManager.COMPONENT_ENABLED_STATE_DEFAULT, 0);
        SettingActivity setting = openSettings();
        // MainActivity's start has checked with the server first: the same version is the latest
        waitToast("您的版本已经是最新的了");
        assertTrue(TestApp.texts(setting).contains("当前版本:1.0"));
        // Toasts are reset before each further check so an earlier toast cannot end the wait.
        ShadowToast.reset();
        click(setting, R.id.tv_version);
        waitToast("您的版本已经是最新的了");
        // a reply without a version number is passed over, and the next check answers again
        List<Throwable> crashes = TestApp.crashes();
        AtomicInteger checks = new AtomicInteger();
        // The first reply is an empty object and later replies are the seeded version; the crashes
        // list must stay empty through both.
        server.route("appVersion.json", r -> new StubServer.Raw(checks.getAndIncrement() == 0 ? new JsonObject() : server.state.seed.get("version")));
        ShadowToast.reset();
        click(setting, R.id.tv_version);
        TestApp.waitFor(() -> checks.get() == 1);
        click(setting, R.id.tv_version);
        waitToast("您的版本已经是最新的了");
        assertEquals("[]", crashes.toString());

        // Raising the served version code to "2" puts the installed version behind, so the check
        // now offers an update dialog.
        server.state.seed.getAsJsonObject("version").addProperty("appversioncode", "2");
        // Dialogs are reset so the wait below only ends on a new one.
        ShadowAlertDialog.reset();
        click(setting, R.id.tv_version);
        TestApp.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("大百上街又更新咯！", shadowOf(offer).getTitle());
        // Accepting the offer queues exactly one DownloadManager request.
        click(offer.getButton(AlertDialog.BUTTON_POSITIVE));
        DownloadManager dm = (DownloadManager) setting.getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(1, shadowOf(dm).getRequestCount());
        // Settings now marks the newer version
        assertTrue(TestApp.texts(Robolectric.buildActivity(SettingActivity.class).setup().get()).contains("new"));
        // from MainActivity's start too
        ShadowAlertDialog.reset();
        Robolectric.buildActivity(MainActivity.class).setup();
        TestApp.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("大百上街又更新咯！", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());

        click(setting, R.id.layout_about_me);
        AboutMeActivity about = next(setting, AboutMeActivity.class);
        assertEquals("版本号1.0", text(about, R.id.tv_version));

        click(setting, R.id.btn_exit);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        assertFalse(SPUtils.isLogin());
        assertNull(JPushInterface.currentAlias());
        assertStarted(setting, LoginActivity.class);
        assertTrue(setting.isFinishing());

        // exit ends every screen
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        click(setting, R.id.btn_exit);
        // Item 1 ends every activity, including the separately built MainActivity.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        assertTrue(main.isFinishing() && setting.isFinishing());
    }

    // ---- helpers

    private MainActivity openMyTab() {
        // Builds MainActivity through setup, keeps its controller, selects tab 3 and idles the
        // main looper so that tab's fragment is in place before views are looked up.
        mainController = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = mainController.get();
        ((TabLayout) main.findViewById(R.id.tabLayout_main)).getTabAt(3).select();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return main;
    }

    private View myView(MainActivity main, int id) {
        // Looks the view up inside MyFragment's view and fails when no such fragment is attached.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MyFragment) {
                return f.getView().findViewById(id);
            }
        }
        throw new AssertionError("no MyFragment");
    }

    /** Logged out, My tab -> the avatar's login prompt. */
    private LoginActivity openLogin() throws Exception {
        // A fresh server starts here, so tests that begin with openLogin need no other start.
        server = TestApp.start();
        MainActivity main = openMyTab();
        click(myView(main, R.id.img_user));
        return next(main, LoginActivity.class);
    }

    private SettingActivity openSettings() {
        // Starts no server; the test must already have one running.
        MainActivity main = openMyTab();
        click(myView(main, R.id.layout_setting));
        return next(main, SettingActivity.class);
    }

    private static Intent next(Activity from) {
        // Each call takes the next recorded started intent and so consumes it; assertStarted does
        // the same.
        return shadowOf(from).getNextStartedActivity();
    }

    private static <T extends Activity> T next(Activity from, Class<T> cls) {
        Intent intent = next(from);
        // Fails unless the next started activity is of the given class, then builds that activity
        // through the full setup.
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** A tap, then the main looper runs (ButterKnife's clicks take one tap a frame). */
    private static void click(View view) {
        view.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    private static void assertStarted(Activity from, Class<?> cls) {
        assertEquals(cls.getName(), next(from).getComponent().getClassName());
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void clickText(Activity activity, String text) {
        if (!clickText(activity.getWindow().getDecorView(), text)) {
            throw new AssertionError("no view shows " + text);
        }
    }

    private static boolean clickText(View view, String text) {
        // Depth-first over the view tree; the first TextView, buttons included, whose text equals
        // the string exactly is clicked.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            click(view);
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (clickText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static void waitToast(String text) throws Exception {
        // Polls through TestApp.waitFor until a toast with exactly this text has been shown;
        // toasts from earlier steps count unless ShadowToast was reset.
        TestApp.waitFor(() -> ShadowToast.showedToast(text));
    }
}
