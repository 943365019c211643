package com.dravinia.dabaishangjie.user.contract;

import com.dravinia.dabaishangjie.common.LoadListener;
import com.dravinia.dabaishangjie.user.model.UserInfoModel;

/**
 * Covers password login, third-party login and phone binding. The model returns raw strings, while
 * the View receives an already parsed UserInfoModel.
 */
public interface UserLoginContract {
    interface Model {
        void userLogin(String uid, String password, LoadListener<String> listener);

        void loginElso(String type, String uid, LoadListener<String> listener);

        /**
         * The second parameter is named password here, but the presenter's matching method calls
         * it phone.
         */
        void binPhone(String uid,String password,String code,String type,LoadListener<String> listener);
    }

    interface View {
        void showErrorToast(String msg);

        void showData(UserInfoModel data);
        void showProgress();

        void hideProgress();
    }

    interface Presenter {
        void userLogin(String phone, String password);

        /**
         * The second argument is passed to the model as its uid.
         */
        void loginElso(String type, String opend);

        void binPhone(String uid,String phone,String code,String type);
    }
}
