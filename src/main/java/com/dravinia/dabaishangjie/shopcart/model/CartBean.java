/*
 * Holds one store's group of cart lines as read by Gson. SellerHomeActivity parses a list of these
 * and copies each line's number into its goods counts by id.
 */
package com.dravinia.dabaishangjie.shopcart.model;

import java.util.List;

/**
 * One store's part of the cart (User/Store/getCarts): its delivery fee and its goods.
 */
public class CartBean {
    /**
     * Store id as a long, while each line carries its own sellerid too.
     */
    private long sellerid;
    private double cashprice;
    private List<GoodslistBean> goodslist;

    public long getSellerid() {
        return sellerid;
    }

    public double getCashprice() {
        return cashprice;
    }

    public List<GoodslistBean> getGoodslist() {
        return goodslist;
    }

    /**
     * One cart line. Its int id matches a goods id in the store's goods list.
     */
    public static class GoodslistBean {
        private int id;
        private long sellerid;
        private String shop_name;
        private String goods_name;
        private String images;
        private String unit;
        /**
         * The quantity of this goods item in the cart.
         */
        private int number;
        private double price;
        private double cashprice;
        private String score;
        private double box_price;
        /** Selection marks of the cart list, not sent by the server. */
        private transient boolean seller;
        /**
         * Being transient, these two are neither filled nor written by Gson, so every parsed line
         * starts with both false.
         */
        private transient boolean goods;

        public int getId() {
            return id;
        }

        public long getSellerid() {
            return sellerid;
        }

        public String getShop_name() {
            return shop_name;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getImages() {
            return images;
        }

        public String getUnit() {
            return unit;
        }

        public int getNumber() {
            return number;
        }

        /**
         * Lets the cart list change a line's quantity in place.
         */
        public void setNumber(int number) {
            this.number = number;
        }

        public double getPrice() {
            return price;
        }

        public double getCashprice() {
            return cashprice;
        }

        public String getScore() {
            return score;
        }

        public double getBox_price() {
            return box_price;
        }

        public boolean isSeller() {
            return seller;
        }

        public void setSeller(boolean seller) {
            this.seller = seller;
        }

        public boolean isGoods() {
            return goods;
        }

        public void setGoods(boolean goods) {
            this.goods = goods;
        }
    }
}
