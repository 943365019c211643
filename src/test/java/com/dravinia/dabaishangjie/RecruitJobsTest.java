/*
 * Drives the recruitment screens through Robolectric against a StubServer whose JSON state each
 * test seeds and then inspects. openRecruitment starts the server, logs in, optionally gives user
 * 1 a resume and clicks through MainActivity's home tab into RecruitmentActivity. Each later
 * screen comes from next, which takes the intent the previous activity started, so a tap must come
 * before the matching next call. Screens are read as lists of visible texts and tapped through
 * helpers that idle the main looper. Assertions check both what is shown and the server's per-user
 * resume, jobs_applied and jobs_collected entries.
 */
package com.dravinia.dabaishangjie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.dravinia.dabaishangjie.home.view.OfficeDetialActivity;
import com.dravinia.dabaishangjie.home.view.OfficeItemFragment;
import com.dravinia.dabaishangjie.home.view.RecruitmentActivity;
import com.dravinia.dabaishangjie.home.view.ResumeDetialActivity;
import com.dravinia.dabaishangjie.home.view.ResumeInfoActivity;
import com.dravinia.dabaishangjie.home.view.SearchWorkActivity;
import com.dravinia.dabaishangjie.util.TimeUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/**
 * Recruitment, reached from the home tab's 招聘求职 cell by a logged-in user: the job lists, a job's
 * details, the job search and the resume, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class RecruitJobsTest {

    /**
     * Runs once before the first test; openRecruitment resets the same database again for each
     * test, so every test opens MainActivity on the same city data.
     */
    @BeforeClass
    public static void freshDb() throws Exception {
        TestApp.freshCityDb();
    }

    /**
     * Replaced by openRecruitment in each test; tests read and change its state directly, always
     * through user "1", the logged-in user.
     */
    private StubServer server;

    /** Logged in (with a resume if asked), MainActivity's home tab, then its 招聘求职 cell. */
    private ActivityController<RecruitmentActivity> openRecruitment(boolean resume) throws Exception {
        // The server must be running before login and before withResume, which writes into
        // server.state.
        server = TestApp.start();
        TestApp.loggedIn();
        TestApp.freshCityDb();
        if (resume) {
            withResume();
        }
        // setup() creates, starts and resumes MainActivity; the cell is tapped only once its 招聘求职
        // label is shown, because the home content loads after setup returns.
        final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestApp.waitFor(() -> TestApp.texts(main).contains("招聘求职"));
        ((ViewGroup) main.findViewById(R.id.type_1)).getChildAt(3).performClick();
        return next(main, RecruitmentActivity.class);
    }

    /** The activity the given one started, created and resumed. */
    private static <T extends Activity> ActivityController<T> next(Activity from, Class<T> cls) {
        // Robolectric hands out each started intent once, so a second call returns the next one;
        // with nothing started it returns null and getComponent fails the test.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        // Building the activity from the same intent keeps its extras, such as the job "id" that
        // the detail screen reads.
        return Robolectric.buildActivity(cls, intent).setup();
    }

    /** The seeded user has a resume of job type 22 (理货员). */
    private void withResume() {
        // Every value is stored as a JSON string, numbers included, and job_type 22 is what
        // narrows the interest tab in jobDetailIsCollectedAndAppliedForAndListed.
        JsonObject resume = new JsonObject();
        for (String[] kv : new String[][]{{"id", "900"}, {"name", "李四"}, {"sex", "2"}, {"birthday", "1998-03-01"},
                {"phone", "13800138000"}, {"job_type", "22"}, {"expect_salary", "5000~8000"},
                {"expect_area", "拱墅区"}, {"work_status", "1"}, {"self_desc", "细心"}}) {
            resume.addProperty(kv[0], kv[1]);
        }
        // add replaces any "resume" already on user 1.
        server.state.user("1").add("resume", resume);
    }

    /**
     * Walks depth-first in child order, so the list follows layout order, which the subList and
     * indexOf checks rely on. A view that is not VISIBLE hides its whole subtree, and empty texts
     * are left out.
     */
    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view.getVisibility() == View.VISIBLE && view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view.getVisibility() == View.VISIBLE && view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    private static TextView find(View view, String text) {
        return TestApp.shown(view, text);
    }

    /** Taps the text in the given view, or else in the newest window showing it (dialogs, popups). */
    private static void tap(View root, String text) {
        // The root is searched first. Then windows are searched from the newest, at the end of the
        // list, backwards, stopping at the first hit, so a dialog or popup is found even when the
        // root lacks the text.
        View view = find(root, text);
        List<View> windows = WindowManagerGlobal.getInstance().getWindowViews();
        for (int i = windows.size() - 1; view == null && i >= 0; i--) {
            view = find(windows.get(i), text);
        }
        // The failure message lists the root's texts, to show what was on screen instead.
        assertTrue(text + " in " + texts(root), view != null);
        // The matched label is often a plain TextView inside a clickable row or button, so the
        // click goes to the nearest clickable ancestor.
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
        // Idling runs the posted work, such as dialogs, toasts and list updates, before the caller
        // asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void press(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void tap(Activity activity, String text) {
        tap(activity.getWindow().getDecorView(), text);
    }

    /**
     * Picks the OfficeItemFragment whose "id" argument matches. The tests read id 0 as the jobs of
     * interest, id 1 after applying and id 2 after opening 我的收藏记录. A fragment without a view yet
     * gives an empty list, so waitFor conditions stay false rather than failing.
     */
    private static List<String> tab(RecruitmentActivity recruit, int id) {
        for (Fragment f : recruit.getSupportFragmentManager().getFragments()) {
            if (f instanceof OfficeItemFragment && f.getArguments().getInt("id") == id && f.getView() != null) {
                return texts(f.getView());
            }
        }
        return new ArrayList<>();
    }

    private static String toast() {
        // Returns the newest toast even if it came from an earlier step, or null if none was
        // shown, so tests check it right after the action that should raise it.
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void recruitmentShowsResumeStateAndJobLists() throws Exception {
        final RecruitmentActivity recruit = openRecruitment(false).get();
        TestApp.waitFor(() -> TestApp.texts(recruit).contains("去完善") && tab(recruit, 0).contains("餐厅服务员"));
        assertTrue(TestApp.texts(recruit).containsAll(Arrays.asList("我要找工作", "您还没有填写求职信息",
                "感兴趣的职位", "我的申请记录", "我的收藏记录")));
        // no resume: every job is of interest, none applied for or collected
        assertEquals(Arrays.asList("餐厅服务员", "4500", "杭州市上城区", "2026-12-10 09:00:00", "申请职位"), tab(recruit, 0).subList(0, 5));
        assertTrue(tab(recruit, 0).containsAll(Arrays.asList("中餐厨师", "外卖骑手(兼职)")));
        // Six entries are expected in rv_office_record for a user without a resume.
        assertEquals(6, ((RecyclerView) recruit.findViewById(R.id.rv_office_record)).getAdapter().getItemCount());
        tap(recruit, "去完善");
        assertEquals(ResumeInfoActivity.class.getName(), shadowOf(recruit).getNextStartedActivity().getComponent().getClassName());
        tap(recruit, "外卖骑手(兼职)");
        Intent detail = shadowOf(recruit).getNextStartedActivity();
        assertEquals(OfficeDetialActivity.class.getName(), detail.getComponent().getClassName());
        // The job id travels as a String extra, here "3" for 外卖骑手(兼职).
        assertEquals("3", detail.getStringExtra("id"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void jobDetailIsCollectedAndAppliedForAndListed() throws Exception {
        ActivityController<RecruitmentActivity> recruitCtl = openRecruitment(true);
        final RecruitmentActivity recruit = recruitCtl.get();
        TestApp.waitFor(() -> tab(recruit, 0).contains("超市理货主管"));
        // of interest: the jobs of the resume's job type only
        assertFalse(tab(recruit, 0).contains("餐厅服务员"));
        tap(recruit, "超市理货主管");
        // Recruitment is paused and stopped as if covered by the detail screen, so the later
        // restart().resume() is what makes it show the applied and collected job.
        recruitCtl.pause().stop();
        ActivityController<OfficeDetialActivity> detailCtl = next(recruit, OfficeDetialActivity.class);
        final OfficeDetialActivity detail = detailCtl.get();
        TestApp.waitFor(() -> TestApp.texts(detail).contains("超市理货主管"));
        // The time span is computed from the same helper at run time, so the check does not depend
        // on today's date.
        assertTrue(TestApp.texts(detail).toString(), TestApp.texts(detail).containsAll(Arrays.asList("职位详情",
                TimeUtils.getFriendlyTimeSpanByNow("2026-12-01 09:30:00"), "¥6500", "招聘人数: 1人", "已浏览11次",
                "联华超市", "理货员", "陈主管", "13905710004", "杭州市拱墅区莫干山路联华超市", "收藏", "申请职位")));

        // the long description opens and closes
        final TextView desc = detail.findViewById(R.id.tv_office_desc);
        // The NATIVE graphics mode on this test lets the TextView measure real text, so
        // getLineCount reflects the wrapped description collapsed to three lines.
        TestApp.waitFor(() -> desc.getLineCount() == 3 && TestApp.texts(detail).contains("展开信息"));
        tap(detail, "展开信息");
        TestApp.waitFor(() -> desc.getLineCount() > 3);
        tap(detail, "收起信息");
        TestApp.waitFor(() -> desc.getLineCount() == 3);

        press(detail, R.id.layout_call_phone);
        // The dial intent is read from the application's shadow rather than the detail activity's.
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13905710004", dial.getDataString());
        tap(detail, "复制地址");
        assertEquals("复制成功", toast());
        assertEquals("杭州市拱墅区莫干山路联华超市", ((ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE))
                .getPrimaryClip().getItemAt(0).getText().toString());

        // collect, uncollect, collect again; then apply
        for (String shown : new String[]{"取消收藏", "收藏", "取消收藏"}) {
            // Each pass taps the opposite of the label it then waits for. For example, to reach
            // 取消收藏 it taps 收藏. After three passes the job ends collected.
            tap(detail, shown.equals("收藏") ? "取消收藏" : "收藏");
            TestApp.waitFor(() -> TestApp.texts(detail).contains(shown));
        }
        // A single "6" after collect, uncollect and collect shows that uncollecting removed the id
        // rather than keeping a duplicate.
        assertEquals("[\"6\"]", server.state.user("1").get("jobs_collected").toString());
        tap(detail, "申请职位");
        TestApp.waitFor(() -> TestApp.texts(detail).contains("已申请"));
        // After applying, the apply button is disabled and shows 已申请.
        assertFalse(detail.findViewById(R.id.tv_appy_office).isEnabled());
        assertEquals("[\"6\"]", server.state.user("1").get("jobs_applied").toString());

        // back in recruitment the job is applied for, and listed as applied and collected
        detailCtl.pause().stop().destroy();
        recruitCtl.restart().resume();
        TestApp.waitFor(() -> tab(recruit, 0).contains("已申请") && tab(recruit, 1).contains("超市理货主管"));
        tap(recruit, "我的收藏记录");
        TestApp.waitFor(() -> tab(recruit, 2).contains("超市理货主管"));
    }

    @Test
    public void aJobWithoutAWorkWayIsListedAndShown() throws Exception {
        ActivityController<RecruitmentActivity> recruitCtl = openRecruitment(false);
        final RecruitmentActivity recruit = recruitCtl.get();
        TestApp.waitFor(() -> tab(recruit, 0).contains("外卖骑手(兼职)"));
        // job 3 comes without its work way; the user has applied for it and collected it
        server.state.find("jobs", "id", "3").remove("work_way");
        // Each key gets its own new array holding "3", replacing whatever user 1 had.
        for (String key : new String[]{"jobs_applied", "jobs_collected"}) {
            JsonArray ids = new JsonArray();
            ids.add("3");
            server.state.user("1").add(key, ids);
        }
        // img_top_right opens SearchWorkActivity.
        press(recruit, R.id.img_top_right);
        recruitCtl.pause().stop();
        final SearchWorkActivity search = next(recruit, SearchWorkActivity.class).get();
        TestApp.waitFor(() -> TestApp.texts(search).contains("外卖骑手(兼职)"));
        tap(search, "外卖骑手(兼职)");
        final OfficeDetialActivity detail = next(search, OfficeDetialActivity.class).get();
        TestApp.waitFor(() -> TestApp.texts(detail).containsAll(Arrays.asList("外卖骑手(兼职)", "已申请", "取消收藏")));
        // Recruitment comes back while the search and detail screens were never closed, and its
        // interest tab must now show job 3 as 已申请.
        recruitCtl.restart().resume();
        TestApp.waitFor(() -> tab(recruit, 0).containsAll(Arrays.asList("外卖骑手(兼职)", "已申请")));
    }

    @Test
    public void searchShowsHotJobsThenMatchesAndRefusesAnEmptyKey() throws Exception {
        RecruitmentActivity recruit = openRecruitment(false).get();
        press(recruit, R.id.img_top_right);
        final SearchWorkActivity search = next(recruit, SearchWorkActivity.class).get();
        TestApp.waitFor(() -> TestApp.texts(search).contains("外卖骑手(兼职)"));
        // Before any search the screen shows the hot jobs under 热门职位.
        List<String> hot = TestApp.texts(search);
        // the most viewed first
        assertTrue(hot.toString(), hot.indexOf("热门职位") < hot.indexOf("外卖骑手(兼职)")
                && hot.indexOf("外卖骑手(兼职)") < hot.indexOf("中餐厨师") && hot.indexOf("中餐厨师") < hot.indexOf("餐厅服务员"));

        EditText box = search.findViewById(R.id.et_search_job);
        // A key of only spaces counts as empty, so no search runs and the toast is checked right
        // away.
        box.setText("  ");
        tap(search, "搜索");
        assertEquals("搜索内容不能为空", toast());
        box.setText("厨");
        tap(search, "搜索");
        // The results replace the hot list, so 外卖骑手(兼职), which does not match 厨, must disappear.
        TestApp.waitFor(() -> TestApp.texts(search).contains("搜索结果") && !TestApp.texts(search).contains("外卖骑手(兼职)"));
        assertTrue(TestApp.texts(search).containsAll(Arrays.asList("中餐厨师", "8000", "三年以上杭帮菜经验，能独立完成热菜出品。")));
        tap(search, "中餐厨师");
        // The result row opens the detail with id "2" for 中餐厨师.
        assertEquals("2", shadowOf(search).getNextStartedActivity().getStringExtra("id"));
        // Clearing the box brings back the hot list without pressing 搜索.
        box.setText("");
        TestApp.waitFor(() -> TestApp.texts(search).contains("热门职位") && TestApp.texts(search).contains("外卖骑手(兼职)"));
    }

    @Test
    public void resumeIsCheckedCreatedShownAndEdited() throws Exception {
        ActivityController<RecruitmentActivity> recruitCtl = openRecruitment(false);
        final RecruitmentActivity recruit = recruitCtl.get();
        TestApp.waitFor(() -> TestApp.texts(recruit).contains("去完善"));
        tap(recruit, "去完善");
        recruitCtl.pause().stop();
        final ResumeInfoActivity info = next(recruit, ResumeInfoActivity.class).get();
        final TagFlowLayout tags = info.findViewById(R.id.tf_office);
        TestApp.waitFor(() -> tags.getAdapter() != null);
        // The messages follow the order the form checks its fields. m advances once per failed
        // submit, so each step below must fill exactly the field named by the next message.
        String[] missing = {"请选择职位", "姓名不能为空", "请选择出生日期", "请输入手机号码", "请选择您的期望薪资",
                "请选择工作区域", "请选择目前状态", "自我介绍不能为空"};
        int m = 0;
        tap(info, "提交");
        assertEquals(missing[m++], toast());

        // two job types from two categories
        press(info, R.id.tv_office_like);
        // 厨师 is picked, then the 零售 category is opened and 收银员 picked from it, so the tags hold
        // one job from each of two categories.
        tap(info, "厨师");
        tap(info, "零售");
        tap(info, "收银员");
        tap(info, "确定");
        assertEquals(Arrays.asList("厨师", "收银员"), texts(tags));
        tap(info, "提交");
        assertEquals(missing[m++], toast());
        ((EditText) info.findViewById(R.id.et_user_name)).setText("张三");
        // Choosing rb_male is saved as sex "1".
        press(info, R.id.rb_male);
        tap(info, "提交");
        assertEquals(missing[m++], toast());
        press(info, R.id.tv_user_birthday);
        // The date picker is the newest window. Its wheels come back in layout order, and the
        // 1995-06-15 check below shows they are year, month and day, with months counted from 1.
        List<View> windows = WindowManagerGlobal.getInstance().getWindowViews();
        List<NumberPicker> wheels = new ArrayList<>();
        collectWheels(windows.get(windows.size() - 1), wheels);
        wheels.get(0).setValue(1995);
        wheels.get(1).setValue(6);
        wheels.get(2).setValue(15);
        tap(info, "确定");
        assertEquals("1995-06-15", ((TextView) info.findViewById(R.id.tv_user_birthday)).getText().toString());
        tap(info, "提交");
        assertEquals(missing[m++], toast());
        ((EditText) info.findViewById(R.id.et_user_phone)).setText("13800138000");
        tap(info, "提交");
        assertEquals(missing[m++], toast());
        press(info, R.id.tv_like_salary);
        tap(info, "5000~8000");
        tap(info, "提交");
        assertEquals(missing[m++], toast());
        press(info, R.id.tv_like_address);
        // Confirming the area picker without a change keeps its first choice, which is saved as
        // 西湖区.
        tap(info, "确定");
        tap(info, "提交");
        assertEquals(missing[m++], toast());
        press(info, R.id.tv_day_state);
        tap(info, "正在找工作");
        tap(info, "提交");
        assertEquals(missing[m++], toast());
        ((EditText) info.findViewById(R.id.et_self_introducation)).setText("做过三年杭帮菜");
        tap(info, "提交");
        TestApp.waitFor(() -> info.isFinishing());
        assertEquals("添加成功", toast());
        JsonObject saved = server.state.user("1").getAsJsonObject("resume");
        // The two tags are saved as the job types "12,21", comma-joined in tag order.
        assertEquals("张三 1 1995-06-15 13800138000 12,21 5000~8000 西湖区 1 做过三年杭帮菜", String.join(" ",
                str(saved, "name"), str(saved, "sex"), str(saved, "birthday"), str(saved, "phone"), str(saved, "job_type"),
                str(saved, "expect_salary"), str(saved, "expect_area"), str(saved, "work_status"), str(saved, "self_desc")));

        // recruitment now shows the resume, which opens in ResumeDetialActivity
        recruitCtl.restart().resume();
        // The age shown is the current year minus 1995, without regard to the birthday's month and
        // day.
        final String age = String.valueOf(Calendar.getInstance().get(Calendar.YEAR) - 1995);
        TestApp.waitFor(() -> TestApp.texts(recruit).containsAll(Arrays.asList("张三", "男 | " + age + " | 西湖区", "正在找工作")));
        assertFalse(TestApp.texts(recruit).contains("去完善"));
        tap(recruit, "查看简历");
        ActivityController<ResumeDetialActivity> detailCtl = next(recruit, ResumeDetialActivity.class);
        final ResumeDetialActivity detail = detailCtl.get();
        TestApp.waitFor(() -> TestApp.texts(detail).contains("张三"));
        assertTrue(TestApp.texts(detail).toString(), TestApp.texts(detail).containsAll(Arrays.asList("求职资料", "男 | " + age,
                "13800138000", "厨师", "收银员", "¥5000~8000", "西湖区", "正在找工作", "做过三年杭帮菜")));

        // edited: the same resume changes
        tap(detail, "编辑");
        detailCtl.pause().stop();
        final ResumeInfoActivity edit = next(detail, ResumeInfoActivity.class).get();
        final TagFlowLayout editTags = edit.findViewById(R.id.tf_office);
        // The edit form is ready once its tags are reloaded from the saved resume.
        TestApp.waitFor(() -> texts(editTags).equals(Arrays.asList("厨师", "收银员")));
        assertEquals("张三", ((EditText) edit.findViewById(R.id.et_user_name)).getText().toString());
        ((EditText) edit.findViewById(R.id.et_user_name)).setText("张三丰");
        tap(edit, "提交");
        TestApp.waitFor(() -> edit.isFinishing());
        assertEquals("编辑成功", toast());
        assertEquals("张三丰", str(server.state.user("1").getAsJsonObject("resume"), "name"));
        // The unchanged id shows that editing updated the resume in place instead of adding one.
        assertEquals(saved.get("id"), server.state.user("1").getAsJsonObject("resume").get("id"));
        // The resume detail is restarted after the edit finishes and must show the new name.
        detailCtl.restart().resume();
        TestApp.waitFor(() -> TestApp.texts(detail).contains("张三丰"));
    }

    @Test
    public void applyingNeedsAResume() throws Exception {
        final RecruitmentActivity recruit = openRecruitment(false).get();
        TestApp.waitFor(() -> tab(recruit, 0).contains("餐厅服务员"));
        // The first 申请职位 found belongs to the first job in the interest tab.
        tap(recruit, "申请职位");
        TestApp.waitFor(() -> "请先填写简历".equals(toast()));
        JsonObject user = server.state.user("1");
        // The key may be missing or hold an empty array; either means nothing was applied for.
        assertTrue(!user.has("jobs_applied") || user.getAsJsonArray("jobs_applied").size() == 0);
    }

    private static String str(JsonObject o, String key) {
        // Gson's get returns null for a missing key, so a missing field fails with a
        // NullPointerException.
        return o.get(key).getAsString();
    }

    private static void collectWheels(View view, List<NumberPicker> out) {
        // The search stops at a NumberPicker and does not look into its children; other groups are
        // searched depth-first in child order.
        if (view instanceof NumberPicker) {
            out.add((NumberPicker) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectWheels(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
