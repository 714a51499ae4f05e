/*
 * Base of the view interfaces: by default a failed request only shows its message as a toast,
 * whatever the request code.
 */
package com.dorrivex.mgccar.base;

import com.dorrivex.mgccar.util.ToastUtil;

/**
 * 所有 view 接口的基类
 */
public interface BaseView {

    //请求失败的通用回调
    default void onRequestDataError(int requestCode, String msg) {
        ToastUtil.showToast(msg);
    }
}
