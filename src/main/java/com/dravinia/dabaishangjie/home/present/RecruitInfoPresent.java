/*
 * Declares the recruitment actions a view can trigger, matching RecruitInfoModel's methods minus
 * the listener argument.
 */
package com.dravinia.dabaishangjie.home.present;

import java.util.Map;

public interface RecruitInfoPresent {
    void getOfficeName();

    /**
     * map must be a TreeMap, because the model casts it before signing.
     */
    void addResume(Map<String, String> map);

    void getMyResume(String uid);

    void getJobLikeHistoryCollect(String uid, String selectFlag);

    void getHotJob(int page, int size, String uid);

    void searchJob(String key);

    void getJobDetail(String jobId, String uid);

    void applySelfJob(String uid, String jobId);

    void getCollectJob(String uid, String jobId);

}
