/*
 * Declares the personal-account operations a model must provide: profile, password and reset,
 * offline payment orders, notices, comments, favourites, agreement text, feedback, points, lists
 * and withdrawal. Almost every method reports a raw String through a LoadListener.
 */
package com.dravinia.dabaishangjie.user.model;

import com.dravinia.dabaishangjie.common.LoadListener;

import java.util.Map;

public interface PersonInfoModel {
    void getMyInfo(String uid, LoadListener<String> listener);


    /**
     * Changes the avatar image and nickname for the user uid.
     */
    void  updateInfo(String headimg,String nickname,String uid,LoadListener<String> listener);
    void updatePW(String password,String repassword,String oldpassword,String uid,LoadListener<String> listener);
     /**
      * Reset is keyed by phone and verification code instead of uid and the old password.
      */
     void resetPW(String phone,String code,String password,String repassword,LoadListener<String> listener);

    /**
     * Looks up an offline payment order by pay_code; submitUnderOrder then pays it with the same
     * code.
     */
    void getUnderOrder(String pay_code,LoadListener<String> listener);





    /**
     * Amounts and type are passed as Strings.
     */
    void submitUnderOrder(String pay_code,String paytotal,String pay_type, String bonus, String uid,LoadListener<String> listener);

    void getHomeNotice(String uid,LoadListener<String> listener);

    /**
     * The comment fields arrive as a ready-made map, so the caller decides the key names.
     */
    void sunmitComment(Map<String,String>maps,LoadListener<String> listener);

    void addCollect(String uid,String obj_id,String type,LoadListener<String> loadListener);

    void showCollect(String uid,String obj_id,String type,LoadListener<String> loadListener);//是否收藏


    /**
     * type selects which agreement text to load.
     */
    void getAgreement(String type,LoadListener<String> loadListener);

    void rebackProblem(String phone,String content,String images,String uid,LoadListener<String> loadListener);


    void getCountScore(String uid,LoadListener<String> loadListener);
    /**
     * These paged list calls take pagenumber, pageszie, uid and type in that order.
     */
    void getHistoryScore(int pagenumber,int pageszie,String uid,String type,LoadListener<String> loadListener);
    void getListCollect(int pagenumber,int pageszie,String uid,String type,LoadListener<String> loadListener);

    void getListFriend(int pagenumber,int pageszie,String uid,String type,LoadListener<String> loadListener);
     /**
      * The only method without a listener, so no result comes back to the caller.
      */
     void updateApp();
    /**
     * Like sunmitComment, the withdrawal fields come as a caller-built map.
     */
    void userWithdraw(Map<String ,String> map,LoadListener<String> loadListener);


}
