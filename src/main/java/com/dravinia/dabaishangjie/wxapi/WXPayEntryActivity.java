/*
 * Receives WeChat Pay results: onCreate builds the API with the shared app ID and hands the
 * launching intent to handleIntent, which calls back onReq or onResp on this activity. onNewIntent
 * does the same for later intents. A failed pay response shows a toast, and any pay response
 * closes the activity.
 */
package com.dravinia.dabaishangjie.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.google.gson.Gson;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.xingkong.xinkong_library.util.XKToast;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
	
	private static final String TAG = "WXPayEntryActivity";
	
   	private IWXAPI api;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        api = WXAPIFactory.createWXAPI(this, Constants.APP_ID);
        api.handleIntent(getIntent(), this);
    }

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		
		// Storing the new intent makes later getIntent calls see this delivery rather than the
		// first one.
		setIntent(intent);
        api.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {
       Log.e("hxl",new Gson().toJson(req));
	}

	private String data;
	@Override
	public void onResp(BaseResp resp) {
		Log.e(TAG, "onPayFinish, errCode = " + resp.errCode);
        Log.e("hxl",new Gson().toJson(resp));
		if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
			// Any code but ERR_OK, a user cancel included, counts as failure here.
			if (resp.errCode!=BaseResp.ErrCode.ERR_OK){
				XKToast.showToastSafe("支付失败");
			}
			finish();
		}

	}

}
