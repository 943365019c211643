/*
 * Handles WeChat Pay results and sends a successful payment to a follow-up screen. onCreate and
 * onNewIntent hand each delivered intent to the API, which calls onResp. There the whole response
 * is serialized to JSON and searched for marker text to choose the screen. Failures are logged and
 * shown as a toast, and each pay response closes this activity.
 */
package io.dcloud.H5017EFF4.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.dravinia.dabaishangjie.common.L;
import com.dravinia.dabaishangjie.home.view.PayFinishActivity;
import com.dravinia.dabaishangjie.shop.view.GroupPayFinishCodeActivity;
import com.dravinia.dabaishangjie.user.view.MyOrderActivity;
import com.dravinia.dabaishangjie.wxapi.Constants;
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
		
		// Keeps getIntent pointing at this delivery, so the extras read in onResp belong to the
		// response being handled.
		setIntent(intent);
        api.handleIntent(intent, this);
	}

	/**
	 * 微信发送的请求将回调到onReq方法
	 */
	@Override
	public void onReq(BaseReq req) {

	}

	private String data;

	/**
	 * 发送到微信请求的响应结果将回调到onResp方法
	 */
	@Override
	public void onResp(BaseResp resp) {
		Log.e(TAG, "onPayFinish, errCode = " + resp.errCode);
		Gson gson = new Gson();
		String data = gson.toJson(resp);
		if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
			if (resp.errCode == BaseResp.ErrCode.ERR_OK) { // success
				// The match runs over the whole serialized response, so the marker counts wherever
				// it appears; UnderPay is tested first and wins if both markers occur.
				if (data.contains("UnderPay")) {
					Intent intent = new Intent();
					intent.setClass(this, PayFinishActivity.class);
					startActivity(intent);
				} else if (data.contains("group_buy")) {
					String extData = getIntent().getExtras().getString("_wxapi_payresp_extdata");
					Intent intent = new Intent();
					// GroupBuyActivity writes "group_buy:shop-goods,CODE": the code follows the last comma
					// and the shop info lies between the colon and that comma.
					intent.putExtra("group_code", extData.substring(extData.lastIndexOf(",") + 1));
					// With extData "group_buy:s-g,AB12", indexOf(":") + 1 is 10 and
					// lastIndexOf(",") is 13, so data is "s-g" and group_code above is "AB12".
					intent.putExtra("data", extData.substring(extData.indexOf(":") + 1, extData.lastIndexOf(",")));
					intent.setClass(this, GroupPayFinishCodeActivity.class);
					startActivity(intent);
				} else {
					Intent intent=new Intent();
					intent.setClass(this, MyOrderActivity.class);
					intent.putExtra("position",10);
					startActivity(intent);
				}
			} else {
				L.e(gson.toJson(resp));
				XKToast.showToastSafe("支付失败");
			}
			// Only pay responses finish the activity; other response types leave it open.
			finish();
		}

	}

}
