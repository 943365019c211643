/*
 * Shows one order's details from the OrderInfo.ListBean passed as the serializable "data" extra.
 * doBusiness maps the numeric status to a label, then picks a layout by mode. Mode "2" shows a
 * pickup number, and "3" hides the address and shows a group-buy QR code. Any other mode shows the
 * address and, when a rider id is set, the rider's card. It then fills the shop, price and order
 * fields, sums the packing price and loads at most two goods, and onViewClicked later reads the
 * same data to dial the rider or append the remaining goods.
 */
package com.dravinia.dabaishangjie.user.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.xingkong.xkzing.zxing.encoding.EncodingHandler;

import com.dravinia.dabaishangjie.R;
import com.dravinia.dabaishangjie.common.BaseActivity;
import com.dravinia.dabaishangjie.user.InnserOrderDetailAdapter;
import com.dravinia.dabaishangjie.user.model.OrderInfo;
import com.dravinia.dabaishangjie.util.GlideImageLoader;
import com.dravinia.dabaishangjie.util.PhoneUtils;
import com.dravinia.dabaishangjie.util.ScreenUtils;
import com.dravinia.dabaishangjie.widget.RatingBarSelf;
import com.google.zxing.WriterException;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.xingkong.xinkong_library.widget.CircleImageView;

/**
 * 订单详情
 */
public class MyOrderDetailActivity extends BaseActivity {
    @BindView(R.id.order_top)
    FrameLayout mOrderTop;
    @BindView(R.id.tv_again_order)
    TextView mTvAgainOrder;
    @BindView(R.id.img_seller_logo)
    ImageView mImgSellerLogo;
    @BindView(R.id.tv_shop_name)
    TextView mTvShopName;
    @BindView(R.id.tv_total_money)
    TextView mTvTotalMoney;
    @BindView(R.id.rv_inner_goods)
    RecyclerView mRvInnerGoods;
    @BindView(R.id.tv_packing_price)
    TextView mTvPackingPrice;
    @BindView(R.id.tv_expand_more)
    TextView mTvExpandMore;
    @BindView(R.id.tv_order_no)
    TextView mTvOrderNo;
    @BindView(R.id.tv_order_time)
    TextView mTvOrderTime;
    @BindView(R.id.tv_order_pay_ways)
    TextView mTvOrderPayWays;
    @BindView(R.id.tv_name_phone)
    TextView mTvNamePhone;
    @BindView(R.id.tv_address_detail)
    TextView mTvAddressDetail;
    @BindView(R.id.tv_peisong_price)
    TextView mTvPeisongPrice;
    @BindView(R.id.img_user_logo)
    ImageView imgUserLogo;
    @BindView(R.id.tv_user_auto_get)
    TextView tvUserAutoGet;
    @BindView(R.id.layout_user_info)
    LinearLayout layoutUserInfo;
    private OrderInfo.ListBean data;
    private InnserOrderDetailAdapter mInnserOrderDetailAdapter;
    @BindView(R.id.layout_rider_info)
    LinearLayout mLayoutRiderInfo;
    @BindView(R.id.img_code)
    ImageView mImgCode;
    @BindView(R.id.tv_use_code)
    TextView mTvUseCode;
    @BindView(R.id.layout_group_buy)
    LinearLayout mLayoutGroupBuy;
    @BindView(R.id.layout_bottom_order)
    LinearLayout mLayoutBottomOrder;
    @BindView(R.id.img_qishou_logo)
    CircleImageView mImgQishouLogo;
    @BindView(R.id.tv_rider_name)
    TextView mTvRiderName;
    @BindView(R.id.tv_score_comment)
    TextView mTvScoreComment;
    @BindView(R.id.tv_go_commment)
    TextView mTvGoCommment;
    @BindView(R.id.img_phone)
    ImageView mImgPhone;
    @BindView(R.id.refresh_order_detail)
    SmartRefreshLayout mRefreshOrderDetail;
    @BindView(R.id.tv_state)
    TextView mTvState;
    @BindView(R.id.rb_comment_number)
    RatingBarSelf mRbCommentNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }


    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public int bindLayout() {
        return R.layout.activity_my_order_detail;
    }

    @Override
    public void doBusiness(Context mContext) {
        setTopTitle("订单详情");
        // The extra must be present: a null data fails at the first getStatus call.
        data = (OrderInfo.ListBean) getIntent().getSerializableExtra("data");
        // Statuses not listed here, such as 1 or 4, leave the label as the layout sets it.
        if (data.getStatus() == 2){
            mTvState.setText("待发货");
        }else if (data.getStatus() == 3){
            mTvState.setText("待配送");
        }else if (data.getStatus() == 5){
            mTvState.setText("已发货 ");
        }else if (data.getStatus() == 6){
            mTvState.setText("配送中");
        }else if (data.getStatus() == 7){
            mTvState.setText("待评价");
        }else if (data.getStatus() == 8){
            mTvState.setText("已评价");
        }else if (data.getStatus() == 10){
            mTvState.setText("退款中..");
        }else if (data.getStatus() == 11){
            mTvState.setText("退款完成");
        }else if (data.getStatus() == 12){
            mTvState.setText("骑手配送中");
        }
        // getMode() must not be null, since equals is called on it.
        if (data.getMode().equals("2")) {//自取
            tvUserAutoGet.setVisibility(View.VISIBLE);
            tvUserAutoGet.setText("自取号码：" + data.getPhone());
            layoutUserInfo.setVisibility(View.GONE);
            mLayoutRiderInfo.setVisibility(View.GONE);
        } else if (data.getMode().equals("3")) {//拼团
            mOrderTop.setVisibility(View.GONE);
            layoutUserInfo.setVisibility(View.GONE);
            tvUserAutoGet.setVisibility(View.GONE);
            mLayoutGroupBuy.setVisibility(View.VISIBLE);
            mLayoutRiderInfo.setVisibility(View.GONE);
            try {
                // The QR image is encoded from a fixed prefix plus the group code, sized to the
                // screen width minus 100 px. If encoding throws, neither the code text nor the
                // image is set, because both calls come after it.
                Bitmap bm = EncodingHandler.createQRCode("http://links.example/groupbuy?code=ShopGroupBuy" + data.getGroup_code(), ScreenUtils.getScreenWidth() - 100);
                mTvUseCode.setText(data.getGroup_code());
                mImgCode.setImageBitmap(bm);
            } catch (WriterException e) {
                e.printStackTrace();
            }
        } else {
            layoutUserInfo.setVisibility(View.VISIBLE);
            tvUserAutoGet.setVisibility(View.GONE);
            // A null or empty rider id keeps the rider card hidden.
            if (TextUtils.isEmpty(data.getRider_id())) {
                mLayoutRiderInfo.setVisibility(View.GONE);
            } else {
                GlideImageLoader.displayImage(this, data.getRider_headimg(), mImgQishouLogo, R.mipmap.ic_qisihou_avatar, R.mipmap.ic_qisihou_avatar);
                mTvRiderName.setText(data.getRider_name());
                mTvScoreComment.setText(data.getRider_score());
                // The score string must parse as a float, e.g. "4.5" gives 4.5 stars. A
                // non-numeric value throws NumberFormatException.
                mRbCommentNumber.setStar(Float.parseFloat(data.getRider_score()));
                mLayoutRiderInfo.setVisibility(View.VISIBLE);
            }
        }


        GlideImageLoader.displayImage(this, data.getLogo(), mImgSellerLogo);
        mTvShopName.setText(data.getShop_name());
        mTvTotalMoney.setText("￥" + data.getPrice());
        mTvOrderNo.setText(data.getOrderno());
        mTvOrderTime.setText(data.getCreate_time());
        mTvOrderPayWays.setText(data.getPaytype() + "支付");
        mTvNamePhone.setText(data.getName() + "   " + data.getPhone());
        // Area and detail are joined with no separator.
        mTvAddressDetail.setText(data.getArea() + data.getDetail_address());
        mInnserOrderDetailAdapter = new InnserOrderDetailAdapter(this);
        mRvInnerGoods.setLayoutManager(new LinearLayoutManager(this));
        mRvInnerGoods.setAdapter(mInnserOrderDetailAdapter);
        double packingPrice = 0;
        if (data.getGoodslist() != null && data.getGoodslist().size() > 0) {
            for (int i = 0; i < data.getGoodslist().size(); i++) {
                // Each item adds its box price times its quantity, which is parsed from a string.
                // E.g. 1.0 × 2 plus 0.5 × 3 gives 3.5.
                packingPrice += data.getGoodslist().get(i).getBox_price() * Integer.valueOf(data.getGoodslist().get(i).getNumber());
            }
        }
        // Rounded to two decimals and printed as a double, e.g. "￥5.5", or "￥0.0" when there are no goods.
        mTvPackingPrice.setText("￥" + Math.round(packingPrice * 100) / 100.0);
        mTvPeisongPrice.setText("￥" + data.getCashprice());
        // Only the first two goods are shown at first, and the expand link is hidden when there
        // are two or fewer, or no list at all.
        if (data.getGoodslist() == null) {
            mTvExpandMore.setVisibility(View.GONE);
        } else if (data.getGoodslist().size() <= 2) {
            mTvExpandMore.setVisibility(View.GONE);
            mInnserOrderDetailAdapter.addData(data.getGoodslist());
        } else {
            // subList(0, 2) is a view of the first two items; the expand click adds the rest.
            mInnserOrderDetailAdapter.addData(data.getGoodslist().subList(0, 2));
        }


    }

    /**
     * Only img_phone and tv_expand_more have cases below, so a click on any other bound id does
     * nothing.
     */
    @OnClick({2131755332, 2131755333, 2131755341, 2131755350})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_phone:
                // The rider phone is dialled only when it is set.
                if (!TextUtils.isEmpty(data.getRider_phone())){
                    PhoneUtils.dial(data.getRider_phone());
                }
                break;
            case R.id.tv_expand_more:
                // The count check stops a second tap from appending the rest again. With 5 goods,
                // the first tap adds items 2 to 4, and after that the count matches 5.
                if (mInnserOrderDetailAdapter.getItemCount()!=data.getGoodslist().size()){
                    mInnserOrderDetailAdapter.addData(data.getGoodslist().subList(2, data.getGoodslist().size()));
                }
                break;
        }
    }


}
