/*
 * Holds the seller list of StoreData entries, with a plain getter and setter.
 */
package com.dravinia.dabaishangjie.home.bean;

import java.util.List;

public class StoreTypeBean {
    private List<StoreData> seller;

    public List<StoreData> getSeller() {
        return seller;
    }

    public void setSeller(List<StoreData> seller) {
        this.seller = seller;
    }
}
