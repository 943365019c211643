/*
 * Settings screen: it shows the installed version and a "new" badge when a higher online version
 * code is stored, and offers an about page, an update check and an exit dialog. The exit dialog
 * can log out, close the app or cancel. Logout clears stored preferences and the push alias, opens
 * LoginActivity, finishes each activity in Utils.sActivityList, logs out of the QQ session and
 * finishes this screen. initParms must run before clicks, since it builds the choices, the
 * presenter and the QQ client.
 */
package com.dravinia.dabaishangjie.user.view;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.dravinia.dabaishangjie.R;
import com.dravinia.dabaishangjie.common.BaseActivity;
import com.dravinia.dabaishangjie.common.BaseView;
import com.dravinia.dabaishangjie.user.LoginActivity;
import com.dravinia.dabaishangjie.user.presenter.PersonInfoPresentImpl;
import com.dravinia.dabaishangjie.util.AppInnerDownLoder;
import com.dravinia.dabaishangjie.util.AppUtils;
import com.dravinia.dabaishangjie.util.SPUtils;
import com.dravinia.dabaishangjie.util.SizeUtils;
import com.dravinia.dabaishangjie.util.Utils;
import com.hss01248.dialog.StyledDialog;
import com.hss01248.dialog.interfaces.MyItemDialogListener;
import com.jauker.widget.BadgeView;
import com.tencent.tauth.Tencent;

import java.util.ArrayList;
import java.util.List;

public class SettingActivity extends BaseActivity implements BaseView {


    @BindView(R.id.tv_version_now)
    TextView mTvVersionNow;
    @BindView(R.id.layout_about_me)
    LinearLayout mLayoutAboutMe;
    @BindView(R.id.tv_version)
    TextView mTvVersion;
    @BindView(R.id.btn_exit)
    Button mBtnExit;
    @BindView(R.id.layout_update_version)
    LinearLayout mLayoutUpdateVersion;
    private PersonInfoPresentImpl mPersonInfoPresent;
    private Tencent mTencent;

    /**
     * Dialog positions follow this order: 0 logs out, 1 closes the app, and 2, cancel, has no
     * branch and only dismisses.
     */
    List<String> exitChoices;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    @Override
    public void initParms(Bundle parms) {
        exitChoices = new ArrayList<>();
        exitChoices.add("退出账号");
        exitChoices.add("关闭应用");
        exitChoices.add("取消");
        // Kept only so that logout can end the QQ session.
        mTencent=Tencent.createInstance("YOUR_QQ_APP_ID", getApplicationContext());
         mPersonInfoPresent = new PersonInfoPresentImpl(this, this);
    }

    @Override
    public int bindLayout() {
        return R.layout.aciticity_setting;
    }

    @Override
    public void doBusiness(Context mContext) {
        setTopTitle("系统设置");
        // Concatenation turns the version name into a string.
        String version = ""+ AppUtils.getAppVersionName();
        mTvVersionNow.setText("当前版本:"+version);
       // "onlineCode" is stored by the update check; until that has answered it is empty and no
       // badge shows. The badge appears only when it is greater than the installed version code.
       if(!TextUtils.isEmpty(SPUtils.getInstance().getString("onlineCode"))&&Integer.valueOf(SPUtils.getInstance().getString("onlineCode"))>AppInnerDownLoder.getLocalVersion(this)){
            //有新版本时显示角标
            BadgeView badgeView = new BadgeView(this);
            badgeView.setBadgeMargin(0,SizeUtils.dp2px(1),0,0);
            badgeView.setHideOnNull(true);
            badgeView.setText("new");
            // The badge is attached to the version row that starts the update check.
            badgeView.setTargetView(mTvVersion);
        }
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showErrorToast(String msg) {

    }

    @Override
    public void showData(Object data) {

    }

    @Override
    public void showData(String data) {

    }

    @OnClick({2131755188, 2131755189, 2131755192})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_about_me:
                startActivity(AboutMeActivity.class);
                break;
            // The row runs the same check as tv_version.
            case R.id.layout_update_version:
                mPersonInfoPresent.updateApp();
                break;
            case R.id.tv_version:
                //检测版本更新
                mPersonInfoPresent.updateApp();
                break;
            case R.id.btn_exit:
                StyledDialog.buildIosSingleChoose(exitChoices, new MyItemDialogListener() {
                    @Override
                    public void onItemClick(CharSequence text, int position) {
                        if(position==0){
                            // Login data and the push alias are cleared before LoginActivity
                            // starts, so the new screen finds no stored session.
                            SPUtils.getInstance().clear();
                            JPushInterface.deleteAlias(SettingActivity.this, 2);
                            startActivity(LoginActivity.class);
                            // The loop walks backwards so that removing by index does not skip
                            // entries: with 3 activities it removes indexes 2, 1 and 0.
                            for (int i = Utils.sActivityList.size() - 1; i >= 0; i--) {
                                Utils.sActivityList.get(i).finish();
                                Utils.sActivityList.remove(i);
                            }
                            // The QQ session is ended as well, so the next login starts fresh.
                            mTencent.logout(SettingActivity.this);
                            finish();
                        }else if(position==1){
                            // Closes the app without clearing the stored login.
                            AppUtils.exitApp();
                        }
                    }
                }).setActivity(SettingActivity.this).show();
                break;
        }
    }
}
