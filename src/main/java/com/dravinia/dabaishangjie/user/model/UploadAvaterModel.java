/*
 * Uploads an image file and reports the server's String response to a listener. The file is
 * wrapped in a multipart/form-data RequestBody and sent as a form part named "file" under the
 * file's own name. The call then goes through uploadAvater and is subscribed like the other
 * models, with no signature computed.
 */
package com.dravinia.dabaishangjie.user.model;

import com.dravinia.dabaishangjie.common.BaseHttpFunction;
import com.dravinia.dabaishangjie.common.BaseModel;
import com.dravinia.dabaishangjie.common.BaseObserver;
import com.dravinia.dabaishangjie.common.LoadListener;
import com.dravinia.dabaishangjie.user.contract.UploadAvaterContract;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class UploadAvaterModel extends BaseModel implements UploadAvaterContract.Model {

    @Override
    public void uploadAvater(File file, LoadListener<String> loadListener) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        mObservable = mServletApi.uploadAvater(MultipartBody.Part
                .createFormData("file", file.getName(), requestBody))
                .map(new BaseHttpFunction<String>());
        toSubscribe(mObservable, new BaseObserver<String>(loadListener));
    }
}
