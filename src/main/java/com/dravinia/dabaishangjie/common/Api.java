/*
 * Declares the Retrofit service whose methods each describe one HTTP call to the backend and
 * return an RxJava Observable; the request runs when that Observable is subscribed. Most endpoints
 * are form-encoded POSTs that send named form fields, many ending with a sign field. Their replies
 * are parsed into MyBaseResponse<Object>, so BaseHttpFunction can check the code and unwrap the
 * data. BaseModel turns the interface into a working client with mRetrofit.create(Api.class).
 * Relative paths resolve against that Retrofit's base URL, while the absolute URLs in appVersion,
 * getAgreement and uploadAvater bypass it. appVersion alone returns a bare Observable<Object>, so
 * its reply skips the MyBaseResponse envelope.
 */
package com.dravinia.dabaishangjie.common;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface Api {

    //  1.登录
    @POST("User/Login/doLogin")
    @FormUrlEncoded
    Observable<MyBaseResponse<Object>> userLogin(@Field("phone") String phone, @Field("password") String pws, @Field("sign") String sign);

    //    获取第三方（QQ微信）登录信息（QQ登录）
    @FormUrlEncoded
    @POST("User/User/OtherLogin")
    Observable<MyBaseResponse<Object>> loginAlso(@Field("type") String type, @Field("openid") String openId, @Field("sign") String sign);

    //    绑定手机
    @FormUrlEncoded
    @POST("User/User/bindAccount")
    Observable<MyBaseResponse<Object>> bindPhone(@Field("type") String type, @Field("openid") String openId, @Field("phone") String phone, @Field("code") String code, @Field("headimg") String imgUrl, @Field("sign") String sign);

    //    获取验证码
    @FormUrlEncoded
    @POST("User/Register/send")
    Observable<MyBaseResponse<Object>> sendCode(@Field("phone") String phone, @Field("info") String type, @Field("sign") String sign);

    //  8.注册
    @FormUrlEncoded
    @POST("User/Register/doRegister")
    Observable<MyBaseResponse<Object>> userRegister(@Field("phone") String phone, @Field("code") String code, @Field("password") String pws, @Field("recommend_code") String recomCode, @Field("sign") String sign);

    //   忘记密码重置密码
    @FormUrlEncoded
    @POST("User/Info/findPassword")
    Observable<MyBaseResponse<Object>> resetPW(@Field("phone") String phone, @Field("code") String code, @Field("password") String password, @Field("repassword") String repwd, @Field("sign") String sign);


    //   修改密码
    @FormUrlEncoded
    @POST("User/Info/updatePassword")
    Observable<MyBaseResponse<Object>> updatePW(@Field("password") String password, @Field("repassword") String repwd, @Field("oldpassword") String oldpwd, @Field("uid") String uid, @Field("sign") String sign);

    //   获取我的信息
    @FormUrlEncoded
    @POST("User/User/getUserInfo")
    Observable<MyBaseResponse<Object>> getMyInfo(@Field("uid") String uid, @Field("sign") String sign);

    //    获取APP更新信息
    @GET("http://update.app.example")
    Observable<Object> appVersion();

    //    7.修改个人信息昵称
    @FormUrlEncoded
    @POST("User/Info/updateInfo")
    Observable<MyBaseResponse<Object>> updateInfo(@Field("headimg") String headUrl, @Field("nickname") String name, @Field("uid") String uid, @Field("sign") String sign);


    //    招聘岗位类型获取
    @POST("job/Jobuser/JobType")
    Observable<MyBaseResponse<Object>> getOfficeName();

    //    1.热门查询
    @FormUrlEncoded
    @POST("job/Jobuser/JobHot")
    Observable<MyBaseResponse<Object>> getHotJob(@Field("pageSize") int page, @Field("pagenumber") int size, @Field("uid") String uid, @Field("sign") String sign);

    //    2.招聘信息详情
    @FormUrlEncoded
    @POST("job/Jobuser/JobDetails")
    Observable<MyBaseResponse<Object>> getJobDetail(@Field("job_id") String jobId, @Field("uid") String uid, @Field("sign") String sign);

    //    3.招聘搜索
    @FormUrlEncoded
    @POST("job/Jobuser/JobSeek")
    Observable<MyBaseResponse<Object>> searchJob(@Field("key") String key, @Field("sign") String sign);

    //    4.招聘收藏
    @FormUrlEncoded
    @POST("job/Jobuser/JobCollect")
    Observable<MyBaseResponse<Object>> getCollectJob(@Field("uid") String uid, @Field("job_id") String jobId, @Field("sign") String sign);

    //    5.岗位申请记录
    @FormUrlEncoded
    @POST("job/Jobuser/JobRecord")
    Observable<MyBaseResponse<Object>> applySelfJob(@Field("uid") String uid, @Field("job_id") String jobId, @Field("sign") String sign);

    //    6.岗位记录和收藏

    @FormUrlEncoded
    @POST("job/Jobuser/JobLikeHistoryCollect")
    Observable<MyBaseResponse<Object>> getJobLikeHistoryCollect(@Field("uid") String uid, @Field("type") String type, @Field("sign") String sign);

    //    7.个人简历添加
    @FormUrlEncoded
    @POST("job/Jobuser/UpdateResume")
    Observable<MyBaseResponse<Object>> addResume(@FieldMap Map<String, String> map, @Field("sign") String sign);

    //    8.个人简历
    @FormUrlEncoded
    @POST("job/Jobuser/SelfResume")
    Observable<MyBaseResponse<Object>> getMyResume(@Field("uid") String uid, @Field("sign") String sign);

    // 1.所有地址
    @FormUrlEncoded
    @POST("User/Address/getAddress")
    Observable<MyBaseResponse<Object>> getAdress(@Field("uid") String uid, @Field("sign") String sign);

    // 2.添加地址
    @FormUrlEncoded
    @POST("User/Address/addAddress")
    Observable<MyBaseResponse<Object>> addAdress(@FieldMap Map<String, String> map, @Field("sign") String sign);

    // 3.修改地址
    @FormUrlEncoded
    @POST("User/Address/editAddress")
    Observable<MyBaseResponse<Object>> editAddress(@FieldMap Map<String, String> map, @Field("sign") String sign);

    // 4.删除地址
    @FormUrlEncoded
    @POST("User/Address/delAddress")
    Observable<MyBaseResponse<Object>> deleteAddress(@Field("uid") String uid, @Field("addressid") String addressid, @Field("sign") String sign);

    // 1.获取首页banner
    @FormUrlEncoded
    @POST("api/Banner/bannerList/v2")
    Observable<MyBaseResponse<Object>> getHomeBanner(@Field("type") String type, @Field("sign") String sign);

    // 2.获取首页公告
    @FormUrlEncoded
    @POST("User/Info/getSystemMsg")
    Observable<MyBaseResponse<Object>> getHomeNotice(@Field("uid") String uid, @Field("sign") String sign);


    //1.附近商圈
    @FormUrlEncoded
    @POST("User/User/getTradingArea")
    Observable<MyBaseResponse<Object>> getNearbyBusiness(@Field("jwd") String jwd, @Field("sign") String sign);

    //   2.活动列表
    @FormUrlEncoded
    @POST("User/Info/getActivity")
    Observable<MyBaseResponse<Object>> getHomeActivity(@Field("area") String area, @Field("sign") String sign);

    //   首页附近商家
    @FormUrlEncoded
    @POST("User/User/getIndexOrderShop")
    Observable<MyBaseResponse<Object>> getIndexOrderShop(@Field("jwd") String jwd, @Field("area") String area, @Field("sign") String sign);

    //   6.获取收藏/店铺列表/商品
    @FormUrlEncoded
    @POST("User/info/favoriteList")
    Observable<MyBaseResponse<Object>> getListCollect(@Field("pagesize") int pagesize, @Field("pagenumber") int pagenumber, @Field("type") String type, @Field("uid") String uid, @Field("sign") String sign);

    //   7.收藏
    @FormUrlEncoded
    @POST("User/info/favorite")
    Observable<MyBaseResponse<Object>> addCollect(@Field("uid") String uid, @Field("obj_id") String obj_id, @Field("type") String type, @Field("sign") String sign);

    //   8.是否收藏
    @FormUrlEncoded
    @POST("User/info/isFavorite")
    Observable<MyBaseResponse<Object>> showCollect(@Field("uid") String uid, @Field("obj_id") String obj_id, @Field("type") String type, @Field("sign") String sign);

    //   3.商家类型
    @FormUrlEncoded
    @POST("User/User/getTradType")
    Observable<MyBaseResponse<Object>> getBusinessType(@Field("tradid") String tradid, @Field("sign") String sign);

    //    4.获取商家列表
    @FormUrlEncoded
    @POST("User/User/getTradSeller")
    Observable<MyBaseResponse<Object>> getBusinessSeller(@Field("tradid") String tradid, @Field("parent") String parent, @Field("children") String children, @Field("pagenumber") int pagenumber, @Field("pagesize") int pagesize, @Field("sign") String sign);


    //    1.好友列表获取
    @FormUrlEncoded
    @POST("User/info/getFriend")
    Observable<MyBaseResponse<Object>> getListFriend(@Field("pagesize") int pagesize, @Field("pagenumber") int pagenumber, @Field("uid") String uid, @Field("type") String type, @Field("sign") String sign);

    //    2.下单获取
    @FormUrlEncoded
    @POST("Under/Index/getUnder")
    Observable<MyBaseResponse<Object>> getUnderOrder(@Field("pay_code") String pay_code, @Field("sign") String sign);

    //    3.线下下单
    @FormUrlEncoded
    @POST("Under/Index/subOrder")
    Observable<MyBaseResponse<Object>> submitUnderOrder(@Field("pay_code") String pay_code, @Field("paytotal") String paytotal, @Field("pay_type") String pay_type, @Field("bonus") String bonus, @Field("uid") String uid, @Field("sign") String sign);

    //    4.购物车所有商家
    @FormUrlEncoded
    @POST("User/Store/getCarts")
    Observable<MyBaseResponse<Object>> getCartData(@Field("uid") String uid, @Field("jwd") String jwd, @Field("time") String time, @Field("sign") String sign);

    //    5.购物车商家所有商品
    @FormUrlEncoded
    @POST("User/Store/getSellerCart")
    Observable<MyBaseResponse<Object>> getInnerCartShop(@Field("sellerid") String sellerId, @Field("uid") String uid, @Field("sign") String sign);

    //    6.删除购物车商品
    @FormUrlEncoded
    @POST("User/Store/delCarts")
    Observable<MyBaseResponse<Object>> deletCartGoods(@Field("goodsid") String goodsid, @Field("uid") String uid, @Field("sign") String sign);

    //      7.加入购物车
    @FormUrlEncoded
    @POST("User/Store/addCart")
    Observable<MyBaseResponse<Object>> cartGoods(@Field("type") String type, @Field("goodsid") String goodsid, @Field("uid") String uid, @Field("sellerid") String sellerid, @Field("number") String number, @Field("sign") String sign);

    //      8.计算购物车价格
    @FormUrlEncoded
    @POST("Under/Index/getCartCashPrice")
    Observable<MyBaseResponse<Object>> getCashPrice(@Field("jwd") String jwd, @Field("sellerid") String sellerid, @Field("time") String time, @Field("sign") String sign);


    //    1.用户协议
    @FormUrlEncoded
    @POST("http://rider.app.example/index.php/other/getAgreement")
    Observable<MyBaseResponse<Object>> getAgreement(@Field("type") String type);

    //    2.积分
    @FormUrlEncoded
    @POST("User/Info/scoreAndBonus")
    Observable<MyBaseResponse<Object>> getCountScore(@Field("uid") String uid, @Field("sign") String sign);

    //    3.历史积分记录
    @FormUrlEncoded
    @POST("User/Info/historyUse")
    Observable<MyBaseResponse<Object>> getHistoryScore(@Field("pagesize") int pagesize, @Field("pagenumber") int pagenumber, @Field("uid") String uid, @Field("type") String type, @Field("sign") String sign);

    //    5.提现
    @FormUrlEncoded
    @POST("User/User/getMoney")
    Observable<MyBaseResponse<Object>> userWithdraw(@FieldMap Map<String, String> map, @Field("sign") String sign);

    //    1.获取全部商店
    @FormUrlEncoded
    @POST("User/User/allStore")
    Observable<MyBaseResponse<Object>> getStoreAll(@Field("pagesize") int pagesize, @Field("pagenumber") int pagenumber, @Field("jwd") String jwd, @Field("sign") String sign);

    //    首页商品列表
    @FormUrlEncoded
    @POST("User/Goods/getGoodsList")
    Observable<MyBaseResponse<Object>> getGoodsList(@Field("pagesize") int pagesize, @Field("pagenumber") int pagenumber, @Field("jwd") String jwd, @Field("sign") String sign);

    //    2.获取一级类型
    @POST("User/Goods/getTypes")
    Observable<MyBaseResponse<Object>> getMainType();

    //    3.通过父级获取子集
    @FormUrlEncoded
    @POST("User/Seller/getChildrenType")
    Observable<MyBaseResponse<Object>> getSecondType(@Field("class_id") String class_id, @Field("sign") String sign);

    //    4.获取所属商家
    @FormUrlEncoded
    @POST("User/Seller/getTypeSeller")
    Observable<MyBaseResponse<Object>> getMainTypeGoods(@Field("pagesize") int pagesize, @Field("pagenumber") int pagenumber, @Field("class_id") String class_id, @Field("type_id") String typeId, @Field("jwd") String jwd, @Field("sortKey") String sortKey, @Field("sortVal") String sortVal, @Field("sign") String sign);

    //   11.获取地图商家
    @FormUrlEncoded
    @POST("User/Seller/getMapSeller")
    Observable<MyBaseResponse<Object>> getMapData(@Field("class_id") String class_id, @Field("typeid") String typeid, @Field("jwd") String jwd, @Field("sign") String sign);

    //    13.搜索
    @FormUrlEncoded
    @POST("User/User/searchGoodsOrSeller")
    Observable<MyBaseResponse<Object>> searchGoods(@Field("keywords") String keywords, @Field("type") String type, @Field("sign") String sign);

    //    3.店铺详情
    @FormUrlEncoded
    @POST("User/Store/getGoods")
    Observable<MyBaseResponse<Object>> getInnerSeller(@Field("sellerid") String sellerId, @Field("jwd") String jwd, @Field("sign") String sign);

    //    5.商品评论
    @FormUrlEncoded
    @POST("User/Goods/getComment")
    Observable<MyBaseResponse<Object>> getGoodsComment(@Field("pagesize") int pagesize, @Field("pagenumber") int pagenumber, @Field("goodsid") String goodsid, @Field("sign") String sign);

    //    6.店铺评论列表
    @FormUrlEncoded
    @POST("Shop/Info/getComment")
    Observable<MyBaseResponse<Object>> getStoreComment(@Field("pagesize") int pagesize, @Field("pagenumber") int pagenumber, @Field("sellerid") String sellerid, @Field("sign") String sign);

    //    7.商品详情
    @FormUrlEncoded
    @POST("User/Store/getGoodsDetail")
    Observable<MyBaseResponse<Object>> getGoodeDetail(@Field("goodsid") String goodsid, @Field("sign") String sign);

    //    1.商家店铺类型
    @POST("User/Apply/getStoreType")
    Observable<MyBaseResponse<Object>> getStoreType();

    //    2.店铺商家
    @FormUrlEncoded
    @POST("User/Seller/getTypeStore")
    Observable<MyBaseResponse<Object>> getTypeStore(@FieldMap Map<String, String> map, @Field("sign") String sign);

    //    3.直接提交订单
    @FormUrlEncoded
    @POST("Shop/Order/subOrder")
    Observable<MyBaseResponse<Object>> outSubOrder(@FieldMap Map<String, String> map, @Field("sign") String sign);

    //    1.订单列表
    @FormUrlEncoded
    @POST("User/Order/getOrders")
    Observable<MyBaseResponse<Object>> getOrder(@Field("uid") String uid, @Field("pagesize") int pagesize, @Field("pagenumber") int pagenumber, @Field("status") String status, @Field("starttime") String starttime, @Field("endtime") String endtime, @Field("orderno") String orderno, @Field("sign") String sign);

    //    3.订单提醒
    @FormUrlEncoded
    @POST("User/Order/reminder")
    Observable<MyBaseResponse<Object>> reMinnderOrder(@Field("sellerid") String sellerid, @Field("orderid") String orderid, @Field("uid") String uid, @Field("sign") String sign);

    //    4.订单退款
    @FormUrlEncoded
    @POST("User/Order/sunRefunde")
    Observable<MyBaseResponse<Object>> rejectOrder(@Field("uid") String uid, @Field("orderid") String orderid, @Field("sellerid") String sellerid, @Field("content") String content, @Field("images") String image, @Field("sign") String sign);

    //    5.订单签收
    @FormUrlEncoded
    @POST("User/Order/confirmOrder")
    Observable<MyBaseResponse<Object>> sureReceiveOrder(@Field("uid") String uid, @Field("orderid") String orderid, @Field("sellerid") String sellerid, @Field("sign") String sign);

    //    6.订单评论
    @FormUrlEncoded
    @POST("User/Order/commend")
    Observable<MyBaseResponse<Object>> submitComment(@FieldMap Map<String, String> map, @Field("sign") String sign);

    // 1.上传入驻文件
    @Multipart
    @POST("http://merchant.app.example/index.php/User/Apply/applyUpFile")
    Observable<MyBaseResponse<Object>> uploadAvater(@Part MultipartBody.Part photo);

    // 2.店铺入驻
    @FormUrlEncoded
    @POST("User/Apply/applySeller")
    Observable<MyBaseResponse<Object>> submitStoreApply(@FieldMap Map<String, String> map, @Field("sign") String sign);

    //    3.意见反馈
    @FormUrlEncoded
    @POST("User/User/feedBack")
    Observable<MyBaseResponse<Object>> suggestBack(@Field("phone") String phone, @Field("content") String content, @Field("images") String image, @Field("uid") String uid, @Field("sign") String sign);


}
