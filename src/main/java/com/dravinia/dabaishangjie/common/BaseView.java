/*
 * Screen-side callbacks for showing results or messages, progress and errors.
 */
package com.dravinia.dabaishangjie.common;

/**
 * description:view层基类
 */
public interface BaseView<T> {
    void showData(T t);
    void showData(String msg);
    void showProgress();
    void hideProgress();
    void showErrorToast(String msg);
}
