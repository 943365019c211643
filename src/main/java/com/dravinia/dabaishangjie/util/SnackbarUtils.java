/*
 * A small builder: with stores the view the Snackbar is made from, setMessage stores the text and
 * returns the same builder, and show makes and shows a short Snackbar from both.
 */
package com.dravinia.dabaishangjie.util;

import android.support.design.widget.Snackbar;
import android.view.View;

/**
 * description:Snackbar工具类，with(view).setMessage(msg).show()
 */
public final class SnackbarUtils {

    private View mParent;
    private CharSequence mMessage;

    private SnackbarUtils(View parent) {
        mParent = parent;
    }

    public static SnackbarUtils with(View parent) {
        return new SnackbarUtils(parent);
    }

    public SnackbarUtils setMessage(CharSequence msg) {
        mMessage = msg;
        return this;
    }

    public void show() {
        Snackbar.make(mParent, mMessage, Snackbar.LENGTH_SHORT).show();
    }
}
