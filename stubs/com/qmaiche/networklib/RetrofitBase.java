// Stand-in for the in-house network library com.qmaiche.networklib (not served by any registry): only the members this app calls.
package com.qmaiche.networklib;

import android.content.Context;

import com.qmaiche.networklib.entity.ApiException;
import com.qmaiche.networklib.entity.BaseResponse;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import retrofit2.Response;
import retrofit2.Retrofit;

public abstract class RetrofitBase {

    protected final Context context;
    protected String baseUrl;
    protected boolean debug;
    protected Retrofit retrofit;

    public RetrofitBase(Context context) {
        this.context = context;
    }

    public RetrofitBase with(String baseUrl, boolean debug) {
        this.baseUrl = baseUrl;
        this.debug = debug;
        return this;
    }

    public abstract void create();

    public Retrofit getRetrofit() {
        return retrofit;
    }

    public <T extends BaseResponse> Observable<T> getObservable(final int requestCode, Observable<Response<T>> observable) {
        return observable.subscribeOn(Schedulers.io())
                .map(response -> {
                    T body = response.body();
                    if (!response.isSuccessful() || body == null) {
                        throw new ApiException(requestCode, response.code(), response.message());
                    }
                    return BaseResponse.stampRequestCode(body, requestCode);
                })
                .onErrorResumeNext((Throwable t) -> Observable.<T>error(t instanceof ApiException ? t
                        : new ApiException(requestCode, -1, t.getMessage())))
                .observeOn(AndroidSchedulers.mainThread());
    }
}
