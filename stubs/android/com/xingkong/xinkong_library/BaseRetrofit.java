// Stand-in for com.xingkong.xinkong_library.BaseRetrofit (private base library, not served):
// builds Retrofit (OkHttp with logging at LogLevel's level, Gson, RxJava2) on the address of
// HttpServletAddress in its constructor, so mRetrofit is ready for subclass field initialisers.
// When the system property "dabai.server" is set, requests naming another host are sent to it.
package com.xingkong.xinkong_library;

import com.xingkong.xinkong_library.app.LogLevel;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class BaseRetrofit {

    protected Retrofit mRetrofit;

    public BaseRetrofit() {
        OkHttpClient.Builder client = new OkHttpClient.Builder();
        String server = System.getProperty("dabai.server");
        if (server != null && !server.isEmpty()) {
            final HttpUrl target = HttpUrl.get(server);
            client.addInterceptor(chain -> {
                Request request = chain.request();
                HttpUrl url = request.url();
                if (!url.host().equals(target.host()) || url.port() != target.port()) {
                    url = url.newBuilder().scheme(target.scheme()).host(target.host()).port(target.port()).build();
                    request = request.newBuilder().url(url).build();
                }
                return chain.proceed(request);
            });
        }
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(LogLevel.getInstance().getLevel());
        client.addInterceptor(logging);
        mRetrofit = new Retrofit.Builder()
                .baseUrl(HttpServletAddress.getInstance().getServletAddress())
                .client(client.build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    public <T> void toSubscribe(Observable<T> observable, Observer<T> observer) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    protected Map<String, String> getCommonMap() {
        return new HashMap<>();
    }
}
