/*
 * Connects a recruitment view to RecruitInfoModelImpl. The constructor hands context and view to
 * BasePresentImpl, then creates its own model. Each method passes its arguments straight to the
 * same-named model method with this presenter as the LoadListener, so results arrive through the
 * presenter's inherited callbacks.
 */
package com.dravinia.dabaishangjie.home.present;

import android.content.Context;

import com.dravinia.dabaishangjie.common.BasePresentImpl;
import com.dravinia.dabaishangjie.common.BaseView;
import com.dravinia.dabaishangjie.home.model.RecruitInfoModelImpl;

import java.util.Map;

public class RecruitInfoPresentImpl extends BasePresentImpl<RecruitInfoModelImpl> implements RecruitInfoPresent {
    public RecruitInfoPresentImpl(Context context, BaseView<RecruitInfoModelImpl> iv) {
        super(context, iv);
        // The model is created here rather than injected, and it is set only once super(context,
        // iv) has returned.
        model = new RecruitInfoModelImpl();
    }

    @Override
    public void getOfficeName() {
        model.getOfficeName(this);
    }

    @Override
    public void addResume(Map<String, String> params) {
        // params must be a TreeMap instance, since the model casts it to one before signing, and
        // any other Map fails with ClassCastException.
        model.addResume(params, this);
    }

    @Override
    public void getMyResume(String uid) {
        model.getMyResume(uid, this);
    }

    @Override
    public void getJobLikeHistoryCollect(String uid, String selectFlag) {
        model.getJobLikeHistoryCollect(uid, selectFlag, this);
    }

    @Override
    public void getHotJob(int page, int size, String uid) {
        model.getHotJob(page, size, uid, this);

    }

    @Override
    public void searchJob(String key) {
        model.searchJob(key, this);
    }

    @Override
    public void getJobDetail(String jobId, String uid) {
        // jobId comes first here, while applySelfJob and getCollectJob take uid first.
        model.getJobDetail(jobId, uid, this);
    }

    @Override
    public void applySelfJob(String uid, String jobId) {
        model.applySelfJob(uid, jobId, this);
    }

    @Override
    public void getCollectJob(String uid, String jobId) {
        model.getCollectJob(uid, jobId, this);
    }

}
