/*
 * Screen for rating a finished order: initParms takes the order from the "data" Serializable and
 * creates the comment and photo upload presenters, both with this activity as view. doBusiness
 * shows the rider block only when the order has a rider id, shows the shop, and attaches
 * PhotoAdapter to the grid around the images list. A picked or taken photo is compressed and
 * uploaded; the upload reply reaches showData(String), which hands it to the adapter. The submit
 * click builds a sorted map with scores, text and joined image names and calls sunmitComment;
 * showErrorToast closes the screen only on the exact success text.
 */
package com.dravinia.dabaishangjie.user.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dravinia.dabaishangjie.R;
import com.dravinia.dabaishangjie.common.BaseActivity;
import com.dravinia.dabaishangjie.common.BaseView;
import com.dravinia.dabaishangjie.user.PhotoAdapter;
import com.dravinia.dabaishangjie.user.contract.UploadAvaterContract;
import com.dravinia.dabaishangjie.user.model.OrderInfo;
import com.dravinia.dabaishangjie.user.presenter.PersonInfoPresentImpl;
import com.dravinia.dabaishangjie.user.presenter.UploadAvaterPresenter;
import com.dravinia.dabaishangjie.util.GlideImageLoader;
import com.dravinia.dabaishangjie.util.SPUtils;
import com.dravinia.dabaishangjie.widget.RatingBarSelf;
import com.xingkong.xinkong_library.util.XKToast;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

/**
 * 文件名：CommentSubmitActivity
 * 描述：评价订单：给骑手和店铺打星、写评价、上传图片，提交到订单评论接口
 */
public class CommentSubmitActivity extends BaseActivity implements BaseView, UploadAvaterContract.View {

    @BindView(R.id.img_rider_head)
    ImageView mImgRiderHead;
    @BindView(R.id.tv_rider_name)
    TextView mTvRiderName;
    @BindView(R.id.tv_arrive_time)
    TextView mTvArriveTime;
    @BindView(R.id.star_rider)
    RatingBarSelf mStarRider;
    @BindView(R.id.img_seller_logo)
    ImageView mImgSellerLogo;
    @BindView(R.id.tv_shop_name)
    TextView mTvShopName;
    @BindView(R.id.start_shop)
    RatingBarSelf mStartShop;
    @BindView(R.id.et_comment_content)
    EditText mEtCommentContent;
    @BindView(R.id.gv_photo)
    GridView mGvPhoto;
    @BindView(R.id.btn_submit_comment)
    Button mBtnSubmitComment;
    @BindView(R.id.layout_qishou_info)
    LinearLayout layoutQishouInfo;

    private OrderInfo.ListBean data;
    private PersonInfoPresentImpl mPersonInfoPresent;
    private UploadAvaterPresenter mUploadAvaterPresenter;
    /**
     * Uploaded picture file names, in upload order; sent joined by ",".
     */
    private List<String> images;
    private PhotoAdapter mPhotoAdapter;

    @Override
    public void initParms(Bundle params) {
        // doBusiness and the submit click read this without a null check, so the "data" extra must
        // be present.
        data = (OrderInfo.ListBean) params.getSerializable("data");
        mPersonInfoPresent = new PersonInfoPresentImpl(this, this);
        mUploadAvaterPresenter = new UploadAvaterPresenter(this, this);
        // The same list instance is given to PhotoAdapter and read at submit, so it must not be
        // replaced after doBusiness.
        images = new ArrayList<>();
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_comment_submit;
    }

    @Override
    public void doBusiness(Context mContext) {
        setTopTitle("评价");
        // 有骑手配送的订单才评价骑手
        if (TextUtils.isEmpty(data.getRider_id())) {
            layoutQishouInfo.setVisibility(View.GONE);
        } else {
            // The rider avatar uses one image as both placeholder and error picture.
            GlideImageLoader.displayImage(this, data.getRider_headimg(), mImgRiderHead, R.mipmap.ic_qisihou_avatar, R.mipmap.ic_qisihou_avatar);
            mTvRiderName.setText(data.getRider_name());
            mTvArriveTime.setText("送达时间:" + data.getArrive_time());
        }
        GlideImageLoader.displayImage(this, data.getLogo(), mImgSellerLogo);
        mTvShopName.setText(data.getShop_name());
        mPhotoAdapter = new PhotoAdapter(this, images);
        mPhotoAdapter.attach(mGvPhoto);
    }

    @OnClick(R.id.btn_submit_comment)
    public void onViewClicked() {
        String content = mEtCommentContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            XKToast.showToastSafe("请输入评价内容");
            return;
        }
        // TreeMap keeps the keys in sorted order rather than insertion order.
        TreeMap<String, String> map = new TreeMap<>();
        map.put("uid", SPUtils.getInstance().getString("id"));
        map.put("orderid", data.getId());
        map.put("sellerid", data.getSellerid());
        map.put("content", content);
        // The shop score is always sent, even when the user never touched the stars.
        map.put("seller_score", String.valueOf(mStartShop.getStar()));
        // Uses the same empty-rider test as doBusiness, so rider fields are sent only when the
        // rider block was shown.
        if (!TextUtils.isEmpty(data.getRider_id())) {
            map.put("riderid", data.getRider_id());
            map.put("rider_score", String.valueOf(mStarRider.getStar()));
        }
        // The images key is left out when nothing was uploaded; two names a.jpg and b.jpg are sent
        // as "a.jpg,b.jpg".
        if (images.size() > 0) {
            map.put("images", TextUtils.join(",", images));
        }
        mPersonInfoPresent.sunmitComment(map);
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
        // Only this exact text closes the screen; any other message, including a changed success
        // wording, keeps it open.
        if (msg.equals("评价成功、感谢您的评价！")) {
            finish();
        }
    }

    @Override
    public void showData(Object data) {

    }

    @Override
    public void showData(String data) {
        // Upload results arrive here as text and go to the adapter.
        mPhotoAdapter.addUploaded(data);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and other request codes are ignored, so only a returned photo starts an
        // upload.
        if (resultCode == RESULT_OK && (requestCode == REQUEST_CHOOSE_PHOTO || requestCode == REQUEST_TAKE_PHOTO)) {
            mUploadAvaterPresenter.uploadAvater(compressedPhoto(requestCode, data, "comment.jpg"));
        }
    }
}
