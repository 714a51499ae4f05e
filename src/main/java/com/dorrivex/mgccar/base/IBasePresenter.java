/*
 * Lifecycle contract shared by presenters: receive a context, then release resources.
 */
package com.dorrivex.mgccar.base;

import android.content.Context;

public interface IBasePresenter {

    void bindContext(Context context);

    void destroy();
}
