/*
 * Declares the address requests. Add and edit take a ready parameter map, while fetch and delete
 * take ids. Each reports its string result through the given LoadListener.
 */
package com.dravinia.dabaishangjie.shop.model;

import com.dravinia.dabaishangjie.common.LoadListener;

import java.util.Map;

public interface AdressModel {
    void addAddress(Map<String, String> map, LoadListener<String> loadListener);

    void editAddress(Map<String, String> map, LoadListener<String> loadListener);

    void getAddress(String uid, LoadListener<String> loadListener);

    void deleteAddress(String uid, String addressid, LoadListener<String> loadListener);
}
