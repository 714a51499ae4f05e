/*
 * Base activity that sets up the layout, view binding, a Realm instance, toolbar buttons and
 * EventBus registration, then calls the initBaseView and initData hooks. Subclasses supply the
 * layout id and override these hooks, onSingleClick and onMainThreadEventBus. Presenters
 * registered with addPresenter are destroyed with the activity. onDestroy releases what onCreate
 * and the lazy getters acquired: EventBus registration, loading dialog, presenters, Rx
 * subscriptions, pending handler messages, Realm and the bindings.
 */
package com.dorrivex.mgccar.base;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.model.event.BaseMessageBean;
import com.dorrivex.mgccar.widget.LoadingView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import io.reactivex.disposables.CompositeDisposable;
import io.realm.Realm;

public abstract class BaseCompatActivity<P extends IBasePresenter> extends AppCompatActivity implements View.OnClickListener {

    /**
     * Minimum gap in milliseconds between two accepted clicks on the same view id.
     */
    private static final long CLICK_INTERVAL = 500;

    protected Realm realm;
    protected CompositeDisposable compositeDisposable;
    /**
     * Null unless a subclass assigns it. onDestroy clears its pending messages only when it is
     * set.
     */
    protected MyHandler mHandler;
    protected ImageView ivToolbarBack;
    protected TextView tvToolbarBack;
    protected TextView tvToolbarConfirm;
    protected ImageView ivToolbarConfirm;
    private TextView tvToolbarTitle;

    private final List<IBasePresenter> presenters = new ArrayList<>();
    private Unbinder unbinder;
    private Dialog loadingDialog;
    private long lastClickTime;
    private int lastClickId;

    protected abstract int getLayoutResId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutResId());
        // Binding must follow setContentView so the annotated fields exist before the hooks below
        // use them.
        unbinder = ButterKnife.bind(this);
        realm = Realm.getDefaultInstance();
        ivToolbarBack = findViewById(R.id.iv_toolbar_back);
        tvToolbarBack = findViewById(R.id.tv_toolbar_back);
        tvToolbarTitle = findViewById(R.id.tv_toolbar_title);
        tvToolbarConfirm = findViewById(R.id.tv_toolbar_confirm);
        ivToolbarConfirm = findViewById(R.id.iv_toolbar_confirm);
        // Layouts without a toolbar simply lack these ids, so each view is null-checked before it
        // gets this activity as its listener.
        for (View v : new View[]{ivToolbarBack, tvToolbarBack, tvToolbarConfirm, ivToolbarConfirm}) {
            if (v != null) {
                v.setOnClickListener(this);
            }
        }
        // Registration works even for subclasses with no subscriber of their own, because
        // onEventBusMessage below is a subscriber method on every instance.
        EventBus.getDefault().register(this);
        initBaseView();
        // initData runs last, after Realm, the toolbar views and EventBus are ready.
        initData();
    }

    protected void initBaseView() {
    }

    protected void initData() {
    }

    protected void setToolbar(String title) {
        if (tvToolbarTitle != null) {
            tvToolbarTitle.setText(title);
        }
    }

    protected void setToolbar(String title, boolean showConfirm) {
        setToolbar(title);
        if (tvToolbarConfirm != null) {
            tvToolbarConfirm.setVisibility(showConfirm ? View.VISIBLE : View.GONE);
        }
    }

    public void addPresenter(IBasePresenter... presenters) {
        // Presenters added here are destroyed and dropped in onDestroy. Adding the same one twice
        // destroys it twice.
        this.presenters.addAll(Arrays.asList(presenters));
    }

    /**
     * Created lazily, so onDestroy clears it only if something asked for it.
     */
    public CompositeDisposable getCompositeDisposable() {
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        return compositeDisposable;
    }

    @Override
    public void onClick(View v) {
        long now = System.currentTimeMillis();
        // Only a repeat on the same id inside the interval is dropped. For example, taps at 1000
        // ms and 1300 ms: the second is ignored. A tap at 1600 ms passes, since ignored taps do
        // not move lastClickTime and 1600 - 1000 = 600. A tap on another view always passes.
        if (v.getId() == lastClickId && now - lastClickTime < CLICK_INTERVAL) {
            return;
        }
        lastClickId = v.getId();
        lastClickTime = now;
        onSingleClick(v);
    }

    //防重复点击后的点击回调，默认处理返回键
    protected void onSingleClick(View v) {
        if (v.getId() == R.id.iv_toolbar_back || v.getId() == R.id.tv_toolbar_back) {
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusMessage(BaseMessageBean messageBean) {
        onMainThreadEventBus(messageBean);
    }

    public void onMainThreadEventBus(BaseMessageBean messageBean) {
    }

    /**
     * The dialog is built once and reused. It stays hidden if the activity is finishing or the
     * dialog is already showing, so repeated calls do not stack dialogs.
     */
    public void showLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = new Dialog(this);
            loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            loadingDialog.setContentView(new LoadingView(this));
            loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            loadingDialog.setCanceledOnTouchOutside(false);
        }
        if (!isFinishing() && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void closeLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Does nothing when no view has focus, since the window token comes from the focused view.
     */
    public void hideInputMethodManager() {
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    protected void handleMessage(Message msg) {
    }

    public void toGpsSendRecord() {
    }

    @Override
    protected void onDestroy() {
        // Unregistering first stops events from reaching the activity while the rest is torn down.
        EventBus.getDefault().unregister(this);
        closeLoadingDialog();
        for (IBasePresenter presenter : presenters) {
            presenter.destroy();
        }
        presenters.clear();
        if (compositeDisposable != null) {
            // clear() disposes the held subscriptions but leaves the container usable.
            compositeDisposable.clear();
        }
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        if (realm != null && !realm.isClosed()) {
            realm.close();
        }
        // Unbinding comes last before super, so the presenter and disposable teardown above can
        // still reach bound views.
        unbinder.unbind();
        super.onDestroy();
    }

    protected static class MyHandler<T extends BaseCompatActivity> extends Handler {
        /**
         * A weak reference keeps queued messages from holding the activity in memory. Messages
         * that arrive after the activity is collected are dropped.
         */
        private final WeakReference<T> reference;

        public MyHandler(T activity) {
            this.reference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            T activity = reference.get();
            if (activity != null) {
                activity.handleMessage(msg);
            }
        }
    }
}
