/*
 * Shows StoreData sellers as rows with a logo, name, price line and distance label. The jwd value
 * chooses the source of the distance. When jwd is empty, the store's own getDistance value is
 * shown. Otherwise the distance between the jwd point and the store's coordinates is computed with
 * the Baidu map DistanceUtil. Both paths format the result the same way.
 */
package com.dravinia.dabaishangjie.home;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.dravinia.dabaishangjie.R;
import com.dravinia.dabaishangjie.common.BaseRecyclerAdapter;
import com.dravinia.dabaishangjie.home.bean.StoreData;
import com.dravinia.dabaishangjie.util.GlideImageLoader;

import java.text.DecimalFormat;

/**
 * 商铺商家
 */
public class ShopAdapter extends BaseRecyclerAdapter<StoreData>{
    /**
     * Holds a "first,second" coordinate string, where the first part is read as longitude and the
     * second as latitude. It stays null with the one-argument constructor.
     */
    private String jwd;
    public ShopAdapter(Context mContext,String jwd) {
        super(mContext);
        this.jwd=jwd;
    }
    /**
     * Leaves jwd null, so every row uses the store's own distance value.
     */
    public ShopAdapter(Context mContext) {
        super(mContext);
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.rv_business_seller_item, parent, false);
        return new ViewHolder(view);
    }
    @Override
    public void bindData(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder= (ViewHolder) holder;
        // Loads the logo through GlideImageLoader, passing ic_empty_data for both drawable
        // arguments.
        GlideImageLoader.displayImage(mContext, mData.get(position).getLogo(), viewHolder.mImgLogoSeller, R.mipmap.ic_empty_data, R.mipmap.ic_empty_data);
        viewHolder.mTvSellerName.setText(mData.get(position).getShop_name());
        viewHolder.mTvQisong.setText("起送:¥"+mData.get(position).getSendprice()+"    配送:¥"+mData.get(position).getCashprice());//价格
            if (TextUtils.isEmpty(jwd)){
                double d=mData.get(position).getDistance();
                // Above 1024 the value is shown in kilometres with two decimals, so 1500 gives
                // "1.50km". Otherwise it is cut to a whole number with an "m" suffix, so 800.7
                // gives "800m" and 1010 gives "1010m".
                if (d>1024){
                    DecimalFormat decimalFormat=new DecimalFormat("0.00");//构造方法的字符格式这里如果小数不足2位,会以0补足.
                    String km=decimalFormat.format((d)/1000);//format 返回的是字符串
                    viewHolder.mTvDistence.setText(km+"km");
                }else{
                    viewHolder.mTvDistence.setText((int) d+"m");
                }
            }else {
                // Both strings are split on commas, with index 1 feeding latitude and index 0
                // feeding longitude. The store's getLongitude value must hold both numbers:
                // "116.40,39.90" gives latitude 39.90 and longitude 116.40. Fewer than two parts
                // throws ArrayIndexOutOfBoundsException, and a non-numeric part throws
                // NumberFormatException.
                String[] myLoc=jwd.split(",");
                String[] storeLoc=mData.get(position).getLongitude().split(",");
                LatLng pointOne=new LatLng(Double.valueOf(myLoc[1]),Double.valueOf(myLoc[0]));//自己的位置
                LatLng pointTwo=new LatLng(Double.valueOf(storeLoc[1]),Double.valueOf(storeLoc[0]));//商户的位置
                // The computed distance is formatted with the same 1024 threshold as the other
                // branch.
                double d= DistanceUtil.getDistance(pointOne,pointTwo);
                if (d>1024){
                    DecimalFormat decimalFormat=new DecimalFormat("0.00");//构造方法的字符格式这里如果小数不足2位,会以0补足.
                    String km=decimalFormat.format((d)/1000);//format 返回的是字符串
                    viewHolder.mTvDistence.setText(km+"km");
                }else{
                    viewHolder.mTvDistence.setText((int) d+"m");
                }

            }
        // The state text is cleared on every bind. The rating bar's step size is set to 5, and no
        // rating value is set here.
        viewHolder.mTvShopState.setText("");
        viewHolder.mRbComment.setStepSize(5);
    }
    static class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.img_logo_seller)
        ImageView mImgLogoSeller;
        @BindView(R.id.tv_seller_name)
        TextView mTvSellerName;
        @BindView(R.id.tv_distence)
        TextView mTvDistence;
        @BindView(R.id.tv_qisong)
        TextView mTvQisong;
        @BindView(R.id.tv_shop_state)
        TextView mTvShopState;
        @BindView(R.id.rb_comment)
        RatingBar mRbComment;
        @BindView(R.id.tv_comment_num)
        TextView mTvCommentNum;
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
