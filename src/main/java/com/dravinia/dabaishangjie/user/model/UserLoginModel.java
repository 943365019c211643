/*
 * Sends three sign-in requests: login with phone and password, login with an external account
 * identified by type and openid, and binding a phone number to such an account. Each method clears
 * the shared inherited map and puts that request's values into it. It then signs them with
 * SignUtil.getSign and subscribes the mapped String response to the listener through BaseObserver.
 */
package com.dravinia.dabaishangjie.user.model;

import android.text.TextUtils;

import com.dravinia.dabaishangjie.common.BaseHttpFunction;
import com.dravinia.dabaishangjie.common.BaseModel;
import com.dravinia.dabaishangjie.common.BaseObserver;
import com.dravinia.dabaishangjie.common.LoadListener;
import com.dravinia.dabaishangjie.common.SignUtil;
import com.dravinia.dabaishangjie.user.contract.UserLoginContract;

public class UserLoginModel extends BaseModel implements UserLoginContract.Model {


    @Override
    public void userLogin(String phone, String password, LoadListener<String> loadListener) {
        // Clearing keeps keys left by another request on this instance, such as openid, out of
        // this signature.
        map.clear();
        map.put("phone", phone);
        map.put("password", password);
        toSubscribe(mServletApi.userLogin(phone, password,SignUtil.getSign(map)).map(new BaseHttpFunction<String>()),
                new BaseObserver<String>(loadListener));
    }

    @Override
    public void loginElso(String type, String openid, LoadListener<String> listener) {
        map.clear();
        map.put("type", type);
        map.put("openid", openid);
        toSubscribe(mServletApi.loginAlso(type, openid,SignUtil.getSign(map))
                .map(new BaseHttpFunction<String>()), new BaseObserver<String>(listener));

    }

    @Override
    public void binPhone(String type, String openid, String phone, String code, String heading, LoadListener<String> listener) {
        map.clear();
        map.put("type", type);
        map.put("openid", openid);
        map.put("phone", phone);
        map.put("code", code);
        // heading is signed under the key "headimg" only when non-empty, while bindPhone always
        // receives it; with heading null the signed set is type, openid, phone and code.
        if (!TextUtils.isEmpty(heading)) {
            map.put("headimg", heading);
        }
        toSubscribe(mServletApi.bindPhone(type, openid, phone, code, heading,SignUtil.getSign(map))
                .map(new BaseHttpFunction<String>()), new BaseObserver<String>(listener));
    }
}
