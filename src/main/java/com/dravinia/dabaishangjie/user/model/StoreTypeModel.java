/*
 * Fetches the store types from the server with no parameters and no signature, leaving the
 * inherited map untouched; the response is mapped to a String and delivered to the listener
 * through BaseObserver.
 */
package com.dravinia.dabaishangjie.user.model;

import com.dravinia.dabaishangjie.common.BaseHttpFunction;
import com.dravinia.dabaishangjie.common.BaseModel;
import com.dravinia.dabaishangjie.common.BaseObserver;
import com.dravinia.dabaishangjie.common.LoadListener;
import com.dravinia.dabaishangjie.user.contract.StoreTypeContract;

public class StoreTypeModel extends BaseModel implements StoreTypeContract.Model {

    @Override
    public void getStoreType(LoadListener<String> loadListener) {
        toSubscribe(mServletApi.getStoreType().map(new BaseHttpFunction<String>()),
                new BaseObserver<String>(loadListener));
    }

}
