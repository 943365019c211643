// Stand-in for com.youth.banner.Banner (youth banner 1.4.x, not served): start() makes one ImageView
// per image through the ImageLoader and shows them one at a time, moving on every delay time while
// auto play runs (from start() until stopAutoPlay() or detaching). Style 1 (the default) marks the
// page with dots, style 2 with "n/total", style 0 shows no indicator.
package com.youth.banner;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the youth banner library, which pages through a ViewPager the user can also swipe, this
 * stub stacks every page in one frame and only toggles their visibility, so pages change only on
 * the timer.
 */
public class Banner extends FrameLayout {

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final List<ImageView> mPages = new ArrayList<>();
    private List<?> mImages = new ArrayList<>();
    private ImageLoader mImageLoader;
    private int mBannerStyle = 1;
    private int mDelayTime = 2000;
    private int mCurrent;
    private TextView mIndicator;

    private final Runnable mTask = new Runnable() {
        @Override
        public void run() {
            showPage((mCurrent + 1) % mPages.size());
            mHandler.postDelayed(this, mDelayTime);
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Banner setBannerStyle(int bannerStyle) {
        mBannerStyle = bannerStyle;
        return this;
    }

    public Banner setImageLoader(ImageLoader imageLoader) {
        mImageLoader = imageLoader;
        return this;
    }

    public Banner setImages(List<?> imageUrls) {
        mImages = imageUrls;
        return this;
    }

    public Banner setDelayTime(int delayTime) {
        mDelayTime = delayTime;
        return this;
    }

    public Banner start() {
        removeAllViews();
        mPages.clear();
        for (Object path : mImages) {
            ImageView page = mImageLoader.createImageView(getContext());
            page.setScaleType(ImageView.ScaleType.FIT_XY);
            mImageLoader.displayImage(getContext(), path, page);
            addView(page, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            mPages.add(page);
        }
        // The library also has styles 3 to 5, which add titles to the indicator; this stub treats
        // them like 0 and shows no indicator, and it draws the dots as text characters.
        if (mBannerStyle == 1 || mBannerStyle == 2) {
            mIndicator = new TextView(getContext());
            mIndicator.setTextColor(Color.WHITE);
            mIndicator.setShadowLayer(2, 0, 0, Color.BLACK);
            int pad = (int) (6 * getResources().getDisplayMetrics().density);
            mIndicator.setPadding(pad, pad, pad, pad);
            addView(mIndicator, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM | (mBannerStyle == 2 ? Gravity.RIGHT : Gravity.CENTER_HORIZONTAL)));
        } else {
            mIndicator = null;
        }
        showPage(0);
        startAutoPlay();
        return this;
    }

    public void startAutoPlay() {
        mHandler.removeCallbacks(mTask);
        if (mPages.size() > 1) {
            mHandler.postDelayed(mTask, mDelayTime);
        }
    }

    public void stopAutoPlay() {
        mHandler.removeCallbacks(mTask);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopAutoPlay();
    }

    private void showPage(int index) {
        mCurrent = index;
        for (int i = 0; i < mPages.size(); i++) {
            mPages.get(i).setVisibility(i == index ? VISIBLE : INVISIBLE);
        }
        if (mIndicator == null || mPages.isEmpty()) {
            return;
        }
        if (mBannerStyle == 2) {
            mIndicator.setText((index + 1) + "/" + mPages.size());
        } else {
            StringBuilder dots = new StringBuilder();
            for (int i = 0; i < mPages.size(); i++) {
                dots.append(i == index ? '●' : '○');
            }
            mIndicator.setText(dots);
        }
    }
}
