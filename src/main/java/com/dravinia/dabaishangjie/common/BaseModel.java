/*
 * Base model that gives presenters a ready Api client, built from the Retrofit instance inherited
 * from BaseRetrofit. It also holds a sorted parameter map and passes subscription straight to the
 * library helper.
 */
package com.dravinia.dabaishangjie.common;

import com.xingkong.xinkong_library.BaseRetrofit;

import io.reactivex.Observable;
import io.reactivex.Observer;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

public class BaseModel extends BaseRetrofit{

    /**
     * Field initializers run after the BaseRetrofit constructor, so create uses whatever mRetrofit
     * holds at that point. A null there throws NullPointerException while the model is being
     * constructed.
     */
    public Api mServletApi=mRetrofit.create(Api.class);
    public Observable mObservable;
    /**
     * A TreeMap iterates its keys in sorted order, so anything built from it sees parameters
     * alphabetically whatever the insertion order. The same map is shared by every call made
     * through one model instance.
     */
    public TreeMap<String, String> map=new TreeMap<>();


    @Override
    public <T> void toSubscribe(Observable<T> observable, Observer<T> observer) {
        super.toSubscribe(observable, observer);

    }

    @Override
    protected Map<String, String> getCommonMap() {
        // Returns a new empty map on each call. This model therefore adds no common parameters,
        // and callers can modify the result without affecting later calls.
        Map<String, String> commonMap = new HashMap<>();
        return commonMap;
    }


}
