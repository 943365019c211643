/*
 * Holds the WeChat app ID that each receiver and payment activity here passes to WXAPIFactory.
 */
package com.dravinia.dabaishangjie.wxapi;

public class Constants {
	public static final String APP_ID = "YOUR_WX_APP_ID";
	public static final String APP_SECRET = "YOUR_WX_APP_SECRET";

}
