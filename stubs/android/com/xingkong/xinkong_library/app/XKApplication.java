// Stand-in for com.xingkong.xinkong_library.app.XKApplication (private base library, not served):
// the Application base class; it keeps the application context for the library's helpers (XKToast).
package com.xingkong.xinkong_library.app;

import android.app.Application;
import android.content.Context;

public class XKApplication extends Application {

    private static Context sContext;

    @Override
    public void onCreate() {
        super.onCreate();
        sContext = this;
    }

    public static Context getContext() {
        return sContext;
    }
}
