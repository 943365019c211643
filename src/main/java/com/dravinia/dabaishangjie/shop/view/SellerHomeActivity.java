/*
 * Shows one store and keeps its cart in step with the goods list. doBusiness asks for the store;
 * showData then fills the header, builds the goods, comment and info tabs, rebuilds the cart from
 * the goods counts and, when logged in, asks for the user's cart lines. The reply arrives in
 * mReplies and writes the counts into the same goods list. Every count change goes through
 * setCartData, which edits shopCartList and the goods counts together, then through updateCart,
 * which recomputes the bar. The cart sheet's plus, minus and clear call changeCount, which posts
 * the count to the server before updating locally. Settlement checks the store state, the cart and
 * the minimum order before opening SettlementActivity.
 */
package com.dravinia.dabaishangjie.shop.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dravinia.dabaishangjie.R;
import com.dravinia.dabaishangjie.common.BaseActivity;
import com.dravinia.dabaishangjie.common.BaseView;
import com.dravinia.dabaishangjie.common.BaseViewPagerAdapter;
import com.dravinia.dabaishangjie.shop.InnerGoodsAdapter;
import com.dravinia.dabaishangjie.shop.SelectAdapter;
import com.dravinia.dabaishangjie.shop.bean.GoodsItem;
import com.dravinia.dabaishangjie.shop.bean.SellerInfoBean;
import com.dravinia.dabaishangjie.shop.model.GoodsModelImpl;
import com.dravinia.dabaishangjie.shop.present.GoodsPresentImpl;
import com.dravinia.dabaishangjie.shop.present.ShopCartPresentImpl;
import com.dravinia.dabaishangjie.shopcart.model.CartBean;
import com.dravinia.dabaishangjie.shopcart.present.CartPresentImpl;
import com.dravinia.dabaishangjie.user.presenter.PersonInfoPresentImpl;
import com.dravinia.dabaishangjie.util.SPUtils;
import com.dravinia.dabaishangjie.util.GlideImageLoader;
import com.dravinia.dabaishangjie.widget.AutoVerticalScrollTextView;
import com.flipboard.bottomsheet.BottomSheetLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.xingkong.xinkong_library.util.XKToast;

import java.util.ArrayList;
import java.util.List;

/**
 * 卖家主页: the store's header, its goods / comments / info tabs and the cart bar. Extras: "id"
 * (seller id) and "lntng" ("lon,lat"). The goods tab and the goods detail report cart changes
 * through setCartData.
 */
public class SellerHomeActivity extends BaseActivity implements BaseView<GoodsModelImpl> {
    @BindView(R.id.tabLayout_seller)
    TabLayout mTabLayoutSeller;
    @BindView(R.id.viewpager_seller)
    ViewPager mViewpagerSeller;
    @BindView(R.id.img_seller_logo)
    ImageView mImgSellerLogo;
    @BindView(R.id.tv_shop_name)
    TextView mTvShopName;
    @BindView(R.id.tv_distence)
    TextView mTvDistence;
    @BindView(R.id.tv_desc)
    TextView mTvDesc;
    @BindView(R.id.tv_start_price)
    TextView mTvStartPrice;
    @BindView(R.id.tv_shop_state)
    TextView mTvShopState;
    @BindView(R.id.stv_notice)
    AutoVerticalScrollTextView mTvNotice;
    @BindView(R.id.layout_shop_top)
    LinearLayout mLayoutShopTop;
    @BindView(R.id.layout_notice_seller)
    LinearLayout mLayoutNoticeSeller;
    @BindView(R.id.img_notice)
    ImageView mImgNotice;
    @BindView(R.id.layout_above_goods)
    FrameLayout mLayoutAboveGoods;
    @BindView(R.id.bottomSheetLayout)
    BottomSheetLayout mBottomSheetLayout;
    @BindView(R.id.img_shop_card)
    ImageView mImgShopCard;
    @BindView(R.id.layout_shopCard)
    FrameLayout mLayoutShopCard;
    @BindView(R.id.tv_total_price)
    TextView mTvTotalPrice;
    @BindView(R.id.tv_go_settlement)
    TextView mTvGoSettlement;
    @BindView(R.id.layout_bottom_state)
    LinearLayout mLayoutBottomState;
    @BindView(R.id.rl_root)
    RelativeLayout mRootRl;
    @BindView(R.id.layout_container_store)
    LinearLayout mLayoutContainerStore;
    @BindView(R.id.tv_alse_pay)
    TextView mTvAlsePay;
    @BindView(R.id.tv_store_status)
    TextView mTvStoreStatus;
    @BindView(R.id.layout_store_bottom)
    LinearLayout mLayoutStoreBottom;

    /**
     * Seller id from the extras, sent with every store and cart request and handed to each tab and
     * to settlement.
     */
    private String id;
    /**
     * Passed unchanged to getInnerSeller and to settlement as "jwd".
     */
    private String lntng;
    private GoodsPresentImpl mGoodsPresent;
    /**
     * Null until showData parses the store. The goods counts inside it are what cartFromGoods
     * rebuilds the cart from.
     */
    private SellerInfoBean mSellerInfo;
    /** The goods in the cart, one entry per goods id. */
    private ArrayList<GoodsItem> shopCartList = new ArrayList<>();
    private InnerGoodsAdapter mInnerGoodsAdapter;
    /**
     * Only updateCart writes count, totalPrice and boxPrice, always from shopCartList.
     * showGoodsDetail and settlement read them.
     */
    private int count;
    /**
     * totalPrice already includes the box fees. For 2 of a 10.0 item with box "1", totalPrice is
     * 22.0 and boxPrice is 2.0.
     */
    private double totalPrice, boxPrice;
    /**
     * Built on the first tap of the cart with a non-empty cart, then reused for every later tap.
     */
    private BottomSheetDialog mCartDialog;
    /**
     * Null until the sheet is first built, so updateCart refills it only from then on.
     */
    private SelectAdapter mCartAdapter;
    private ShopCartPresentImpl mShopCartPresent;
    private CartPresentImpl mCartPresent;
    private PersonInfoPresentImpl mPersonInfoPresent;
    /** Replies of the cart sheet's and the collect button's calls. */
    private BaseView mReplies = new BaseView() {
        @Override
        public void showData(Object o) {
        }

        /**
         * getInnerCartShop answers the store's cart lines (a list), favorite and isFavorite
         * {"isfavorite": "1" or "0"}.
         */
        @Override
        public void showData(String data) {
            // A reply that begins with "[" is the store's cart lines. Any other reply is read as
            // an object carrying isfavorite.
            if (data.trim().startsWith("[")) {
                List<CartBean> carts = new Gson().fromJson(data, new TypeToken<List<CartBean>>() {
                }.getType());
                for (CartBean cart : carts) {
                    for (CartBean.GoodslistBean line : cart.getGoodslist()) {
                        // The int line id is turned into a string so it matches the string
                        // comparison in goods().
                        SellerInfoBean.CustomTypeBean.GoodslistBean goods = goods(line.getId() + "");
                        if (goods != null) {
                            // Lines whose goods are not in this store's list are skipped.
                            goods.setCount(line.getNumber());
                        }
                    }
                }
                // Turns the counts just written into cart lines and fresh totals.
                cartFromGoods();
                // The goods tab's ListView is looked up through the whole window. It is
                // null-checked because the tab may not have built its view yet.
                ListView list = findViewById(R.id.list_goods);
                if (list != null && list.getAdapter() != null) {
                    ((InnerGoodsAdapter) list.getAdapter()).notifyDataSetChanged();
                }
                return;
            }
            JsonObject reply = new Gson().fromJson(data, JsonObject.class);
            // Turns the collect state into the title label: "1" shows 已收藏 (collected), anything
            // else 收藏 (collect).
            mTvTitleRight.setText("1".equals(reply.get("isfavorite").getAsString()) ? "已收藏" : "收藏");
        }

        @Override
        public void showProgress() {
        }

        @Override
        public void hideProgress() {
        }

        @Override
        public void showErrorToast(String msg) {
            // Only the "added to cart" message is dropped, so each plus or minus in the sheet
            // shows no toast; every other message is toasted.
            if (!"已成功加入购物车！".equals(msg)) {
                XKToast.showToastSafe(msg);
            }
        }
    };

    @Override
    public void initParms(Bundle params) {
        id = getIntent().getStringExtra("id");
        lntng = getIntent().getStringExtra("lntng");
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_seller_home;
    }

    @Override
    public void doBusiness(Context mContext) {
        // Left blank until showData sets the store name.
        setTopTitle("");
        mGoodsPresent = new GoodsPresentImpl(this, this);
        // The reply comes back through this activity's own showData(String).
        mGoodsPresent.getInnerSeller(id, lntng);
        // Both cart presenters answer into mReplies, which tells their replies apart by the
        // leading "[".
        mShopCartPresent = new ShopCartPresentImpl(this, mReplies);
        mCartPresent = new CartPresentImpl(this, mReplies);
        // The title's right text collects the store (type "2", as My -> collections lists stores).
        mPersonInfoPresent = new PersonInfoPresentImpl(this, mReplies);
        // Default label; the showCollect reply replaces it when the store is already collected.
        mTvTitleRight.setText("收藏");
        mTvTitleRight.setVisibility(View.VISIBLE);
        mTvTitleRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (SPUtils.isLogin()) {
                    // Sends the logged-in user's id and this store's id.
                    mPersonInfoPresent.addCollect(SPUtils.getInstance().getString("id"), id, "2");
                } else {
                    XKToast.showToastSafe("请先登录");
                }
            }
        });
        if (SPUtils.isLogin()) {
            // Asks for the current collect state so the label matches it when the page opens.
            mPersonInfoPresent.showCollect(SPUtils.getInstance().getString("id"), id, "2");
        }
    }

    @Override
    public void showData(String data) {
        mSellerInfo = new Gson().fromJson(data, SellerInfoBean.class);
        SellerInfoBean.SellerBean seller = mSellerInfo.getSeller();
        setTopTitle(seller.getShop_name());
        GlideImageLoader.displayImage(this, seller.getLogo(), mImgSellerLogo);
        mTvShopName.setText(seller.getShop_name());
        mTvDistence.setText(seller.getDistence() + "km");
        mTvDesc.setText(seller.getDescribe());
        mTvStartPrice.setText("起送价¥" + seller.getSendprice() + "  配送费¥" + seller.getCashprice());
        // A shop_store of "1" means the store is closed. The closed bar then replaces the cart
        // bar, so nothing can be ordered.
        boolean closed = "1".equals(seller.getShop_store());
        mTvShopState.setText(closed ? "休息中" : "营业中");
        mLayoutStoreBottom.setVisibility(closed ? View.VISIBLE : View.GONE);
        mLayoutBottomState.setVisibility(closed ? View.GONE : View.VISIBLE);
        // The notice row is hidden when there is no notice text.
        if (TextUtils.isEmpty(seller.getNotice())) {
            mLayoutNoticeSeller.setVisibility(View.GONE);
        } else {
            mLayoutNoticeSeller.setVisibility(View.VISIBLE);
            mTvNotice.setText(seller.getNotice());
        }

        // A null category list becomes an empty list, so the goods tab always gets a list.
        ArrayList<SellerInfoBean.CustomTypeBean> types = new ArrayList<>();
        if (mSellerInfo.getCustom_type() != null) {
            types.addAll(mSellerInfo.getCustom_type());
        }
        // The goods come with count 0 (getGoods sends no uid): the user's cart lines of this
        // store give the counts.
        cartFromGoods();
        if (SPUtils.isLogin()) {
            // Requested only after mSellerInfo is set, because the reply's goods() lookup reads
            // it.
            mCartPresent.getInnerCartShop(id, SPUtils.getInstance().getString("id"));
        }

        Bundle goodsArgs = new Bundle();
        goodsArgs.putSerializable("data", types);
        goodsArgs.putString("id", id);
        goodsArgs.putString("name", seller.getShop_name());
        // shop_store is handed on as exactly "1" or "0".
        goodsArgs.putString("shop_store", closed ? "1" : "0");
        SellerGoodsFragment goodsFragment = new SellerGoodsFragment();
        goodsFragment.setArguments(goodsArgs);

        Bundle commentArgs = new Bundle();
        commentArgs.putString("id", id);
        commentArgs.putDouble("score", seller.getScore());
        SellerCommentFragment commentFragment = new SellerCommentFragment();
        commentFragment.setArguments(commentArgs);

        Bundle infoArgs = new Bundle();
        infoArgs.putSerializable("data", seller);
        SellerInfoFragment infoFragment = new SellerInfoFragment();
        infoFragment.setArguments(infoArgs);

        List<Fragment> fragments = new ArrayList<>();
        fragments.add(goodsFragment);
        fragments.add(commentFragment);
        fragments.add(infoFragment);
        mViewpagerSeller.setAdapter(new BaseViewPagerAdapter(getSupportFragmentManager(), fragments, new String[]{"商品", "评价", "商家"}));
        // With three pages, a limit of 2 keeps all of them alive, so the goods list still exists
        // while another tab shows.
        mViewpagerSeller.setOffscreenPageLimit(2);
        mTabLayoutSeller.setupWithViewPager(mViewpagerSeller);
    }

    /** The cart lines: the goods whose count is above 0. */
    private void cartFromGoods() {
        // Rebuilt from scratch, so the lines follow category order and then goods order, one line
        // per goods entry with a count.
        shopCartList.clear();
        for (SellerInfoBean.CustomTypeBean type : mSellerInfo.getCustom_type()) {
            if (type.getGoodslist() == null) continue;
            for (SellerInfoBean.CustomTypeBean.GoodslistBean goods : type.getGoodslist()) {
                // Counts of 0 or below give no cart line.
                if (goods != null && goods.getCount() > 0) {
                    shopCartList.add(toGoodsItem(goods));
                }
            }
        }
        updateCart();
    }

    private GoodsItem toGoodsItem(SellerInfoBean.CustomTypeBean.GoodslistBean goods) {
        GoodsItem item = new GoodsItem();
        item.setName(goods.getGoods_name());
        item.setCount(goods.getCount());
        // The price string must parse as a number, or this throws.
        item.setPrice(Double.parseDouble(goods.getPrice()));
        item.setId(String.valueOf(goods.getId()));
        item.setScore(goods.getScore());
        item.setGroup_buy(goods.getGroup_buy());
        item.setBox_price(goods.getBox_price());
        // Each line records this store's id.
        item.setSellerId(id);
        return item;
    }

    /**
     * Opens the goods detail above the goods list.
     */
    public void showGoodsDetail(SellerInfoBean.CustomTypeBean.GoodslistBean data) {
        Bundle args = new Bundle();
        args.putSerializable("data", data);
        args.putString("id", id);
        // The detail gets the current bar values as strings, as updateCart last left them.
        args.putString("count", count + "");
        args.putString("price", totalPrice + "");
        args.putString("box_price", boxPrice + "");
        args.putString("name", mSellerInfo.getSeller().getShop_name());
        GoodsDetaileFragment fragment = new GoodsDetaileFragment();
        fragment.setArguments(args);
        // replace keeps at most one detail in the overlay. onBackPressed removes it again.
        getSupportFragmentManager().beginTransaction().replace(R.id.layout_above_goods, fragment).commit();
        mLayoutAboveGoods.setVisibility(View.VISIBLE);
    }

    /**
     * The cart icon answers an added goods item.
     */
    public void addGoodToCar(ImageView imageView) {
        // Grows the cart icon to 1.3 times around its centre for 300 ms. Without fillAfter it
        // snaps back to its size afterwards.
        ScaleAnimation animation = new ScaleAnimation(1f, 1.3f, 1f, 1.3f, mImgShopCard.getWidth() / 2f, mImgShopCard.getHeight() / 2f);
        animation.setDuration(300);
        mImgShopCard.startAnimation(animation);
    }

    /**
     * Takes the new quantity of one goods item (item.getCount()) and shows the cart's count and
     * sums. They are worked out here from the cart lines, so the callers' own running totals are
     * not needed; the goods list is redrawn with the new quantity.
     */
    public void setCartData(GoodsItem item, int count, String[] totals, InnerGoodsAdapter adapter) {
        // The last adapter handed in is cached, so calls that pass none still redraw the goods
        // tab.
        if (adapter != null) {
            mInnerGoodsAdapter = adapter;
        } else if (mInnerGoodsAdapter == null) {
            // the goods detail hands no adapter: the goods tab's list is redrawn all the same
            mInnerGoodsAdapter = (InnerGoodsAdapter) ((ListView) findViewById(R.id.list_goods)).getAdapter();
        }
        // With no matching line, `at` stays at the end, so a new goods item is appended.
        int at = shopCartList.size();
        for (int i = 0; i < shopCartList.size(); i++) {
            // Ids are compared as strings, and only the first matching line is taken out.
            if (shopCartList.get(i).getId().equals(item.getId())) {
                shopCartList.remove(i);
                at = i;
                break;
            }
        }
        // The line goes back in its old place. For [A, B, C], B at 3 gives [A, B, C], B at 0 gives
        // [A, C], and a new D gives [A, B, C, D].
        if (item.getCount() > 0) {
            shopCartList.add(at, item);
        }
        if (mSellerInfo != null && mSellerInfo.getCustom_type() != null) {
            for (SellerInfoBean.CustomTypeBean type : mSellerInfo.getCustom_type()) {
                if (type.getGoodslist() == null) continue;
                for (SellerInfoBean.CustomTypeBean.GoodslistBean goods : type.getGoodslist()) {
                    // There is no break, so every entry with this id, in any category, takes the
                    // new count.
                    if (goods != null && item.getId().equals(String.valueOf(goods.getId()))) {
                        goods.setCount(item.getCount());
                    }
                }
            }
        }
        if (mInnerGoodsAdapter != null) {
            mInnerGoodsAdapter.notifyDataSetChanged();
        }
        // Runs last, so the bar and the sheet show the edited cart.
        updateCart();
    }

    private void updateCart() {
        count = 0;
        totalPrice = 0;
        boxPrice = 0;
        for (GoodsItem item : shopCartList) {
            // An empty box price counts as 0.
            double box = TextUtils.isEmpty(item.getBox_price()) ? 0 : Double.valueOf(item.getBox_price());
            count += item.getCount();
            // Each line adds count × (price + box). For 2 × (10.0 + 1.0) that is 22.0.
            totalPrice += item.getCount() * (item.getPrice() + box);
            boxPrice += item.getCount() * box;
        }
        mTvTotalPrice.setText(nf.format(totalPrice));
        // The label shows the item count only when the cart is not empty.
        mTvGoSettlement.setText(count > 0 ? "去结算(" + count + ")" : "去结算");
        if (mCartAdapter != null) {
            // The open sheet is refilled from the same list objects the cart holds.
            mCartAdapter.clearData();
            mCartAdapter.addData(shopCartList);
        }
    }

    @OnClick({R.id.img_seller_logo, R.id.layout_shopCard, R.id.tv_go_settlement, R.id.layout_bottom_state})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_seller_logo:
                if (mSellerInfo != null) {
                    Intent intent = new Intent(this, PhotoImageActivity.class);
                    intent.putExtra("data", mSellerInfo.getSeller().getLogo());
                    startActivity(intent);
                }
                break;
            case R.id.layout_shopCard:
            case R.id.layout_bottom_state:
                // The cart's lines in a sheet; a second tap closes it.
                if (mCartDialog != null && mCartDialog.isShowing()) {
                    mCartDialog.dismiss();
                } else if (!shopCartList.isEmpty()) {
                    if (mCartDialog == null) {
                        View sheet = getLayoutInflater().inflate(R.layout.layout_cart_sheet, null);
                        RecyclerView recyclerView = sheet.findViewById(R.id.recycler_cart);
                        recyclerView.setLayoutManager(new LinearLayoutManager(this));
                        mCartAdapter = new SelectAdapter(this);
                        recyclerView.setAdapter(mCartAdapter);
                        mCartAdapter.addData(shopCartList);
                        // SelectAdapter's plus and minus change a line's count in place: the
                        // server's cart, the goods list and the bar follow.
                        mCartAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                            @Override
                            public void onChanged() {
                                // Walks a copy, because changeCount goes through setCartData,
                                // which removes and reinserts lines in shopCartList.
                                for (GoodsItem item : new ArrayList<>(shopCartList)) {
                                    // Only lines whose sheet count now differs from the goods list
                                    // are sent. Once setCartData has written the new count, later
                                    // onChanged calls find them equal and send nothing again.
                                    if (item.getCount() != goodsCount(item.getId())) {
                                        changeCount(item, item.getCount());
                                    }
                                }
                            }
                        });
                        sheet.findViewById(R.id.tv_clear_cart).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                for (GoodsItem item : new ArrayList<>(shopCartList)) {
                                    // Each line is set to 0, which sends "2" and removes the line
                                    // through setCartData.
                                    changeCount(item, 0);
                                }
                                mCartDialog.dismiss();
                            }
                        });
                        mCartDialog = new BottomSheetDialog(this);
                        mCartDialog.setContentView(sheet);
                    }
                    mCartDialog.show();
                }
                break;
            case R.id.tv_go_settlement:
                // Nothing happens before the store has loaded.
                if (mSellerInfo == null) break;
                if ("1".equals(mSellerInfo.getSeller().getShop_store())) {
                    XKToast.showToastSafe("店铺已经打烊了");
                    break;
                }
                if (shopCartList.isEmpty()) {
                    XKToast.showToastSafe("购物车为空");
                    break;
                }
                String send = mSellerInfo.getSeller().getSendprice();
                // totalPrice includes box fees. With sendprice "20", 18.0 is refused and 20.0 goes
                // through; an empty sendprice skips the check.
                if (!TextUtils.isEmpty(send) && totalPrice < Double.valueOf(send)) {
                    XKToast.showToastSafe("未满起送价¥" + send);
                    break;
                }
                String cash = mSellerInfo.getSeller().getCashprice();
                // An empty delivery fee counts as 0.
                double cashPrice = TextUtils.isEmpty(cash) ? 0 : Double.valueOf(cash);
                Intent intent = new Intent(this, SettlementActivity.class);
                intent.putExtra("data", shopCartList);
                // The price passed on includes delivery: 22.0 plus cash "3" gives 25.0.
                intent.putExtra("price", totalPrice + cashPrice);
                intent.putExtra("cashPrice", cashPrice);
                intent.putExtra("jwd", lntng);
                intent.putExtra("id", id);
                intent.putExtra("box_price", boxPrice + "");
                startActivity(intent);
                break;
        }
    }

    /** The goods item with this id in the goods list. */
    private SellerInfoBean.CustomTypeBean.GoodslistBean goods(String goodsId) {
        // Returns the first entry with this id across all categories, or null. Needs mSellerInfo
        // to be set.
        for (SellerInfoBean.CustomTypeBean type : mSellerInfo.getCustom_type()) {
            if (type.getGoodslist() == null) continue;
            for (SellerInfoBean.CustomTypeBean.GoodslistBean goods : type.getGoodslist()) {
                if (goods != null && goodsId.equals(String.valueOf(goods.getId()))) {
                    return goods;
                }
            }
        }
        return null;
    }

    /** The count of the goods item with this id as the goods list shows it. */
    private int goodsCount(String goodsId) {
        SellerInfoBean.CustomTypeBean.GoodslistBean goods = goods(goodsId);
        // A goods id that is not listed counts as 0.
        return goods == null ? 0 : goods.getCount();
    }

    /** Sets a cart line's count on the server ("1" up, "2" down, as the goods list sends) and here. */
    private void changeCount(GoodsItem item, int count) {
        // The direction is decided before setCartData writes the new count. From 2, a new count of
        // 3 sends "1"; 1, 2 or 0 send "2".
        String type = count > goodsCount(item.getId()) ? "1" : "2";
        item.setCount(count);
        // Posted to the server without waiting for its reply; the local cart changes right after.
        mShopCartPresent.addGoods(type, item.getId(), SPUtils.getInstance().getString("id"), id, count + "");
        // No adapter is passed, so setCartData uses the cached one or looks the list up.
        setCartData(item, count, null, null);
    }

    @Override
    public void onBackPressed() {
        // Back closes an open goods detail first and leaves the activity only when none is shown.
        if (mLayoutAboveGoods != null && mLayoutAboveGoods.getVisibility() == View.VISIBLE) {
            Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.layout_above_goods);
            if (fragment != null) {
                getSupportFragmentManager().beginTransaction().remove(fragment).commit();
            }
            mLayoutAboveGoods.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void showData(GoodsModelImpl goodsModel) {

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showErrorToast(String msg) {
        // Failures of the store request are shown as toasts.
        XKToast.showToastSafe(msg);
    }
}
