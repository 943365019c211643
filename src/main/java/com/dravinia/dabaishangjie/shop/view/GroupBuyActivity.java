/*
 * Runs the purchase screen for one group-buy item. The item comes from the launching Intent, and
 * the user picks a quantity and a phone number, may apply their bonus balance, and then submits an
 * order through the cart presenter. Every server reply returns through showData(String), which
 * tells replies apart by the keys they contain: the balance reply fills the wallet, an Alipay or
 * WeChat reply starts that payment, and any other reply with a group code opens the code screen.
 * totalPrice, tempPrice, map and group_code are shared by these steps, so the switch, the quantity
 * buttons and the submit handler must recompute them together.
 */
package com.dravinia.dabaishangjie.shop.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import ch.ielse.view.SwitchView;

import com.alipay.sdk.app.PayTask;
import com.dravinia.dabaishangjie.R;
import com.dravinia.dabaishangjie.alipay.PayResult;
import com.dravinia.dabaishangjie.common.BaseActivity;
import com.dravinia.dabaishangjie.common.BaseView;
import com.dravinia.dabaishangjie.common.L;
import com.dravinia.dabaishangjie.shop.bean.GoodsItem;
import com.dravinia.dabaishangjie.shop.bean.SellerInfoBean;
import com.dravinia.dabaishangjie.shopcart.model.CartPay;
import com.dravinia.dabaishangjie.shopcart.present.CartPresentImpl;
import com.dravinia.dabaishangjie.user.bean.MyScoreRecord;
import com.dravinia.dabaishangjie.user.presenter.PersonInfoPresentImpl;
import com.dravinia.dabaishangjie.util.GlideImageLoader;
import com.dravinia.dabaishangjie.util.RegexUtils;
import com.dravinia.dabaishangjie.util.SPUtils;
import com.google.gson.Gson;
import com.hss01248.dialog.StyledDialog;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.xingkong.xinkong_library.util.XKToast;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

public class GroupBuyActivity extends BaseActivity implements BaseView {


    @BindView(R.id.img_logo)
    ImageView mImgLogo;
    @BindView(R.id.tv_good_name)
    TextView mTvGoodName;
    @BindView(R.id.tv_goods_desc)
    TextView mTvGoodsDesc;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.img_sub)
    ImageView mImgSub;
    @BindView(R.id.tv_good_num)
    TextView mTvGoodNum;
    @BindView(R.id.img_add)
    ImageView mImgAdd;
    @BindView(R.id.tv_total)
    TextView mTvTotal;
    @BindView(R.id.tv_phone)
    EditText mTvPhone;
    @BindView(R.id.tv_my_reward)
    TextView mTvMyReward;
    @BindView(R.id.sc_user)
    SwitchView mScUser;
    @BindView(R.id.tv_discout)
    TextView mTvDiscout;
    @BindView(R.id.tv_pay_money)
    TextView mTvPayMoney;
    @BindView(R.id.tv_submit_order)
    Button mTvSubmitOrder;
    /**
     * Item sent by the caller under "data". Every later step reads its price, name and ids, so a
     * missing extra makes initParms fail with a NullPointerException.
     */
    private SellerInfoBean.CustomTypeBean.GoodslistBean data;
    private List<GoodsItem> shopCartList;
    /**
     * Seller id from the "id" extra; the submit handler parses it with Long.valueOf, so it must be
     * numeric.
     */
    private String id;
    /**
     * Joined with the goods name to form the title shown on the code screen.
     */
    private String shop_name;
    private CartPresentImpl mCartPresent;
    /**
     * Order request parameters, sorted by key. The map is created once and reused, so keys from an
     * earlier submit attempt stay until they are overwritten.
     */
    private Map<String, String> map;
    private PersonInfoPresentImpl mPersonInfoPresent;
    /**
     * Stays null until the balance reply arrives in showData.
     */
    private MyScoreRecord myWallet;
    /**
     * Amount left to pay after the bonus is applied; 0 means the bonus covers the whole total.
     */
    private double tempPrice;
    /**
     * Always count times the unit price, recomputed on each quantity change.
     */
    private double totalPrice;
    /**
     * Boxed so that null can mean the balance has not loaded yet.
     */
    private Double myMoney;
    /**
     * Formats the price sent to the server with two decimals, e.g. 27.5 becomes "27.50".
     */
    DecimalFormat df;
    /**
     * Kept at 1 or more by the minus button.
     */
    private int count = 1;
    /**
     * Rebuilt by getPay each time the sheet opens, in the order Alipay, WeChat, bank; getChoosePay
     * relies on this index order.
     */
    private List<RadioButton> mRadioButtons;
    private List<LinearLayout> mLinearLayouts;
    private View vPay;
    private Dialog dialog;
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initParms(Bundle params) {
        shopCartList = new ArrayList<>();
        map = new TreeMap<>();
        data = (SellerInfoBean.CustomTypeBean.GoodslistBean) getIntent().getSerializableExtra("data");
        id = getIntent().getStringExtra("id");
        shop_name = getIntent().getStringExtra("name");
        mCartPresent = new CartPresentImpl(this, this);
        mPersonInfoPresent = new PersonInfoPresentImpl(this, this);
        // The WeChat API object is needed later both to check whether the app is installed and to
        // send the payment request.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
         /*将应用的appId注册到微信*/
        api.registerApp("YOUR_WECHAT_APP_ID");
        // Asks for the user's score and bonus. The reply is handled by the bonus/score branch of
        // showData, which fills myWallet and myMoney; until then the switch will not stay open.
        mPersonInfoPresent.getCountScore(SPUtils.getInstance().getString("id"));
        // Builds a one-line cart entry from the item; parseDouble throws if the price string is
        // not numeric.
        GoodsItem item = new GoodsItem();
        df = new DecimalFormat("######0.00");
        item.setName(data.getGoods_name());
        item.setCount(data.getCount());
        item.setPrice(Double.parseDouble(data.getPrice()));
        item.setId(String.valueOf(data.getId()));
        item.setScore(data.getScore());
        item.setGroup_buy(data.getGroup_buy());
        item.setBox_price(data.getBox_price());
        item.setSellerId(id);
        shopCartList.add(item);
    }

    // BaseActivity binds the views only after initParms, so the switch is wired from doBusiness.
    private void initSwitch() {
        mScUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every branch below sets the switch state explicitly, so the amounts shown always
                // match it.
                if (mScUser.isOpened()) {

                    if (myWallet != null) {
                        // A zero or negative balance cannot be applied, so the switch is closed
                        // again.
                        if (Double.valueOf(myWallet.getBonus()) <= 0) {
                            XKToast.showToastSafe("账户余额不足,不能抵扣支付");
                            mScUser.setOpened(false);

                        } else {
                            mScUser.setOpened(true);
                            // Example: for a total of 37.50 and a bonus of 50, the whole 37.50 is
                            // deducted and 0.00 is left to pay; for a bonus of 10, 10.00 is
                            // deducted and 27.50 is left.
                            if (myMoney > totalPrice) {
                                mTvDiscout.setText("已抵扣" + nf.format(totalPrice));
                                tempPrice = 0.00;
                            } else {
                                tempPrice = totalPrice - Double.valueOf(myWallet.getBonus());
                                mTvDiscout.setText("已抵扣" + nf.format(myMoney));
                            }
                            mTvPayMoney.setText("" + nf.format(tempPrice));
                        }
                    } else {
                        // the balance is not known until the wallet has loaded
                        mScUser.setOpened(false);
                    }
                } else {
                    // Closing the switch restores the full total and shows a deduction of zero.
                    mTvPayMoney.setText("" + nf.format(totalPrice));
                    mTvDiscout.setText("已抵扣" + nf.format(0L));
                }
            }
        });
    }


    @Override
    public int bindLayout() {
        return R.layout.activity_group_buy;
    }

    @Override
    public void doBusiness(Context mContext) {
        initSwitch();
        setTopTitle(data.getGoods_name());
        GlideImageLoader.displayImage(this, data.getImages(), mImgLogo);
        mTvGoodName.setText(data.getGoods_name());
        // Matches count's initial value of 1, so totalPrice starts as the single unit price.
        mTvGoodNum.setText("1");
        totalPrice = Double.valueOf(data.getPrice());
        mTvPhone.setText(SPUtils.getInstance().getString("number"));
        mTvGoodsDesc.setText(data.getDescribe());
        mTvTotal.setText(nf.format(totalPrice));
        mTvPrice.setText(nf.format(totalPrice));
        mTvPayMoney.setText(nf.format(totalPrice));
    }


    @Override
    public void showProgress() {

    }

    /**
     * These progress and error callbacks are left empty, so they have no visible effect on this
     * screen.
     */
    @Override
    public void hideProgress() {

    }

    @Override
    public void showErrorToast(String msg) {

    }

    /**
     * Only the String overload below handles presenter replies.
     */
    @Override
    public void showData(Object data) {

    }

    @Override
    public void showData(String data) {
        // Order matters here. The Alipay and WeChat replies also carry group_code, since both
        // branches read it, so they must be tested before the plain group_code branch; otherwise
        // the code screen would open without any payment.
        if (data.contains("alipay_sdk")) {
            try {
                JSONObject jsonObject = new JSONObject(data);
                // Stored for mHandler, which passes it to the code screen once the payment
                // succeeds.
                group_code = jsonObject.getString("group_code");
                String orderInfo = jsonObject.getString("paystr").replace("\\u003d", "=")
                        .replace("\\u0026", "&").replace("\"", "");
                goAipay(orderInfo);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (data.contains("appid") && data.contains("noncestr") && data.contains("partnerid")) {
            wxPay(data);
        } else if (data.contains("bonus") && data.contains("score")) {
            Gson gson = new Gson();
            myWallet = gson.fromJson(data, MyScoreRecord.class);
            if (myWallet != null) {
                myMoney = Double.valueOf(myWallet.getBonus());
                mTvMyReward.setText(myWallet.getBonus());
            }
        } else if (data.contains("group_code")) {
            try {
                Intent intent = new Intent();
                JSONObject jsonObject = new JSONObject(data);
                String code = jsonObject.getString("group_code");
                intent.putExtra("group_code", code);
                intent.putExtra("data", shop_name + "-" + this.data.getGoods_name());
                intent.setClass(this, GroupPayFinishCodeActivity.class);
                startActivity(intent);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }

    @OnClick({R.id.img_sub, R.id.img_add, R.id.tv_submit_order})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_sub:
                // The quantity never drops below 1.
                if (count <= 1) {
                    XKToast.showToastSafe("不能再减了");
                } else {
                    count--;
                    // Closing the switch makes the user apply the bonus again against the new
                    // total, because tempPrice and the discount text were computed for the old
                    // total.
                    mScUser.setOpened(false);
                    // Example: a price of "12.50" with count 3 gives a totalPrice of 37.5.
                    totalPrice = count * Double.valueOf(data.getPrice());
                    mTvTotal.setText(nf.format(totalPrice));
                    mTvPayMoney.setText(nf.format(totalPrice));
                    mTvGoodNum.setText("" + count);
                }
                break;
            case R.id.img_add:
                count++;
                mScUser.setOpened(false);
                totalPrice = count * Double.valueOf(data.getPrice());
                mTvTotal.setText(nf.format(totalPrice));
                mTvPayMoney.setText(nf.format(totalPrice));
                mTvGoodNum.setText("" + count);
                break;
            case R.id.tv_submit_order:
                String phone = mTvPhone.getText().toString().trim();
                // Empty input also fails this exact mobile-number check, and that is the case the
                // message names.
                if (!RegexUtils.isMobileExact(phone)) {
                    XKToast.showToastSafe("手机号码不能为空!");
                    break;
                }
                List<CartPay> mCartPayList = new ArrayList<>();
                Gson gson = new Gson();
                // The "store" value is a one-element list: one seller holding one goods line with
                // the chosen quantity, serialized with Gson.
                CartPay cartPay = new CartPay();
                CartPay.SellerBean seller = new CartPay.SellerBean();
                List<CartPay.SellerBean.GoodslistBean> list = new ArrayList<>();
                CartPay.SellerBean.GoodslistBean goods = new CartPay.SellerBean.GoodslistBean();
                // The score is parsed as a double and then truncated, e.g. "5.8" becomes 5.
                double score = Double.valueOf(this.data.getScore());
                goods.setScore((int) score);
                goods.setPrice(Double.parseDouble(this.data.getPrice()));
                goods.setNumber(count);
                goods.setGoodsid((int) this.data.getId());
                list.add(goods);
                seller.setGoodslist(list);
                seller.setCashprice(0);
                seller.setTotal(totalPrice);
                seller.setSellerid(Long.valueOf(id));
                cartPay.setSeller(seller);
                mCartPayList.add(cartPay);
                map.put("store", gson.toJson(mCartPayList));
                map.put("uid", SPUtils.getInstance().getString("id"));
                if (mScUser.isOpened()) {
                    // from the current total, which may have changed since the switch was opened
                    tempPrice = myMoney != null && myMoney > totalPrice ? 0 : totalPrice - (myMoney == null ? 0 : myMoney);
                    // Example: a total of 37.50 with a balance of 10 sends price "27.50" and bonus
                    // 10.0; a balance of 50 sends price "0.00" and bonus 37.5.
                    map.put("price", "" + df.format(tempPrice));
                    map.put("bonus", "" + (totalPrice - tempPrice));
                } else {
                    map.put("bonus", "0");
                    map.put("price", "" + df.format(totalPrice));
                }
                map.put("phone", phone);
                map.put("mode", "3");
                if (mScUser.isOpened()) {
                    // When the bonus covers everything, the order is sent at once with paytype 3
                    // and no payment sheet is shown.
                    if (tempPrice == 0) {
                        map.put("paytype", "3");
                        mCartPresent.outSubOrder(map);
                    } else {
                        // getPay must run before the sheet is built, because it inflates the vPay
                        // view that the sheet shows.
                        getPay();
                        dialog = StyledDialog.buildCustomBottomSheet(vPay)
                                .setActivity(this)
                                .setCancelable(false, true).show();
                    }
                } else {
                    getPay();
                    dialog = StyledDialog.buildCustomBottomSheet(vPay)
                            .setActivity(this)
                            .setCancelable(false, true).show();
                }
                break;
        }

    }

    private void getPay() {
        // The chosen row is held in a one-element array so the anonymous listeners can update it.
        // It starts at 0, so pressing the button without choosing a row pays with Alipay.
        final int[] position = {0};
        mRadioButtons = new ArrayList<>();
        mLinearLayouts = new ArrayList<>();
        // A fresh view is inflated on each call, so the listeners and radio lists always belong to
        // the sheet currently shown.
        vPay = LayoutInflater.from(this).inflate(R.layout.pay_choose_item, null);

        LinearLayout alipay = (LinearLayout) vPay.findViewById(R.id.layout_alipay);
        LinearLayout weixin = (LinearLayout) vPay.findViewById(R.id.layout_weixin);
        LinearLayout bank = (LinearLayout) vPay.findViewById(R.id.layout_bank);

        RadioButton rbAlipay = (RadioButton) vPay.findViewById(R.id.rb_alipay);

        RadioButton rbWeixin = (RadioButton) vPay.findViewById(R.id.rb_weixin);

        RadioButton rbBank = (RadioButton) vPay.findViewById(R.id.rb_bank);

        Button mBtnGoPay = (Button) vPay.findViewById(R.id.btn_go_pay);

        mLinearLayouts.add(alipay);
        mLinearLayouts.add(weixin);
        mLinearLayouts.add(bank);

        mRadioButtons.add(rbAlipay);
        mRadioButtons.add(rbWeixin);
        mRadioButtons.add(rbBank);

        mBtnGoPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The reply to this request, which contains alipay_sdk, then starts the Alipay
                // flow in showData.
                if (position[0] == 0) {
                    map.put("paytype", "1");
                    mCartPresent.outSubOrder(map);
                    L.json(map.toString());
                } else if (position[0] == 1) {
                    map.put("paytype","2");
                    // Returns before dismiss, so the sheet stays open and the user can pick
                    // another method.
                    if (!api.isWXAppInstalled()) {
                        XKToast.showToastSafe("您的手机没有安装微信");
                        return;
                    }
                    mCartPresent.outSubOrder(map);
                }
                // Also reached for the bank row, which only closes the sheet.
                dialog.dismiss();
            }
        });

        alipay.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getChoosePay(0);
                        position[0] = 0;
                    }
                }
        );
        weixin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getChoosePay(1);
                position[0] = 1;
            }
        });
        bank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getChoosePay(2);
                position[0] = 2; // the bank row has no pay type, so it submits nothing
            }
        });
    }

    /**
     * Checks the radio at the given index and unchecks all the others.
     */
    private void getChoosePay(int postion) {
        for (int i = 0; i < mRadioButtons.size(); i++) {
            if (postion == i) {
                mRadioButtons.get(i).setChecked(true);
            } else {
                mRadioButtons.get(i).setChecked(false);
            }
        }
    }

    /**
     * Turns the server's WeChat reply into a PayReq and hands it to the WeChat app. A missing key
     * throws a JSONException, which is caught below and shown as a toast.
     */
    private void wxPay(String result) {
        try {
            Log.e("get server pay params:", result);
            JSONObject json = new JSONObject(result);
            if (null != json) {
                PayReq req = new PayReq();
                req.appId = json.getString("appid");
                req.partnerId = json.getString("partnerid");
                req.prepayId = json.getString("prepayid");
                req.nonceStr = json.getString("noncestr");
                req.timeStamp = json.getString("timestamp");
                // This value is fixed in code, not read from the reply.
                req.packageValue = "Sign=WXPay";
                req.sign = json.getString("sign");
                group_code = json.getString("group_code");
                // extData holds the title and the group code as group_buy:<shop>-<goods>,<code>,
                // so they come back with the WeChat payment response.
                req.extData = "group_buy:" + shop_name + "-" + data.getGoods_name() + "," + group_code;
                // 支付前先将应用注册到微信
                api.registerApp("YOUR_WECHAT_APP_ID");
                api.sendReq(req);
            } else {
                Log.d("PAY_GET", "返回错误" + json.getString("retmsg"));
                XKToast.showToastSafe("返回错误" + json.getString("retmsg"));
            }
        } catch (Exception e) {
            Log.e("PAY_GET", "异常：" + e.getMessage());
            XKToast.showToastSafe("异常：" + e.getMessage());
        }
    }

    /**
     * Message id that links the Alipay worker thread in goAipay to mHandler.
     */
    private static final int SDK_PAY_FLAG = 1;

    /**
     * The handler is created while the activity is being constructed on the main thread, so
     * handleMessage runs on the UI thread and may start activities.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG:

                    // msg.obj is the result map returned by payV2 in goAipay.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息

                    Log.e("hxl", resultInfo);

                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        //获取二维码
                        Intent intent = new Intent();
                        // group_code was stored by showData when the Alipay reply arrived.
                        // Finishing this screen means Back does not return to the order that was
                        // just paid.
                        intent.putExtra("group_code", group_code);
                        intent.putExtra("data", shop_name + "-" + data.getGoods_name());
                        intent.setClass(GroupBuyActivity.this, GroupPayFinishCodeActivity.class);
                        startActivity(intent);
                        finish();
                    } else {
                        if (payResult.getResultStatus().equals("6001")) {

                        }
                    }
                    break;
                default:
                    break;
            }
        }
    };
    private String code;
    private String group_code;

    /**
     * payV2 blocks until the Alipay flow ends, so it runs on a new thread, and its result is
     * posted to mHandler to be handled on the UI thread.
     */
    private void goAipay(final String orderInfo) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(GroupBuyActivity.this);
                Map<String, String> map = alipay.payV2(orderInfo, true);
                Message msg = new Message();
                Log.e("msp", map.toString());
                msg.what = SDK_PAY_FLAG;
                msg.obj = map;
                mHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

}
