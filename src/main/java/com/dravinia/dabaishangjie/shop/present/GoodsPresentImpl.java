/*
 * Connects a goods view to GoodsModelImpl. Each of the six methods forwards its arguments in the
 * same order and passes this presenter as the LoadListener. Replies therefore arrive through the
 * callbacks inherited from BasePresentImpl.
 */
package com.dravinia.dabaishangjie.shop.present;

import android.content.Context;

import com.dravinia.dabaishangjie.common.BasePresentImpl;
import com.dravinia.dabaishangjie.common.BaseView;
import com.dravinia.dabaishangjie.shop.model.GoodsModelImpl;

public class GoodsPresentImpl extends BasePresentImpl<GoodsModelImpl> implements GoodsPresent {

    public GoodsPresentImpl(Context context, BaseView<GoodsModelImpl> baseView) {
        super(context, baseView);
        // The model must exist before any request method runs, because each one calls it directly.
        model = new GoodsModelImpl();
    }

    @Override
    public void getGoods(int page, int number, String jwd) {
        model.getGoods(page,number,jwd,this);
    }

    @Override
    public void getGoodsDetail(String goodsid) {
        model.getGoodsDetail(goodsid,this);
    }

    @Override
    public void getInnerSeller(String sellerid, String latng) {
        model.getInnerSeller(sellerid,latng,this);
    }

    @Override
    public void getMainType() {
        model.getMainType(this);
    }

    @Override
    public void getMainTypeGoods(int page, int pagenumber, String class_id, String type_id, String jwd, String sortKey, String sortVal) {
        // Empty type_id, sortKey or sortVal values are passed through, and GoodsModelImpl decides
        // which of them are signed.
        model.getMainTypeGoods(page,pagenumber,class_id,type_id,jwd,sortKey,sortVal,this);
    }

    @Override
    public void searchGoods(String keywords, String jwd) {
        model.searchGoods(keywords,jwd,this);
    }
}
