/*
 * Shows a user's orders in a RecyclerView, one card per OrderInfo.ListBean, built from
 * rv_my_order_item and held in ViewHolder. bindData reads the row's status code and uses it to
 * choose the state label and the text and visibility of two action buttons. It then fills up to
 * two goods rows and a summary line with the goods count, delivery fee and total. The same status,
 * captured in the click listeners, decides what each button does: call the presenter to remind or
 * confirm receipt, dial a phone number, or start another activity with order ids as extras. mData,
 * mContext, mInflater and nf are inherited from BaseRecyclerAdapter.
 */
package com.dravinia.dabaishangjie.user;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravinia.dabaishangjie.R;
import com.dravinia.dabaishangjie.common.BaseRecyclerAdapter;
import com.dravinia.dabaishangjie.common.L;
import com.dravinia.dabaishangjie.shop.view.SellerHomeActivity;
import com.dravinia.dabaishangjie.user.model.OrderInfo;
import com.dravinia.dabaishangjie.user.presenter.OrderPresenterImpl;
import com.dravinia.dabaishangjie.user.view.CansellOrderActivity;
import com.dravinia.dabaishangjie.user.view.ChargeBackActivity;
import com.dravinia.dabaishangjie.user.view.CommentSubmitActivity;
import com.dravinia.dabaishangjie.util.GlideImageLoader;
import com.dravinia.dabaishangjie.util.PhoneUtils;
import com.dravinia.dabaishangjie.util.SPUtils;

import java.io.Serializable;

public class MyOrderAdapter extends BaseRecyclerAdapter<OrderInfo.ListBean> {

    /**
     * Target of the remind and confirm-receipt clicks. It must be non-null before any row with
     * status 2 through 6 is tapped.
     */
    private OrderPresenterImpl orderPresenterImpl;

    private int type;

    public MyOrderAdapter(Context context, OrderPresenterImpl orderPresenterImpl, int type) {
        // The context goes to the base class, and only the presenter is kept for the click
        // handlers below.
        super(context);
        this.orderPresenterImpl = orderPresenterImpl;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself; parent is still
        // passed so the row gets its layout params.
        View view = mInflater.inflate(R.layout.rv_my_order_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void bindData(RecyclerView.ViewHolder viewHolder, final int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        GlideImageLoader.displayImage(mContext, mData.get(position).getLogo(), holder.mImgShoLogo);
        holder.mTvSellerName.setText(mData.get(position).getShop_name());
        // state, sellerId and orderId are final so the listeners below can capture them. Each bind
        // creates fresh listeners, so they always hold this bind's values.
        final int state = mData.get(position).getStatus();
        final String sellerId = mData.get(position).getSellerid();
        final String orderId = mData.get(position).getId();
        //2 待接单 3:待配送 4：配送中
        if (state == 2) {
            // Every branch sets the visibility of both buttons, and sets text only on the buttons
            // it shows, because holders are recycled between rows. A status outside 2 to 12
            // matches no branch and keeps whatever the holder showed last.
            holder.mTvOrderState.setText("待接单");
            holder.mTvBtn2.setText("取消订单");
            holder.mTvBtn1.setText("去催单");
            holder.mTvBtn1.setVisibility(View.VISIBLE);
            holder.mTvBtn2.setVisibility(View.VISIBLE);
        } else if (state == 3) {
            holder.mTvOrderState.setText("待配送");
            holder.mTvBtn2.setText("取消订单");
            holder.mTvBtn1.setText("去催单");
            holder.mTvBtn1.setVisibility(View.VISIBLE);
            holder.mTvBtn2.setVisibility(View.VISIBLE);
        } else if (state == 4) {
            holder.mTvOrderState.setText("配送中");
            holder.mTvBtn2.setText("确定收货");
            holder.mTvBtn1.setText("联系骑手");
            holder.mTvBtn1.setVisibility(View.VISIBLE);
            holder.mTvBtn2.setVisibility(View.VISIBLE);
        } else if (state == 5) {
            // Statuses 4 and 5 show the same buttons and share the same click handling; only the
            // label differs.
            holder.mTvOrderState.setText("已发货");
            holder.mTvBtn1.setVisibility(View.VISIBLE);
            holder.mTvBtn2.setVisibility(View.VISIBLE);
            holder.mTvBtn1.setText("联系骑手");
            holder.mTvBtn2.setText("确定收货");
        } else if (state == 6) {// 7待评价: 8:已评价 9: 已关闭
            // Status 6 puts a return request on the first button and confirm receipt on the
            // second.
            holder.mTvOrderState.setText("配送中");
            holder.mTvBtn1.setVisibility(View.VISIBLE);
            holder.mTvBtn2.setVisibility(View.VISIBLE);
            holder.mTvBtn1.setText("申请退货");
            holder.mTvBtn2.setText("确定收货");
        } else if (state == 7) {
            holder.mTvOrderState.setText("待评价");
            holder.mTvBtn1.setText("进入店铺");
            holder.mTvBtn2.setText("去评价");
            holder.mTvBtn1.setVisibility(View.VISIBLE);
            holder.mTvBtn2.setVisibility(View.VISIBLE);
        } else if (state == 8) {
            holder.mTvOrderState.setText("已评价");
            holder.mTvBtn1.setText("进入店铺");
            holder.mTvBtn1.setVisibility(View.VISIBLE);
            holder.mTvBtn2.setVisibility(View.GONE);
        } else if (state == 9) {
            // Closed orders hide both buttons. Their listeners are still attached below but have
            // no branch for 9.
            holder.mTvOrderState.setText("已关闭");
            holder.mTvBtn1.setVisibility(View.GONE);
            holder.mTvBtn2.setVisibility(View.GONE);
        } else if (state == 10) {// 10：申请退款中 11：已退款 12：骑手取货中
            // Only the second button shows; its click opens the dialer with the seller phone.
            holder.mTvBtn1.setVisibility(View.GONE);
            holder.mTvBtn2.setText("联系商家");
            holder.mTvOrderState.setText("退款中");
            holder.mTvBtn2.setVisibility(View.VISIBLE);
        } else if (state == 11) {
            holder.mTvBtn1.setVisibility(View.VISIBLE);
            holder.mTvBtn1.setText("查看订单");
            holder.mTvOrderState.setText("退款成功");
            holder.mTvBtn2.setVisibility(View.GONE);
        } else if (state == 12) {
            // Both buttons dial a phone: the first calls the rider and the second calls the
            // seller.
            holder.mTvOrderState.setText("骑手取货中");
            holder.mTvBtn1.setText("联系骑手");
            holder.mTvBtn2.setText("联系商家");
            holder.mTvBtn1.setVisibility(View.VISIBLE);
            holder.mTvBtn2.setVisibility(View.VISIBLE);
        }

        // Only the first two goods get their own rows. A good without images shows no picture.
        if (mData.get(position).getGoodslist() != null && mData.get(position).getGoodslist().size() > 0) {
            // getImages() is dereferenced with no null check, so it must return a list for every
            // good shown.
            GlideImageLoader.displayImage(mContext, mData.get(position).getGoodslist().get(0).getImages().isEmpty() ? null
                    : mData.get(position).getGoodslist().get(0).getImages().get(0), holder.mImgLogo1);
            holder.mTvGoodsName1.setText(mData.get(position).getGoodslist().get(0).getGoods_name());
            holder.mTvGoodsPrice1.setText(mData.get(position).getGoodslist().get(0).getPrice());
            holder.mTvGoodsRule1.setText(mData.get(position).getGoodslist().get(0).getUnit());
            holder.mTvGoodsNum1.setText(mData.get(position).getGoodslist().get(0).getNumber());
        }

        // A missing or empty list, like a single good, hides the second row and line.
        if (mData.get(position).getGoodslist() == null || mData.get(position).getGoodslist().size() <= 1) {
            holder.mLayoutTwoGoods.setVisibility(View.GONE);
            holder.mVLine.setVisibility(View.GONE);
        } else if (mData.get(position).getGoodslist().size() > 1) {
            // Visibility is set again here because a recycled holder may have hidden this row for
            // an earlier one-good order.
            holder.mLayoutTwoGoods.setVisibility(View.VISIBLE);
            holder.mVLine.setVisibility(View.VISIBLE);
            GlideImageLoader.displayImage(mContext, mData.get(position).getGoodslist().get(1).getImages().isEmpty() ? null
                    : mData.get(position).getGoodslist().get(1).getImages().get(0), holder.mImgLogo2);
            holder.mTvGoodsName2.setText(mData.get(position).getGoodslist().get(1).getGoods_name());
            holder.mTvGoodsPrice2.setText(mData.get(position).getGoodslist().get(1).getPrice());
            holder.mTvGoodsRule2.setText(mData.get(position).getGoodslist().get(1).getUnit());
            holder.mTvGoodsNum2.setText(mData.get(position).getGoodslist().get(1).getNumber());
        }
        // Example: 3 goods, cashprice "5" and price "32.5" produce "共计3件商品,配送费" + nf("5.0") +
        // ",合计" + nf("32.5"). A null goods list counts as 0. Both strings go through
        // Double.parseDouble, so a null or non-numeric value throws and this row fails to bind.
        holder.mTvTotalCountPrice.setText("共计" + (mData.get(position).getGoodslist() == null ? 0 : mData.get(position).getGoodslist().size()) + "件商品,配送费" + nf.format(
                Double.parseDouble(mData.get(position).getCashprice())) + ",合计" + nf.format(
                Double.parseDouble(mData.get(position).getPrice())));

        holder.mTvMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        // Listeners are replaced on every bind, so a recycled holder never keeps the previous
        // order's handler.
        holder.mTvBtn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (state == 2 || state == 3) {//待接单、待配送 去催单
                    L.e("点击催单");
                    // Passes the seller id, the order id and the user id stored under "id" in
                    // SPUtils.
                    orderPresenterImpl.reMinderOrder(sellerId, orderId, SPUtils.getInstance().getString("id"));
                } else if (state == 4 || state == 5 || state == 12) {
                    // Statuses 4, 5 and 12 dial the rider phone, which is read from mData at click
                    // time using the position captured at bind time.
                    PhoneUtils.dial(mData.get(position).getRider_phone());
                } else if (state == 7 || state == 8) {
                    Intent intent = new Intent();
                    // The lntng extra is a fixed literal and is not taken from the order.
                    intent.putExtra("lntng", "106.697425,26.575589");
                    intent.setClass(mContext, SellerHomeActivity.class);
                    intent.putExtra("id", mData.get(position).getSellerid());
                    mContext.startActivity(intent);
                } else if (state == 6) {//申请退货
                    Intent intent = new Intent();
                    // The return screen receives the order number, the user name and both captured
                    // ids.
                    intent.putExtra("no", mData.get(position).getOrderno());
                    intent.putExtra("username", mData.get(position).getName());
                    intent.putExtra("orderId", orderId);
                    intent.putExtra("sellerId", sellerId);
                    intent.setClass(mContext, ChargeBackActivity.class);
                    mContext.startActivity(intent);
                }
            }
        });


        holder.mTvBtn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (state == 2 || state == 3) {//待发货，取消订单
                    // Statuses 2 and 3 open the cancel screen with the order and seller ids, while
                    // 4 to 6 go through the presenter below.
                    Intent intent = new Intent();
                    intent.putExtra("orderId", orderId);
                    intent.putExtra("sellerId", sellerId);
                    intent.setClass(mContext, CansellOrderActivity.class);
                    mContext.startActivity(intent);
                } else if (state == 4 || state == 5 || state == 6) {
                    // Statuses 4, 5 and 6 all confirm receipt through the presenter, passing user
                    // id, order id and seller id.
                    orderPresenterImpl.receiverOrder(SPUtils.getInstance().getString("id"), mData.get(position)
                            .getId(), mData.get(position).getSellerid());
                } else if (state == 7) {
                    Intent i = new Intent();
                    // The whole row bean is sent as the extra. The cast throws ClassCastException
                    // at click time if the bean's class is not Serializable.
                    i.putExtra("data", (Serializable) mData.get(position));
                    i.setClass(mContext, CommentSubmitActivity.class);
                    mContext.startActivity(i);
                }
                // 联系商家
                else if (state == 10) {

                    // NEW_TASK lets the dial intent start even when mContext is not an Activity.
                    // Status 12 reaches the same seller number through PhoneUtils.dial instead.
                    Intent intent = new Intent("android.intent.action.DIAL", Uri.parse("tel:" + mData.get(position).getSeller_phone()));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mContext.startActivity(intent);

                } else if (state == 12) {
                    PhoneUtils.dial(mData.get(position).getSeller_phone());
                }
            }
        });
    }


    /**
     * ButterKnife fills the annotated fields by id, so they must stay non-private for it to assign
     * them.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_sho_Logo)
        ImageView mImgShoLogo;
        @BindView(R.id.tv_seller_name)
        TextView mTvSellerName;
        @BindView(R.id.tv_order_state)
        TextView mTvOrderState;
        @BindView(R.id.img_logo1)
        ImageView mImgLogo1;
        @BindView(R.id.tv_goods_name1)
        TextView mTvGoodsName1;
        @BindView(R.id.tv_goods_price1)
        TextView mTvGoodsPrice1;
        @BindView(R.id.tv_goods_rule1)
        TextView mTvGoodsRule1;
        @BindView(R.id.tv_goods_num1)
        TextView mTvGoodsNum1;
        @BindView(R.id.img_logo2)
        ImageView mImgLogo2;
        @BindView(R.id.tv_goods_name2)
        TextView mTvGoodsName2;
        @BindView(R.id.tv_goods_price2)
        TextView mTvGoodsPrice2;
        @BindView(R.id.tv_goods_rule2)
        TextView mTvGoodsRule2;
        @BindView(R.id.tv_goods_num2)
        TextView mTvGoodsNum2;
        @BindView(R.id.tv_total_count_price)
        TextView mTvTotalCountPrice;
        @BindView(R.id.tv_more)
        TextView mTvMore;
        @BindView(R.id.tv_btn_1)
        TextView mTvBtn1;
        @BindView(R.id.tv_btn2)
        TextView mTvBtn2;
        @BindView(R.id.layout_two_goods)
        LinearLayout mLayoutTwoGoods;
        @BindView(R.id.v_line)
        View mVLine;

        ViewHolder(View view) {
            super(view);
            // Binding in the constructor means every field is set before bindData first runs on
            // this holder.
            ButterKnife.bind(this, view);
        }
    }
}
