package com.dravinia.dabaishangjie.common;

/**
 * The server's reply envelope: {code, msg, data}; code 200 is success.
 */
public class MyBaseResponse<T> {
    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
