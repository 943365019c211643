/*
 * Checks the rules that server calls share: the request signature from SignUtil, the reply check
 * in BaseHttpFunction and the error texts BaseObserver hands to a LoadListener. Replies are built
 * from JSON with Gson, and each failing reply is expected to throw an ApiException whose message
 * is compared.
 */
package com.dravinia.dabaishangjie.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.google.gson.Gson;
import com.xingkong.xinkong_library.ApiException;

import io.reactivex.disposables.Disposable;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import org.junit.Test;

/**
 * The rules every server call rests on: the request signature, the reply check and the error
 * texts the screens show.
 */
public class CommonRulesTest {

    @Test
    public void signJoinsSortedKeysAndValuesThenUppercasesTheMd5() {
        // A TreeMap orders its keys, so inserting "b" before "a" does not change the signature;
        // the expected hash holds only for exactly this map.
        TreeMap<String, String> map = new TreeMap<>();
        map.put("b", "2");
        map.put("a", "1");
        assertEquals("F2E49AF795161E14ACF9D9245473A368", SignUtil.getSign(map));
    }

    /**
     * The TypeToken keeps the generic type for Gson, so data becomes a Gson map ({id:'7'} prints
     * as {id=7}). The unquoted keys and single quotes parse because Gson's fromJson reads
     * leniently.
     */
    private static MyBaseResponse<Object> reply(String json) {
        return new Gson().fromJson(json, new com.google.gson.reflect.TypeToken<MyBaseResponse<Object>>() {
        }.getType());
    }

    private static String failure(String json) throws Exception {
        try {
            new BaseHttpFunction<String>().apply(reply(json));
        } catch (ApiException e) {
            return e.getMessage();
        }
        // Reached only when apply returned normally; the return after fail only satisfies the
        // compiler.
        fail("no ApiException for " + json);
        return null;
    }

    @Test
    public void httpFunctionHandsOnDataOnlyForCode200WithNonEmptyData() throws Exception {
        Object data = new BaseHttpFunction<String>().apply(reply("{code:200,msg:'ok',data:{id:'7'}}"));
        assertEquals("{id=7}", data.toString());
        // A non-200 code, a null data or an empty-string data each fail with the reply's msg; a
        // reply with neither msg nor data gives the text "null".
        assertEquals("密码错误", failure("{code:400,msg:'密码错误',data:{id:'7'}}"));
        assertEquals("暂无数据", failure("{code:200,msg:'暂无数据',data:null}"));
        assertEquals("已成功删除！", failure("{code:200,msg:'已成功删除！',data:''}"));
        assertEquals("null", failure("{code:500}"));
    }

    @Test
    public void observerMapsErrorsToTheTextsTheScreensShow() {
        final List<String> seen = new ArrayList<>();
        // The listener appends to seen in call order, so the indices below match the four calls.
        BaseObserver<String> observer = new BaseObserver<>(new LoadListener<String>() {
            @Override
            public void onNext(String result) {
                seen.add("next " + result);
            }

            @Override
            public void onError(Throwable e) {
                seen.add("error " + e.getMessage());
            }

            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onComplete() {
            }
        });
        observer.onNext("a\"b");
        observer.onError(new ConnectException("refused"));
        observer.onError(new ApiException(400, "验证码错误"));
        observer.onError(new SocketTimeoutException("timeout"));
        // The result arrives JSON-encoded: a"b becomes "a\"b", with its quotes and the escaped
        // inner quote.
        assertEquals("next \"a\\\"b\"", seen.get(0));
        // ConnectException and SocketTimeoutException map to fixed texts, while an ApiException
        // passes its own message through.
        assertEquals("error 网络异常", seen.get(1));
        assertEquals("error 验证码错误", seen.get(2));
        assertEquals("error 连接失败,请稍后重试", seen.get(3));
    }
}
