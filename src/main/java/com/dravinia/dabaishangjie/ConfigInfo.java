package com.dravinia.dabaishangjie;

/**
 * A small list entry shared by several screens: a home type cell (title, icon), a delivery time
 * slot (time, price, desc, flag 1 = immediate), a resume option (flag 3 salary, 4 work state) or
 * a checkable office/cancel reason (title, id, check).
 */
public class ConfigInfo {
    private String title;
    private String icon;
    private String id;
    private boolean check;
    private int flag;
    private String time;
    private String price;
    private String desc;

    public ConfigInfo() {
    }

    public ConfigInfo(String title, String icon) {
        this.title = title;
        this.icon = icon;
    }

    public ConfigInfo(int flag, String title) {
        this.flag = flag;
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIcon() {
        return icon;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getDesc() {
        return desc;
    }
}
