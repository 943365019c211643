// Stand-in for cn.jpush.android.api.JPushInterface (JPush 3.x, not served; no push service here):
// keeps the alias in memory. currentAlias() is the stand-in's own, for tests.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    private static String alias;

    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context) {
    }

    public static void setAlias(Context context, int sequence, String newAlias) {
        alias = newAlias;
    }

    public static void deleteAlias(Context context, int sequence) {
        alias = null;
    }

    public static String currentAlias() {
        return alias;
    }
}
