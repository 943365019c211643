/*
 * Sends goods requests through the inherited mServletApi. Each method clears the shared inherited
 * map and fills it with the values it sends. It then signs the map with SignUtil, maps the reply
 * through BaseHttpFunction and subscribes a BaseObserver that wraps the listener. Each call
 * overwrites the inherited mObservable.
 */
package com.dravinia.dabaishangjie.shop.model;

import android.text.TextUtils;

import com.dravinia.dabaishangjie.common.BaseHttpFunction;
import com.dravinia.dabaishangjie.common.BaseModel;
import com.dravinia.dabaishangjie.common.BaseObserver;
import com.dravinia.dabaishangjie.common.L;
import com.dravinia.dabaishangjie.common.LoadListener;
import com.dravinia.dabaishangjie.common.SignUtil;

public class GoodsModelImpl extends BaseModel implements GoodsModel {
    @Override
    public void getGoods(int page, int number, String jwd,LoadListener<String> loadListener) {
        map.clear();
        // The page argument is signed under the key pagesize and number under pagenumber; both
        // ints are turned into strings before signing.
        map.put("pagesize",String.valueOf(page));
        map.put("pagenumber",String.valueOf(number));
        map.put("jwd",jwd);
        // The full parameter map is logged before signing.
        L.e(map.toString());
        mObservable = mServletApi.getGoodsList(page,number,jwd,SignUtil.getSign(map)).map(new BaseHttpFunction<String>());
        toSubscribe(mObservable,new BaseObserver<String>(loadListener));
    }

    @Override
    public void getGoodsDetail(String goodsid, LoadListener<String> loadListener) {
        map.clear();
        map.put("goodsid",goodsid);
        mObservable = mServletApi.getGoodeDetail(goodsid,SignUtil.getSign(map)).map(new BaseHttpFunction<String>());
        toSubscribe(mObservable,new BaseObserver<String>(loadListener));
    }

    @Override
    public void getInnerSeller(String sellerid,String latng, LoadListener<String> loadListener) {
        map.clear();
        map.put("sellerid",sellerid);
        map.put("jwd",latng);
        mObservable = mServletApi.getInnerSeller(sellerid,latng,SignUtil.getSign(map)).map(new BaseHttpFunction<String>());
        toSubscribe(mObservable,new BaseObserver<String>(loadListener));
    }

    @Override
    public void getMainType(LoadListener<String> loadListener) {
        // This request takes no parameters, so no map is built and no signature is sent.
        mObservable = mServletApi.getMainType().map(new BaseHttpFunction<String>());
        toSubscribe(mObservable,new BaseObserver<String>(loadListener));
    }

    @Override
    public void getMainTypeGoods(int page, int pagenumber, String class_id, String type_id, String jwd, String sortKey, String sortVal,LoadListener<String> loadListener) {
        map.clear();
        map.put("pagesize",String.valueOf(page));
        map.put("pagenumber",String.valueOf(pagenumber));
        map.put("class_id",class_id);
        // type_id is signed only when it is non-null and non-empty, yet it is passed to the
        // request either way.
        if(!TextUtils.isEmpty(type_id))
            map.put("type_id",type_id);
        map.put("jwd",jwd);
        // Sorting is signed only when both parts are present. For example, sortKey "price" with an
        // empty sortVal leaves both keys out of the signature, while the two values are still
        // passed to the request.
        if(!TextUtils.isEmpty(sortKey)&&!TextUtils.isEmpty(sortVal)) {
            map.put("sortKey", sortKey);
            map.put("sortVal", sortVal);
        }
        mObservable = mServletApi.getMainTypeGoods(page,pagenumber,class_id,type_id,jwd,sortKey,sortVal,SignUtil.getSign(map)).map(new BaseHttpFunction<String>());
        toSubscribe(mObservable,new BaseObserver<String>(loadListener));
    }

    @Override
    public void searchGoods(String keywords, String jwd, LoadListener<String> loadListener) {
        map.clear();
        map.put("keywords",keywords);
        // The second argument is signed under the key type, although the method names it jwd.
        map.put("type",jwd);
        mObservable = mServletApi.searchGoods(keywords,jwd,SignUtil.getSign(map)).map(new BaseHttpFunction<String>());
        toSubscribe(mObservable,new BaseObserver<String>(loadListener));
    }
}
