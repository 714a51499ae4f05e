// Stand-in for the in-house network library com.qmaiche.networklib (not served by any registry): only the members this app calls.
package com.qmaiche.networklib;

import android.content.Context;

import com.qmaiche.networklib.persistence.SharedPrefsCookiePersistor;
import com.qmaiche.networklib.util.HeaderUtils;
import com.qmaiche.networklib.util.SPNetUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

public class OkHttpClintBuilderUtil {

    private static OkHttpClintBuilderUtil instance;
    private final Context context;
    private final SharedPrefsCookiePersistor cookiePersistor;

    private OkHttpClintBuilderUtil(Context context) {
        this.context = context;
        cookiePersistor = new SharedPrefsCookiePersistor(context);
        SPNetUtil.setContext(context);
    }

    public static synchronized OkHttpClintBuilderUtil getInstance(Context context) {
        if (instance == null) {
            instance = new OkHttpClintBuilderUtil(context.getApplicationContext());
        }
        return instance;
    }

    public OkHttpClient.Builder getOkHttpClient() {
        return new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .cookieJar(new CookieJar() {
                    @Override
                    public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
                        cookiePersistor.saveAll(cookies);
                    }

                    @Override
                    public List<Cookie> loadForRequest(HttpUrl url) {
                        List<Cookie> expired = new ArrayList<>();
                        List<Cookie> valid = new ArrayList<>();
                        for (Cookie cookie : cookiePersistor.loadAll()) {
                            if (cookie.expiresAt() < System.currentTimeMillis()) {
                                expired.add(cookie);
                            } else if (cookie.matches(url)) {
                                valid.add(cookie);
                            }
                        }
                        cookiePersistor.removeAll(expired);
                        return valid;
                    }
                })
                .addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                        .header("platform", "android")
                        .header("version_code", HeaderUtils.getVersionCode(context))
                        .header("version", HeaderUtils.getVersion(context))
                        .header("channel_id", SPNetUtil.getString("channel_id", ""))
                        .build()));
    }
}
