package com.dravinia.dabaishangjie.shop.present;

/**
 * Declares the goods actions a view can ask for, mirroring GoodsModel without the listener
 * argument.
 */
public interface GoodsPresent {
    void getGoods(int page,int number,String jwd);
    void getGoodsDetail(String goodsid);
    void getInnerSeller(String sellerid,String latng);
    void getMainType();
    void getMainTypeGoods(int page, int pagenumber, String class_id, String type_id, String jwd, String sortKey, String sortVal);
    void searchGoods(String keywords,String jwd);
}
