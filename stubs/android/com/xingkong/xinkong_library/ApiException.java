// Stand-in for com.xingkong.xinkong_library.ApiException (private base library, not served):
// a server reply whose code is not a success; getMessage() is the server's msg.
package com.xingkong.xinkong_library;

public class ApiException extends RuntimeException {

    public ApiException(int code, String msg) {
        super(msg);
    }
}
