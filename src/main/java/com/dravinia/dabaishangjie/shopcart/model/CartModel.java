/*
 * Declares the cart operations: fetching the cart, submitting an order, loading one seller's cart
 * goods, deleting goods and getting the cash price, each reporting its String result to a
 * LoadListener.
 */
package com.dravinia.dabaishangjie.shopcart.model;

import com.dravinia.dabaishangjie.common.LoadListener;

import java.util.Map;

public interface CartModel {
    void getCart(String uid, String jwd, String time, LoadListener<String> listener);

    void outSubOrder(Map<String, String>map, LoadListener<String> listener);

    void getInnerCartShop(String sellerid, String uid, LoadListener<String> listener);

    void deletCartGoods(String ids, String uid,LoadListener<String> listener);

    void getCashPrice(String jwd, String sellerid, String time, LoadListener<String> listener);
}
