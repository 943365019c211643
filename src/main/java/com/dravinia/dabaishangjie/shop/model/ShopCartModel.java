package com.dravinia.dabaishangjie.shop.model;

import com.dravinia.dabaishangjie.common.LoadListener;

/**
 * Declares adding goods to the cart, reporting through a LoadListener.
 */
public interface ShopCartModel {
    void addGoods(String type, String goodsid, String uid, String sellerid, String number,LoadListener<String> loadListener);
}
