/*
 * Settles a shopping-cart order. The screen lists each seller's goods and lets the user choose
 * delivery or pickup, a time slot, and an address or phone number. The user can also deduct their
 * wallet balance before submitting through the cart presenter. doBusiness reads the cart, price
 * and fee from the intent, builds the time sheet and requests the balance. Every presenter reply
 * reaches showData(String), which dispatches on the text: an Alipay order string, a wallet record,
 * WeChat pay parameters or recomputed delivery fees. The price field is a running total that the
 * mode listener and the fee replies adjust, and due() derives the shown total from it. The pay
 * button builds the order map first; the payment sheet from getPay later reads that same map.
 */
package com.dravinia.dabaishangjie.shopcart.view;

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
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import ch.ielse.view.SwitchView;

import com.alipay.sdk.app.PayTask;
import com.dravinia.dabaishangjie.AgreementActivity;
import com.dravinia.dabaishangjie.ConfigInfo;
import com.dravinia.dabaishangjie.R;
import com.dravinia.dabaishangjie.alipay.PayResult;
import com.dravinia.dabaishangjie.common.BaseActivity;
import com.dravinia.dabaishangjie.common.BaseView;
import com.dravinia.dabaishangjie.common.L;
import com.dravinia.dabaishangjie.common.OnItemClickListener;
import com.dravinia.dabaishangjie.shop.PickDataAdapter;
import com.dravinia.dabaishangjie.shop.PickTimeAdapter;
import com.dravinia.dabaishangjie.shop.bean.AddressItem;
import com.dravinia.dabaishangjie.shop.bean.PickTime;
import com.dravinia.dabaishangjie.shop.view.AddressManagerActivity;
import com.dravinia.dabaishangjie.shopcart.OutSettleOrderAdapter;
import com.dravinia.dabaishangjie.shopcart.model.CartBean;
import com.dravinia.dabaishangjie.shopcart.model.CartPay;
import com.dravinia.dabaishangjie.shopcart.present.CartPresentImpl;
import com.dravinia.dabaishangjie.user.bean.MyScoreRecord;
import com.dravinia.dabaishangjie.user.presenter.PersonInfoPresentImpl;
import com.dravinia.dabaishangjie.user.view.MyOrderActivity;
import com.dravinia.dabaishangjie.util.RegexUtils;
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

public class OutSettleActivity extends BaseActivity implements BaseView {


    /**
     * what of the handler message that carries Alipay's result map; the handler has a case only
     * for this flag.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;
    @BindView(R.id.recycler_goods_settle)
    RecyclerView mRecyclerGoodsSettle;
    @BindView(R.id.tv_go_pay)
    TextView mTvGoPay;
    @BindView(R.id.rb_peisong)
    RadioButton mRbPeisong;
    @BindView(R.id.rb_self)
    RadioButton mRbSelf;
    @BindView(R.id.rg_ways)
    RadioGroup mRgWays;
    @BindView(R.id.tv_choose_address)
    TextView mTvChooseAddress;
    @BindView(R.id.layout_choose_address)
    LinearLayout mLayoutChooseAddress;
    @BindView(R.id.tv_peisong_edit)
    TextView mTvPeisongEdit;
    @BindView(R.id.tv_peisong_time)
    TextView mTvPeisongTime;
    @BindView(R.id.layout_peisong_time)
    LinearLayout mLayoutPeisongTime;
    @BindView(R.id.tv_contact_name)
    TextView mTvContactName;
    @BindView(R.id.tv_contact_phone)
    TextView mTvContactPhone;
    @BindView(R.id.tv_address_detail)
    TextView mTvAddressDetail;
    @BindView(R.id.layout_have_choose)
    LinearLayout mLayoutHaveChoose;
    @BindView(R.id.tv_total)
    TextView mTvTotal;
    @BindView(R.id.layout_buttom_settlement)
    LinearLayout mLayoutButtomSettlement;
    @BindView(R.id.tv_discout)
    TextView mTvDiscout;
    /**
     * Switch for paying partly or wholly with the wallet balance; due() and the submit both check
     * whether it is open.
     */
    @BindView(R.id.sc_user)
    SwitchView mScUser;
    @BindView(R.id.tv_my_reward)
    TextView mTvMyReward;
    @BindView(R.id.layout_address)
    LinearLayout mLayoutAddress;
    @BindView(R.id.layout_phone)
    LinearLayout mLayoutPhone;
    @BindView(R.id.tv_agreement)
    TextView tvAgreement;
    /**
     * Phone entry shown only for pickup; its text must pass the exact mobile check before a pickup
     * order is sent.
     */
    @BindView(R.id.et_contact_phone)
    ClearEditText mEtContactPhone;

    private CartPresentImpl mCartPresent;
    private OutSettleOrderAdapter mOutSettleOrderAdapter;
    /**
     * Per-seller cart from the "data" extra. The adapter shows it, showData updates its fees, and
     * it is serialized as the "store" parameter.
     */
    private List<CartPay> mCartPayList;
    private List<PickTime> mList;
    private PickDataAdapter mPickDataAdapter;
    private PickTimeAdapter mPickTimeAdapter;
    /**
     * Rows and radio buttons of the payment sheet, in the order Alipay, WeChat, bank; getPay
     * rebuilds both lists each time it runs.
     */
    private List<LinearLayout> mLinearLayouts;
    private List<RadioButton> mRadioButtons;
    private Dialog dialog;
    /**
     * Chosen delivery address, restored from preferences or set by an AddressItem event; while it
     * is null a delivery order is refused.
     */
    private AddressItem addresItem;
    private IWXAPI api;
    /**
     * Running goods total. The delivery branch of the mode listener adds cashPrice and the pickup
     * branch takes it off, so it includes fees only while delivery is checked.
     */
    private double price;
    /**
     * Two-decimal format for the submitted price, so 18.5 is sent as "18.50".
     */
    DecimalFormat df;
    /**
     * Order parameters, kept sorted by key because this is a TreeMap. It is rebuilt on each pay
     * click and read later by the payment sheet's button.
     */
    private Map<String, String> map;
    /**
     * Holds the date labels and the slot list shown first, today's or tomorrow's.
     */
    private PickTime mPickTime;
    /**
     * Amount left to pay after the balance is deducted; zero means the balance covers the whole
     * order.
     */
    private double tempPrice;
    /**
     * Balance parsed from the wallet reply; it stays 0 until that reply arrives.
     */
    private double myMoney;
    /**
     * Day label plus slot time, e.g. "10时45分" today, sent as "sendtime"; the hour for fee requests
     * is cut from it.
     */
    private String sendTime;
    /** The date label of the day whose slots are shown, "" for today. */
    private String day = "";
    private BottomSheetDialog timeDialog;
    private PersonInfoPresentImpl mPersonInfoPresent;
    /**
     * Wallet record from the balance reply; null until it arrives, and the switch stays closed
     * while it is null.
     */
    private MyScoreRecord myWallet;
    /**
     * Sum of the sellers' delivery fees, first from the "cashPrice" extra and later replaced by
     * each recomputed sum.
     */
    private double cashPrice;
    /**
     * Payment sheet view that getPay builds and the pay click shows in a bottom sheet.
     */
    private View vPay;
    /**
     * Coordinates passed to getCart. They come from the last address event, or from the "lntng"
     * preference when none has been chosen.
     */
    private String jwd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initParms(Bundle params) {
        // Only the profile presenter is made here; doBusiness uses it to request the balance.
        mPersonInfoPresent = new PersonInfoPresentImpl(this, this);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_out_settle;
    }


    @Override
    public void doBusiness(Context mContext) {
        setTopTitle("订单结算");
        // A missing extra gives 0, i.e. no delivery fee.
        cashPrice = getIntent().getDoubleExtra("cashPrice", 0);
        // The cart list must be present, since the loops below and the submit call size() on it.
        mCartPayList = (List<CartPay>) getIntent().getSerializableExtra("data");
        price = getIntent().getDoubleExtra("price", 0);
        this.df = new DecimalFormat("######0.00");
        // Registers for AddressItem events from the address screen; onDestroy unregisters.
        EventBus.getDefault().register(this);
        mCartPresent = new CartPresentImpl(this, this);
        api = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER");
        initTimeData();
        mOutSettleOrderAdapter = new OutSettleOrderAdapter(this);
        mRecyclerGoodsSettle.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerGoodsSettle.setAdapter(mOutSettleOrderAdapter);
        mOutSettleOrderAdapter.addData(mCartPayList);
        mRecyclerGoodsSettle.setNestedScrollingEnabled(false);
        mRecyclerGoodsSettle.setHasFixedSize(false);
        mRecyclerGoodsSettle.setFocusable(false);
        mTvTotal.setText(nf.format(price) + "");
        mRbPeisong.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // With goods at 50 and fees at 5, checking delivery shows 55 and switching to
                // pickup shows 50 again; due() also takes off the balance while the switch is
                // open.
                if (isChecked) {
                    if (addresItem != null) {
                        mLayoutHaveChoose.setVisibility(View.VISIBLE);
                        mLayoutAddress.setVisibility(View.GONE);
                    } else {
                        mLayoutHaveChoose.setVisibility(View.GONE);
                        mLayoutAddress.setVisibility(View.VISIBLE);
                    }
                    mTvPeisongEdit.setText("配送时间");
                    // Reads the first offered slot, so initTimeData must already have run before
                    // delivery is checked.
                    mTvPeisongTime.setText("立即配送,预计" + mPickTime.getTime().get(0).getTime() + "送达");
                    mLayoutPhone.setVisibility(View.GONE);
                    tvAgreement.setVisibility(View.GONE);
                    price = price+cashPrice;
                    mTvTotal.setText(nf.format(due()) + "");
                    // Tells the adapter which mode to render, 1 for delivery and 0 for pickup,
                    // before it redraws.
                    mOutSettleOrderAdapter.setType(1);
                    mOutSettleOrderAdapter.notifyDataSetChanged();
                } else {
                    tvAgreement.setVisibility(View.VISIBLE);
                    mTvPeisongEdit.setText("取货时间");
                    mLayoutHaveChoose.setVisibility(View.GONE);
                    mLayoutAddress.setVisibility(View.GONE);
                    mLayoutPhone.setVisibility(View.VISIBLE);
                    mTvPeisongTime.setText(sendTime);
                    price = price -cashPrice;
                    mTvTotal.setText(nf.format(due()) + "");
                    mOutSettleOrderAdapter.setType(0);
                    mOutSettleOrderAdapter.notifyDataSetChanged();
                }
            }
        });
        // The balance reply comes back through showData(String), in its bonus/score branch.
        mPersonInfoPresent.getCountScore(SPUtils.getInstance().getString("id"));
        // 读取上次保存的收货地址
        Gson gson = new Gson();
        // The address is stored as JSON by onMessageEvent, so the last choice is shown again on
        // the next visit.
        if (!TextUtils.isEmpty(SPUtils.getInstance().getString("address"))) {
            this.addresItem = gson.fromJson(SPUtils.getInstance().getString("address"), AddressItem.class);
            mLayoutAddress.setVisibility(View.GONE);
            mLayoutHaveChoose.setVisibility(View.VISIBLE);
            mTvContactPhone.setText(addresItem.getPhone());
            // A sex of "1" gets the 先生 suffix; any other value gets 女士.
            if (addresItem.getSex().equals("1")) {
                mTvContactName.setText(addresItem.getName() + "(先生)");
            } else {
                mTvContactName.setText(addresItem.getName() + "(女士)");
            }
            mTvAddressDetail.setText(addresItem.getArea() + addresItem.getDetailaddress());
        }
        mScUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mScUser.isOpened()) {
                    if (myWallet != null) {
                        // Opening is refused when the balance is zero or negative; the switch is
                        // closed again and a toast explains why.
                        if (Double.valueOf(myWallet.getBonus()) <= 0) {
                            XKToast.showToastSafe("账户余额不足,不能抵扣支付");
                            mScUser.setOpened(false);
                        } else {
                            mScUser.setOpened(true);
                            // e.g. a balance of 40 against a price of 30 deducts 30 and leaves 0
                            // to pay.
                            if (myMoney > price) {
                                mTvDiscout.setText("已抵扣" + nf.format(price));
                                tempPrice = 0.0;
                            } else {
                                // e.g. a price of 30 and a balance of 12 leave tempPrice at 18.
                                // The submit works tempPrice out again from the current price.
                                tempPrice = price - Double.valueOf(myWallet.getBonus());
                                mTvDiscout.setText("已抵扣" + nf.format(myMoney));
                            }
                            mTvTotal.setText(nf.format(tempPrice) + "");
                        }
                    } else {
                        // No balance is known yet (or its request failed), so none can be deducted.
                        mScUser.setOpened(false);
                    }
                } else {
                    // Closing the switch shows the full price again and a deduction of 0.00.
                    mTvTotal.setText(nf.format(price) + "");
                    mTvDiscout.setText("已抵扣" + nf.format(0));
                }
            }
        });
        // Each seller's total is the sum of number × price over its goods, e.g. 2 × 3.5 + 1 × 10 =
        // 17, before any fee.
        for (int i = 0; i < mCartPayList.size(); i++) {
            double totalProice = 0;
            for (int j = 0; j < mCartPayList.get(i).getSeller().getGoodslist().size(); j++) {
                totalProice += mCartPayList.get(i).getSeller().getGoodslist().get(j).getNumber() * mCartPayList.get(i).getSeller().getGoodslist().get(j).getPrice();
            }
            mCartPayList.get(i).getSeller().setTotal(totalProice);
        }
        // The fee is taken off here because checking delivery next adds it back, so price then
        // holds goods plus fees once.
        price=price-cashPrice;
        mRbPeisong.setChecked(true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AddressItem event) {
        // Only events of type 0 are handled here; any other type leaves the screen as it is.
        if (event.getType() == 0) {
            if (event != null) {
                addresItem = event;
                jwd = addresItem.getJwd();
                // Takes the hour before "时", so "10时45分" gives "10". The cart is requested again
                // with the new coordinates so delivery fees are recomputed. The reply lands in the
                // sellerid/cashprice branch of showData(String).
                // the hour of the chosen slot, so the fee stays the one for that time
                String hour = sendTime.substring(day.length(), sendTime.indexOf("时"));
                mCartPresent.getCart(SPUtils.getInstance().getString("id"),event.getJwd(),hour);
                Gson gson = new Gson();
                // Saved so doBusiness can restore this address next time.
                SPUtils.getInstance().put("address", gson.toJson(addresItem));
                mLayoutAddress.setVisibility(View.GONE);
                mLayoutHaveChoose.setVisibility(View.VISIBLE);
                mTvContactPhone.setText(event.getPhone());
                if (event.getSex().equals("1")) {
                    mTvContactName.setText(event.getName() + "(先生)");
                } else {
                    mTvContactName.setText(event.getName() + "(女士)");
                }
                mTvAddressDetail.setText(event.getArea() + event.getDetailaddress());
            } else {
                mLayoutAddress.setVisibility(View.VISIBLE);
                mLayoutHaveChoose.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Builds the bottom sheet of date tabs and time slots. Today's slots start 40 minutes from now
     * and step by 15 minutes while still on today's date. Tomorrow's run from midnight in 96
     * quarter hours. It also sets the default sendTime and label. Choosing a slot stores sendTime
     * and asks for the cart again so the fees match that hour.
     */
    private void initTimeData() {
        this.timeDialog = new BottomSheetDialog(this);
        View viewTime = this.getLayoutInflater().inflate(R.layout.activity_select_time, (ViewGroup) null);
        RecyclerView timeList = viewTime.findViewById(R.id.rv_time_distence);
        LinearLayout dateLayout = viewTime.findViewById(R.id.recycler_date);
        // The sheet is 300dp tall.
        ViewGroup.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, SizeUtils.dp2px(300));
        this.timeDialog.setContentView(viewTime, params);
        this.mPickTime = new PickTime();
        mList = new ArrayList<>();
        List<String> dates = new ArrayList<>();
        List<ConfigInfo> todayTimes = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        List<ConfigInfo> tomorrowTimes = new ArrayList<>();
        SimpleDateFormat dateFormat = new SimpleDateFormat("MM月dd日");
        SimpleDateFormat timeFormat = new SimpleDateFormat("HH时mm分");
        dates.add("今日");
        // This steps one day forward to label tomorrow, then back to now before
        // the slots are built.
        calendar.add(Calendar.DATE, 1);
        dates.add(TimeUtils.date2String(calendar.getTime(), dateFormat));
        calendar.add(Calendar.DATE, -1);
        // Pass 0 fills today's list and pass 1 fills tomorrow's; 96 steps of 15 minutes cover 24
        // hours.
        for (int i = 0; i < 2; i++) {
            for (int j = 0; j < 96; ++j) {
                ConfigInfo config = new ConfigInfo();
                // Every slot carries the same price string, "4".
                config.setPrice("4");
                if (i == 0) {
                    if (j == 0) {
                        // Today's first slot is now plus 40 minutes
                        // and carries flag 1, marking immediate delivery. At 10:05 it is 10时45分,
                        // followed by 11时00分, 11时15分 and so on.
                        calendar.add(Calendar.MINUTE, 40);
                        config.setFlag(1);
                    } else {
                        calendar.add(Calendar.MINUTE, 15);
                    }
                    config.setTime(TimeUtils.date2String(calendar.getTime(), timeFormat));
                    // Only slots still on today's date are kept, so steps past midnight add
                    // nothing.
                    if (calendar.get(Calendar.MINUTE) <= 60 && calendar.get(Calendar.HOUR_OF_DAY) <= 23 && TimeUtils.isToday(calendar.getTime())) {
                        todayTimes.add(config);
                    }
                } else {
                    // After clear() the calendar sits at midnight, and only hour and minute are
                    // formatted, so slots run 00时00分, 00时15分 … 23时45分.
                    config.setTime(TimeUtils.date2String(calendar.getTime(), timeFormat));
                    if (calendar.get(Calendar.HOUR_OF_DAY) <= 23) {
                        calendar.add(Calendar.MINUTE, 15);
                        tomorrowTimes.add(config);
                    }
                }
            }
            // Resets the calendar so the next pass starts from midnight.
            calendar.clear();
        }
        List<TextView> listTv = new ArrayList<>();
        // One tab per date label. A click swaps in that day's slots, sets day and turns the chosen
        // tab red and the others grey.
        for (int i = 0; i < dates.size(); ++i) {
            View view = this.getLayoutInflater().inflate(R.layout.rv_date_item, (ViewGroup) null);
            TextView tv = (TextView) view.findViewById(R.id.tv_date);
            listTv.add(tv);
            tv.setText(dates.get(i));
            dateLayout.addView(view);
            final int finalI = i;
            view.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    mPickTimeAdapter.clearData();
                    // Today gets "" so its sendTime has no date prefix, while tomorrow's carries
                    // the label.
                    day = finalI == 0 ? "" : dates.get(finalI);
                    if (finalI == 0) {
                        mPickTimeAdapter.addData(todayTimes);
                    } else {
                        mPickTimeAdapter.addData(tomorrowTimes);
                    }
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
        // After about 23:20 no slot is left today; tomorrow's slots are offered instead.
        this.mPickTime.setTime(todayTimes.isEmpty() ? tomorrowTimes : todayTimes);
        // Keeps day in step with whichever list is shown first.
        day = todayTimes.isEmpty() ? dates.get(1) : "";
        this.mPickTime.setDate(dates);
        this.mPickTimeAdapter = new PickTimeAdapter(this);
        timeList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        timeList.setAdapter(this.mPickTimeAdapter);
        this.mPickTimeAdapter.addData(this.mPickTime.getTime());
        this.timeDialog.setCancelable(false);
        this.timeDialog.setCanceledOnTouchOutside(true);
        this.mPickTimeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
                // The flag-1 slot, today's first, is worded as immediate delivery only while
                // delivery is checked.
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
                // With day "12月18日" (6 chars) and "12月18日22时00分", the substring gives "22".
                String hour = sendTime.substring(day.length(), sendTime.indexOf("时"));
                if (TextUtils.isEmpty(jwd)) {
                    jwd = SPUtils.getInstance().getString("lntng");
                }
                // Asks for the cart again with the chosen hour; the reply recomputes fees in
                // showData(String).
                mCartPresent.getCart(SPUtils.getInstance().getString("id"),jwd,hour);
                timeDialog.dismiss();
            }
        });
        // The first offered slot is the default, so an order can be sent without opening the
        // sheet.
        sendTime = day + mPickTime.getTime().get(0).getTime();
        mTvPeisongTime.setText("立即配送,预计" + mPickTime.getTime().get(0).getTime() + "送达");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in doBusiness.
        EventBus.getDefault().unregister(this);
    }

    /** The total to pay: less the balance while the switch is on, as the submit works it out. */
    private double due() {
        // A price of 30 and a balance of 12 give 18; a balance of 40 gives 0.
        return mScUser.isOpened() ? Math.max(0, price - myMoney) : price;
    }

    public void goAgreement(View view) {
        Intent intent = new Intent();
        intent.setClass(this, AgreementActivity.class);
        intent.putExtra("agreement", "5");
        startActivity(intent);
    }

    /**
     * Routes the bound clicks. The time label opens the slot sheet, and both address rows open the
     * address manager. The pay button builds the order map, checks the mode's input, then submits
     * directly or shows the payment sheet.
     */
    @OnClick({R.id.tv_go_pay, R.id.layout_address, R.id.layout_choose_address, R.id.tv_peisong_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_peisong_time:
                timeDialog.show();
                break;
            case R.id.layout_address:
                startActivity(AddressManagerActivity.class);
                break;
            case R.id.tv_go_pay:
                Gson gson = new Gson();
                map = new TreeMap<String, String>();
                // Copies each seller's remark, looked up by seller id in the adapter, into the
                // cart before it is serialized.
                for (int i = 0; i < mCartPayList.size(); i++) {
                    mCartPayList.get(i).getSeller().setRemarks(mOutSettleOrderAdapter.getRemarkStr().get(mCartPayList.get(i).getSeller().getSellerid()));
                }
                if (mScUser.isOpened()) {
                    // Worked out again here, as the mode, the fees or the balance may have changed
                    // since the switch was opened.
                    tempPrice = myMoney > price ? 0.0 : price - myMoney;
                    // With price 30 and balance 12, price is sent as "18.00" and bonus as the
                    // unformatted difference, "12.0".
                    map.put("price", df.format(tempPrice) + "");
                    map.put("bonus", (price - tempPrice) + "");
                } else {
                    map.put("bonus", "0");
                    map.put("price", df.format(price) + "");
                }
                map.put("uid", SPUtils.getInstance().getString("id"));
                // Delivery needs an address; without one a toast is shown and nothing is
                // submitted.
                if (mRbPeisong.isChecked()) {
                    if (addresItem == null) {
                        XKToast.showToastSafe("请选择收货地址");
                        return;
                    }
                    map.put("area", addresItem.getArea());
                    map.put("jwd", addresItem.getJwd());
                    map.put("detail_address", addresItem.getDetailaddress());
                    map.put("name", addresItem.getName());
                    map.put("sex", addresItem.getSex());
                    map.put("mode", "1");
                    map.put("phone", addresItem.getPhone());
                    map.put("store", gson.toJson(mCartPayList));
                } else {
                    // For pickup, each seller's delivery fee is zeroed in a copy before the store
                    // JSON is built, so no fee is sent and a later delivery order keeps its fees.
                    List<CartPay> pickup = gson.fromJson(gson.toJson(mCartPayList), new TypeToken<List<CartPay>>() {
                    }.getType());
                    for (int i = 0; i < pickup.size(); i++) {
                        pickup.get(i).getSeller().setCashprice(0.0);
                    }
                    map.put("store", gson.toJson(pickup));
                    map.put("mode", "2");
                    map.remove("area");
                    map.remove("jwd");
                    map.remove("detail_address");
                    String phone = mEtContactPhone.getText().toString().trim();
                    if (!RegexUtils.isMobileExact(phone)) {
                        XKToast.showToastSafe("请输入正确的手机号码");
                        return;
                    }
                    map.put("phone", phone);
                }
                // sendTime always holds a slot, set by initTimeData or by a later pick.
                map.put("sendtime", sendTime);
                if (mScUser.isOpened()) {
                    // When the balance covers everything, paytype 3 is submitted at once and no
                    // payment sheet appears.
                    if (tempPrice == 0) {
                        map.put("paytype", "3");
                        L.json(map.toString());
                        mCartPresent.outSubOrder(map);
                        return;
                    }
                    // getPay must run first, since it builds vPay, which the sheet then shows.
                    getPay();
                    dialog = StyledDialog.buildCustomBottomSheet(vPay)
                            .setActivity(this)
                            .setCancelable(false, true)
                            .show();
                } else {
                    getPay();
                    dialog = StyledDialog.buildCustomBottomSheet(vPay)
                            .setActivity(this)
                            .setCancelable(false, true)
                            .show();
                }
                break;
            case R.id.layout_choose_address:
                startActivity(AddressManagerActivity.class);
                break;
        }
    }

    /**
     * Checks only the radio button at the given position and unchecks the rest, so at most one
     * method looks chosen.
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
     * Builds a new payment sheet view and its listeners. Row clicks record the chosen position,
     * and the pay button adds the matching paytype to the shared map and submits it. The
     * bottom-sheet dialog itself is created by the caller.
     */
    private void getPay() {

        // A one-element array lets the anonymous click listeners change the chosen method.
        // Position 0 sends paytype 1 and position 1 sends paytype 2; the bank row (2) has no pay
        // type, so it submits nothing.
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
        Button btnGoPay = vPay.findViewById(R.id.btn_go_pay);
        mLinearLayouts.add(alipay);
        mLinearLayouts.add(weixin);
        mLinearLayouts.add(bank);
        mRadioButtons.add(rbAlipay);
        mRadioButtons.add(rbWeixin);
        mRadioButtons.add(rbBank);
        btnGoPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (position[0] == 0) {
                    map.put("paytype", "1");
                    mCartPresent.outSubOrder(map);
                    L.json(map.toString());
                } else if (position[0] == 1) {
                    map.put("paytype", "2");
                    mCartPresent.outSubOrder(map);
                }
                // dialog is assigned right after getPay returns, so it exists by the time this
                // button is pressed.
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
                position[0] = 2;
            }
        });
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    /**
     * The presenters report messages here. After the submit-success message, the screen opens the
     * order list at position 10 and closes.
     */
    @Override
    public void showErrorToast(String msg) {
        XKToast.showToastSafe(msg);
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

    /**
     * All presenter replies arrive as strings and are told apart by the keys they contain, checked
     * in this order.
     */
    @Override
    public void showData(String data) {
        if (data.contains("alipay_sdk")) {
            // Turns the JSON escapes for '=' and '&' back into characters and drops quotes, so
            // Alipay gets the raw order string.
            data = data.replace("\\u003d", "=");
            data = data.replace("\\u0026", "&");
            data = data.replace("\"", "");
            goAipay(data);
        } else if (data.contains("bonus") && data.contains("score")) {
            Gson gson = new Gson();
            myWallet = gson.fromJson(data, MyScoreRecord.class);
            if (myWallet != null) {
                myMoney = Double.valueOf(myWallet.getBonus());
                mTvMyReward.setText(myWallet.getBonus());
            }
        } else if (data.contains("appid") && data.contains("noncestr") && data.contains("partnerid")) {
            wxPay(data);
        } else if (data.contains("sellerid") && data.contains("cashprice")) {
            // Matches each returned seller by id, stores its new fee and sums them, e.g. fees 3
            // and 4 give 7.
            double tempCashPrice = 0.00;
            Gson gson = new Gson();
            List<CartBean> list = gson.fromJson(data, new TypeToken<List<CartBean>>() {
            }.getType());
            for (int i = 0; i < list.size(); i++) {
                for (int j = 0; j < mCartPayList.size(); j++) {
                    if (mCartPayList.get(j).getSeller().getSellerid().longValue() == list.get(i).getSellerid()) {
                        mCartPayList.get(j).getSeller().setCashprice(list.get(i).getCashprice());
                        tempCashPrice = tempCashPrice+list.get(i).getCashprice();
                        break;
                    }
                }
            }
            mOutSettleOrderAdapter.clearData();
            mOutSettleOrderAdapter.notifyDataSetChanged();
            mOutSettleOrderAdapter.addData(mCartPayList);
            // Pickup totals hold no fees, so price is left alone; only cashPrice is updated below.
            if (mRbSelf.isChecked()) {
                price = price;
            } else {
                // e.g. 55 with an old fee sum of 5 and new fees of 7 becomes 55 - 5 + 7 = 57.
                price=price-cashPrice+tempCashPrice;
            }
            cashPrice = tempCashPrice;
            mTvTotal.setText(nf.format(due()) + "");
        }
    }

    /**
     * Fills a WeChat PayReq from the server JSON with the fixed package "Sign=WXPay" and sends it.
     * A missing key throws, and the message is shown in a toast.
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
                req.packageValue = "Sign=WXPay";
                req.sign = json.getString("sign");
                api.registerApp("WX_APP_ID_PLACEHOLDER");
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
     * payV2 blocks until Alipay finishes, so it runs on a new thread, and the result map is posted
     * to mHandler.
     */
    private void goAipay(final String orderInfo) {

        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {

                PayTask alipay = new PayTask(OutSettleActivity.this);
                Map<String, String> map = alipay.payV2(orderInfo, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = map;
                mHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Created with the activity on the main thread, so Alipay results are handled there and can
     * touch views and start activities.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(OutSettleActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent();
                        intent.setClass(OutSettleActivity.this, MyOrderActivity.class);
                        intent.putExtra("position", 10);
                        startActivity(intent);
                        finish();
                    }
                    break;
                }
            }
        }

        ;

    };
}
