package com.dravinia.dabaishangjie.home.bean;

/**
 * One search hit: a store (shop_name, id = its id) or a goods item (goods_name, sellerid = its
 * store). index and lntng are not sent by the server: SearchActivity puts the search text and the
 * location on the first hit.
 */
public class SearchBean {
    private String id;
    private String sellerid;
    private String shop_name;
    private String goods_name;
    private String index;
    private String lntng;

    public String getId() {
        return id;
    }

    public String getSellerid() {
        return sellerid;
    }

    public String getShop_name() {
        return shop_name;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public String getIndex() {
        return index;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    public String getLntng() {
        return lntng;
    }

    public void setLntng(String lntng) {
        this.lntng = lntng;
    }
}
