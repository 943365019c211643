// Stand-in for com.xingkong.xinkong_library.app.LogLevel (private base library, not served):
// the HTTP log level BaseRetrofit gives its HttpLoggingInterceptor.
package com.xingkong.xinkong_library.app;

import okhttp3.logging.HttpLoggingInterceptor;

public class LogLevel {

    private static final LogLevel INSTANCE = new LogLevel();

    private HttpLoggingInterceptor.Level level = HttpLoggingInterceptor.Level.BODY;

    public static LogLevel getInstance() {
        return INSTANCE;
    }

    public void setLevel(HttpLoggingInterceptor.Level level) {
        this.level = level;
    }

    public HttpLoggingInterceptor.Level getLevel() {
        return level;
    }
}
