/*
 * Shows a store's goods as a sectioned list, with one section per goods type and one row per item;
 * each row has a quantity stepper or an add label. Goods types with no usable items are dropped
 * when the adapter is built, so no section is empty. A tap on minus, plus or the add label changes
 * the item's count in the shared beans. getCountNum then recounts the whole cart, and
 * OnLayoutClick receives a flag, the totals and the item.
 */
package com.dravinia.dabaishangjie.shop;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravinia.dabaishangjie.R;
import com.dravinia.dabaishangjie.shop.bean.SellerInfoBean;
import com.dravinia.dabaishangjie.shop.present.ShopCartPresentImpl;
import com.dravinia.dabaishangjie.shop.view.SellerHomeActivity;
import com.dravinia.dabaishangjie.user.LoginActivity;
import com.dravinia.dabaishangjie.user.SectionedBaseAdapter;
import com.dravinia.dabaishangjie.util.GlideImageLoader;
import com.dravinia.dabaishangjie.util.SPUtils;
import com.dravinia.dabaishangjie.widget.RatingBarSelf;
import com.hss01248.dialog.StyledDialog;
import com.hss01248.dialog.interfaces.MyDialogListener;

import java.util.ArrayList;
import java.util.List;

public class InnerGoodsAdapter extends SectionedBaseAdapter {
    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * Holds only the goods types kept by the constructor. The beans are the caller's own objects,
     * so count changes made here are seen by anyone else holding them.
     */
    private List<SellerInfoBean.CustomTypeBean> mList;
    private OnLayoutClick mOnLayoutClick;
    private ShopCartPresentImpl mShopCartPresent;

    public InnerGoodsAdapter(Context context, List<SellerInfoBean.CustomTypeBean> list,
                             ShopCartPresentImpl shopCartPresent) {
        this.mContext = context;
        this.mShopCartPresent =shopCartPresent;
        this.mInflater = LayoutInflater.from(context);
        mList = new ArrayList<>();
        // Keeps a type only when its goods list is non-null, non-empty and has a non-null first
        // item. For example, types with 3 items, 0 items and a null list give one section.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getGoodslist() != null && !list.get(i).getGoodslist().isEmpty()
                    && list.get(i).getGoodslist().get(0) != null) {
                mList.add(list.get(i));
            }
        }
    }

    @Override
    public Object getItem(int section, int position) {
        return mList.get(section).getGoodslist().get(position);
    }

    @Override
    public long getItemId(int section, int position) {
        // The id is only the position, so rows at the same position in different sections share an
        // id.
        return position;
    }

    @Override
    public int getSectionCount() {
        return mList.size();
    }

    @Override
    public int getCountForSection(int section) {
        return mList.get(section).getGoodslist().size();
    }

    @Override
    public View getItemView(final int section, final int position, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder;
        // A recycled row reuses the holder kept in its tag; otherwise a new row is inflated and
        // bound.
        if (convertView == null) {

            convertView = mInflater.inflate(R.layout.lv_goods_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {

            viewHolder = (ViewHolder) convertView.getTag();
        }
        if (mList.get(section) != null) {
            if (mList.get(section).getGoodslist() != null) {
                if (mList.get(section).getGoodslist().get(position) != null) {
                    viewHolder.mTvGoodsName.setText(mList.get(section).getGoodslist().get(position).getGoods_name());
                    viewHolder.mTvPrice.setText("¥" + mList.get(section).getGoodslist().get(position).getPrice());
                    viewHolder.mTvScore.setText(mList.get(section).getGoodslist().get(position).getScore() + "积分");
                    GlideImageLoader.displayImage(mContext, mList.get(section).getGoodslist().get(position).getImages(), viewHolder.mImgGoodsLogo);
                    viewHolder.mTvGoodsDesc.setText(mList.get(section).getGoodslist().get(position).getDescribe());
                    viewHolder.mTvGoodsNum.setText(mList.get(section).getGoodslist().get(position).getCount() + "");
                    viewHolder.mTvUnit.setText("/" + mList.get(section).getGoodslist().get(position).getUnit());
                    // Only a group_buy value of exactly "1" gives the buy-now label; null or any
                    // other value gives the add-to-cart label.
                    if (mList.get(section).getGoodslist().get(position).getGroup_buy()!=null&&
                            mList.get(section).getGoodslist().get(position).getGroup_buy().equals("1")){
                        viewHolder.mTvAddShop.setText("立即购买");
                    }else{
                        viewHolder.mTvAddShop.setText("加入购物车");

                    }
                    // Listeners are set again on every bind, so a recycled row acts on the section
                    // and position it shows now.
                    viewHolder.mImgSub.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            SellerInfoBean.CustomTypeBean.GoodslistBean goods =
                                    mList.get(section).getGoodslist().get(position);
                                // Decrements only from 1 or more, so counts never go below zero.
                                // For example, 1 becomes 0 and flag 0 is sent with totals that
                                // already leave this unit out; a tap at 0 does nothing.
                                if (goods.getCount()>=1){
                                    mList.get(section).getGoodslist().get(position).setCount(mList.get(section).getGoodslist().get(position).getCount() - 1);
                                    // The plus image is passed as the view even for a minus tap.
                                    mOnLayoutClick.addCard(viewHolder.mImgAdd, section, position,0, getCountNum(),goods);
                                }

                        }
                    });
                    viewHolder.mImgAdd.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View view) {
                            // The count rises before getCountNum runs, so the totals include this
                            // tap; it rises even when no listener is set.
                            mList.get(section).getGoodslist().get(position).setCount(mList.get(section).getGoodslist().get(position).getCount() + 1);
                            if (mOnLayoutClick != null) {
                                mOnLayoutClick.addCard(viewHolder.mImgAdd, section, position,1, getCountNum(),mList.get(section).getGoodslist().get(position));
                            }
                        }
                    });
                    // Both branches set both views because rows are recycled. A count below 1
                    // shows the add label; otherwise the stepper shows.
                    if (mList.get(section).getGoodslist().get(position).getCount() < 1) {

                        viewHolder.mTvAddShop.setVisibility(View.VISIBLE);
                        viewHolder.mLayoutUse.setVisibility(View.GONE);
                    } else {

                        viewHolder.mTvAddShop.setVisibility(View.GONE);
                        viewHolder.mLayoutUse.setVisibility(View.VISIBLE);
                    }

                    viewHolder.mLayoutOnclik.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mOnLayoutClick != null) {
                                mOnLayoutClick.onLayoutClick(v, section, position);
                            }
                        }
                    });
                    viewHolder.mTvAddShop.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // When the user is not logged in, an alert is shown and only its first
                            // button opens login. The cast requires a SellerHomeActivity as the
                            // adapter's context.
                            if (!SPUtils.isLogin()) {
                                StyledDialog.buildIosAlert("登录提示", "请登录后操作", new MyDialogListener() {
                                    @Override
                                    public void onFirst() {
                                        mContext.startActivity(new Intent(mContext, LoginActivity.class));
                                    }

                                    @Override
                                    public void onSecond() {

                                    }
                                }).setActivity((SellerHomeActivity) mContext)
                                        .show();
                            } else {
                                // Group-buy items send flag 8 and keep their count. Other items
                                // are set to a count of 1, show the stepper at once and send flag
                                // 2.
                                if (mList.get(section).getGoodslist().get(position).getGroup_buy()!=null&&
                                        mList.get(section).getGoodslist().get(position).getGroup_buy().equals("1")){
                                    mOnLayoutClick.addCard(viewHolder.mImgAdd, section, position,8, getCountNum(),mList.get(section).getGoodslist().get(position));
                                }else{
                                    viewHolder.mLayoutUse.setVisibility(View.VISIBLE);
                                    viewHolder.mTvAddShop.setVisibility(View.GONE);
                                    mList.get(section).getGoodslist().get(position).setCount(1);
                                    mOnLayoutClick.addCard(viewHolder.mImgAdd, section, position,2, getCountNum(),
                                            mList.get(section).getGoodslist().get(position));
                                }

                            }

                        }
                    });
                }
            } else {
                viewHolder.mLayoutContent.setVisibility(View.GONE);
            }
        } else {
            viewHolder.mLayoutContent.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * 统计购物车商品数量和价格
     *
     * @return array[0]商品的件数 array[1]商品的总价（含打包费） array[2]商品的打包费
     */
    private String[] getCountNum() {
        // Sums every item in all sections, not just the tapped one. Example: counts 2 and 1,
        // prices "10" and "5", box prices "1" and "0.5" give count 3, total 2×11 + 1×5.5 = 27.5
        // and box fee 2.5. A price that is not a number makes Double.valueOf throw.
        double box_prrice = 0;
        double totalPrice = 0;
        int count = 0;
        for (int i = 0; i < mList.size(); i++) {
            if (mList != null && mList.get(i) != null && mList.get(i).getGoodslist() != null) {
                for (int j = 0; j < mList.get(i).getGoodslist().size(); j++) {
                    if (mList.get(i).getGoodslist().get(j) != null) {
                        count = count + mList.get(i).getGoodslist().get(j).getCount();
                        // The per-unit box fee is already in the total, so array[2] is a part of
                        // array[1], not an extra amount.
                        totalPrice = totalPrice + mList.get(i).getGoodslist().get(j).getCount() * (Double.valueOf(mList.get(i).getGoodslist().get(j).getPrice()) + Double.valueOf(mList.get(i).getGoodslist().get(j).getBox_price()));
                        box_prrice = box_prrice + mList.get(i).getGoodslist().get(j).getCount() *
                                Double.valueOf(mList.get(i).getGoodslist().get(j).getBox_price());
                    }
                }
            }
        }
        // The totals are the text of a double, so they can carry floating-point digits instead of
        // a rounded two-place amount.
        return new String[]{String.valueOf(count), String.valueOf(totalPrice), String.valueOf(box_prrice)};

    }


    @Override
    public View getSectionHeaderView(final int section, View convertView, ViewGroup parent) {
        ViewHolderHeader viewHolder;
        if (convertView == null) {

            // Headers are inflated against the parent without attaching, so their XML layout
            // params apply, unlike item rows.
            convertView = mInflater.inflate(R.layout.lv_head_item, parent, false);
            viewHolder = new ViewHolderHeader(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolderHeader) convertView.getTag();
        }
        // The name is set, but the label stays hidden, so no type name is visible in headers.
        viewHolder.mTvTypeName.setVisibility(View.GONE);
        viewHolder.mTvTypeName.setText(mList.get(section).getName());

        return convertView;
    }

    /**
     * The constructor binds one row's views, so the row layout must contain every listed id.
     */
    static class ViewHolder {
        @BindView(R.id.tv_goods_name)
        TextView mTvGoodsName;
        @BindView(R.id.tv_sale_num)
        TextView mTvSaleNum;
        @BindView(R.id.tv_price)
        TextView mTvPrice;
        @BindView(R.id.tv_score)
        TextView mTvScore;
        @BindView(R.id.tv_goods_desc)
        TextView mTvGoodsDesc;
        @BindView(R.id.rb_comment_num)
        RatingBarSelf mRbCommentNum;
        @BindView(R.id.tv_comment_num)
        TextView mTvCommentNum;
        @BindView(R.id.img_sub)
        ImageView mImgSub;
        @BindView(R.id.tv_goods_num)
        TextView mTvGoodsNum;
        @BindView(R.id.img_add)
        ImageView mImgAdd;
        @BindView(R.id.tv_add_shop)
        TextView mTvAddShop;
        @BindView(R.id.img_goods_logo)
        ImageView mImgGoodsLogo;
        @BindView(R.id.layout_use)
        LinearLayout mLayoutUse;
        @BindView(R.id.layout_onclik)
        LinearLayout mLayoutOnclik;
        @BindView(R.id.layout_content)
        LinearLayout mLayoutContent;
        @BindView(R.id.tv_unit)
        TextView mTvUnit;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Must be set before minus or add-label taps, which call the listener directly; plus and row
     * taps check for null.
     */
    public void setOnLayoutClick(OnLayoutClick onLayoutClick) {
        mOnLayoutClick = onLayoutClick;
    }

    /**
     * In every addCard call, the totals are computed after that tap's count change, in the order
     * items [0], total [1], box fee [2].
     */
    public interface OnLayoutClick {
        void onLayoutClick(View v, int section, int position);

        /**
         * @param v             加号按钮视图
         * @param section       第几段索引
         * @param position      所在项索引
         * @param flag          操作标志位 0为点击了减号 1为点击了增加的按钮 2为从加入购物车按钮增加 8为团购立即购买
         * @param count         统计结果：[0]商品的件数 [1]总价（含打包费） [2]打包费
         * @param goodslistBean 点击商品bean
         */
        void addCard(ImageView v, int section, int position, int flag, String[] count,
                     SellerInfoBean.CustomTypeBean.GoodslistBean goodslistBean);
    }

    static class ViewHolderHeader {
        @BindView(R.id.tv_type_name)
        TextView mTvTypeName;

        ViewHolderHeader(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
