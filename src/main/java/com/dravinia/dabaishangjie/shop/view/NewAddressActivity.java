/*
 * Adds a delivery address, or edits one passed in the launching Intent as the "data" extra, and
 * sends it through AddressPresentImpl. doBusiness fills the form from that item if there is one,
 * sets up a single-choice row of two title tags, and wires the title-bar save button to validate
 * the fields and build a sorted request map. The contact and location text views start a phone
 * picker (request 1) or a map picker (request 2). onActivityResult writes the chosen number into
 * the phone field, or stores the picked place in poiInfo and address. The presenter reports back
 * through showErrorToast, which closes the screen on success.
 */
package com.dravinia.dabaishangjie.shop.view;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mapapi.search.core.PoiInfo;
import com.dravinia.dabaishangjie.ChooseMapActivity;
import com.dravinia.dabaishangjie.PickViewCity;
import com.dravinia.dabaishangjie.R;
import com.dravinia.dabaishangjie.common.BaseActivity;
import com.dravinia.dabaishangjie.common.BaseView;
import com.dravinia.dabaishangjie.shop.bean.AddressItem;
import com.dravinia.dabaishangjie.shop.present.AddressPresentImpl;
import com.dravinia.dabaishangjie.util.KeyboardUtils;
import com.dravinia.dabaishangjie.util.RegexUtils;
import com.dravinia.dabaishangjie.util.SPUtils;
import com.dravinia.dabaishangjie.util.SizeUtils;
import com.dravinia.dabaishangjie.util.SnackbarUtils;
import com.hss01248.dialog.StyledDialog;
import com.xingkong.xinkong_library.util.XKToast;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class NewAddressActivity extends BaseActivity implements BaseView {

    @BindView(R.id.tag_sex)
    TagFlowLayout mTagSex;
    @BindView(R.id.tv_contact)
    TextView mTvContact;
    @BindView(R.id.et_name)
    EditText mEtName;
    @BindView(R.id.et_contact)
    EditText mEtContact;
    @BindView(R.id.tv_location_address)
    TextView mTvLocationAddress;
    @BindView(R.id.et_door_number)
    EditText mEtDoorNumber;

    /**
     * Empty until a map point is picked (or, while editing, the saved area), so the address check
     * on save asks for a location first.
     */
    private String address;
    PickViewCity city1;
    /**
     * Read from the edited item in doBusiness; save sends only address, not these three.
     */
    private String province, city, area;
    /**
     * Place chosen in the map picker; when it is set, save adds its longitude and latitude, joined
     * by a comma, as "jwd".
     */
    private PoiInfo poiInfo;
    /**
     * Tag labels; on save their index, not their text, decides the sex code.
     */
    private String[] mVals = new String[]{"先生", "女士"};
    private AddressPresentImpl mAddressPresent;
    /**
     * Non-null means edit mode: the form is prefilled, and save calls editAddress with this item's
     * id instead of addAddress.
     */
    private AddressItem addressItem;

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public int bindLayout() {
        return R.layout.activity_new_address;
    }

    @Override
    public void doBusiness(Context mContext) {
        setTopTitle("新增收货地址");
        // getSerializableExtra returns null when the screen is launched without "data", which
        // selects add mode below.
        addressItem = (AddressItem) getIntent().getSerializableExtra("data");

        mImgTopRight.setVisibility(View.GONE);
        mTvTitleRight.setText("保存");
        mTvTitleRight.setVisibility(View.VISIBLE);
        final LayoutInflater mInflater = LayoutInflater.from(mContext);
        // At most one tag can be selected, so getSelectedList on save holds zero or one index.
        mTagSex.setMaxSelectCount(1);
        mTagSex.setAdapter(new TagAdapter<String>(mVals) {
            @Override
            public View getView(FlowLayout flowLayout, int i, String s) {
                final TextView tv = (TextView) mInflater.inflate(R.layout.tag_tv_item, mTagSex, false);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.setMargins(SizeUtils.dp2px(30), 0, 0, 0);//4个参数按顺序分别是左上右下
                tv.setLayoutParams(params);
                tv.setText(s);
                return tv;
            }
        });
       if(addressItem!=null) {
           mEtContact.setText(addressItem.getPhone());
           // A stored sex of "1" selects the first tag and any other value selects the second,
           // matching the codes save sends (index 0 gives 1, index 1 gives 2).
           if (addressItem.getSex().equals("1")) {
               mTagSex.getAdapter().setSelectedList(0);
           } else {
               mTagSex.getAdapter().setSelectedList(1);
           }

           mEtDoorNumber.setText(addressItem.getDetailaddress());
           mEtName.setText(addressItem.getName());
           province = addressItem.getProvince();
           city = addressItem.getCity();
           area = addressItem.getArea();
           // Copying the saved area into address lets an edit pass the location check on save
           // without reopening the map. poiInfo stays null, so no coordinates are sent unless a
           // new place is picked.
           address = area;
           mTvLocationAddress.setText(area);
       }else{
           // New addresses default to the first tag.
           mTagSex.getAdapter().setSelectedList(0);
       }
        // Created before the save button can be tapped, because the listener below calls it.
        mAddressPresent = new AddressPresentImpl(this,this);
        mTvTitleRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Set<Integer> sex = mTagSex.getSelectedList();
                // tapping the chosen tag again leaves none chosen
                if (sex.isEmpty()) {
                    XKToast.showToastSafe("请选择性别");
                    return;
                }
                int sexCode = 0;
                // Tag index 0 is sent as sex 1 and index 1 as sex 2. Any other index leaves sexCode
                // at 0.
                if (sex.iterator().next() == 0) {
                    sexCode = 1;
                } else if (sex.iterator().next() == 1) {
                    sexCode = 2;
                }
                // All three inputs are trimmed, so fields holding only whitespace count as empty.
                String name = mEtName.getText().toString().trim();
                String phone = mEtContact.getText().toString().trim();
                String doorNumber = mEtDoorNumber.getText().toString().trim();

                // Checks run in order and stop at the first failure, showing one toast. For
                // example, an empty name together with a bad phone reports only the name. The
                // eight-character name limit is checked last, after the location.
                if (TextUtils.isEmpty(name)) {
                    XKToast.showToastSafe("姓名不能为空不能为空");
                } else if (!RegexUtils.isMobileExact(phone)) {
                    XKToast.showToastSafe("手机号码不正确");
                } else if (TextUtils.isEmpty(doorNumber)) {
                    XKToast.showToastSafe("详细地址不能为空");
                } else if (TextUtils.isEmpty(address)) {
                    XKToast.showToastSafe("请选择收货地址");
                } else if (name.length() > 8) {
                    XKToast.showToastSafe("请填写正确的姓名");
                } else {
                    // TreeMap keeps keys sorted, so the presenter receives the fields in
                    // alphabetical key order.
                    Map<String, String> map = new TreeMap<>();
                    // The user id comes from the "id" entry in SPUtils storage.
                    map.put("uid", SPUtils.getInstance().getString("id"));
                    map.put("name", name);
                    map.put("phone", phone);
                    map.put("area", address);
                    map.put("detailaddress", doorNumber);
                    map.put("sex", String.valueOf(sexCode));
                    if (poiInfo != null) {
                        // Longitude comes first, e.g. "116.4,39.9".
                        map.put("jwd",poiInfo.location.longitude+","+poiInfo.location.latitude);
                    }
                    if(addressItem!=null) {
                        map.put("addressid", addressItem.getId());
                        mAddressPresent.editAddress(map);
                    }else{
                        mAddressPresent.addAddress(map);
                    }

                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker returns another result code and leaves the form unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    if (data != null) {
                        Uri uri = data.getData();
                        ContentResolver contentResolver = getContentResolver();
                        Cursor cursor = contentResolver.query(uri, null, null, null, null);
                        String number = null;
                        // If the cursor yields several rows, the number from the last row wins.
                        while (cursor.moveToNext()) {

                            number = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));

                        }
                        cursor.close();
                        // Removes dashes and spaces before filling the phone field, e.g. "138
                        // 0000-0000" becomes "13800000000".
                        number = number.replaceAll("-| ", "");
                        mEtContact.setText(number);
                    }
                    break;
                case 2:
                    // The map picker returns a PoiInfo parcelable under "result"; its name becomes
                    // both the shown text and address.
                    poiInfo = data.getExtras().getParcelable("result");
                    if (poiInfo != null) {
                        mTvLocationAddress.setText(poiInfo.name);
                        address = poiInfo.name;
                    }
                    break;
            }
        }

    }

    @OnClick({R.id.tv_contact, R.id.tv_location_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_contact:
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_PICK);
                // The phone_v2 type makes the picker return a URI for a phone-number row, which
                // case 1 of onActivityResult queries.
                intent.setType("vnd.android.cursor.dir/phone_v2");
                startActivityForResult(intent, 1);
                break;
            case R.id.tv_location_address:
                // Hides the soft keyboard opened by the form's edit fields before the map screen
                // starts.
                KeyboardUtils.hideSoftInput(view);
                startActivityForResult(new Intent(this, ChooseMapActivity.class), 2);
                break;
        }
    }

    @Override
    public void showProgress() {
        // Loading dialog shown while the presenter works; hideProgress dismisses it.
        StyledDialog.buildLoading("新增中...").setActivity(this).show();
    }

    @Override
    public void hideProgress() {
        StyledDialog.dismissLoading();
    }

    @Override
    public void showErrorToast(String msg) {
        // Every presenter message, whether error or success, appears as a snackbar anchored on the
        // door-number field.
        SnackbarUtils.with(mEtDoorNumber).setMessage(msg).show();
        if(msg.equals("\\u6dfb\\u52a0\\u6210\\u529f\\uff01")){
            finish();
        }
        // Add and edit succeed with a "...成功！" message; on a failure the form stays filled.
        if (msg.contains("成功")) {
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
