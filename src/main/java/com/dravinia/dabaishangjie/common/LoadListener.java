/*
 * Callbacks mirroring an RxJava observer, delivering one load's results, errors and lifecycle.
 */
package com.dravinia.dabaishangjie.common;

import io.reactivex.disposables.Disposable;

/**
 * description:数据加载回调
 */
public interface LoadListener<T> {
    void onNext(T result);
    void onError(Throwable e);
    void onSubscribe(Disposable d);
    void onComplete();
}
