package com.dravinia.dabaishangjie.shop.present;

/**
 * Declares the add-to-cart action with all values given as strings.
 */
public interface ShopCartPresent {
    void addGoods(String type, String goodsid, String uid, String sellerid, String number);
}
