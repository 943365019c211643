/*
 * Gives fragments a shared shell. onCreateView inflates fragment_base, places the subclass layout
 * from bindView() inside the shell's root frame, binds views with ButterKnife and then calls
 * doBusiness(). The shell also holds a no-content panel that showEmpty() and hideEmpty() swap with
 * the root frame. showEmpty picks its message and button action from the network checks first and
 * from the refresh state second. The protected state field, which this class only reads, chooses
 * the button label and decides whether a tap calls the refreshData hook.
 */
package com.dravinia.dabaishangjie.common;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dravinia.dabaishangjie.R;
import com.dravinia.dabaishangjie.util.NetworkUtils;

public abstract class BaseFragment extends Fragment {

    FrameLayout mLayoutRootBase;
    @BindView(R.id.layout_no_content)
    LinearLayout mLayoutNoContent;
    @BindView(R.id.tv_desc)
    TextView mTvDesc;
    @BindView(R.id.btn_refresh)
    TextView mBtnRefresh;
    Unbinder unbinder;

    /**
     * Read when showEmpty picks the button label and again when the button is tapped. Nothing in
     * this class assigns it, so it stays STARTREFRESH unless a subclass changes it.
     */
    protected Refresh state = Refresh.STARTREFRESH;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_base, container, false);
        initView(view);
        // The subclass layout is added to the frame before binding. That lets ButterKnife.bind on
        // the next line also reach @BindView fields declared inside it.
        mLayoutRootBase.addView(inflater.inflate(bindView(), null, false));
        unbinder = ButterKnife.bind(this, view);
        // Runs only after binding, so subclasses can use their bound views here.
        doBusiness();
        return view;
    }

    private void initView(View view) {
        mLayoutRootBase = view.findViewById(R.id.layout_root_base);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // ButterKnife's unbind sets the bound fields back to null. After this call, mBtnRefresh
        // and mLayoutNoContent are null, which the null checks in showEmpty and hideEmpty account
        // for.
        unbinder.unbind();
    }

    protected abstract void doBusiness();

    protected abstract int bindView();


    /**
     * Empty by default. The no-content button calls it only while state is not REFRESHING.
     */
    protected void refreshData() {

    }





    // 显示空页面，根据网络状态和刷新状态设置提示与按钮
    protected void showEmpty(int data) {
        // The network checks come first. When NetworkUtils.isConnected() is false, the settings
        // button is shown even if data is 0, and the refresh label is never set.
        if (!NetworkUtils.isConnected()) {
            mTvDesc.setText("网络没有连接");
            mBtnRefresh.setText("设置网络");
            mBtnRefresh.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NetworkUtils.openWirelessSettings();
                }
            });
        } else if (NetworkUtils.getNetworkType() == NetworkUtils.NetworkType.NETWORK_NO) {
            mTvDesc.setText("当前网络不可用,切换其他网络试试");
            mBtnRefresh.setText("设置网络");
            mBtnRefresh.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NetworkUtils.openWirelessSettings();
                }
            });
        } else if (data == 0) {
            // Returns before the panel is made visible, so a call after onDestroyView leaves the
            // screen as it was.
            if (mBtnRefresh == null)
                return;
            // The label follows state at the moment of the call. For example, FINISHREFRESH gives
            // the retry text and STARTREFRESH falls through to the default tap-to-refresh text.
            if (state == Refresh.REFRESHING) {
                mBtnRefresh.setText("正在刷新");
            } else if (state == Refresh.FINISHREFRESH) {
                mBtnRefresh.setText("重新刷新");
            } else {
                mBtnRefresh.setText("点击刷新");
            }

            mBtnRefresh.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // state is read at tap time, not when the listener was attached. A refresh
                    // that has started since then therefore blocks repeated taps.
                    if (state != Refresh.REFRESHING) {
                        refreshData();
                    }
                }
            });
        }
        // Reached on every path except the early return. If the network checks pass and data is
        // non-zero, for example 3, no text or listener changes, and the panel shows whatever it
        // last held.
        mLayoutNoContent.setVisibility(View.VISIBLE);
        mLayoutRootBase.setVisibility(View.GONE);

    }

    /**
     * Swaps back to the content frame. The null check turns a call after onDestroyView into a
     * no-op.
     */
    protected void hideEmpty() {
        if (mLayoutNoContent != null) {
            mLayoutNoContent.setVisibility(View.GONE);
            mLayoutRootBase.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Each value maps to one refresh-button label in showEmpty.
     */
    public enum Refresh {REFRESHING, STARTREFRESH, FINISHREFRESH}


}
