/*
 * Implements OrderModel with one pattern per call. The inherited map is cleared and refilled with
 * the call's parameters, SignUtil signs that map, and the matching mServletApi request runs with
 * the same values and the signature. Each response is mapped through BaseHttpFunction and
 * delivered to the listener by BaseObserver. Because map is cleared first, a signature covers only
 * the current call's values.
 */
package com.dravinia.dabaishangjie.user.model;

import android.text.TextUtils;

import com.dravinia.dabaishangjie.common.BaseHttpFunction;
import com.dravinia.dabaishangjie.common.BaseModel;
import com.dravinia.dabaishangjie.common.BaseObserver;
import com.dravinia.dabaishangjie.common.L;
import com.dravinia.dabaishangjie.common.LoadListener;
import com.dravinia.dabaishangjie.common.SignUtil;

public class OrderModelImpl extends BaseModel implements OrderModel {
    @Override
    public void getOrder(String uid, int page, int pageNumber, int status, String startTime
            , String endTime, String keyword, LoadListener<String> listener) {
        // Keys are lowercase names that differ from the Java parameter names, so a new parameter
        // needs both a map key and a request argument.
        map.clear();
        map.put("uid",uid);
        // page is stored under key pagesize and pageNumber under pagenumber.
        map.put("pagesize",String.valueOf(page));
        map.put("pagenumber",String.valueOf(pageNumber));
        String st =status+"";
        // Status 1 means no status filter: for example, status 1 leaves status out of the map and
        // sends null, while status 3 adds "3" to the map and sends "3".
        if(status==1){
            st=null;
        }else {
            map.put("status",String.valueOf(status));
        }
        // Empty optional values are left out of the signed map but are still passed to the request
        // below exactly as given.
        if(!TextUtils.isEmpty(startTime)){
            map.put("starttime",startTime);
        }if(!TextUtils.isEmpty(endTime)){
            map.put("endtime",endTime);
        }if(!TextUtils.isEmpty(keyword)){
            map.put("orderno",keyword);
        }

        toSubscribe(mServletApi.getOrder(uid,page,pageNumber,st,startTime,endTime,keyword,
                SignUtil.getSign(map)).map(new BaseHttpFunction<String>()),new BaseObserver<String>(listener));
    }

    @Override
    public void cancelOrder(String uid, String orderId, String sellerId,
                            String content, String img, LoadListener<String> listener) {
        map.clear();
        map.put("uid",uid);
        map.put("orderid",orderId);
        map.put("sellerid",sellerId);
        map.put("content",content);
        // images is signed only when img is non-empty, but img is passed to rejectOrder whether
        // empty or not.
        if(!TextUtils.isEmpty(img)){
            map.put("images",img);
        }

        toSubscribe(mServletApi.rejectOrder(uid,orderId,sellerId,content,img,SignUtil.getSign(map))
                .map(new BaseHttpFunction<String>()),new BaseObserver<String>(listener));
    }

    @Override
    public void receiverOrder(String uid, String orderid, String sellerId, LoadListener<String> loadListener) {
        map.clear();
        map.put("uid",uid);
        map.put("orderid",orderid);
        map.put("sellerid",sellerId);
        toSubscribe(mServletApi.sureReceiveOrder(uid,orderid,sellerId, SignUtil.getSign(map))
                .map(new BaseHttpFunction<String>()),new BaseObserver<String>(loadListener));
    }

    @Override
    public void reMinderOrder(String sellerId, String orderId, String uid, LoadListener<String> listener) {
        map.clear();
        map.put("uid",uid);
        map.put("orderid",orderId);
        map.put("sellerid",sellerId);
        // Logs the signed parameters before the reminder request.
        L.e(map.toString());
        toSubscribe(mServletApi.reMinnderOrder(sellerId,orderId,uid,SignUtil.getSign(map))
                .map(new BaseHttpFunction<String>()),new BaseObserver<String>(listener));


    }


}
