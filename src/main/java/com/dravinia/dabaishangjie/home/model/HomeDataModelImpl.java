/*
 * Builds signed requests for home-screen data. Each method fills the inherited map with its
 * parameters and signs it with SignUtil.getSign. It then calls the matching mServletApi method
 * with the raw arguments plus that signature, maps the response through BaseHttpFunction, and
 * hands it to toSubscribe with a BaseObserver wrapping the caller's listener. The map field is
 * shared by all methods of an instance. Every method clears it first except getTypeStore, which
 * replaces it, so each signature covers only the current call's entries.
 */
package com.dravinia.dabaishangjie.home.model;

import android.text.TextUtils;

import com.dravinia.dabaishangjie.common.BaseHttpFunction;
import com.dravinia.dabaishangjie.common.BaseModel;
import com.dravinia.dabaishangjie.common.BaseObserver;
import com.dravinia.dabaishangjie.common.LoadListener;
import com.dravinia.dabaishangjie.common.SignUtil;

import java.util.Map;
import java.util.TreeMap;

public class HomeDataModelImpl extends BaseModel implements HomeDataModel {
    @Override
    public void getBanner(LoadListener<String> loadListener) {
        // The signed value and the value sent to getHomeBanner are both the literal "1", so a
        // change to one needs the same change to the other.
        map.clear();
        map.put("type", "1");
        toSubscribe(mServletApi.getHomeBanner("1", SignUtil.getSign(map))
                        .map(new BaseHttpFunction<>())
                , new BaseObserver<>(loadListener));
    }

    @Override
    public void getActivity(String area, LoadListener<String> loadListener) {
        map.clear();
        map.put("area", area);
        toSubscribe(mServletApi.getHomeActivity(area, SignUtil.getSign(map))
                .map(new BaseHttpFunction<>()), new BaseObserver<>(loadListener));

    }

    @Override
    public void getIndexOrderShop(String jwd, String area, LoadListener<String> loadListener) {
        map.clear();
        map.put("area", area);
        map.put("jwd", jwd);
        toSubscribe(mServletApi.getIndexOrderShop(jwd, area, SignUtil.getSign(map))
                .map(new BaseHttpFunction<>()), new BaseObserver<>(loadListener));
    }

    @Override
    public void getStoreAll(int page, int size, String jwd, LoadListener<String> loadListener) {
        map.clear();
        // page is signed under "pagesize" and size under "pagenumber". For example, page 2 and
        // size 10 sign pagesize=2 and pagenumber=10, while getStoreAll receives 2 and 10
        // positionally.
        map.put("pagesize", String.valueOf(page));
        map.put("pagenumber", String.valueOf(size));
        map.put("jwd", jwd);

        toSubscribe(mServletApi.getStoreAll(page, size, jwd, SignUtil.getSign(map))
                        .map(new BaseHttpFunction<>()),
                new BaseObserver<>(loadListener));
    }

    @Override
    public void getMapData(String class_id, String typeid, String jwd, LoadListener<String> loadListener) {
        map.clear();
        map.put("typeid", typeid);
        map.put("jwd", jwd);
        // class_id is signed only when non-empty, yet it is always passed to getMapData. With null
        // or "" the signature covers just typeid and jwd.
        if (!TextUtils.isEmpty(class_id))
            map.put("class_id", class_id);

        toSubscribe(mServletApi.getMapData(class_id, typeid, jwd, SignUtil.getSign(map))
                        .map(new BaseHttpFunction<>()),
                new BaseObserver<>(loadListener));
    }

    @Override
    public void getTypeStore(Map<String, String> params, LoadListener<String> loadListener) {
        // a copy of the caller's parameters becomes the map that is signed, so the next call's
        // map.clear() leaves the caller's map whole
        map = new TreeMap<>(params);
        // The copy is a TreeMap, so SignUtil sees the entries in ascending key order whatever type
        // or order params has, while params itself is what gets sent.
        toSubscribe(mServletApi.getTypeStore(params, SignUtil.getSign(map))
                        .map(new BaseHttpFunction<>()),
                new BaseObserver<>(loadListener));

    }

    @Override
    public void getStoreComment(int page, int size, String id, LoadListener<String> loadListener) {
        map.clear();
        // This uses the same key pairing as getStoreAll: page goes under "pagesize" and size under
        // "pagenumber", and the id is signed as "sellerid".
        map.put("pagesize", String.valueOf(page));
        map.put("pagenumber", String.valueOf(size));
        map.put("sellerid", id);

        toSubscribe(mServletApi.getStoreComment(page, size, id, SignUtil.getSign(map))
                        .map(new BaseHttpFunction<>()),
                new BaseObserver<>(loadListener));
    }

    @Override
    public void getGoodsComment(int page, int size, String id, LoadListener<String> loadListener) {
        map.clear();
        // page and size are paired with keys as in getStoreComment, but here the id is signed as
        // "goodsid".
        map.put("pagesize", String.valueOf(page));
        map.put("pagenumber", String.valueOf(size));
        map.put("goodsid", id);

        toSubscribe(mServletApi.getGoodsComment(page, size, id, SignUtil.getSign(map))
                        .map(new BaseHttpFunction<>()),
                new BaseObserver<>(loadListener));
    }

    @Override
    public void getSecondType(String id, LoadListener<String> loadListener) {
        map.clear();
        // The id argument is signed under the key "class_id".
        map.put("class_id", id);
        toSubscribe(mServletApi.getSecondType(id, SignUtil.getSign(map))
                        .map(new BaseHttpFunction<>()),
                new BaseObserver<>(loadListener));
    }
}
