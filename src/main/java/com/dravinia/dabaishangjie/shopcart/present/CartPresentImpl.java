/*
 * Turns the cart view's requests into CartModelImpl calls. The constructor creates the model, and
 * each method forwards its arguments unchanged, passing this presenter as the LoadListener. Every
 * response therefore comes back through the listener methods inherited from BasePresentImpl.
 */
package com.dravinia.dabaishangjie.shopcart.present;

import android.content.Context;

import com.dravinia.dabaishangjie.common.BasePresentImpl;
import com.dravinia.dabaishangjie.common.BaseView;
import com.dravinia.dabaishangjie.common.L;
import com.dravinia.dabaishangjie.shopcart.model.CartModelImpl;

import java.util.Map;

public class CartPresentImpl extends BasePresentImpl<CartModelImpl> implements CartPresent{

    public CartPresentImpl(Context context, BaseView<CartModelImpl> baseView) {
        super(context, baseView);
        // model is the CartModelImpl-typed field from BasePresentImpl; it is set once here and
        // used by every method below.
        model = new CartModelImpl();
    }

    @Override
    public void getCart(String uid, String jwd, String time) {
        model.getCart(uid,jwd,time,this);
    }

    @Override
    public void outSubOrder(Map<String, String> order) {
        L.e(order);
        model.outSubOrder(order,this);
    }

    @Override
    public void getInnerCartShop(String sellerid, String uid) {
        model.getInnerCartShop(sellerid,uid,this);
    }

    @Override
    public void deletCartGoods(String ids, String uid) {
        model.deletCartGoods(ids,uid,this);
    }

    @Override
    public void getCashPrice(String jwd, String sellerid, String time) {
        model.getCashPrice( jwd,  sellerid, time, this);
    }
}
