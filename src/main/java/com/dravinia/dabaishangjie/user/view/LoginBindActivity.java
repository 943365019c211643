/*
 * Binds a phone number to a third-party login. The type, open id and avatar come in as intent
 * extras. The user requests an SMS code through SendCodePresenter, and a countdown runs on the
 * code button. Submitting sends the phone, code and extras to UserLoginPresenter.binPhone. A
 * non-null UserInfoModel in showData saves the account in SPUtils, sets the push alias, opens
 * MainActivity and finishes the activities tracked in Utils.sActivityList.
 */
package com.dravinia.dabaishangjie.user.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.dravinia.dabaishangjie.MainActivity;
import com.dravinia.dabaishangjie.R;
import com.dravinia.dabaishangjie.common.BaseActivity;
import com.dravinia.dabaishangjie.user.contract.SendCodeContract;
import com.dravinia.dabaishangjie.user.contract.UserLoginContract;
import com.dravinia.dabaishangjie.user.model.UserInfoModel;
import com.dravinia.dabaishangjie.user.presenter.SendCodePresenter;
import com.dravinia.dabaishangjie.user.presenter.UserLoginPresenter;
import com.dravinia.dabaishangjie.util.CountDownTimerUtils;
import com.dravinia.dabaishangjie.util.RegexUtils;
import com.dravinia.dabaishangjie.util.SPUtils;
import com.dravinia.dabaishangjie.util.Utils;
import com.hss01248.dialog.StyledDialog;
import com.xingkong.xinkong_library.util.XKToast;

public class LoginBindActivity extends BaseActivity implements SendCodeContract.View, UserLoginContract.View {
    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.btn_getCode)
    TextView mBtnGetCode;
    @BindView(R.id.et_code)
    EditText mEtCode;
    @BindView(R.id.btn_submit_register)
    Button mBtnSubmitRegister;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated views as soon as the activity is created.
        ButterKnife.bind(this);
    }

    private SendCodePresenter mSendCodePresenter;
    private CountDownTimerUtils countDownTimerUtils;
    /**
     * These values are filled from the extras "type", "id" and "heading" in doBusiness and passed
     * unchanged to binPhone.
     */
    private String type, openId, img;
    private UserLoginPresenter mUserLoginPresenter;

    @Override
    public void initParms(Bundle parms) {
        mSendCodePresenter = new SendCodePresenter(this, this);
        mUserLoginPresenter = new UserLoginPresenter(this, this);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_login_bind;
    }

    @Override
    public void doBusiness(Context mContext) {
        setTopTitle("绑定手机号码");
        // 60000 ms with a 1000 ms interval gives the code button a 60-step, one-second countdown.
        countDownTimerUtils = new CountDownTimerUtils(mBtnGetCode, 60000L, 1000L, this);
        type = getIntent().getStringExtra("type");
        openId = getIntent().getStringExtra("id");
        img = getIntent().getStringExtra("heading");
    }

    @OnClick({R.id.btn_getCode, R.id.btn_submit_register})
    public void onViewClicked(View view) {
        // The trimmed phone is read once and used by both buttons.
        String phone = mEtPhone.getText().toString().trim();
        switch (view.getId()) {
            case R.id.btn_getCode:
                // The code is requested only for a phone that passes isMobileExact. The countdown
                // starts right after the request call, without waiting for its result.
                if (!RegexUtils.isMobileExact(phone)) {
                    XKToast.showToastSafe("手机号码不正确");//手机号码格式不正确
                    return;
                }
                mSendCodePresenter.getCode(phone, "第三方登录绑定手机号码");
                countDownTimerUtils.start();
                break;
            case R.id.btn_submit_register:  //绑定手机号码
                String code = mEtCode.getText().toString().trim();
                // Submit checks the phone again, then requires a non-empty code, before calling
                // binPhone.
                if (!RegexUtils.isMobileExact(phone)) {
                    XKToast.showToastSafe("手机号码不正确");//手机号码格式不正确
                    return;
                }
                if (TextUtils.isEmpty(code)) {
                    XKToast.showToastSafe("请输入验证码");//短信验证码不能为空
                    return;
                }
                mUserLoginPresenter.binPhone(type, openId, phone, code, img);
                break;
        }
    }

    @Override
    public void showProgress() {
        // A loading dialog is shown while binding runs; hideProgress dismisses it through
        // StyledDialog.dismissLoading().
        StyledDialog.buildMdLoading("绑定中").setActivity(this).show();
    }

    @Override
    public void hideProgress() {
        StyledDialog.dismissLoading();
    }

    @Override
    public void showErrorToast(String msg) {
        XKToast.showToastSafe(msg);
    }

    @Override
    public void showData(String data) {

    }

    @Override
    public void showData(UserInfoModel data) {
        // A null result is ignored. Otherwise the recommend code, id and phone are stored, and the
        // recommend code becomes the JPush alias.
        if (data != null) {
            SPUtils.getInstance().put("recommend_code", data.getRecommend_code());
            SPUtils.getInstance().put("id", data.getId());
            SPUtils.getInstance().put("phone", data.getPhone());
            JPushInterface.setAlias(this, 2, data.getRecommend_code());
            startActivity(new Intent(this, MainActivity.class));
            // MainActivity is started first, then each activity in Utils.sActivityList is finished
            // by index.
            for (int i = 0; i < Utils.sActivityList.size(); i++) {
                Utils.sActivityList.get(i).finish();
            }
        }

    }
}
