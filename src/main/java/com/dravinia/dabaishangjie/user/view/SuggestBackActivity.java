/*
 * Feedback screen: it collects text, a contact phone and optional photos. Each photo is compressed
 * and uploaded as soon as it is picked, and only the uploaded file names are sent with the
 * feedback. Picked images come back through onActivityResult and go to the upload presenter. The
 * result comes back through showData(String) into the photo adapter. The adapter shares the images
 * list with the submit handler. Server messages arrive through showErrorToast, and the screen
 * closes only on one exact success text.
 */
package com.dravinia.dabaishangjie.user.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dravinia.dabaishangjie.R;
import com.dravinia.dabaishangjie.common.BaseActivity;
import com.dravinia.dabaishangjie.common.BaseView;
import com.dravinia.dabaishangjie.user.PhotoAdapter;
import com.dravinia.dabaishangjie.user.contract.UploadAvaterContract;
import com.dravinia.dabaishangjie.user.presenter.PersonInfoPresentImpl;
import com.dravinia.dabaishangjie.user.presenter.UploadAvaterPresenter;
import com.dravinia.dabaishangjie.util.RegexUtils;
import com.dravinia.dabaishangjie.util.SPUtils;
import com.xingkong.xinkong_library.util.XKToast;

import java.util.ArrayList;
import java.util.List;

/**
 * 文件名：SuggestBackActivity
 * 描述：意见反馈：文字和可选的图片（拍照或相册，压缩后上传）
 */
public class SuggestBackActivity extends BaseActivity implements BaseView, UploadAvaterContract.View {

    @BindView(R.id.et_suggest_content)
    EditText mEtSuggestContent;
    @BindView(R.id.et_suggest_phone)
    EditText mEtSuggestPhone;
    @BindView(R.id.btn_submit_suggest)
    Button mBtnSubmitSuggest;
    @BindView(R.id.gv_photo)
    GridView mGvPhoto;
    /**
     * This presenter sends the feedback itself. mUploadAvaterPresenter handles only the photo
     * uploads.
     */
    private PersonInfoPresentImpl mPersonInfoPresent;
    private UploadAvaterPresenter mUploadAvaterPresenter;
    /**
     * Uploaded picture file names, in upload order; sent joined by ",".
     */
    private List<String> images;
    private PhotoAdapter mPhotoAdapter;

    @Override
    public void initParms(Bundle params) {
        mPersonInfoPresent = new PersonInfoPresentImpl(this, this);
        mUploadAvaterPresenter = new UploadAvaterPresenter(this, this);
        // The list is created before doBusiness hands it to PhotoAdapter, so the adapter and
        // onViewClicked work on the same instance.
        images = new ArrayList<>();
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_suggest_back;
    }

    @Override
    public void doBusiness(Context mContext) {
        setTopTitle("意见反馈");
        // Prefills the contact field from the stored "phone" preference. The user can still edit
        // it before submitting.
        mEtSuggestPhone.setText(SPUtils.getInstance().getString("phone"));
        mPhotoAdapter = new PhotoAdapter(this, images);
        // The adapter is given the grid here, after binding has set mGvPhoto.
        mPhotoAdapter.attach(mGvPhoto);
    }

    @OnClick(R.id.btn_submit_suggest)
    public void onViewClicked() {
        // Trimming makes whitespace-only feedback count as empty in the check below.
        String content = mEtSuggestContent.getText().toString().trim();
        String phone = mEtSuggestPhone.getText().toString().trim();
        // Checks run in order, and only the first failure is shown. Empty content is reported even
        // when the phone is also invalid.
        if (TextUtils.isEmpty(content)) {
            XKToast.showToastSafe("反馈内容不能为空");
        } else if (!RegexUtils.isMobileExact(phone)) {
            XKToast.showToastSafe("手机号码不正确");
        } else {
            // Image names are joined with commas, for example ["a.jpg", "b.jpg"] becomes
            // "a.jpg,b.jpg". An empty list sends null, not an empty string. The last argument is
            // the stored "id" preference.
            mPersonInfoPresent.rebackProblem(phone, content, images.size() > 0 ? TextUtils.join(",", images) : null, SPUtils.getInstance().getString("id"));
        }
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void showProgre() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showErrorToast(String msg) {
        // Every message is shown as a toast, but the screen closes only when the text equals this
        // exact success string. Any other message, including a slightly different success text,
        // leaves it open.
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
        // An upload result arrives here as a string and is handed to the adapter. From there the
        // submit handler can read it through the shared images list.
        mPhotoAdapter.addUploaded(data);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful returns from the two photo request codes inherited from BaseActivity
        // trigger an upload. A cancelled pick does nothing.
        if (resultCode == RESULT_OK && (requestCode == REQUEST_CHOOSE_PHOTO || requestCode == REQUEST_TAKE_PHOTO)) {
            // compressedPhoto builds the file from the picked or captured image using the name
            // "suggest.jpg", and that file is uploaded right away.
            mUploadAvaterPresenter.uploadAvater(compressedPhoto(requestCode, data, "suggest.jpg"));
        }
    }
}
