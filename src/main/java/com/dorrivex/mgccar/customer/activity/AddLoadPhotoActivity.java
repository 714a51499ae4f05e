/*
 * Fetches the list of required material types for one finance record, hands it to a
 * photo-selection fragment, and submits the record once its photos are in. initData reads the
 * record's identifiers from the intent extras, shows the loading view and asks GetIImgPresenter
 * for the material list. getMaterialImgSucceed then feeds that list into SelectPhotoFragment and
 * places the fragment in fl_content. Tapping tv_complain runs CommintMaterialImg, which checks the
 * fragment before CommintAddPhonePresenter posts the submission, and commintImgeSucceed opens
 * LoadCustomerActiviy and closes this screen.
 */
package com.dorrivex.mgccar.customer.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.base.BaseCompatActivity;
import com.dorrivex.mgccar.customer.adapter.MaterialTypeImgAdapter;
import com.dorrivex.mgccar.customer.presenter.CommintAddPhonePresenter;
import com.dorrivex.mgccar.customer.presenter.GetIImgPresenter;
import com.dorrivex.mgccar.customer.view.IAddPhoneView;
import com.dorrivex.mgccar.customer.view.IGetImgView;
import com.dorrivex.mgccar.model.MaterialImgResponse;
import com.dorrivex.mgccar.photo.SelectPhotoFragment;
import com.dorrivex.mgccar.util.ToastUtil;
import com.dorrivex.mgccar.widget.LoadingView;

import io.realm.Realm;

public class AddLoadPhotoActivity extends BaseCompatActivity implements IGetImgView, IAddPhoneView {
    MaterialTypeImgAdapter adapter;

    @BindView(R.id.tv_complain)
    TextView tvComplain;
    /**
     * Filled from intent extras in initData and left at 0 when there is no extras bundle;
     * car_type, finance_id, organization_id and product_policy_id feed the material-list request,
     * while material_type is only stored.
     */
    int car_type;
    int finance_id;
    int organization_id;
    int product_policy_id;
    int material_type;
    /**
     * Starts at 1, and initData also falls back to 1 when the key_loan_type extra is missing.
     */
    int loanType = 1;

    //照相对象
    SelectPhotoFragment photoFragment;
    GetIImgPresenter getIImgPresenter;
    CommintAddPhonePresenter commintAddPhonePresenter;
    FragmentTransaction fragmentTransaction;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_load_required_materials;
    }


    @Override
    protected void initBaseView() {
        super.initBaseView();
        setToolbar("上传材料");
    }

    @BindView(R.id.lv_loading)
    LoadingView lv_loading;
    @Override
    protected void initData() {
        super.initData();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            material_type = bundle.getInt("material_type");
            car_type = bundle.getInt("car_type");
            finance_id = bundle.getInt("finance_id");
            product_policy_id = bundle.getInt("product_policy_id");
            organization_id = bundle.getInt("organization_id");
            loanType = bundle.getInt("key_loan_type", 1);
        }
        // The loading view stays visible until one of the material-list callbacks hides it.
        lv_loading.setVisibility(View.VISIBLE);

        FragmentManager fm = getSupportFragmentManager();
        fragmentTransaction = fm.beginTransaction();
        // The fragment is created here but is attached only once the material list arrives.
        photoFragment = SelectPhotoFragment.newInstanceFragment(finance_id,true,1);
        adapter = new MaterialTypeImgAdapter(null);
        realm = Realm.getDefaultInstance();
        getIImgPresenter = new GetIImgPresenter(this);
        commintAddPhonePresenter = new CommintAddPhonePresenter(this);
        addPresenter(commintAddPhonePresenter);
        //请求所需要材料
        getIImgPresenter.PosetApplyContract(
                1,
                car_type,
                product_policy_id,
                organization_id,
                2,
                finance_id,
                loanType,
                0);
        tvComplain.setOnClickListener(this);
    }

    @Override
    protected void onSingleClick(View v) {
        // Only the submit button and the toolbar back icon are handled; clicks on any other view
        // id do nothing.
        switch (v.getId()) {
            case R.id.tv_complain:
                CommintMaterialImg();
                break;
            case R.id.iv_toolbar_back:
                finish();
                break;
        }
    }

    /**
     * 检查照片提交
     */
    private void CommintMaterialImg() {
        // Submission stops when the fragment reports that its required photos are not satisfied;
        // after that, the loading view and the request happen only when the fragment also reports
        // that every upload succeeded, and otherwise the tap does nothing.
        if (!photoFragment.checkAccordRequest()) {
            return;
        }
        if (photoFragment.isAllCommitSuccess()) {
            lv_loading.setVisibility(View.VISIBLE);
            commintAddPhonePresenter.EditCommintInfo(finance_id, 1);
        }

    }

    /**
     * 提交材料照片结果
     */
    @Override
    public void commintImgeSucceed() {
        ToastUtil.showToast("信息提交成功");
        lv_loading.setVisibility(View.GONE);
        Intent intent = new Intent(this, LoadCustomerActiviy.class);
        startActivity(intent);
        this.finish();
    }

    @Override
    public void commintImgeError(int errorCode, String error_mes) {
        lv_loading.setVisibility(View.GONE);
        // Error code 100001 gets a fixed network-failure message asking the user to refresh; every
        // other code shows the message the presenter passed in.
        if (errorCode == 100001) {
            ToastUtil.showToast("网络异常，请点击刷新重试");
        } else {
            ToastUtil.showToast(error_mes);
        }
    }

    /**
     * 获取所需要材料列表
     */
    @Override
    public void getMaterialImgSucceed(MaterialImgResponse response) {
        lv_loading.setVisibility(View.GONE);
        // 刷新列表
        photoFragment.setMaterialTypeList(response.list);
        // A new transaction is begun here because a FragmentTransaction can be committed only
        // once; commitAllowingStateLoss lets the replace go through even if the response arrives
        // after the activity state was saved.
        fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.fl_content, photoFragment);
        fragmentTransaction.commitAllowingStateLoss();
    }

    @Override
    public void getMaterialImgError(int errorCode, String error_mes) {
        // The loading view is hidden and the error text is shown, and the fragment is never
        // attached on this path.
        lv_loading.setVisibility(View.GONE);
        ToastUtil.showToast(error_mes);
    }
}
