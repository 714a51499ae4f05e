/*
 * Collects GPS installation details, a theft-insurance choice, a remark and contract materials for
 * one finance order, then submits or forwards them. Launch extras pick the mode: fast mode
 * (key_from_type 1) takes only the install way and device numbers and passes them on to
 * RequestFundsActivity. GPS-modification mode prefills the form from the passed order and sends
 * postModifyGPS. The default mode also loads material types through GetIImgPresenter and hosts
 * SelectPhotoFragment. Picker dialogs write into plain int and String fields, and refreshViews
 * rebuilds every row's text and visibility from those fields; presenter callbacks hide the loading
 * view and either finish with RESULT_OK or show the message.
 */
package com.dorrivex.mgccar.customer.activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.base.BaseCompatActivity;
import com.dorrivex.mgccar.customer.adapter.GpsSelectAdapter;
import com.dorrivex.mgccar.customer.presenter.ApplyContractPresenter;
import com.dorrivex.mgccar.customer.presenter.GetIImgPresenter;
import com.dorrivex.mgccar.customer.view.IApplyContractView;
import com.dorrivex.mgccar.customer.view.IGetImgView;
import com.dorrivex.mgccar.model.Attachment;
import com.dorrivex.mgccar.model.CityEntity;
import com.dorrivex.mgccar.model.DistrictEntity;
import com.dorrivex.mgccar.model.EntryLoadCustomerDetail;
import com.dorrivex.mgccar.model.FastOrderDetailResponse;
import com.dorrivex.mgccar.model.MaterialImgResponse;
import com.dorrivex.mgccar.model.ProvinceEntity;
import com.dorrivex.mgccar.model.event.EventBusAction;
import com.dorrivex.mgccar.model.event.MySingleMessageBean;
import com.dorrivex.mgccar.photo.SelectPhotoFragment;
import com.dorrivex.mgccar.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Consumer;
import java.util.function.Function;

/**
 * 申请合同 / 重新申请合同：GPS 安装信息、盗抢险、备注与合同资料。
 * 快速申请（key_from_type 1）只填 GPS 安装方式与设备号后进入请款；GPS 修改（key_is_gps_modification）提交 postModifyGPS。
 */
public class ApplyContractActivity extends BaseCompatActivity implements IApplyContractView, IGetImgView {
    /**
     * Material type value passed to SelectPhotoFragment and to the material request, and used to
     * scope the locally stored Attachment rows.
     */
    private static final int MATERIAL_TYPE = 4;
    /**
     * Labels indexed by installType, so the values 0, 1 and 2 map to these entries in order;
     * refreshViews indexes this array whenever installType is 0 or more, so it must stay within
     * 0..2.
     */
    private static final String[] INSTALL_WAYS = {"不安装", "自行安装", "厂家安装"};

    @BindView(R.id.tv_complain)
    TextView tvComplain;
    @BindView(R.id.ed_remark_content)
    TextView ed_remark_content;
    @BindView(R.id.tv_install_way)
    TextView tv_install_way;
    @BindView(R.id.view_line)
    View view_line;
    @BindView(R.id.lv_loading)
    View lv_loading;
    @BindView(R.id.tv_detail_address)
    TextView tvDetailAddress;
    @BindView(R.id.ed_address_content)
    EditText edAddressContent;
    @BindView(R.id.ll_install)
    LinearLayout llInstall;
    @BindView(R.id.rl_installation_method)
    RelativeLayout rl_installation_method;
    @BindView(R.id.tv_install_num)
    TextView tvInstallNum;
    @BindView(R.id.rl_installation_num)
    RelativeLayout rlInstallationNum;
    @BindView(R.id.tv_install_time)
    TextView tvInstallTime;
    @BindView(R.id.rl_installation_time)
    RelativeLayout rlInstallationTime;
    @BindView(R.id.tv_install_place)
    TextView tvInstallPlace;
    @BindView(R.id.rl_installation_place)
    RelativeLayout rlInstallationPlace;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.tv_materials)
    TextView tvMaterials;
    @BindView(R.id.tv_theft)
    TextView tvTheft;
    @BindView(R.id.rl_theft)
    RelativeLayout rlTheft;
    @BindView(R.id.rl_theft_year)
    RelativeLayout rlTheftYear;
    @BindView(R.id.tv_theft_year)
    TextView tvTheftYear;
    @BindView(R.id.view_theft_year)
    View viewTheftYear;
    @BindView(R.id.ll_remark)
    LinearLayout llRemark;
    @BindView(R.id.rcv_sn)
    RecyclerView rcvSn;
    @BindView(R.id.view_line_gps)
    View viewLineGps;
    @BindView(R.id.rl_fast_installation_num)
    RelativeLayout rlFastInstallationNum;
    @BindView(R.id.view_line_fast)
    View lineFast;

    private ApplyContractPresenter presenter;
    private GetIImgPresenter getIImgPresenter;
    private SelectPhotoFragment photoFragment;
    private GpsSelectAdapter snAdapter;

    /**
     * Launch extras read in initBaseView; fromType 1 selects fast mode, and status 10 or isRevoke
     * 1 marks a reapplication, which changes the title and the submit flag.
     */
    private int financeId, status, organizationId, productPolicyId, carType, isRevoke, fromType;
    private boolean fastIsEdit, isGpsModification;
    private FastOrderDetailResponse.OrderBean fastOrderBean;

    /**
     * Form state: -1 in installType or theft means nothing chosen yet, and 0 in gpsCount or
     * theftYear shows an empty row.
     */
    private int installType = -1, gpsCount, theft = -1, theftYear;
    /**
     * Region ids set by choosePlace or by the prefilled order; countyId stays 0 when no district
     * is picked.
     */
    private int provinceId, cityId, countyId;
    private String installTime, installArea;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_apply_contract;
    }

    @Override
    protected void initBaseView() {
        super.initBaseView();
        // Without extras every id stays 0, fromType is 0 and the GPS flag is false, so the screen
        // runs in the default mode.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            financeId = bundle.getInt("finance_id");
            status = bundle.getInt("status");
            organizationId = bundle.getInt("organization_id");
            productPolicyId = bundle.getInt("product_policy_id");
            carType = bundle.getInt("car_type");
            isRevoke = bundle.getInt("isRevoke", 0);
            fromType = bundle.getInt("key_from_type", 0);
            fastIsEdit = bundle.getBoolean("key_fast_is_edit", false);
            isGpsModification = bundle.getBoolean("key_is_gps_modification", false);
            // The same parcelable key carries a fast order in fast mode but a customer-detail
            // order in GPS-modification mode, whose GPS fields prefill the form.
            if (fromType == 1) {
                fastOrderBean = bundle.getParcelable("key_parcelable_data");
            } else if (isGpsModification) {
                fillGpsInfo(bundle.getParcelable("key_parcelable_data"));
            }
        }
        // GPS modification takes precedence over the reapplication title when both apply.
        setToolbar(isGpsModification ? "修改GPS" : (status == 10 || isRevoke == 1) ? "重新申请合同" : "申请合同");
        rl_installation_method.setOnClickListener(this);
        rlInstallationNum.setOnClickListener(this);
        rlInstallationTime.setOnClickListener(this);
        rlInstallationPlace.setOnClickListener(this);
        rlTheft.setOnClickListener(this);
        rlTheftYear.setOnClickListener(this);
        rlFastInstallationNum.setOnClickListener(this);
        tvComplain.setOnClickListener(this);
        rcvSn.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts empty and holds the device numbers entered in fast mode.
        rcvSn.setAdapter(snAdapter = new GpsSelectAdapter(new ArrayList<>()));
        if (fromType == 1) {
            tvComplain.setText("下一步");
            // A new fast order starts blank; an edited one restores the install way and splits the
            // comma-joined device numbers into rows, so "A1,B2" becomes two entries.
            if (fastOrderBean == null) {
                fastOrderBean = new FastOrderDetailResponse.OrderBean();
            } else if (fastIsEdit) {
                installType = fastOrderBean.getGps_install_type();
                if (!TextUtils.isEmpty(fastOrderBean.getSn_codes())) {
                    snAdapter.setList(new ArrayList<>(Arrays.asList(fastOrderBean.getSn_codes().split(","))));
                }
            }
        }
        // Remark and materials belong only to the default mode.
        boolean withRemark = fromType != 1 && !isGpsModification;
        llRemark.setVisibility(withRemark ? View.VISIBLE : View.GONE);
        tvMaterials.setVisibility(withRemark ? View.VISIBLE : View.GONE);
        // Runs after any prefilling so restored values show at once.
        refreshViews();
    }

    @Override
    protected void initData() {
        super.initData();
        presenter = new ApplyContractPresenter(this);
        getIImgPresenter = new GetIImgPresenter(this);
        addPresenter(presenter, getIImgPresenter);
        // Only the default mode needs materials: the fragment is created here but attached in
        // getMaterialImgSucceed once the material types arrive.
        if (fromType != 1 && !isGpsModification) {
            photoFragment = SelectPhotoFragment.newInstanceFragment(financeId, true, MATERIAL_TYPE);
            lv_loading.setVisibility(View.VISIBLE);
            getIImgPresenter.PosetApplyContract(MATERIAL_TYPE, carType, productPolicyId, organizationId, 2, financeId, 1, 0);
        }
    }

    /**
     * Copies the order's GPS and theft-insurance fields into the form state; a null order leaves
     * the defaults of -1 for install way and theft.
     */
    private void fillGpsInfo(EntryLoadCustomerDetail.OrderBean order) {
        if (order == null) return;
        installType = order.gps_install_type;
        gpsCount = order.gps_count;
        installTime = order.gps_install_time;
        provinceId = order.gps_install_province;
        cityId = order.gps_install_city;
        countyId = order.gps_install_country;
        installArea = order.gps_install_area;
        edAddressContent.setText(order.gps_install_address);
        theft = order.theft_insurance;
        theftYear = order.theft_insurance_year;
    }

    /**
     * 按安装方式和所选内容刷新各行的显示
     */
    private void refreshViews() {
        boolean fast = fromType == 1;
        // Only install ways 1 and 2 need count, time, place and insurance; those rows stay hidden
        // in fast mode, which instead shows the device-number list only for way 1.
        boolean install = installType == 1 || installType == 2;
        tv_install_way.setText(installType >= 0 ? INSTALL_WAYS[installType] : "");
        llInstall.setVisibility(install && !fast ? View.VISIBLE : View.GONE);
        // Unset values render as empty text, so gpsCount 3 shows "3个" and 0 shows nothing.
        tvInstallNum.setText(gpsCount > 0 ? gpsCount + "个" : "");
        tvInstallTime.setText(installTime);
        tvInstallPlace.setText(installArea);
        rlTheft.setVisibility(install && !fast ? View.VISIBLE : View.GONE);
        tvTheft.setText(theft == 1 ? "是" : theft == 0 ? "否" : "");
        // The year row appears only when the insurance row is visible and theft is 1.
        boolean showYear = install && !fast && theft == 1;
        rlTheftYear.setVisibility(showYear ? View.VISIBLE : View.GONE);
        viewTheftYear.setVisibility(showYear ? View.VISIBLE : View.GONE);
        tvTheftYear.setText(theftYear > 0 ? theftYear + "年" : "");
        boolean showSn = fast && installType == 1;
        rlFastInstallationNum.setVisibility(showSn ? View.VISIBLE : View.GONE);
        lineFast.setVisibility(showSn ? View.VISIBLE : View.GONE);
        rcvSn.setVisibility(showSn ? View.VISIBLE : View.GONE);
        viewLineGps.setVisibility(showSn ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.rl_installation_method:
                // Options are listed as 1, 2, 0 so the "不安装" entry comes last; each lambda pair
                // maps a value to its label and stores the picked value.
                choose("安装方式", Arrays.asList(1, 2, 0), t -> INSTALL_WAYS[t], t -> installType = t);
                break;
            case R.id.rl_installation_num:
                choose("安装数量", Arrays.asList(1, 2, 3, 4, 5), t -> t + "个", t -> gpsCount = t);
                break;
            case R.id.rl_theft:
                choose("是否购买盗抢险", Arrays.asList(1, 0), t -> t == 1 ? "是" : "否", t -> theft = t);
                break;
            case R.id.rl_theft_year:
                choose("盗抢险年限", Arrays.asList(1, 2, 3), t -> t + "年", t -> theftYear = t);
                break;
            case R.id.rl_installation_time:
                Calendar c = Calendar.getInstance();
                new DatePickerDialog(this, (view, year, month, day) -> {
                    // DatePickerDialog months are zero-based, hence month + 1, and %02d pads
                    // single digits, so month index 2 and day 5 give "-03-05".
                    installTime = String.format(Locale.CHINA, "%d-%02d-%02d", year, month + 1, day);
                    refreshViews();
                }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
                break;
            case R.id.rl_installation_place:
                choosePlace();
                break;
            case R.id.rl_fast_installation_num:
                // Empty input and numbers already in the list are ignored, so the list holds
                // unique trimmed device numbers; adding one does not call refreshViews.
                EditText etSn = new EditText(this);
                etSn.setHint("请输入GPS设备号");
                new AlertDialog.Builder(this).setTitle("添加GPS设备号").setView(etSn).setNegativeButton("取消", null)
                        .setPositiveButton("确定", (dialog, which) -> {
                            String sn = etSn.getText().toString().trim();
                            if (!TextUtils.isEmpty(sn) && !snAdapter.getData().contains(sn)) {
                                snAdapter.addData(sn);
                            }
                        }).show();
                break;
            case R.id.tv_complain:
                submit();
                break;
            default:
                super.onSingleClick(v);
        }
    }

    /**
     * Shows a list dialog of the labels built by name; a tap passes the element at the same index
     * to onSelect and then refreshes the rows. An empty list shows no dialog and calls neither.
     */
    private <T> void choose(String title, List<T> list, Function<T, String> name, Consumer<T> onSelect) {
        if (list.isEmpty()) return;
        String[] items = new String[list.size()];
        for (int i = 0; i < items.length; i++) {
            items[i] = name.apply(list.get(i));
        }
        new AlertDialog.Builder(this).setTitle(title).setItems(items, (dialog, which) -> {
            onSelect.accept(list.get(which));
            refreshViews();
        }).show();
    }

    /**
     * 省 -> 市 -> 区县 依次选择安装地点
     */
    private void choosePlace() {
        // Regions come from local Realm tables; when no provinces are stored it posts
        // NEED_UPDATE_CITY on EventBus, asks the user to retry, and opens no dialog.
        List<ProvinceEntity> provinces = realm.where(ProvinceEntity.class).findAll();
        if (provinces.isEmpty()) {
            EventBus.getDefault().post(new MySingleMessageBean(EventBusAction.NEED_UPDATE_CITY.getAction()));
            ToastUtil.showToast("地区数据加载中，请稍后再试");
            return;
        }
        // Each level's dialog opens from inside the previous level's selection callback, so the
        // province and city stay captured for the later steps.
        choose("选择省份", provinces, ProvinceEntity::getName, p -> {
            List<CityEntity> cities = realm.where(CityEntity.class).equalTo("provinceId", p.getId()).findAll();
            choose("选择城市", cities, CityEntity::getName, city -> {
                List<DistrictEntity> districts = realm.where(DistrictEntity.class).equalTo("provinceId", p.getId())
                        .equalTo("cityId", city.getId()).findAll();
                // Province and city are committed as soon as a city is picked, before the district
                // dialog; if the city has no districts, choose returns at once and installArea
                // keeps the province and city names separated by a space, with countyId 0.
                provinceId = p.getId();
                cityId = city.getId();
                countyId = 0;
                installArea = p.getName() + " " + city.getName();
                // Picking a district replaces countyId and appends its name; dismissing this
                // dialog keeps the province-and-city result already shown.
                choose("选择区县", districts, DistrictEntity::getName, d -> {
                    countyId = d.getId();
                    installArea = p.getName() + " " + city.getName() + " " + d.getName();
                });
            });
        });
    }

    private void submit() {
        // An install way is required in every mode.
        if (installType < 0) {
            ToastUtil.showToast("请选择安装方式");
            return;
        }
        // In fast mode, way 1 needs at least one device number. The order carries the joined
        // numbers, or an empty string for other ways, and is forwarded with the original extras;
        // the result comes back under request code 2514.
        if (fromType == 1) {
            if (installType == 1 && snAdapter.getData().isEmpty()) {
                ToastUtil.showToast("请添加GPS设备号");
                return;
            }
            fastOrderBean.setGps_install_type(installType);
            fastOrderBean.setSn_codes(installType == 1 ? TextUtils.join(",", snAdapter.getData()) : "");
            Bundle bundle = new Bundle(getIntent().getExtras());
            bundle.putParcelable("key_parcelable_data", fastOrderBean);
            startActivityForResult(new Intent(this, RequestFundsActivity.class).putExtras(bundle), 2514);
            return;
        }
        String address = edAddressContent.getText().toString().trim();
        // For an installed GPS the checks run in screen order and only the first missing item is
        // shown; with a count set but no time, the message is "请选择安装时间".
        if (installType != 0) {
            String error = gpsCount <= 0 ? "请选择安装数量" : TextUtils.isEmpty(installTime) ? "请选择安装时间"
                    : TextUtils.isEmpty(installArea) ? "请选择安装地点" : TextUtils.isEmpty(address) ? "请输入详细地址"
                    : theft < 0 ? "请选择是否购买盗抢险" : (theft == 1 && theftYear <= 0) ? "请选择盗抢险年限" : null;
            if (error != null) {
                ToastUtil.showToast(error);
                return;
            }
        } else {
            gpsCount = 0;
            theft = -1;
        }
        // GPS modification posts every value as a string field. Time, area and address are blanked
        // and the insurance year is zeroed when they do not apply, while the region ids are sent
        // as held.
        if (isGpsModification) {
            Map<String, String> map = new HashMap<>();
            map.put("finance_id", String.valueOf(financeId));
            map.put("gps_install_type", String.valueOf(installType));
            map.put("gps_count", String.valueOf(gpsCount));
            map.put("gps_install_time", installType == 0 ? "" : installTime);
            map.put("gps_install_province", String.valueOf(provinceId));
            map.put("gps_install_city", String.valueOf(cityId));
            map.put("gps_install_county", String.valueOf(countyId));
            map.put("gps_install_area", installType == 0 ? "" : installArea);
            map.put("gps_install_address", installType == 0 ? "" : address);
            map.put("theft_insurance", String.valueOf(theft));
            map.put("theft_insurance_year", String.valueOf(theft == 1 ? theftYear : 0));
            lv_loading.setVisibility(View.VISIBLE);
            presenter.postModifyGPS(map);
            return;
        }
        // The default mode goes on only when the photo fragment is attached and both of its checks
        // pass; otherwise this method returns without a message of its own.
        if (photoFragment == null || !photoFragment.isAdded() || !photoFragment.checkAccordRequest()
                || !photoFragment.isAllCommitSuccess()) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        // The uploaded file data travels as a JSON string in the extra map.
        map.put("file_data", photoFragment.getUploadFileData().toJSONString());
        lv_loading.setVisibility(View.VISIBLE);
        // The fourth argument is 1 for a reapplication (status 10 or isRevoke 1) and 0 otherwise;
        // the same blanking as the GPS-modification path applies.
        presenter.PosetApplyContract(financeId, status, installType, (status == 10 || isRevoke == 1) ? 1 : 0,
                ed_remark_content.getText().toString().trim(), organizationId, carType, gpsCount,
                installType == 0 ? "" : installTime, installType == 0 ? "" : address, provinceId, cityId, countyId,
                installType == 0 ? "" : installArea, theft, theft == 1 ? theftYear : 0, map);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Matches the fast-mode request code: a successful funds request also closes this screen
        // with RESULT_OK.
        if (requestCode == 2514 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void postContractSuc() {
        lv_loading.setVisibility(View.GONE);
        ToastUtil.showToast("提交成功");
        // Announces the submission on EventBus as APPLY_CONTRACT_ACTION, then returns RESULT_OK to
        // the caller.
        EventBus.getDefault().post(new MySingleMessageBean(EventBusAction.APPLY_CONTRACT_ACTION.getAction()));
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void postContractError(String msg) {
        lv_loading.setVisibility(View.GONE);
        ToastUtil.showToast(msg);
    }

    /**
     * 合同资料类型；重新申请时把已上传的资料写入本地表
     */
    @Override
    public void getMaterialImgSucceed(MaterialImgResponse response) {
        // The only material request in this class is made right after photoFragment is created, so
        // the fragment exists when this runs.
        lv_loading.setVisibility(View.GONE);
        photoFragment.setMaterialTypeList(response.list);
        // For a reapplication, the stored attachments for this finance id and material type are
        // deleted and rebuilt from the returned file list inside one transaction.
        if (status == 10 || isRevoke == 1) {
            realm.executeTransaction(r -> {
                r.where(Attachment.class).equalTo("financeId", financeId).equalTo("materialType", MATERIAL_TYPE)
                        .findAll().deleteAllFromRealm();
                // A file is stored once for each material type whose id equals its file_type,
                // carrying that type's id and name; a file with no matching type is skipped.
                for (MaterialImgResponse.FileListBean file : response.file_list) {
                    for (MaterialImgResponse.ListBean type : response.list) {
                        if (type.id == file.file_type) {
                            Attachment attachment = new Attachment();
                            attachment.setId(file.id);
                            attachment.setThumbnail(file.thumbnail);
                            attachment.setUrl(file.url);
                            attachment.setFinanceId(financeId);
                            attachment.setStatus(200);
                            attachment.setFileName(file.file_name);
                            attachment.setFileId(file.file_id);
                            attachment.setFileType(file.file_type);
                            attachment.setUploadType(file.upload_type);
                            attachment.setObjectId(type.id);
                            attachment.setObjectName(type.name);
                            attachment.setMaterialType(MATERIAL_TYPE);
                            r.copyToRealmOrUpdate(attachment);
                        }
                    }
                }
            });
        }
        // The fragment is attached only once; commitAllowingStateLoss lets the transaction run
        // even if the response arrives after the activity's state was saved.
        if (!photoFragment.isAdded()) {
            getSupportFragmentManager().beginTransaction().replace(R.id.fl_contract_content, photoFragment).commitAllowingStateLoss();
        }
    }

    @Override
    public void getMaterialImgError(int code, String msg) {
        lv_loading.setVisibility(View.GONE);
        ToastUtil.showToast(msg);
    }
}
