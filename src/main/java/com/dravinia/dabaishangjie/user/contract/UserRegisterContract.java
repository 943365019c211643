/*
 * Groups the roles for registering a user, as RegisterActivity drives it through
 * UserRegisterPresenter.
 */
package com.dravinia.dabaishangjie.user.contract;

import com.dravinia.dabaishangjie.common.LoadListener;

public interface UserRegisterContract {
    interface Model {
        /**
         * code is the verification code and recommend_code the referral code.
         */
        void userRegister(String phone, String code,String password,String recommend_code,LoadListener<String> listener);


    }

    interface View {
        void showErrorToast(String msg);

        void showData(String data);

        void showProgress();

        void hideProgress();
    }

    interface Presenter {
        /**
         * RegisterActivity calls this only after its own checks pass, and it never passes an empty
         * recommend_code.
         */
        void userRegister(String phone, String code,String password,String recommend_code);
    }
}
