/*
 * Groups the roles for uploading an avatar File: the presenter passes the file on, the model
 * reports through a listener, and the view handles progress and results.
 */
package com.dravinia.dabaishangjie.user.contract;

import com.dravinia.dabaishangjie.common.LoadListener;

import java.io.File;

public interface UploadAvaterContract {
    interface Model {
        void uploadAvater(File file, LoadListener<String> loadListener); }


    interface View {
        void showErrorToast(String msg);

        void showData(String data);

        void showProgre();

        void hideProgress();
    }

    interface Presenter {
        void uploadAvater(File file);
    }
}
