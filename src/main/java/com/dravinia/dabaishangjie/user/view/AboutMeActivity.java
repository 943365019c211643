/*
 * Shows an "About us" screen: doBusiness sets the title and writes the app's version name into the
 * version label, and callPhone passes a fixed number to PhoneUtils.dial.
 */
package com.dravinia.dabaishangjie.user.view;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.dravinia.dabaishangjie.R;
import com.dravinia.dabaishangjie.common.BaseActivity;
import com.dravinia.dabaishangjie.util.AppUtils;
import com.dravinia.dabaishangjie.util.PhoneUtils;

/**
 * 文件名：AboutMeActivity
 * 描述：关于我们
 */

public class AboutMeActivity extends BaseActivity {
    @BindView(R.id.tv_version)
    TextView mTvVersion;


    protected static final int REQUEST_CODE_PERMISSION_TAKE_PHOTO = 2;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public int bindLayout() {
        return R.layout.activity_about_me;
    }

    @Override
    public void doBusiness(Context mContext) {
        setTopTitle("关于我们");
        // If reading the version name throws, the error is only logged and the label keeps
        // whatever text the layout gave it.
        try {
            mTvVersion.setText("版本号" + AppUtils.getAppVersionName());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 打电话
     *
     * @param view
     */
    public void callPhone(View view) {
        // Any exception from dialing is logged and swallowed, so a tap that cannot dial leaves the
        // screen as it was.
        try {
            PhoneUtils.dial("080000000000");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
