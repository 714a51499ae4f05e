// Stand-in for the in-house network library com.qmaiche.networklib (not served by any registry): only the members this app calls.
package com.qmaiche.networklib.entity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract class BaseNetObserver<T extends BaseResponse> implements Observer<T> {

    public BaseNetObserver() {
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T body) {
        if (body.error_code == 0) {
            onRequestDataReady(body.requestCode, body);
        } else {
            onRequestDataError(body.requestCode, body);
        }
    }

    @Override
    public void onError(Throwable t) {
        if (t instanceof ApiException) {
            ApiException e = (ApiException) t;
            onRequestDataError(e.requestCode, e.code, e.getMessage());
        } else {
            onRequestDataError(-1, -1, t.getMessage());
        }
    }

    @Override
    public void onComplete() {
    }

    //请求成功 error_code == 0
    public abstract void onRequestDataReady(int requestCode, T response);

    //业务错误 error_code != 0
    public abstract void onRequestDataError(int requestCode, T response);

    //http或网络错误
    public abstract void onRequestDataError(int requestCode, int serverCode, String message);
}
