/*
 * Screen for resetting a forgotten password by phone number: the user requests a verification
 * code, then submits that code with a new password typed twice. A SendCodePresenter sends the code
 * request and a PersonInfoPresentImpl sends the reset, and both report back through the view
 * callbacks here, where only showErrorToast does anything. A CountDownTimerUtils tied to the
 * get-code button starts on each accepted code request and is cancelled in onDestroy. The
 * presenters and timer are created in the BaseActivity hooks initParms and doBusiness, so those
 * must have run before any click or onDestroy.
 */
package com.dravinia.dabaishangjie.user;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dravinia.dabaishangjie.R;
import com.dravinia.dabaishangjie.common.BaseActivity;
import com.dravinia.dabaishangjie.common.BaseView;
import com.dravinia.dabaishangjie.common.L;
import com.dravinia.dabaishangjie.user.contract.SendCodeContract;
import com.dravinia.dabaishangjie.user.presenter.PersonInfoPresentImpl;
import com.dravinia.dabaishangjie.user.presenter.SendCodePresenter;
import com.dravinia.dabaishangjie.util.CountDownTimerUtils;
import com.dravinia.dabaishangjie.util.RegexUtils;
import com.xingkong.xinkong_library.util.XKToast;

public class ForgetPasswordActivity extends BaseActivity implements SendCodeContract.View,BaseView {

    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.btn_getCode)
    TextView mBtnGetCode;
    @BindView(R.id.et_code)
    EditText mEtCode;
    @BindView(R.id.et_password)
    EditText mEtPassword;
    @BindView(R.id.et_config_password)
    EditText mEtConfigPassword;
    @BindView(R.id.btn_submit)
    Button mBtnSubmit;
    /**
     * Created in doBusiness and used only for the get-code request.
     */
    private SendCodePresenter mSendCodePresenter;
    /**
     * Created in initParms and used only for the final password reset.
     */
    private PersonInfoPresentImpl mPersonInfoPresent;
    private CountDownTimerUtils countDownTimerUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initParms(Bundle parms) {
        mPersonInfoPresent = new PersonInfoPresentImpl(this,this);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_forget_password;
    }

    @Override
    public void doBusiness(Context mContext) {
        setTopTitle("忘记密码");
        // The timer is bound to mBtnGetCode and built here, so the get-code click and onDestroy
        // both rely on doBusiness having run.
        countDownTimerUtils = new CountDownTimerUtils(mBtnGetCode,60000,1000,this);

        mSendCodePresenter = new SendCodePresenter(this,this);
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    /**
     * Every presenter message ends up here as a toast and a log line. The one message saying the
     * password was reset and the user should log in again also closes the screen.
     */
    @Override
    public void showErrorToast(String msg) {
        XKToast.showToastSafe(msg);
        L.e(msg);

        if (msg.equals("密码已重置、请重新登录！")){
            finish();
        }
    }

    @Override
    public void showData(Object data) {

    }

    @Override
    public void showData(String data) {

    }

    @OnClick({R.id.btn_getCode, R.id.btn_submit})
    public void onViewClicked(View view) {

        // The phone number is read once for both buttons and, unlike the fields below, is not
        // trimmed.
        String phone = mEtPhone.getText().toString();

        switch (view.getId()) {
            case R.id.btn_getCode:
                if (!RegexUtils.isMobileExact(phone)){
                    XKToast.showToastSafe("手机号码不正确");
                    return;
                }
                // The countdown starts before the request is sent and only after the number passes
                // the check, so a rejected number never starts it.
                countDownTimerUtils.start();
                mSendCodePresenter.getCode(phone,"密码修改");
                break;
            case R.id.btn_submit:

                String code = mEtCode.getText().toString().trim();
                String password = mEtPassword.getText().toString().trim();
                String rePassword = mEtConfigPassword.getText().toString().trim();

                // Checks run in this order and stop at the first failure: phone, code, password,
                // then match. Because of trimming, "abc " and "abc" count as equal, and an empty
                // confirmation with a non-empty password fails the match.
                if (!RegexUtils.isMobileExact(phone)){
                    XKToast.showToastSafe("手机号码不正确");
                    return;
                }if (TextUtils.isEmpty(code)){
                    XKToast.showToastSafe("验证码不能为空");
                    return;
                }if (TextUtils.isEmpty(password)){
                    XKToast.showToastSafe("密码不能为空");
                    return;
                }if (!password.equals(rePassword)){
                    XKToast.showToastSafe("两次密码不一样");
                    return;
                }

                    // The confirmation is sent as well, although it already equals password. The
                    // result comes back through showErrorToast.
                    mPersonInfoPresent.resetPW(phone,code,password,rePassword);

                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown that the get-code click may have started. This needs the timer built
        // in doBusiness.
        countDownTimerUtils.cancel();
    }
}
