/*
 * Shows the user's referral code as text and its image. Once the layout is bound, doBusiness sets
 * the title and reads both values from the launching intent; initParms does nothing.
 */
package com.dravinia.dabaishangjie.user.view;

import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dravinia.dabaishangjie.R;
import com.dravinia.dabaishangjie.common.BaseActivity;
import com.dravinia.dabaishangjie.util.GlideImageLoader;

public class MyRecommentCodeActivity extends BaseActivity {

    @BindView(R.id.img_code)
    ImageView mImgCode;
    @BindView(R.id.tv_code)
    TextView mTvCode;

    private String code;
    private String image;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public int bindLayout() {
        return R.layout.activity_my_recomment_code;
    }

    @Override
    public void doBusiness(Context mContext) {
        setTopTitle("我的推荐码");
        // An absent "code" or "image" extra yields null, which then goes straight to setText or
        // the image loader.
        code=getIntent().getStringExtra("code");
        image=getIntent().getStringExtra("image");
        mTvCode.setText(code);
        GlideImageLoader.displayImage(this,image,mImgCode);
    }
}
