// Stand-in for com.hss01248.dialog.StyledDialog (hss01248 DialogUtil, served only by JitPack):
// builds the ConfigBean of a loading, alert, bottom sheet or list dialog. It remembers the last
// activity given to a ConfigBean (used when none is given) and the loading dialog on screen.
package com.hss01248.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.hss01248.dialog.config.ConfigBean;
import com.hss01248.dialog.interfaces.MyDialogListener;
import com.hss01248.dialog.interfaces.MyItemDialogListener;

import java.lang.ref.WeakReference;
import java.util.List;

public class StyledDialog {

    private static WeakReference<Activity> sLastActivity = new WeakReference<>(null);
    private static Dialog sLoading;

    public static ConfigBean buildLoading(CharSequence msg) {
        ConfigBean bean = new ConfigBean(ConfigBean.TYPE_LOADING);
        bean.msg = msg;
        bean.outsideTouchable = false;
        return bean;
    }

    public static ConfigBean buildMdLoading(CharSequence msg) {
        return buildLoading(msg);
    }

    public static void dismissLoading() {
        if (sLoading != null && sLoading.isShowing()) {
            Activity owner = sLoading.getOwnerActivity();
            if (owner == null || !owner.isDestroyed()) {
                sLoading.dismiss();
            }
        }
        sLoading = null;
    }

    public static ConfigBean buildIosAlert(CharSequence title, CharSequence msg, MyDialogListener listener) {
        ConfigBean bean = new ConfigBean(ConfigBean.TYPE_ALERT);
        bean.title = title;
        bean.msg = msg;
        bean.listener = listener;
        return bean;
    }

    public static ConfigBean buildCustomBottomSheet(View customView) {
        ConfigBean bean = new ConfigBean(ConfigBean.TYPE_BOTTOM_SHEET);
        bean.customView = customView;
        return bean;
    }

    public static ConfigBean buildBottomItemDialog(List<? extends CharSequence> words, CharSequence bottomTxt, MyItemDialogListener listener) {
        ConfigBean bean = new ConfigBean(ConfigBean.TYPE_ITEMS);
        bean.words = words;
        bean.bottomTxt = bottomTxt;
        bean.itemListener = listener;
        return bean;
    }

    public static ConfigBean buildIosSingleChoose(List<? extends CharSequence> words, MyItemDialogListener listener) {
        ConfigBean bean = new ConfigBean(ConfigBean.TYPE_ITEMS);
        bean.words = words;
        bean.itemListener = listener;
        return bean;
    }

    /** Called by ConfigBean. */
    public static void rememberActivity(Activity activity) {
        sLastActivity = new WeakReference<>(activity);
    }

    /** Called by ConfigBean. */
    public static Activity lastActivity() {
        return sLastActivity.get();
    }

    /** Called by ConfigBean: a new loading dialog replaces the one on screen. */
    public static void setLoading(Dialog loading) {
        dismissLoading();
        sLoading = loading;
    }
}
