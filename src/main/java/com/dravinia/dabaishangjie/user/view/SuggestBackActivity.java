package com.dravinia.dabaishangjie.user.view;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.dravinia.dabaishangjie.R;
import com.dravinia.dabaishangjie.common.BaseActivity;
import com.dravinia.dabaishangjie.common.BaseView;
import com.dravinia.dabaishangjie.user.presenter.PersonInfoPresentImpl;
import com.dravinia.dabaishangjie.util.RegexUtils;
import com.dravinia.dabaishangjie.util.SPUtils;
import com.xingkong.xinkong_library.util.XKToast;

/**
 * 文件名：SuggestBackActivity
 * 描述：意见反馈
 */
public class SuggestBackActivity extends BaseActivity implements BaseView {

    @BindView(R.id.et_suggest_content)
    EditText mEtSuggestContent;
    @BindView(R.id.et_suggest_phone)
    EditText mEtSuggestPhone;
    @BindView(R.id.btn_submit_suggest)
    Button mBtnSubmitSuggest;
    private PersonInfoPresentImpl mPersonInfoPresent;

    @Override
    public void initParms(Bundle params) {
        mPersonInfoPresent = new PersonInfoPresentImpl(this, this);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_suggest_back;
    }

    @Override
    public void doBusiness(Context mContext) {
        setTopTitle("意见反馈");
        mEtSuggestPhone.setText(SPUtils.getInstance().getString("phone"));
    }

    @OnClick(R.id.btn_submit_suggest)
    public void onViewClicked() {
        String content = mEtSuggestContent.getText().toString().trim();
        String phone = mEtSuggestPhone.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            XKToast.showToastSafe("反馈内容不能为空");
        } else if (!RegexUtils.isMobileExact(phone)) {
            XKToast.showToastSafe("手机号码不正确");
        } else {
            mPersonInfoPresent.rebackProblem(phone, content, null, SPUtils.getInstance().getString("id"));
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
        XKToast.showToastSafe(msg);
        if (msg.equals("反馈成功、感谢您的宝贵意见！")) {
            finish();
        }
    }

    @Override
    public void showData(Object data) {

    }

    @Override
    public void showData(String data) {

    }
}
