package com.dorrivex.mgccar.gps.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.base.BaseCompatActivity;
import com.dorrivex.mgccar.gps.iview.IApplyGpsView;
import com.dorrivex.mgccar.gps.presenter.ApplyGpsPresenter;
import com.dorrivex.mgccar.model.GpsUserSelectBeaen;
import com.dorrivex.mgccar.model.event.EventBusAction;
import com.dorrivex.mgccar.model.event.MySingleMessageBean;
import com.dorrivex.mgccar.util.ToastUtil;
import com.qmaiche.networklib.entity.BaseResponse;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 申领GPS：收件人信息 + 各机构各标签的有线/无线数量（在 SubsidiaryOrganActivity 中选择）
 */
public class ApplyGpsActivity extends BaseCompatActivity implements IApplyGpsView {
    private static final int REQUEST_SELECT = 1001;

    private EditText etReceiveName;
    private EditText etPhone;
    private EditText etAddress;
    private TextView tvSelectGps;
    private TextView tvCommit;

    private ApplyGpsPresenter presenter;
    private ArrayList<GpsUserSelectBeaen> userSelect = new ArrayList<>();

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_apply_gps;
    }

    @Override
    protected void initData() {
        super.initData();
        etReceiveName = findViewById(R.id.et_receive_name);
        etPhone = findViewById(R.id.et_phone);
        etAddress = findViewById(R.id.et_address);
        tvSelectGps = findViewById(R.id.tv_select_gps);
        tvCommit = findViewById(R.id.tv_commit);
        setToolbar("申领GPS");
        presenter = new ApplyGpsPresenter(this);
        addPresenter(presenter);
        tvSelectGps.setOnClickListener(this);
        tvCommit.setOnClickListener(this);
    }

    @Override
    protected void onSingleClick(View v) {
        if (v.getId() == R.id.tv_select_gps) {
            Intent intent = new Intent(this, SubsidiaryOrganActivity.class);
            intent.putParcelableArrayListExtra("user_select_key", userSelect);
            startActivityForResult(intent, REQUEST_SELECT);
        } else if (v.getId() == R.id.tv_commit) {
            String name = etReceiveName.getText().toString().trim();
            String phone = etPhone.getText().toString().trim();
            String address = etAddress.getText().toString().trim();
            if (TextUtils.isEmpty(name) || TextUtils.isEmpty(phone) || TextUtils.isEmpty(address)) {
                ToastUtil.showToast("请填写收件人、电话和地址");
            } else if (userSelect.isEmpty()) {
                ToastUtil.showToast("请选择申领的GPS");
            } else {
                Map<String, String> map = new HashMap<>();
                map.put("data", JSON.toJSONString(userSelect));
                showLoadingDialog();
                presenter.applyGps(name, phone, address, map);
            }
        } else {
            super.onSingleClick(v);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_SELECT && resultCode == RESULT_OK && data != null) {
            ArrayList<GpsUserSelectBeaen> list = data.getParcelableArrayListExtra("user_select_key");
            userSelect = list == null ? new ArrayList<>() : list;
            int count = 0;
            for (GpsUserSelectBeaen bean : userSelect) {
                count += bean.getGps_count();
            }
            tvSelectGps.setText(count > 0 ? "已选" + count + "个" : "");
        }
    }

    @Override
    public void onApplyGpsSuccess(BaseResponse baseResponse) {
        closeLoadingDialog();
        ToastUtil.showToast("申领成功");
        EventBus.getDefault().post(new MySingleMessageBean(EventBusAction.GPS_APPLY_SUCCESS.getAction()));
        finish();
    }

    @Override
    public void onApplyGpsError(int code, String message) {
        closeLoadingDialog();
        ToastUtil.showToast(message);
    }
}
