/*
 * A countdown for a "get code" button. It disables the TextView and shows the remaining seconds on
 * each tick, then restores the text saved at construction and enables it again.
 */
package com.dravinia.dabaishangjie.util;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * description:获取验证码按钮倒计时
 */
public class CountDownTimerUtils extends CountDownTimer {

    private TextView mTextView;
    private CharSequence mText;

    public CountDownTimerUtils(TextView textView, long millisInFuture, long countDownInterval, Context context) {
        super(millisInFuture, countDownInterval);
        mTextView = textView;
        // Saves the text the view shows now, so onFinish can put it back, so construct before
        // changing the label.
        mText = textView.getText();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        mTextView.setEnabled(false);
        // Adds 999 before dividing to round up to whole seconds: 59001 ms gives 60 and 58500 ms
        // gives 59, so the count never shows 0 while time remains.
        mTextView.setText((millisUntilFinished + 999) / 1000 + "秒后重新获取");
    }

    @Override
    public void onFinish() {
        mTextView.setText(mText);
        mTextView.setEnabled(true);
    }
}
