/*
 * Wraps a screen's content in a FrameLayout that can switch between the real content and three
 * state views: loading, no data and no network. Each state view is inflated from a layout chosen
 * by an XML attribute or a default, added hidden as a child, and later revealed by showView, which
 * hides every other child. The public show methods only post a message to a Handler, so the switch
 * happens later on the thread that created the view, not during the call. The content child is
 * found by a tag that must equal the str_errorview_content_tag string.
 */
package com.dorrivex.mgccar.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.dorrivex.mgccar.R;

public class ErrorView extends FrameLayout {

    private Context mContext;

    private View loadingView,//加载视图
            noNetworkView,//没有网络的视图
            noDataView;//没有数据的视图
    private View errorView;//异常视图

    private int loadingRes = 0;//加载视图
    private int noDataRes = 0;//没有数据视图
    private int noNetworkRes = 0;//没有网络
    private int errorRes = 0;//异常视图

    /**
     * Receives clicks from the refresh view in the no-network layout; it is not registered as this
     * layout's own click listener.
     */
    private OnClickListener onClickListener;

    /**
     * Message codes dispatched by the handler; each public show method posts one of them.
     */
    private static final int MESSAGE_LOADING = 100;//请求中
    private static final int MESSAGE_NO_DATA = 101;//没有数据
    private static final int MESSAGE_NO_NETWORK = 102;//没有网络
    private static final int MESSAGE_CONTENT = 103;//正常信息

    /**
     * Built with the no-argument Handler constructor, which binds to the looper of the thread
     * creating the view, so show calls from other threads are carried over to it.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MESSAGE_CONTENT:
                    showPContent();
                    break;
                case MESSAGE_NO_NETWORK:
                    showView(noNetworkView);
                    break;
                case MESSAGE_LOADING:
                    showView(loadingView);
                    break;
                case MESSAGE_NO_DATA:
                    showView(noDataView);
                    break;
            }
        }
    };

    public ErrorView(Context context) {
        super(context);
        initView(context, null);
    }

    public ErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public ErrorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    /**
     * <!--showLoadingView:加载视图-->
     * <!--showNoDataView:没有数据视图-->
     * <!--showErrorView:异常发生的详细信息的View-->
     * <!--showNoNetworkView:没有网络时的视图-->
     *
     * @param context
     * @param attrs
     */

    public void initView(Context context, AttributeSet attrs) {
        this.mContext = context;
        // Without attributes, as with the one-argument constructor, all resource ids stay 0 and
        // the checks below fill in the default layouts.
        if (attrs != null) {
            TypedArray sharedValues = context.obtainStyledAttributes(attrs, R.styleable.ErrorView);
            //加载视图
            loadingRes = sharedValues.getResourceId(R.styleable.ErrorView_showLoadingView, R.layout.view_error_default_loading);
            //没有数据情况下显示视图
            noDataRes = sharedValues.getResourceId(R.styleable.ErrorView_showNoDataView, R.layout.view_error_default_no_data);
            //没有网络的视图
            noNetworkRes = sharedValues.getResourceId(R.styleable.ErrorView_showNoNetworkView, R.layout.view_error_default_no_network);
            //未知异常的布局
            errorRes = sharedValues.getResourceId(R.styleable.ErrorView_showErrorView, 0);
            sharedValues.recycle();
        }
        // Also covers an attribute that resolves to 0, so each of the three state views is
        // inflated from some layout.
        if (noNetworkRes == 0) {
            noNetworkRes = R.layout.view_error_default_no_network;
        }

        if (loadingRes == 0) {
            loadingRes = R.layout.view_error_default_loading;
        }

        if (noDataRes == 0) {
            noDataRes = R.layout.view_error_default_no_data;
        }

        noNetworkView = LayoutInflater.from(mContext).inflate(noNetworkRes, null);
        loadingView = LayoutInflater.from(mContext).inflate(loadingRes, null);
        noDataView = LayoutInflater.from(mContext).inflate(noDataRes, null);

        // The state views start GONE, so until a show method runs they take no space and hide
        // nothing.
        addParentView(noNetworkView);
        addParentView(noDataView);
        addParentView(loadingView);

        // Only a layout containing tv_refresh gets a retry hook; the lambda reads onClickListener
        // at click time, so the listener can be set after construction.
        if (noNetworkView.findViewById(R.id.tv_refresh) != null) {
            noNetworkView.findViewById(R.id.tv_refresh).setOnClickListener(v -> {
                if (onClickListener != null) {
                    onClickListener.onClick(v);
                }
            });
        }
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        this.onClickListener = l;
    }

    private void addParentView(View view) {
        if (view == null) {
            return;
        }
        // A view that already has a parent is skipped rather than added a second time, which would
        // throw.
        if (view.getParent() == null) {
            view.setVisibility(GONE);
            addView(view);
        }
    }

    /**
     * 显示出真实的内容
     */
    public void showContent() {
        // Posts instead of switching directly, so the change appears after the current work on the
        // handler's thread finishes.
        Message message = new Message();
        message.what = MESSAGE_CONTENT;
        handler.sendMessage(message);
    }

    private void showPContent() {
        // Scans children for the first whose tag equals the content tag string; a non-String tag
        // throws ClassCastException, and if no child matches nothing changes, so a state view
        // stays on screen.
        for (int i = 0; i < this.getChildCount(); i++) {
            View view = this.getChildAt(i);
            if (view.getTag() != null) {
                String TAG = (String) view.getTag();
                if (TAG.equals(mContext.getString(R.string.str_errorview_content_tag))) {
                    showView(view);
                    return;
                }
            }
        }
    }

    /**
     * 显示网络异常界面
     */
    public void showNoNetworView() {
        Message message = new Message();
        message.what = MESSAGE_NO_NETWORK;
        handler.sendMessage(message);
    }

    public void showLoadingView() {
        Message message = new Message();
        message.what = MESSAGE_LOADING;
        handler.sendMessage(message);
    }

    public void showNoDataView() {
        Message message = new Message();
        message.what = MESSAGE_NO_DATA;
        handler.sendMessage(message);
    }

    public void showView(View view) {
        // Views that are not children of this layout are ignored, leaving the current state as it
        // is.
        if (view != null && this.indexOfChild(view) != -1) {
            // Hides every child, the content included, before revealing the target.
            for (int i = 0; i < this.getChildCount(); i++) {
                View childView = this.getChildAt(i);
                childView.setVisibility(View.GONE);
            }
            if (view.getVisibility() != View.VISIBLE) {
                view.setVisibility(View.VISIBLE);
            }
            // bringToFront reorders the children, so positions change after each switch;
            // showPContent finds the content by tag, not by index.
            view.bringToFront();
        }
    }
}
