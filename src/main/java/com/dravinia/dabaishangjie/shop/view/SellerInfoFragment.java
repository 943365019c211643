/*
 * Shows a seller's contact details and shop images from a SellerInfoBean.SellerBean, and opens the
 * phone dialer when the phone number is tapped. setArguments stores the bean, onCreateView binds
 * the layout's views, fills in the text and adds image views, and onDestroyView releases the
 * bindings. The bean must therefore be supplied before the view is created.
 */
package com.dravinia.dabaishangjie.shop.view;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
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
import com.dravinia.dabaishangjie.shop.bean.SellerInfoBean;
import com.dravinia.dabaishangjie.util.GlideImageLoader;
import com.dravinia.dabaishangjie.util.SizeUtils;

public class SellerInfoFragment extends Fragment {


    /**
     * Read from the "data" entry of the argument Bundle; every step that fills the views, and the
     * dial action, dereferences it.
     */
    private SellerInfoBean.SellerBean mSellerBean;
    Unbinder unbinder;
    @BindView(R.id.tv_seller_phone)
    TextView mTvSellerPhone;
    @BindView(R.id.tv_seller_address)
    TextView mTvSellerAddress;
    @BindView(R.id.tv_seller_service)
    TextView mTvSellerService;
    @BindView(R.id.layout_shop_license)
    LinearLayout mLayoutShopLicense;
    @BindView(R.id.layout_shop_another_imgs)
    LinearLayout mLayoutShopAnotherImgs;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_seller_info, container, false);
        // The Unbinder is kept for onDestroyView; the annotated fields are non-null only between
        // these two calls.
        unbinder = ButterKnife.bind(this, contentView);
        mTvSellerPhone.setText(mSellerBean.getService_phone());
        mTvSellerAddress.setText(mSellerBean.getDetail_address());

        ImageView licenseImage = new ImageView(getActivity());
        // A single LayoutParams of 67x80 dp with a 10 dp left margin is shared by all three image
        // views, so they all get the same size and spacing.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(SizeUtils.dp2px(67.0F), SizeUtils.dp2px(80.0F));
        lp.setMargins(SizeUtils.dp2px(10.0F), 0, 0, 0);
        licenseImage.setLayoutParams(lp);
        GlideImageLoader.displayImage(getActivity(), mSellerBean.getLicense(), licenseImage);
        mLayoutShopLicense.addView(licenseImage);

        ImageView otherImage = new ImageView(getActivity());
        otherImage.setLayoutParams(lp);
        // Only the second entry of the other-images list is shown, and only when the list has at
        // least two entries; for example, a list of one adds nothing. This image goes into the
        // license row.
        if (mSellerBean.getShop_other_img() != null && mSellerBean.getShop_other_img().size() > 1) {
            GlideImageLoader.displayImage(getActivity(), mSellerBean.getShop_other_img().get(1), otherImage);
            mLayoutShopLicense.addView(otherImage);
        }

        ImageView innerImage = new ImageView(getActivity());
        innerImage.setLayoutParams(lp);
        // The first inner image, when there is one, is the only view added to the other-images
        // row.
        if (mSellerBean.getShop_inner_img() != null && !mSellerBean.getShop_inner_img().isEmpty()) {
            GlideImageLoader.displayImage(getActivity(), mSellerBean.getShop_inner_img().get(0), innerImage);
            mLayoutShopAnotherImgs.addView(innerImage);
        }
        return contentView;
    }

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        // args is used directly, so a null Bundle throws here, and a Bundle without a SellerBean
        // under "data" leaves the bean null for onCreateView.
        mSellerBean = (SellerInfoBean.SellerBean) args.getSerializable("data");
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.tv_seller_phone, R.id.tv_seller_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_seller_phone:
                // ACTION_DIAL opens the dialer with the number filled in but does not place the
                // call, so no call permission is needed.
                Intent phone = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mSellerBean.getService_phone()));
                phone.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(phone);
                break;
            case R.id.tv_seller_address:

                break;
        }
    }
}
