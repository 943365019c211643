/*
 * Application entry point that sets app-wide refresh defaults at class load. On start it
 * initializes the third-party SDKs, logging, the server address and the bundled city database.
 * Debug state comes from the package's debuggable flag and controls log output, the HTTP logging
 * level and push debug mode, so it is computed before those calls. After setup it repairs stored
 * preferences: it restores the push alias for a logged-in user, drops a saved address that has no
 * coordinates, and runs a one-time wipe for one stored id.
 */
package com.dravinia.dabaishangjie.common;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.support.multidex.MultiDex;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.baidu.mapapi.SDKInitializer;
import com.dravinia.dabaishangjie.db.DbManager;
import com.dravinia.dabaishangjie.shop.bean.AddressItem;
import com.dravinia.dabaishangjie.util.AppUtils;
import com.dravinia.dabaishangjie.util.SPUtils;
import com.dravinia.dabaishangjie.util.Utils;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreater;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreater;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.sina.weibo.sdk.WbSdk;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.xingkong.xinkong_library.HttpServletAddress;
import com.xingkong.xinkong_library.app.LogLevel;
import com.xingkong.xinkong_library.app.XKApplication;

import okhttp3.logging.HttpLoggingInterceptor;

public class MyApp extends XKApplication {

    /**
     * Set in onCreate from the debuggable flag; false until then.
     */
    public static boolean isDebug = false;

    //固定app名
    public static String APP_NAME = null;

    static {
        //设置全局的刷新头
        SmartRefreshLayout.setDefaultRefreshHeaderCreater(new DefaultRefreshHeaderCreater() {
            // These creators are registered in the static block, which runs when the class loads.
            // That is before any SmartRefreshLayout is built, so layouts created later pick up
            // these defaults.
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                return new ClassicsHeader(context);
            }
        });


        //设置全局的加载底部
        SmartRefreshLayout.setDefaultRefreshFooterCreater(new DefaultRefreshFooterCreater() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                return new ClassicsFooter(context).setDrawableSize(20);
            }
        });
    }

    @Override
    public void onCreate() {
        super.onCreate();
        //百度地图初始化
        SDKInitializer.initialize(this);

        MultiDex.install(this);
        //初始化工具类
        Utils.init(this);

        //是否自动打印log置为debug模式
        isDebug = isApkDebugable(this);

        //初始化log日志
        APP_NAME = AppUtils.getAppName();
        // Log output is switched on only for debuggable builds, and every line carries the global
        // tag.
        L.getConfig().setLogSwitch(isDebug).setGlobalTag("applog");

        // Release builds silence the HTTP logging interceptor; debug builds keep the library's
        // current level.
        if (!isDebug) {
            LogLevel.getInstance().setLevel(HttpLoggingInterceptor.Level.NONE);
        }

        //极光推送初始化
        JPushInterface.setDebugMode(isDebug);
        JPushInterface.init(this);

        //初始化http请求地址
        HttpServletAddress.getInstance().setOnlineAddress("https://api.shop.example/");

        DbManager dbManager=new DbManager(this);
        // Copies city.db from the assets on first run; later starts find the file and skip the
        // copy.
        dbManager.copyDBFile();
        
        // 初始化微博 SDK
        WbSdk.install(this,new AuthInfo(this, "YOUR_WEIBO_APP_KEY", "https://api.weibo.com/oauth2/default.html",
                "email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write"));
        // For a logged-in user, re-registers the push alias from the stored recommend code; 2 is
        // the sequence number passed to setAlias.
        if (SPUtils.isLogin()){
            if (!TextUtils.isEmpty(SPUtils.getInstance().getString("recommend_code"))){
                JPushInterface.setAlias(this, 2,SPUtils.getInstance().getString("recommend_code"));
            }
        }
        if (!TextUtils.isEmpty(SPUtils.getInstance().getString("address"))){
            Gson gson=new Gson();
            // The saved address is stored as AddressItem JSON. When its jwd field is empty, the
            // whole entry is removed, so later reads find no saved address.
            AddressItem addressItem=gson.fromJson(SPUtils.getInstance().getString("address"),AddressItem.class);
            if (TextUtils.isEmpty(addressItem.getJwd())){
                //如果存在用户地址,但是没有经纬度则清楚历史数据
                SPUtils.getInstance().remove("address");
            }
        }
        // One-time wipe: clear() empties all preferences and then okok is stored as true, so the
        // condition fails on later starts. Swapping the two calls would erase the flag and repeat
        // the wipe on every start.
        if (SPUtils.getInstance().getString("id").equals("1146") && !SPUtils.getInstance().getBoolean("okok")){
            SPUtils.getInstance().clear();
            SPUtils.getInstance().put("okok",true);
        }
    }

    /**
     * 判断是否调试模式下运行
     *
     * @return
     */
    public static boolean isApkDebugable(Context context) {
        // Any exception is swallowed and reported as non-debuggable.
        try {
            ApplicationInfo info = context.getApplicationInfo();
            // Tests the FLAG_DEBUGGABLE bit of the installed package's flags.
            return (info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        } catch (Exception e) {

        }
        return false;
    }
}
