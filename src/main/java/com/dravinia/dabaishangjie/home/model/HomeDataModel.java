/*
 * Declares the home-data requests. Every method returns nothing and reports its String result to
 * the LoadListener it is given, so callers act on the result in the listener rather than on a
 * return value.
 */
package com.dravinia.dabaishangjie.home.model;

import com.dravinia.dabaishangjie.common.LoadListener;

import java.util.Map;

public interface HomeDataModel {
    void getBanner(LoadListener<String> loadListener);

    void getActivity(String area, LoadListener<String> loadListener);

    void getIndexOrderShop(String jwd, String area, LoadListener<String> loadListener);

    /**
     * page and size pick which slice of stores is requested, and jwd is passed through as given.
     */
    void getStoreAll(int page, int size, String jwd, LoadListener<String> loadListener);

    void getMapData(String class_id, String typeid, String jwd, LoadListener<String> loadListener);

    void getTypeStore(Map<String, String> map, LoadListener<String> loadListener);

    void getStoreComment(int page, int size, String id, LoadListener<String> loadListener);

    void getGoodsComment(int page, int size, String id, LoadListener<String> loadListener);

    void getSecondType(String id, LoadListener<String> loadListener);
}
