/*
 * Holds the values of one goods card, readable only through getters, because the class has no
 * setters or constructor arguments.
 */
package com.dravinia.dabaishangjie;

/**
 * One goods card of the home grid (Api.getGoodsList).
 */
public class GoodsBean {
    /**
     * Price and score are strings, so any sum or comparison has to parse them first.
     */
    private String price;
    private String goods_name;
    private String score;
    private String image;
    private String sellerid;

    public String getPrice() {
        return price;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public String getScore() {
        return score;
    }

    public String getImage() {
        return image;
    }

    public String getSellerid() {
        return sellerid;
    }
}
