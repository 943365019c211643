/*
 * Declares the recruitment requests, each returning nothing and delivering its String result to
 * the supplied LoadListener.
 */
package com.dravinia.dabaishangjie.home.model;

import com.dravinia.dabaishangjie.common.LoadListener;

import java.util.Map;

public interface RecruitInfoModel {
    void getOfficeName(LoadListener<String> loadListener);

    /**
     * The implementation casts map to TreeMap, so callers must pass a TreeMap instance.
     */
    void addResume(Map<String, String> map, LoadListener<String> loadListener);

    void getMyResume(String uid, LoadListener<String> loadListener);

    void getJobLikeHistoryCollect(String uid, String selectFlag, LoadListener<String> loadListener);

    void getHotJob(int page, int size, String uid, LoadListener<String> loadListener);

    void searchJob(String key, LoadListener<String> loadListener);

    void getJobDetail(String jobId, String uid, LoadListener<String> loadListener);

    /**
     * applySelfJob and getCollectJob take uid before jobId, while getJobDetail takes jobId first.
     */
    void applySelfJob(String uid, String jobId, LoadListener<String> loadListener);

    void getCollectJob(String uid, String jobId, LoadListener<String> loadListener);

}
