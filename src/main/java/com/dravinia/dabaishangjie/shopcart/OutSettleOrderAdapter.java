/*
 * Turns a list of per-seller cart payments into settle-order rows, one row per seller. Each bind
 * converts the seller's goods into order-detail items for a nested list. It sums the item count,
 * goods price and box charge, and shows a subtotal that adds the seller's delivery charge only
 * when type is 1. Remarks typed into each row's text field go into a map keyed by seller id, not
 * by position, so they survive row recycling. Callers read that live map through getRemarkStr.
 */
package com.dravinia.dabaishangjie.shopcart;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravinia.dabaishangjie.R;
import com.dravinia.dabaishangjie.common.BaseRecyclerAdapter;
import com.dravinia.dabaishangjie.shopcart.model.CartPay;
import com.dravinia.dabaishangjie.user.InnserOrderDetailAdapter;
import com.dravinia.dabaishangjie.user.model.OrderInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Description:
 * 店铺结算列表适配器
 */
public class OutSettleOrderAdapter extends BaseRecyclerAdapter<CartPay> {
    /**
     * Read on every bind. 1 shows the seller's cashprice as the delivery fee and adds it to the
     * subtotal, and 0 shows zero. Any other value leaves the delivery and subtotal texts as the
     * recycled row last had them.
     */
    private int type = 1;
    /**
     * Maps a seller id to its non-empty remark, or to the placeholder "无" once the field has been
     * emptied. Sellers whose field was never edited have no entry.
     */
    private Map<Long ,String> remarks=new HashMap<>();

    public OutSettleOrderAdapter(Context cx) {
        super(cx);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = mInflater.inflate(R.layout.slv_settle_order_item, parent, false);
        ViewHolder holder = new ViewHolder(itemView);
        return holder;
    }

    @Override
    public void bindData(RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder itemHolder = (ViewHolder) holder;
        // A fresh nested adapter is built on every bind, so goods from the row's previous seller
        // are never carried over.
        final InnserOrderDetailAdapter adapter = new InnserOrderDetailAdapter(mContext);
        itemHolder.mRvOrderGoods.setLayoutManager(new LinearLayoutManager(mContext));
        itemHolder.mRvOrderGoods.setAdapter(adapter);
        List<OrderInfo.ListBean.GoodslistBean> list = new ArrayList<>();
        List<CartPay.SellerBean.GoodslistBean> beans = mData.get(position).getSeller().getGoodslist();
        int count = 0;//商品总数
        double price = 0;//商品总价格
        double box_price = 0;
        // Example: goods of 2 × 5.0 with box charge 1.0, plus 1 × 3.0 with box charge 0.5, give
        // count 3, price 13.0 and box_price 2.5. With a cashprice of 4, type 1 then yields a
        // subtotal of 19.5 and type 0 yields 15.5, both formatted by nf.
        for (int i = 0; i < beans.size(); i++) {
            OrderInfo.ListBean.GoodslistBean item = new OrderInfo.ListBean.GoodslistBean();
            item.setId(beans.get(i).getGoodsid() + "");
            item.setPrice(beans.get(i).getPrice() + "");
            item.setGoods_name(beans.get(i).getName());
            item.setUnit(beans.get(i).getUnit());
            item.setNumber(beans.get(i).getNumber() + "");
            List<String> imgs = new ArrayList<>();
            imgs.add(beans.get(i).getGoodsLogo());
            count += beans.get(i).getNumber();
            price += (beans.get(i).getNumber() * beans.get(i).getPrice());
            box_price += beans.get(i).getNumber() * beans.get(i).getBox_price();
            item.setImages(imgs);
            list.add(item);
        }
        adapter.addData(list);
        //是否允许配送
        if (type == 1) {
            itemHolder.mTvPeisongPrice.setText("¥" + mData.get(position).getSeller().getCashprice());
            itemHolder.mTvGoodsTotal.setText("共" + count + "件商品" + "  小计:" + nf.format(mData.get(position).getSeller().getCashprice() + price + box_price));
        } else if (type == 0) {
            itemHolder.mTvPeisongPrice.setText("¥0");
            itemHolder.mTvGoodsTotal.setText("共" + count + "件商品" + "  小计:" + nf.format(price + box_price));
        }
        // The box charge is concatenated as a raw double, so 2.5 shows as "¥2.5", unlike the
        // subtotal, which goes through nf.
        itemHolder.mTvPackingPrice.setText("¥" + box_price);
        itemHolder.mTvSellerName.setText(mData.get(position).getSeller().getName());

        // Hides the divider only under the last seller's row.
        if (position == mData.size() - 1) {
            itemHolder.mVFooter.setVisibility(View.GONE);
        } else {
            itemHolder.mVFooter.setVisibility(View.VISIBLE);
        }
        // A rebound row drops the watcher of its former seller, which would otherwise keep
        // writing this field's text under that seller's id, and shows this seller's remark.
        itemHolder.mEtDesc.removeTextChangedListener((TextWatcher) itemHolder.mEtDesc.getTag());
        // A missing entry and the stored placeholder both show an empty field. The text is set
        // before the new watcher is attached, so restoring it writes nothing back to the map.
        String remark = remarks.get(mData.get(position).getSeller().getSellerid());
        itemHolder.mEtDesc.setText("无".equals(remark) ? "" : remark);
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {//s:变化前的字符串  start：起始的位置 count：字符串改变的长度 after：改变后新的长度

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {//s：变化后的字符串 start:起始的位置 before:变化前 count：新的长度
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The entry is keyed by the seller at the position captured when the row was
                // bound. Emptying the field stores the placeholder rather than removing the entry.
                if (s.toString().length()>0){
                    remarks.put(mData.get(position).getSeller().getSellerid(),s.toString());
                }else{
                    remarks.put(mData.get(position).getSeller().getSellerid(),"无");
                }
            }
        };
        itemHolder.mEtDesc.addTextChangedListener(watcher);
        // The tag keeps this watcher so that the next bind of the same field can detach it.
        itemHolder.mEtDesc.setTag(watcher);
    }

    public void setType(int type) {
        this.type = type;
    }
    public String getRemark(EditText et, int position) {
        return null;
    }

    /**
     * Returns the adapter's own map, not a copy, so later edits keep appearing in it, and changes
     * the caller makes alter what rows restore.
     */
    public Map<Long, String> getRemarkStr() {
        return remarks;
    }

    static
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_seller_logo)
        ImageView mTvSellerLogo;
        @BindView(R.id.tv_seller_name)
        TextView mTvSellerName;
        @BindView(R.id.rv_order_goods)
        RecyclerView mRvOrderGoods;
        @BindView(R.id.tv_packing_price)
        TextView mTvPackingPrice;
        @BindView(R.id.tv_peisong_price)
        TextView mTvPeisongPrice;
        @BindView(R.id.tv_goods_total)
        TextView mTvGoodsTotal;
        @BindView(R.id.et_desc)
        EditText mEtDesc;
        @BindView(R.id.v_footer)
        View mVFooter;

        ViewHolder(View view) {
            super(view);
            // Fills the annotated fields from this row's view; binding fails if the layout lacks
            // any of their ids.
            ButterKnife.bind(this, view);
        }
    }
}
