// Stand-in for com.xingkong.xinkong_library.util.XKToast (private base library, not served):
// shows a short Toast on the main thread, callable from any thread.
package com.xingkong.xinkong_library.util;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.xingkong.xinkong_library.app.XKApplication;

public class XKToast {

    public static void showToastSafe(final String msg) {
        Runnable show = () -> Toast.makeText(XKApplication.getContext(), msg, Toast.LENGTH_SHORT).show();
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show.run();
        } else {
            new Handler(Looper.getMainLooper()).post(show);
        }
    }
}
