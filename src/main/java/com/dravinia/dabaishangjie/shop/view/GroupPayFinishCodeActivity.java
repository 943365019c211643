/*
 * Shows the group-buy code after an order: the title and the code from the Intent are displayed,
 * the code is drawn as a QR image, and the finish button moves on to the group order list.
 */
package com.dravinia.dabaishangjie.shop.view;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.xingkong.xkzing.zxing.encoding.EncodingHandler;

import com.dravinia.dabaishangjie.R;
import com.dravinia.dabaishangjie.user.view.GroupOrderActivity;
import com.dravinia.dabaishangjie.util.ScreenUtils;
import com.google.zxing.WriterException;

public class GroupPayFinishCodeActivity extends AppCompatActivity {


    @BindView(R.id.tv_shop_info)
    TextView mTvShopInfo;
    @BindView(R.id.tv_user_code)
    TextView mTvUserCode;
    @BindView(R.id.img_use_code)
    ImageView mImgUseCode;
    @BindView(R.id.btn_finish)
    Button mBtnFinish;
    private String data;
    private String code;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_pay_finish_code);
        ButterKnife.bind(this);
        data = getIntent().getStringExtra("data");
        code = getIntent().getStringExtra("group_code");
        mTvShopInfo.setText(data);
        Bitmap bitmap = null;
        try {
            // The QR image is the screen width minus 100 pixels. If encoding fails, only the title
            // is shown, because the code text is set inside the try block.
            bitmap = EncodingHandler.createQRCode("http://qr.example/s?code=DabaiGroupBuy" + code, ScreenUtils.getScreenWidth() - 100);
            mImgUseCode.setImageBitmap(bitmap);
            mTvUserCode.setText(code);
        } catch (WriterException e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.btn_finish)
    public void onViewClicked() {
        Intent intent = new Intent();
        intent.setClass(this, GroupOrderActivity.class);
        intent.putExtra("position", 10);
        startActivity(intent);
        // Finishing this screen means Back from the order list does not return here.
        finish();
    }
}
