package com.dravinia.dabaishangjie.user.contract;

import com.dravinia.dabaishangjie.common.LoadListener;

/**
 * Sends a verification code. The View has no progress methods, so sending shows no loading state.
 */
public interface SendCodeContract {
    interface Model {
        /**
         * RegisterActivity passes the phone number and the screen name as info.
         */
        void getCode(String phone,String info,LoadListener<String> listener);


    }

    interface View {
        void showErrorToast(String msg);

        void showData(String data);
    }

    interface Presenter {
        void getCode(String phone,String info);


    }
}
