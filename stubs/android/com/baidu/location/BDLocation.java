// Stand-in for com.baidu.location.BDLocation (Baidu location SDK, not served): one fix, filled in
// by the stand-in LocationClient. A failed fix has Double.MIN_VALUE coordinates and an error
// locType, as the SDK reports it.
package com.baidu.location;

public class BDLocation {
    /** locType of a network fix */
    static final int TYPE_NETWORK_LOCATION = 161;
    /** locType when no fix could be made */
    static final int TYPE_CRITERIA_EXCEPTION = 62;

    private double latitude = Double.MIN_VALUE;
    private double longitude = Double.MIN_VALUE;
    float radius;
    String coorType;
    int locType = TYPE_CRITERIA_EXCEPTION;
    Address address = new Address(null, null, null, null);
    String locationDescribe;

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public float getRadius() {
        return radius;
    }

    public String getCoorType() {
        return coorType;
    }

    public int getLocType() {
        return locType;
    }

    public Address getAddress() {
        return address;
    }

    public String getCity() {
        return address.city;
    }

    public String getDistrict() {
        return address.district;
    }

    public String getLocationDescribe() {
        return locationDescribe;
    }
}
