/*
 * Records one line of a cart: goods id and name, quantity, unit price, score, the owning store's
 * id, a box price and a group-buy flag. It is Serializable so it can travel in Intent extras.
 * Every field has a setter, so the code building a line fills it in field by field.
 */
package com.dravinia.dabaishangjie.shop.bean;

import java.io.Serializable;

/**
 * A goods line of the store cart, handed to SettlementActivity.
 */
public class GoodsItem implements Serializable {
    private String id;
    private String name;
    private int count;
    /**
     * The price is a double while box_price is text, so any sum of the two needs a parse first.
     */
    private double price;
    private String score;
    /**
     * Ties the line to its store, so lines from different stores can be told apart.
     */
    private String sellerId;
    private String box_price;
    private String group_buy;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getSellerId() {
        return sellerId;
    }

    public void setSellerId(String sellerId) {
        this.sellerId = sellerId;
    }

    public String getBox_price() {
        return box_price;
    }

    public void setBox_price(String box_price) {
        this.box_price = box_price;
    }

    public void setGroup_buy(String group_buy) {
        this.group_buy = group_buy;
    }
}
