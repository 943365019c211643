/*
 * Holds a list of date strings and a list of ConfigInfo time entries; each setter stores the given
 * list reference as is, and each getter returns it.
 */
package com.dravinia.dabaishangjie.shop.bean;

import com.dravinia.dabaishangjie.ConfigInfo;

import java.util.List;

public class PickTime {
    private List<String> mDate;
    private List<ConfigInfo> mTime;

    public List<String> getDate() {
        return mDate;
    }

    public void setDate(List<String> date) {
        mDate = date;
    }

    public List<ConfigInfo> getTime() {
        return mTime;
    }

    public void setTime(List<ConfigInfo> time) {
        mTime = time;
    }
}
