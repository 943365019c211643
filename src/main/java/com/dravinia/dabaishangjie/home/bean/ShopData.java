package com.dravinia.dabaishangjie.home.bean;

import java.util.List;

/**
 * Nearby stores of the home page; HomeFragment shows the logos of the first four.
 */
public class ShopData {
    private List<StoreData> store;

    public List<StoreData> getStore() {
        return store;
    }
}
