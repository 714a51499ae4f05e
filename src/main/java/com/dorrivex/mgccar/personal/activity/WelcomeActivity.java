/*
 * Startup screen that registers the Getui push services, animates the logo image and then routes
 * onward once the animation ends. initData does the setup and registers this activity as the
 * animation listener. onAnimationEnd re-reads the stored login info and opens login, a profile
 * completion step, a forced password change or the main screen, then finishes itself.
 */
package com.dorrivex.mgccar.personal.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import butterknife.BindView;

import com.igexin.sdk.PushManager;
import com.dorrivex.mgccar.MainActivity;
import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.base.BaseCompatActivity;
import com.dorrivex.mgccar.base.MyApplication;
import com.dorrivex.mgccar.model.LoginInfo;
import com.dorrivex.mgccar.push.GeTuiInterntService;
import com.dorrivex.mgccar.push.GeTuiPushService;

public class WelcomeActivity extends BaseCompatActivity implements Animation.AnimationListener {

    private LoginInfo loginInfo;
    @BindView(R.id.tv_img)
    ImageView tvImg;
    private Animation alphaAnimation = null;
    /**
     * Push service class handed to PushManager.initialize in initData.
     */
    private Class userPushService = GeTuiPushService.class;

    @Override
    protected void initData() {
        super.initData();
        // onAnimationEnd reads this again, so routing uses the state current when the animation
        // ends.
        loginInfo = MyApplication.getApplication().getLoginInfo();
        PushManager.getInstance().initialize(this.getApplicationContext(), userPushService);
        alphaAnimation = AnimationUtils.loadAnimation(this, R.anim.welcome_alpha);
        alphaAnimation.setFillEnabled(true);
        // Fill after keeps the image in the animation's final state once it ends.
        alphaAnimation.setFillAfter(true);
        tvImg.setAnimation(alphaAnimation);
        alphaAnimation.setAnimationListener(this);
        // A 1 ms duration overrides the resource's duration, so onAnimationEnd fires almost at
        // once.
        alphaAnimation.setDuration(1);

        //个推初始化推送指令处理
        PushManager.getInstance().registerPushIntentService(getApplicationContext(), GeTuiInterntService.class);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_welcome;
    }

    @Override
    protected void onSingleClick(View v) {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return false;
        }
        return false;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        loginInfo = MyApplication.getApplication().getLoginInfo();
        // A missing record or an id of 0 counts as not signed in.
        if (loginInfo == null || loginInfo.id == 0) {
            startActivity(new Intent(this, LoginActivity.class));
        } else {
            // The checks run in order and the first gap wins: supplier_name, department_id, name,
            // then is_init_password. A user with no name goes to ConsummateInfoSecondActivity even
            // when is_init_password is 1.
            if (TextUtils.isEmpty(loginInfo.supplier_name)) {
                startActivity(new Intent(this, ConsummateInfoActivity.class));
            } else
                if (loginInfo.department_id == 0) {
                    startActivity(new Intent(this, ConsummateInfoSecondChooseDepartmentActivity.class));
                } else if (TextUtils.isEmpty(loginInfo.name)) {
                    startActivity(new Intent(this, ConsummateInfoSecondActivity.class));
                } else if (loginInfo.is_init_password == 1) {
                    startActivity(new Intent(this, OwnUpdatePasswordActivity.class));
                } else {
                    startActivity(new Intent(this, MainActivity.class));
                }
        }
        // Finishing removes this screen, so pressing back on the next screen does not return here.
        finish();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
