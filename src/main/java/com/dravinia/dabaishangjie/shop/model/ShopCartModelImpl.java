/*
 * Sends the add-to-cart request. It puts all five string values into the inherited map, signs the
 * map with SignUtil, and subscribes the BaseHttpFunction-mapped reply with a BaseObserver that
 * wraps the listener.
 */
package com.dravinia.dabaishangjie.shop.model;

import com.dravinia.dabaishangjie.common.BaseHttpFunction;
import com.dravinia.dabaishangjie.common.BaseModel;
import com.dravinia.dabaishangjie.common.BaseObserver;
import com.dravinia.dabaishangjie.common.LoadListener;
import com.dravinia.dabaishangjie.common.SignUtil;

public class ShopCartModelImpl extends BaseModel implements ShopCartModel {

    @Override
    public void addGoods(String type, String goodsid, String uid, String sellerid, String number, LoadListener<String> loadListener) {
        map.put("type",type);
        map.put("goodsid",goodsid);
        map.put("uid",uid);
        map.put("sellerid",sellerid);
        map.put("number",number);
        // The request is built and subscribed in one expression, so the inherited mObservable
        // field is not updated here.
        toSubscribe(mServletApi.cartGoods(type,goodsid,uid,sellerid,number,SignUtil.getSign(map)).map(new BaseHttpFunction<String>()),new BaseObserver<String>(loadListener));
    }
}
