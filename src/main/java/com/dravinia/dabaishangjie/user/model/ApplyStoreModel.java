/*
 * Submits a store application by storing the caller's map in BaseModel's shared map field, signing
 * it with SignUtil and sending both through mServletApi.
 */
package com.dravinia.dabaishangjie.user.model;

import com.dravinia.dabaishangjie.common.BaseHttpFunction;
import com.dravinia.dabaishangjie.common.BaseModel;
import com.dravinia.dabaishangjie.common.BaseObserver;
import com.dravinia.dabaishangjie.common.LoadListener;
import com.dravinia.dabaishangjie.common.SignUtil;
import com.dravinia.dabaishangjie.user.contract.ApplyStoreContract;

import java.util.Map;
import java.util.TreeMap;

public class ApplyStoreModel extends BaseModel implements ApplyStoreContract.Model{
    @Override
    public void applyStore(Map<String, String> map, LoadListener<String> loadListener) {
        // The raw cast means the caller must pass a TreeMap; any other Map type throws
        // ClassCastException before the request is made.
        this.map = (TreeMap)map;
        toSubscribe(mServletApi.submitStoreApply(map, SignUtil.getSign(this.map)).map(new BaseHttpFunction<String>()),
                new BaseObserver<String>(loadListener));
    }
}
