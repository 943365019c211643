/*
 * Groups the roles for three sign-in routes: phone and password, loginElso by type and openid, and
 * binPhone, which adds phone, code and heading to type and openid.
 */
package com.dravinia.dabaishangjie.user.contract;

import com.dravinia.dabaishangjie.common.LoadListener;
import com.dravinia.dabaishangjie.user.model.UserInfoModel;

public interface UserLoginContract {
    interface Model {
        void userLogin(String phone, String password, LoadListener<String> listener);

        void loginElso(String type, String openid, LoadListener<String> listener);

        /**
         * Takes every loginElso argument plus phone, verification code and heading.
         */
        void binPhone(String type,String openid,String phone,String code,String heading,LoadListener<String> listener);
    }

    interface View {
        void showErrorToast(String msg);

        /**
         * Unlike the other contracts, this view receives a parsed UserInfoModel rather than a raw
         * String.
         */
        void showData(UserInfoModel data);
        void showProgress();

        void hideProgress();
    }

    interface Presenter {
        void userLogin(String phone, String password);

        void loginElso(String type, String openid);

        void binPhone(String type,String openid,String phone,String code,String heading);
    }
}
