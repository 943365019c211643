/*
 * Forwards each business request to a BusinessModelImpl created in the constructor. The presenter
 * passes itself as the LoadListener, so the listener methods it inherits from BasePresentImpl
 * receive every result.
 */
package com.dravinia.dabaishangjie.business.present;

import android.content.Context;

import com.dravinia.dabaishangjie.business.model.BusinessModelImpl;
import com.dravinia.dabaishangjie.common.BasePresentImpl;
import com.dravinia.dabaishangjie.common.BaseView;

public class BusinessPresentImpl extends BasePresentImpl<BusinessModelImpl> implements BusinessPresent {

    public BusinessPresentImpl(Context context, BaseView<BusinessModelImpl> view) {
        super(context, view);
        // The model is assigned only after the base constructor returns, so the inherited model
        // field is still null while that constructor runs.
        model = new BusinessModelImpl();
    }

    @Override
    public void getNearbyBusiness(String jwd) {
        model.getNearbyBusiness(jwd,this);
    }

    @Override
    public void getBusinessType(String tradid) {
        model.getBusinessType(tradid,this);
    }

    @Override
    public void getBusinessSeller(String tradid, String parent, String children, int pageSize, int page) {
        model.getBusinessSeller(tradid,parent,children,pageSize,page,this);
    }

}
