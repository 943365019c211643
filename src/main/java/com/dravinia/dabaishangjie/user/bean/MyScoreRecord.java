/*
 * Holds either totals or one history row in a single shape, so in any instance some fields stay
 * null. All six fields are Strings with getters only; being Serializable lets a record travel in a
 * Bundle or Intent extra.
 */
package com.dravinia.dabaishangjie.user.bean;

import java.io.Serializable;

/**
 * Either my totals (bonus and score) or one row of the bonus/score history.
 */
public class MyScoreRecord implements Serializable {
    private String bonus;
    private String score;
    private String orderno;
    private String title;
    /**
     * The amount is text, so sums or sign checks need parsing first.
     */
    private String number;
    private String create_time;

    public String getBonus() {
        return bonus;
    }

    public String getScore() {
        return score;
    }

    public String getOrderno() {
        return orderno;
    }

    public String getTitle() {
        return title;
    }

    public String getNumber() {
        return number;
    }

    public String getCreate_time() {
        return create_time;
    }
}
