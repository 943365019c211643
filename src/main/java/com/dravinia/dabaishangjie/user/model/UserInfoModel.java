package com.dravinia.dabaishangjie.user.model;

/**
 * The user returned by login, third-party login and phone binding.
 */
public class UserInfoModel {
    private String id;
    private String phone;
    private String recommend_code;

    public String getId() {
        return id;
    }

    public String getPhone() {
        return phone;
    }

    public String getRecommend_code() {
        return recommend_code;
    }
}
