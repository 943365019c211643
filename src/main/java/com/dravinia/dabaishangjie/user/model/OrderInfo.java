/*
 * Wraps one page of orders as a list of ListBean, each carrying its shop, delivery address, rider
 * details and a list of GoodslistBean lines. OrderInfo itself is not Serializable, but ListBean
 * and GoodslistBean are, so a single order can be put in a Bundle; CommentSubmitActivity reads one
 * back with getSerializable("data"). Outer fields have getters only, while goods lines also have
 * setters so they can be built or edited in code.
 */
package com.dravinia.dabaishangjie.user.model;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the user's orders.
 */
public class OrderInfo {
    /**
     * Null until assigned from outside; an empty page and a missing list must both be handled by
     * callers.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * Serializable so one order can pass between screens; its goodslist elements are Serializable
     * too, which Java serialization needs for the whole object graph.
     */
    public static class ListBean implements Serializable {
        private String id;
        private String orderno;
        private String sellerid;
        private String logo;
        private String shop_name;
        private String seller_phone;
        /**
         * Status is an int while mode is a String, so the two are compared in different ways.
         */
        private int status;
        //1 配送 2 自取 3 拼团
        private String mode;
        private String group_code;
        /**
         * Prices are text; totals or comparisons must parse them.
         */
        private String price;
        private String cashprice;
        private String paytype;
        private String create_time;
        /**
         * Shown with a prefix on the comment screen when a rider delivered the order.
         */
        private String arrive_time;
        private String name;
        private String phone;
        private String area;
        private String detail_address;
        /**
         * An empty or null rider id means no rider; CommentSubmitActivity uses exactly that test
         * to hide the rider block and to leave the rider fields out of the submitted comment.
         */
        private String rider_id;
        private String rider_name;
        private String rider_headimg;
        private String rider_phone;
        private String rider_score;
        private List<GoodslistBean> goodslist;

        public String getId() {
            return id;
        }

        public String getOrderno() {
            return orderno;
        }

        public String getSellerid() {
            return sellerid;
        }

        public String getLogo() {
            return logo;
        }

        public String getShop_name() {
            return shop_name;
        }

        public String getSeller_phone() {
            return seller_phone;
        }

        public int getStatus() {
            return status;
        }

        public String getMode() {
            return mode;
        }

        public String getGroup_code() {
            return group_code;
        }

        public String getPrice() {
            return price;
        }

        public String getCashprice() {
            return cashprice;
        }

        public String getPaytype() {
            return paytype;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getArrive_time() {
            return arrive_time;
        }

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public String getArea() {
            return area;
        }

        public String getDetail_address() {
            return detail_address;
        }

        public String getRider_id() {
            return rider_id;
        }

        public String getRider_name() {
            return rider_name;
        }

        public String getRider_headimg() {
            return rider_headimg;
        }

        public String getRider_phone() {
            return rider_phone;
        }

        public String getRider_score() {
            return rider_score;
        }

        public List<GoodslistBean> getGoodslist() {
            return goodslist;
        }

        /**
         * Unlike the outer classes it has setters, but id can be set and never read back through a
         * getter.
         */
        public static class GoodslistBean implements Serializable {
            private String id;
            private String goods_name;
            private String price;
            private String unit;
            private String number;
            private String remarks;
            /**
             * A double, unlike the String price beside it, so the two need different handling when
             * combined.
             */
            private double box_price;
            /**
             * May be null when a line has no pictures.
             */
            private List<String> images;

            public void setId(String id) {
                this.id = id;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public void setGoods_name(String goods_name) {
                this.goods_name = goods_name;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getUnit() {
                return unit;
            }

            public void setUnit(String unit) {
                this.unit = unit;
            }

            public String getNumber() {
                return number;
            }

            public void setNumber(String number) {
                this.number = number;
            }

            public String getRemarks() {
                return remarks;
            }

            public double getBox_price() {
                return box_price;
            }

            public List<String> getImages() {
                return images;
            }

            public void setImages(List<String> images) {
                this.images = images;
            }
        }
    }
}
