/*
 * Sends signed recruitment requests in the same shape as the home model. Each method resets the
 * inherited map, puts its parameters, signs it with SignUtil.getSign, and subscribes the mapped
 * mServletApi call with a BaseObserver around the listener. getOfficeName sends no signature and
 * leaves map untouched. addResume signs the caller's own map instead of the shared one.
 */
package com.dravinia.dabaishangjie.home.model;

import android.text.TextUtils;

import com.dravinia.dabaishangjie.common.BaseHttpFunction;
import com.dravinia.dabaishangjie.common.BaseModel;
import com.dravinia.dabaishangjie.common.BaseObserver;
import com.dravinia.dabaishangjie.common.LoadListener;
import com.dravinia.dabaishangjie.common.SignUtil;

import java.util.Map;
import java.util.TreeMap;

public class RecruitInfoModelImpl extends BaseModel implements RecruitInfoModel {
    @Override
    public void getOfficeName(LoadListener<String> loadListener) {
        toSubscribe(mServletApi.getOfficeName()
                        .map(new BaseHttpFunction<>())
                , new BaseObserver<>(loadListener));
    }

    @Override
    public void addResume(Map<String, String> params, LoadListener<String> loadListener) {
        // The cast requires params to be a TreeMap at runtime, and any other Map, such as a
        // HashMap, throws ClassCastException here before a request is made. The caller's map is
        // signed directly, not copied.
        TreeMap<String, String> map = (TreeMap<String, String>) params;
        toSubscribe(mServletApi.addResume(params, SignUtil.getSign(map))
                        .map(new BaseHttpFunction<>())
                , new BaseObserver<>(loadListener));
    }

    @Override
    public void getMyResume(String uid, LoadListener<String> loadListener) {
        map.clear();
        map.put("uid", uid);
        toSubscribe(mServletApi.getMyResume(uid, SignUtil.getSign(map))
                .map(new BaseHttpFunction<>())
                , new BaseObserver<>(loadListener));
    }

    @Override
    public void getJobLikeHistoryCollect(String uid, String selectFlag, LoadListener<String> loadListener) {
        map.clear();
        map.put("uid", uid);
        // selectFlag is signed under the key "type" while also being passed to the API as its own
        // argument.
        map.put("type", selectFlag);

        toSubscribe(mServletApi.getJobLikeHistoryCollect(uid, selectFlag, SignUtil.getSign(map))
                        .map(new BaseHttpFunction<>())
                , new BaseObserver<>(loadListener));
    }

    @Override
    public void getHotJob(int page, int size, String uid, LoadListener<String> loadListener) {
        map.clear();
        // The page key here is "pageSize" with a capital S, next to "pagenumber". For example,
        // page 1 and size 20 sign pageSize=1 and pagenumber=20.
        map.put("pageSize", String.valueOf(page));
        map.put("pagenumber", String.valueOf(size));
        map.put("uid", uid);

        toSubscribe(mServletApi.getHotJob(page, size, uid, SignUtil.getSign(map))
                        .map(new BaseHttpFunction<>())
                , new BaseObserver<>(loadListener));
    }

    @Override
    public void searchJob(String key, LoadListener<String> loadListener) {
        map.clear();
        map.put("key", key);
        toSubscribe(mServletApi.searchJob(key, SignUtil.getSign(map))
                        .map(new BaseHttpFunction<>()),
                new BaseObserver<>(loadListener));
    }

    @Override
    public void getJobDetail(String jobId, String uid, LoadListener<String> loadListener) {
        map.clear();
        // uid is signed only when non-empty but is always passed on, so with a null or "" uid the
        // signature covers only job_id.
        if (!TextUtils.isEmpty(uid))
            map.put("uid", uid);
        map.put("job_id", jobId);

        toSubscribe(mServletApi.getJobDetail(jobId, uid, SignUtil.getSign(map))
                        .map(new BaseHttpFunction<>()),
                new BaseObserver<>(loadListener));
    }

    @Override
    public void applySelfJob(String uid, String jobId, LoadListener<String> loadListener) {
        map.clear();
        map.put("uid", uid);
        map.put("job_id", jobId);

        toSubscribe(mServletApi.applySelfJob(uid, jobId, SignUtil.getSign(map))
                        .map(new BaseHttpFunction<>()),
                new BaseObserver<>(loadListener));
    }

    @Override
    public void getCollectJob(String uid, String jobId, LoadListener<String> loadListener) {
        // This signs the same two keys as applySelfJob, uid and job_id, and differs only in the
        // API method called.
        map.clear();
        map.put("uid", uid);
        map.put("job_id", jobId);

        toSubscribe(mServletApi.getCollectJob(uid, jobId, SignUtil.getSign(map))
                        .map(new BaseHttpFunction<>()),
                new BaseObserver<>(loadListener));
    }
}
