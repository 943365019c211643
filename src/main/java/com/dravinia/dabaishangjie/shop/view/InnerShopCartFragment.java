/*
 * Inflates fragment_inner_shop_cart and binds its eight views with ButterKnife in onCreateView,
 * then releases the binding in onDestroyView, so the bound fields are only usable between those
 * two calls.
 */
package com.dravinia.dabaishangjie.shop.view;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dravinia.dabaishangjie.R;
import com.dravinia.dabaishangjie.widget.PinnedHeaderListView;
import com.flipboard.bottomsheet.BottomSheetLayout;

/**
 * A store's goods list with its category list and cart bar, as a fragment. Nothing in the app
 * shows it yet.
 */
public class InnerShopCartFragment extends Fragment {
    @BindView(R.id.list_classify)
    RecyclerView mListClassify;
    @BindView(R.id.list_goods)
    PinnedHeaderListView mListGoods;
    @BindView(R.id.bottomSheetLayout)
    BottomSheetLayout mBottomSheetLayout;
    @BindView(R.id.img_shop_card)
    ImageView mImgShopCard;
    @BindView(R.id.layout_shopCard)
    FrameLayout mLayoutShopCard;
    @BindView(R.id.tv_go_settlement)
    TextView mTvGoSettlement;
    @BindView(R.id.layout_bottom_state)
    LinearLayout mLayoutBottomState;
    @BindView(R.id.rl_root)
    RelativeLayout mRlRoot;
    /**
     * Kept from onCreateView so onDestroyView can release the same binding; it stays null if the
     * view was never created.
     */
    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_inner_shop_cart, container, false);
        // Binding must follow the inflate, since it looks the annotated ids up inside this view.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind the @BindView fields are null again, so nothing may touch them once the
        // view is destroyed.
        unbinder.unbind();
    }
}
