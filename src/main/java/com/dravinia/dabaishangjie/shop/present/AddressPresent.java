package com.dravinia.dabaishangjie.shop.present;

import java.util.Map;

/**
 * Declares the address actions a view can ask for, taking a parameter map or ids.
 */
public interface AddressPresent {
    void addAddress(Map<String, String> map);
    void editAddress(Map<String, String> map);
    void getAddress(String uid);
    void deleteAddress(String uid,String addressid);
}
