/*
 * Handles user sign-in by phone and password, or through QQ, WeChat and Weibo accounts, and passes
 * the credentials to UserLoginPresenter, which reports back through the UserLoginContract.View
 * methods. Third-party callbacks store the platform type, openid and avatar in shared fields, then
 * ask the presenter to log in with that openid. When the reported error is the missing-openid
 * message, those fields are forwarded to LoginBindActivity. A successful login saves
 * recommend_code, id and phone to SPUtils, sets the JPush alias and opens MainActivity, and a
 * stored id skips this screen on the next start. logintype records which SDK started a flow so
 * that onActivityResult can route the result to it.
 */
package com.dravinia.dabaishangjie.user;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.dravinia.dabaishangjie.MainActivity;
import com.dravinia.dabaishangjie.R;
import com.dravinia.dabaishangjie.common.BaseActivity;
import com.dravinia.dabaishangjie.common.L;
import com.dravinia.dabaishangjie.user.contract.UserLoginContract;
import com.dravinia.dabaishangjie.user.model.UserInfoModel;
import com.dravinia.dabaishangjie.user.presenter.UserLoginPresenter;
import com.dravinia.dabaishangjie.user.view.LoginBindActivity;
import com.dravinia.dabaishangjie.util.RegexUtils;
import com.dravinia.dabaishangjie.util.SPUtils;
import com.dravinia.dabaishangjie.util.ToastUtils;
import com.hss01248.dialog.StyledDialog;
import com.sina.weibo.sdk.auth.AccessTokenKeeper;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WbAuthListener;
import com.sina.weibo.sdk.auth.WbConnectErrorMessage;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.sina.weibo.sdk.statistic.WBAgent;
import com.tencent.connect.UserInfo;
import com.tencent.connect.auth.QQToken;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.xingkong.xinkong_library.util.XKToast;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends BaseActivity implements UserLoginContract.View {


    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.et_password)
    EditText mEtPassword;
    @BindView(R.id.btn_login)
    Button mBtnLogin;
    @BindView(R.id.tv_qq_login)
    ImageView mTvQqLogin;
    @BindView(R.id.img_wx_login)
    ImageView mImgWxLogin;
    @BindView(R.id.img_wb_login)
    ImageView mImgWbLogin;
    private UserLoginPresenter mUserLoginPresenter;
    /**
     * A single listener instance is shared by loginQQ and onActivityResult, so the QQ result
     * reaches the same doComplete handling either way.
     */
    private BaseUiListener listener;
    /**
     * 微博授权处理
     */
    private SsoHandler mSsoHandler;

    private Tencent mTencent;
    private Oauth2AccessToken mAccessToken;
    private AuthInfo mAuthInfo;
    /**
     * openid, type and heading are filled by the QQ or Weibo callbacks and read later by
     * showErrorToast when the account still has to be bound.
     */
    private String openid;
    private IWXAPI api;
    private String heading;
    private Bitmap bitmap;
    /**
     * 1 means a QQ flow and 2 a Weibo flow; the default 0, also kept by the WeChat path, routes no
     * result in onActivityResult.
     */
    private int logintype;
    private String type;

    @Override
    public void initParms(Bundle parms) {
        listener = new BaseUiListener();
        mSsoHandler = new SsoHandler(this);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_login;
    }

    @Override
    public void doBusiness(Context mContext) {
        setTopTitle("用户登录");
        mUserLoginPresenter = new UserLoginPresenter(this,this);
        // A non-empty stored id, written by showData after an earlier login, sends the user
        // straight to MainActivity; finish() does not stop this method, so initLog still runs.
        if (!TextUtils.isEmpty(SPUtils.getInstance().getString("id"))){
            startActivity(MainActivity.class);
            finish();
        }
        initLog();
    }

    public void forgetPassword(View view) {
        startActivity(ForgetPasswordActivity.class);
    }

    public void register(View view) {
        startActivity(RegisterActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.btn_login, R.id.img_wx_login, R.id.img_wb_login, R.id.tv_qq_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_login:
                String phone = mEtPhone.getText().toString();
                String password = mEtPassword.getText().toString();
                // The phone is checked first, so at most one toast is shown and the presenter is
                // called only when both checks pass.
                if (!RegexUtils.isMobileExact(phone)){
                    XKToast.showToastSafe("手机号码格式不正确");
                    return;
                }
                if (TextUtils.isEmpty(password)) {
                    XKToast.showToastSafe("密码不能为空");
                    return;
                }
                mUserLoginPresenter.userLogin(phone, password);

                break;

            case R.id.img_wx_login:
                // The WeChat API is created and registered again on every tap.
                api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
                api.registerApp("YOUR_WECHAT_APP_ID");
                if (!api.isWXAppInstalled()) {
                    Toast.makeText(this, "您还未安装微信客户端", Toast.LENGTH_SHORT).show();
                }else {
                    final SendAuth.Req req = new SendAuth.Req();
                    req.scope = "snsapi_userinfo" ;
                    req.state  = "none" ;
                    api.sendReq(req);
                    // This activity finishes right after sending the request, so it does not wait
                    // here for the WeChat reply.
                    finish();
                }


                break;
            case R.id.tv_qq_login:
                loginQQ();
                break;
            case R.id.img_wb_login:
                // Set before authorizing so that onActivityResult hands the result to mSsoHandler.
                logintype = 2;
                mSsoHandler.authorizeWeb(new SelfWbAuthListener());

                break;

        }

    }

    public void loginQQ() {
        logintype = 1;
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", getApplicationContext());
        // When the session is already valid, no login is started and nothing further happens in
        // this method.
        if (!mTencent.isSessionValid()) {
            mTencent.login(this, "all", listener);
        }
    }

    @Override
    public void showProgress() {
        StyledDialog.buildLoading("登录中...").setActivity(this).show();
    }

    @Override
    public void hideProgress() {
        StyledDialog.dismissLoading();
    }

    @Override
    public void showErrorToast(String msg) {
        XKToast.showToastSafe(msg);
        // Only this exact message starts the bind flow: the third-party login worked but no
        // account matches the openid, so the platform type, avatar URL and openid go to
        // LoginBindActivity.
        if (msg.equals("openid不存在！")){
            Intent intent = new Intent();
            intent.setClass(this, LoginBindActivity.class);
            intent.putExtra("type", type);
            intent.putExtra("heading", heading);
            intent.putExtra("id",openid);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void showData(UserInfoModel data) {
        if (data != null) {
            // The saved id is the value doBusiness checks to skip this screen on the next launch.
            SPUtils.getInstance().put("recommend_code",data.getRecommend_code());
            SPUtils.getInstance().put("id",data.getId());
            SPUtils.getInstance().put("phone",data.getPhone());
            // The recommend code becomes the push alias, with 2 passed as the call's sequence
            // number.
            JPushInterface.setAlias(this,2,data.getRecommend_code());
            startActivity(MainActivity.class);
            finish();

        }
    }

    private class BaseUiListener implements IUiListener {


        /**
         * Reads openid, access_token and expires_in from the QQ login result, stores them on
         * mTencent, then requests the user profile. A missing key throws JSONException, which is
         * printed and ends the flow without a server login.
         */
        protected void doComplete(Object values) {
            JSONObject jsonObject = (JSONObject) values;
            final QQToken qqToken = mTencent.getQQToken();

            try {
                openid = jsonObject.getString("openid");
                String access_token = jsonObject.getString("access_token");
                String expires_in = jsonObject.getString("expires_in");
                mTencent.setOpenId(openid);
                mTencent.setAccessToken(access_token, expires_in);
                UserInfo info = new UserInfo(getApplicationContext(), qqToken);
                final String finalOpenid = openid;
                info.getUserInfo(new IUiListener() {
                    @Override
                    public void onComplete(Object response) {
                        JSONObject userInfoJson = (JSONObject) response;
                        // type is set before loginElso is called, and the avatar URL is read
                        // afterwards; both stay in fields so that showErrorToast can forward them
                        // to the bind screen.
                        type ="qq";
                        mUserLoginPresenter.loginElso("qq", finalOpenid);
                        try {
                            // If figureurl_qq_2 is missing, heading keeps its earlier value, while
                            // the server login has already been requested.
                            heading = userInfoJson.getString("figureurl_qq_2");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(UiError uiError) {
                        L.e(uiError.toString());
                        XKToast.showToastSafe("登录失败");
                    }

                    @Override
                    public void onCancel() {
                        XKToast.showToastSafe("取消登录");
                    }
                });
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

        @Override
        public void onComplete(Object response) {
            // Every successful QQ login result goes through doComplete.
            doComplete(response);
        }

        @Override
        public void onError(UiError e) {
            L.e("onError:","code:" + e.errorCode + ", msg:"
                    + e.errorMessage + ", detail:" + e.errorDetail);

        }

        @Override
        public void onCancel() {
            ToastUtils.showLong("取消登录");
            L.e("onCancel","");

        }
    }

    private void updateTokenView(boolean hasExisted) {
        String date = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss")
                .format(new Date(mAccessToken.getExpiresTime()));

    }

    /**
     * 微博认证授权回调类。
     */
    private class SelfWbAuthListener implements WbAuthListener {
        @Override
        public void onSuccess(final Oauth2AccessToken token) {
            // openid is taken from the token's uid even when the session check below fails;
            // loginElso is called and the token saved only for a valid session.
            mAccessToken = token;
            openid = token.getUid();
            if (mAccessToken.isSessionValid()) {
                type = "wb";
                mUserLoginPresenter.loginElso("wb", openid);
                // The valid token is kept by the Weibo SDK's AccessTokenKeeper.
                AccessTokenKeeper.writeAccessToken(LoginActivity.this, mAccessToken);
                Toast.makeText(LoginActivity.this, "获取成功", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void cancel() {
            ToastUtils.showLong("取消登录");
            L.e("cancel");
        }

        @Override
        public void onFailure(WbConnectErrorMessage errorMessage) {
            L.e("onFailure");
            ToastUtils.showLong(errorMessage.getErrorMessage());
        }
    }

    /**
     * 初始化微博统计
     */
    public void initLog() {

        WBAgent.setAppKey("YOUR_WEIBO_APP_KEY");
        WBAgent.setChannel("weibo");
        WBAgent.openActivityDurationTrack(false);
        try {
            // The interval is in milliseconds; any exception from this call is printed and the
            // remaining statistics setup stays in effect.
            WBAgent.setUploadInterval(91000);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both the Weibo SSO flow and the QQ login return their results through this callback, as
        // the existing comment requires.
        super.onActivityResult(requestCode, resultCode, data);
        // SSO 授权回调
        // 重要：发起 SSO 登陆的 Activity 必须重写 onActivityResult
        if (logintype == 2) {
            mSsoHandler.authorizeCallBack(requestCode, resultCode, data);
        } else if (logintype == 1) {
            Tencent.onActivityResultData(requestCode, resultCode, data, listener);
        }

    }
}
