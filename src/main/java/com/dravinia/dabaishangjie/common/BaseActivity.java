package com.dravinia.dabaishangjie.common;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dravinia.dabaishangjie.R;
import com.dravinia.dabaishangjie.util.ImageHelper;

import java.io.File;
import java.text.NumberFormat;

import net.bither.util.NativeUtil;

/**
 * Base of the app's screens: a title bar above the subclass layout. onCreate runs initParms, sets
 * the content, binds the views, then runs doBusiness.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /** choosePhoto's result: data.getData() is the image. */
    public static final int REQUEST_CHOOSE_PHOTO = 1;
    /** takePhoto's result: the image is at mImageHelper.getCameraFilePath(). */
    public static final int REQUEST_TAKE_PHOTO = 2;

    protected View mLayoutToolbar;
    protected ImageView mImgTopBack;
    protected TextView mTvTopTitle;
    protected ImageView mImgTopRight;
    protected TextView mTvTitleRight;
    protected NumberFormat nf;
    protected ImageHelper mImageHelper = new ImageHelper();

    public abstract void initParms(Bundle params);

    public abstract int bindLayout();

    public abstract void doBusiness(Context mContext);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        nf = NumberFormat.getCurrencyInstance();
        nf.setMaximumFractionDigits(2);
        initParms(getIntent().getExtras());
        setContentView(R.layout.activity_base);
        mLayoutToolbar = findViewById(R.id.layout_toolbar);
        mImgTopBack = findViewById(R.id.img_top_back);
        mTvTopTitle = findViewById(R.id.tv_top_title);
        mImgTopRight = findViewById(R.id.img_top_right);
        mTvTitleRight = findViewById(R.id.tv_title_right);
        ViewGroup content = findViewById(R.id.layout_content_base);
        LayoutInflater.from(this).inflate(bindLayout(), content, true);
        setUpActionBar(true);
        ButterKnife.bind(this);
        doBusiness(this);
    }

    public void setTopTitle(String title) {
        mTvTopTitle.setText(title);
    }

    /**
     * With true the title bar's back button leaves the screen; with false the screen sets its own.
     */
    public void setUpActionBar(boolean back) {
        mImgTopBack.setOnClickListener(back ? new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        } : null);
    }

    public void startActivity(Class<?> clz) {
        startActivity(new Intent(this, clz));
    }

    public void startActivity(Class<?> clz, Bundle bundle) {
        Intent intent = new Intent(this, clz);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    public void takePhoto() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, mImageHelper.createCameraFileUri(this));
        startActivityForResult(intent, REQUEST_TAKE_PHOTO);
    }

    public void choosePhoto() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, REQUEST_CHOOSE_PHOTO);
    }

    /**
     * Decodes the image at path scaled down so that its longer side is at most about 800 pixels.
     */
    public Bitmap lessenUriImage(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int longer = Math.max(options.outWidth, options.outHeight);
        options.inSampleSize = Math.max(1, longer / 800);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * The picture that choosePhoto or takePhoto answered with, shrunk and compressed into the
     * cache file of this name.
     */
    public File compressedPhoto(int requestCode, Intent data, String name) {
        String path = requestCode == REQUEST_CHOOSE_PHOTO ? ImageHelper.getFilePathFromUri(data.getData()) : mImageHelper.getCameraFilePath();
        Bitmap bitmap = lessenUriImage(path);
        File file = new File(getExternalCacheDir(), name);
        NativeUtil.compressBitmap(bitmap, file.getAbsolutePath());
        bitmap.recycle();
        return file;
    }
}
