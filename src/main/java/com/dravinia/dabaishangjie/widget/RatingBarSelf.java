/*
 * An AppCompatRatingBar whose setStar and getStar set and read the rating directly, so stars and
 * rating are the same float value.
 */
package com.dravinia.dabaishangjie.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatRatingBar;
import android.util.AttributeSet;

/**
 * description:星级评分条，setStar设置显示的星数，getStar读取用户选择的星数
 */
public class RatingBarSelf extends AppCompatRatingBar {

    public RatingBarSelf(Context context) {
        super(context);
    }

    public RatingBarSelf(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStar(float star) {
        setRating(star);
    }

    public float getStar() {
        return getRating();
    }
}
