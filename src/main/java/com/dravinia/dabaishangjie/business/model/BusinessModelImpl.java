/*
 * Sends each business request through mServletApi. Every method first refills the inherited map
 * with its parameters and signs that map with SignUtil.getSign. It then passes the parameters and
 * the signature to the API call, maps the response through BaseHttpFunction, and subscribes a
 * BaseObserver that reports to the listener. Because all methods share the one map, each clears it
 * first so keys from an earlier request stay out of the signature.
 */
package com.dravinia.dabaishangjie.business.model;

import android.text.TextUtils;

import com.dravinia.dabaishangjie.common.BaseHttpFunction;
import com.dravinia.dabaishangjie.common.BaseModel;
import com.dravinia.dabaishangjie.common.BaseObserver;
import com.dravinia.dabaishangjie.common.LoadListener;
import com.dravinia.dabaishangjie.common.SignUtil;

public class BusinessModelImpl extends BaseModel implements BusinessModel{

    @Override
    public void getNearbyBusiness(String jwd, LoadListener<String> listener) {
        map.clear();
        map.put("jwd",jwd);
        toSubscribe(mServletApi.getNearbyBusiness(jwd,SignUtil.getSign(map)).map(new BaseHttpFunction<>())
        ,new BaseObserver<>(listener));
    }

    @Override
    public void getBusinessType(String tradid, LoadListener<String> listener) {
        map.clear();
        map.put("tradid",tradid);
        toSubscribe(mServletApi.getBusinessType(tradid,SignUtil.getSign(map)).map(new BaseHttpFunction<>())
                ,new BaseObserver<>(listener));
    }

    @Override
    public void getBusinessSeller(String tradid, String parent, String children, int pageSize, int page, LoadListener<String> listener) {
        map.clear();
        map.put("tradid",tradid);
        // A null or empty parent or children is left out of the signed map, but it is still passed
        // unchanged to the API call below.
        if(!TextUtils.isEmpty(parent))
        map.put("parent",String.valueOf(parent));
        if(!TextUtils.isEmpty(children))
        map.put("children",String.valueOf(children));
        map.put("pagenumber",String.valueOf(pageSize));
        map.put("pagesize",String.valueOf(page));

        // The signature is worked out from the map before the call is built, so the map must
        // already hold every parameter at this point.
        toSubscribe(mServletApi.getBusinessSeller(tradid,parent,children,pageSize,page,SignUtil.getSign(map)).map(new BaseHttpFunction<>())
                ,new BaseObserver<>(listener));
    }
}
