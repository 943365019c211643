/*
 * Shows a user's orders as list rows, one per OrderInfo.ListBean, using the mData list, inflater,
 * context and number format nf supplied by BaseRecyclerAdapter. bindData fills the shop header, a
 * status label, the first goods entry and a totals line. For orders in status 2 it adds a cancel
 * button that opens CansellOrderActivity with the order and seller ids. Each row layout has room
 * for two goods entries, but the second is always hidden.
 */
package com.dravinia.dabaishangjie.user;

import android.content.Context;
import android.content.Intent;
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
import com.dravinia.dabaishangjie.user.model.OrderInfo;
import com.dravinia.dabaishangjie.user.view.CansellOrderActivity;
import com.dravinia.dabaishangjie.util.GlideImageLoader;

public class GroupOrderAdapter extends BaseRecyclerAdapter<OrderInfo.ListBean> {


    public GroupOrderAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout whatever viewType is. Passing false keeps the inflater
        // from attaching the row, since RecyclerView attaches it itself.
        View view = mInflater.inflate(R.layout.rv_my_order_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void bindData(RecyclerView.ViewHolder h, int position) {
        ViewHolder holder = (ViewHolder) h;

        // These are hidden on every bind, so recycled rows never show the second goods slot or its
        // divider.
        holder.mLayoutTwoGoods.setVisibility(View.GONE);
        holder.mVLine.setVisibility(View.GONE);

        //店铺Logo
        GlideImageLoader.displayImage(mContext, mData.get(position).getLogo(), holder.mImgShoLogo);
        //店铺名字
        holder.mTvSellerName.setText(mData.get(position).getShop_name());
        //商家Id
        final String sellerId = mData.get(position).getSellerid();
        // Both ids are captured as final locals so the click listener below sends this row's ids,
        // not those of whatever order the holder shows later.
        final String orderId = mData.get(position).getId();

        //订单状态：2->待使用；7->已使用
        if (mData.get(position).getStatus() == 2) {
            holder.mTvOrderState.setText("待使用");
        } else if (mData.get(position).getStatus() == 7) {
            holder.mTvOrderState.setText("已使用");
        } else {
            // Any other status blanks the label, which also clears text left over from a recycled
            // row.
            holder.mTvOrderState.setText("");
        }

        // A null or empty goods list leaves every view in this block untouched.
        if (mData.get(position).getGoodslist() != null && mData.get(position).getGoodslist().size() > 0) {
            // Only the first goods entry is drawn, and its price slot shows the whole order's
            // price. The totals line counts list entries, not quantities, so two entries with
            // numbers 3 and 1 read as 2 items.
            OrderInfo.ListBean.GoodslistBean goodslistBean = mData.get(position).getGoodslist().get(0);
            //商品图片
            GlideImageLoader.displayImage(mContext, goodslistBean.getImages().isEmpty() ? null : goodslistBean.getImages().get(0), holder.mImgLogo1);
            //商品名称
            holder.mTvGoodsName1.setText(goodslistBean.getGoods_name());
            //订单金额
            holder.mTvGoodsPrice1.setText(nf.format(Double.valueOf(mData.get(position).getPrice())));
            //商品数量
            holder.mTvGoodsNum1.setText("×" + goodslistBean.getNumber());
            //规格
            holder.mTvGoodsRule1.setText(goodslistBean.getRemarks());
            //商品总价
            holder.mTvTotalCountPrice.setText("共计" + mData.get(position).getGoodslist().size() + "件商品,合计" + nf.format(Double.valueOf(mData.get(position).getPrice())));
        }


        //待使用的订单可以取消
        if (mData.get(position).getStatus()== 2) {
            // Only status 2 orders get the cancel button. The listener is set again on every bind
            // so it always carries this row's ids.
            holder.mTvBtn1.setText("取消订单");
            holder.mTvBtn1.setVisibility(View.VISIBLE);
            holder.mTvBtn1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.putExtra("orderId", orderId);
                    intent.putExtra("sellerId", sellerId);
                    intent.setClass(mContext, CansellOrderActivity.class);
                    mContext.startActivity(intent);
                }
            });
        } else {
            // Other statuses hide the button. Its old listener stays attached, but a GONE view
            // receives no taps.
            holder.mTvBtn1.setVisibility(View.GONE);
        }

        // The second button only gets its text here; this adapter sets no listener on it.
        holder.mTvBtn2.setText("查看使用码");
    }

    /**
     * Field names and ids must match GroupOrderAdapter$ViewHolder_ViewBinding, which fills these
     * fields when ButterKnife.bind runs in the constructor.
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
        @BindView(R.id.v_line)
        View mVLine;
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
        @BindView(R.id.layout_two_goods)
        LinearLayout mLayoutTwoGoods;
        @BindView(R.id.tv_total_count_price)
        TextView mTvTotalCountPrice;
        @BindView(R.id.tv_more)
        TextView mTvMore;
        @BindView(R.id.tv_btn_1)
        TextView mTvBtn1;
        @BindView(R.id.tv_btn2)
        TextView mTvBtn2;

        ViewHolder(View view) {
            super(view);
            // The returned Unbinder is not kept, so these bindings are never cleared and last as
            // long as the holder.
            ButterKnife.bind(this, view);
        }
    }
}
