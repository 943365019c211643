/*
 * Runs the shop application screen: it collects the phone number and SMS code, referral code, shop
 * name, store type and category, contact, region, map position and six images, then sends them as
 * one field map. Four presenters use this activity as their view. One sends the SMS code, one
 * loads the two-level category tree into parallel lists for a shared options picker, one uploads
 * each image and reports its stored file name through showData, and one submits the application
 * and replies through showErrorToast. Submitting requires all six image keys to be in the map
 * already.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.xingkong.xkzing.CaptureActivity;

import com.baidu.mapapi.search.core.PoiInfo;
import com.bigkoo.pickerview.OptionsPickerView;
import com.dravinia.dabaishangjie.ChooseMapActivity;
import com.dravinia.dabaishangjie.PickViewCity;
import com.dravinia.dabaishangjie.R;
import com.dravinia.dabaishangjie.common.BaseActivity;
import com.dravinia.dabaishangjie.common.L;
import com.dravinia.dabaishangjie.shop.bean.CityData;
import com.dravinia.dabaishangjie.user.contract.ApplyStoreContract;
import com.dravinia.dabaishangjie.user.contract.SendCodeContract;
import com.dravinia.dabaishangjie.user.contract.StoreTypeContract;
import com.dravinia.dabaishangjie.user.contract.UploadAvaterContract;
import com.dravinia.dabaishangjie.user.model.SellerTypeModel;
import com.dravinia.dabaishangjie.user.presenter.ApplyStorePresenter;
import com.dravinia.dabaishangjie.user.presenter.SendCodePresenter;
import com.dravinia.dabaishangjie.user.presenter.StoreTypePresenter;
import com.dravinia.dabaishangjie.user.presenter.UploadAvaterPresenter;
import com.dravinia.dabaishangjie.util.CountDownTimerUtils;
import com.dravinia.dabaishangjie.util.FileUtils;
import com.dravinia.dabaishangjie.util.GlideImageLoader;
import com.dravinia.dabaishangjie.util.ImageHelper;
import com.dravinia.dabaishangjie.util.KeyboardUtils;
import com.dravinia.dabaishangjie.util.RegexUtils;
import com.dravinia.dabaishangjie.util.SPUtils;
import com.hss01248.dialog.StyledDialog;
import com.hss01248.dialog.interfaces.MyItemDialogListener;
import com.xingkong.xinkong_library.util.XKToast;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import net.bither.util.NativeUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class ApplyShopActivity extends BaseActivity implements SendCodeContract.View, StoreTypeContract.View, ApplyStoreContract.View, UploadAvaterContract.View {
    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.et_code)
    EditText mEtCode;
    @BindView(R.id.et_recomment_code)
    EditText mEtRecommentCode;
    @BindView(R.id.et_store_name)
    EditText mEtStoreName;
    @BindView(R.id.tv_store_type)
    TextView mTvStoreType;
    @BindView(R.id.layout_choose_type)
    LinearLayout mLayoutChooseType;
    @BindView(R.id.tv_seller_type)
    TextView mTvSellerType;
    @BindView(R.id.layout_type_store)
    LinearLayout mLayoutTypeStore;
    @BindView(R.id.et_contact)
    EditText mEtContact;
    @BindView(R.id.et_contact_phone)
    EditText mEtContactPhone;
    @BindView(R.id.tv_store_address)
    TextView mTvStoreAddress;
    @BindView(R.id.et_store_detail_address)
    EditText mEtStoreDetailAddress;
    @BindView(R.id.img_store_logo)
    ImageView mImgStoreLogo;
    @BindView(R.id.img_store_environment)
    ImageView mImgStoreEnvironment;
    @BindView(R.id.img_store_certificate)
    ImageView mImgStoreCertificate;
    @BindView(R.id.img_card_right)
    ImageView mImgCardRight;
    @BindView(R.id.img_card_back)
    ImageView mImgCardBack;
    @BindView(R.id.img_also)
    ImageView mImgAlso;
    @BindView(R.id.btn_submit_apply)
    Button mBtnSubmitApply;
    @BindView(R.id.layout_address_store)
    LinearLayout mLayoutAddressStore;
    @BindView(R.id.img_get_xzing)
    ImageView mImgGetXzing;
    @BindView(R.id.btn_getCode)
    TextView mBtnGetCode;
    private SendCodePresenter mSendCodePresenter;
    private StoreTypePresenter mStoreTypePresenter;
    private ApplyStorePresenter mApplyStorePresenter;
    private CountDownTimerUtils countDownTimerUtils;
    /**
     * Request body for the application; the TreeMap keeps its keys sorted. It holds the uploaded
     * image file names, keyed by imgType and written by showData, and the text fields written on
     * each submit attempt, so a later attempt overwrites earlier values.
     */
    private Map<String, String> map;
    private List<String> picNames;
    @BindView(R.id.tv_store_postion)
    TextView mTvStorePostion;
    private List<String> storeTypeNames;
    private String type;
    private List<String> mTypeModels;//店分类选项
    private List<List<String>> typeSecond;//店分类二级选项
    private OptionsPickerView mPickerView;
    /**
     * Set by the category picker to a child id or, when no child is chosen, to the top-level id;
     * submit stops while it is empty.
     */
    private String sellerType;//分类id
    /**
     * Store type id as a string, written by the store-type picker; it is null until a choice is
     * made, which blocks submit.
     */
    private String storeType;
    private UploadAvaterPresenter mUploadAvaterPresenter;
    /**
     * Key of the image slot tapped last; showData files the next uploaded file name under whatever
     * value this holds when the reply arrives.
     */
    private String imgType;
    /**
     * Links each image key to the ImageView that previews it once its upload reply arrives.
     */
    private   Map<String, ImageView> mImageViewMap;
    private PickViewCity city;
    /**
     * Province, city and district names joined with no separator; for example names A, B and C
     * give "ABC". It is prefixed to the detail address on submit.
     */
    private String area;
    /**
     * District id from the region picker; it stays 0 until a region is chosen, and submit requires
     * area before it gets this far.
     */
    private int area_id;
    private List<List<String>> mTypeId;//二级分类id
    private List<String> ids;//一级分类ids
    /**
     * Chosen map position as "longitude,latitude"; it is set only by the map screen's result.
     */
    private String jwd;

    @Override
    public void initParms(Bundle params) {

    }

    @Override
    public int bindLayout() {
        return R.layout.activity_apply_shop;
    }

    @Override
    public void doBusiness(final Context mContext) {
        setTopTitle("我要开店");
        mApplyStorePresenter = new ApplyStorePresenter(this, mContext);
        mUploadAvaterPresenter = new UploadAvaterPresenter(mContext, this);
        mStoreTypePresenter = new StoreTypePresenter(this, mContext);
        mSendCodePresenter = new SendCodePresenter(this, mContext);
        // Subscribes onMessageEvent; the matching unregister is in onDestroy.
        EventBus.getDefault().register(this);
        // Drives the get-code button with the given total of 60000 ms and step of 1000 ms; it is
        // cancelled in onDestroy.
        countDownTimerUtils = new CountDownTimerUtils(mBtnGetCode, 60000, 1000, this);
        // Category data arrives in success, which appends to the category lists created below.
        mStoreTypePresenter.getStoreType();
        map = new TreeMap();
        picNames = new ArrayList<>();
        storeTypeNames = new ArrayList<>();
        mTypeModels = new ArrayList();
        mImageViewMap = new HashMap<>();
        typeSecond = new ArrayList<>();
        mTypeId = new ArrayList<>();
        ids = new ArrayList<>();
        storeTypeNames.add("个体户");
        storeTypeNames.add("连锁店");
        storeTypeNames.add("多商家");
        // Order matters: upLoadImg treats item 0 as the camera and item 1 as the gallery.
        picNames.add("拍照");
        picNames.add("选择图片");
        // Pre-fills any referral code saved under recommend_code.
        mEtRecommentCode.setText(SPUtils.getInstance().getString("recommend_code"));

        // One picker serves two lists. The view passed to show() comes back as v, and its id tells
        // which list was on screen.
        mPickerView = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                switch (v.getId()) {
                    case R.id.layout_choose_type:
                        // Store type id is the picker index plus one, so 个体户 sends "1", 连锁店 "2"
                        // and 多商家 "3"; reordering storeTypeNames changes the ids sent.
                        storeType = options1 + 1 + "";
                        mTvStoreType.setText(storeTypeNames.get(options1));
                        break;
                    case R.id.layout_type_store:
                        L.e("options1" + options1 + "options2:" + options2);
                        // A negative second index means no child was picked, so the top-level id
                        // is used. Example: a first category titled A whose child C sits at index
                        // 1 with id 8 gives options1 0 and options2 1, so sellerType is "8" and
                        // the label is "A-->C".
                        if (options2 >= 0) {
                            sellerType = mTypeId.get(options1).get(options2);
                            mTvSellerType.setText(mTypeModels.get(options1) + "-->" + typeSecond.get(options1).get(options2));
                        } else {
                            sellerType = ids.get(options1);
                            mTvSellerType.setText(mTypeModels.get(options1));
                        }

                        break;

                }
            }
        }).build();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to the inflated layout.
        ButterKnife.bind(this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves mImageHelper's state with the activity, so onRestoreInstanceState can restore it
        // before onActivityResult reads getCameraFilePath.
        ImageHelper.onSaveInstanceState(mImageHelper, outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        ImageHelper.onRestoreInstanceState(mImageHelper, savedInstanceState);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String msg) {
        if (msg != null) {
            mEtRecommentCode.setText(msg);
        }
    }

    @OnClick({R.id.btn_getCode, R.id.img_get_xzing, R.id.layout_choose_type, R.id.layout_type_store, R.id.layout_address_store, R.id.tv_store_postion, R.id.img_store_logo, R.id.img_store_environment, R.id.img_store_certificate, R.id.img_card_right, R.id.img_card_back, R.id.img_also, R.id.btn_submit_apply,})
    public void onViewClicked(View view) {
        // Hides the keyboard before every action handled here.
        KeyboardUtils.hideSoftInput(this);
        switch (view.getId()) {
            case R.id.btn_getCode:
                String phoneNumber = mEtPhone.getText().toString();
                if (!RegexUtils.isMobileExact(phoneNumber)) {
                    XKToast.showToastSafe("手机号码不正确");
                    return;
                }
                // The countdown starts before the request is sent, so it runs even if sending
                // fails.
                countDownTimerUtils.start();
                mSendCodePresenter.getCode(phoneNumber, "商家获取验证码");
                break;
            case R.id.img_get_xzing:
                Intent i =new Intent(this,CaptureActivity.class);
                // Request code 3 sends the scanned text to the QR case in onActivityResult.
                startActivityForResult(i, 3);
                break;
            case R.id.layout_choose_type:

                // The shared picker is reloaded with the store-type list on every tap; the view
                // passed to show decides which listener case runs.
                mPickerView.setPicker(storeTypeNames);
                mPickerView.show(findViewById(R.id.layout_choose_type));
                break;
            case R.id.layout_type_store:
                mPickerView.setPicker(mTypeModels, typeSecond);
                mPickerView.show(findViewById(R.id.layout_type_store));
                break;
            case R.id.layout_address_store:
                // A new region picker is built on every tap; its listener reads city.list, which
                // is the data of the newest instance.
                city = new PickViewCity(new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        // Concatenates the province, city and district names with no separator.
                        area = city.list.get(options1).getName() + city.list.get(options1).getCity().get(options2).getName() + city.list.get(options1).getCity().get(options2).getArea().get(options3).getName();
                        mTvStoreAddress.setText(area);
                        area_id = city.list.get(options1).getCity().get(options2).getArea().get(options3).getId();
                        L.e("区域id:" + area_id);
                    }
                }), this);
                city.show(mLayoutAddressStore);
                break;
            case R.id.tv_store_postion:
                Intent mapIntent = new Intent(this, ChooseMapActivity.class);
                // Request code 5 returns a PoiInfo that onActivityResult reads.
                startActivityForResult(mapIntent, 5);
                break;
            case R.id.img_store_logo:
                // Each image slot sets its upload key, links the key to its preview view, then
                // opens the camera or gallery choice.
                imgType = "logo";
                mImageViewMap.put(imgType, mImgStoreLogo);
                upLoadImg();
                break;
            case R.id.img_store_environment:
                imgType = "shop_inner_img";
                mImageViewMap.put(imgType, mImgStoreEnvironment);
                upLoadImg();
                break;
            case R.id.img_store_certificate:
                imgType = "license";
                mImageViewMap.put(imgType, mImgStoreCertificate);
                upLoadImg();
                break;
            case R.id.img_card_right:
                imgType = "card_positive";
                mImageViewMap.put(imgType, mImgCardRight);
                upLoadImg();
                break;
            case R.id.img_card_back:
                imgType = "card_negative";
                mImageViewMap.put(imgType, mImgCardBack);
                upLoadImg();
                break;
            case R.id.img_also:
                imgType = "shop_other_img";
                mImageViewMap.put(imgType, mImgAlso);
                upLoadImg();
                break;
            case R.id.btn_submit_apply:

                // Fields are trimmed. The checks run in order, and the first failure shows its
                // message and stops.
                String phone = mEtPhone.getText().toString().trim();
                String code = mEtCode.getText().toString().trim();
                String recommend_code = mEtRecommentCode.getText().toString().trim();
                String shop_name = mEtStoreName.getText().toString().trim();
                String contact_name = mEtContact.getText().toString().trim();
                String service_phone = mEtContactPhone.getText().toString().trim();
                String detail_address = mEtStoreDetailAddress.getText().toString().trim();
                if (!RegexUtils.isMobileExact(phone)) {
                    XKToast.showToastSafe("手机号码不正确");
                    return;
                }
                if (TextUtils.isEmpty(code)) {
                    XKToast.showToastSafe("验证码不能为空");
                    return;
                }

                if (TextUtils.isEmpty(shop_name)) {
                    XKToast.showToastSafe("店铺名称不能为空");
                    return;
                }

                if (TextUtils.isEmpty(storeType)) {
                    XKToast.showToastSafe("请选择店铺类型");
                    return;
                }
                if (TextUtils.isEmpty(sellerType)) {
                    XKToast.showToastSafe("请选择店分类");
                    return;
                }
                if (TextUtils.isEmpty(contact_name)) {
                    XKToast.showToastSafe("请输入联系人姓名");
                    return;
                }
                if (!RegexUtils.isMobileExact(service_phone)) {
                    XKToast.showToastSafe("联系电话不正确");
                    return;
                }
                if (TextUtils.isEmpty(detail_address)) {
                    XKToast.showToastSafe("商家地址不能为空");
                    return;
                }
                if(TextUtils.isEmpty(area)){
                    XKToast.showToastSafe("请选择商家地址");
                    return;
                }
                if(TextUtils.isEmpty(jwd)){
                    XKToast.showToastSafe("请选择商家位置");
                    return;
                }
                // An empty referral code is sent as "u".
                if (TextUtils.isEmpty(recommend_code)) {
                    recommend_code = "u";
                }



                // Text fields go into map before the image checks, so a failed image check still
                // leaves them stored; the next attempt overwrites them.
                map.put("register_phone", phone);
                map.put("recommend_code", recommend_code);
                map.put("shop_name", shop_name);
                map.put("type", storeType);
                map.put("code", code);
                map.put("shop_class_id", sellerType);
                map.put("contact_name", contact_name);
                map.put("service_phone", service_phone);
                map.put("distribution_mode", "平台提供");
                // Region names come before the typed address; region "ABC" and address "No. 5"
                // give "ABCNo. 5".
                map.put("detail_address", area + detail_address);
                map.put("uid", SPUtils.getInstance().getString("id"));
                map.put("area_id", String.valueOf(area_id));
                map.put("jwd", jwd);

                // An image key is present only after showData stored an uploaded file name for it;
                // all six keys are required.
                if(!map.containsKey("logo")){
                    XKToast.showToastSafe("logo不能为空");
                    return;
                }
                if(!map.containsKey("card_positive")){
                    XKToast.showToastSafe("身份证正面不能为空");
                    return;
                }
                if(!map.containsKey("card_negative")){
                    XKToast.showToastSafe("身份证反面不能为空");
                    return;
                }
                if(!map.containsKey("license")){
                    XKToast.showToastSafe("营业执照不能为空");
                    return;
                }
                if(!map.containsKey("shop_inner_img")){
                    XKToast.showToastSafe("店内环境图不能为空");
                    return;
                }
                if(!map.containsKey("shop_other_img")){
                    XKToast.showToastSafe("其他资质图");
                    return;
                }
                mApplyStorePresenter.applyStore(map);
                // The loading dialog is closed in showErrorToast when the presenter reports back.
                StyledDialog.buildLoading("提交中...").setActivity(this).show();
                break;

        }
    }

    private void upLoadImg() {
        StyledDialog.buildBottomItemDialog(picNames, "好的", new MyItemDialogListener() {
            @Override
            public void onItemClick(CharSequence text, int position) {
                // Indices follow picNames: 0 opens the camera and 1 opens the gallery.
                if (position == 0) {
                    takePhoto();
                } else if (position == 1) {
                    choosePhoto();
                }
            }
        }).setActivity(this).show();
    }

    @Override
    public void success(List<SellerTypeModel> data) {
        // Builds four lists indexed by top-level category: ids, titles, child titles and child
        // ids. Null children give empty child lists, so the indexes stay aligned. Entries are
        // appended without clearing, so a second call duplicates them.
        for (int i = 0; i < data.size(); i++) {
            List<String> type = new ArrayList<>();
            // This local list shadows the ids field, which is why the top-level id is added
            // through this.ids.
            List<String> ids = new ArrayList<>();
            if (data.get(i).getChildren() != null) {
                for (int j = 0; j < data.get(i).getChildren().size(); j++) {
                    type.add(data.get(i).getChildren().get(j).getTitle());
                    ids.add(data.get(i).getChildren().get(j).getId());
                }
            }
            this.ids.add(data.get(i).getId());
            typeSecond.add(type);
            mTypeModels.add(data.get(i).getTitle());
            mTypeId.add(ids);
        }
    }

    @Override
    public void fail(String msg) {
        XKToast.showToastSafe(msg);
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
        // Every reply closes the loading dialog; only this exact success text closes the screen.
        StyledDialog.dismissLoading();
        // Only an exact match on this success text finishes the activity; any other message leaves
        // the form open for correction.
        if (msg.equals("申请成功、请等待客服人员与您联系！")) {
            finish();
        }

    }

    @Override
    public void showData(String data) {
        L.e(data);
        // Only replies containing "filename" are treated as image uploads; other replies are only
        // logged.
        if(data.contains("filename")) {
            try {
                JSONObject jsonObject = new JSONObject(data);
                // Stores the name under the current imgType and loads it into that slot's preview.
                // On a JSON parse error the trace is printed and nothing is stored, so the slot
                // still counts as missing on submit.
                map.put(imgType, jsonObject.getString("filename"));
                GlideImageLoader.displayImage(this,map.get(imgType),mImageViewMap.get(imgType));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }

    @Override
protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or failed results are ignored, so imgType and the map stay unchanged.
        if (resultCode == RESULT_OK) {
        Bitmap bitmap = null;
        File file = null;
        switch (requestCode) {
        case REQUEST_CHOOSE_PHOTO:
        try {
        // Loads the chosen file through lessenUriImage, compresses it into customer.jpg in the
        // external cache and uploads that file, so every image reuses one file name. An
        // OutOfMemoryError shows a message instead.
        bitmap = lessenUriImage(ImageHelper.getFilePathFromUri(data.getData()));
        file = new File(getExternalCacheDir(), "customer.jpg");
        L.e(FileUtils.getFileSize(ImageHelper.getFilePathFromUri(data.getData())));
        NativeUtil.compressBitmap(bitmap, file.getAbsolutePath());
        mUploadAvaterPresenter.uploadAvater(file);
        if (!bitmap.isRecycled()) {
        bitmap.recycle();
        System.gc();
        }

        } catch (OutOfMemoryError e) {
        e.fillInStackTrace();
        XKToast.showToastSafe("图片过大、请重新选择");
        }

        break;
        case REQUEST_TAKE_PHOTO:
        try {
        // Works like the gallery case but reads the path the camera wrote, which mImageHelper
        // holds.
        bitmap = lessenUriImage(mImageHelper.getCameraFilePath());
        file = new File(getExternalCacheDir(), "customer.jpg");
        NativeUtil.compressBitmap(bitmap, file.getAbsolutePath());
        mUploadAvaterPresenter.uploadAvater(file);
        if (!bitmap.isRecycled()) {
        bitmap.recycle();
        System.gc();
        }
        } catch (OutOfMemoryError e) {
        e.fillInStackTrace();
        XKToast.showToastSafe("图片过大、请重新选择");
        }

        break;
        case 3: //扫描二维码
        Bundle extras = data.getExtras();
        String result = extras.getString("result");
        // Scanned text must contain "uu" to be accepted as a referral code; otherwise a message is
        // shown and the field stays unchanged.
        if(!result.contains("uu")) {
            XKToast.showToastSafe("验证码不正确,请扫描大百上街app的推荐码");
            return;
        }
        mEtRecommentCode.setText(result);
        break;
        case 5:
        PoiInfo poiInfo = data.getExtras().getParcelable("result");
        // The label shows latitude as x and longitude as y, while jwd puts longitude first.
        // Latitude 30.5 and longitude 114.3 give the label lines "x:30.5" and "y:114.3" and jwd
        // "114.3,30.5".
        mTvStorePostion.setText("x:"+poiInfo.location.latitude+"\ny:"+poiInfo.location.longitude);
        jwd=poiInfo.location.longitude+","+poiInfo.location.latitude;
        break;
        default:
        break;
        }

        }
        }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the code countdown so it no longer updates the button. EventBus is unregistered
        // only if this activity is still registered.
        countDownTimerUtils.cancel();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onBackPressed() {
        // Only the default back behaviour runs; the form contents are not kept.
        super.onBackPressed();

    }
}
