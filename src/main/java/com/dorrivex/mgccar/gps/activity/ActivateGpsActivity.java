/*
 * Lists GPS devices from one organization's stock and submits the ticked serial numbers for
 * activation against a finance record. initData reads organizationId, financeId, userName and type
 * from the extras, builds the list and asks ActivateGpsPresenter for the stock. The row binder
 * reads the selection in selectSn, and the click listener toggles it. The toolbar's confirm button
 * joins the selection and calls activateGps. On success the screen posts GPS_ACTIVATE_SUCCESS on
 * EventBus, sets RESULT_OK and closes.
 */
package com.dorrivex.mgccar.gps.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.base.BaseCompatActivity;
import com.dorrivex.mgccar.gps.iview.IActivateGpsView;
import com.dorrivex.mgccar.gps.presenter.ActivateGpsPresenter;
import com.dorrivex.mgccar.model.GpsWarehouseInfo;
import com.dorrivex.mgccar.model.event.EventBusAction;
import com.dorrivex.mgccar.model.event.MySingleMessageBean;
import com.dorrivex.mgccar.util.ToastUtil;
import com.qmaiche.networklib.entity.BaseResponse;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 从机构库存中选择 GPS 设备并激活（type 1 激活 2 修改）
 */
public class ActivateGpsActivity extends BaseCompatActivity implements IActivateGpsView {

    private RecyclerView rvGps;
    private TextView tvNoData;

    private ActivateGpsPresenter presenter;
    /**
     * Serial numbers ticked by the user, in tap order; they both drive the checkboxes and form the
     * activation payload.
     */
    private final List<String> selectSn = new ArrayList<>();
    private BaseQuickAdapter<GpsWarehouseInfo.GpsWarehouseItem, BaseViewHolder> adapter;
    /**
     * These stay 0 when the activity starts without extras, and 0 is then sent in the stock query
     * and activation.
     */
    private long organizationId, financeId;
    private String userName;
    private int type;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_activate_gps;
    }

    @Override
    protected void initBaseView() {
        super.initBaseView();
        setToolbar("激活GPS");
        tvToolbarConfirm.setText("确定");
        tvToolbarConfirm.setVisibility(View.VISIBLE);
        tvToolbarConfirm.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        super.initData();
        rvGps = findViewById(R.id.rv_gps);
        tvNoData = findViewById(R.id.tv_no_data);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            organizationId = bundle.getLong("organizationId");
            financeId = bundle.getLong("financeId");
            userName = bundle.getString("userName");
            // type falls back to 1 when the extra is absent.
            type = bundle.getInt("type", 1);
        }
        adapter = new BaseQuickAdapter<GpsWarehouseInfo.GpsWarehouseItem, BaseViewHolder>(R.layout.item_activate_gps) {
            @Override
            protected void convert(BaseViewHolder holder, GpsWarehouseInfo.GpsWarehouseItem item) {
                holder.setText(R.id.tv_sn_code, item.sn_code)
                        .setText(R.id.tv_label_name, item.label_name + (item.type == 1 ? " 有线" : " 无线"));
                ((CheckBox) holder.getView(R.id.cb_select)).setChecked(selectSn.contains(item.sn_code));
            }
        };
        adapter.setOnItemClickListener((a, view, position) -> {
            String sn = adapter.getItem(position).sn_code;
            // remove returns false when the serial was not selected, so one tap toggles it: a
            // selected serial is removed and any other serial is appended.
            if (!selectSn.remove(sn)) {
                selectSn.add(sn);
            }
            // Only the tapped row is rebound, so its checkbox shows the new state.
            adapter.notifyItemChanged(position);
        });
        rvGps.setLayoutManager(new LinearLayoutManager(this));
        rvGps.setAdapter(adapter);
        presenter = new ActivateGpsPresenter(this);
        addPresenter(presenter);
        // Every success and error callback below closes this dialog.
        showLoadingDialog();
        presenter.getActivateGpsList(organizationId);
    }

    @Override
    protected void onSingleClick(View v) {
        if (v.getId() == R.id.tv_toolbar_confirm) {
            if (selectSn.isEmpty()) {
                ToastUtil.showToast("请选择GPS设备");
                return;
            }
            showLoadingDialog();
            // The serials go out as one comma-separated string, so ["A1","B2"] becomes "A1,B2".
            presenter.activateGps(TextUtils.join(",", selectSn), financeId, userName, type);
        } else {
            super.onSingleClick(v);
        }
    }

    @Override
    public void getActivateGpsListSuccess(GpsWarehouseInfo gpss) {
        closeLoadingDialog();
        adapter.setList(gpss.data);
        // The empty state is judged on the adapter's data after replacement.
        tvNoData.setVisibility(adapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void getActivateGpsListError(int code, String message) {
        closeLoadingDialog();
        ToastUtil.showToast(message);
        // A failed load shows the no-data text but leaves any list already shown in place.
        tvNoData.setVisibility(View.VISIBLE);
    }

    @Override
    public void activateGpsSuccess(BaseResponse baseResponse) {
        closeLoadingDialog();
        ToastUtil.showToast("激活成功");
        // Subscribers get GPS_ACTIVATE_SUCCESS, and a caller waiting on a result gets RESULT_OK,
        // before the screen finishes.
        EventBus.getDefault().post(new MySingleMessageBean(EventBusAction.GPS_ACTIVATE_SUCCESS.getAction()));
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void activateGpsError(int code, String message) {
        closeLoadingDialog();
        ToastUtil.showToast(message);
    }
}
