/*
 * Presenter for signing in, covering phone and password login, loginElso with a type and id, and
 * binPhone with a verification code. All three requests go through UserLoginModel with this object
 * as the listener, so they share one response path. Progress shows on subscribe, the reply is
 * parsed into a UserInfoModel and shown, and progress hides on completion or error.
 */
package com.dravinia.dabaishangjie.user.presenter;

import android.content.Context;

import com.dravinia.dabaishangjie.common.LoadListener;
import com.dravinia.dabaishangjie.user.contract.UserLoginContract;
import com.dravinia.dabaishangjie.user.model.UserInfoModel;
import com.dravinia.dabaishangjie.user.model.UserLoginModel;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import io.reactivex.disposables.Disposable;

public class UserLoginPresenter implements UserLoginContract.Presenter, LoadListener<String> {

    private UserLoginContract.Model model;
    private UserLoginContract.View view;
    private Context mContext;

    public UserLoginPresenter(UserLoginContract.View view, Context mContext) {
        this.view = view;
        this.mContext = mContext;
        this.model = new UserLoginModel();
    }

    @Override
    public void onSubscribe(Disposable d) {
        view.showProgress();
    }

    @Override
    public void onNext(String s) {
        Gson mGson = new GsonBuilder()
                .serializeNulls()//默认情况下，gson不会序列化带null数据的字段。
                .create();
        // The reply must be a JSON object matching UserInfoModel. An empty string gives null,
        // which reaches showData unchanged.
        UserInfoModel userInfoModel = mGson.fromJson(s, UserInfoModel.class);
        view.showData(userInfoModel);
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
    public void userLogin(String phone, String password) {
        model.userLogin(phone, password, this);
    }

    @Override
    public void loginElso(String type, String opendid) {
        // loginElso reports through the same callbacks as userLogin, so the view receives a
        // UserInfoModel whichever login path was used.
        model.loginElso(type, opendid,this);
    }

    @Override
    public void binPhone(String type, String opendid, String phone, String code, String heading) {
        model.binPhone(type, opendid, phone, code, heading,this);
    }
}
