/*
 * Sales statistics dashboard. It shows pool totals, counts added in the current period, and
 * arrival and task-completion figures. initData hooks up the click targets, creates the presenter
 * and starts three requests; their success callbacks fill the text views and cache the counts in
 * fields. The click handlers then pass those counts to detail screens as extras named "totalNum",
 * "type" and "tag". The field type is 1 or 2, switched by the two period buttons, and each switch
 * re-requests only the two period-dependent statistics. All three error callbacks are empty, so a
 * failed request leaves the previous values on screen.
 */
package com.dorrivex.mgccar.statis.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.base.BaseCompatActivity;
import com.dorrivex.mgccar.model.SaleAddHomeInfo;
import com.dorrivex.mgccar.model.SaleHomeOtherResponse;
import com.dorrivex.mgccar.model.SalePoolInfo;
import com.dorrivex.mgccar.statis.Iview.ISaleStatisHomeView;
import com.dorrivex.mgccar.statis.presenter.SaleStatisHomePresenter;

import java.util.List;

public class SaleStatisHomeActivity extends BaseCompatActivity implements ISaleStatisHomeView {


    @BindView(R.id.tv_pool_clue)
    TextView tvPoolClue;
    @BindView(R.id.tv_pool_intent)
    TextView tvPoolIntent;
    @BindView(R.id.tv_current_month)
    TextView tvCurrentMonth;
    @BindView(R.id.tv_current_Time)
    TextView tvCurrentTime;
    @BindView(R.id.tv_current_clue)
    TextView tvCurrentClue;
    @BindView(R.id.tv_current_intent)
    TextView tvCurrentIntent;
    @BindView(R.id.tv_current_order)
    TextView tvCurrentOrder;
    @BindView(R.id.tv_current_submint)
    TextView tvCurrentSubmint;
    @BindView(R.id.tv_current_defeat)
    TextView tvCurrentDefeat;
    @BindView(R.id.tv_arrive)
    TextView tvArrive;
    @BindView(R.id.rl_arrive)
    RelativeLayout rlArrive;
    @BindView(R.id.tv_task_complan_rate)
    TextView tvTaskComplanRate;
    @BindView(R.id.rl_task_complan_rate)
    RelativeLayout rlTaskComplanRate;
    @BindView(R.id.ll_sale_click)
    LinearLayout llSaleClick;
    @BindView(R.id.ll_pool_clue)
    LinearLayout llPoolClue;
    @BindView(R.id.ll_add_clue)
    LinearLayout llAddClue;
    @BindView(R.id.ll_pool_intent)
    LinearLayout llPoolIntent;
    @BindView(R.id.ll_add_intent)
    LinearLayout llAddIntent;
    @BindView(R.id.ll_add_order)
    LinearLayout llAddOrder;
    @BindView(R.id.ll_add_submint)
    LinearLayout llAddSubmint;
    @BindView(R.id.ll_add_defeat)
    LinearLayout llAddDefeat;
    View noNetworkView, errorView, saleStatis_other;
    private SaleStatisHomePresenter presenter;
    /**
     * type starts at 1, matching the initial requests; the cached totals stay 0 until their
     * callback arrives, so tapping a row before then passes 0 as its total.
     */
    int type = 1, totalClueNum, totalIntentNum, totaAddCluelNum, totaAddIntentlNum, totalAddOrderNum, totalAddSubmintNum, totalAddDefeatNum;

    @Override
    protected void initBaseView() {
        super.initBaseView();
        setToolbar("销售统计");
    }

    @Override
    protected void initData() {
        super.initData();

        // These views use the activity as their click listener, and onSingleClick handles each of
        // their ids.
        tvCurrentTime.setOnClickListener(this);
        tvCurrentMonth.setOnClickListener(this);

        presenter = new SaleStatisHomePresenter(this);
        addPresenter(presenter);
        presenter.bindContext(this);
        // Pool info takes no period, so it is requested only here; the two calls below are
        // repeated whenever the period changes.
        presenter.getSalePoolInfo();
        presenter.getAddSaleStatisInfo(type);

        presenter.getOtherStatisInfo(type);

        llPoolClue.setOnClickListener(this);
        llPoolIntent.setOnClickListener(this);

        llAddClue.setOnClickListener(this);
        llAddIntent.setOnClickListener(this);
        llAddOrder.setOnClickListener(this);
        llAddDefeat.setOnClickListener(this);
        llAddSubmint.setOnClickListener(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_sale_statis;
    }

    @Override
    protected void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.iv_toolbar_back:
                finish();
                break;
            // cleanState clears both buttons before this one is highlighted, and type is set
            // before the requests, because otherStatisSucceed reads type to decide whether the
            // completion-rate row shows.
            case R.id.tv_current_Time:
                cleanState();
                type = 1;
                presenter.getAddSaleStatisInfo(1);
                presenter.getOtherStatisInfo(type);
                tvCurrentTime.setTextColor(getResources().getColor(R.color.white));
                tvCurrentTime.setBackgroundColor(getResources().getColor(R.color.color_DCDCDC));
                break;
            case R.id.tv_current_month:
                cleanState();
                type = 2;
                presenter.getAddSaleStatisInfo(2);
                presenter.getOtherStatisInfo(type);
                tvCurrentMonth.setTextColor(getResources().getColor(R.color.white));
                tvCurrentMonth.setBackgroundColor(getResources().getColor(R.color.color_DCDCDC));
                break;
            // Passes the pool total cached by getSalePoolInfoSucceed.
            case R.id.ll_pool_clue: //线索池
                Intent intent = new Intent(SaleStatisHomeActivity.this, CluePoolActivity.class);
                Bundle bundleCluePool = new Bundle();
                bundleCluePool.putInt("totalClueNum",totalClueNum);
                intent.putExtras(bundleCluePool);
                startActivity(intent);
                break;

            case R.id.ll_pool_intent:  //意向池
                Intent intent1 = new Intent(SaleStatisHomeActivity.this, IntentPoolActivity.class);
                Bundle bundle_intent = new Bundle();
                bundle_intent.putInt("totalIntentNum",totalIntentNum);
                intent1.putExtras(bundle_intent);
                startActivity(intent1);
                break;

            // Each "added" row sends its tag, the current period type and the total cached by
            // saleStatisSucceed.
            case R.id.ll_add_clue:
                Bundle bundle = new Bundle();
                bundle.putString("tag", "clue");
                bundle.putInt("type", type);
                bundle.putInt("totalNum", totaAddCluelNum);
                Intent intent2 = new Intent(SaleStatisHomeActivity.this, AddClueStatisActivity.class);
                intent2.putExtras(bundle);
                startActivity(intent2);
                break;


            case R.id.ll_add_intent:
                Bundle bundlentent = new Bundle();
                bundlentent.putString("tag", "intent");
                bundlentent.putInt("type", type);
                bundlentent.putInt("totalNum", totaAddIntentlNum);

                Intent intentIntent = new Intent(SaleStatisHomeActivity.this, AddIntentStatisActivity.class);
                intentIntent.putExtras(bundlentent);
                startActivity(intentIntent);
                break;

            // Orders and submissions open the same detail screen and differ only by the "tag"
            // extra, "order" or "submint".
            case R.id.ll_add_order: //新增订单

                Bundle bundleOrder = new Bundle();
                bundleOrder.putString("tag", "order");
                bundleOrder.putInt("type", type);
                bundleOrder.putInt("totalNum", totalAddOrderNum);
                Intent intentOrder = new Intent(SaleStatisHomeActivity.this, AddOrderSubmintStatisActivity.class);
                intentOrder.putExtras(bundleOrder);
                startActivity(intentOrder);
                break;

            case R.id.ll_add_submint: //新增提交
                Bundle submintBundle = new Bundle();
                submintBundle.putInt("totalNum", totalAddSubmintNum);
                submintBundle.putInt("type", type);
                submintBundle.putString("tag", "submint");
                Intent intent_submint = new Intent(SaleStatisHomeActivity.this, AddOrderSubmintStatisActivity.class);
                intent_submint.putExtras(submintBundle);
                startActivity(intent_submint);
                break;
            case R.id.ll_add_defeat:
                Bundle bundledefeat = new Bundle();
                bundledefeat.putInt("type", type);
                bundledefeat.putInt("totalNum", totalAddDefeatNum);
                bundledefeat.putString("tag", "defeat");
                Intent intentdefeat = new Intent(SaleStatisHomeActivity.this, AddDefeatStatisActivity.class);
                intentdefeat.putExtras(bundledefeat);
                startActivity(intentdefeat);
                break;
        }
    }

    /**
     * Puts both period buttons back to their unselected grey-on-white style.
     */
    public void cleanState() {
        tvCurrentTime.setTextColor(getResources().getColor(R.color.color_999999));
        tvCurrentTime.setBackgroundColor(getResources().getColor(R.color.white));
        tvCurrentMonth.setBackgroundColor(getResources().getColor(R.color.white));
        tvCurrentMonth.setTextColor(getResources().getColor(R.color.color_999999));
    }

    @Override
    public void getSalePoolInfoSucceed(List<SalePoolInfo.ListBean> saleList) {
        // Expects at least two entries, with clues at index 0 and intents at index 1.
        totalClueNum = saleList.get(0).count;
        totalIntentNum = saleList.get(1).count;
        tvPoolIntent.setText(String.valueOf(saleList.get(1).count));
        tvPoolClue.setText(String.valueOf(saleList.get(0).count));
    }

    @Override
    public void getSalePoolInfoError(int requestCode, String msg) {

    }

    @Override
    public void saleStatisSucceed(List<SaleAddHomeInfo.ListBean> fianceResponse) {
        // Expects at least five entries, in the order clue, intent, order, submission and defeat,
        // matching the rows that open detail screens.
        tvCurrentClue.setText(String.valueOf(fianceResponse.get(0).count));
        tvCurrentIntent.setText(String.valueOf(fianceResponse.get(1).count));
        totaAddCluelNum = fianceResponse.get(0).count;
        totaAddIntentlNum = fianceResponse.get(1).count;

        totalAddOrderNum = fianceResponse.get(2).count;
        totalAddSubmintNum = fianceResponse.get(3).count;
        totalAddDefeatNum = fianceResponse.get(4).count;

        tvCurrentOrder.setText(String.valueOf(fianceResponse.get(2).count));
        tvCurrentSubmint.setText(String.valueOf(fianceResponse.get(3).count));
        tvCurrentDefeat.setText(String.valueOf(fianceResponse.get(4).count));
    }

    @Override
    public void saleStatisError(int requestCode, String msg) {

    }

    @Override
    public void otherStatisSucceed(SaleHomeOtherResponse saleHomeOtherResponse) {
        tvArrive.setText(String.valueOf(saleHomeOtherResponse.arrive_count));
        // The completion-rate row is hidden when type is 2 and shown when type is 1.
        if (type == 2) {
            rlTaskComplanRate.setVisibility(View.GONE);
        } else {
            rlTaskComplanRate.setVisibility(View.VISIBLE);
        }
        // A null or empty rate shows as "0%".
        if (TextUtils.isEmpty(saleHomeOtherResponse.finish_rate)) {
            tvTaskComplanRate.setText("0%");
        } else {
            tvTaskComplanRate.setText(saleHomeOtherResponse.finish_rate);
        }
    }

    @Override
    public void otherStatisError(int requestCode, String msg) {

    }
}
