// Stand-in for com.sina.weibo.sdk.statistic.WBAgent (Weibo SDK 4.x usage statistics, not served):
// there is no statistics service here, so the settings go nowhere.
package com.sina.weibo.sdk.statistic;

public class WBAgent {

    public static void setAppKey(String appKey) {
    }

    public static void setChannel(String channel) {
    }

    public static void openActivityDurationTrack(boolean track) {
    }

    public static void setUploadInterval(long interval) {
    }
}
