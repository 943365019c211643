// Stand-in for com.sina.weibo.sdk.auth.AuthInfo (Weibo SDK 4.x, not served): the app key,
// redirect URL and scope; the stand-in sign-in sends them nowhere.
package com.sina.weibo.sdk.auth;

import android.content.Context;

public class AuthInfo {

    public AuthInfo(Context context, String appKey, String redirectUrl, String scope) {
    }
}
