/*
 * Shows the user agreement layout under a title; it takes no parameters and does no work beyond
 * setting that title.
 */
package com.dravinia.dabaishangjie.user;

import android.content.Context;
import android.os.Bundle;

import com.dravinia.dabaishangjie.R;
import com.dravinia.dabaishangjie.common.BaseActivity;

public class UserAgreementActivity extends BaseActivity{


    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public int bindLayout() {
        return R.layout.activity_user_agreement;
    }

    @Override
    public void doBusiness(Context mContext) {
        setTopTitle("用户协议");



    }
}
