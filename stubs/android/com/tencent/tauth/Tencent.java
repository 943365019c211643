// Stand-in for com.tencent.tauth.Tencent (QQ open SDK, not served; there is no QQ app here).
// login() completes without network, posted on the main looper, with the test identity below as
// the JSON the SDK gives (openid, access_token, expires_in). One instance (and session) per app
// id, kept for the process.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class Tencent {
    static final String TEST_OPENID = "5A1F0C3E9B7D4E2A8C6B1D0F3E5A7C9B";
    static final String TEST_ACCESS_TOKEN = "QQTESTTOKEN5A1F0C3E9B7D4E2A";
    static final String TEST_EXPIRES_IN = "7776000";

    private static final Map<String, Tencent> INSTANCES = new HashMap<>();
    private final QQToken qqToken = new QQToken();

    private Tencent() {
    }

    public static synchronized Tencent createInstance(String appId, Context context) {
        Tencent tencent = INSTANCES.get(appId);
        if (tencent == null) {
            tencent = new Tencent();
            INSTANCES.put(appId, tencent);
        }
        return tencent;
    }

    public boolean isSessionValid() {
        return qqToken.isSessionValid();
    }

    public int login(Activity activity, String scope, final IUiListener listener) {
        final JSONObject response = new JSONObject();
        try {
            response.put("ret", 0);
            response.put("openid", TEST_OPENID);
            response.put("access_token", TEST_ACCESS_TOKEN);
            response.put("expires_in", TEST_EXPIRES_IN);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onComplete(response);
            }
        });
        return 0;
    }

    public QQToken getQQToken() {
        return qqToken;
    }

    public void setOpenId(String openId) {
        qqToken.setOpenId(openId);
    }

    public void setAccessToken(String accessToken, String expiresIn) {
        qqToken.setAccessToken(accessToken, expiresIn);
    }

    /**
     * login() here never leaves the app, so no login result comes back through onActivityResult:
     * there is nothing to hand on, and false says the result was not the SDK's.
     */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }

    public void logout(Context context) {
        qqToken.setOpenId(null);
        qqToken.setAccessToken(null, null);
    }
}
