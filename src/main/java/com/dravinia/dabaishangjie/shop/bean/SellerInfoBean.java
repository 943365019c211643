/*
 * Models a store page reply: a SellerBean with the store's details and a list of custom
 * categories, each holding its goods. The nested types are Serializable so they can go into a
 * Bundle or Intent; the outer holder is not. Only the goods' count has a setter, because it tracks
 * the cart quantity on the item itself; every other field is only read.
 */
package com.dravinia.dabaishangjie.shop.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A store's page (User/Store/getGoods): the store itself and its goods by custom category.
 */
public class SellerInfoBean {
    private SellerBean seller;
    private List<CustomTypeBean> custom_type;

    public SellerBean getSeller() {
        return seller;
    }

    public List<CustomTypeBean> getCustom_type() {
        return custom_type;
    }

    /**
     * Serializable so the store details can be passed as one extra.
     */
    public static class SellerBean implements Serializable {
        private String shop_name;
        private String logo;
        /**
         * Distance is kept as text and is not parsed into a number here.
         */
        private String distence;
        private String describe;
        /**
         * Both prices are strings, so comparing either with a numeric cart total needs a parse
         * first.
         */
        private String sendprice;
        private String cashprice;
        /** "1" while the store is closed. */
        private String shop_store;
        private String notice;
        /**
         * Unlike the price fields, the score is already numeric.
         */
        private double score;
        private String service_phone;
        private String detail_address;
        private String license;
        private List<String> shop_other_img;
        private List<String> shop_inner_img;

        public String getShop_name() {
            return shop_name;
        }

        public String getLogo() {
            return logo;
        }

        public String getDistence() {
            return distence;
        }

        public String getDescribe() {
            return describe;
        }

        public String getSendprice() {
            return sendprice;
        }

        public String getCashprice() {
            return cashprice;
        }

        public String getShop_store() {
            return shop_store;
        }

        public String getNotice() {
            return notice;
        }

        public double getScore() {
            return score;
        }

        public String getService_phone() {
            return service_phone;
        }

        public String getDetail_address() {
            return detail_address;
        }

        public String getLicense() {
            return license;
        }

        public List<String> getShop_other_img() {
            return shop_other_img;
        }

        public List<String> getShop_inner_img() {
            return shop_inner_img;
        }
    }

    /**
     * A category: its display name and the goods listed under it.
     */
    public static class CustomTypeBean implements Serializable {
        private String name;
        private List<GoodslistBean> goodslist;

        public String getName() {
            return name;
        }

        public List<GoodslistBean> getGoodslist() {
            return goodslist;
        }

        public static class GoodslistBean implements Serializable {
            /**
             * The id is a long here, while GoodsItem keeps ids as text, so moving an item into the
             * cart needs a conversion.
             */
            private long id;
            private String goods_name;
            /**
             * Price and score are text here, unlike the double price in GoodsItem.
             */
            private String price;
            private String score;
            /**
             * images is a single string, while goodsImgList holds a list; both are kept as
             * received.
             */
            private String images;
            private List<String> goodsImgList;
            private String describe;
            private String unit;
            /** "1" for a group-buy item. */
            private String group_buy;
            private String box_price;
            /** Quantity in the user's cart. */
            private int count;

            public long getId() {
                return id;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public String getPrice() {
                return price;
            }

            public String getScore() {
                return score;
            }

            public String getImages() {
                return images;
            }

            public List<String> getGoodsImgList() {
                return goodsImgList;
            }

            public String getDescribe() {
                return describe;
            }

            public String getUnit() {
                return unit;
            }

            public String getGroup_buy() {
                return group_buy;
            }

            public String getBox_price() {
                return box_price;
            }

            public int getCount() {
                return count;
            }

            /**
             * The only setter in the class: count changes locally, and every other field is only
             * read.
             */
            public void setCount(int count) {
                this.count = count;
            }
        }
    }
}
