/*
 * Screen where a user records one follow-up on a customer. It reads the customer and current grade
 * from the launching intent's extras. The user picks an intention grade, in-store or online mode,
 * arrival and leave times for in-store visits, and a remark typed or dictated; these are handed to
 * AddFollowUpPresenter. ClueCustomerBasicInfoPresenter is asked for the role data holding the
 * grade list only when the grade picker is first opened, and its reply opens the picker. On
 * success the screen posts a customer-change event on EventBus, opens a detail or task screen
 * chosen by the incoming tag and finishes; on failure it hides the loading view and shows the
 * message.
 */
package com.dorrivex.mgccar.fiance.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;

import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.base.BaseCompatActivity;
import com.dorrivex.mgccar.fiance.iview.IAddFollowUpView;
import com.dorrivex.mgccar.fiance.iview.IClueBasicInfoView;
import com.dorrivex.mgccar.fiance.presenter.AddFollowUpPresenter;
import com.dorrivex.mgccar.fiance.presenter.ClueCustomerBasicInfoPresenter;
import com.dorrivex.mgccar.model.UserRoleAndTeamBean;
import com.dorrivex.mgccar.model.event.EventBusAction;
import com.dorrivex.mgccar.model.event.MySingleMessageBean;
import com.dorrivex.mgccar.util.MyRecognizerDialog;
import com.dorrivex.mgccar.util.ToastUtil;
import com.dorrivex.mgccar.widget.CustomDialog;
import com.dorrivex.mgccar.widget.LoadingView;
import com.dorrivex.mgccar.widget.SelectTextDialog;
import com.dorrivex.mgccar.widget.SelectTimeDialog;
import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

//add跟进
public class AddFollowUpActivity extends BaseCompatActivity implements IAddFollowUpView, IClueBasicInfoView {

    @BindView(R.id.iv_tag)
    ImageView ivTag;
    @BindView(R.id.iv_arrive_follow_up)
    ImageView ivArriveFollowUp;
    @BindView(R.id.rl_arrive_follow_up)
    RelativeLayout rlArriveFollowUp;
    @BindView(R.id.iv_tag1)
    ImageView ivTag1;
    @BindView(R.id.iv_online_follow_up)
    ImageView ivOnlineFollowUp;
    @BindView(R.id.rl_online_follow_up)
    RelativeLayout rlOnlineFollowUp;
    @BindView(R.id.tv_intent_grade)
    TextView tvIntentGrade;
    @BindView(R.id.rl_intent_grade)
    RelativeLayout rlIntentGrade;
    @BindView(R.id.tv_store_time)
    TextView tvStoreTime;
    @BindView(R.id.rl_store_time)
    RelativeLayout rlStoreTime;
    @BindView(R.id.tv_yuyin)
    ImageView tv_yuyin;
    @BindView(R.id.tv_leave_time)
    TextView tvLeaveTime;
    @BindView(R.id.rl_leave_time)
    RelativeLayout rlLeaveTime;
    @BindView(R.id.rl_a)
    RelativeLayout rlA;
    @BindView(R.id.et_remark_content)
    EditText etRemarkContent;
    @BindView(R.id.ll_add)
    LinearLayout ll_add;
    @BindView(R.id.lv_loading)
    LoadingView lv_loading;
    @BindView(R.id.v_view2)
    View v_view2;
    @BindView(R.id.v_view1)
    View v_view1;
    @BindView(R.id.tv_save)
    TextView tvSave;

    AddFollowUpPresenter addFollowUpPresenter;
    /**
     * isOnlineFollowUp and followType describe the same choice: false with 1 for in-store, true
     * with 2 for online. cleanChoose, chooseArrive and chooseOnline keep them in step, and
     * saveFolloeUp rebuilds followType from the flag before sending.
     */
    boolean isOnlineFollowUp = false;
    int followType = 1;
    /**
     * Name of the launching screen, taken from the extras; AddFollowUpSucceed compares it against
     * fixed names to choose the next screen and the analytics event.
     */
    String tag;
    String carStr;
    int customerId;
    String name;
    /**
     * leaveTime and arriveTime end up as today's date, a space and the picked time, and are what
     * the presenter receives; leave_time and arrive_time hold only the time part shown in the
     * labels.
     */
    String leaveTime;
    String leave_time;
    String arriveTime;
    String arrive_time;
    String paytype;
    int pay_type;
    String createTime;
    /**
     * Starts as the grade passed in through the extras and is later overwritten with the displayed
     * grade; saveFolloeUp compares the two to set change_type.
     */
    String strGrade;
    String grade;
    String phone;
    String tvRemark;
    int type_id = -1, series_id = -1, brand_id = -1;
    String type_name, series_name, brand_name;
    int status;
    /**
     * Once set to 1 it is never reset to 0 during this screen's life, so a later save still
     * reports the change.
     */
    int change_type;   //意向等级是否被改变 0：没有  1：有
    ClueCustomerBasicInfoPresenter clueCustomerBasicInfoPresenter;
    /**
     * Cached after the first successful basic-info fetch; while it is null, opening the grade
     * picker triggers a fetch first.
     */
    private UserRoleAndTeamBean userRoleAndTeamBean;

    int leaveHour = 0;
    int leaveMinute = 0;

    /**
     * Picked arrival hour and minute, used as the minimum of the leave-time picker: after an
     * arrival of 14 and 30, the leave picker is built with setMinHour(14) and setMinMinute(30).
     */
    int hour_a;
    int min_a;

    @Override
    protected void initBaseView() {
        super.initBaseView();
        setToolbar("添加跟进");
    }

    @Override
    protected void initData() {
        super.initData();
        // Missing int extras read as 0 and missing string extras as the given empty default,
        // except paytype, which has none. Without any extras every field keeps its declared value:
        // null strings and ids of -1.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            paytype = bundle.getString("paytype");
            customerId = bundle.getInt("customer_id");
            pay_type = bundle.getInt("pay_type");
            strGrade = bundle.getString("grade", "");
            phone = bundle.getString("phone", "");
            createTime = bundle.getString("createTime", "");
            carStr = bundle.getString("carType", "");
            name = bundle.getString("name", "");
            tag = bundle.getString("tag", "");
            series_name = bundle.getString("series_name", "");
            type_name = bundle.getString("type_name", "");
            brand_name = bundle.getString("brand_name", "");
            type_id = bundle.getInt("type_id");
            series_id = bundle.getInt("series_id");
            brand_id = bundle.getInt("brand_id");
            status = bundle.getInt("status");
        }
        clueCustomerBasicInfoPresenter = new ClueCustomerBasicInfoPresenter(this);
        addFollowUpPresenter = new AddFollowUpPresenter(this);
        // Both presenters are registered with the base activity and bound to this context before
        // the click listeners below are attached, since every request starts from a click.
        addPresenter(addFollowUpPresenter, clueCustomerBasicInfoPresenter);
        addFollowUpPresenter.bindContext(this);
        clueCustomerBasicInfoPresenter.bindContext(this);
        shoData();
        bindListener();
        tvSave.setOnClickListener(this);
        tv_yuyin.setOnClickListener(this);
        rlIntentGrade.setOnClickListener(this);
    }

    private void shoData() {
        if (!TextUtils.isEmpty(strGrade)) {
            tvIntentGrade.setText(strGrade);
        }
    }

    private void bindListener() {
        rlOnlineFollowUp.setOnClickListener(this);
        rlArriveFollowUp.setOnClickListener(this);
        rlStoreTime.setOnClickListener(this);
        rlLeaveTime.setOnClickListener(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_add_follow_up;
    }

    @Override
    protected void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.tv_save:
                saveFolloeUp();
                break;
            case R.id.iv_toolbar_back:
                // Copies the displayed grade into strGrade before asking to exit; saveFolloeUp
                // compares against this value, so a grade picked before this tap no longer counts
                // as a change.
                strGrade = tvIntentGrade.getText().toString();
                new CustomDialog.Builder(this)
                        .chooseConfirmOrYes(true)
                        .setDialogContent("确认退出？")
                        .setPositiveButton((dialog, which) -> finish())
                        .create();
                break;
            case R.id.rl_intent_grade:
                chooseRankGrade();
                break;
            case R.id.rl_leave_time:
                chooseLeaveTime();
                break;
            case R.id.rl_arrive_follow_up://选择到店跟进
                // cleanChoose first resets both icons and the mode flags, so only the icon set by
                // chooseArrive or chooseOnline ends up selected.
                cleanChoose();
                chooseArrive();
                break;
            case R.id.rl_online_follow_up://选择线上跟进
                cleanChoose();
                chooseOnline();
                break;
            case R.id.rl_store_time://选择到店时间
                chooseArriveTime();
                break;
            case R.id.tv_yuyin://语音输入备注
                addRemark();
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            new CustomDialog.Builder(this)
                    .chooseConfirmOrYes(true)
                    .setDialogContent("确认退出？")
                    .setPositiveButton((dialog, which) -> finish())
                    .create();
            // The back key shows the same exit confirmation as the toolbar arrow and is not passed
            // to super; the dialog's positive button is what finishes the screen.
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void chooseRankGrade() {
        // The grade list comes from the role data. The first open fetches it with dialog type 104,
        // and getBasiciInfoSucceed opens the picker when that same 104 comes back.
        if (userRoleAndTeamBean != null) {
            showSlectIntentGradeDialog();
        } else {
            showLoadingDialog();
            clueCustomerBasicInfoPresenter.getClueCustomicInfo(true, 104);
        }
    }

    private void addRemark() {
        int result = ActivityCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO);
        if (result != PackageManager.PERMISSION_GRANTED) {
            // Request code 100. onRequestPermissionsResult only forwards to super, so after
            // granting, the user has to tap the microphone again to dictate.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO},
                    100);
        } else {
            // The recognizer dialog writes its recognized text into etRemarkContent.
            MyRecognizerDialog.Builder builder = new MyRecognizerDialog.Builder().setTextView(etRemarkContent).onCreateDialog(this);
            MyRecognizerDialog recognizerDialog = builder.builder();
            recognizerDialog.show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    private void chooseArriveTime() {
        new SelectTimeDialog.Builder()
                .setMinHour(0)
                .setMinMinute(0)
                .setTimeSlectData((hour, minute) -> {
                    // A new arrival invalidates any leave time, since the leave picker is bounded
                    // by the arrival. The leave fields and label are cleared, so saveFolloeUp
                    // demands a fresh leave time.
                    leaveHour = 0;
                    leaveMinute = 0;
                    leave_time = "";
                    tvLeaveTime.setText("");

                    hour_a = hour;
                    min_a = minute;

                    // Arrival always uses today's date: the current day as yyyy-MM-dd, a space,
                    // then the hour and minute as formatted by the dialog's shared decimalFormat.
                    SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
                    String s = df.format(new Date());
                    arrive_time = SelectTimeDialog.Builder.decimalFormat.format(hour_a) + ":" + SelectTimeDialog.Builder.decimalFormat.format(minute);
                    arriveTime = s + " " + arrive_time;
                    tvStoreTime.setText(arrive_time);

                    // This second block also clears leaveTime, the dated value sent to the
                    // presenter, which the first block leaves untouched.
                    leaveHour = 0;
                    leaveMinute = 0;
                    leaveTime = "";
                    tvLeaveTime.setText("");

                })
                .createDialog(this);
    }

    private void chooseLeaveTime() {
        // arriveTime stays null or empty until an arrival is picked, so the leave picker never
        // opens without its lower bound.
        if (TextUtils.isEmpty(arriveTime)) {
            ToastUtil.showToast("请先选择进店时间");
            return;
        }
        new SelectTimeDialog.Builder()
                .setMinHour(hour_a)
                .setMinMinute(min_a)
                .setTimeSlectData((hour, minute) -> {
                    leaveHour = hour;
                    leaveMinute = minute;
                    // leaveTime first gets only the time and is then replaced below with the dated
                    // form sent to the presenter; the label ends up showing leave_time.
                    leaveTime = SelectTimeDialog.Builder.decimalFormat.format(leaveHour) + ":" + SelectTimeDialog.Builder.decimalFormat.format(leaveMinute);
                    tvLeaveTime.setText(leaveTime);

                    SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
                    String s = df.format(new Date());
                    leave_time = SelectTimeDialog.Builder.decimalFormat.format(leaveHour) + ":" + SelectTimeDialog.Builder.decimalFormat.format(leaveMinute);
                    leaveTime = s + " " + leave_time;
                    tvLeaveTime.setText(leave_time);
                })
                .createDialog(this);
    }

    private void chooseArrive() {
        isOnlineFollowUp = false;
        followType = 1;
        ivArriveFollowUp.setImageDrawable(getResources().getDrawable(R.drawable.icon_select_selected));
        // In-store mode shows the arrival and leave rows and a divider; v_view2 was already made
        // visible by cleanChoose.
        rlStoreTime.setVisibility(View.VISIBLE);
        rlLeaveTime.setVisibility(View.VISIBLE);
        v_view1.setVisibility(View.VISIBLE);
        rlLeaveTime.setVisibility(View.VISIBLE);
    }

    private void chooseOnline() {
        isOnlineFollowUp = true;
        followType = 2;
        ivOnlineFollowUp.setImageDrawable(getResources().getDrawable(R.drawable.icon_select_selected));
        // Online mode hides both time rows, so saveFolloeUp skips their checks. Times picked
        // earlier stay in arriveTime and leaveTime and are still passed to the presenter.
        rlStoreTime.setVisibility(View.GONE);
        v_view2.setVisibility(View.GONE);
        v_view1.setVisibility(View.GONE);
        rlLeaveTime.setVisibility(View.GONE);

    }

    private void cleanChoose() {
        isOnlineFollowUp = false;
        followType = 1;
        v_view2.setVisibility(View.VISIBLE);
        ivArriveFollowUp.setImageDrawable(getResources().getDrawable(R.drawable.icon_unselected));
        ivOnlineFollowUp.setImageDrawable(getResources().getDrawable(R.drawable.icon_unselected));

    }

    private void saveFolloeUp() {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        df.format(new Date());
        // change_type becomes 1 when the displayed grade differs from strGrade. This needs
        // strGrade to be non-null, which holds whenever extras were present, since it is read with
        // an empty default.
        if (!strGrade.equals(tvIntentGrade.getText().toString())) {
            change_type = 1;
        }
        strGrade = tvIntentGrade.getText().toString();
        if (TextUtils.isEmpty(strGrade)) {
            ToastUtil.showToast("请选择意向等级");
            return;
        }
        // Checks run in this order: grade, then the two times in in-store mode, then the trimmed
        // remark. The first missing value shows a toast and returns without a request.
        if (followType == 1) {
            if (TextUtils.isEmpty(tvStoreTime.getText().toString())) {
                ToastUtil.showToast("请选择进店时间");
                return;
            }
            if (TextUtils.isEmpty(tvLeaveTime.getText().toString())) {
                ToastUtil.showToast("请选择离店时间");
                return;
            }
        }
        tvRemark = etRemarkContent.getText().toString().trim();
        if (TextUtils.isEmpty(tvRemark)) {
            ToastUtil.showToast("请输入备注信息");
            return;
        }
        if (isOnlineFollowUp == true) {
            followType = 2;
        } else {
            followType = 1;
        }
        // Result 2121 is set before the request; a successful reply replaces it with RESULT_OK.
        // The caller therefore sees 2121 only if the screen is left after a failed or unanswered
        // save.
        setResult(2121, null);
        // The loading view stays visible until AddFollowUpSucceed or AddFollowUpError hides it.
        lv_loading.setVisibility(View.VISIBLE);
        addFollowUpPresenter.AddFollowUpInfo(customerId, followType, arriveTime, leaveTime, strGrade, tvRemark, change_type, status);
    }

    // 网络请求成功调用接口实现跳转
    @Override
    public void AddFollowUpSucceed() {
        // Posted before navigating, so screens listening for customer changes can refresh.
        EventBus.getDefault().post(new MySingleMessageBean(EventBusAction.CUSTOMER_INFO_CHANGE_ACTION.getAction()));
        Intent intent;
        Bundle bundle = new Bundle();
        lv_loading.setVisibility(View.GONE);
        ToastUtil.showToast("添加跟进成功");
        // The intent-list tag opens IntentCustomerDetailActivity, and the task-list tag reopens
        // CustomerTaskActivity with type onRefresh. Any other tag opens
        // CustomerDetailInfoActivity, recording an analytics event only for the three list tags
        // named below.
        if (tag.equals("IntentFragment")) {//意向列表跳转过来
            MobclickAgent.onEvent(this, "intention_AddFollowSave_id");
            intent = new Intent(this, IntentCustomerDetailActivity.class);
            bundle.putString("tag", tag);
            bundle.putString("intentDetail", "IntentDetailFragment");
        } else if (tag.equals("CustomerTaskActivity")) {//任务列表跳转过来
            intent = new Intent(this, CustomerTaskActivity.class);
            bundle.putString("type", "onRefresh");
        } else {
            if (tag.equals("defratCarFragment")) {//战败车款跳转过来
                MobclickAgent.onEvent(this, "defeat_AddFollowSave_id");
            } else if (tag.equals("submintCarFragment")) {//提车列表跳转过来
                MobclickAgent.onEvent(this, "getCar_AddFollowSave_id");
            } else if (tag.equals("sureCarFragment")) {//确认车款跳转过来
                MobclickAgent.onEvent(this, "orderCar_AddFollowSave_id");
            }
            intent = new Intent(this, CustomerDetailInfoActivity.class);
            bundle.putString("tag", tag);
            bundle.putString("intentDetail", "IntentDetailFragment");
        }
        // customer_id is added for every destination.
        bundle.putInt("customer_id", customerId);
        intent.putExtras(bundle);
        startActivity(intent);
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void AddFollowUpError(String msg) {
        lv_loading.setVisibility(View.GONE);
        ToastUtil.showToast(msg);
    }

    @Override
    public void getBasiciInfoSucceed(UserRoleAndTeamBean userRoleAndTeamBean, boolean isShowDialog, int showDialogType) {
        // The bean is stored even when no dialog was requested, so later grade taps skip the
        // fetch; a null bean leaves the next tap fetching again.
        this.userRoleAndTeamBean = userRoleAndTeamBean;
        closeLoadingDialog();
        if (isShowDialog && userRoleAndTeamBean != null) {
            if (showDialogType == 104) {
                showSlectIntentGradeDialog();
            }
        }
    }

    private void showSlectIntentGradeDialog() {
        new SelectTextDialog.Builder(this)
                .setTitle(getString(R.string.str_intent_rank))
                .setDataList(userRoleAndTeamBean.intention_level)
                .setClickItem(time -> tvIntentGrade.setText(time.name))
                .createDialog();
    }

    @Override
    public void getBasicInfoError(String message, boolean isShowErrorToast) {
        if (isShowErrorToast) {
            ToastUtil.showToast(message);
        }
        // The loading dialog closes whether or not the error toast is shown.
        closeLoadingDialog();
    }
}
