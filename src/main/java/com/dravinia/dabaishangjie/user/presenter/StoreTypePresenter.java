/*
 * Presenter that loads the list of store types through StoreTypeModel and hands them to the view.
 * The model delivers a JSON string, which onNext turns into a typed list before calling success.
 * Errors go to fail with their message, and no progress is shown.
 */
package com.dravinia.dabaishangjie.user.presenter;

import android.content.Context;

import com.dravinia.dabaishangjie.common.LoadListener;
import com.dravinia.dabaishangjie.user.contract.StoreTypeContract;
import com.dravinia.dabaishangjie.user.model.SellerTypeModel;
import com.dravinia.dabaishangjie.user.model.StoreTypeModel;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class StoreTypePresenter implements StoreTypeContract.Presenter, LoadListener<String> {
    private StoreTypeContract.View view;
    private StoreTypeContract.Model model;
    private Context mContext;

    public StoreTypePresenter(StoreTypeContract.View view, Context mContext) {
        this.view = view;
        this.mContext = mContext;
        this.model = new StoreTypeModel();
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(String s) {
        // serializeNulls only affects writing JSON, so it has no effect on this parse.
        Gson mGson = new GsonBuilder()
                .serializeNulls()
                .create();
        // The TypeToken keeps the generic element type, so each array entry becomes a
        // SellerTypeModel. An empty string gives null, which is passed to the view as is.
        List<SellerTypeModel> list = mGson.fromJson(s, new TypeToken<List<SellerTypeModel>>() {
        }.getType());
        view.success(list);
    }

    @Override
    public void onError(Throwable e) {
        view.fail(e.getMessage());
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void getStoreType() {
        model.getStoreType(this);
    }
}
