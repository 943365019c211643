/*
 * Lets the user pick a cancellation reason for an order and submit it. initParms turns the fixed
 * reason strings into unchecked ConfigInfo rows, and doBusiness reads orderId and sellerId from
 * the Intent, shows the rows and wires a click listener that leaves only the tapped row checked.
 * The submit button sends the adapter's content text, with the stored user id, through
 * OrderPresenterImpl.cancelOrder. The presenter answers through the BaseView callbacks, and
 * showErrorToast closes the screen when one exact message arrives.
 */
package com.dravinia.dabaishangjie.user.view;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.dravinia.dabaishangjie.ConfigInfo;
import com.dravinia.dabaishangjie.R;
import com.dravinia.dabaishangjie.common.BaseActivity;
import com.dravinia.dabaishangjie.common.BaseView;
import com.dravinia.dabaishangjie.common.OnItemClickListener;
import com.dravinia.dabaishangjie.user.OrderCansellAdapter;
import com.dravinia.dabaishangjie.user.presenter.OrderPresenterImpl;
import com.dravinia.dabaishangjie.util.SPUtils;
import com.xingkong.xinkong_library.util.XKToast;

import java.util.ArrayList;
import java.util.List;

/**
 * 文件名：CansellOrderActivity
 * 描述：取消原因
 */

public class CansellOrderActivity extends BaseActivity implements BaseView {

    @BindView(R.id.rv_cansell_order)
    RecyclerView mRvCansellOrder;
    @BindView(R.id.btn_submit_cansell)
    Button mBtnSubmitCansell;
    /**
     * Each entry becomes one list row, in this order, so reordering this array reorders the rows
     * on screen.
     */
    private String[] reasons = {"信息错误,我想重新下单", "点错了,我想重新下单", "临时有事,不想要了", "其他原因"};
    private OrderCansellAdapter mOrderCansellAdapter;
    private List<ConfigInfo> list;
    private String orderId;
    private String sellerId;
    private OrderPresenterImpl orderPresenterImpl;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initParms(Bundle parms) {
        // The adapter and list built here are used by doBusiness, so this setup must already have
        // run when doBusiness is called.
        mOrderCansellAdapter = new OrderCansellAdapter(this);
        list = new ArrayList<>();
        for (int i = 0; i < reasons.length; i++) {
            ConfigInfo configInfo = new ConfigInfo();
            configInfo.setTitle(reasons[i]);
            configInfo.setCheck(false);
            list.add(configInfo);
        }
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_casell_order;
    }

    @Override
    public void doBusiness(Context mContext) {
        setTopTitle("取消原因");

        // Both extras are passed unchanged to cancelOrder; if the caller did not set them they are
        // null.
        orderId = getIntent().getStringExtra("orderId");
        sellerId = getIntent().getStringExtra("sellerId");

        mRvCansellOrder.setLayoutManager(new LinearLayoutManager(this));
        mRvCansellOrder.setAdapter(mOrderCansellAdapter);
        mOrderCansellAdapter.addData(list);
        // This activity is passed as both context and view, so cancelOrder's results come back to
        // the BaseView methods below.
        orderPresenterImpl = new OrderPresenterImpl(this, this);
        mOrderCansellAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                //true．点中
                mOrderCansellAdapter.getItemData(position).setCheck(true);
                // Walks every row and unchecks all but the tapped one; tapping row 2 of 4 leaves
                // rows 0, 1 and 3 unchecked and row 2 checked.
                for (int i = 0; i < mOrderCansellAdapter.getItemCount(); i++) {
                    //点中
                    if (position == i) {
                        mOrderCansellAdapter.getItemData(position).setCheck(true);
                    } else {
                        mOrderCansellAdapter.getItemData(i).setCheck(false);
                    }
                    mOrderCansellAdapter.notifyDataSetChanged();
                }
            }
        });

    }

    @OnClick(R.id.btn_submit_cansell)
    public void onViewClicked() {

        // Submission depends only on the adapter's content text, not on which row is checked; when
        // content is empty a toast asks for a reason and nothing is sent.
        if (TextUtils.isEmpty(mOrderCansellAdapter.content)) {
            XKToast.showToastSafe("请输入其他原因");
        } else {
            // The user id comes from the "id" key in SPUtils; the last argument is passed as null.
            orderPresenterImpl.cancelOrder(SPUtils.getInstance().getString("id"), orderId, sellerId, mOrderCansellAdapter.content, null);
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
        // The presenter's result also arrives through this callback; only text equal to this exact
        // message closes the screen, and any other text just shows the toast.
        if (msg.equals("申请已提交、请耐性等待审核！")) {
            finish();
        }

    }

    /**
     * The data callbacks are left empty, so this screen reacts to the presenter only through
     * messages.
     */
    @Override
    public void showData(Object data) {

    }

    @Override
    public void showData(String data) {

    }
}
