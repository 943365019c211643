/*
 * Carries seven payment-related values as plain strings, with a getter and setter for each, and
 * implements Serializable so instances can go through Java object serialization.
 */
package com.dravinia.dabaishangjie.home.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM computes one from the class shape, and adding or
 * renaming a field changes it.
 */
public class UnderPay implements Serializable {
    private String end_time;
    /**
     * Amounts, scores and times are all held as strings, so any arithmetic or date comparison
     * needs the caller to parse them first.
     */
    private String money;
    private String sellerid;
    private String create_time;
    private String payorder;
    private String score;
    private String pay_code;

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getSellerid() {
        return sellerid;
    }

    public void setSellerid(String sellerid) {
        this.sellerid = sellerid;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getPayorder() {
        return payorder;
    }

    public void setPayorder(String payorder) {
        this.payorder = payorder;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getPay_code() {
        return pay_code;
    }

    public void setPay_code(String pay_code) {
        this.pay_code = pay_code;
    }
}
