// Stand-in for the in-house network library com.qmaiche.networklib (not served by any registry): only the members this app calls.
package com.qmaiche.networklib;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.qmaiche.networklib.retrofit.FastJsonConverterFactory;
import com.qmaiche.networklib.util.NetLog;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class RxJava2Retrofit extends RetrofitBase {

    public RxJava2Retrofit(Context context) {
        super(context);
    }

    @Override
    public void create() {
        OkHttpClient.Builder builder = OkHttpClintBuilderUtil.getInstance(context).getOkHttpClient();
        if (debug) {
            builder.addInterceptor(chain -> {
                okhttp3.Response response = chain.proceed(chain.request());
                NetLog.d(chain.request().method() + " " + chain.request().url() + " -> " + response.code());
                return response;
            });
        }
        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(builder.build())
                // Call.enqueue 的回调在主线程, 如 Retrofit 在 Android 上 (在 JVM 上它认不出 Android)
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .addConverterFactory(FastJsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }
}
