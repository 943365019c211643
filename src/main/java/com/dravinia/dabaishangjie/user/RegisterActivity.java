/*
 * The user registration screen, built on BaseActivity's bindLayout/doBusiness lifecycle.
 * doBusiness creates the two presenters and the countdown helper, so it must run before any click
 * handler or onDestroy touches them. The code button checks the phone number, asks
 * SendCodePresenter for a code and starts the countdown. Submit checks the agreement box and the
 * form fields, then hands them to UserRegisterPresenter. The image button opens a scanner whose
 * result fills the referral field. Results from both presenters come back through the View methods
 * this class implements.
 */
package com.dravinia.dabaishangjie.user;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.xingkong.xkzing.CaptureActivity;

import com.dravinia.dabaishangjie.AgreementActivity;
import com.dravinia.dabaishangjie.R;
import com.dravinia.dabaishangjie.common.BaseActivity;
import com.dravinia.dabaishangjie.common.L;
import com.dravinia.dabaishangjie.user.contract.SendCodeContract;
import com.dravinia.dabaishangjie.user.contract.UserRegisterContract;
import com.dravinia.dabaishangjie.user.presenter.SendCodePresenter;
import com.dravinia.dabaishangjie.user.presenter.UserRegisterPresenter;
import com.dravinia.dabaishangjie.util.CountDownTimerUtils;
import com.dravinia.dabaishangjie.util.RegexUtils;
import com.hss01248.dialog.StyledDialog;
import com.hss01248.dialog.interfaces.MyDialogListener;
import com.xingkong.xinkong_library.util.XKToast;

/**
 * One instance serves as the View for both contracts: each declares showErrorToast(String) and
 * showData(String), so one method here answers both the code request and the registration.
 */
public class RegisterActivity extends BaseActivity implements UserRegisterContract.View , SendCodeContract.View{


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
    @BindView(R.id.btn_submit_register)
    Button mBtnSubmitRegister;
    private UserRegisterPresenter mUserRegisterPresenter;
    private SendCodePresenter mSendCodePresenter;
    /**
     * Created in doBusiness, started after each accepted code request and cancelled in onDestroy.
     */
    private CountDownTimerUtils countDownTimerUtils;
    @BindView(R.id.img_code)
    ImageView mImgCode;
    @BindView(R.id.et_recomment_code)
    EditText mEtRecommentCode;
    @BindView(R.id.cb_agreement)
    CheckBox mCbAgreement;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public int bindLayout() {
        return R.layout.activity_register;
    }

    @Override
    public void doBusiness(Context mContext) {

        setTopTitle("用户注册");
        // The activity is passed twice, once as the Context-like first argument and once as the
        // contract View that receives callbacks.
        mUserRegisterPresenter = new UserRegisterPresenter(this,this);
        mSendCodePresenter = new SendCodePresenter(this,this);
        // The timer is tied to mBtnGetCode so it can drive that button while the countdown runs.
        countDownTimerUtils = new CountDownTimerUtils(mBtnGetCode, 60000, 1000,this);


    }


    /**
     * Takes a View so it fits the click-handler signature. The extra is a String "1", not an int,
     * so AgreementActivity has to read it with getStringExtra.
     */
    public void goAgreement(View view) {
        Intent intent=new Intent();
        intent.setClass(RegisterActivity.this, AgreementActivity.class);
        intent.putExtra("agreement","1");
        startActivity(intent);

    }

    @Override
    public void showProgress() {

        // Shown while the registration request is in flight and removed by hideProgress through
        // StyledDialog's static dismissLoading.
        StyledDialog.buildLoading("注册中...").setActivity(this).show();

    }

    @Override
    public void hideProgress() {

        StyledDialog.dismissLoading();
    }

    @Override
    public void showErrorToast(String msg) {

        // Every message is shown as a toast first. It is compared afterwards, so the success text
        // is still visible after the screen closes.
        XKToast.showToastSafe(msg);

        // Only this exact text closes the screen; any other message, including errors from the
        // code request, leaves the form open for another try.
        if(msg.equals("注册成功、跳转登录中...")){
            finish();
        }

    }

    @Override
    public void showData(String data) {
        // Data is only logged; neither presenter's success payload changes the screen.
        L.e(data);
    }

    @OnClick({R.id.btn_getCode, R.id.btn_submit_register, R.id.img_code})
    public void onViewClicked(View view) {
        String phone;
        switch (view.getId()) {
            case R.id.btn_getCode:

                phone = mEtPhone.getText().toString();
                // An invalid number gives a toast only, with no request and no countdown, so the
                // button stays usable.
                if (!RegexUtils.isMobileExact(phone)) {
                    XKToast.showToastSafe("手机号码不正确");

                } else {
                    mSendCodePresenter.getCode(phone, "用户注册");
                    // The countdown starts as soon as the request is sent and does not wait for
                    // the server's reply.
                    countDownTimerUtils.start();

                }
                break;
            case R.id.btn_submit_register:
                
                // The checkbox is checked before any field, so with it unticked no field errors
                // appear, only the alert.
                if(mCbAgreement.isChecked()){
                    String code = mEtCode.getText().toString();
                    String password = mEtPassword.getText().toString();
                    String rePassword = mEtConfigPassword.getText().toString();
                    String reCode = mEtRecommentCode.getText().toString();
                    phone = mEtPhone.getText().toString();

                    // Checks run in order and stop at the first failure. For example, an empty
                    // code with mismatched passwords shows only the empty-code toast.
                    if (TextUtils.isEmpty(code)) {
                        XKToast.showToastSafe("验证码不能为空");
                    }else if(TextUtils.isEmpty(password)){
                        XKToast.showToastSafe("密码不能为空");
                    }else if(!(password.equals(rePassword))){
                        XKToast.showToastSafe("两次密码不一致");
                    }else {
                        // no referral code entered: send the default placeholder
                        if(TextUtils.isEmpty(reCode)){
                            reCode="u";
                        }
                        mUserRegisterPresenter.userRegister(phone,code,password,reCode);
                    }

                }else {

                    // Both dialog callbacks are empty, so the alert only informs. Registration
                    // happens only after the box is ticked and submit is pressed again.
                    StyledDialog.buildIosAlert("友情提示", "您必须同意大百上街用户协议才可以注册哦!", new MyDialogListener() {
                        @Override
                        public void onFirst() {


                        }

                        @Override
                        public void onSecond() {
                        }
                    }).setBtnText("确定","").setActivity(this).show();


                }




                break;
            case R.id.img_code:

                Intent i = new Intent(this, CaptureActivity.class);
                // Request code 3 is the value onActivityResult matches to recognise this scan.
                startActivityForResult(i, 3);

                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed scan returns before the extras are read, so the referral field
        // keeps its current value.
        if (resultCode != Activity.RESULT_OK)
            return;
        switch (requestCode) {
            case 3:
                String scanResult = data.getExtras().getString("result");


                // A scan counts as valid only if its text contains "uu". For example, "ab12uu"
                // fills the referral field, while "ab12" shows a toast and leaves the field as it
                // was.
                if(!scanResult.contains("uu")){

                    XKToast.showToastSafe("验证码不正确,请扫描大百上街app的推荐码");

                }else {
                    mEtRecommentCode.setText(scanResult);
                }


                break;


        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops any running countdown when the screen goes away. This relies on doBusiness having
        // created the timer.
        countDownTimerUtils.cancel();
    }
}
