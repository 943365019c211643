package com.dravinia.dabaishangjie.home.bean;

/**
 * One system notice: HomeFragment rolls title and msg (the reply also carries type).
 */
public class NoticeBean {
    private String title;
    private String msg;

    public String getTitle() {
        return title;
    }

    public String getMsg() {
        return msg;
    }
}
