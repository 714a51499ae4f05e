/*
 * Base fragment that inflates and binds a layout, opens Realm, registers with EventBus and runs
 * initBaseView and initData once the view exists. It then starts lazyLoad either immediately or,
 * when the "lazy_mode" argument is true, on the first moment the fragment is visible. Visibility
 * is reported through setUserVisibleHint or onHiddenChanged. View-scoped state (bindings,
 * EventBus, the loaded flag) is reset in onDestroyView. Presenters, enqueued calls and Realm are
 * released in onDestroy.
 */
package com.dorrivex.mgccar.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.dorrivex.mgccar.model.event.BaseMessageBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import io.realm.Realm;
import retrofit2.Call;

/**
 * arguments 中 lazy_mode 为 true 时，lazyLoad() 推迟到 fragment 第一次对用户可见时调用
 */
public abstract class BaseFragment<P extends IBasePresenter> extends Fragment implements View.OnClickListener {

    private static final long CLICK_INTERVAL = 500;

    protected P presenter;
    protected Realm realm;

    private final List<IBasePresenter> presenters = new ArrayList<>();
    private final List<Call<?>> calls = new ArrayList<>();
    private Unbinder unbinder;
    /**
     * True between onViewCreated and onDestroyView. Visibility callbacks before the view exists
     * are ignored until then.
     */
    private boolean isViewCreated;
    /**
     * Ensures lazyLoad runs at most once per view lifetime. onDestroyView resets it, so a
     * recreated view loads again.
     */
    private boolean isLoaded;
    private long lastClickTime;
    private int lastClickId;

    protected abstract int getBaseLayoutId();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getBaseLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // onViewCreated can run again after onDestroyView while Realm stays open until onDestroy,
        // so a new instance is opened only when none is usable.
        if (realm == null || realm.isClosed()) {
            realm = Realm.getDefaultInstance();
        }
        // The guard avoids the exception EventBus throws on double registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initBaseView();
        initData();
        // Set after initData, so lazyLoad always runs after the hooks have prepared the view.
        isViewCreated = true;
        tryLazyLoad();
    }

    public void initBaseView() {
    }

    protected void initData() {
    }

    protected void lazyLoad() {
    }

    //fragment 对用户可见时回调
    public void onFragmentVisible() {
    }

    private void tryLazyLoad() {
        if (isLoaded || !isViewCreated) {
            return;
        }
        Bundle args = getArguments();
        // Defers only in lazy mode and only while the fragment is not visible. For example, a lazy
        // page in a pager starts with the hint false: this returns, and the later
        // setUserVisibleHint(true) loads it. Without lazy_mode, lazyLoad runs right after
        // initData.
        if (args != null && args.getBoolean("lazy_mode", false) && (!getUserVisibleHint() || isHidden())) {
            return;
        }
        isLoaded = true;
        lazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // onFragmentVisible fires on every show after the view exists, while lazyLoad fires only
        // the first time.
        if (isVisibleToUser && isViewCreated) {
            tryLazyLoad();
            onFragmentVisible();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && isViewCreated) {
            tryLazyLoad();
            onFragmentVisible();
        }
    }

    public void addPresenter(IBasePresenter... presenters) {
        this.presenters.addAll(Arrays.asList(presenters));
    }

    //直接 enqueue 的 retrofit 请求，onDestroy 时取消
    protected void addCall(Call<?> call) {
        // Calls are cancelled in onDestroy, not in onDestroyView, so they may still complete after
        // the view is gone.
        calls.add(call);
    }

    //androidx fragment 1.0.0 没有 requireView()/requireArguments()，Kotlin 子类会用到
    public View requireView() {
        View view = getView();
        if (view == null) {
            throw new IllegalStateException("Fragment " + this + " did not return a View from onCreateView() or this was called before onCreateView().");
        }
        return view;
    }

    public Bundle requireArguments() {
        Bundle args = getArguments();
        if (args == null) {
            throw new IllegalStateException("Fragment " + this + " does not have any arguments.");
        }
        return args;
    }

    @Override
    public void onClick(View v) {
        long now = System.currentTimeMillis();
        // Same rule as the activity: a second click on the same id within 500 ms is dropped.
        if (v.getId() == lastClickId && now - lastClickTime < CLICK_INTERVAL) {
            return;
        }
        lastClickId = v.getId();
        lastClickTime = now;
        onSingleClick(v);
    }

    protected void onSingleClick(View v) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusMessage(BaseMessageBean messageBean) {
        onMainThreadEventBus(messageBean);
    }

    public void onMainThreadEventBus(BaseMessageBean messageBean) {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        isViewCreated = false;
        isLoaded = false;
        // Bound views are released here, while presenters and Realm live on until onDestroy.
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        for (IBasePresenter p : presenters) {
            p.destroy();
        }
        presenters.clear();
        for (Call<?> call : calls) {
            call.cancel();
        }
        calls.clear();
        if (realm != null && !realm.isClosed()) {
            realm.close();
        }
    }
}
