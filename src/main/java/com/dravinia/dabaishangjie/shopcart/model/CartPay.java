/*
 * Carries one store's order part: store data, sums and goods lines. It is Serializable so it can
 * travel in an Intent or Bundle, and it can be turned into JSON for the order request.
 */
package com.dravinia.dabaishangjie.shopcart.model;

import java.io.Serializable;
import java.util.List;

/**
 * One store's part of an order, sent as JSON in the "store" field of Shop/Order/subOrder.
 */
public class CartPay implements Serializable {
    /**
     * The store block that holds everything else.
     */
    private SellerBean seller;

    public SellerBean getSeller() {
        return seller;
    }

    public void setSeller(SellerBean seller) {
        this.seller = seller;
    }

    /**
     * Must be Serializable too, since Java serialization walks every non-transient field of
     * CartPay.
     */
    public static class SellerBean implements Serializable {
        /**
         * A boxed Long, so it can be null when never set.
         */
        private Long sellerid;
        private String name;
        private double cashprice;
        /**
         * total and cashprice are kept as separate fields, so any sum of the two is formed by
         * whoever reads them.
         */
        private double total;
        private String remarks;
        /**
         * Serializing the store serializes this list, so its runtime list and its elements must be
         * serializable.
         */
        private List<GoodslistBean> goodslist;

        public Long getSellerid() {
            return sellerid;
        }

        public void setSellerid(Long sellerid) {
            this.sellerid = sellerid;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public double getCashprice() {
            return cashprice;
        }

        public void setCashprice(double cashprice) {
            this.cashprice = cashprice;
        }

        public double getTotal() {
            return total;
        }

        public void setTotal(double total) {
            this.total = total;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public List<GoodslistBean> getGoodslist() {
            return goodslist;
        }

        public void setGoodslist(List<GoodslistBean> goodslist) {
            this.goodslist = goodslist;
        }

        /**
         * One ordered goods line, Serializable for the same reason as its store.
         */
        public static class GoodslistBean implements Serializable {
            /**
             * An int id, while the store id above is a Long.
             */
            private int goodsid;
            private int number;
            private double price;
            private int score;
            private String name;
            private String unit;
            private String goodsLogo;
            /**
             * Kept per goods line, next to its price and number.
             */
            private double box_price;

            public int getGoodsid() {
                return goodsid;
            }

            public void setGoodsid(int goodsid) {
                this.goodsid = goodsid;
            }

            public int getNumber() {
                return number;
            }

            public void setNumber(int number) {
                this.number = number;
            }

            public double getPrice() {
                return price;
            }

            public void setPrice(double price) {
                this.price = price;
            }

            public void setScore(int score) {
                this.score = score;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getUnit() {
                return unit;
            }

            public void setUnit(String unit) {
                this.unit = unit;
            }

            public String getGoodsLogo() {
                return goodsLogo;
            }

            public void setGoodsLogo(String goodsLogo) {
                this.goodsLogo = goodsLogo;
            }

            public double getBox_price() {
                return box_price;
            }

            public void setBox_price(double box_price) {
                this.box_price = box_price;
            }
        }
    }
}
