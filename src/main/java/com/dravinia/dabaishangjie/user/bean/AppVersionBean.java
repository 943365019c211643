/*
 * Read-only holder for the update check reply: every field is a String exposed by a getter, and
 * nothing in the class assigns them.
 */
package com.dravinia.dabaishangjie.user.bean;

/**
 * The newest app version, answered by the update check.
 */
public class AppVersionBean {
    private String appname;
    private String appversioncode;
    private String appurl;
    private String appupdatedesc;
    //0否/1是 是否强行升级
    private String isforceupdate;

    public String getAppname() {
        return appname;
    }

    public String getAppversioncode() {
        return appversioncode;
    }

    public String getAppurl() {
        return appurl;
    }

    public String getAppupdatedesc() {
        return appupdatedesc;
    }

    /**
     * Kept as text, not a boolean, so callers must compare the string value to decide on a forced
     * update.
     */
    public String getIsforceupdate() {
        return isforceupdate;
    }
}
