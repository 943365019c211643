package com.dravinia.dabaishangjie.user.presenter;

public interface OrderPresenter {
    void getOrder(String uid, int page, int pageNumber, int status, String startTime, String endTime, String orderNo);

    /**
     * 取消订单
     * @param uid 用户id
     * @param orderid 订单id
     * @param sellerid 卖家id
     * @param content 取消原因
     * @param images 图片
     */
    void cancelOrder(String uid, String orderid, String sellerid, String content, String images);

    /**
     * 接单
     * @param uid  用户id
     * @param orderid  订单id
     * @param sellerId  卖家id
     */
    void receiverOrder(String uid, String orderid, String sellerId);

    /**
     * 提醒接单
     * @param sellerId  卖家id
     * @param orderid  订单id
     * @param uid  用户id
     */
    void reMinderOrder(String sellerId, String orderid, String uid);
}
