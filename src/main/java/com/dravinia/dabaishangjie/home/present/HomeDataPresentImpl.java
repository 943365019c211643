/*
 * Connects a home view to HomeDataModelImpl. The constructor passes context and view to
 * BasePresentImpl and then creates the model. Each method forwards its arguments unchanged to the
 * model method of the same name, passing this presenter as the LoadListener, so every result comes
 * back through the listener callbacks the presenter inherits from BasePresentImpl.
 */
package com.dravinia.dabaishangjie.home.present;

import android.content.Context;

import com.dravinia.dabaishangjie.common.BasePresentImpl;
import com.dravinia.dabaishangjie.common.BaseView;
import com.dravinia.dabaishangjie.home.model.HomeDataModelImpl;

import java.util.Map;

public class HomeDataPresentImpl extends BasePresentImpl<HomeDataModelImpl>
        implements HomeDataPresent {
    public HomeDataPresentImpl(Context context, BaseView<HomeDataModelImpl> iv) {
        super(context, iv);
        // model is assigned only after super(context, iv) returns, so the model exists from the
        // end of this constructor on and not while the superclass constructor runs.
        model = new HomeDataModelImpl();
    }

    @Override
    public void getBanner() {
        model.getBanner(this);
    }

    @Override
    public void getActivity(String area) {
        model.getActivity(area, this);
    }

    @Override
    public void getIndexOrderShop(String jwd, String area) {
        model.getIndexOrderShop(jwd, area, this);
    }

    @Override
    public void getStoreAll(int page, int size, String jwd) {
        // Arguments keep their order. The model then signs page under "pagesize" and size under
        // "pagenumber".
        model.getStoreAll(page, size, jwd, this);
    }

    @Override
    public void getMapData(String class_id, String typeid, String jwd) {
        model.getMapData(class_id, typeid, jwd, this);
    }

    @Override
    public void getTypeStore(Map<String, String> params) {
        // params is handed on unchanged; the model signs a copy of it.
        model.getTypeStore(params, this);
    }

    @Override
    public void getStoreComment(int page, int size, String id) {
        model.getStoreComment(page, size, id, this);
    }

    @Override
    public void getGoodsComment(int page, int size, String id) {
        // page and size are forwarded in this order, and the model signs the id as "goodsid".
        model.getGoodsComment(page, size, id, this);

    }

    @Override
    public void getSecondType(String id) {
        model.getSecondType(id, this);
    }
}
