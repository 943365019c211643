/*
 * Screen for requesting an order return: initParms creates the order presenter with this activity
 * as its view, and doBusiness fills the order number and user name from Intent extras and stores
 * the order and seller ids. A click on submit checks the reason text and calls cancelOrder with
 * the user id saved in SPUtils. The result comes back through showErrorToast, which shows every
 * message and closes the screen only on the exact success text.
 */
package com.dravinia.dabaishangjie.user.view;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dravinia.dabaishangjie.R;
import com.dravinia.dabaishangjie.common.BaseActivity;
import com.dravinia.dabaishangjie.common.BaseView;
import com.dravinia.dabaishangjie.user.presenter.OrderPresenterImpl;
import com.dravinia.dabaishangjie.util.SPUtils;
import com.xingkong.xinkong_library.util.XKToast;

/**
 * 文件名：ChargeBackActivity
 * 描述：申请退货，填写原因后走订单退款接口
 */
public class ChargeBackActivity extends BaseActivity implements BaseView {

    @BindView(R.id.tv_order_no)
    TextView mTvOrderNo;
    @BindView(R.id.tv_user_name)
    TextView mTvUserName;
    @BindView(R.id.et_charge_back_reason)
    EditText mEtChargeBackReason;
    @BindView(R.id.btn_submit_charge_back)
    Button mBtnSubmitChargeBack;
    private String orderId;
    private String sellerId;
    private OrderPresenterImpl orderPresenterImpl;

    @Override
    public void initParms(Bundle params) {
        // The click handler uses this presenter, so it must exist before the submit button can be
        // pressed.
        orderPresenterImpl = new OrderPresenterImpl(this, this);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_charge_back;
    }

    @Override
    public void doBusiness(Context mContext) {
        setTopTitle("申请退货");
        // Missing extras leave these ids null, and they are passed on to cancelOrder unchanged.
        orderId = getIntent().getStringExtra("orderId");
        sellerId = getIntent().getStringExtra("sellerId");
        mTvOrderNo.setText(getIntent().getStringExtra("no"));
        mTvUserName.setText(getIntent().getStringExtra("username"));
    }

    @OnClick(R.id.btn_submit_charge_back)
    public void onViewClicked() {
        // Trimming makes a reason of only spaces count as empty, so no request is sent for it.
        String content = mEtChargeBackReason.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            XKToast.showToastSafe("请输入退货原因");
        } else {
            // The user id is read from saved preferences under "id" at click time, not cached when
            // the screen opens.
            orderPresenterImpl.cancelOrder(SPUtils.getInstance().getString("id"), orderId, sellerId, content, null);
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
        // Success is detected only by comparing the exact text; any other wording, including a
        // changed server message, keeps the screen open.
        if (msg.equals("申请已提交、请耐性等待审核！")) {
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
