/*
 * Shows the logged-in user's shopping cart, lets the user pick items, and hands the picked items
 * to checkout or deletion. A pull-to-refresh (also fired on start and after a delete) clears the
 * list and asks CartPresentImpl for the cart, using the stored user id and either the "lntng"
 * value or the stored address's getJwd. The presenter's JSON reply comes back through showData,
 * which flattens every seller's goods into the adapter. The adapter reports each selection change
 * to addCart, which keeps goGoods and recomputes totalPrice, the box fee and cashPrice. The settle
 * and delete buttons then read goGoods.
 */
package com.dravinia.dabaishangjie.shopcart.view;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dravinia.dabaishangjie.R;
import com.dravinia.dabaishangjie.common.BaseView;
import com.dravinia.dabaishangjie.shop.bean.AddressItem;
import com.dravinia.dabaishangjie.shop.present.ShopCartPresentImpl;
import com.dravinia.dabaishangjie.shopcart.ShopCardAdapter;
import com.dravinia.dabaishangjie.shopcart.model.CartBean;
import com.dravinia.dabaishangjie.shopcart.model.CartPay;
import com.dravinia.dabaishangjie.shopcart.present.CartPresentImpl;
import com.dravinia.dabaishangjie.util.SPUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.xingkong.xinkong_library.util.XKToast;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

/**
 * @description 购物车Fragment
 */
public class ShopCartFragment extends Fragment implements BaseView,
        ShopCardAdapter.CartCallBack {
    @BindView(R.id.tv_edit)
    TextView mTvEdit;
    @BindView(R.id.tv_cart_count)
    TextView mTvCartCount;
    @BindView(R.id.layout_top_bar)
    RelativeLayout mLayoutTopBar;
    @BindView(R.id.slv_shop_goods)
    StickyListHeadersListView mSlvShopGoods;
    @BindView(R.id.rb_all)
    CheckBox mRbAll;
    @BindView(R.id.tv_collect)
    TextView mTvCollect;
    @BindView(R.id.tv_delete)
    TextView mTvDelete;
    @BindView(R.id.layout_edit)
    LinearLayout mLayoutEdit;
    @BindView(R.id.tv_total)
    TextView mTvTotal;
    @BindView(R.id.tv_peisong_money)
    TextView mTvPeisongMoney;
    @BindView(R.id.tv_go_settl)
    TextView mTvGoSettl;
    @BindView(R.id.layout_bottom_cart)
    LinearLayout mLayoutBottomCart;
    /**
     * Loads the cart and deletes goods. It is given this fragment as its BaseView, so replies come
     * back through showData, hideProgress and showErrorToast.
     */
    private CartPresentImpl mCartPresent;
    private ShopCardAdapter mShopCardAdapter;
    @BindView(R.id.layout_no_data)
    LinearLayout mLayoutNoData;
    @BindView(R.id.rl_shop_cart)
    SmartRefreshLayout mRlShopCart;
    Unbinder unbinder;
    private ShopCardAdapter.CartCallBack mCartCallBack;
    /**
     * Sum of price times number plus box_price times number over goGoods. addCart rebuilds it from
     * zero on every call, and the settle button reads it.
     */
    private double totalPrice = 0.00;
    private ShopCartPresentImpl shopCartPresent;
    private List<CartBean.GoodslistBean> reGoData;
    // 选中的商品，用于结算和删除
    private SparseArray<CartBean.GoodslistBean> goGoods;
    /**
     * Rebuilt on each settle tap, with one CartPay per distinct seller among the selected goods.
     */
    private List<CartPay> mCartPayList;


    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shop_cart, container,
                false);
        unbinder = ButterKnife.bind(this, view);
        mCartPresent = new CartPresentImpl(getActivity(), this);
        // The adapter gets this fragment as its CartCallBack, so row selection changes arrive in
        // addCart.
        mShopCardAdapter = new ShopCardAdapter(getActivity(), this);
        mSlvShopGoods.setAdapter(mShopCardAdapter);
        mSlvShopGoods.setAreHeadersSticky(false);
        mRlShopCart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                if (SPUtils.isLogin()) {
                    // Empties the list before the request so old rows don't stay on screen while
                    // the reply is pending.
                    mShopCardAdapter.clearData();
                    mShopCardAdapter.notifyDataSetChanged();
                    // Without a stored address the coordinate comes from "lntng". Otherwise the
                    // address JSON is parsed to AddressItem and its getJwd is sent.
                    if (TextUtils.isEmpty(SPUtils.getInstance().getString("address"))) {
                        mCartPresent.getCart(SPUtils.getInstance().getString("id"), SPUtils.getInstance().getString("lntng"), null);
                    } else {
                        Gson gson = new Gson();
                        AddressItem addressItem = gson.fromJson(SPUtils.getInstance().getString("address"), AddressItem.class);
                        mCartPresent.getCart(SPUtils.getInstance().getString("id"), addressItem.getJwd(), null);
                    }

                } else {
                    // Logged out nothing is loaded, so the refresh ends here.
                    hideProgress();
                }
            }
        });
        reGoData = new ArrayList<>();
        // 订单结算准备的 参数
        goGoods = new SparseArray<>();
        mCartPayList = new ArrayList<>();
        shopCartPresent = new ShopCartPresentImpl(getActivity(), this);
        // autoRefresh runs the listener above. Logged-out users get no request from here.
        if (SPUtils.isLogin()) {
            mRlShopCart.autoRefresh();
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings. Nothing may touch the bound views after this point.
        unbinder.unbind();
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {
        // 下拉刷新关闭的Progress
        if (mRlShopCart != null) {
            mRlShopCart.finishRefresh(true);
        }
        // Picks the empty-state or list layout from the adapter's row count. A count of 0 also
        // hides the edit bar and resets the title count.
        if (mShopCardAdapter != null && mShopCardAdapter.getCount() > 0) {
            mLayoutNoData.setVisibility(View.GONE);
            mSlvShopGoods.setVisibility(View.VISIBLE);
            mTvEdit.setVisibility(View.VISIBLE);
        } else {
            mLayoutNoData.setVisibility(View.VISIBLE);
            mSlvShopGoods.setVisibility(View.GONE);
            mLayoutEdit.setVisibility(View.GONE);
            mTvEdit.setVisibility(View.GONE);

            mTvCartCount.setText("购物车(" + 0 + ")");
        }


    }

    @Override
    public void showErrorToast(String msg) {
        // Only this exact deletion message has an effect: it reloads the cart and shows the toast.
        // Any other message is neither shown nor acted on.
        if (msg.equals("已成功删除！")) {
            mRlShopCart.autoRefresh();
            XKToast.showToastSafe(msg);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The views exist only after onCreateView has bound them. The cart reloads each time the
        // fragment starts, for example when returning from settlement.
        if (mSlvShopGoods != null) {

            mRlShopCart.autoRefresh();

        }
    }


    @Override
    public void showData(Object data) {

    }

    @Override
    public void showData(String data) {

        Gson gson = new Gson();
        // The TypeToken keeps the generic element type, so Gson builds CartBean objects rather
        // than maps.
        List<CartBean> list = gson.fromJson(data, new TypeToken<List<CartBean>>() {
        }.getType());
        mShopCardAdapter.clearData();
        List<CartBean.GoodslistBean> cart = new ArrayList<>();
        // Merges every seller's goodslist into one flat list. A reply of "[]" gives an empty list
        // and the title "购物车(0)".
        for (int i = 0; i < list.size(); i++) {
            cart.addAll(list.get(i).getGoodslist());
        }
        mShopCardAdapter.addData(cart);
        // The new rows start unselected, so the old selection and its totals are dropped.
        goGoods.clear();
        // Type 2 leaves goGoods alone and only recomputes. With goGoods just cleared, this zeroes
        // the totals and greys out the settle button.
        addCart(-1, 2, null);
        mTvCartCount.setText("购物车(" + cart.size() + ")");
    }


    @OnClick({R.id.tv_edit, R.id.rb_all, R.id.tv_collect, R.id.tv_go_settl,
            R.id.tv_delete})
    public void onViewClicked(View view) {
        if (SPUtils.isLogin()) {
            switch (view.getId()) {
                case R.id.tv_edit:
                    // The edit bar holding the delete button is toggled shown or hidden on each
                    // tap.
                    if (mLayoutEdit.getVisibility() == View.VISIBLE) {
                        mLayoutEdit.setVisibility(View.GONE);
                    } else {
                        mLayoutEdit.setVisibility(View.VISIBLE);
                    }
                    break;
                case R.id.rb_all:
                    // The click has already flipped the checkbox, so its new state picks whether 1
                    // or 0 goes to the adapter.
                    if (mRbAll.isChecked()) {
                        mShopCardAdapter.setChooseAll(1);
                    } else {
                        mShopCardAdapter.setChooseAll(0);
                    }
                    break;
                case R.id.tv_collect:
                    break;
                case R.id.tv_go_settl:
                    // Cleared first so repeated taps don't pile up duplicate seller entries.
                    mCartPayList.clear();
                    for (int i = 0; i < goGoods.size(); i++) {
                        CartPay cartPay = new CartPay();
                        CartPay.SellerBean seller = new CartPay.SellerBean();
                        seller.setCashprice(goGoods.valueAt(i).getCashprice());
                        List<CartPay.SellerBean.GoodslistBean> goods = new ArrayList<>();
                        // The first selected item always starts a new seller entry, since the list
                        // is empty at that point.
                        if (i == 0) {
                            seller.setSellerid(goGoods.valueAt(i).getSellerid());
                            CartPay.SellerBean.GoodslistBean good = new CartPay.SellerBean.GoodslistBean();
                            good.setGoodsid(goGoods.valueAt(i).getId());
                            good.setNumber(goGoods.valueAt(i).getNumber());
                            good.setPrice(goGoods.valueAt(i).getPrice());
                            // The score string is parsed as a double and then truncated, so "3.9"
                            // becomes 3. A non-numeric string throws NumberFormatException.
                            double score = Double.valueOf(goGoods.valueAt(i).getScore());
                            good.setScore((int) score);
                            good.setGoodsLogo(goGoods.valueAt(i).getImages());
                            good.setName(goGoods.valueAt(i).getGoods_name());
                            good.setUnit(goGoods.valueAt(i).getUnit());
                            good.setBox_price(goGoods.valueAt(i).getBox_price());
                            goods.add(good);
                            seller.setName(goGoods.valueAt(i).getShop_name());
                            seller.setGoodslist(goods);
                            cartPay.setSeller(seller);
                            mCartPayList.add(cartPay);
                        } else {
                            // 查找同一商家已有的结算项
                            int j = 0;
                            // Linear search for an entry with the same seller id. For selected
                            // items whose sellers are 5, 7 and 5, this yields two entries: seller
                            // 5 with two goods and seller 7 with one.
                            while (j < mCartPayList.size()
                                    && mCartPayList.get(j).getSeller().getSellerid().longValue() != goGoods.valueAt(i).getSellerid()) {
                                j++;
                            }
                            // A match means the seller is already present, so the good is added to
                            // that seller's existing goods list instead of opening a new CartPay.
                            if (j < mCartPayList.size()) {
                                CartPay.SellerBean.GoodslistBean good = new CartPay.SellerBean.GoodslistBean();
                                good.setGoodsid(goGoods.valueAt(i).getId());
                                good.setNumber(goGoods.valueAt(i).getNumber());
                                good.setPrice(goGoods.valueAt(i).getPrice());
                                good.setGoodsLogo(goGoods.valueAt(i).getImages());
                                good.setBox_price(goGoods.valueAt(i).getBox_price());
                                good.setName(goGoods.valueAt(i).getGoods_name());
                                good.setUnit(goGoods.valueAt(i).getUnit());
                                double score = Double.valueOf(goGoods.valueAt(i).getScore());
                                good.setScore((int) score);
                                mCartPayList.get(j).getSeller().getGoodslist().add(good);
                            } else {
                                seller.setSellerid(goGoods.valueAt(i).getSellerid());
                                CartPay.SellerBean.GoodslistBean good = new CartPay.SellerBean.GoodslistBean();
                                good.setGoodsid(goGoods.valueAt(i).getId());
                                good.setNumber(goGoods.valueAt(i).getNumber());
                                good.setPrice(goGoods.valueAt(i).getPrice());
                                double score = Double.valueOf(goGoods.valueAt(i).getScore());
                                good.setScore((int) score);
                                good.setBox_price(goGoods.valueAt(i).getBox_price());
                                good.setGoodsLogo(goGoods.valueAt(i).getImages());
                                good.setName(goGoods.valueAt(i).getGoods_name());
                                good.setUnit(goGoods.valueAt(i).getUnit());
                                goods.add(good);
                                seller.setGoodslist(goods);
                                seller.setTotal(seller.getTotal() + good.getPrice() * good.getNumber());
                                seller.setName(goGoods.valueAt(i).getShop_name());
                                cartPay.setSeller(seller);
                                mCartPayList.add(cartPay);
                            }

                        }

                    }
                    // An empty cart is checked before an empty selection, so an empty cart always
                    // shows "购物车为空".
                    if (mShopCardAdapter.getCount() <= 0)
                        XKToast.showToastSafe("购物车为空");
                    else if (mCartPayList.size() <= 0) {
                        XKToast.showToastSafe("请至少选择一件商品");
                    } else {
                        Intent intent = new Intent();
                        // The goods-and-box total plus the delivery fees. For example, a
                        // totalPrice of 30 and a cashPrice of 5 sends 35.
                        intent.putExtra("price", totalPrice + cashPrice);
                        intent.putExtra("data", (Serializable) mCartPayList);
                        intent.putExtra("cashPrice", cashPrice);
                        intent.setClass(getActivity(), OutSettleActivity.class);
                        startActivity(intent);
                        // Passes 0 to the adapter's setChooseAll once checkout has been launched.
                        mShopCardAdapter.setChooseAll(0);
                    }
                    break;
                case R.id.tv_delete:
                    String ids = "";
                    // 删除
                    for (int i = 0; i < goGoods.size(); i++) {
                        // Builds a comma-joined id list with a trailing comma. Selected ids 3 and
                        // 8 give "3,8,".
                        ids += (goGoods.valueAt(i).getId() + ",");
                    }
                    mCartPresent.deletCartGoods(ids, SPUtils.getInstance().getString("id"));
                    // The deletion result comes back through showErrorToast, which reloads the
                    // cart.
                    mShopCardAdapter.setChooseAll(0);

                    break;
            }
        }
    }

    /**
     * Sum of the delivery fees (getCashprice) of the distinct sellers among the selected goods.
     * addCart sets it, and settlement sends it separately and inside "price".
     */
    private double cashPrice;

    /**
     * 列表回调：根据 type 更新选中商品，并重新计算价格
     */
    @Override
    public void addCart(int postion, int type, CartBean.GoodslistBean data) {
        Gson gson = new Gson();
        // Type 0 removes the item's id from the selection and type 1 adds it. Types 2 and 3 only
        // recompute. Type 4 calls ShopCartPresentImpl.addGoods with "1", the goods id, the user
        // id, the seller id and the number. Types 0, 1 and 4 dereference data, so only types 2 and
        // 3 accept null.
        if (type == 0) {
            goGoods.remove(data.getId());
        } else if (type == 1) {
            goGoods.put(data.getId(), data);
        } else if (type == 2) {

        } else if (type == 3) {

        } else if (type == 4) {
            shopCartPresent.addGoods("1", data.getId() + "", SPUtils.getInstance()
                    .getString("id"), data.getSellerid() + "", data.getNumber() + "");
        }

        // Every total restarts from zero and is rebuilt from goGoods, so the figures always match
        // the current selection.
        totalPrice = 0.00;
        // 去结算的数量
        int nums = 0;
        // 选中的数量
        int clikNum = 0;
        //配送费
        double pei = 0;
        String sellerIds = null;
        double box_price = 0;
        // 计算 选中商品的价格.
        for (int i = 0; i < goGoods.size(); i++) {
            clikNum++;
            // The number is a string parsed with Integer.valueOf, and nums counts units, not rows:
            // two items with numbers 2 and 3 give "结算(5)".
            nums += Integer.valueOf(goGoods.valueAt(i).getNumber());
            box_price += Integer.valueOf(goGoods.valueAt(i).getNumber()) * goGoods.valueAt(i).getBox_price();
            // Each item adds price times number plus box price times number. A price of 10, number
            // 2 and box price 1 gives 22.
            totalPrice += goGoods.valueAt(i).getPrice()
                    * Integer.valueOf(goGoods.valueAt(i).getNumber()) + Integer.valueOf(goGoods.valueAt(i).getNumber()) * goGoods.valueAt(i).getBox_price();
            // The first selected item's delivery fee is the starting value; later items add their
            // seller's fee only when the seller id is not yet in sellerIds (",id1,id2,").
            if (i == 0) {
                sellerIds = "," + goGoods.valueAt(i).getSellerid() + ",";
                pei = goGoods.valueAt(i).getCashprice();
            } else {
                // For selected items from sellers 5 (fee 3), 7 (fee 4) and 5 again, pei is 3, then
                // 7, and the second seller-5 item adds nothing.
                if (!sellerIds.contains("," + goGoods.valueAt(i).getSellerid() + ",")) {
                    pei += goGoods.valueAt(i).getCashprice();
                    sellerIds += goGoods.valueAt(i).getSellerid() + ",";
                }
            }
        }
        cashPrice = pei;
        mTvPeisongMoney.setText("餐盒费:"+box_price+"元");
        // Formatted with the adapter's nf, so the total shows the same way as the prices in the
        // rows.
        mTvTotal.setText(mShopCardAdapter.nf.format(totalPrice));
        // With no units selected, the button shows plain "结算" in grey. Otherwise it shows the unit
        // count in red.
        if (nums <= 0) {
            mTvGoSettl.setText("结算");
            mTvGoSettl.setBackgroundColor(Color.parseColor("#efefef"));
            mTvGoSettl.setTextColor(Color.parseColor("#666666"));
        } else {
            mTvGoSettl.setText("结算" + "(" + nums + ")");

            mTvGoSettl.setBackgroundColor(Color.RED);
            mTvGoSettl.setTextColor(Color.WHITE);
        }

        // 如果选中的数量和适配器数量相同 则列表全选模式开启
        if (mShopCardAdapter.getCount() == clikNum) {
            mRbAll.setChecked(true);
        } else {
            mRbAll.setChecked(false);
        }

    }


}
