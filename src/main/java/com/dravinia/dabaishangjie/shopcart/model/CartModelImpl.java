/*
 * Sends the cart requests to the server. Each method puts the request parameters into the map
 * inherited from BaseModel and signs that map with SignUtil.getSign. It then passes the parameters
 * and the signature to the matching mServletApi call, maps the response through BaseHttpFunction
 * and subscribes a BaseObserver that reports to the given listener. The map is shared by every
 * method, so every method except outSubOrder clears it first and then fills it with exactly the
 * keys the signature must cover.
 */
package com.dravinia.dabaishangjie.shopcart.model;

import android.text.TextUtils;

import com.dravinia.dabaishangjie.common.BaseHttpFunction;
import com.dravinia.dabaishangjie.common.BaseModel;
import com.dravinia.dabaishangjie.common.BaseObserver;
import com.dravinia.dabaishangjie.common.LoadListener;
import com.dravinia.dabaishangjie.common.SignUtil;

import java.util.Map;
import java.util.TreeMap;

public class CartModelImpl extends BaseModel implements CartModel {


    @Override
    public void getCart(String uid, String jwd, String time, LoadListener<String> listener) {
        map.clear();
        map.put("uid", uid);
        map.put("jwd", jwd);
        // An empty or null time is left out of the signed map, though it is still passed to
        // getCartData; getCashPrice, by contrast, always signs time.
        if (!TextUtils.isEmpty(time)){
            map.put("time",time);
        }
        toSubscribe(mServletApi.getCartData(uid,jwd,time, SignUtil.getSign(map)).map(new BaseHttpFunction<String>()), new BaseObserver<String>(listener));
    }

    @Override
    public void outSubOrder(Map<String, String> order, LoadListener<String> listener) {
        // A sorted copy, so later calls that clear and refill the shared map leave the caller's
        // order fields alone.
        map = new TreeMap<>(order);
        toSubscribe(mServletApi.outSubOrder(map,SignUtil.getSign(map)).map(new BaseHttpFunction<String>()), new BaseObserver<String>(listener));
    }

    @Override
    public void getInnerCartShop(String sellerid,String uid, LoadListener<String> listener) {
        map.clear();
        map.put("sellerid", sellerid);
        map.put("uid", uid);
        toSubscribe(mServletApi.getInnerCartShop(sellerid,uid, SignUtil.getSign(map)).map(new BaseHttpFunction<String>()), new BaseObserver<String>(listener));
    }

    @Override
    public void deletCartGoods(String ids, String uid,LoadListener<String> listener) {
        map.clear();
        // The ids are signed under the key goodsid, not ids.
        map.put("goodsid",ids);
        map.put("uid", uid);
        toSubscribe(mServletApi.deletCartGoods(ids,uid, SignUtil.getSign(map)).map(new BaseHttpFunction<String>()), new BaseObserver<String>(listener));

    }

    @Override
    public void getCashPrice(String jwd, String sellerid, String time, LoadListener<String> listener) {
        map.clear();
        map.put("jwd", jwd);
        map.put("sellerid", sellerid);
        map.put("time", time);
        toSubscribe(mServletApi.getCashPrice(jwd,sellerid,time, SignUtil.getSign(map)).map(new BaseHttpFunction<String>()), new BaseObserver<String>(listener));
    }
}
