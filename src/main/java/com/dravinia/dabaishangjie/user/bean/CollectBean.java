package com.dravinia.dabaishangjie.user.bean;

/**
 * One collected shop or goods; both open the seller's shop.
 */
public class CollectBean {
    private String sellerid;
    private String name;
    private String logo;

    public String getSellerid() {
        return sellerid;
    }

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }
}
