/*
 * Presenter for account registration that sends phone, verification code, password and
 * recommend_code to UserRegisterModel and relays the result. Progress appears on subscribe and
 * hides on completion or error. The raw reply string goes to showData without parsing, and errors
 * show their message as a toast.
 */
package com.dravinia.dabaishangjie.user.presenter;

import android.content.Context;

import com.dravinia.dabaishangjie.common.LoadListener;
import com.dravinia.dabaishangjie.user.contract.UserRegisterContract;
import com.dravinia.dabaishangjie.user.model.UserRegisterModel;

import io.reactivex.disposables.Disposable;

public class UserRegisterPresenter implements UserRegisterContract.Presenter, LoadListener<String> {

    private UserRegisterContract.View view;
    private UserRegisterContract.Model model;
    private Context mContext;

    public UserRegisterPresenter(UserRegisterContract.View view, Context mContext) {
        this.view = view;
        this.mContext = mContext;
        this.model = new UserRegisterModel();
    }

    @Override
    public void userRegister(String phone, String code, String password, String recommend_code) {
        model.userRegister(phone,code,password,recommend_code,this);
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
}
