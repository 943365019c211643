/*
 * Sends address requests through the inherited mServletApi. Every request carries a signature from
 * SignUtil over its parameters. The reply is mapped through BaseHttpFunction and handed to
 * toSubscribe with a BaseObserver that wraps the caller's listener. Each call overwrites the
 * inherited mObservable field.
 */
package com.dravinia.dabaishangjie.shop.model;

import com.dravinia.dabaishangjie.common.BaseHttpFunction;
import com.dravinia.dabaishangjie.common.BaseModel;
import com.dravinia.dabaishangjie.common.BaseObserver;
import com.dravinia.dabaishangjie.common.LoadListener;
import com.dravinia.dabaishangjie.common.SignUtil;

import java.util.Map;
import java.util.TreeMap;

public class AdressModelImpl extends BaseModel implements AdressModel {
    @Override
    public void addAddress(Map<String, String> map, LoadListener<String> loadListener) {
        // The caller's map is cast to TreeMap before signing, so callers must pass a TreeMap or
        // this line throws ClassCastException; the same map is sent as the request parameters.
        mObservable = mServletApi.addAdress(map, SignUtil.getSign(((TreeMap<String, String>) map))).map(new BaseHttpFunction<String>());
        toSubscribe(mObservable, new BaseObserver<String >(loadListener));
    }

    @Override
    public void editAddress(Map<String, String> map, LoadListener<String> loadListener) {
        mObservable = mServletApi.editAddress(map, SignUtil.getSign(((TreeMap<String, String>) map))).map(new BaseHttpFunction<String>());
        toSubscribe(mObservable, new BaseObserver<String >(loadListener));
    }

    @Override
    public void getAddress(String uid, LoadListener<String> loadListener) {
        // The shared inherited map is cleared first, so the signature covers only uid and not keys
        // left over from an earlier request.
        map.clear();
        map.put("uid",uid);
        mObservable = mServletApi.getAdress(uid, SignUtil.getSign(map)).map(new BaseHttpFunction<String >());
        toSubscribe(mObservable, new BaseObserver<String >(loadListener));
    }

    @Override
    public void deleteAddress(String uid, String addressid, LoadListener<String> loadListener) {
        // Both ids are put into the cleared map so the signature matches the two values sent with
        // the request.
        map.clear();
        map.put("uid",uid);
        map.put("addressid",addressid);
        mObservable = mServletApi.deleteAddress(uid, addressid, SignUtil.getSign(map)).map(new BaseHttpFunction<String >());
        toSubscribe(mObservable, new BaseObserver<String >(loadListener));
    }
}
