/*
 * Declares the cart requests a view can make; each mirrors a CartModel method without the listener
 * argument.
 */
package com.dravinia.dabaishangjie.shopcart.present;

import java.util.Map;

public interface CartPresent {

    void getCart(String uid,String jwd,String time);

    void outSubOrder(Map<String, String> order);

    void getInnerCartShop(String sellerid, String uid);

    void deletCartGoods(String ids, String uid);

    void getCashPrice(String jwd, String sellerid, String time);
}
