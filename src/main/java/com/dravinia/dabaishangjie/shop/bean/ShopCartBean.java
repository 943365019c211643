/*
 * Plain holder for a cart entry tied to a seller id, with a cash price and a distance as doubles.
 */
package com.dravinia.dabaishangjie.shop.bean;

public class ShopCartBean {
    /**
     * Fields are not validated: the doubles stay 0.0 and sellerid stays null until set.
     */
    private double cashprice;
    private double distance;
    private String sellerid;

    public double getCashprice() {
        return cashprice;
    }

    public void setCashprice(double cashprice) {
        this.cashprice = cashprice;
    }

    public String getSellerid() {
        return sellerid;
    }

    public void setSellerid(String sellerid) {
        this.sellerid = sellerid;
    }

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }
}
