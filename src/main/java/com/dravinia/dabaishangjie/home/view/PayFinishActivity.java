/*
 * Shows the payment-success screen from a payment record kept in SPUtils under "underPay".
 * initParms parses that JSON with Gson, doBusiness writes its amount and earned points into the
 * views, and the finish button closes the screen.
 */
package com.dravinia.dabaishangjie.home.view;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dravinia.dabaishangjie.R;
import com.dravinia.dabaishangjie.common.BaseActivity;
import com.dravinia.dabaishangjie.home.bean.UnderPay;
import com.dravinia.dabaishangjie.util.SPUtils;
import com.google.gson.Gson;

public class PayFinishActivity extends BaseActivity {

    @BindView(R.id.tv_pay_money)
    TextView mTvPayMoney;
    @BindView(R.id.tv_get_score)
    TextView mTvGetScore;
    @BindView(R.id.tv_finish)
    TextView mTvFinish;
    private UnderPay underPay;
    private String code;

    @Override
    public void initParms(Bundle params) {
      Gson gson = new Gson();
        // Gson returns null when the stored string is null or empty, which is why doBusiness
        // checks underPay before using it.
        underPay = gson.fromJson(SPUtils.getInstance().getString("underPay"), UnderPay.class);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_pay_finish;
    }

    @Override
    public void doBusiness(Context mContext) {
        setTopTitle("支付成功");
        if (underPay != null) {
            mTvPayMoney.setText(underPay.getMoney());
            // Example: a score of 20 gives "本次消费获得20积分". With no stored record, both views keep
            // their layout text.
            mTvGetScore.setText("本次消费获得" + underPay.getScore() + "积分");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.tv_finish)
    public void onViewClicked() {
        finish();
    }
}
