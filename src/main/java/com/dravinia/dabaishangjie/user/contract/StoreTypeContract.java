/*
 * Groups the roles for loading store types: the model reports a raw String, while the view
 * receives a parsed SellerTypeModel list or a failure message.
 */
package com.dravinia.dabaishangjie.user.contract;

import com.dravinia.dabaishangjie.common.LoadListener;
import com.dravinia.dabaishangjie.user.model.SellerTypeModel;

import java.util.List;

public interface StoreTypeContract {
    interface Model{
        void getStoreType(LoadListener<String> loadListener);
    }

    interface View{
        void success(List<SellerTypeModel>list);

        void fail(String msg);
    }

    interface Presenter{
        void getStoreType();
    }
}
