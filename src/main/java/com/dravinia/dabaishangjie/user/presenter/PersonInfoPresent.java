/*
 * Declares the presenter operations for the user's profile area: account info, password changes,
 * points totals and history, withdrawals, comments, favourites, friend lists, agreements, notices,
 * pay-code orders and feedback. Page size comes before page number in every paged method, but uid
 * and type swap places in getListCollect.
 */
package com.dravinia.dabaishangjie.user.presenter;

import java.util.Map;

public interface PersonInfoPresent {
    void getMyInfo(String uid);

    /**
     * This method takes no arguments, because the implementation runs its own version check
     * instead of going through the model.
     */
    void updateApp();
    void updateInfo(String headimg, String nickname, String uid);

    void updatePW(String password, String repassword, String oldpassword, String uid);

    void resetPW(String phone, String code, String password, String repassword);

    void getCountScore(String uid);

    void getHistoryScore(int pagesize, int pagenumber, String uid, String type);

    void userWithdraw(Map<String, String> map);

    void sunmitComment(Map<String, String> map);

    void showCollect(String uid, String obj_id, String type);

    void addCollect(String uid, String obj_id, String type);

    void getListCollect(int pagesize, int pagenumber, String type, String uid);

    void getListFriend(int pagesize, int pagenumber, String uid, String type);

    void getAgreement(String type);

    void getHomeNotice(String uid);

    void getUnderOrder(String pay_code);

    void submitUnderOrder(String pay_code, String paytotal, String pay_type,
                                 String bonus, String uid);

    void rebackProblem(String phone, String content, String images, String uid);
}
