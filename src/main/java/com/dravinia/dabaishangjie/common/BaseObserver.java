/*
 * Adapts an RxJava Observer to a LoadListener. Subscription and completion pass straight through,
 * each item becomes a JSON string, and any error is replaced by a Throwable that carries only a
 * short user-facing message. Because items arrive as strings, it fits a listener such as
 * BasePresentImpl, which implements LoadListener<String>.
 */
package com.dravinia.dabaishangjie.common;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.xingkong.xinkong_library.ApiException;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.net.ConnectException;

public class BaseObserver<T> implements Observer<T> {

    /**
     * Held as a raw LoadListener, so onNext can hand over a String even though the constructor
     * takes LoadListener<T>.
     */
    private LoadListener listener;

    public BaseObserver(LoadListener<T> listener) {
        this.listener = listener;
    }


    @Override
    public void onSubscribe(@NonNull Disposable d) {
        listener.onSubscribe(d);
    }

    @Override
    public void onNext(@NonNull T t) {
        // 将结果序列化为 JSON（保留 null 字段）后交给监听器
        Gson gson = new GsonBuilder().serializeNulls().create();
        // serializeNulls writes null fields as JSON null instead of dropping them. A new Gson
        // instance is built for each item.
        listener.onNext(gson.toJson(t));
    }

    @Override
    public void onError(@io.reactivex.annotations.NonNull Throwable t) {
        String msg;
        // Only the message survives, since the new Throwable has no cause or original stack. For
        // example, a ConnectException gives the network-error text, an ApiException keeps its own
        // message, and anything else, such as a SocketTimeoutException, gets the retry-later text.
        if (t instanceof ConnectException) {
            msg = "网络异常";
        }
        else if (t instanceof ApiException) {
            msg = t.getMessage();
        }
        else {
            msg  = "连接失败,请稍后重试";
        }
        listener.onError(new Throwable(msg));

    }

    @Override
    public void onComplete() {
        listener.onComplete();
    }
}
