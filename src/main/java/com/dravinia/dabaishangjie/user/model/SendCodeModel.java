/*
 * Requests a verification code for a phone number. It puts phone and info into the inherited map,
 * signs that map with SignUtil.getSign and calls sendCode, then maps the response to a String and
 * delivers it to the listener through BaseObserver.
 */
package com.dravinia.dabaishangjie.user.model;

import com.dravinia.dabaishangjie.common.BaseHttpFunction;
import com.dravinia.dabaishangjie.common.BaseModel;
import com.dravinia.dabaishangjie.common.BaseObserver;
import com.dravinia.dabaishangjie.common.LoadListener;
import com.dravinia.dabaishangjie.common.SignUtil;
import com.dravinia.dabaishangjie.user.contract.SendCodeContract;

public class SendCodeModel extends BaseModel implements SendCodeContract.Model {

    @Override
    public void getCode(String phone, String info, LoadListener<String> loadListener) {
        // No clear() precedes these puts, so the signature covers these two keys plus anything the
        // inherited map already holds.
        map.put("phone", phone);
        map.put("info", info);
        mObservable = mServletApi.sendCode(phone, info, SignUtil.getSign(map)).map(new BaseHttpFunction<String>());
        toSubscribe(mObservable, new BaseObserver<String>(loadListener));
    }
}
