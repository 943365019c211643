/*
 * Shows a store's goods as two linked lists, categories in mListClassify with TypeAdapter and a
 * pinned-header goods list in mListGoods with InnerGoodsAdapter, both fed from the categories
 * setArguments keeps. Scrolling the goods list highlights the category of its first visible row,
 * and tapping a category jumps the goods list to that section's header. Item taps go to the host
 * SellerHomeActivity for detail, cart animation and cart data, while cart changes are sent through
 * ShopCartPresentImpl, whose messages come back in showErrorToast.
 */
package com.dravinia.dabaishangjie.shop.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dravinia.dabaishangjie.R;
import com.dravinia.dabaishangjie.common.BaseView;
import com.dravinia.dabaishangjie.common.OnItemClickListener;
import com.dravinia.dabaishangjie.shop.CategoryAdapter;
import com.dravinia.dabaishangjie.shop.InnerGoodsAdapter;
import com.dravinia.dabaishangjie.shop.TypeAdapter;
import com.dravinia.dabaishangjie.shop.bean.GoodsItem;
import com.dravinia.dabaishangjie.shop.bean.SellerInfoBean;
import com.dravinia.dabaishangjie.shop.model.ShopCartModelImpl;
import com.dravinia.dabaishangjie.shop.present.ShopCartPresentImpl;
import com.dravinia.dabaishangjie.util.SPUtils;
import com.dravinia.dabaishangjie.widget.PinnedHeaderListView;
import com.flipboard.bottomsheet.BottomSheetLayout;
import com.xingkong.xinkong_library.util.XKToast;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

public class SellerGoodsFragment extends Fragment implements BaseView<ShopCartModelImpl> {

    @BindView(R.id.list_classify)
    RecyclerView mListClassify;
    @BindView(R.id.list_goods)
    PinnedHeaderListView mListGoods;
    @BindView(R.id.bottomSheetLayout)
    BottomSheetLayout mBottomSheetLayout;
    private CategoryAdapter mCategoryAdapter;
    private TypeAdapter mTypeAdapter;
    private InnerGoodsAdapter mInnerGoodsAdapter;
    /**
     * Holds only categories with at least one good, in argument order; both adapters are built
     * from this list, so a category's index here is its section in the goods list.
     */
    private List<SellerInfoBean.CustomTypeBean> list = new ArrayList<>();
    /**
     * True only between a category tap and the next onScroll.
     */
    private boolean isScroll;
    /**
     * -1 matches no section, so the first onScroll always selects a category.
     */
    private int prePosition = -1;
    private NumberFormat nf;
    private SellerHomeActivity mSellerHomeActivity;
    private Context mContext;
    private ShopCartPresentImpl mShopCartPresent;
    private Unbinder unbinder;
    private String id;
    /**
     * A shop_store of "1" blocks group buy in addCard, and it must be non-null when a type 8 tap
     * arrives.
     */
    private String shop_name,shop_store;

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);

        // args and its "data" list are used without null checks, so both must be present; list is
        // never cleared, so a second call appends the kept categories again.
        List<SellerInfoBean.CustomTypeBean> data = (List<SellerInfoBean.CustomTypeBean>) args.getSerializable("data");
        for (int i = 0; i < data.size(); i++) {

            if (!(data.get(i).getGoodslist() == null) && !(data.get(i).getGoodslist().size() <= 0))
                list.add(data.get(i));
        }

        id = args.getString("id");
        shop_name = args.getString("name");
        shop_store = args.getString("shop_store");
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host must be SellerHomeActivity or this cast throws; the support Fragment's
        // onAttach(Context) calls this method, so it runs alongside the override below that sets
        // mContext.
        mSellerHomeActivity = (SellerHomeActivity) activity;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_seller_goods, container, false);

        unbinder = ButterKnife.bind(this, view);
        nf = NumberFormat.getCurrencyInstance();
        nf.setMaximumFractionDigits(2);
        mShopCartPresent = new ShopCartPresentImpl(getActivity(), this);
        mCategoryAdapter = new CategoryAdapter(getActivity());
        mListClassify.setLayoutManager(new LinearLayoutManager(getActivity()));
        mTypeAdapter = new TypeAdapter(getActivity());
        mListClassify.setAdapter(mTypeAdapter);
        mTypeAdapter.addData(list);
        mInnerGoodsAdapter = new InnerGoodsAdapter(getActivity(), list, mShopCartPresent);
        mListGoods.setAdapter(mInnerGoodsAdapter);
        mListGoods.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {

            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

                // skip the scroll caused by selecting a category
                if (isScroll) {

                    isScroll = false;
                    return;
                }
                // Maps the top visible row, header or item, to its section index.
                int position = mInnerGoodsAdapter.getSectionForPosition(firstVisibleItem);
                if (prePosition != position) {

                    // Only a change of section moves the highlight and scrolls the category list
                    // to keep it in view.
                    mTypeAdapter.selectedType(position);
                    mListClassify.scrollToPosition(position);
                }
                prePosition = position;

            }
        });

        mTypeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
                isScroll = true;
                // With sections of 3 and 5 goods, tapping category 2 gives (3+1)+(5+1) = 10, the
                // row of the third section's header.
                int count = 0;
                // each section takes its items plus one header row
                for (int i = 0; i < postion; i++) {
                    count += mInnerGoodsAdapter.getCountForSection(i) + 1;
                }
                mListGoods.setSelection(count);

            }
        });

        mInnerGoodsAdapter.setOnLayoutClick(new InnerGoodsAdapter.OnLayoutClick() {
            @Override
            public void onLayoutClick(View view, int section, int postion) {

                // getItem(section, position) is cast to a goods bean, so the adapter must hold
                // GoodslistBean items.
                SellerInfoBean.CustomTypeBean.GoodslistBean data = (SellerInfoBean.CustomTypeBean.GoodslistBean) mInnerGoodsAdapter.getItem(section, postion);
                mSellerHomeActivity.showGoodsDetail(data);
            }

            @Override
            public void addCard(ImageView imageView, int selection, int postion, int type, String[] totals, final SellerInfoBean.CustomTypeBean.GoodslistBean data) {

                // totals[0] must be an integer string or this throws.
                int count = Integer.parseInt(totals[0]);
                // Type 1 and any type not handled below add with code "1" and run the fly-to-cart
                // effect. Type 0 adds with code "2". Type 8 opens group buy.
                // The number sent is the item's new quantity (the adapter has already set it), to
                // which the cart line is set, as the detail page and the cart tab do.
                if (type == 1) {

                    mSellerHomeActivity.addGoodToCar(imageView);
                    // Besides the code, the request carries the goods id, the value saved under
                    // "id" in SPUtils, this store's id and the new quantity.
                    mShopCartPresent.addGoods("1", data.getId() + "", SPUtils.getInstance().getString("id"), id, data.getCount() + "");
                } else if (type == 0) {
                    mShopCartPresent.addGoods("2", data.getId() + "", SPUtils.getInstance().getString("id"), id, data.getCount() + "");
                } else if(type == 8){

                    // Group buy opens only when shop_store is not "1"; otherwise a toast is shown
                    // and nothing is sent.
                    if(shop_store.equals("1")) {
                        XKToast.showToastSafe("店铺已经打烊了");
                        return;
                    }
                    Intent intent = new Intent();
                    intent.putExtra("id",id);
                    intent.putExtra("name",shop_name);
                    // The goods bean travels as an intent extra to GroupBuyActivity along with the
                    // store id and name.
                    intent.putExtra("data",data);
                    intent.setClass(mContext,GroupBuyActivity.class);
                    mContext.startActivity(intent);
                    // Returning here skips the GoodsItem below, so group buy leaves the local cart
                    // unchanged.
                    return;
                } else {
                    mSellerHomeActivity.addGoodToCar(imageView);
                    mShopCartPresent.addGoods("1", data.getId() + "", SPUtils.getInstance().getString("id"), id, data.getCount() + "");
                }

                // For every other type the cart line is rebuilt from data; Double.parseDouble
                // throws unless getPrice is a numeric string.
                GoodsItem bean = new GoodsItem();
                bean.setName(data.getGoods_name());
                bean.setCount(data.getCount());
                bean.setPrice(Double.parseDouble(data.getPrice()));
                bean.setId(data.getId() + "");
                bean.setScore(data.getScore());
                bean.setGroup_buy(data.getGroup_buy());
                bean.setBox_price(data.getBox_price());
                bean.setSellerId(id);
                // The host receives the item, the count parsed from totals[0], the raw totals and
                // the goods adapter together.
                mSellerHomeActivity.setCartData(bean, count, totals,mInnerGoodsAdapter);
            }
        });
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        mContext = context;
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    /**
     * The message is compared by exact text, so any other wording, including a changed success
     * message, is shown as a toast instead of redrawing the list.
     */
    @Override
    public void showErrorToast(String error) {

        // The add-to-cart success message redraws the goods list; a refusal (a closed store) is
        // shown.
        if(error.equals("已成功加入购物车！"))
            mInnerGoodsAdapter.notifyDataSetChanged();
        else
            XKToast.showToastSafe(error);
    }

    @Override
    public void showData(ShopCartModelImpl result) {

    }

    @Override
    public void showData(String result) {

    }


}
