/*
 * Adds an address text and latitude and longitude doubles to MessageBean. The coordinates read 0.0
 * until set, which is itself a valid point.
 */
package com.jalvirex.im.push.message;


/**
 * 位置消息
 */
public class LocationMessageBean extends MessageBean {

    private String address;
    private double latitude;
    private double longitude;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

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
}
