package com.dravinia.dabaishangjie.home.bean;

/**
 * One home banner. HomeFragment shows image; the reply also carries url.
 */
public class BannerData {
    private String image;

    public String getImage() {
        return image;
    }
}
