/*
 * Profile presenter that sends nearly every request to PersonInfoModelImpl with itself as the
 * callback target, while handling the app update check directly over OkHttp. That check posts to a
 * version endpoint on a background thread, parses the reply with Gson and records the online
 * version code. When the server version is newer than the installed one, it switches to the UI
 * thread to show either a dismissible or a non-dismissible update dialog. Both dialogs start the
 * APK download only if the system download provider is enabled, and otherwise open that provider's
 * settings page.
 */
package com.dravinia.dabaishangjie.user.presenter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;

import com.dravinia.dabaishangjie.common.BasePresentImpl;
import com.dravinia.dabaishangjie.common.BaseView;
import com.dravinia.dabaishangjie.common.L;
import com.dravinia.dabaishangjie.user.bean.AppVersionBean;
import com.dravinia.dabaishangjie.user.model.PersonInfoModelImpl;
import com.dravinia.dabaishangjie.util.AppInnerDownLoder;
import com.dravinia.dabaishangjie.util.SPUtils;
import com.google.gson.Gson;
import com.xingkong.xinkong_library.util.XKToast;

import java.io.IOException;
import java.net.Proxy;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class PersonInfoPresentImpl extends BasePresentImpl<PersonInfoModelImpl> implements PersonInfoPresent {
    public PersonInfoPresentImpl(Context mContext, BaseView<PersonInfoModelImpl> view) {
        super(mContext, view);
        this.model = new PersonInfoModelImpl();
    }

    @Override
    public void getMyInfo(String uid) {
        // The delegating methods below all pass this presenter as the last argument so the model
        // reports back to it.
        model.getMyInfo(uid, this);
    }

    @Override
    public void updateApp() {
        // The server base comes from the dabai.server system property, with a built-in fallback.
        // appVersion.json is appended directly, so the base must end with a slash.
        String url = System.getProperty("dabai.server", "https://app.updates.example/") + "appVersion.json";
        OkHttpClient.Builder builder = new OkHttpClient().newBuilder();
        // The client bypasses any configured proxy, so the version check always connects directly.
        builder.proxy(Proxy.NO_PROXY);
        OkHttpClient okHttpClient = builder.build();
        //构造RequestBody
        RequestBody body = new FormBody.Builder().build();
        //构造Request
        Request request = new Request.Builder().url(url).post(body).build();
        // enqueue runs the callback on an OkHttp worker thread, which is why the dialogs below are
        // posted through runOnUiThread.
        Call call = okHttpClient.newCall(request);
        //异步请求
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Network failures are only logged, so the user sees nothing in that case.
                L.e(e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Gson gson = new Gson();
                // The body is read before the status is checked so that error replies can still be
                // logged below.
                String data = response.body().string();
                AppVersionBean appVersion = response.isSuccessful() ? gson.fromJson(data, AppVersionBean.class) : null;
                //出错或没有版本号的回答不做处理
                if (appVersion == null || appVersion.getAppversioncode() == null || !appVersion.getAppversioncode().matches("\\d+")) {
                    L.e(data);
                    return;
                }
                String isForce = appVersion.getIsforceupdate();//0否/1是是否强行升级
                final String downUrl = appVersion.getAppurl();//升级URL
                final String updateinfo = appVersion.getAppupdatedesc();//升级内容
                final String appName = appVersion.getAppname();
                String versionCode = appVersion.getAppversioncode();
                // The online code is saved to preferences whenever it is valid, even when no
                // update follows.
                SPUtils.getInstance().put("onlineCode", appVersion.getAppversioncode());
                // The comparison is numeric: installed 5 against online "7" leads to a dialog,
                // while online "5" or "4" shows the up-to-date toast. mContext must be an Activity
                // for the casts below.
                if (AppInnerDownLoder.getLocalVersion(mContext) < Integer.valueOf(versionCode)) {
                    // Force mode needs isforceupdate equal to "1" and also a non-empty
                    // description. A "1" with an empty description falls back to the normal
                    // dialog.
                    if ("1".equals(isForce) && !TextUtils.isEmpty(updateinfo)) {
                        ((Activity) mContext).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                forceUpdate(mContext, appName, downUrl, updateinfo);
                            }
                        });

                    } else {
                        ((Activity) mContext).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                normalUpdate(mContext, appName, downUrl, updateinfo);
                            }
                        });

                    }
                } else {
                    XKToast.showToastSafe("您的版本已经是最新的了");
                }
            }
        });
    }

    @Override
    public void updateInfo(String headimg, String nickname, String uid) {
        model.updateInfo(headimg, nickname, uid, this);
    }

    @Override
    public void updatePW(String password, String repassword, String oldpassword, String uid) {
        model.updatePW(password, repassword, oldpassword, uid, this);
    }

    @Override
    public void resetPW(String phone, String code, String password, String repassword) {
        model.resetPW(phone, code, password, repassword, this);
    }

    @Override
    public void getCountScore(String uid) {
        model.getCountScore(uid, this);

    }

    @Override
    public void getHistoryScore(int pagesize, int pagenumber, String uid, String type) {
        model.getHistoryScore(pagesize, pagenumber, uid, type, this);
    }

    @Override
    public void userWithdraw(Map<String, String> map) {
        model.userWithdraw(map, this);
    }

    @Override
    public void sunmitComment(Map<String, String> map) {
        model.sunmitComment(map, this);
    }

    @Override
    public void showCollect(String uid, String obj_id, String type) {
        model.showCollect(uid, obj_id, type, this);
    }

    @Override
    public void addCollect(String uid, String obj_id, String type) {
        model.addCollect(uid, obj_id, type, this);
    }

    @Override
    public void getListCollect(int pagesize, int pagenumber, String type, String uid) {
        model.getListCollect(pagesize, pagenumber, type, uid, this);
    }

    @Override
    public void getListFriend(int pagesize, int pagenumber, String uid, String type) {
        model.getListFriend(pagesize, pagenumber, uid, type, this);
    }

    @Override
    public void getAgreement(String type) {
        model.getAgreement(type, this);
    }

    @Override
    public void getHomeNotice(String uid) {
        model.getHomeNotice(uid, this);
    }

    @Override
    public void getUnderOrder(String pay_code) {
        model.getUnderOrder(pay_code, this);
    }

    @Override
    public void submitUnderOrder(String pay_code, final String paytotal, String pay_type, String bonus, String uid) {
        model.submitUnderOrder(pay_code, paytotal, pay_type, bonus, uid, this);

    }

    @Override
    public void rebackProblem(String phone, String content, String images, String uid) {
        model.rebackProblem(phone, content, images, uid, this);
    }

    /**
     * Shows a cancelable update dialog whose cancel button simply closes it. The positive button
     * either starts the download or, when the download provider is off, opens its settings
     * instead.
     */
    private void normalUpdate(final Context context, final String appName, final String downUrl, String updateinfo) {
        AlertDialog.Builder mDialog = new AlertDialog.Builder(context);
        mDialog.setTitle(appName + "又更新咯！");
        mDialog.setMessage(updateinfo);
        mDialog.setPositiveButton("立即更新", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // 下载安装包
                if (!canDownloadState()) {
                    // Returning here means no download is attempted while the provider is
                    // disabled, so the user has to trigger the update again after enabling it.
                    showDownloadSetting();
                    return;
                }
                AppInnerDownLoder.downLoadApk(context, downUrl, appName);
            }
        }).setNegativeButton(
                "取消",
                new DialogInterface.OnClickListener() {
                    // This handler is empty: the dialog closes on the click and nothing else
                    // happens.
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                    }
                }
        ).setCancelable(true).create().show();
    }

    /**
     * 显示下载管理的应用详情设置
     */
    private void showDownloadSetting() {
        // Targets the system download provider's app-details page, where the user can turn it back
        // on.
        String packageName = "com.android.providers.downloads";
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse("package:" + packageName));
        // When no activity matches, nothing is started, which avoids an ActivityNotFoundException
        // from startActivity.
        if (intentAvailable(intent)) {
            mContext.startActivity(intent);
        }
    }

    /**
     * 判断intent是否存在
     */
    private boolean intentAvailable(Intent intent) {
        PackageManager packageManager = mContext.getPackageManager();
        List<ResolveInfo> list = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        // Returns true when at least one activity can handle the intent under the default
        // category.
        return list.size() > 0;
    }

    /**
     * Works like normalUpdate but has no cancel button and uses setCancelable(false), so back or
     * an outside tap cannot close it. The update button is the only way out.
     */
    private void forceUpdate(final Context context, final String appName, final String downUrl, String updateinfo) {
        AlertDialog.Builder mDialog = new AlertDialog.Builder(context);
        mDialog.setTitle(appName + "又更新咯！");
        mDialog.setMessage(updateinfo);
        mDialog.setPositiveButton("立即更新", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // 下载安装包
                if (!canDownloadState()) {
                    showDownloadSetting();
                    return;
                }
                AppInnerDownLoder.downLoadApk(context, downUrl, appName);
            }
        }).setCancelable(false).create().show();
    }

    /**
     * Reports whether the download provider can be used. Any of the three disabled states gives
     * false, as does any exception while looking it up, such as when the package is absent.
     * Enabled and default states give true.
     */
    private boolean canDownloadState() {
        try {
            int state = mContext.getPackageManager().getApplicationEnabledSetting("com.android.providers.downloads");
            if (state == PackageManager.COMPONENT_ENABLED_STATE_DISABLED ||
                    state == PackageManager.COMPONENT_ENABLED_STATE_DISABLED_UNTIL_USED ||
                    state == PackageManager.COMPONENT_ENABLED_STATE_DISABLED_USER) {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }
}
