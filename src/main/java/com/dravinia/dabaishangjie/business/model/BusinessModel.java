/*
 * Declares the three requests behind the business screens. Each one takes its query values and a
 * LoadListener<String> that receives the result.
 */
package com.dravinia.dabaishangjie.business.model;

import com.dravinia.dabaishangjie.common.LoadListener;

public interface BusinessModel {
    void getNearbyBusiness(String jwd,LoadListener<String> listener);

    void getBusinessType(String tradid,LoadListener<String> listener);

    void getBusinessSeller(String tradid,String parent,String children,int pageSize,int page,LoadListener<String> listener);
}
