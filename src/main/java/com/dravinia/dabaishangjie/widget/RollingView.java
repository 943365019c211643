/*
 * A vertical LinearLayout that shows a list of texts one page at a time and flips pages on a
 * main-looper Handler. resume posts the roll task once, guarded by mRunning; the task moves to the
 * next page, wrapping to the first, and reposts itself after the current delay until pause removes
 * it. setRollingText replaces the list and shows its first page at once.
 */
package com.dravinia.dabaishangjie.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * description:滚动公告，每页显示pageSize行，每隔delayedDuration毫秒换到下一页，循环显示
 */
public class RollingView extends LinearLayout {

    private int mPageSize = 1;
    private int mDelayedDuration = 3000;
    private List<String> mTexts = new ArrayList<>();
    private int mPage;
    private boolean mRunning;
    private Handler mHandler = new Handler(Looper.getMainLooper());

    private Runnable mRollTask = new Runnable() {
        @Override
        public void run() {
            // With no texts the page count is zero, so the advance is skipped to avoid a modulo by
            // zero; the task keeps rescheduling anyway.
            if (!mTexts.isEmpty()) {
                mPage = (mPage + 1) % getPageCount();
                showPage();
            }
            mHandler.postDelayed(this, mDelayedDuration);
        }
    };

    public RollingView(Context context) {
        this(context, null);
    }

    public RollingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setPageSize(int pageSize) {
        mPageSize = pageSize;
    }

    public void setDelayedDuration(int delayedDuration) {
        mDelayedDuration = delayedDuration;
    }

    public void setRollingText(List<String> texts) {
        mTexts = texts;
        mPage = 0;
        showPage();
    }

    /**
     * 开始(继续)滚动
     */
    public void resume() {
        if (mRunning) return;
        mRunning = true;
        mHandler.postDelayed(mRollTask, mDelayedDuration);
    }

    /**
     * 暂停滚动
     */
    public void pause() {
        mRunning = false;
        mHandler.removeCallbacks(mRollTask);
    }

    private int getPageCount() {
        // Ceiling division: 5 texts with 2 per page give (5 + 1) / 2 = 3 pages.
        return (mTexts.size() + mPageSize - 1) / mPageSize;
    }

    private void showPage() {
        // Rows are created lazily up to the page size and never removed; if the size shrinks, the
        // extra rows are hidden below.
        while (getChildCount() < mPageSize) {
            TextView textView = new TextView(getContext());
            textView.setSingleLine();
            textView.setEllipsize(TextUtils.TruncateAt.END);
            addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        for (int i = 0; i < getChildCount(); i++) {
            int index = mPage * mPageSize + i;
            TextView textView = (TextView) getChildAt(i);
            textView.setVisibility(i < mPageSize ? VISIBLE : GONE);
            // Row i shows item page × size + i, or nothing past the end: page 2 of 5 texts at size
            // 2 shows item 4 and one empty row.
            textView.setText(i < mPageSize && index < mTexts.size() ? mTexts.get(index) : "");
        }
    }
}
