// Stand-in for com.baidu.location.Address (Baidu location SDK, not served): the address parts of
// a fix; all null when the fix has no address.
package com.baidu.location;

public final class Address {
    public final String country;
    public final String province;
    public final String city;
    public final String district;

    Address(String country, String province, String city, String district) {
        this.country = country;
        this.province = province;
        this.city = city;
        this.district = district;
    }
}
