/*
 * Shows one goods item inside SellerHomeActivity, loads its comments and lets the user change how
 * many of it are in the seller's cart. Arguments are read in setArguments. doBusiness fills the
 * views, shows either the add button or the plus/minus control depending on the item's current
 * count, and requests the first page of comments, which arrive in showData(String). Each click on
 * minus, plus or the add button sends the new quantity to ShopCartPresentImpl and updates the
 * running count, total price and packing fee kept in string fields. It then passes a fresh
 * GoodsItem with those totals to the host through setCartData. Group-buy items open
 * GroupBuyActivity instead of changing the cart.
 */
package com.dravinia.dabaishangjie.shop.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dravinia.dabaishangjie.R;
import com.dravinia.dabaishangjie.common.BaseFragment;
import com.dravinia.dabaishangjie.common.BaseView;
import com.dravinia.dabaishangjie.common.L;
import com.dravinia.dabaishangjie.home.present.HomeDataPresentImpl;
import com.dravinia.dabaishangjie.image.GlideImageBanner;
import com.dravinia.dabaishangjie.shop.SellerCommentAdapter;
import com.dravinia.dabaishangjie.shop.bean.CommentData;
import com.dravinia.dabaishangjie.shop.bean.GoodsItem;
import com.dravinia.dabaishangjie.shop.bean.SellerInfoBean;
import com.dravinia.dabaishangjie.shop.present.ShopCartPresentImpl;
import com.dravinia.dabaishangjie.util.SPUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.youth.banner.Banner;

import java.util.List;

public class GoodsDetaileFragment extends BaseFragment implements BaseView {
    @BindView(R.id.banner_detail)
    Banner mBannerDetail;
    @BindView(R.id.recycler_seller_comment)
    RecyclerView mRecyclerSellerComment;

    @BindView(R.id.tv_shop_name)
    TextView mTvShopName;
    @BindView(R.id.tv_sale_num)
    TextView mTvSaleNum;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.tv_score)
    TextView mTvScore;
    @BindView(R.id.tv_decs)
    TextView mTvDecs;
    @BindView(R.id.img_sub)
    ImageView mImgSub;
    @BindView(R.id.tv_num)
    TextView mTvNum;
    @BindView(R.id.img_add)
    ImageView mImgAdd;
    @BindView(R.id.tv_add_shop)
    TextView mTvAddShop;
    @BindView(R.id.tv_comment_num)
    TextView mTvCommentNum;
    @BindView(R.id.layout_contorl)
    LinearLayout mLayoutContorl;
    @BindView(R.id.scrollView_comment)
    NestedScrollView mScrollViewComment;
    LinearLayout mLayoutToolbar;
    private SellerCommentAdapter mAdapter;
    private List<String> images;
    private SellerInfoBean.CustomTypeBean.GoodslistBean data;
    /**
     * id is the seller id passed to addGoods and GoodsItem. count, totalPrice and packPrice are
     * the cart's running totals as text; they change on every quantity click and are handed back
     * to the host each time.
     */
    private String id, count, totalPrice, shopName;
    private String packPrice;
    /**
     * Set in onAttach. The cast means this fragment can only attach to a SellerHomeActivity; any
     * other host throws ClassCastException.
     */
    private SellerHomeActivity mSellerHomeActivity;
    private HomeDataPresentImpl mHomeDataPresent;
    /**
     * Only page 1, with 10 per page, is requested; page is never changed.
     */
    private int page = 1, pagerNum = 10;
    private ShopCartPresentImpl mShopCartPresent;
    /**
     * This item's quantity in the cart. It starts from the item's count and is shown in mTvNum.
     */
    private int num;

    @Override
    protected int bindView() {
        return R.layout.activity_goods_detail;
    }

    /**
     * Reads arguments as soon as they are set: "data" is the goods item, "id" is sent as the
     * seller id, "count", "price" and "box_price" are the cart totals so far, and "name" is the
     * shop name.
     */
    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        if (args != null) {
            data = (SellerInfoBean.CustomTypeBean.GoodslistBean) args.getSerializable("data");
            id = args.getString("id");
            count = args.getString("count");
            totalPrice = args.getString("price");
            shopName = args.getString("name");
            // Unlike count and price, the packing fee falls back to "0" when the key is missing or
            // holds null, so the Double.valueOf calls on it in onViewClicked always start from a
            // number.
            packPrice = args.getString("box_price", "0");
        }
    }

    @Override
    protected void doBusiness() {
        mRecyclerSellerComment.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new SellerCommentAdapter(getActivity());
        mRecyclerSellerComment.setAdapter(mAdapter);
        mShopCartPresent = new ShopCartPresentImpl(getActivity(), this);
        mTvShopName.setText(data.getGoods_name());
        mHomeDataPresent = new HomeDataPresentImpl(getActivity(), this);
        mTvScore.setText(data.getScore());
        mTvDecs.setText(data.getDescribe());
        mTvPrice.setText(data.getPrice());
        mTvNum.setText(data.getCount() + "");
        num = data.getCount();
        // An item already in the cart, e.g. count 2, shows the plus/minus control reading 2. A
        // count of 0 shows the add button instead.
        if (data.getCount() > 0) {
            mTvAddShop.setVisibility(View.GONE);
            mLayoutContorl.setVisibility(View.VISIBLE);
        } else {
            mLayoutContorl.setVisibility(View.GONE);
            mTvAddShop.setVisibility(View.VISIBLE);
        }
        // Here the group-buy flag "1" only relabels the button; onViewClicked checks the same flag
        // to open GroupBuyActivity.
        if (data.getGroup_buy().equals("1")) {
            mTvAddShop.setText("立即购买");
        } else {
            mTvAddShop.setText("加入购物车");
        }
        images = data.getGoodsImgList();
        mBannerDetail.setBannerStyle(2);
        mBannerDetail.setImageLoader(new GlideImageBanner());
        mBannerDetail.setImages(images);
        mBannerDetail.start();

        mRecyclerSellerComment.setFocusable(false);
        mRecyclerSellerComment.setNestedScrollingEnabled(false);
        mRecyclerSellerComment.setHasFixedSize(false);
        mRecyclerSellerComment.getLayoutManager().setAutoMeasureEnabled(true);

        // Comments are requested by the goods id, not the seller id.
        mHomeDataPresent.getGoodsComment(page, pagerNum, String.valueOf(data.getId()));
    }

    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // The Unbinder is kept so onDestroyView can clear the bound views. Binding runs on the
        // view the base class returns.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mSellerHomeActivity = (SellerHomeActivity) activity;
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showErrorToast(String msg) {

    }

    @Override
    public void showData(Object data) {

    }

    @Override
    public void showData(String data) {
        Gson gson = new GsonBuilder().serializeNulls().create();
        List<CommentData> commentDatas = gson.fromJson(data, new TypeToken<List<CommentData>>() {
        }.getType());
        // New comments are appended, and the label shows the size of this reply only. For example,
        // 3 parsed comments give "(3)".
        mAdapter.addData(commentDatas);
        mTvCommentNum.setText("(" + commentDatas.size() + ")");
    }

    @OnClick({R.id.img_sub, R.id.img_add, R.id.tv_add_shop})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_sub: {
                // num can drop to 0 here. For example, 1 becomes 0, which hides the control, shows
                // the add button and sends quantity 0 to the server.
                num--;
                GoodsItem goodsItem = new GoodsItem();
                if (num <= 0) {
                    mTvAddShop.setVisibility(View.VISIBLE);
                    mLayoutContorl.setVisibility(View.GONE);
                } else {
                    mTvAddShop.setVisibility(View.GONE);
                    mLayoutContorl.setVisibility(View.VISIBLE);
                }
                // Arguments are a code ("1" here, "2" for plus), the goods id, the "id" value from
                // SPUtils, the seller id and the new quantity.
                mShopCartPresent.addGoods("1", String.valueOf(data.getId()), SPUtils.getInstance().getString("id"), id, "" + num);

                goodsItem.setName(data.getGoods_name());
                goodsItem.setCount(num);
                goodsItem.setPrice(Double.parseDouble(data.getPrice()));
                goodsItem.setId(String.valueOf(data.getId()));
                goodsItem.setScore(data.getScore());
                goodsItem.setSellerId(id);
                goodsItem.setBox_price(data.getBox_price());
                goodsItem.setGroup_buy(data.getGroup_buy());

                // Missing totals count as zero; then one unit is taken off. For example, count "3"
                // and total "37.5" with price 12.5 become "2" and "25.0".
                if (TextUtils.isEmpty(count)) {
                    count = "0";
                }
                if (TextUtils.isEmpty(totalPrice)) {
                    totalPrice = "0";
                }
                //更新商品总数
                count = (Integer.valueOf(count) - 1)  + "";
                //更新价格
                totalPrice = (Double.valueOf(totalPrice) - Double.parseDouble(data.getPrice())) + "";
                // The cart's packing fee less this item's box price. For example, 4.5 and box
                // price 1.5 give 3.0.
                double pack_price = Double.valueOf(packPrice) - Double.valueOf(data.getBox_price());
                packPrice = pack_price + "";
                //回调修改购物车数据
                L.e("点击--" + num);
                // The host gets the item plus the totals as count, total price and packing fee.
                // The count slot goes through Double.valueOf, so 2 arrives as "2.0".
                mSellerHomeActivity.setCartData(goodsItem, Integer.valueOf(count), new String[]{Double.valueOf(count) + "", totalPrice, String.valueOf(pack_price)}, null);
                // goodsItem's count equals num, so the shown quantity matches what was sent to the
                // server.
                mTvNum.setText(goodsItem.getCount() + "");

                break;
            }
            case R.id.img_add: {
                // Plus always shows the control and sends the code "2" with the raised quantity.
                num++;
                mTvAddShop.setVisibility(View.GONE);
                mLayoutContorl.setVisibility(View.VISIBLE);
                mShopCartPresent.addGoods("2", String.valueOf(data.getId()), SPUtils.getInstance().getString("id"), id, "" + num);
                GoodsItem goodsItem = new GoodsItem();
                goodsItem.setName(data.getGoods_name());
                goodsItem.setCount(num);
                goodsItem.setPrice(Double.parseDouble(data.getPrice()));
                goodsItem.setId(String.valueOf(data.getId()));
                goodsItem.setScore(data.getScore());
                goodsItem.setBox_price(data.getBox_price());
                goodsItem.setGroup_buy(data.getGroup_buy());
                goodsItem.setSellerId(id);
                // Same zero defaults, then one unit is added. For example, count "2" and total
                // "25.0" with price 12.5 become "3" and "37.5".
                if (TextUtils.isEmpty(count)) {
                    count = "0";
                }
                if (TextUtils.isEmpty(totalPrice)) {
                    totalPrice = "0";
                }
                mTvNum.setText(goodsItem.getCount() + "");
                //更新商品总数
                count = (Integer.valueOf(count) + 1) + "";
                //更新价格
                totalPrice = (Double.valueOf(totalPrice) + Double.parseDouble(data.getPrice())) + "";
                // The sum is stored back as text so the next click, in either direction, starts
                // from it.
                double pack_price = Double.valueOf(packPrice) + Double.valueOf(data.getBox_price());
                packPrice = pack_price + "";
                L.e("点击加" + num);
                // Here count goes to the host as the integer text, e.g. "3".
                mSellerHomeActivity.setCartData(goodsItem, Integer.valueOf(count), new String[]{count, totalPrice, String.valueOf(pack_price)}, null);
                break;
            }
            case R.id.tv_add_shop:
                // num restarts at 1 on every click of this button, whatever it was before.
                num = 1;
                // Group-buy items leave the cart untouched. They open GroupBuyActivity with the
                // seller id, shop name and goods data.
                if (data.getGroup_buy().equals("1")) {
                    Intent intent = new Intent();
                    intent.putExtra("id", id);
                    intent.putExtra("name", shopName);
                    intent.putExtra("data", data);
                    intent.setClass(getActivity(), GroupBuyActivity.class);
                    startActivity(intent);
                } else {
                    // The add path runs only while the button is shown. It sends quantity 1 with
                    // code "1" and adds one unit to each running total.
                    if (mTvAddShop.getVisibility() == View.VISIBLE) {
                        mTvAddShop.setVisibility(View.GONE);
                        mLayoutContorl.setVisibility(View.VISIBLE);
                        mShopCartPresent.addGoods("1", String.valueOf(data.getId()), SPUtils.getInstance().getString("id"), id, "" + num);
                        GoodsItem goodsItem = new GoodsItem();
                        goodsItem.setName(data.getGoods_name());
                        goodsItem.setCount(num);
                        goodsItem.setBox_price(data.getBox_price());
                        goodsItem.setGroup_buy(data.getGroup_buy());
                        goodsItem.setPrice(Double.parseDouble(data.getPrice()));
                        goodsItem.setId(String.valueOf(data.getId()));
                        goodsItem.setScore(data.getScore());
                        goodsItem.setSellerId(id);

                        if (TextUtils.isEmpty(count)) {
                            count = "0";
                        }
                        if (TextUtils.isEmpty(totalPrice)) {
                            totalPrice = "0";
                        }
                        //更新商品总数
                        count = (Integer.valueOf(count) + 1) + "";
                        //更新价格
                        totalPrice = (Double.valueOf(totalPrice) + Double.parseDouble(data.getPrice())) + "";
                        L.e("点击--" + num);
                        // The cart's packing fee gains one box price, e.g. 3.0 and 1.5 give 4.5.
                        double pack_price = Double.valueOf(packPrice) + Double.valueOf(data.getBox_price());
                        packPrice = pack_price + "";
                        //回调修改购物车数据
                        mSellerHomeActivity.setCartData(goodsItem, Integer.valueOf(count), new String[]{Double.valueOf(count) + "", totalPrice, String.valueOf(pack_price)}, null);
                        // mTvNum shows 1 here, since goodsItem was built from the reset num.
                        mTvNum.setText(goodsItem.getCount() + "");

                    }
                }
                break;
        }
    }
}
