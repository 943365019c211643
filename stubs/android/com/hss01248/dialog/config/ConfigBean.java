// Stand-in for com.hss01248.dialog.config.ConfigBean (hss01248 DialogUtil, served only by
// JitPack): the settings of one dialog; show() builds it in code on the activity given (or the
// last one given) and returns it. With no living activity it shows nothing and returns null.
package com.hss01248.dialog.config;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.hss01248.dialog.StyledDialog;
import com.hss01248.dialog.interfaces.MyDialogListener;
import com.hss01248.dialog.interfaces.MyItemDialogListener;

import java.util.List;

/**
 * show() builds a platform ProgressDialog, a platform AlertDialog or a bare Dialog with the custom
 * view at the bottom. It does not use the library's own styled layouts and themes. When neither
 * the given activity nor the remembered one is alive, show() displays nothing and returns null.
 * Only one loading dialog is tracked, and a new one closes the old one through
 * StyledDialog.setLoading.
 */
public class ConfigBean {

    public static final int TYPE_LOADING = 1;
    public static final int TYPE_ALERT = 2;
    public static final int TYPE_BOTTOM_SHEET = 3;
    public static final int TYPE_ITEMS = 4;

    public Dialog dialog;

    public final int type;
    public Activity activity;
    public CharSequence title;
    public CharSequence msg;
    public CharSequence text1 = "确定";
    public CharSequence text2 = "取消";
    public CharSequence bottomTxt;
    public List<? extends CharSequence> words;
    public View customView;
    public MyDialogListener listener;
    public MyItemDialogListener itemListener;
    public boolean cancelable = true;
    public boolean outsideTouchable = true;

    public ConfigBean(int type) {
        this.type = type;
    }

    public ConfigBean setActivity(Activity activity) {
        this.activity = activity;
        if (activity != null) {
            StyledDialog.rememberActivity(activity);
        }
        return this;
    }

    public ConfigBean setCancelable(boolean cancelable, boolean outsideTouchable) {
        this.cancelable = cancelable;
        this.outsideTouchable = outsideTouchable;
        return this;
    }

    public ConfigBean setBtnText(CharSequence text1, CharSequence text2) {
        this.text1 = text1;
        this.text2 = text2;
        return this;
    }

    public Dialog show() {
        Activity act = activity != null ? activity : StyledDialog.lastActivity();
        if (act == null || act.isFinishing() || act.isDestroyed()) {
            return null;
        }
        Dialog d;
        if (type == TYPE_LOADING) {
            ProgressDialog loading = new ProgressDialog(act);
            loading.setMessage(msg);
            d = loading;
        } else if (type == TYPE_ALERT) {
            AlertDialog.Builder builder = new AlertDialog.Builder(act).setTitle(title).setMessage(msg);
            if (!TextUtils.isEmpty(text1)) {
                builder.setPositiveButton(text1, (di, w) -> listener.onFirst());
            }
            if (!TextUtils.isEmpty(text2)) {
                builder.setNegativeButton(text2, (di, w) -> listener.onSecond());
            }
            d = builder.create();
        } else if (type == TYPE_ITEMS) {
            final CharSequence[] items = words.toArray(new CharSequence[0]);
            AlertDialog.Builder builder = new AlertDialog.Builder(act)
                    .setItems(items, (di, w) -> itemListener.onItemClick(items[w], w));
            if (!TextUtils.isEmpty(bottomTxt)) {
                builder.setNegativeButton(bottomTxt, null);
            }
            d = builder.create();
            d.getWindow().setGravity(Gravity.BOTTOM);
        } else {
            d = new Dialog(act);
            d.requestWindowFeature(Window.FEATURE_NO_TITLE);
            d.setContentView(customView);
            d.getWindow().setGravity(Gravity.BOTTOM);
            d.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        d.setOwnerActivity(act);
        d.setCancelable(cancelable);
        d.setCanceledOnTouchOutside(outsideTouchable);
        if (type == TYPE_LOADING) {
            StyledDialog.setLoading(d);
        }
        d.show();
        dialog = d;
        return d;
    }
}
