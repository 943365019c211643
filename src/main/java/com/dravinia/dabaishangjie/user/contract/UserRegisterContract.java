package com.dravinia.dabaishangjie.user.contract;

import com.dravinia.dabaishangjie.common.LoadListener;

/**
 * Registration. Argument order is fixed by RegisterActivity: phone, verification code, password,
 * referral code.
 */
public interface UserRegisterContract {
    interface Model {
        /**
         * displayname receives the verification code and ucode the referral code.
         */
        void userRegister(String uid, String displayname,String passord,String ucode,LoadListener<String> listener);


    }

    interface View {
        void showErrorToast(String msg);

        void showData(String data);

        void showProgress();

        void hideProgress();
    }

    interface Presenter {
        void userRegister(String uid, String displayname,String passord,String ucode);
    }
}
