package com.dravinia.dabaishangjie.user.bean;

/**
 * One friend (a user registered with my recommend code, or with a direct friend's).
 */
public class FriendBean {
    private String headimg;
    private String username;
    private String phone;
    private String create_time;

    public String getHeadimg() {
        return headimg;
    }

    public String getUsername() {
        return username;
    }

    public String getPhone() {
        return phone;
    }

    public String getCreate_time() {
        return create_time;
    }
}
