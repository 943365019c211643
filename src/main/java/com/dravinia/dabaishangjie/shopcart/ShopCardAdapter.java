/*
 * Shows shopping cart goods in a sticky header list, grouped under a shop header by seller id,
 * with a selection mark on each header and on each goods row. Tapping a header sets that shop's
 * seller flag, and setChooseGoods copies the flag to every goods item of the same seller. Tapping
 * a row toggles its goods flag, and cancelSeller then recomputes the seller flag from the group.
 * Each change is reported through CartCallBack.addCart: type 1 for select, 0 for deselect, and 4
 * when quantity editing finishes. The editing set remembers which rows have the quantity editor
 * open.
 */
package com.dravinia.dabaishangjie.shopcart;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravinia.dabaishangjie.R;
import com.dravinia.dabaishangjie.shopcart.model.CartBean;
import com.dravinia.dabaishangjie.util.GlideImageLoader;
import com.xingkong.xinkong_library.util.XKToast;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

public class ShopCardAdapter extends BaseAdapter implements StickyListHeadersAdapter {
    private Context mContext;
    private LayoutInflater mInflater;
    private List<CartBean.GoodslistBean> list;
    /**
     * Formats prices as currency in the device's default locale.
     */
    public NumberFormat nf;

    /**
     * EDIT shows the selection images on headers and rows, and NONE hides them. Both getView and
     * getHeaderView read this field on every bind.
     */
    public Model mModel = Model.EDIT;

    private CartCallBack mCartCallBack;
    /**
     * The rows whose quantity editor is open; a recycled row view shows the editor only for these.
     */
    private Set<CartBean.GoodslistBean> editing = new HashSet<>();

    /**
     * The list starts empty, so nothing is shown until addData is called.
     */
    public ShopCardAdapter(Context context, CartCallBack cartCallBack) {
        mContext = context;
        this.list =new ArrayList<>();
        this.mCartCallBack = cartCallBack;
        mInflater = LayoutInflater.from(context);
        nf = NumberFormat.getCurrencyInstance();
        nf.format(2L);
    }


    /**
     * Appends to the current items rather than replacing them. To reload, call clearData first.
     */
    public void addData(List<CartBean.GoodslistBean>item){
        list.addAll(item);
        notifyDataSetChanged();
    }

    //全选是1，反选是0
    public void setChooseAll(int type){
        for (int i = 0; i < list.size(); i++) {
            if (type==1){
                list.get(i).setSeller(true);
                list.get(i).setGoods(true);
                mCartCallBack.addCart(i,1,list.get(i));
            }else if (type==0){
                list.get(i).setSeller(false);
                list.get(i).setGoods(false);
                mCartCallBack.addCart(i,0,list.get(i));
            }
        }
        notifyDataSetChanged();
    }
    @Override
    public View getHeaderView(final int position, View convertView, ViewGroup parent) {
        HeaderViewHolder holder;
        // Header views are reused: the holder is stored as the view's tag so later binds skip the
        // lookups.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.slv_shop_cart_item, parent, false);
            holder = new HeaderViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (HeaderViewHolder) convertView.getTag();
        }
        // The first header hides its divider, so no line is drawn above the topmost shop.
        if (position == 0) {
            holder.mVv.setVisibility(View.GONE);
        } else {
            holder.mVv.setVisibility(View.VISIBLE);
        }
       //判断item选择是否可选择的方法
        if (mModel == ShopCardAdapter.Model.EDIT) {
            holder.mImgChoose.setVisibility(View.VISIBLE);
        } else {
            holder.mImgChoose.setVisibility(View.GONE);
        }
        holder.mTvShopName.setText(list.get(position).getShop_name());
        if (list.get(position).isSeller()) {
            holder.mImgChoose.setSelected(true);
        } else {
            holder.mImgChoose.setSelected(false);
        }
        // The listener is replaced on each bind, so it acts on the position of the latest bind. It
        // flips that item's seller flag, then pushes the new value to the whole shop.
        holder.mImgChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //取消了父布局
                if (list.get(position).isSeller()) {
                    list.get(position).setSeller(false);
                    setChooseGoods(position);
                } else {
                    list.get(position).setSeller(true);
                    //选择了子类
                    setChooseGoods(position);
                }
                notifyDataSetChanged();
            }
        });
        return convertView;
    }

    @Override
    public long getHeaderId(int position) {
        // The seller id is the header id, so adjacent goods of one seller fall under one shop
        // header.
        return list.get(position).getSellerid();
    }

    @Override
    public int getCount() {
        return list != null ? list.size() : 0;
    }

    @Override
    public CartBean.GoodslistBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.slv_content_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final ViewHolder finalHolder = holder;
        // Editor visibility comes from the editing set rather than the old view state. A reused
        // view would otherwise keep another row's open editor.
        holder.mLayoutDetail.setVisibility(editing.contains(list.get(position)) ? View.GONE : View.VISIBLE);
        holder.mLayoutEdit.setVisibility(editing.contains(list.get(position)) ? View.VISIBLE : View.GONE);
        holder.mImgEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Membership is checked with the bean's equals and hashCode, because editing is a
                // HashSet.
                editing.add(list.get(position));
                finalHolder.mLayoutDetail.setVisibility(View.GONE);
                finalHolder.mLayoutEdit.setVisibility(View.VISIBLE);
            }
        });
        holder.mTvDoneEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editing.remove(list.get(position));
                finalHolder.mLayoutDetail.setVisibility(View.VISIBLE);
                finalHolder.mLayoutEdit.setVisibility(View.GONE);
                // Type 4 hands the row, with the quantity changed by the plus and minus buttons,
                // to the callback when editing ends.
                mCartCallBack.addCart(position,4,list.get(position));
            }
        });
        GlideImageLoader.displayImage(mContext,list.get(position).getImages(),holder.mImgLogo
        ,R.mipmap.ic_empty_data,R.mipmap.ic_empty_data);
        holder.mTvGoodsName.setText(list.get(position).getGoods_name());
        holder.mTvRule.setText(list.get(position).getUnit());
        // The int is joined to an empty string because setText with an int would be read as a
        // resource id.
        holder.mTvEditCount.setText(""+list.get(position).getNumber());
        holder.mTvPrice.setText(nf.format(list.get(position).getPrice()));
        holder.mTvNumber.setText("x "+list.get(position).getNumber());
        // The divider shows only when the next item has the same seller. For seller ids [5,5,7],
        // row 0 shows it, row 1 hides it because the seller changes, and row 2 hides it because it
        // is last.
        if (list.size()==1){
            holder.view_line.setVisibility(View.GONE);}
        else {
            if (list.size()>1&&position < list.size() - 1){
                if (list.get(position).getSellerid()==list.get(position+1).getSellerid()){
                    holder.view_line.setVisibility(View.VISIBLE);
                }else {
                    holder.view_line.setVisibility(View.GONE);
                }
            }else {
                if (position==list.size()-1){
                    holder.view_line.setVisibility(View.GONE);
                }
            }
        }

        if (list.get(position).isGoods()){
            holder.mImgChoose.setSelected(true);
        }else {
            holder.mImgChoose.setSelected(false);
        }
        if (list.get(position).isGoods()) {
            holder.mImgChoose.setSelected(true);
        } else {
            holder.mImgChoose.setSelected(false);
        }
        // Raising the count has no upper bound. It changes only the local item until done is
        // tapped.
        holder.mImgAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int count = list.get(position).getNumber();
                count++;
                list.get(position).setNumber(count);
                finalHolder.mTvEditCount.setText(""+count);

                notifyDataSetChanged();

            }
        });
        if (mModel == ShopCardAdapter.Model.EDIT) {
            holder.mImgChoose.setVisibility(View.VISIBLE);
            } else {
            holder.mImgChoose.setVisibility(View.GONE);
        }
        holder.mImgSub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The count never drops below 1; at 1 a toast appears instead, and the list is
                // refreshed in both cases.
                int count = list.get(position).getNumber();
                if(count>1)
                {
                    count--;
                    list.get(position).setNumber(count);
                    finalHolder.mTvEditCount.setText(""+count);
                }else {
                    XKToast.showToastSafe("不能再减了");
                }
                notifyDataSetChanged();
            }
        });
        // A row tap flips the goods flag and reports type 1 when newly selected, otherwise 0. It
        // then updates the shop's seller flag through cancelSeller.
        holder.mLayoutItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int type = 0;
                if (list.get(position).isGoods()) {
                    list.get(position).setGoods(false);
                } else {
                    type = 1;
                    list.get(position).setGoods(true);
                }
                if (mCartCallBack != null) {
                    mCartCallBack.addCart(position, type, list.get(position));
                }
                cancelSeller(position);
                notifyDataSetChanged();
            }
        });

        return convertView;
    }



    //选择子类

    private void setChooseGoods(int postion) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getSellerid() == list.get(postion).getSellerid()) {
                if (list.get(postion).isSeller()) {
                    list.get(i).setGoods(true);
                    mCartCallBack.addCart(i, 1, list.get(i));
                } else {
                    list.get(i).setGoods(false);
                    mCartCallBack.addCart(i, 0, list.get(i));
                }
            }
        }
    }

    /**
     * Counts the goods of postion's seller and how many are selected, and keeps the index of the
     * first one. The seller flag on that first item is true only when all are selected. For
     * [5,5,7] with only item 0 selected, count 2 and selected 1 give false. count is at least 1,
     * since postion matches itself.
     */
    private void cancelSeller(int postion) {
        int fistPostion = 0;
        int count = 0;
        int selected = 0;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getSellerid() == list.get(postion).getSellerid()) {
                if (count == 0) {
                    fistPostion = i;
                }
                count++;
                if (list.get(i).isGoods()) {
                    selected++;
                }
            }
        }
        if (count == selected && count != 0) {
            list.get(fistPostion).setSeller(true);
        } else {
            list.get(fistPostion).setSeller(false);
        }
    }

   /**
    * Empties the items without calling notifyDataSetChanged, so the list redraws on the next
    * addData or other refresh.
    */
   public  void clearData(){
      list.clear();
   }

   //前台封装业务类对象
    public void setCartData(CartCallBack cartCallBack){
        this.mCartCallBack=cartCallBack;
    }

    /**
     * Holds the views of one goods row, bound from slv_content_item. The fields are
     * package-private so the binding class can assign them.
     */
    static class ViewHolder {
        @BindView(R.id.img_choose)
        ImageView mImgChoose;
        @BindView(R.id.img_logo)
        ImageView mImgLogo;
        @BindView(R.id.layout_detail)
        LinearLayout mLayoutDetail;
        @BindView(R.id.tv_goods_name)
        TextView mTvGoodsName;
        @BindView(R.id.tv_rule)
        TextView mTvRule;
        @BindView(R.id.tv_price)
        TextView mTvPrice;
        @BindView(R.id.tv_number)
        TextView mTvNumber;
        @BindView(R.id.img_sub)
        ImageView mImgSub;
        @BindView(R.id.tv_edit_count)
        TextView mTvEditCount;
        @BindView(R.id.img_add)
        ImageView mImgAdd;
        @BindView(R.id.tv_done_edit)
        TextView mTvDoneEdit;
        @BindView(R.id.layout_edit)
        LinearLayout mLayoutEdit;
        @BindView(R.id.img_edit)
        ImageView mImgEdit;
        @BindView(R.id.layout_item)
        LinearLayout mLayoutItem;
        @BindView(R.id.view_line)
        View view_line;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds the views of one shop header, bound from slv_shop_cart_item.
     */
    static class HeaderViewHolder {
        @BindView(R.id.img_choose)
        ImageView mImgChoose;
        @BindView(R.id.tv_shop_name)
        TextView mTvShopName;
        @BindView(R.id.v_v)
        View mVv;

        HeaderViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public enum Model {
        EDIT, NONE
    }

    //封装好的业务类
    public interface CartCallBack {
        void addCart(int position, int type, CartBean.GoodslistBean goods);
    }
}
