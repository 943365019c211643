/*
 * Presenter for the store application screen. It forwards the submitted form map to
 * ApplyStoreModel and relays the model's callbacks to the view. It is its own LoadListener, so
 * progress shows when the request subscribes and hides on either completion or error. Each
 * successful String result goes to the view unchanged.
 */
package com.dravinia.dabaishangjie.user.presenter;

import android.content.Context;

import com.dravinia.dabaishangjie.common.L;
import com.dravinia.dabaishangjie.common.LoadListener;
import com.dravinia.dabaishangjie.user.contract.ApplyStoreContract;
import com.dravinia.dabaishangjie.user.model.ApplyStoreModel;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class ApplyStorePresenter implements ApplyStoreContract.Presenter, LoadListener<String> {
    private ApplyStoreContract.View view;
    private ApplyStoreContract.Model model;
    private Context mContext;

    public ApplyStorePresenter(ApplyStoreContract.View view, Context mContext) {
        this.view = view;
        this.mContext = mContext;
        this.model = new ApplyStoreModel();
    }

    @Override
    public void onSubscribe(Disposable d) {
        view.showProgress();
    }

    @Override
    public void onNext(String s) {
        view.showData(s);
    }

    @Override
    public void onError(Throwable e) {
        view.showErrorToast(e.getMessage());
        view.hideProgress();
    }

    @Override
    public void onComplete() {
        view.hideProgress();
    }

    @Override
    public void applyStore(Map<String, String> map) {
        // The whole form is logged before sending, and the map is passed to the model exactly as
        // given, with no checks in this class.
        L.json(map.toString());
        model.applyStore(map, this);
    }
}
