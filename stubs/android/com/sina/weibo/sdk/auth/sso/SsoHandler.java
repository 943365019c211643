// Stand-in for com.sina.weibo.sdk.auth.sso.SsoHandler (Weibo SDK 4.x, not served; there is no
// Weibo app or network here): authorizeWeb completes, posted on the main looper, with the test
// identity below, valid for 30 days.
package com.sina.weibo.sdk.auth.sso;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WbAuthListener;

public class SsoHandler {
    static final String TEST_UID = "1000000001";
    static final String TEST_TOKEN = "2.00WBTEST1000000001";
    static final long TEST_EXPIRES_IN = 30L * 24 * 3600;

    public SsoHandler(Activity activity) {
    }

    public void authorizeWeb(final WbAuthListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onSuccess(new Oauth2AccessToken(TEST_UID, TEST_TOKEN, TEST_EXPIRES_IN));
            }
        });
    }

    /** authorizeWeb here never leaves the app, so no result comes back through onActivityResult. */
    public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
    }
}
