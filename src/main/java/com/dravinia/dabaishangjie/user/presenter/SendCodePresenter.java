/*
 * Presenter that asks SendCodeModel to send a verification code for a phone number, passing the
 * extra info string through unchanged. It is its own LoadListener but drives no progress
 * indicator: onSubscribe and onComplete stay empty, and only the result string or the error
 * message reaches the view.
 */
package com.dravinia.dabaishangjie.user.presenter;

import android.content.Context;

import com.dravinia.dabaishangjie.common.LoadListener;
import com.dravinia.dabaishangjie.user.contract.SendCodeContract;
import com.dravinia.dabaishangjie.user.model.SendCodeModel;

import io.reactivex.disposables.Disposable;

public class SendCodePresenter implements SendCodeContract.Presenter, LoadListener<String> {
    private SendCodeContract.View view;
    private SendCodeContract.Model mModel;
    private Context mContext;

    public SendCodePresenter(SendCodeContract.View view, Context mContext) {
        this.view = view;
        this.mContext = mContext;
        this.mModel = new SendCodeModel();
    }

    @Override
    public void getCode(String phone, String info) {
        mModel.getCode(phone, info, this);
    }


    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(String s) {
        view.showData(s);
    }

    @Override
    public void onError(Throwable e) {
        view.showErrorToast(e.getMessage());
    }

    @Override
    public void onComplete() {

    }
}
