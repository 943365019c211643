/*
 * Registers an account: phone, code, password and recommend_code are signed with SignUtil.getSign
 * and sent to userRegister, and the mapped String result reaches the listener through
 * BaseObserver.
 */
package com.dravinia.dabaishangjie.user.model;

import com.dravinia.dabaishangjie.common.BaseHttpFunction;
import com.dravinia.dabaishangjie.common.BaseModel;
import com.dravinia.dabaishangjie.common.BaseObserver;
import com.dravinia.dabaishangjie.common.LoadListener;
import com.dravinia.dabaishangjie.common.SignUtil;
import com.dravinia.dabaishangjie.user.contract.UserRegisterContract;

public class UserRegisterModel extends BaseModel implements UserRegisterContract.Model {

    @Override
    public void userRegister(String phone, String code, String password, String recommend_code, LoadListener<String> loadListener) {
        // No clear() precedes these puts, so entries left in the inherited map by earlier calls on
        // this instance are signed too, and recommend_code is signed whatever its value.
        map.put("phone", phone);
        map.put("code", code);
        map.put("password", password);
        map.put("recommend_code", recommend_code);
        toSubscribe(mServletApi.userRegister(phone, code, password, recommend_code,SignUtil.getSign(map))
                .map(new BaseHttpFunction<String>()), new BaseObserver<String>(loadListener));
    }
}
