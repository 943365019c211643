/*
 * Connects a cart view to ShopCartModelImpl. addGoods forwards its five values unchanged and
 * passes this presenter as the LoadListener for the reply.
 */
package com.dravinia.dabaishangjie.shop.present;

import android.content.Context;

import com.dravinia.dabaishangjie.common.BasePresentImpl;
import com.dravinia.dabaishangjie.common.BaseView;
import com.dravinia.dabaishangjie.shop.model.ShopCartModelImpl;

public class ShopCartPresentImpl extends BasePresentImpl<ShopCartModelImpl> implements ShopCartPresent{
    public ShopCartPresentImpl(Context context, BaseView<ShopCartModelImpl> baseView) {
        super(context, baseView);
        // The model is created here, after the super constructor, before addGoods can be called.
        model = new ShopCartModelImpl();
    }


    @Override
    public void addGoods(String type, String goodsid, String uid, String sellerid, String number) {
        model.addGoods(type, goodsid, uid, sellerid, number,this);
    }
}
