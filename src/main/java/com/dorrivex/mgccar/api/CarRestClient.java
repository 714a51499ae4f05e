/*
 * Lazily builds one shared Retrofit instance on the shared OkHttp client, with Gson and FastJson
 * converters and an RxJava2 call adapter. It also holds client-type and server error-code
 * constants. getInstance takes a Context only so that first use can reach the application context.
 */
package com.dorrivex.mgccar.api;

import android.content.Context;

import com.qmaiche.networklib.OkHttpClintBuilderUtil;
import com.qmaiche.networklib.retrofit.FastJsonConverterFactory;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class CarRestClient {

    private static Retrofit retrofitApi;
    public static final String APP_URL = "http://api.carloan.example/";

    public static Retrofit getInstance(Context context) {
        // The unsynchronised check avoids locking once the instance exists, and instanceApi
        // re-checks under the class lock so that concurrent first calls build only one instance.
        if (retrofitApi == null) {
            instanceApi(context.getApplicationContext());
        }
        return retrofitApi;
    }

    private synchronized static void instanceApi(Context context) {
        if (retrofitApi == null) {
            OkHttpClient okClient = OkHttpClintBuilderUtil.getInstance(context).getOkHttpClient().build();
            retrofitApi = new Retrofit.Builder()
                    .baseUrl(APP_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addConverterFactory(FastJsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .client(okClient)
                    .build();
        }
    }

    /**
     * These constants are sent as request fields; CarRestService passes C_TYPE_ANDROID as the
     * client type on its video calls.
     */
    public class Values {
        public static final int U_TYPE_FINANCER = 0;//表示金融端用户注册
        public static final int C_TYPE_ANDROID = 2;//表示Android用户
    }


//    服务器返回的错误码
    public class ErrorCode {
        public static final int SUCCESS =0;//请求成功
        public static final int ACCOUNT_ERROR =900;//账号错误或者未登陆
        public static final int SERVER_ERROR =500;//服务器错误
    }
}
