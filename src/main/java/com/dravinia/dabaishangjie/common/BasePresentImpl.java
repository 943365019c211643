/*
 * Presenter base that acts as the LoadListener for string results and drives a BaseView. Progress
 * shows on subscribe, each result goes to showData, and progress hides on completion or after an
 * error toast. RxJava delivers only one of onError and onComplete, so hideProgress runs once for
 * each stream that terminates.
 */
package com.dravinia.dabaishangjie.common;

import android.content.Context;

import io.reactivex.disposables.Disposable;

public class BasePresentImpl<T> implements  LoadListener<String> {

    protected T model;
    protected Context mContext;
    protected BaseView view;


    public BasePresentImpl(Context context, BaseView<T> view) {
        this.mContext=context;
        this.view=view;
        // Always builds a BaseModel and casts it to T. The cast is unchecked, so a T unrelated to
        // BaseModel fails only where model is later used as T.
        model = (T) new BaseModel();
    }


    @Override
    public void onSubscribe(Disposable d) {
        view.showProgress();
    }

    @Override
    public void onNext(String data) {
        view.showData(data);
    }

    @Override
    public void onError(Throwable e) {
        // The message is already user-facing text prepared by BaseObserver.onError.
        view.showErrorToast(e.getMessage());
        view.hideProgress();
    }

    @Override
    public void onComplete() {
        view.hideProgress();
    }
}
