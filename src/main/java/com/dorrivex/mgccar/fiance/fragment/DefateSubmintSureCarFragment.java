/*
 * Shows one customer's order details and switches rows and the bottom bar on or off according to
 * the tag string in the fragment arguments. newInstance packs the arguments. lazyLoad reads them
 * back, registers a presenter that has this fragment as its view, and asks it for the customer's
 * details. The result arrives in getDefaultSubmintSureCustomerInfoSucceed, which fills the rows,
 * or in the error callback, which shows a toast. The host activity must call setBottomView before
 * initBaseView runs, because initBaseView finds the edit button inside that view. The edit button
 * then opens the edit screen with the last loaded entity.
 */
package com.dorrivex.mgccar.fiance.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.Unbinder;

import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.base.BaseFragment;
import com.dorrivex.mgccar.fiance.activity.EditSureCarInforActivity;
import com.dorrivex.mgccar.fiance.iview.IDefateSubmintSureCarView;
import com.dorrivex.mgccar.fiance.presenter.DefateSubmintSureCarPresenter;
import com.dorrivex.mgccar.model.OderSubmitDefaultEntity;
import com.dorrivex.mgccar.util.ToastUtil;
import com.dorrivex.mgccar.widget.CustomDialog;
import com.umeng.analytics.MobclickAgent;

public class DefateSubmintSureCarFragment extends BaseFragment implements IDefateSubmintSureCarView {
    /**
     * Request code for the edit screen. The screen is started through getActivity(), so the host
     * activity receives the result, not this fragment.
     */
    public static final int EDIT_CUSTOMER_INFO = 1002;
    DefateSubmintSureCarPresenter presenter;
    /**
     * Starts as an empty entity, so an edit click before any load still sends a non-null object.
     * Each successful load replaces it.
     */
    OderSubmitDefaultEntity orderSubmintDefaultEntit1y = new OderSubmitDefaultEntity();
    @BindView(R.id.tv_car_name)
    TextView tvCarName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_car_intent_type)
    TextView tv_car_intent_type;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_car_intent)
    TextView tvCarIntent;
    @BindView(R.id.tv_source)
    TextView tvSource;
    @BindView(R.id.tv_update)
    TextView tvUpdate;
    @BindView(R.id.tv_info)
    TextView tv_info;
    @BindView(R.id.tv_submo)
    TextView tv_submo;
    /**
     * Not bound by annotation. It is looked up inside bottomView in initBaseView and stays null if
     * no bottom view was set by then, so every use here checks for null.
     */
    TextView editInfo;//编辑信息
    @BindView(R.id.tv_car_submint_time)
    TextView tvCarSubmintTime;
    @BindView(R.id.rr_sex)
    RelativeLayout rrSex;
    @BindView(R.id.rl_profe)
    RelativeLayout rl_profe;
    @BindView(R.id.rl_is_place)
    RelativeLayout rl_is_place;
    @BindView(R.id.ll_address)
    RelativeLayout ll_address;
    @BindView(R.id.rl_inten)
    RelativeLayout rl_inten;
    @BindView(R.id.tv_phone_car_type)
    TextView tvPhoneCarType;
    @BindView(R.id.tv_pdefeat_car_type)
    TextView tv_pdefeat_car_type;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.rr_sex_color)//颜色
            RelativeLayout rrSexColor;
    @BindView(R.id.tv_profession)
    TextView tvProfession;//职业
    @BindView(R.id.rl_profe_pay_way)
    RelativeLayout rlProfePayWay;//付款方式
    @BindView(R.id.tv_sex_color)
    TextView tv_sex_color;
    @BindView(R.id.tv_address_dingjin)
    TextView tvAddressDingjin;//定金
    @BindView(R.id.rl_defeat_car)
    RelativeLayout rl_defeat_car;
    @BindView(R.id.ll_address_dingjin) //定金布局
            RelativeLayout llAddressDingjin;
    @BindView(R.id.tv_address_price)
    TextView tvAddressPrice;//到店价
    @BindView(R.id.ll_address_price)
    RelativeLayout llAddressPrice;
    @BindView(R.id.tv_address_youhui)
    TextView tvAddressYouhui;//优惠
    @BindView(R.id.ll_address_youhui)
    RelativeLayout llAddressYouhui;//优惠
    @BindView(R.id.tv_addreui)
    TextView tvAddreui;//是否投保
    @BindView(R.id.ll_addreuhui)
    RelativeLayout llAddreuhui;

    @BindView(R.id.tv_alater_reui)
    TextView tvAlaterReui;//投保到期
    @BindView(R.id.ll_aa_ll)
    LinearLayout ll_aa_ll;
    @BindView(R.id.ll_later_uhui)
    RelativeLayout llLaterUhui;
    @BindView(R.id.tv_address_remark)
    TextView tvAddressRemark;//备注
    @BindView(R.id.tv_professio_pay_way)
    TextView tv_professio_pay_way;//付款方式
    @BindView(R.id.ll_address_remark)
    RelativeLayout llAddressRemark;//备注布局
    @BindView(R.id.sc_aa)
    ScrollView scAa;
    Unbinder unbinder;//黄油刀
    Unbinder unbinder1;//黄油刀
    /**
     * Bottom bar supplied by the host activity. Only the "sureCarFragment" tag shows it.
     */
    View bottomView;
    @BindView(R.id.rl_inten_car)
    RelativeLayout rlIntenCar;
    /**
     * These fields are filled from the arguments in lazyLoad. The strings become "" when a key is
     * missing, and all of them except customerId and grade are forwarded to the edit screen.
     */
    int customerId;//客户ID
    String grade;//层级
    String tag;//界面标记
    String carType;//车型
    String createTime;
    String defateTime;
    String submintTime;
    String submintCarTime;


    /**
     * Stores every value in the arguments Bundle along with lazy_mode set to true. Nothing is read
     * back here; lazyLoad reads the values later.
     */
    public static DefateSubmintSureCarFragment newInstance(int customerId, String grade, String tag, String carType, String createTime, String defateTime, String submintTime, String submintCarTime) {
        Bundle args = new Bundle();
        args.putBoolean("lazy_mode", true);//懒加载
        args.putInt("customerId", customerId);//客户Id
        args.putString("grade", grade);//层级
        args.putString("tag", tag);//界面标记
        args.putString("carType", carType);//车型
        args.putString("createTime", createTime);//成交时间
        args.putString("defateTime", defateTime);//战败时间
        args.putString("submintTime", submintTime);//订单提交
        args.putString("submintCarTime", submintCarTime);//交车
        DefateSubmintSureCarFragment fragment = new DefateSubmintSureCarFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // When the bundle is present, getString with a "" default keeps tag and the other strings
        // non-null even if the caller passed null.
        Bundle bundle = getArguments();
        if (bundle != null) {
            customerId = bundle.getInt("customerId");
            grade = bundle.getString("grade", "");//层级
            tag = bundle.getString("tag", "");//界面标记
            carType = bundle.getString("carType", "");//车型
            createTime = bundle.getString("createTime", "");
            defateTime = bundle.getString("defateTime", "");//战败时间
            submintTime = bundle.getString("submintTime", "");
            submintCarTime = bundle.getString("submintCarTime", "");//交车
        }
        // The presenter is registered through addPresenter before the first request, and the
        // request uses whatever customerId was read (0 if absent).
        addPresenter(presenter = new DefateSubmintSureCarPresenter(this));
        presenter.getDetailCustomer(customerId);
        //根据界面标记区分底部视图的显示
        if (tag.equals("submintCarFragment")) {
            tv_info.setText("交车信息");
            setBottomVisible(View.GONE);
        } else if (tag.equals("sureCarFragment")) {//成交车型选择完毕
            setBottomVisible(View.VISIBLE);
            tv_submo.setText("预计交车：");
            // editInfo is null if setBottomView was not called before initBaseView, and then no
            // click listener is set.
            if (editInfo != null) {
                editInfo.setOnClickListener(this);
            }
        } else {
            setBottomVisible(View.GONE);
        }
    }

    //判断底部按钮是否可见
    private void setBottomVisible(int tagBottomVisible) {
        if (null != bottomView) {
            bottomView.setVisibility(tagBottomVisible);
        }
        if (null != editInfo) {
            editInfo.setVisibility(tagBottomVisible);
        }
    }

    //根据界面标记更新底部视图
    public void updateBottomVisible() {
        if (tag == null) {
            setBottomVisible(View.GONE);
        } else if (tag.equals("submintCarFragment")) {
            setBottomVisible(View.GONE);
        } else if (tag.equals("sureCarFragment")) {
            setBottomVisible(View.VISIBLE);
        } else {
            setBottomVisible(View.GONE);
        }
    }

    //Activity传递View
    public void setBottomView(View bottomView) {
        this.bottomView = bottomView;
    }

    /**
     * 初始化界面
     */
    @Override
    public void initBaseView() {
        super.initBaseView();
        if (bottomView != null) {
            // The edit button belongs to the activity's bottom bar, not to this fragment's layout,
            // so it is found here instead of through the binding class.
            editInfo = bottomView.findViewById(R.id.edit_info);//编辑信息
        }
    }

    @Override
    protected int getBaseLayoutId() {
        return R.layout.activity_defate_sure;
    }

    @Override
    protected void onSingleClick(View v) {
        // Handles only the edit button and the toolbar back icon. Clicks on any other id are
        // ignored.
        switch (v.getId()) {
            case R.id.edit_info://编辑信息
                editCustomerDetail(); //编辑信息
                break;
            case R.id.iv_toolbar_back://返回
                agaginToBack();//退出界面
                break;
        }
    }

    //退出当前界面
    private void agaginToBack() {
        // The host activity finishes only after the positive button is pressed. The dialog text
        // warns that leaving clears what was entered.
        new CustomDialog.Builder(getActivity()).chooseConfirmOrYes(true).setDialogContent("退出后内容被清空，确认退出？")
                .setPositiveButton((dialog, which) -> getActivity().finish())
                .create();
    }

    private void editCustomerDetail() {//跳转编辑页面
        // The analytics event is recorded only for the "sureCarFragment" tag, but the edit screen
        // opens for every tag.
        if (tag.equals("sureCarFragment")) {
            MobclickAgent.onEvent(getActivity(), "orderCar_EditInfo_id");
        }
        Intent intent = new Intent(getActivity(), EditSureCarInforActivity.class);//SureCarFragment跳转
        Bundle bundle = new Bundle();
        // Sends the entity from the latest successful load, or the empty default if nothing has
        // loaded yet.
        bundle.putSerializable("customerDetail", orderSubmintDefaultEntit1y);
        bundle.putString("tag", tag);
        bundle.putString("carType", carType);//车型
        bundle.putString("createTime", createTime);
        bundle.putString("defateTime", defateTime);//战败时间
        bundle.putString("submintTime", submintTime);
        bundle.putString("submintCarTime", submintCarTime);//交车
        intent.putExtras(bundle);
        getActivity().startActivityForResult(intent, EDIT_CUSTOMER_INFO);
    }

    //请求数据填充当前界面
    @Override
    public void getDefaultSubmintSureCustomerInfoSucceed(OderSubmitDefaultEntity orderSubmintDefaultEntity) {

        //是否投保类界面的区分
        if (tag.equals("defratCarFragment")) {//第一个界面
            // Failed-deal screen with no colour: the order block is hidden and the failed car row
            // is shown. Example: brand "A", series "B", type "C" gives "A BC", with no space
            // before the type.
            if (TextUtils.isEmpty(orderSubmintDefaultEntity.color)) {
                ll_aa_ll.setVisibility(View.GONE);
                rl_defeat_car.setVisibility(View.VISIBLE);
                String defeatCarType;
                if (TextUtils.isEmpty(orderSubmintDefaultEntity.type_name)) {
                    defeatCarType = orderSubmintDefaultEntity.brand_name + " " + orderSubmintDefaultEntity.series_name;
                } else {
                    defeatCarType = orderSubmintDefaultEntity.brand_name + " " + orderSubmintDefaultEntity.series_name + orderSubmintDefaultEntity.type_name;
                }
                tv_pdefeat_car_type.setText(defeatCarType);
            } else {
                // When a colour exists, this screen hides the insurance deadline, insurance,
                // on-site price and discount rows.
                llLaterUhui.setVisibility(View.GONE);
                llAddreuhui.setVisibility(View.GONE);
                llAddressPrice.setVisibility(View.GONE);
                llAddressYouhui.setVisibility(View.GONE);
            }
        } else if (tag.equals("sureCarFragment")) {
            llLaterUhui.setVisibility(View.GONE);
            llAddreuhui.setVisibility(View.GONE);
            llAddressPrice.setVisibility(View.GONE);
            llAddressYouhui.setVisibility(View.GONE);
        } else if (tag.equals("submintCarFragment")) {//第三个界面
            // An empty deadline hides its row. is_insure is coded 1 = yes and 2 = no, and any
            // other value hides the insurance row.
            if (TextUtils.isEmpty(orderSubmintDefaultEntity.insure_deadline)) {
                llLaterUhui.setVisibility(View.GONE);
            } else {
                tvAlaterReui.setText(orderSubmintDefaultEntity.insure_deadline);
            }
            if (orderSubmintDefaultEntity.is_insure == 1) {
                tvAddreui.setText("是");
            } else if (orderSubmintDefaultEntity.is_insure == 2) {
                tvAddreui.setText("否");
            } else {
                llAddreuhui.setVisibility(View.GONE);
            }
            tvAddressYouhui.setText(orderSubmintDefaultEntity.reduced_price + "元");
        }
        //价格列表的区分
        tvAddressPrice.setText(orderSubmintDefaultEntity.car_price + "元");//到店价
        //备注的问题
        if (TextUtils.isEmpty(orderSubmintDefaultEntity.remark)) {
            llAddressRemark.setVisibility(View.GONE);
        } else {
            tvAddressRemark.setText(orderSubmintDefaultEntity.remark);//备注
        }
        // Kept so that the edit screen receives the data currently on display.
        orderSubmintDefaultEntit1y = orderSubmintDefaultEntity;
        tvCarName.setText(orderSubmintDefaultEntity.user_name);
        tvPhone.setText(orderSubmintDefaultEntity.phone);
        // gender 0 shows female and 1 shows male; any other value hides the whole row.
        if (orderSubmintDefaultEntity.gender == 0) {
            tvSex.setText("女");
        } else if (orderSubmintDefaultEntity.gender == 1) {
            tvSex.setText("男");
        } else {
            rrSex.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(orderSubmintDefaultEntity.occupation_name)) {
            rl_profe.setVisibility(View.GONE);
        } else {
            tvProfession.setText(orderSubmintDefaultEntity.occupation_name);//获取职业
        }
        if (TextUtils.isEmpty(orderSubmintDefaultEntity.province_name) || orderSubmintDefaultEntity.province_name.equals(null)) {
            ll_address.setVisibility(View.GONE);
        } else {
            String address;
            if (TextUtils.isEmpty(orderSubmintDefaultEntity.county_name)) {
                // Parts are joined with no separator, and the county is appended only when it is
                // non-empty.
                address = orderSubmintDefaultEntity.province_name + orderSubmintDefaultEntity.city_name;
            } else {
                address = orderSubmintDefaultEntity.province_name + orderSubmintDefaultEntity.city_name + orderSubmintDefaultEntity.county_name;
            }
            tvAddress.setText(address);
        }
        tvSource.setText(orderSubmintDefaultEntity.origin_name);
        String intentCarType;
        // Built the same way as the failed car type, with no space between series and type.
        if (TextUtils.isEmpty(orderSubmintDefaultEntity.type_name)) {
            intentCarType = orderSubmintDefaultEntity.brand_name + " " + orderSubmintDefaultEntity.series_name;
        } else {
            intentCarType = orderSubmintDefaultEntity.brand_name + " " + orderSubmintDefaultEntity.series_name + orderSubmintDefaultEntity.type_name;
        }
        tv_car_intent_type.setText(intentCarType);

        if (TextUtils.isEmpty(orderSubmintDefaultEntity.intention_level)) {
            rl_inten.setVisibility(View.GONE);
        } else {
            tvCarIntent.setText(orderSubmintDefaultEntity.intention_level);
        }
        // is_replace uses 1 = yes and 0 = no, which differs from the is_insure coding. Other
        // values hide the row.
        if (orderSubmintDefaultEntity.is_replace == 1) {
            tvUpdate.setText("是");
        } else if (orderSubmintDefaultEntity.is_replace == 0) {
            tvUpdate.setText("否");
        } else {
            rl_is_place.setVisibility(View.GONE);
        }
        // Unlike the two strings above, this one puts a space between all three parts. With an
        // empty brand the text is left unchanged.
        if (!TextUtils.isEmpty(orderSubmintDefaultEntity.brand_name)) {
            String carModel;
            if (!TextUtils.isEmpty(orderSubmintDefaultEntity.type_name)) {
                carModel = orderSubmintDefaultEntity.brand_name + " " + orderSubmintDefaultEntity.series_name + " " + orderSubmintDefaultEntity.type_name;
            } else {
                carModel = orderSubmintDefaultEntity.brand_name + " " + orderSubmintDefaultEntity.series_name;
            }
            tvPhoneCarType.setText(carModel);
        }

        tvCarSubmintTime.setText(orderSubmintDefaultEntity.car_time);//交车时间
        tv_sex_color.setText(orderSubmintDefaultEntity.color);//获取颜色
        // Only 1 (full payment) and 2 (instalments) set text. Other values leave whatever the
        // layout shows.
        if (orderSubmintDefaultEntity.pay_type == 1) {
            tv_professio_pay_way.setText("全款");//付款方式
        } else if (orderSubmintDefaultEntity.pay_type == 2) {
            tv_professio_pay_way.setText("分期");//付款方式
        }
        // -1 means no deposit and hides the row. Any other value is shown, e.g. 500 becomes
        // "500元". VISIBLE is set explicitly so that a later load can restore a row an earlier load
        // hid.
        if (orderSubmintDefaultEntity.subscription == -1) {
            llAddressDingjin.setVisibility(View.GONE);
        } else {
            llAddressDingjin.setVisibility(View.VISIBLE);
            tvAddressDingjin.setText(orderSubmintDefaultEntity.subscription + "元");//获取定金
        }
    }

    @Override
    public void getDefaultSubmintSureCustomerInfoError(String msg) {
        // Only the message is shown. The rows keep the values from any earlier load.
        ToastUtil.showToast(msg);
    }
}
