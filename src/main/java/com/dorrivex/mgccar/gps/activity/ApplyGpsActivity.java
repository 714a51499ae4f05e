/*
 * Collects a recipient's name, phone and address plus per-organization amounts of GPS devices,
 * contract papers and pledge materials, and submits them as one application. The amounts are
 * chosen in ApplyGpsOrganizationNewActivity. That screen is given the current orgSelect, and in
 * onActivityResult its returned list replaces orgSelect and rebuilds the three request lists and a
 * running total. On commit the code checks the text fields and that orgSelect is not empty, then
 * serializes the lists to JSON strings for ApplyGpsPresenter. On success it posts
 * GPS_APPLY_SUCCESS on EventBus and closes.
 */
package com.dorrivex.mgccar.gps.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.base.BaseCompatActivity;
import com.dorrivex.mgccar.gps.iview.IApplyGpsView;
import com.dorrivex.mgccar.gps.presenter.ApplyGpsPresenter;
import com.dorrivex.mgccar.model.ApplyGpsOrganizationNewResponse;
import com.dorrivex.mgccar.model.GpsUserSelectBeaen;
import com.dorrivex.mgccar.model.event.EventBusAction;
import com.dorrivex.mgccar.model.event.MySingleMessageBean;
import com.dorrivex.mgccar.util.Util;
import com.dorrivex.mgccar.util.ToastUtil;
import com.qmaiche.networklib.entity.BaseResponse;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 申领GPS：收件人信息 + 各机构的GPS（各标签的有线/无线数量）、合同纸和抵押材料（在 ApplyGpsOrganizationNewActivity 中选择）
 */
public class ApplyGpsActivity extends BaseCompatActivity implements IApplyGpsView {
    /**
     * This request code ties the picker's result back to onActivityResult.
     */
    private static final int REQUEST_SELECT = 1001;

    private EditText etReceiveName;
    private EditText etPhone;
    private EditText etAddress;
    private TextView tvSelectGps;
    private TextView tvCommit;

    private ApplyGpsPresenter presenter;
    /**
     * Holds the selection as returned by the picker and is passed back to it each time it is
     * opened.
     */
    private ArrayList<ApplyGpsOrganizationNewResponse.DataBean> orgSelect = new ArrayList<>();
    /**
     * userSelect, compactSelect and pledgeSelect are derived from orgSelect and rebuilt together
     * on each picker result. These three lists are what is actually submitted.
     */
    private ArrayList<GpsUserSelectBeaen> userSelect = new ArrayList<>();
    private ArrayList<JSONObject> compactSelect = new ArrayList<>();
    private ArrayList<JSONObject> pledgeSelect = new ArrayList<>();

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
            Intent intent = new Intent(this, ApplyGpsOrganizationNewActivity.class);
            intent.putParcelableArrayListExtra("key_parcelable_list", orgSelect);
            startActivityForResult(intent, REQUEST_SELECT);
        } else if (v.getId() == R.id.tv_commit) {
            String name = etReceiveName.getText().toString().trim();
            String phone = etPhone.getText().toString().trim();
            String address = etAddress.getText().toString().trim();
            if (TextUtils.isEmpty(name) || TextUtils.isEmpty(phone) || TextUtils.isEmpty(address)) {
                ToastUtil.showToast("请填写收件人、电话和地址");
            } else if (orgSelect.isEmpty()) {
                ToastUtil.showToast("请选择申领的GPS");
            } else {
                Map<String, String> map = new HashMap<>();
                // Each list goes out as a JSON array string under its own key; for example, one
                // wired label with 2 units gives a one-element array under data.
                map.put("data", JSON.toJSONString(userSelect));
                map.put("data_compact", JSON.toJSONString(compactSelect));
                map.put("data_pledge", JSON.toJSONString(pledgeSelect));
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
        // A cancelled or data-less result leaves the previous selection untouched.
        if (requestCode == REQUEST_SELECT && resultCode == RESULT_OK && data != null) {
            ArrayList<ApplyGpsOrganizationNewResponse.DataBean> list = data.getParcelableArrayListExtra("key_parcelable_list");
            // A missing list becomes an empty one, so the loops below and the commit check always
            // work on a non-null list.
            orgSelect = list == null ? new ArrayList<>() : list;
            // The derived lists are recreated, not appended to, so choosing again never duplicates
            // entries.
            userSelect = new ArrayList<>();
            compactSelect = new ArrayList<>();
            pledgeSelect = new ArrayList<>();
            // count totals every positive amount across GPS, contract and pledge rows; for
            // example, 2 wireless, 1 wired and 3 contract papers show "已选6个".
            int count = 0;
            for (ApplyGpsOrganizationNewResponse.DataBean org : orgSelect) {
                for (ApplyGpsOrganizationNewResponse.LabelData label : org.label_data) {
                    // Each label yields up to two entries: wireless with type 0 and wired with
                    // type 1.
                    count += addGps(org, label, label.getWirelessCount(), 0) + addGps(org, label, label.getWiredCount(), 1);
                }
                for (ApplyGpsOrganizationNewResponse.CompactData compact : org.compact_data) {
                    count += addMaterial(compactSelect, org, compact.getType_id(), compact.getType_name(), compact.getVersion_id(),
                            compact.getVersion_name(), compact.getCompact_pledge_id(), compact.getApplyCount());
                }
                for (ApplyGpsOrganizationNewResponse.PledgeData pledge : org.pledge_data) {
                    count += addMaterial(pledgeSelect, org, pledge.getType_id(), pledge.getType_name(), pledge.getVersion_id(),
                            pledge.getVersion_name(), pledge.getCompact_pledge_id(), pledge.getApplyCount());
                }
            }
            // Shows the total, or clears the text when nothing positive was chosen.
            tvSelectGps.setText(count > 0 ? "已选" + count + "个" : "");
        }
    }

    /**
     * @param type 0:代表无线 1:代表有线
     */
    private int addGps(ApplyGpsOrganizationNewResponse.DataBean org, ApplyGpsOrganizationNewResponse.LabelData label, String value, int type) {
        // Only a positive amount creates an entry. The return value is clamped at 0, so a negative
        // parse result cannot lower the total.
        int number = Util.stringToInterger(value);
        if (number > 0) {
            userSelect.add(new GpsUserSelectBeaen(number, (int) label.getId(), label.getName(),
                    org.getOrganization_id(), org.getOrganization_name(), type));
        }
        return Math.max(number, 0);
    }

    private int addMaterial(ArrayList<JSONObject> select, ApplyGpsOrganizationNewResponse.DataBean org, long typeId, String typeName,
                            long versionId, String versionName, long compactPledgeId, String value) {
        // Shared by contract and pledge rows; the select argument decides which list receives the
        // entry, and the same positive-only rule and clamp apply.
        int number = Util.stringToInterger(value);
        if (number > 0) {
            // JSONObject(true) keeps insertion order, so the keys serialize in the order they are
            // put below.
            JSONObject item = new JSONObject(true);
            item.put("organization_id", org.getOrganization_id());
            item.put("organization_name", org.getOrganization_name());
            item.put("type_id", typeId);
            item.put("type_name", typeName);
            item.put("version_id", versionId);
            item.put("version_name", versionName);
            item.put("compact_pledge_id", compactPledgeId);
            item.put("apply_count", number);
            select.add(item);
        }
        return Math.max(number, 0);
    }

    @Override
    public void onApplyGpsSuccess(BaseResponse baseResponse) {
        closeLoadingDialog();
        ToastUtil.showToast("申领成功");
        // The event is posted before finish, and no activity result is set.
        EventBus.getDefault().post(new MySingleMessageBean(EventBusAction.GPS_APPLY_SUCCESS.getAction()));
        finish();
    }

    @Override
    public void onApplyGpsError(int code, String message) {
        closeLoadingDialog();
        // On failure the form and selection are kept, so the user can commit again.
        ToastUtil.showToast(message);
    }
}
