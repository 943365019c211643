/*
 * Changes the user's password. Fields are checked locally before the request goes through the
 * presenter. The result only comes back through showErrorToast, which shows and logs every
 * message; on the success message it also clears stored data and the push alias, logging the user
 * out.
 */
package com.dravinia.dabaishangjie.user.view;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.dravinia.dabaishangjie.R;
import com.dravinia.dabaishangjie.common.BaseActivity;
import com.dravinia.dabaishangjie.common.BaseView;
import com.dravinia.dabaishangjie.common.L;
import com.dravinia.dabaishangjie.user.presenter.PersonInfoPresentImpl;
import com.dravinia.dabaishangjie.util.SPUtils;
import com.xingkong.xinkong_library.util.XKToast;

public class ResetPasswordActivity extends BaseActivity implements BaseView {

    @BindView(R.id.et_old_password)
    EditText mEtOldPassword;
    @BindView(R.id.et_password)
    EditText mEtPassword;
    @BindView(R.id.et_config_password)
    EditText mEtConfigPassword;
    @BindView(R.id.btn_submit)
    Button mBtnSubmit;

    private PersonInfoPresentImpl mPersonInfoPresent;

    @Override
    public void initParms(Bundle params) {
        // The activity is the view, so server messages arrive in showErrorToast.
        mPersonInfoPresent = new PersonInfoPresentImpl(this, this);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_reset_password;
    }

    @Override
    public void doBusiness(Context mContext) {
        setTopTitle("修改密码");
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showErrorToast(String msg) {
        XKToast.showToastSafe(msg);
        // Logged as well as shown, so failures can be traced.
        L.e(msg);
        // Success is detected by exact text match on the server message. Only then are the stored
        // login data and the push alias cleared, so any change in that wording skips the logout.
        if(msg.equals("密码修改成功、请重新登录！")){
            SPUtils.getInstance().clear();
            // The same alias removal is done by the logout in SettingActivity.
            JPushInterface.deleteAlias(this,2);
        }
    }

    @Override
    public void showData(Object data) {

    }

    @Override
    public void showData(String data) {

    }

    @OnClick(R.id.btn_submit)
    public void onViewClicked() {
        // Inputs are trimmed, so passwords made only of spaces count as empty.
        String oldPw = mEtOldPassword.getText().toString().trim();
        String newPw = mEtPassword.getText().toString().trim();
        String reNewPw = mEtConfigPassword.getText().toString().trim();
        // Checks run in order: empty old, then empty new, then mismatch. The first failure shows a
        // toast and nothing is sent; for example "abc" and "abd" give the mismatch toast.
        if(TextUtils.isEmpty(oldPw)){
            XKToast.showToastSafe("旧密码不能为空");
        }else if(TextUtils.isEmpty(newPw)){
            XKToast.showToastSafe("新密码不能为空");
        }else if(!newPw.equals(reNewPw)){
            XKToast.showToastSafe("两次密码不一致");
        }else {
            // Both the new and the repeated password are sent, with the old one and the stored
            // user id.
            mPersonInfoPresent.updatePW(newPw,reNewPw,oldPw,SPUtils.getInstance().getString("id"));
        }
    }
}
