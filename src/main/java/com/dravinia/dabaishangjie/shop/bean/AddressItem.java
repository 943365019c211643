package com.dravinia.dabaishangjie.shop.bean;

import java.io.Serializable;

/**
 * A delivery address (User/Address/getAddress), also posted on the EventBus: type 0 carries a
 * picked address, type 1 an order remark in content. Stored as JSON under SP "address".
 */
public class AddressItem implements Serializable {
    private String id;
    private String name;
    private String sex;
    private String phone;
    private String province;
    private String city;
    private String area;
    private String detailaddress;
    private String jwd;
    private int type;
    private String content;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getSex() {
        return sex;
    }

    public String getPhone() {
        return phone;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getArea() {
        return area;
    }

    public String getDetailaddress() {
        return detailaddress;
    }

    public String getJwd() {
        return jwd;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
