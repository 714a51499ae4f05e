/*
 * Process-wide holder for the RxJava2 Retrofit client and its ApiRestService proxy.
 * initRxJavaRetrofit must run once, as the exception text asks, from Application, before either
 * static getter is used. Each getter throws IllegalStateException while its field is still null.
 */
package com.dorrivex.mgccar.api;

import android.content.Context;

import com.qmaiche.networklib.RetrofitBase;
import com.qmaiche.networklib.RxJava2Retrofit;
import com.qmaiche.networklib.util.NetLog;

public class ApiRequest {

    private RetrofitBase retrofit;
    private ApiRestService httpApi;

    /**
     * The holder class is initialised on the first getInstance call, and JVM class initialisation
     * guarantees the instance is created once even across threads.
     */
    private final static class YWRequestHolder {
        static final ApiRequest INSTANCE = new ApiRequest();
    }

    public static ApiRequest getInstance() {
        return YWRequestHolder.INSTANCE;
    }

    public void initRxJavaRetrofit(Context context, boolean debug, String logTag) {
        NetLog.init(debug, logTag);
        //如果retrofit为null，则采用默认的http配置进行初始化
        if (retrofit == null) {
            retrofit = new RxJava2Retrofit(context.getApplicationContext());
            retrofit.with("http://api.carloan.example/", debug).create();
        }
        httpApi = retrofit.getRetrofit().create(ApiRestService.class);
        NetLog.e("retrofit初始化完成");
    }


    public static RetrofitBase getRetrofit() {
        if (getInstance().retrofit == null) {
            throw new IllegalStateException("You must initRxJavaRetrofit ApiRequest first in Application!!!");
        }
        return getInstance().retrofit;
    }

    public static ApiRestService getHttpApi() {
        if (getInstance().httpApi == null) {
            throw new IllegalStateException("You must initRxJavaRetrofit ApiRequest first in Application!!!");
        }
        return getInstance().httpApi;
    }

}
