/*
 * Wraps one private SharedPreferences file that holds login state and simple values. getInstance
 * keeps a single instance and rebuilds it whenever Utils reports a different application object,
 * so a new application always gets a fresh handle. isLogin treats any non-empty "id" as logged in.
 * The static getInfo and saveInfo store lists as Gson JSON in the same file, opened through the
 * caller's context. Writes use apply, so they reach memory at once and disk in the background.
 */
package com.dravinia.dabaishangjie.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * description:SharedPreferences工具类
 */
public final class SPUtils {

    private static final String SP_NAME = "spUtils";
    private static SPUtils sInstance;

    private Context app;
    private SharedPreferences sp;

    private SPUtils() {
        app = Utils.getApp();
        sp = app.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public static SPUtils getInstance() {
        // Comparing with Utils.getApp also means Utils.init must have run, since getApp throws
        // until then.
        if (sInstance == null || sInstance.app != Utils.getApp()) {
            sInstance = new SPUtils();
        }
        return sInstance;
    }

    /**
     * 已登录：保存了用户id
     */
    public static boolean isLogin() {
        return !TextUtils.isEmpty(getInstance().getString("id"));
    }

    public void put(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    public void put(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    /**
     * 没有该值时返回""
     */
    public String getString(String key) {
        return sp.getString(key, "");
    }

    public boolean getBoolean(String key) {
        return sp.getBoolean(key, false);
    }

    public void remove(String key) {
        sp.edit().remove(key).apply();
    }

    public void clear() {
        sp.edit().clear().apply();
    }

    /**
     * 读取以json保存的列表(如搜索记录)，没有时返回空列表
     */
    public static List<Map<String, String>> getInfo(Context context, String key) {
        // A missing key reads as an empty string, and when Gson yields null for it a new empty
        // list is returned instead.
        String json = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).getString(key, "");
        List<Map<String, String>> list = new Gson().fromJson(json, new TypeToken<List<Map<String, String>>>() {
        }.getType());
        return list == null ? new ArrayList<Map<String, String>>() : list;
    }

    /**
     * 把列表以json保存
     */
    public static void saveInfo(Context context, String key, List<Map<String, String>> info) {
        context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit()
                .putString(key, new Gson().toJson(info)).apply();
    }
}
