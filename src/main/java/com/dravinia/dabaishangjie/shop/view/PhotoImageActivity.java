/*
 * Shows one image in a zoomable PhotoView. doBusiness reads the "data" string extra from the
 * launching Intent and passes it to GlideImageLoader together with the bound view.
 */
package com.dravinia.dabaishangjie.shop.view;

import android.content.Context;
import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravinia.dabaishangjie.R;
import com.dravinia.dabaishangjie.common.BaseActivity;
import com.dravinia.dabaishangjie.util.GlideImageLoader;

import uk.co.senab.photoview.PhotoView;

public class PhotoImageActivity extends BaseActivity {

    private String logo;
    @BindView(R.id.pv_logo)
    PhotoView mPvLogo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initParms(Bundle params) {

    }

    @Override
    public int bindLayout() {
        return R.layout.activity_photo_image;
    }

    @Override
    public void doBusiness(Context mContext) {
        logo = getIntent().getStringExtra("data");
        // Nothing is loaded when the extra is missing or binding has not filled mPvLogo, and the
        // view then stays empty.
        if (logo != null&&mPvLogo!=null) {
            GlideImageLoader.displayImage(this,logo,mPvLogo);
        }
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }
}
