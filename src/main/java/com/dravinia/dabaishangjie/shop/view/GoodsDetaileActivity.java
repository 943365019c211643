/*
 * Shows one goods item passed as the serializable intent extra "data". The item's name appears as
 * the title and in the name field, along with its score, description and price. Its image list
 * goes into a banner that starts right away. The comment list is given a SellerCommentAdapter and
 * laid out so it scrolls with the surrounding NestedScrollView.
 */
package com.dravinia.dabaishangjie.shop.view;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravinia.dabaishangjie.R;
import com.dravinia.dabaishangjie.common.BaseActivity;
import com.dravinia.dabaishangjie.image.GlideImageBanner;
import com.dravinia.dabaishangjie.shop.SellerCommentAdapter;
import com.dravinia.dabaishangjie.shop.bean.SellerInfoBean;
import com.youth.banner.Banner;

import java.util.List;

public class GoodsDetaileActivity extends BaseActivity {

    @BindView(R.id.banner_detail)
    Banner mBannerDetail;

    @BindView(R.id.recycler_seller_comment)
    RecyclerView mRecyclerSellerComment;
    @BindView(R.id.scrollView_comment)
    NestedScrollView mScrollViewComment;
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
    private SellerCommentAdapter mAdapter;
    private List<String> images;
    private SellerInfoBean.CustomTypeBean.GoodslistBean data;

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public int bindLayout() {
        return R.layout.activity_goods_detail;
    }

    @Override
    public void doBusiness(Context mContext) {
        // The extra is required: if it is absent, data is null and the next line throws.
        data = (SellerInfoBean.CustomTypeBean.GoodslistBean) getIntent().getSerializableExtra("data");
        setTopTitle(data.getGoods_name());
        mRecyclerSellerComment.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new SellerCommentAdapter(mContext);
        mRecyclerSellerComment.setAdapter(mAdapter);
        mTvShopName.setText(data.getGoods_name());
        mTvScore.setText(data.getScore());
        mTvDecs.setText(data.getDescribe());
        mTvPrice.setText(data.getPrice());
        // The banner needs its image list and the Glide-backed loader set before start() begins
        // showing them.
        images = data.getGoodsImgList();
        mBannerDetail.setBannerStyle(2);
        mBannerDetail.setImageLoader(new GlideImageBanner());
        mBannerDetail.setImages(images);
        mBannerDetail.start();

        // These four calls let the list sit inside the NestedScrollView. It does not take focus,
        // it leaves scrolling to the outer view, and it auto-measures so it lays out at its full
        // content height instead of a fixed size.
        mRecyclerSellerComment.setFocusable(false);
        mRecyclerSellerComment.setNestedScrollingEnabled(false);
        mRecyclerSellerComment.setHasFixedSize(false);
        mRecyclerSellerComment.getLayoutManager().setAutoMeasureEnabled(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fields annotated with @BindView stay null until this call binds them to the inflated
        // layout.
        ButterKnife.bind(this);

    }
}
