/*
 * Connects an address view to AdressModelImpl. Each method forwards its arguments unchanged and
 * passes this presenter as the LoadListener. Replies therefore come back through callbacks
 * inherited from BasePresentImpl.
 */
package com.dravinia.dabaishangjie.shop.present;

import android.content.Context;

import com.dravinia.dabaishangjie.common.BasePresentImpl;
import com.dravinia.dabaishangjie.common.BaseView;
import com.dravinia.dabaishangjie.shop.model.AdressModelImpl;

import java.util.Map;

public class AddressPresentImpl extends BasePresentImpl<AdressModelImpl> implements AddressPresent {

    public AddressPresentImpl(Context context, BaseView<AdressModelImpl> baseView) {
        super(context, baseView);
        // The model is created after the super constructor runs, so every method relies on this
        // constructor having finished.
        model = new AdressModelImpl();
    }

    @Override
    public void addAddress(Map<String, String> map) {
        model.addAddress(map,this);
    }

    @Override
    public void editAddress(Map<String, String> map) {
        model.editAddress(map,this);
    }

    @Override
    public void getAddress(String uid) {
        model.getAddress(uid,this);
    }

    @Override
    public void deleteAddress(String uid, String addressid) {
        model.deleteAddress(uid,addressid,this);
    }
}
