/*
 * Groups the model, view and presenter roles for submitting a store application; the presenter
 * takes the field map, and the model also takes a listener for the response.
 */
package com.dravinia.dabaishangjie.user.contract;

import com.dravinia.dabaishangjie.common.LoadListener;

import java.util.Map;

public interface ApplyStoreContract {
    interface Model{
        void applyStore(Map<String, String> map, LoadListener<String> loadListener);
    }

    interface View{
        void showProgress();

        void hideProgress();

        void showErrorToast(String msg);

        void showData(String data);
    }

    interface Presenter{
        void applyStore(Map<String, String> map);
    }
}
