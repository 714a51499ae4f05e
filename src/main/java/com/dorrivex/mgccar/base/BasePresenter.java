/*
 * Base presenter holding a view callback and a context, with a shared place to track request
 * subscriptions. executeRequest passes the request through the app's retrofit wrapper. It also
 * records each subscription, so destroy() cancels requests still in flight and drops the
 * references to the view and context. resetLogin handles the account-error code by clearing the
 * stored account and opening the login screen.
 */
package com.dorrivex.mgccar.base;

import android.content.Context;
import android.content.Intent;

import com.dorrivex.mgccar.api.ApiRequest;
import com.dorrivex.mgccar.api.ApiRestService;
import com.dorrivex.mgccar.api.CarRestClient;
import com.dorrivex.mgccar.personal.SPUtil;
import com.dorrivex.mgccar.personal.activity.LoginActivity;
import com.qmaiche.networklib.entity.BaseResponse;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import retrofit2.Response;

public class BasePresenter<V extends BaseView> implements IBasePresenter {

    /**
     * Null after destroy(), so code running afterwards must check it before calling back.
     */
    protected V viewCallback;
    protected Context context;
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    public BasePresenter(V viewCallback) {
        this.viewCallback = viewCallback;
    }

    @Override
    public void bindContext(Context context) {
        this.context = context;
    }

    @Override
    public void destroy() {
        compositeDisposable.clear();
        viewCallback = null;
        context = null;
    }

    public ApiRestService getHttpApi() {
        return ApiRequest.getHttpApi();
    }

    public <T extends BaseResponse> Observable<T> executeRequest(int requestCode, Observable<Response<T>> observable) {
        // Each subscription's Disposable is added at subscribe time, so destroy() disposes
        // requests subscribed through this method.
        return ApiRequest.getRetrofit().getObservable(requestCode, observable)
                .doOnSubscribe(compositeDisposable::add);
    }

    /**
     * 未登录/账号失效时清除账号并跳转登录页
     *
     * @return true 已处理
     */
    public boolean resetLogin(int code) {
        // Any other code returns false, so the caller handles the error itself.
        if (code != CarRestClient.ErrorCode.ACCOUNT_ERROR) {
            return false;
        }
        SPUtil.clearAccount();
        // Falls back to the application context when no context was bound or destroy() already
        // cleared it.
        Context ctx = context != null ? context : MyApplication.getApplication();
        Intent intent = new Intent(ctx, LoginActivity.class);
        // NEW_TASK is needed to start an activity from a non-activity context. CLEAR_TOP removes
        // activities above an existing login screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        ctx.startActivity(intent);
        return true;
    }
}
