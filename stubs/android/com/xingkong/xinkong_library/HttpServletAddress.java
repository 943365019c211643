// Stand-in for com.xingkong.xinkong_library.HttpServletAddress (private base library, not served):
// holds the server base URL. When the system property "dabai.server" is set (for example
// http://127.0.0.1:8080/) it gives that address instead of the online one.
package com.xingkong.xinkong_library;

public class HttpServletAddress {

    private static final HttpServletAddress INSTANCE = new HttpServletAddress();

    private String onlineAddress;

    public static HttpServletAddress getInstance() {
        return INSTANCE;
    }

    public void setOnlineAddress(String onlineAddress) {
        this.onlineAddress = onlineAddress;
    }

    public String getServletAddress() {
        String server = System.getProperty("dabai.server");
        return server == null || server.isEmpty() ? onlineAddress : server;
    }
}
