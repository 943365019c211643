/*
 * Order presenter that passes each order action straight to OrderModelImpl: paged listing with
 * time range and filters, cancelling with a reason and images, accepting, and reminding. Every
 * call hands this presenter as the final argument, so results come back through the callbacks that
 * BasePresentImpl defines.
 */
package com.dravinia.dabaishangjie.user.presenter;

import android.content.Context;

import com.dravinia.dabaishangjie.common.BasePresentImpl;
import com.dravinia.dabaishangjie.common.BaseView;
import com.dravinia.dabaishangjie.user.model.OrderModelImpl;

public class OrderPresenterImpl extends BasePresentImpl<OrderModelImpl> implements OrderPresenter {

    public OrderPresenterImpl(Context mContext, BaseView<OrderModelImpl> view) {
        super(mContext, view);
        this.model = new OrderModelImpl();
    }

    @Override
    public void getOrder(String uid, int page, int pageNumber, int status, String startTime, String endTime, String orderNo) {
        model.getOrder(uid,page,pageNumber,status,startTime,endTime,orderNo, this);
    }

    @Override
    public void cancelOrder(String uid, String orderid, String sellerid, String content, String images) {
        model.cancelOrder( uid, orderid,sellerid, content, images, this);
    }

    @Override
    public void receiverOrder(String uid, String orderid, String sellerid) {
        model.receiverOrder(uid, orderid, sellerid, this);
    }

    @Override
    public void reMinderOrder(String sellerId, String orderid, String uid) {
        // The arguments keep the interface's seller, order, user sequence, which differs from the
        // user-first sequence that receiverOrder uses.
        model.reMinderOrder(sellerId, orderid, uid, this);
    }
}
