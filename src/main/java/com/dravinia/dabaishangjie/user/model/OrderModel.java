/*
 * Declares the order operations a model must provide (listing, cancelling, confirming receipt and
 * reminding), each reporting its String result to a LoadListener.
 */
package com.dravinia.dabaishangjie.user.model;

import com.dravinia.dabaishangjie.common.LoadListener;

public interface OrderModel {
    /**
     * status, startTime, endTime and keyword act as optional filters in OrderModelImpl.
     */
    void getOrder(String uid,int page,int pageNumber,int status,String startTime,String endTime,String keyword,LoadListener<String> listener);
    void cancelOrder(String uid,String orderId,String sellerId,String content,String img,LoadListener<String> listener);

    void receiverOrder(String uid,String orderid,String sellerId,LoadListener<String> loadListener);

    void reMinderOrder(String sellerId,String orderId,String uid,LoadListener<String> listener);
}
