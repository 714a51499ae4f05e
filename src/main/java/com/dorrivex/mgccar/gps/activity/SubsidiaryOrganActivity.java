/*
 * Lets the user enter wired and wireless GPS counts for each label under each subsidiary
 * organization, and returns them to the caller as a list. A previous selection arrives in the
 * launching Intent under "user_select_key". initData loads the organization list through the
 * presenter, and requestOrgListSuccess copies that selection back onto the matching rows before
 * the expandable list refreshes. Tapping OK checks every entered count, rebuilds the selection and
 * finishes with RESULT_OK under the same extra key. dataList is shared with GpsOrganListAdapter,
 * so it is cleared and refilled in place.
 */
package com.dorrivex.mgccar.gps.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.BindView;

import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.base.BaseCompatActivity;
import com.dorrivex.mgccar.gps.adapter.GpsOrganListAdapter;
import com.dorrivex.mgccar.gps.iview.IGpsSubsidiaryOrgList;
import com.dorrivex.mgccar.gps.presenter.GpsSubsidiaryOrgPresenter;
import com.dorrivex.mgccar.model.GpsSubsidiaryOrgResponse;
import com.dorrivex.mgccar.model.GpsSubsidiaryOrgResponse.GpsOrgItem;
import com.dorrivex.mgccar.model.GpsSubsidiaryOrgResponse.GpsProductItem;
import com.dorrivex.mgccar.model.GpsUserSelectBeaen;
import com.dorrivex.mgccar.util.ToastUtil;
import com.dorrivex.mgccar.util.Util;
import com.dorrivex.mgccar.widget.ErrorView;

import java.util.ArrayList;
import java.util.List;

public class SubsidiaryOrganActivity extends BaseCompatActivity implements IGpsSubsidiaryOrgList {

    @BindView(R.id.tv_ok)
    TextView tvOk;
    @BindView(R.id.elv)
    ExpandableListView elv;
    @BindView(R.id.errorview)
    ErrorView errorview;

    /**
     * Selection passed in and out under "user_select_key". It is null when no extras arrived, and
     * it is rebuilt from the rows each time OK is tapped.
     */
    private ArrayList<GpsUserSelectBeaen> userSelect;

    /**
     * The adapter is built over this same instance, so it must be changed in place for
     * notifyDataSetChanged to show new rows.
     */
    List<GpsOrgItem> dataList = new ArrayList<>();

    GpsOrganListAdapter gpsOrganListAdapter;

    /**
     * Registers the activity as the OK button's listener and lets a tap on the error view retry
     * the load. It also attaches the adapter before any data arrives.
     */
    @Override
    protected void initBaseView() {
        super.initBaseView();
        setToolbar(getString(R.string.str_subsidiary_organ));

        tvOk.setOnClickListener(this);
        errorview.setOnClickListener(v -> {
            errorview.showLoadingView();
            getGpsOrganlist();
        });

        gpsOrganListAdapter = new GpsOrganListAdapter(dataList, this);
        elv.setAdapter(gpsOrganListAdapter);

    }

    /**
     * Reads the prior selection before the first load, so that requestOrgListSuccess can put its
     * counts back on the rows.
     */
    @Override
    protected void initData() {
        super.initData();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null)
            userSelect = bundle.getParcelableArrayList("user_select_key");

        getGpsOrganlist();
    }

    /**
     * Created lazily on the first load and registered with addPresenter; later retries reuse the
     * same instance.
     */
    GpsSubsidiaryOrgPresenter presenter;

    private void getGpsOrganlist() {
        errorview.showLoadingView();
        if (presenter == null) {
            presenter = new GpsSubsidiaryOrgPresenter(this);
            presenter.bindContext(this);
            addPresenter(presenter);
        }
        presenter.getGpsOrgList();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_subsidiary_organ;
    }

    /**
     * iv_toolbar_back leaves without setting a result; tv_ok checks the counts and returns the
     * selection.
     */
    @Override
    protected void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.iv_toolbar_back:
                onBackPressed();
                break;
            case R.id.tv_ok:
                // A caller that sent no selection still needs a list to collect entries into.
                if (userSelect == null) {
                    userSelect = new ArrayList<>();
                }

                // Starting from empty means a failed check followed by a second tap never
                // duplicates entries, because each tap rebuilds the whole selection from the rows.
                userSelect.clear();

                for (GpsOrgItem gpsOrgItem : dataList) {
                    for (GpsProductItem gpsProductItem : gpsOrgItem.getLabel_data()) {
                        if (gpsProductItem != null) {
                            // Each label is checked wired first (type 1), then wireless (type 0),
                            // and empty fields are skipped. Any out-of-range count stops here
                            // after its toast, leaving the screen open with no result.
                            if (judgeInputGpsNumber(gpsOrgItem, gpsProductItem, gpsProductItem.getWired(), 1)
                                    || judgeInputGpsNumber(gpsOrgItem, gpsProductItem, gpsProductItem.getWireless(), 0)) {
                                return;
                            }
                        }
                    }
                }
                Intent intent1 = new Intent();
                Bundle bundle1 = new Bundle();
                bundle1.putParcelableArrayList("user_select_key", userSelect);
                intent1.putExtras(bundle1);
                setResult(RESULT_OK, intent1);
                finish();
                break;
        }
    }

    /**
     * @param productItem
     * @param gpsNumber
     * @param type        0:代表无线 1:代表有线
     * @return true:超出范围
     */
    private boolean judgeInputGpsNumber(GpsOrgItem gpsOrgItem, GpsProductItem productItem,
                                        String gpsNumber, int type) {
        // A non-empty count is parsed and becomes one selection entry if it lies in 1..10. For
        // example, "3" adds a count of 3; "0" toasts that the count cannot be 0, and "12" toasts
        // that it must be at most 10, both returning true so the caller aborts.
        if (!TextUtils.isEmpty(gpsNumber)) {
            int number = Util.stringToInterger(gpsNumber);
            if (number > 0 && number <= 10) {
                userSelect.add(new GpsUserSelectBeaen(number, productItem.getId(), productItem.getName(),
                        gpsOrgItem.getOrganization_id(), gpsOrgItem.getOrganization_name(), type));
            } else {
                if (number <= 0) {
                    ToastUtil.showToast("GPS数量不能为0");
                } else {
                    ToastUtil.showToast("GPS数量必须小于等于10个");
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Replaces the rows with the server data, restores the earlier counts onto them, then shows
     * content or the empty view by row count. A null response just shows the content view.
     */
    @Override
    public void requestOrgListSuccess(GpsSubsidiaryOrgResponse bean) {
        if (bean != null) {
            if (dataList == null) {
                dataList = new ArrayList<>();
            }

            dataList.clear();
            dataList.addAll(bean.getData());

            // A single probe bean is reused for every lookup, with only its organization, label
            // and type changed per row. ArrayList.indexOf compares with equals, so a match depends
            // on which fields GpsUserSelectBeaen's equals checks.
            if (userSelect != null && userSelect.size() > 0) {
                // 按机构、标签和类型回填已选择的数量
                GpsUserSelectBeaen userSelectBeaen = new GpsUserSelectBeaen(0, 0, "",
                        0L, "", 1);
                for (GpsOrgItem gpsOrgItem : dataList) {
                    userSelectBeaen.setOrganization_id(gpsOrgItem.getOrganization_id());
                    userSelectBeaen.setOrganization_name(gpsOrgItem.getOrganization_name());
                    for (GpsProductItem productItem : gpsOrgItem.getLabel_data()) {
                        if (productItem != null) {
                            userSelectBeaen.setLabel_id(productItem.getId());
                            userSelectBeaen.setLabel_name(productItem.getName());
                            userSelectBeaen.setType(1);

                            // Wired lookup: a found count is written back as text, so a stored 4
                            // becomes "4" in the wired field.
                            int index = userSelect.indexOf(userSelectBeaen);
                            if (index != -1) {
                                productItem.setWired(userSelect.get(index).getGps_count() + "");
                            }

                            // Same organization and label, now looked up as wireless (type 0).
                            userSelectBeaen.setType(0);

                            index = userSelect.indexOf(userSelectBeaen);
                            if (index != -1) {
                                productItem.setWireless(userSelect.get(index).getGps_count() + "");
                            }
                        }
                    }
                }
            }

            gpsOrganListAdapter.notifyDataSetChanged();

            if (dataList != null && dataList.size() > 0) {
                errorview.showContent();
            } else {
                errorview.showNoDataView();
            }
        } else {
            errorview.showContent();
        }
    }

    /**
     * Error code 100001 brings up the no-network view, which a tap retries. Any other error
     * restores the content view and toasts the server message.
     */
    @Override
    public void requestOrgListError(int errorCode, String errorMsg) {
        if (errorCode == 100001) {
            errorview.showNoNetworView();
        } else {
            errorview.showContent();
            ToastUtil.showToast(errorMsg);
        }
    }

}
