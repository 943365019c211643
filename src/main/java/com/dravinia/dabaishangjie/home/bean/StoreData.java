package com.dravinia.dabaishangjie.home.bean;

import java.io.Serializable;

/**
 * One store. Serializable because map markers carry it in their Bundle. longitude holds both
 * coordinates as "lon,lat"; distance is in metres.
 */
public class StoreData implements Serializable {
    private String id;
    private String logo;
    private String shop_name;
    private String sendprice;
    private String cashprice;
    private double distance;
    private String longitude;

    public String getId() {
        return id;
    }

    public String getLogo() {
        return logo;
    }

    public String getShop_name() {
        return shop_name;
    }

    public String getSendprice() {
        return sendprice;
    }

    public String getCashprice() {
        return cashprice;
    }

    public double getDistance() {
        return distance;
    }

    public String getLongitude() {
        return longitude;
    }
}
