/*
 * Declares the home-screen actions a view can trigger. Each mirrors a HomeDataModel method without
 * the listener, which the implementation supplies.
 */
package com.dravinia.dabaishangjie.home.present;

import java.util.Map;

public interface HomeDataPresent {
    void getBanner();

    void getActivity(String area);

    void getIndexOrderShop(String jwd, String area);

    void getStoreAll(int page, int size, String jwd);

    void getMapData(String class_id, String typeid, String jwd);

    /**
     * The map's entries are both sent and signed by the model.
     */
    void getTypeStore(Map<String, String> params);

    void getStoreComment(int page, int size, String id);

    void getGoodsComment(int page, int size, String id);

    void getSecondType(String id);
}
