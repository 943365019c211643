/*
 * Presenter that uploads a chosen avatar file through UploadAvaterModel and reports back to the
 * view. As its own LoadListener it shows progress on subscribe and passes the server's reply
 * string to showData. Progress hides on either completion or error, and on failure the error
 * message also appears as a toast.
 */
package com.dravinia.dabaishangjie.user.presenter;

import android.content.Context;

import com.dravinia.dabaishangjie.common.LoadListener;
import com.dravinia.dabaishangjie.user.contract.UploadAvaterContract;
import com.dravinia.dabaishangjie.user.model.UploadAvaterModel;

import io.reactivex.disposables.Disposable;

import java.io.File;

public class UploadAvaterPresenter implements UploadAvaterContract.Presenter, LoadListener<String> {
    private UploadAvaterContract.Model model;
    private Context mContext;
    private UploadAvaterContract.View view;

    public UploadAvaterPresenter(Context mContext, UploadAvaterContract.View view) {
        this.mContext = mContext;
        this.view = view;
        this.model = new UploadAvaterModel();
    }

    @Override
    public void onSubscribe(Disposable d) {
        view.showProgre();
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
    public void uploadAvater(File file) {
        model.uploadAvater(file, this);
    }
}
