/*
 * Declares the calls a business screen uses to start loading nearby businesses, business types and
 * pages of sellers.
 */
package com.dravinia.dabaishangjie.business.present;

public interface BusinessPresent {
    void getNearbyBusiness(String jwd);

    void getBusinessType(String tradid);

    void getBusinessSeller(String tradid,String parent,String children,int pageSize,int page);
}
