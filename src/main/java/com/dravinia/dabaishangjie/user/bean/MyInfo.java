/*
 * Profile holder whose fields are only read here, with a nested object carrying per-state order
 * counts. Text fields are Strings, while the counts in RedOrderNumberBean are ints.
 */
package com.dravinia.dabaishangjie.user.bean;

/**
 * My profile, with the counts of orders in each state.
 */
public class MyInfo {
    private String headimg;
    private String phone;
    private String username;
    /**
     * Bonus is held as text; any arithmetic on it needs parsing first.
     */
    private String bonus;
    private String recommend_code;
    private String recommend_code_img;
    /**
     * Stays null unless assigned from outside, so callers should check it before reading the
     * counts.
     */
    private RedOrderNumberBean red_order_number;

    public String getHeadimg() {
        return headimg;
    }

    public String getPhone() {
        return phone;
    }

    public String getUsername() {
        return username;
    }

    public String getBonus() {
        return bonus;
    }

    public String getRecommend_code() {
        return recommend_code;
    }

    public String getRecommend_code_img() {
        return recommend_code_img;
    }

    public RedOrderNumberBean getRed_order_number() {
        return red_order_number;
    }

    /**
     * The counts are primitive ints, so a count that is never assigned reads as 0 rather than
     * null.
     */
    public static class RedOrderNumberBean {
        private int wait;
        private int distribution;
        private int evaluated;
        private int completed;
        private int service;

        public int getWait() {
            return wait;
        }

        public int getDistribution() {
            return distribution;
        }

        public int getEvaluated() {
            return evaluated;
        }

        public int getCompleted() {
            return completed;
        }

        public int getService() {
            return service;
        }
    }
}
