/*
 * Runs the checkout for one seller's cart. It takes the goods, the order total, the delivery fee
 * and the packing fee from the launching intent. The user picks delivery or pickup, a time slot,
 * an address and a remark, and can deduct the account balance from what is paid. Picked addresses
 * and remarks come back from other screens as AddressItem events, and every server reply reaches
 * showData as a string that is routed by the keys it contains. totalPrice is the shared running
 * total, and submitting either places the order on balance alone or opens a sheet that pays
 * through Alipay or WeChat.
 */
package com.dravinia.dabaishangjie.shop.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ch.ielse.view.SwitchView;

import com.alipay.sdk.app.PayTask;
import com.dravinia.dabaishangjie.AgreementActivity;
import com.dravinia.dabaishangjie.ConfigInfo;
import com.dravinia.dabaishangjie.R;
import com.dravinia.dabaishangjie.alipay.PayResult;
import com.dravinia.dabaishangjie.common.BaseActivity;
import com.dravinia.dabaishangjie.common.BaseView;
import com.dravinia.dabaishangjie.common.OnItemClickListener;
import com.dravinia.dabaishangjie.shop.PickDataAdapter;
import com.dravinia.dabaishangjie.shop.PickTimeAdapter;
import com.dravinia.dabaishangjie.shop.SettleGoodsAdapter;
import com.dravinia.dabaishangjie.shop.bean.AddressItem;
import com.dravinia.dabaishangjie.shop.bean.GoodsItem;
import com.dravinia.dabaishangjie.shop.bean.PickTime;
import com.dravinia.dabaishangjie.shop.bean.ShopCartBean;
import com.dravinia.dabaishangjie.shopcart.model.CartPay;
import com.dravinia.dabaishangjie.shopcart.present.CartPresentImpl;
import com.dravinia.dabaishangjie.user.bean.MyScoreRecord;
import com.dravinia.dabaishangjie.user.presenter.PersonInfoPresentImpl;
import com.dravinia.dabaishangjie.user.view.MyOrderActivity;
import com.dravinia.dabaishangjie.util.SPUtils;
import com.dravinia.dabaishangjie.util.SizeUtils;
import com.dravinia.dabaishangjie.util.TimeUtils;
import com.dravinia.dabaishangjie.widget.ClearEditText;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hss01248.dialog.StyledDialog;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.xingkong.xinkong_library.util.XKToast;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class SettlementActivity extends BaseActivity implements BaseView {
    /**
     * The what code of the message goAipay posts once the Alipay call returns; mHandler acts only
     * on messages carrying it.
     */
    private static final int SDK_PAY_FLAG = 1;
    @BindView(R.id.rb_self)
    RadioButton mRbSelf;
    @BindView(R.id.rb_peisong)
    RadioButton mRbPeisong;
    @BindView(R.id.rg_ways)
    RadioGroup mRgWays;
    @BindView(R.id.tv_choose_address)
    TextView mTvChooseAddress;
    @BindView(R.id.tv_address_detail)
    TextView mTvAddressDetail;
    @BindView(R.id.tv_contact_phone)
    TextView mTvContactPhone;
    @BindView(R.id.tv_peisong_time)
    TextView mTvPeisongTime;
    @BindView(R.id.tv_remark)
    TextView mTvRemark;
    @BindView(R.id.recycler_goods_settle)
    RecyclerView mRecyclerGoodsSettle;
    @BindView(R.id.et_contact_phone)
    ClearEditText mEtContactPhone;
    @BindView(R.id.layout_phone)
    LinearLayout mLayoutPhone;
    @BindView(R.id.layout_address)
    LinearLayout mLayoutAddress;
    @BindView(R.id.layout_peisong_time)
    LinearLayout mLayoutPeisongTime;
    @BindView(R.id.layout_remark)
    LinearLayout mLayoutRemark;
    @BindView(R.id.pesisong_price)
    TextView mPesisongPrice;
    @BindView(R.id.tv_total)
    TextView mTvTotal;
    @BindView(R.id.tv_go_pay)
    TextView mTvGoPay;
    @BindView(R.id.layout_buttom_settlement)
    LinearLayout mLayoutButtomSettlement;
    @BindView(R.id.tv_peisong_edit)
    TextView mTvPeisongEdit;
    @BindView(R.id.tv_my_reward)
    TextView mTvMyReward;
    @BindView(R.id.tv_discout)
    TextView mTvDiscout;
    @BindView(R.id.tv_packing_price)
    TextView mTvPackingPrice;
    @BindView(R.id.tv_total_small)
    TextView mTvTotalSmall;
    @BindView(R.id.tv_discounts_price)
    TextView mTvDiscountsPrice;
    @BindView(R.id.layout_have_choose)
    LinearLayout mLayoutHaveChoose;
    @BindView(R.id.sc_user)
    SwitchView mScUser;
    /**
     * Packing fee as text from the intent; it is only shown with a currency sign and is never
     * added into totalPrice here.
     */
    private String box_price;
    /**
     * The id extra from the intent, passed with jwd and the slot hour to every getCashPrice
     * request.
     */
    private String id;
    /**
     * Starts as the intent's jwd extra and is replaced by the picked address's jwd, so later fee
     * requests follow the latest address.
     */
    private String jwd;
    /**
     * Cart lines from the intent; the submit takes the seller id from the first element, so it
     * needs at least one item.
     */
    private List<GoodsItem> shopCartList;
    /**
     * Running total that the delivery listener raises by cashPrice when delivery is checked and
     * lowers when pickup is chosen; a new fee from the server is swapped in only in delivery mode,
     * and the submit subtracts cashPrice again to send the goods total apart from the fee.
     */
    private double totalPrice;
    /**
     * What is left to pay after the balance deduction; it is worked out in the switch handler for
     * display and again at submit, where 0 means the balance covers everything.
     */
    private double tempPrice;

    private BottomSheetDialog timeDialog;
    private SettleGoodsAdapter mSettleGoodsAdapter;
    private PickTimeAdapter mPickTimeAdapter;
    private PickDataAdapter mPickDataAdapter;
    private List<PickTime> mList;
    private PickTime mPickTime;
    private PersonInfoPresentImpl mPersonInfoPresent;
    private CartPresentImpl mCartPresent;
    /**
     * Delivery fee, first from the intent and later from the newest fee reply; it is stored in
     * both modes, so switching back to delivery adds the latest fee.
     */
    private double cashPrice;
    private AddressItem address;
    private IWXAPI api;
    /**
     * Order request parameters in a TreeMap, created once in doBusiness and reused across submits,
     * so keys from one attempt stay until overwritten or removed.
     */
    private Map<String, String> map;

    /**
     * The chosen slot as sent to the server: the day label (empty for today) followed by the slot
     * time such as 09时40分; fee requests cut the hour out of it.
     */
    private String sendTime;
    /**
     * The pay-choice bottom sheet shown from vPay; the pay button inside it dismisses it after
     * acting.
     */
    private Dialog dialog;
    private View vPay;

    /**
     * Rows and radio buttons of the current pay sheet, rebuilt by each getPay call; index 0 is
     * Alipay, 1 WeChat and 2 bank.
     */
    private List<RadioButton> mRadioButtons;
    private List<LinearLayout> mLinearLayouts;
    @BindView(R.id.tv_agreement)
    TextView tvAgreement;

    @Override
    public void initParms(Bundle parms) {
        // The WeChat API object is created and registered here; the installed check in the pay
        // sheet and wxPay both go through api.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.registerApp("YOUR_WECHAT_APP_ID");
        // doBusiness asks this presenter for the wallet, so it has to exist before that call.
        mPersonInfoPresent = new PersonInfoPresentImpl(this, this);
    }

    @Override
    public int bindLayout() {
        return R.layout.acticity_settlement;
    }

    DecimalFormat df;
    /**
     * Balance parsed from the wallet's bonus field when the wallet reply arrives; it stays 0 until
     * then, so due() deducts nothing before the wallet loads.
     */
    private double myMoney;


    @Override
    public void doBusiness(Context mContext) {
        // Missing double extras default to 0 and missing string extras come back as null.
        shopCartList = (List<GoodsItem>) getIntent().getSerializableExtra("data");
        totalPrice = getIntent().getDoubleExtra("price", 0);
        cashPrice = getIntent().getDoubleExtra("cashPrice", 0);
        jwd = getIntent().getStringExtra("jwd");
        id = getIntent().getStringExtra("id");
        box_price = getIntent().getStringExtra("box_price");

        // Registered for AddressItem events from the address and remark screens and unregistered
        // in onDestroy.
        EventBus.getDefault().register(this);
        mRecyclerGoodsSettle.setLayoutManager(new LinearLayoutManager(this));
        mSettleGoodsAdapter = new SettleGoodsAdapter(this);
        mRecyclerGoodsSettle.setAdapter(mSettleGoodsAdapter);
        mSettleGoodsAdapter.addData(shopCartList);

        mTvPackingPrice.setText("¥" + box_price);
        mPesisongPrice.setText("¥" + cashPrice);
        mTvTotal.setText(nf.format(totalPrice));

        // Requests the wallet for the saved user id; the reply lands in the wallet branch of
        // showData and fills myWallet and myMoney.
        mPersonInfoPresent.getCountScore(SPUtils.getInstance().getString("id"));
        map = new TreeMap<>();
        mCartPresent = new CartPresentImpl(this, this);
        // Formats request prices with exactly two decimals and no grouping, e.g. 15 becomes 15.00
        // and 0.5 becomes 0.50.
        df = new DecimalFormat("######0.00");
        setTopTitle("商品结算");
        // Needs mCartPresent from the line above, since picking a slot requests the fee through
        // it.
        initTimeData();

        // Unchecking the delivery button is handled here as the move to pickup, so this one
        // listener keeps the views and totalPrice in step for both modes.
        mRbPeisong.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    // A saved address shows its summary card; without one the address chooser row
                    // is shown instead.
                    if (address != null) {
                        mLayoutHaveChoose.setVisibility(View.VISIBLE);
                        mLayoutAddress.setVisibility(View.GONE);
                    } else {
                        mLayoutHaveChoose.setVisibility(View.GONE);
                        mLayoutAddress.setVisibility(View.VISIBLE);
                    }
                    mLayoutPhone.setVisibility(View.GONE);
                    mTvPeisongEdit.setText("配送时间");
                    tvAgreement.setVisibility(View.GONE);
                    mPesisongPrice.setText("¥" + cashPrice);
                    // Adding the fee on delivery and taking it off on pickup keeps totalPrice
                    // matched to the mode, e.g. goods 26 and fee 4 give 30 on delivery and 26 on
                    // pickup.
                    totalPrice += cashPrice;
                    // The shown total goes through due(), so an open balance switch stays deducted
                    // after the mode changes.
                    mTvTotal.setText(nf.format(due()));
                } else {
                    mLayoutPhone.setVisibility(View.VISIBLE);
                    mLayoutAddress.setVisibility(View.GONE);
                    mTvPeisongEdit.setText("自取时间");
                    tvAgreement.setVisibility(View.VISIBLE);
                    mLayoutHaveChoose.setVisibility(View.GONE);
                    mPesisongPrice.setText("¥0");
                    totalPrice -= cashPrice;
                    mTvTotal.setText(nf.format(due()));
                }
            }
        });
        // The fee is taken off first because checking the delivery button below, when that changes
        // its state, fires the listener that adds it back, e.g. price 30 and fee 4: 30 − 4 = 26,
        // then 26 + 4 = 30 rather than 34.
        totalPrice -= cashPrice;
        mRbPeisong.setChecked(true);
        Gson gson = new Gson();
        // An address saved by an earlier pick is restored from JSON, so its card shows without
        // choosing again; jwd still comes from the intent until a new address is picked.
        if (!TextUtils.isEmpty(SPUtils.getInstance().getString("address"))) {
            address = gson.fromJson(SPUtils.getInstance().getString("address"), AddressItem.class);
            mLayoutAddress.setVisibility(View.GONE);
            mLayoutHaveChoose.setVisibility(View.VISIBLE);
            mTvContactPhone.setText(address.getPhone());
            mTvAddressDetail.setText(address.getArea() + "  " + address.getDetailaddress());
        }
        mScUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the switch reads open, the deduction applies only if the wallet has loaded
                // and holds a positive balance; otherwise the switch is closed again.
                if (mScUser.isOpened()) {
                    if (myWallet != null) {
                        if (Double.valueOf(myWallet.getBonus()) <= 0) {
                            XKToast.showToastSafe("账户余额不足,不能抵扣支付");
                            mScUser.setOpened(false);
                        } else {
                            mScUser.setOpened(true);
                            // When the balance exceeds the total, the whole total is deducted and
                            // nothing is left to pay; otherwise the whole balance is deducted,
                            // e.g. total 25 and balance 10 leave 15.
                            if (myMoney > totalPrice) {
                                mTvDiscout.setText("已抵扣" + nf.format(totalPrice));
                                tempPrice = 0;
                            } else {
                                tempPrice = totalPrice - Double.valueOf(myWallet.getBonus());
                                mTvDiscout.setText("已抵扣" + nf.format(myMoney));
                            }

                            mTvTotal.setText("" + nf.format(tempPrice));
                        }
                    } else {
                        // the balance is not known until the wallet has loaded
                        mScUser.setOpened(false);
                    }
                } else {
                    // Turning the switch off shows the undiscounted total and a zero deduction.
                    mTvTotal.setText("" + nf.format(totalPrice));
                    mTvDiscout.setText("已抵扣" + nf.format(0));
                }
            }
        });
    }

    /**
     * Runs on the main thread, so it can touch views; type 0 carries a picked address and type 1 a
     * remark.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AddressItem event) {
        if (event.getType() == 0) {
            if (event != null) {
                mLayoutAddress.setVisibility(View.GONE);
                mLayoutHaveChoose.setVisibility(View.VISIBLE);
                mTvContactPhone.setText(event.getPhone());
                mTvAddressDetail.setText(event.getArea() + "  " + event.getDetailaddress());
                address = event;
                // The new address's jwd replaces the intent's value, so the fee is re-requested
                // for the new location at the hour already chosen.
                jwd = address.getJwd();
                // the hour of the chosen slot, so the fee stays the one for that time
                String hour = sendTime.substring(day.length(), sendTime.indexOf("时"));
                // The reply reaches the fee branch of showData; e.g. sendTime 09时40分 with an empty
                // day gives the hour 09.
                mCartPresent.getCashPrice(jwd, id, hour);
                Gson gson = new Gson();
                // The saved JSON is read back by doBusiness the next time checkout opens.
                SPUtils.getInstance().put("address", gson.toJson(address));
            } else {
                mLayoutAddress.setVisibility(View.VISIBLE);
                mLayoutHaveChoose.setVisibility(View.GONE);
            }
        } else if (event.getType() == 1) {
            // Kept in the field and shown; the submit reads the remark back from the text view and
            // sends 无 when it is empty.
            remark = event.getContent();
            mTvRemark.setText(remark);
        }
    }


    /** The total to pay: less the balance while the switch is on, as the submit works it out. */
    private double due() {
        // E.g. total 25 with balance 10 gives 15, and with balance 30 gives 0.
        return mScUser.isOpened() ? Math.max(0, totalPrice - myMoney) : totalPrice;
    }

    public void goAgreement(View view) {
        Intent intent = new Intent();
        intent.setClass(this, AgreementActivity.class);
        intent.putExtra("agreement", "5");
        startActivity(intent);
    }

    private String[] time = new String[50];
    /** The date label of the day whose slots are shown, "" for today. */
    private String day = "";

    /**
     * Builds the time-slot bottom sheet once: a row of two date tabs over a list of 15-minute
     * slots for today and tomorrow, then sets the default slot and sendTime.
     */
    private void initTimeData() {
        timeDialog = new BottomSheetDialog(this);
        View viewTime = getLayoutInflater().inflate(R.layout.activity_select_time, null);
        RecyclerView timeList = viewTime.findViewById(R.id.rv_time_distence);
        LinearLayout dateLayout = viewTime.findViewById(R.id.recycler_date);
        // The sheet fills the width and is fixed at 300dp tall.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, SizeUtils.dp2px(300));
        timeDialog.setContentView(viewTime, params);
        mPickTime = new PickTime();
        mList = new ArrayList<>();
        List<String> dates = new ArrayList<>();
        List<ConfigInfo> todayTimes = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        List<ConfigInfo> tomorrowTimes = new ArrayList<>();
        SimpleDateFormat dateFormat = new SimpleDateFormat("MM月dd日");
        SimpleDateFormat timeFormat = new SimpleDateFormat("HH时mm分");
        dates.add("今日");
        // The calendar moves a day ahead only to label the second tab, then moves back so today's
        // slots start from now.
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        dates.add(TimeUtils.date2String(calendar.getTime(), dateFormat));
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        for (int i = 0; i < 2; i++) {
            // Each day runs 96 steps of 15 minutes, one full day of slots.
            for (int j = 0; j < 96; j++) {
                ConfigInfo config = new ConfigInfo();
                config.setPrice("4");
                if (i == 0) {
                    if (j == 0) {
                        // The first slot today is 40 minutes from now and carries flag 1, which
                        // the item click shows as immediate delivery; each later slot is 15
                        // minutes on, e.g. from 21:10 the slots are 21时50分, 22时05分 and so on.
                        calendar.add(Calendar.MINUTE, 40);
                        config.setFlag(1);
                    } else {
                        calendar.add(Calendar.MINUTE, 15);
                    }
                    config.setTime(TimeUtils.date2String(calendar.getTime(), timeFormat));
                    // Slots that roll into the next day are dropped, so from 21:10 today ends at
                    // 23时50分 with 9 slots.
                    if (calendar.get(Calendar.MINUTE) <= 60 && calendar.get(Calendar.HOUR_OF_DAY) <= 23 && TimeUtils.isToday(calendar.getTime())) {
                        todayTimes.add(config);
                    }
                } else {
                    // Tomorrow starts from the cleared calendar at 00:00, so its slots run from
                    // 00时00分 to 23时45分 and all 96 are kept; only the time is formatted, so the
                    // calendar's date does not matter.
                    config.setTime(TimeUtils.date2String(calendar.getTime(), timeFormat));
                    if (calendar.get(Calendar.HOUR_OF_DAY) <= 23) {
                        calendar.add(Calendar.MINUTE, 15);
                        tomorrowTimes.add(config);
                    }
                }
            }
            // Clearing resets the calendar so the second pass starts at midnight instead of going
            // on from today's last slot.
            calendar.clear();
        }
        List<TextView> listTv = new ArrayList<>();
        for (int i = 0; i < dates.size(); i++) {
            View view = getLayoutInflater().inflate(R.layout.rv_date_item, null);
            TextView tv = view.findViewById(R.id.tv_date);
            listTv.add(tv);
            tv.setText(dates.get(i));
            dateLayout.addView(view);
            // finalI is copied for the listener; it picks the tab's list and sets day, which the
            // next slot click puts in front of sendTime.
            int finalI = i;
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // mPickTimeAdapter is assigned further down, before the sheet can be shown, so
                    // it exists by the time a tab is tapped.
                    mPickTimeAdapter.clearData();
                    day = finalI == 0 ? "" : dates.get(finalI);
                    if (finalI == 0) {
                        mPickTimeAdapter.addData(todayTimes);
                    } else {
                        mPickTimeAdapter.addData(tomorrowTimes);
                    }
                    // The tapped tab turns red and the others grey.
                    for (int i = 0; i < listTv.size(); i++) {
                        if (finalI == i) {
                            listTv.get(i).setTextColor(Color.RED);
                        } else {
                            listTv.get(i).setTextColor(Color.parseColor("#666666"));
                        }
                    }
                }
            });
        }
        mPickTime.setTime(todayTimes.isEmpty() ? tomorrowTimes : todayTimes); // after about 23:20 no slot is left today
        // day must match the list shown: when today has no slots, the default list is tomorrow's
        // and sendTime gets tomorrow's label.
        day = todayTimes.isEmpty() ? dates.get(1) : "";
        mPickTime.setDate(dates);
        mPickTimeAdapter = new PickTimeAdapter(this);
        timeList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        timeList.setAdapter(mPickTimeAdapter);
        mPickTimeAdapter.addData(mPickTime.getTime());
        timeDialog.setCancelable(false);
        timeDialog.setCanceledOnTouchOutside(true);
        mPickTimeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
                // A flag-1 slot reads as immediate delivery only in delivery mode; in pickup, and
                // for every other slot, the plain time is shown.
                if (mPickTimeAdapter.getItemData(postion).getFlag() == 1) {
                    if (mRbPeisong.isChecked()) {
                        mTvPeisongTime.setText("立即配送 预计" + mPickTimeAdapter.getItemData(postion).getTime() + "送达");
                    } else {
                        mTvPeisongTime.setText(mPickTimeAdapter.getItemData(postion).getTime());
                    }
                } else {
                    mTvPeisongTime.setText(mPickTimeAdapter.getItemData(postion).getTime());
                }
                // a slot of tomorrow is sent with its date, e.g. "12月18日22时00分"
                sendTime = day + mPickTimeAdapter.getItemData(postion).getTime();
                String hour = sendTime.substring(day.length(), sendTime.indexOf("时"));
                // Each pick re-requests the fee for jwd, id and the chosen hour, so the fee can
                // change with the hour.
                mCartPresent.getCashPrice(jwd, id, hour);
                timeDialog.dismiss();
            }
        });
        // The default is the first slot of the list shown, so an order can be placed without
        // opening the sheet; tomorrow's 96 slots mean that list is never empty.
        sendTime = day + mPickTime.getTime().get(0).getTime();
        mTvPeisongTime.setText("立即配送,预计" + mPickTime.getTime().get(0).getTime() + "送达");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fields marked BindView stay null until this bind call.
        ButterKnife.bind(this);
    }

    private String remark;

    @OnClick({R.id.layout_peisong_time, R.id.tv_choose_address, R.id.layout_have_choose, R.id.layout_remark, R.id.tv_go_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_peisong_time:
                timeDialog.show();
                break;

            case R.id.tv_choose_address:
                startActivity(AddressManagerActivity.class);
                break;

            case R.id.layout_have_choose:
                startActivity(AddressManagerActivity.class);
                break;

            case R.id.layout_remark:
                startActivity(RemarkActivity.class);
                break;

            // Builds the order request: one CartPay holding one seller with all cart lines,
            // serialized into store, then prices, user, delivery or pickup details and the slot,
            // and finally either submits on balance alone or opens the pay sheet.
            case R.id.tv_go_pay:
                List<CartPay> mCartPayList = new ArrayList<>();
                String remark = mTvRemark.getText().toString().trim();
                String phone = mEtContactPhone.getText().toString().trim();
                Gson gson = new Gson();
                CartPay cartPay = new CartPay();
                CartPay.SellerBean seller = new CartPay.SellerBean();
                List<CartPay.SellerBean.GoodslistBean> list = new ArrayList<>();
                for (int i = 0; i < shopCartList.size(); i++) {
                    CartPay.SellerBean.GoodslistBean goods = new CartPay.SellerBean.GoodslistBean();
                    // Score arrives as text and is parsed as a double, then truncated to int, e.g.
                    // 2.9 becomes 2; a goods id that is not an integer makes parseInt throw.
                    double score = Double.valueOf(shopCartList.get(i).getScore());
                    goods.setScore((int) score);
                    goods.setPrice(shopCartList.get(i).getPrice());
                    goods.setNumber(shopCartList.get(i).getCount());
                    goods.setGoodsid(Integer.parseInt(shopCartList.get(i).getId()));
                    list.add(goods);
                }
                if (TextUtils.isEmpty(remark)) {
                    remark = "无";
                }
                seller.setRemarks(remark);
                seller.setGoodslist(list);
                // In pickup totalPrice holds no fee, so it is sent whole with a zero fee; in
                // delivery the fee is split out, e.g. total 30 with fee 4 sends total 26 and
                // cashprice 4.
                if (mRbSelf.isChecked()) {
                    seller.setTotal(totalPrice);
                    seller.setCashprice(0);
                } else {
                    seller.setCashprice(cashPrice);
                    seller.setTotal(totalPrice - cashPrice);
                }
                // Only the first line's seller is used, so the cart is treated as coming from a
                // single seller.
                seller.setSellerid(Long.valueOf(shopCartList.get(0).getSellerId()));
                cartPay.setSeller(seller);
                mCartPayList.add(cartPay);
                map.put("store", gson.toJson(mCartPayList));
                if (mScUser.isOpened()) {
                    // from the current total, which may have changed since the switch was opened
                    tempPrice = myMoney > totalPrice ? 0 : totalPrice - myMoney;
                    // price has two decimals while bonus is the raw difference, e.g. total 25 and
                    // balance 10 send price 15.00 and bonus 10.0; a balance above the total sends
                    // price 0.00 and the whole total as bonus.
                    map.put("price", "" + df.format(tempPrice));
                    map.put("bonus", "" + (totalPrice - tempPrice));
                } else {
                    map.put("bonus", "0");
                    map.put("price", "" + df.format(totalPrice));
                }
                map.put("uid", SPUtils.getInstance().getString("id"));
                if (mRbPeisong.isChecked()) {
                    // Without an address the submit stops here with a toast; the keys already put
                    // stay in map, but nothing is sent.
                    if (address == null) {
                        XKToast.showToastSafe("请选择收货地址");
                        break;
                    }
                    map.put("mode", "1");
                    map.put("jwd", address.getJwd());
                    map.put("area", address.getArea());
                    map.put("detail_address", address.getDetailaddress());
                    map.put("name", address.getName());
                    map.put("phone", address.getPhone());
                    map.put("sex", address.getSex());
                } else {
                    // Pickup drops the address keys a previous delivery attempt may have left in
                    // the shared map and sends the typed phone with mode 2.
                    map.remove("area");
                    map.remove("jwd");
                    map.remove("detail_address");
                    map.put("phone", phone);
                    map.put("mode", "2");

                }

                map.put("sendtime", sendTime);
                if (mScUser.isOpened()) {
                    // A balance that covers everything submits at once with paytype 3; anything
                    // left to pay goes through the pay sheet.
                    if (tempPrice == 0) {
                        map.put("paytype", "3");
                        mCartPresent.outSubOrder(map);
                    } else {
                        // getPay has to run first, since it inflates the new vPay that the sheet
                        // then shows and wires its buttons.
                        getPay();
                        dialog = StyledDialog.buildCustomBottomSheet(vPay).setActivity(this).setCancelable(false, true).show();
                    }
                } else {
                    getPay();
                    dialog = StyledDialog.buildCustomBottomSheet(vPay).setActivity(this).setCancelable(false, true).show();
                }


                break;
        }
    }

    //选择支付
    private void getPay() {
        // Held in a one-element array so the listeners below can change it; it starts at 0, so
        // paying without tapping a row uses Alipay.
        final int[] position = {0};
        mRadioButtons = new ArrayList<>();
        mLinearLayouts = new ArrayList<>();
        vPay = LayoutInflater.from(this).inflate(R.layout.pay_choose_item, null);
        LinearLayout alipay = vPay.findViewById(R.id.layout_alipay);
        LinearLayout weixin = vPay.findViewById(R.id.layout_weixin);
        LinearLayout bank = vPay.findViewById(R.id.layout_bank);
        RadioButton rbAlipay = vPay.findViewById(R.id.rb_alipay);
        RadioButton rbWeixin = vPay.findViewById(R.id.rb_weixin);
        RadioButton rbBank = vPay.findViewById(R.id.rb_bank);
        Button mBtnGoPay = vPay.findViewById(R.id.btn_go_pay);
        mLinearLayouts.add(alipay);
        mLinearLayouts.add(weixin);
        mLinearLayouts.add(bank);
        mRadioButtons.add(rbAlipay);
        mRadioButtons.add(rbWeixin);
        mRadioButtons.add(rbBank);
        // The button reads the choice made so far: 0 submits with paytype 1, and 1 submits with
        // paytype 2 only when WeChat is installed; either way the sheet is closed.
        mBtnGoPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (position[0] == 0) {
                    map.put("paytype", "1");
                    mCartPresent.outSubOrder(map);
                } else if (position[0] == 1) {
                    map.put("paytype", "2");
                    if (api.isWXAppInstalled()) {
                        mCartPresent.outSubOrder(map);
                    } else {
                        XKToast.showToastSafe("您的手机没有安装微信");
                    }
                }
                // dialog is the field set right after getPay returned, so it is the sheet showing
                // this view.
                dialog.dismiss();
            }
        });
        alipay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getChoosePay(0);
                position[0] = 0;
            }
        });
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
     * Checks the radio button at the given index and unchecks the others, so one choice stays
     * marked.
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

    private MyScoreRecord myWallet;

    /**
     * Turns the server's prepay JSON into a PayReq and hands it to the WeChat app; a missing key
     * or bad JSON is caught, logged and shown as a toast.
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
                // The package value is the fixed Sign=WXPay used for app payments, not a value
                // taken from the reply.
                req.packageValue = "Sign=WXPay";
                req.sign = json.getString("sign");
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
     * payV2 blocks until the Alipay flow ends, so it runs on its own thread and posts the result
     * map to mHandler for the main thread.
     */
    private void goAipay(final String orderInfo) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(SettlementActivity.this);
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

    /**
     * Created on the activity's thread, so results from the pay thread are handled there, where
     * starting activities is allowed.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    Log.e("hxl", resultInfo);
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Intent intent = new Intent();
                        intent.setClass(SettlementActivity.this, MyOrderActivity.class);
                        intent.putExtra("position", 10);
                        startActivity(intent);
                        finish();
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showErrorToast(String msg) {
        XKToast.showToastSafe(msg);
        // A message exactly equal to the order-success text opens the orders list, the same as a
        // paid order.
        if (msg.equals("订单提交成功！")) {
            Intent intent = new Intent();
            intent.setClass(this, MyOrderActivity.class);
            intent.putExtra("position", 10);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void showData(Object data) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void showData(String data) {
        // Replies are told apart by the keys they contain and are tested in this order, so a reply
        // that matches an earlier test never reaches a later branch.
        if (data.contains("alipay_sdk")) {
            // The Alipay order string arrives JSON-escaped, so the escaped equals and ampersand
            // sequences are turned back into the plain characters and the quotes are stripped.
            goAipay(data.replace("\\u003d", "=").replace("\\u0026", "&").replace("\"", ""));
        } else if (data.contains("bonus") && data.contains("score")) {//账户信息
            Gson gson = new Gson();
            // The wallet fills myWallet and myMoney, which the balance switch and due() read; the
            // balance text is shown as received.
            myWallet = gson.fromJson(data, MyScoreRecord.class);
            if (myWallet != null) {
                myMoney = Double.valueOf(myWallet.getBonus());
                mTvMyReward.setText(myWallet.getBonus());
            }

        } else if (data.contains("appid") && data.contains("noncestr") && data.contains("partnerid")) {
            wxPay(data);
        } else if (data.contains("cashprice") && data.contains("distance")) {
            Gson gson = new Gson();

            // The fee reply is a list of ShopCartBean; only the first entry's cashprice is used,
            // and an empty list changes nothing.
            List<ShopCartBean> list = gson.fromJson(data, new TypeToken<List<ShopCartBean>>() {
            }.getType());
            if (list.size() > 0) {
                if (mRbSelf.isChecked()) {
                    totalPrice = totalPrice;
                    cashPrice = list.get(0).getCashprice();
                    mPesisongPrice.setText("¥0");
                } else {
                    // In delivery the old fee is swapped for the new one, e.g. total 30 with fee 4
                    // and a new fee of 6 becomes 32; in pickup only cashPrice is stored, so the
                    // next switch to delivery adds it.
                    totalPrice -= cashPrice;
                    cashPrice = list.get(0).getCashprice();
                    totalPrice += cashPrice;
                    mPesisongPrice.setText("¥" + cashPrice);
                }
                mTvTotal.setText(nf.format(due()));
            }

        } else if (data.contains("group_code")) {
            Intent intent = new Intent();
            intent.setClass(this, MyOrderActivity.class);
            intent.putExtra("position", 10);
            startActivity(intent);
            finish();
        }
    }
}
