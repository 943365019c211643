/*
 * Declares the goods requests: paged lists, detail, a seller's page, main types, typed and sorted
 * lists, and keyword search. Each one answers through a LoadListener of strings.
 */
package com.dravinia.dabaishangjie.shop.model;

import com.dravinia.dabaishangjie.common.LoadListener;

public interface GoodsModel {
    void getGoods(int page,int number,String jwd,LoadListener<String> loadListener);
    void getGoodsDetail(String goodsid,LoadListener<String> loadListener);
    void getInnerSeller(String sellerid,String lalng,LoadListener<String> loadListener);
    void getMainType(LoadListener<String> loadListener);
    void getMainTypeGoods(int page, int pagenumber, String class_id, String type_id, String jwd, String sortKey, String sortVal,LoadListener<String> loadListener);
    void searchGoods(String keywords,String jwd,LoadListener<String> loadListener);
}
