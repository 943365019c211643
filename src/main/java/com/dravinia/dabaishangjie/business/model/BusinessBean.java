/*
 * Holds one nearby trading area as read-only values. It is Serializable, so a whole instance can
 * be passed in an Intent or Bundle extra.
 */
package com.dravinia.dabaishangjie.business.model;

import java.io.Serializable;

/**
 * A nearby trading area (Api.getNearbyBusiness): its place, name, description, distance in km and
 * picture.
 */
public class BusinessBean implements Serializable {
    private String id;
    private String name;
    private String describe;
    private String distance;
    private String tmb_img;
    /**
     * The coordinates are primitive doubles, so an area whose values were never filled in reads as
     * 0.0, 0.0 rather than null.
     */
    private double latitude;
    private double longitude;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescribe() {
        return describe;
    }

    public String getDistance() {
        return distance;
    }

    public String getTmb_img() {
        return tmb_img;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
