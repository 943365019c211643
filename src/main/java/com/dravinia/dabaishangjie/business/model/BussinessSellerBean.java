/*
 * Holds one seller of a trading area as read-only strings, exposed only through getters.
 */
package com.dravinia.dabaishangjie.business.model;

/**
 * A seller of a trading area (Api.getBusinessSeller).
 */
public class BussinessSellerBean {
    private String sellerid;
    private String shop_name;
    private String logo;
    /**
     * The prices, sales, comment count and distance are all strings, so anything that sorts or
     * adds them must parse them first.
     */
    private String cashprice;
    private String sendprice;
    private String sales;
    private String commentNum;
    private String distence;

    public String getSellerid() {
        return sellerid;
    }

    public String getShop_name() {
        return shop_name;
    }

    public String getLogo() {
        return logo;
    }

    public String getCashprice() {
        return cashprice;
    }

    public String getSendprice() {
        return sendprice;
    }

    public String getSales() {
        return sales;
    }

    public String getCommentNum() {
        return commentNum;
    }

    public String getDistence() {
        return distence;
    }
}
