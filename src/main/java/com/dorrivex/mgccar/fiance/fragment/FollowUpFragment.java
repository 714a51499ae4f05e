/*
 * Shows a customer's paged follow-up records in a refresh layout, plus a bottom action bar whose
 * visible group depends on the "tag" argument. newInstance packs customer and car data into the
 * arguments. initData reads them back, wires the buttons of the chosen bar group, builds both
 * presenters and asks for page 1. Button clicks forward the same customer data to the follow-up,
 * order, delivery or defeat-activation screens. Presenter callbacks fill or append the adapter,
 * track the next page, swap the refresh content between the list, an empty view and a no-network
 * view, and tell a detail host activity that loading ended.
 */
package com.dorrivex.mgccar.fiance.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.Unbinder;

import com.dorrivex.mgccar.MainActivity;
import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.base.BaseFragment;
import com.dorrivex.mgccar.fiance.activity.AddFollowUpActivity;
import com.dorrivex.mgccar.fiance.activity.CustomerDetailInfoActivity;
import com.dorrivex.mgccar.fiance.activity.IntentCustomerDetailActivity;
import com.dorrivex.mgccar.fiance.activity.PredetermineCarInfoActivity;
import com.dorrivex.mgccar.fiance.activity.TrafficInformationActivity;
import com.dorrivex.mgccar.fiance.adapter.FollowUpAdapter;
import com.dorrivex.mgccar.fiance.iview.IDefeatActivationView;
import com.dorrivex.mgccar.fiance.iview.IFollowUpView;
import com.dorrivex.mgccar.fiance.presenter.DefeatActivationPresenter;
import com.dorrivex.mgccar.fiance.presenter.FollowUpRecordPresenter;
import com.dorrivex.mgccar.model.FollowUpRecordInfo;
import com.dorrivex.mgccar.util.ToastUtil;
import com.dorrivex.mgccar.widget.CustomDialog;
import com.dorrivex.mgccar.widget.MaxRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;

/**
 * 客户跟进记录
 */
public class FollowUpFragment extends BaseFragment implements IDefeatActivationView, IFollowUpView, OnRefreshListener, OnLoadMoreListener {
    /**
     * Request code for AddFollowUpActivity; onSingleClick passes the literal 1001, which has the
     * same value.
     */
    public static final int ADD_FOLLOW_UP_REQUEST = 1001;
    /**
     * Request code used only when the intent bar opens PredetermineCarInfoActivity.
     */
    public static final int SURE_CAR_REQUEST = 1005;

    /**
     * Request code used when TrafficInformationActivity is opened from either the ordered bar or
     * the intent bar.
     */
    public static final int ASUBMINT_CAR_REQUEST = 1004;
    /**
     * Customer and car values copied from the arguments in initData and re-sent as extras to every
     * screen onSingleClick opens; tag picks the bar group.
     */
    String type_name, series_name, brand_name, phone, createTime, carStr, name, tag, strGrade;
    /**
     * The -1 initializers last only until initData, where Bundle.getInt returns 0 for any missing
     * key.
     */
    int pay_type, customer_id, brand_id = -1, series_id = -1, type_id = -1, subscription = -1;
    Unbinder unbinder;
    @BindView(R.id.ryc_follow_up)
    MaxRecyclerView rycFollowUp;
    @BindView(R.id.sr_refresh)
    SmartRefreshLayout srRefresh;
    View noNetworkView, errorView;
    FollowUpAdapter followUpAdapter;
    DefeatActivationPresenter defeatActivationPresenter;
    FollowUpRecordPresenter followUpRecordPresenter;
    /**
     * Bar views are looked up from bottomView in initBaseView and stay null when no bottom view
     * was supplied.
     */
    LinearLayout sureCar;
    TextView tvDefeatOrderCar, tvCommitCar, tvIntentSumbitCar, tvIntentOrderCar, tvAddDefeatfollowUp, tvAddSubmintCarfollowUp, tvAddFollowUp, tvAddIntentfollowUp;
    LinearLayout defeatCar, submintCar, intentCar;
    private View bottomView;
    /**
     * Page number sent with the next request: reset to 1 by onRefresh, then taken from the server
     * reply and advanced after each non-empty page.
     */
    private int currentPage = 1;
    private int totalPage = 1;

    /**
     * Stores each parameter under the key initData reads back; note that brand goes under
     * "brand_name". lazy_mode is put as false and is not read in this class. No "subscription" key
     * is put here.
     */
    public static FollowUpFragment newInstance(int customerId, String grade, String tag,
                                               String phone, String createTime, String carStr, int pay_type,
                                               String name, String brand, int brand_id, int series_id, int type_id, String series_name, String type_name) {
        Bundle bundle = new Bundle();
        FollowUpFragment followUpFragment = new FollowUpFragment();
        bundle.putBoolean("lazy_mode", false);
        bundle.putInt("customerId", customerId);
        bundle.putString("grade", grade);
        bundle.putString("tag", tag);
        bundle.putString("phone", phone);
        bundle.putString("createTime", createTime);
        bundle.putString("carStr", carStr);
        bundle.putInt("pay_type", pay_type);
        bundle.putString("name", name);
        bundle.putString("brand_name", brand);
        bundle.putInt("brand_id", brand_id);
        bundle.putInt("series_id", series_id);
        bundle.putInt("type_id", type_id);
        bundle.putString("series_name", series_name);
        bundle.putString("type_name", type_name);
        followUpFragment.setArguments(bundle);
        return followUpFragment;
    }

    @Override
    protected void initData() {
        super.initData();
        // Without arguments the tag branches are skipped, so no bar button gets a listener and the
        // fields keep their initial values.
        if (null != getArguments()) {
            type_name = getArguments().getString("type_name", "");
            series_name = getArguments().getString("series_name", "");
            brand_name = getArguments().getString("brand_name", "");
            brand_id = getArguments().getInt("brand_id");
            series_id = getArguments().getInt("series_id");
            type_id = getArguments().getInt("type_id");
            phone = getArguments().getString("phone", "");
            createTime = getArguments().getString("createTime", "");
            carStr = getArguments().getString("carStr", "");
            pay_type = getArguments().getInt("pay_type");
            name = getArguments().getString("name", "");
            customer_id = getArguments().getInt("customerId");
            strGrade = getArguments().getString("grade", "");
            tag = getArguments().getString("tag", "");
            // newInstance puts no "subscription" key, so with its arguments this yields 0.
            subscription = getArguments().getInt("subscription");

            // getString with a default returns "" for a missing or null value, so equals cannot
            // fail on null here. Each branch shows one bar group, hides the others and registers
            // clicks only for the buttons of that group. These views must already be set by
            // initBaseView, or this throws.
            if (tag.equals("sureCarFragment")) {
                sureCar.setVisibility(View.VISIBLE);
                defeatCar.setVisibility(View.GONE);
                submintCar.setVisibility(View.GONE);
                tvCommitCar.setOnClickListener(this);
                tvAddFollowUp.setOnClickListener(this);
            } else if (tag.equals("submintCarFragment")) {
                submintCar.setVisibility(View.VISIBLE);
                sureCar.setVisibility(View.GONE);
                defeatCar.setVisibility(View.GONE);
                tvAddSubmintCarfollowUp.setOnClickListener(this);

            } else if (tag.equals("defratCarFragment")) {
                defeatCar.setVisibility(View.VISIBLE);
                sureCar.setVisibility(View.GONE);
                submintCar.setVisibility(View.GONE);
                tvDefeatOrderCar.setOnClickListener(this);
                tvAddDefeatfollowUp.setOnClickListener(this);

            } else if (tag.equals("IntentFragment")) {
                intentCar.setVisibility(View.VISIBLE);
                defeatCar.setVisibility(View.GONE);
                sureCar.setVisibility(View.GONE);
                submintCar.setVisibility(View.GONE);
                tvAddIntentfollowUp.setOnClickListener(this);
                tvIntentOrderCar.setOnClickListener(this);
                tvIntentSumbitCar.setOnClickListener(this);
            }
        }
        // Both gestures are disabled, so the listeners run only when code calls them: the retry
        // button, the initial call below, or the public onLoadMore().
        srRefresh.setOnRefreshListener(this);
        srRefresh.setEnableRefresh(false);
        srRefresh.setEnableLoadMore(false);
        srRefresh.setOnRefreshListener(this);
        srRefresh.setOnLoadMoreListener(this);

        // Both views are inflated once with no parent and later swapped in as the refresh content
        // by the result callbacks.
        noNetworkView = getLayoutInflater().inflate(com.dorrivex.mgccar.R.layout.manager_no_net_view, null);
        errorView = getLayoutInflater().inflate(com.dorrivex.mgccar.R.layout.manager_empty_view, null);
        // The retry button restarts loading from page 1.
        noNetworkView.findViewById(R.id.tv_refresh).setOnClickListener(v -> {
            onRefresh(srRefresh);
        });
        defeatActivationPresenter = new DefeatActivationPresenter(this);
        // The adapter starts with null data, which is why the callbacks check getData() for null
        // before sizing it.
        followUpAdapter = new FollowUpAdapter(getActivity(), null);
        rycFollowUp.setLayoutManager(new LinearLayoutManager(getActivity()));
        rycFollowUp.setAdapter(followUpAdapter);
        followUpRecordPresenter = new FollowUpRecordPresenter(this);

        addPresenter(defeatActivationPresenter, followUpRecordPresenter);

        // This initial load needs followUpRecordPresenter to exist, so it must stay after the
        // presenter is created.
        onRefresh(srRefresh);
    }


    /**
     * 设置底部操作栏
     *
     * @param view
     */
    public void setBottomView(View view) {
        // Call this before initBaseView runs, since that is the only place the bar's views are
        // looked up from it.
        this.bottomView = view;
    }

    @Override
    public void initBaseView() {
        super.initBaseView();
        // With no bottom view every bar field stays null, and initData would then throw for any of
        // the four known tags.
        if (bottomView != null) {
            sureCar = bottomView.findViewById(R.id.sure_car);
            tvAddDefeatfollowUp = bottomView.findViewById(R.id.tv_add_defeatfollow_up);
            tvDefeatOrderCar = bottomView.findViewById(R.id.tv_defeat_order_car);
            defeatCar = bottomView.findViewById(R.id.defeat_car);
            tvAddSubmintCarfollowUp = bottomView.findViewById(R.id.tv_add_submint_carfollow_up);
            submintCar = bottomView.findViewById(R.id.submint_car);
            tvAddFollowUp = bottomView.findViewById(R.id.tv_add_follow_up);
            tvCommitCar = bottomView.findViewById(R.id.tv_commit_car);
            tvAddIntentfollowUp = bottomView.findViewById(R.id.tv_add_intentfollow_up);
            tvIntentOrderCar = bottomView.findViewById(R.id.tv_intent_order_car);
            tvIntentSumbitCar = bottomView.findViewById(R.id.tv_intent_sumbit_car);
            intentCar = bottomView.findViewById(R.id.intent_car);
        }
    }

    @Override
    protected int getBaseLayoutId() {
        return R.layout.fragment_follow_up;
    }


    @Override
    protected void onSingleClick(View view) {
        // Each case logs a Umeng analytics event, then opens a screen with the customer and car
        // data copied from the fields.
        switch (view.getId()) {
            // The defeat follow-up entry sends status 1; the other follow-up entries send 30, 20
            // and 40, all with request code 1001.
            case R.id.tv_add_defeatfollow_up:
                // 战败跟进，
                MobclickAgent.onEvent(getActivity(), "defeat_AddFollow_id,");
                Intent addFollowI = new Intent(getActivity(), AddFollowUpActivity.class);
                Bundle addFollwBundle = new Bundle();
                addFollwBundle.putInt("customer_id", customer_id);
                addFollwBundle.putString("grade", strGrade);
                addFollwBundle.putString("tag", tag);
                addFollwBundle.putString("grade", strGrade);
                addFollwBundle.putString("phone", phone);
                addFollwBundle.putString("createTime", createTime);
                addFollwBundle.putString("carType", carStr);
                addFollwBundle.putInt("pay_type", pay_type);
                addFollwBundle.putString("name", name);
                addFollwBundle.putInt("brand_id", brand_id);
                addFollwBundle.putInt("series_id", series_id);
                addFollwBundle.putInt("type_id", type_id);
                addFollwBundle.putString("brand_name", brand_name);
                addFollwBundle.putString("series_name", series_name);
                addFollwBundle.putString("type_name", type_name);
                addFollwBundle.putInt("status", 1);
                addFollowI.putExtras(addFollwBundle);
                // Started from the host activity, so the result goes to the host's
                // onActivityResult and not to this fragment's.
                getActivity().startActivityForResult(addFollowI, 1001);
                break;
            // Unlike the other follow-up entries, this one puts the string "paytype" under the key
            // "paytype" instead of the int pay_type.
            case R.id.tv_add_follow_up:
                // 已下单跟进
                MobclickAgent.onEvent(getActivity(), "orderCar_AddFollow_id");
                Intent addFollowIntent = new Intent(getActivity(), AddFollowUpActivity.class);
                Bundle addFollwBun = new Bundle();
                addFollwBun.putInt("customer_id", customer_id);
                addFollwBun.putString("grade", strGrade);
                addFollwBun.putString("phone", phone);
                addFollwBun.putString("createTime", createTime);
                addFollwBun.putString("carType", carStr);
                addFollwBun.putInt("brand_id", brand_id);
                addFollwBun.putInt("series_id", series_id);
                addFollwBun.putInt("type_id", type_id);
                addFollwBun.putString("series_name", series_name);
                addFollwBun.putString("type_name", type_name);
                addFollwBun.putString("brand_name", brand_name);
                addFollwBun.putString("paytype", "paytype");
                addFollwBun.putString("name", name);
                addFollwBun.putString("tag", tag);
                addFollwBun.putInt("status", 30);
                addFollowIntent.putExtras(addFollwBun);
                getActivity().startActivityForResult(addFollowIntent, 1001);
                break;
            // Intent-bar follow-up; it uses the same target and request code as the other
            // follow-up entries, with status 20.
            case R.id.tv_add_intentfollow_up:
                // 意向跟进
                MobclickAgent.onEvent(getActivity(), "intention_AddFollow_id");
                Intent addIntentIntent = new Intent(getActivity(), AddFollowUpActivity.class);
                Bundle addI = new Bundle();
                addI.putInt("customer_id", customer_id);
                addI.putString("grade", strGrade);
                addI.putString("phone", phone);
                addI.putString("createTime", createTime);
                addI.putString("carType", carStr);
                addI.putString("name", name);
                addI.putString("tag", tag);
                addI.putInt("pay_type", pay_type);
                addI.putInt("brand_id", brand_id);
                addI.putInt("series_id", series_id);
                addI.putInt("type_id", type_id);
                addI.putString("brand_name", brand_name);
                addI.putString("series_name", series_name);
                addI.putString("type_name", type_name);
                addI.putInt("status", 20);
                addIntentIntent.putExtras(addI);
                getActivity().startActivityForResult(addIntentIntent, 1001);

                break;
            // Follow-up from the submitted-car bar, sent with status 40.
            case R.id.tv_add_submint_carfollow_up:
                // 获取购车跟进
                MobclickAgent.onEvent(getActivity(), "getCar_AddFollow_id");
                Intent addSubmitI = new Intent(getActivity(), AddFollowUpActivity.class);
                Bundle addSub = new Bundle();
                addSub.putInt("customer_id", customer_id);
                addSub.putString("grade", strGrade);
                addSub.putString("phone", phone);
                addSub.putString("createTime", createTime);
                addSub.putString("carType", carStr);
                addSub.putInt("pay_type", pay_type);
                addSub.putInt("brand_id", brand_id);
                addSub.putInt("series_id", series_id);
                addSub.putInt("type_id", type_id);
                addSub.putString("series_name", series_name);
                addSub.putString("type_name", type_name);
                addSub.putString("brand_name", brand_name);
                addSub.putString("name", name);
                addSub.putString("tag", tag);
                addSub.putInt("status", 40);
                addSubmitI.putExtras(addSub);
                getActivity().startActivityForResult(addSubmitI, 1001);
                break;
            // Delivery entry from the ordered bar; the intent bar's delivery entry below opens the
            // same screen with the same request code.
            case R.id.tv_commit_car:
                //获取交车
                MobclickAgent.onEvent(getActivity(), "orderCar_GetCar_id");
                Intent sureCarIntent = new Intent(getActivity(), TrafficInformationActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("customer_id", customer_id);
                bundle.putString("grade", strGrade);
                bundle.putString("phone", phone);
                bundle.putString("createTime", createTime);
                bundle.putString("carType", carStr);
                bundle.putString("paytype", "paytype");
                bundle.putString("name", name);
                bundle.putString("tag", tag);
                bundle.putString("brand_name", brand_name);
                bundle.putInt("brand_id", brand_id);
                bundle.putInt("series_id", series_id);
                bundle.putInt("type_id", type_id);
                bundle.putString("series_name", series_name);
                bundle.putString("type_name", type_name);
                sureCarIntent.putExtras(bundle);

                getActivity().startActivityForResult(sureCarIntent, ASUBMINT_CAR_REQUEST);
                break;
            // Activation is not started here; a confirm dialog must be accepted first.
            case R.id.tv_defeat_order_car:
                //激活
                defratActivity();
                break;
            // Intent-bar order entry; it opens the order screen with SURE_CAR_REQUEST.
            case R.id.tv_intent_order_car:
                //意向下单
                MobclickAgent.onEvent(getActivity(), "intention_OrderCar_id");
                Intent intent = new Intent(getActivity(), PredetermineCarInfoActivity.class);
                Bundle bundles = new Bundle();
                bundles.putString("phone", phone);
                bundles.putString("createTime", createTime);
                bundles.putString("carType", carStr);
                bundles.putInt("pay_type", pay_type);
                bundles.putString("name", name);
                bundles.putInt("customer_id", customer_id);
                bundles.putString("grade", strGrade);
                bundles.putString("tag", tag);
                bundles.putString("series_name", series_name);
                bundles.putString("type_name", type_name);
                bundles.putString("brand_name", brand_name);
                bundles.putInt("brand_id", brand_id);
                bundles.putInt("series_id", series_id);
                bundles.putInt("type_id", type_id);
                intent.putExtras(bundles);
                getActivity().startActivityForResult(intent, SURE_CAR_REQUEST);
                break;
            case R.id.tv_intent_sumbit_car:
                //意向跟进中的获取交车
                MobclickAgent.onEvent(getActivity(), "intention_GetCar_id");
                Intent trafficIntent = new Intent(getActivity(), TrafficInformationActivity.class);
                Bundle trafficIntentb = new Bundle();
                trafficIntentb.putString("phone", phone);
                trafficIntentb.putString("createTime", createTime);
                trafficIntentb.putString("carType", carStr);
                trafficIntentb.putInt("pay_type", pay_type);
                trafficIntentb.putString("name", name);
                trafficIntentb.putInt("customer_id", customer_id);
                trafficIntentb.putString("grade", strGrade);
                trafficIntentb.putString("tag", tag);
                trafficIntentb.putString("brand_name", brand_name);
                trafficIntentb.putInt("brand_id", brand_id);
                trafficIntentb.putInt("series_id", series_id);
                trafficIntentb.putInt("type_id", type_id);
                trafficIntentb.putString("series_name", series_name);
                trafficIntentb.putString("type_name", type_name);
                trafficIntent.putExtras(trafficIntentb);
                getActivity().startActivityForResult(trafficIntent, ASUBMINT_CAR_REQUEST);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 2121 closes the host activity, and resultCode is not examined; the
        // launches above use other codes and go through the host.
        if (requestCode == 2121 && requestCode == 2121) {

            getActivity().finish();
        }
    }

    /**
     * 战败激活弹框
     */
    private void defratActivity() {
        // The dialog text says activated customers will appear among intent customers.
        // getDefratAction runs only on the positive button, and its outcome arrives in
        // defeatActivitionSucceed or defeatActionError.
        new CustomDialog.Builder(getActivity()).chooseConfirmOrYes(true).setDialogContent("战败激活的客户将显示在意向客户中").setPositiveButton((dialog, which) -> {
            defeatActivationPresenter.getDefratAction(customer_id);
        }).create();
    }

    @Override
    public void defeatActivitionSucceed() {
        MobclickAgent.onEvent(getActivity(), "defeat_ActiveSave_id");
        // After activation the app returns to MainActivity with tag IntentFragment.
        // FLAG_ACTIVITY_CLEAR_TOP removes any activities stacked above an existing MainActivity in
        // the task.
        Intent intent = new Intent(getActivity(), MainActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("tag", "IntentFragment");
        intent.putExtras(bundle);
        ToastUtil.showToast("战败激活");
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @Override
    public void defeatActionError(String message) {
        ToastUtil.showToast(message);
    }

    @Override
    public void getFollowUpSucceed(boolean isRrefresh, FollowUpRecordInfo followUpRecordInfo) {
        if (isRrefresh) {
            srRefresh.finishRefresh();
        } else {
            srRefresh.finishLoadMore();
        }
        if (followUpRecordInfo != null) {
            // The server's page numbers overwrite the local ones. If the reply is null, both
            // counters keep their values.
            currentPage = followUpRecordInfo.current_page;
            totalPage = followUpRecordInfo.total_page;
        }
        if (followUpRecordInfo != null && followUpRecordInfo.data != null && followUpRecordInfo.data.size() > 0) {
            if (isRrefresh) {
                followUpAdapter.setList(followUpRecordInfo.data);
            } else {
                followUpAdapter.addData(followUpRecordInfo.data);
            }
            if (followUpRecordInfo.data != null && followUpRecordInfo.data.size() > 0) {
                // Example: a reply with current_page 2 and some items sets currentPage to 3, so
                // the next onLoadMore asks for page 3.
                currentPage++;
            }
            // Puts the list back as the content in case an empty or no-network view had replaced
            // it.
            srRefresh.setRefreshContent(rycFollowUp);
        } else {
            // An empty page shows errorView only when the adapter holds nothing. If earlier pages
            // are loaded, they stay visible.
            if (followUpAdapter == null || followUpAdapter.getData() == null || followUpAdapter.getData().size() == 0) {
                srRefresh.setRefreshContent(errorView);
            }
        }
        finishLoadmoreActivity();
    }

    @Override
    public void getFollowUpError(boolean isRrefresh, int code, String error) {
        if (isRrefresh) {
            srRefresh.finishRefresh();
        } else {
            srRefresh.finishLoadMore();
        }
        // Code 100001 with an empty list shows the no-network view, whose retry button reloads
        // page 1. Code 100001 with items only shows a toast. Any other code shows a toast and also
        // replaces the content with errorView, even when items are loaded.
        if (code == 100001 && (followUpAdapter.getData() == null || followUpAdapter.getData().size() == 0)) {
            srRefresh.setRefreshContent(noNetworkView);
        } else {
            ToastUtil.showToast(error);
            if (code != 100001) {
                srRefresh.setRefreshContent(errorView);
            }
        }
        finishLoadmoreActivity();
    }

    /**
     * Lets a detail host stop its own loading indicator. Only CustomerDetailInfoActivity and
     * IntentCustomerDetailActivity are notified; other hosts, or a detached fragment, get nothing.
     */
    private void finishLoadmoreActivity() {
        if (getActivity() != null) {
            if (getActivity() instanceof CustomerDetailInfoActivity) {
                CustomerDetailInfoActivity customerDetailInfoActivity = (CustomerDetailInfoActivity) getActivity();
                customerDetailInfoActivity.finishLoad();
            } else if (getActivity() instanceof IntentCustomerDetailActivity) {
                IntentCustomerDetailActivity intentCustomerDetailActivity = (IntentCustomerDetailActivity) getActivity();
                intentCustomerDetailActivity.finishLoad();
            }
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Requests the page stored in currentPage, which getFollowUpSucceed already advanced past
        // the last non-empty page.
        followUpRecordPresenter.folloeUpInfo(false, customer_id, currentPage);
    }

    /**
     * Public form of load-more for callers that hold no RefreshLayout; it behaves the same as the
     * listener version.
     */
    public void onLoadMore() {
        followUpRecordPresenter.folloeUpInfo(false, customer_id, currentPage);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Passes false as the refresh flag, so the reply is handled like load-more: finishLoadMore
        // is called and items are appended with addData instead of replacing the list.
        currentPage = 1;
        followUpRecordPresenter.folloeUpInfo(false, customer_id, currentPage);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Nulling the field after destroy means a second onDestroy call skips it. Any load
        // requested after this point would throw.
        if (followUpRecordPresenter != null) {
            followUpRecordPresenter.destroy();
            followUpRecordPresenter = null;
        }
    }
}
