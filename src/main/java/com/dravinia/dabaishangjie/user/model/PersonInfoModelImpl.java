/*
 * Sends the account, score, collection, friend, order, notice and feedback requests to the server
 * API and passes each response to a listener. Nearly every method works in the same order. It
 * clears the inherited map, puts the request's values in it as strings and computes a signature
 * with SignUtil.getSign. It then calls the matching mServletApi method with the same values plus
 * that signature, maps the result through BaseHttpFunction and subscribes a BaseObserver wrapping
 * the listener via toSubscribe. Because every method shares the one map field, each must reset it
 * before signing. getAgreement is the exception: it is sent unsigned.
 */
package com.dravinia.dabaishangjie.user.model;

import android.text.TextUtils;

import com.dravinia.dabaishangjie.common.BaseHttpFunction;
import com.dravinia.dabaishangjie.common.BaseModel;
import com.dravinia.dabaishangjie.common.BaseObserver;
import com.dravinia.dabaishangjie.common.L;
import com.dravinia.dabaishangjie.common.LoadListener;
import com.dravinia.dabaishangjie.common.SignUtil;

import java.util.Map;
import java.util.TreeMap;

public class PersonInfoModelImpl extends BaseModel implements PersonInfoModel {
//    uid: 用户id
//    headimg: 用户头像
//    nickname: 昵称

    @Override
    public void getMyInfo(String uid, LoadListener<String> listener) {
        // Clearing first keeps keys from an earlier request on this instance out of this
        // signature; without it, a prior getHistoryScore call would leave pagesize and pagenumber
        // signed here while getMyInfo never sends them.
        map.clear();
        map.put("uid", uid);
        // The signature is computed from the map just filled, so the keys put above must carry the
        // same values passed to getMyInfo; the response is mapped to a String, which BaseObserver
        // hands to the listener.
        toSubscribe(mServletApi.getMyInfo(uid,SignUtil.getSign(map)).map(new BaseHttpFunction<String>()),
                new BaseObserver<String>(listener));
    }

    @Override
    public void updateApp() {

    }

    @Override
    public void updateInfo(String headimg, String nickname, String uid, LoadListener<String> listener) {
        map.clear();
        map.put("uid", uid);
        map.put("headimg", headimg);
        map.put("nickname", nickname);
        toSubscribe(mServletApi.updateInfo(headimg,nickname,uid,SignUtil.getSign(map)).map(new BaseHttpFunction<String>()),
                new BaseObserver<String>(listener));
    }

    @Override
    public void updatePW(String password, String repassword, String oldpassword, String uid, LoadListener<String> listener) {
        map.clear();
        map.put("uid", uid);
        map.put("password", password);
        map.put("repassword", repassword);
        map.put("oldpassword", oldpassword);
        toSubscribe(mServletApi.updatePW(password, repassword, oldpassword, uid,SignUtil.getSign(map))
                .map(new BaseHttpFunction<String>()), new BaseObserver<String>(listener));
    }

    @Override
    public void resetPW(String phone, String code, String password, String repassword, LoadListener<String> listener) {
        // Unlike updatePW, the signed set here is phone, code and both new passwords, with no uid
        // and no oldpassword.
        map.clear();
        map.put("code", code);
        map.put("password", password);
        map.put("repassword", repassword);
        map.put("phone", phone);
        toSubscribe(mServletApi.resetPW(phone, code, password, repassword,SignUtil.getSign(map))
                .map(new BaseHttpFunction<String>()), new BaseObserver<String>(listener));
    }

    @Override
    public void getCountScore(String uid, LoadListener<String> listener) {
        map.clear();
        map.put("uid", uid);
        toSubscribe(mServletApi.getCountScore(uid,SignUtil.getSign(map)).map(new BaseHttpFunction<String>()),
                new BaseObserver<String>(listener));
    }

    @Override
    public void getHistoryScore(int pagesize, int pagenumber, String uid, String type, LoadListener<String> listener) {
        map.clear();
        // Page values are signed as decimal text while the API receives the int itself, e.g.
        // pagesize 20 is signed as "20".
        map.put("pagesize", String.valueOf(pagesize));
        map.put("pagenumber", String.valueOf(pagenumber));
        map.put("uid", uid);
        map.put("type", type);
        toSubscribe(mServletApi.getHistoryScore(pagesize, pagenumber, uid, type,SignUtil.getSign(map))
                .map(new BaseHttpFunction<String>()), new BaseObserver<String>(listener));
    }

    @Override
    public void userWithdraw(Map<String, String> map, LoadListener<String> listener) {
        // The caller's map becomes the shared field itself, so it must be a TreeMap or the cast
        // throws ClassCastException, and it must already hold every parameter to be signed, since
        // nothing is cleared or added here; from now on the next method's map.clear() empties the
        // caller's object too.
        this.map = (TreeMap<String, String>) map;
        // The request body and the signature come from the same object, so the sent and signed
        // parameters cannot differ.
        toSubscribe(mServletApi.userWithdraw(map,SignUtil.getSign(this.map)).map(new BaseHttpFunction<String>()),
                new BaseObserver<String>(listener));
    }

    @Override
    public void sunmitComment(Map<String, String> map, LoadListener<String> listener) {
        // Same rule as userWithdraw: the caller's TreeMap is sent and signed as it stands and
        // replaces the shared field.
        this.map = (TreeMap<String, String>) map;
        toSubscribe(mServletApi.submitComment(map,SignUtil.getSign(this.map)).map(new BaseHttpFunction<String>()),
                new BaseObserver<String>(listener));
    }

    @Override
    public void showCollect(String uid, String obj_id, String type, LoadListener<String> listener) {
        map.clear();
        map.put("uid", uid);
        map.put("obj_id", obj_id);
        map.put("type", type);
        toSubscribe(mServletApi.showCollect(uid, obj_id, type,SignUtil.getSign(map))
                .map(new BaseHttpFunction<String>()), new BaseObserver<String>(listener));
    }

    @Override
    public void addCollect(String uid, String obj_id, String type, LoadListener<String> listener) {
        // Signs the same uid, obj_id and type set as showCollect; only the API endpoint differs.
        map.clear();
        map.put("uid", uid);
        map.put("obj_id", obj_id);
        map.put("type", type);
        toSubscribe(mServletApi.addCollect(uid, obj_id, type,SignUtil.getSign(map))
                .map(new BaseHttpFunction<String>()), new BaseObserver<String>(listener));
    }

    @Override
    public void getListCollect(int pagesize, int pagenumber, String type, String uid, LoadListener<String> listener) {
        map.clear();
        // Paging values are signed as decimal strings, as in getHistoryScore.
        map.put("pagesize", String.valueOf(pagesize));
        map.put("pagenumber", String.valueOf(pagenumber));
        map.put("type", type);
        map.put("uid", uid);
        toSubscribe(mServletApi.getListCollect(pagesize, pagenumber, type, uid,SignUtil.getSign(map))
                .map(new BaseHttpFunction<String>()), new BaseObserver<String>(listener));
    }

    @Override
    public void getListFriend(int pagesize, int pagenumber, String uid, String type, LoadListener<String> listener) {
        map.clear();
        map.put("pagesize", String.valueOf(pagesize));
        map.put("pagenumber", String.valueOf(pagenumber));
        map.put("uid", uid);
        map.put("type", type);
        toSubscribe(mServletApi.getListFriend(pagesize, pagenumber, uid, type,SignUtil.getSign(map))
                .map(new BaseHttpFunction<String>()), new BaseObserver<String>(listener));
    }

    @Override
    public void getAgreement(String type, LoadListener<String> loadListener) {
        // Sent with no signature and without touching the shared map, so it does not depend on
        // what earlier calls left in it.
        toSubscribe(mServletApi.getAgreement(type).map(new BaseHttpFunction<String>()),
                new BaseObserver<String>(loadListener));
    }

    @Override
    public void getHomeNotice(String uid, LoadListener<String> listener) {
        map.clear();
        // TextUtils.isEmpty is true for both null and "", so either one takes the else branch.
        if (!TextUtils.isEmpty(uid)) {
            map.put("uid", uid);
            toSubscribe(mServletApi.getHomeNotice(uid,SignUtil.getSign(map))
                    .map(new BaseHttpFunction<String>()), new BaseObserver<String>(listener));
        } else {
            // A null or empty uid becomes "" in both the signed map and the request, so the two
            // always carry the same value, e.g. uid null is signed and sent as "".
            map.put("uid", "");
            toSubscribe(mServletApi.getHomeNotice("",SignUtil.getSign(map))
                    .map(new BaseHttpFunction<String>()), new BaseObserver<String>(listener));
        }
    }

    @Override
    public void getUnderOrder(String pay_code, LoadListener<String> listener) {
        // Signs only pay_code; submitUnderOrder below signs that same key together with paytotal,
        // pay_type, bonus and uid.
        map.clear();
        map.put("pay_code", pay_code);
        toSubscribe(mServletApi.getUnderOrder(pay_code,SignUtil.getSign(map))
                .map(new BaseHttpFunction<String>()), new BaseObserver<String>(listener));
    }

    @Override
    public void submitUnderOrder(String pay_code, String paytotal, String pay_type, String bonus, String uid, LoadListener<String> listener) {
        map.clear();
        map.put("pay_code", pay_code);
        map.put("paytotal", paytotal);
        map.put("pay_type", pay_type);
        map.put("bonus", bonus);
        map.put("uid", uid);
        L.e(map.toString());
        toSubscribe(mServletApi.submitUnderOrder(pay_code, paytotal, pay_type, bonus, uid,SignUtil.getSign(map))
                .map(new BaseHttpFunction<String>()), new BaseObserver<String>(listener));
    }

    @Override
    public void rebackProblem(String phone, String content, String images, String uid, LoadListener<String> listener) {
        map.clear();
        map.put("phone", phone);
        map.put("content", content);
        // images is signed only when non-empty, yet suggestBack always receives it; e.g. images ""
        // leaves the signed set as phone, content and uid.
        if (!TextUtils.isEmpty(images)) {
            map.put("images", images);
        }
        map.put("uid", uid);
        toSubscribe(mServletApi.suggestBack(phone, content, images, uid,SignUtil.getSign(map))
                .map(new BaseHttpFunction<String>()), new BaseObserver<String>(listener));
    }
}
