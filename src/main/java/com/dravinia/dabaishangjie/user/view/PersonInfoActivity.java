/*
 * Shows and edits the user's profile: avatar, masked phone and user name, with a save action in
 * the title bar and a link to the password screen. The profile and avatar upload results both
 * arrive as JSON text in showData(String), told apart by whether the text contains "filename".
 * imgHeader holds the current avatar address. It is set from the profile first, replaced by each
 * upload result, and sent with the name on save. A new avatar comes from the camera or the gallery
 * through onActivityResult and is scaled down, compressed into one cache file and uploaded.
 */
package com.dravinia.dabaishangjie.user.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dravinia.dabaishangjie.R;
import com.dravinia.dabaishangjie.common.BaseActivity;
import com.dravinia.dabaishangjie.common.BaseView;
import com.dravinia.dabaishangjie.user.bean.MyInfo;
import com.dravinia.dabaishangjie.user.contract.UploadAvaterContract;
import com.dravinia.dabaishangjie.user.presenter.PersonInfoPresentImpl;
import com.dravinia.dabaishangjie.user.presenter.UploadAvaterPresenter;
import com.dravinia.dabaishangjie.util.GlideImageLoader;
import com.dravinia.dabaishangjie.util.ImageHelper;
import com.dravinia.dabaishangjie.util.SPUtils;
import com.google.gson.Gson;
import com.hss01248.dialog.StyledDialog;
import com.hss01248.dialog.interfaces.MyItemDialogListener;
import com.xingkong.xinkong_library.util.XKToast;
import com.xingkong.xinkong_library.widget.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import net.bither.util.NativeUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class PersonInfoActivity extends BaseActivity implements BaseView, UploadAvaterContract.View {


    @BindView(R.id.img_header)
    CircleImageView mImgHeader;
    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    @BindView(R.id.et_userName)
    EditText mEtUserName;
    @BindView(R.id.layout_reset_pw)
    LinearLayout mLayoutResetPw;

    private Uri imageUri;
    private PersonInfoPresentImpl mPersonInfoPresent;
    /**
     * Avatar address sent on save; it stays null until the profile or an upload has answered.
     */
    private String imgHeader;
    private UploadAvaterPresenter mUploadAvaterPresenter;
    /**
     * The order matters: position 0 takes a photo and position 1 picks one, as mapped in
     * upLoadImg.
     */
    private List<String> picNames;

    @Override
    public void initParms(Bundle parms) {
        mPersonInfoPresent = new PersonInfoPresentImpl(this, this);
        // Both presenters report back to this activity as their view.
        mUploadAvaterPresenter = new UploadAvaterPresenter(this, this);
        picNames=new ArrayList<>();
        picNames.add("拍照");
        picNames.add("选择图片");
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_person_info;
    }

    @Override
    public void doBusiness(Context mContext) {
        setTopTitle("个人信息");
        mImgTopRight.setVisibility(View.GONE);
        mTvTitleRight.setVisibility(View.VISIBLE);
        mTvTitleRight.setText("保存");
        // The answer fills the avatar, phone and name in showData.
        mPersonInfoPresent.getMyInfo(SPUtils.getInstance().getString("id"));
        mTvTitleRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name = mEtUserName.getText().toString().trim();
               // Save is skipped for an empty or blank name. The avatar address is stored under
               // "avata" before the update is sent, whether or not the request later succeeds.
               if(!TextUtils.isEmpty(name)){
                   SPUtils.getInstance().put("avata",imgHeader);
                   mPersonInfoPresent.updateInfo(imgHeader,name,SPUtils.getInstance().getString("id"));
               }
            }
        });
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
        XKToast.showToastSafe(msg);
    }

    @Override
    public void showData(Object data) {

    }

    @Override
    public void showData(String data) {
        if(data.contains("filename")){
//            头像
            try {
                JSONObject object = new JSONObject(data);
                // A freshly uploaded avatar is shown at once but only reaches the profile when
                // save is tapped.
                imgHeader = object.getString("filename");
                GlideImageLoader.displayImage(this,imgHeader,mImgHeader);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }else {
//            个人信息
            Gson gson = new Gson();
            MyInfo info = gson.fromJson(data, MyInfo.class);
            // Keeps imgHeader in step with the profile, so a save without a new photo resends the
            // current avatar.
            imgHeader=info.getHeadimg();
            GlideImageLoader.displayImage(this,info.getHeadimg(),mImgHeader);
            String phone = info.getPhone();
            // Hides the middle four of an 11-digit run: "13812345678" becomes "138****5678"; text
            // without such a run is shown unchanged.
            mTvPhone.setText(phone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));
            mEtUserName.setText(info.getUsername());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({2131755410, 2131755413, 2131755411})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_header:
                upLoadImg();
                break;
            case R.id.layout_reset_pw:
                startActivity(ResetPasswordActivity.class);
                break;
        }
    }

    private void upLoadImg() {
        // The item position follows the order of picNames.
        StyledDialog.buildBottomItemDialog(picNames, "好的", new MyItemDialogListener() {
            @Override
            public void onItemClick(CharSequence text, int position) {
                if (position == 0) {
                    takePhoto();
                } else if (position == 1) {
                    choosePhoto();
                }

            }
        }).setActivity(this).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CHOOSE_PHOTO:
                    try {
                        // Gallery path: the file path is taken from the returned URI and the image
                        // is scaled down by lessenUriImage. It is compressed into customer.jpg in
                        // the external cache, replacing any earlier file, and that file is
                        // uploaded.
                        Bitmap bmp = lessenUriImage(ImageHelper.getFilePathFromUri(data.getData()));
                        File saveFile = new File(getExternalCacheDir(), "customer.jpg");
                        NativeUtil.compressBitmap(bmp,saveFile.getAbsolutePath());
                        mUploadAvaterPresenter.uploadAvater(saveFile);
                        // Only the file is uploaded, so the bitmap is released once it has been
                        // compressed.
                        if (!bmp.isRecycled()) {
                            bmp.recycle();
                            System.gc();
                        }
                    } catch (OutOfMemoryError e) {
                        XKToast.showToastSafe("图片过大、请重新选择");
                    }
                    break;
                case REQUEST_TAKE_PHOTO:
                    try {
                        // Camera path: same pipeline, starting from the file the camera wrote.
                        Bitmap bitmap = lessenUriImage(mImageHelper.getCameraFilePath());
                        File saveFile = new File(getExternalCacheDir(), "customer.jpg");
                        NativeUtil.compressBitmap(bitmap, saveFile.getAbsolutePath());
                        mUploadAvaterPresenter.uploadAvater(saveFile);
                        if (!bitmap.isRecycled()) {
                            bitmap.recycle();
                            System.gc();
                        }
                    } catch (OutOfMemoryError e) {
                        XKToast.showToastSafe("图片过大、请重新选择");
                    }
                    break;
                default:
                    break;
            }
        }
    }
}
