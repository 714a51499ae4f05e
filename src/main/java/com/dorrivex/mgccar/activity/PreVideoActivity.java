/*
 * Plays the video at the "key_video_path" extra with a TXVodPlayer rendering into a
 * TXCloudVideoView, with a pause/resume button, a seek bar and a landscape toggle. Player events
 * drive the UI: progress events fill the time labels and seek bar, the end event resets them, and
 * error events set isPlayError. The control bar llPlayTime is shown or hidden by handler messages
 * with what MSG_WAHT_1 and a Boolean obj; a delayed false message makes the bar hide itself after
 * 3 s. The flags isPlayOver, isUserPause and isPlayError are shared by the listener, the click
 * handlers and the lifecycle methods to decide whether to resume.
 */
package com.dorrivex.mgccar.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.base.BaseCompatActivity;
import com.dorrivex.mgccar.util.GlideLoader;
import com.dorrivex.mgccar.util.LogUtil;
import com.dorrivex.mgccar.util.TCUtils;
import com.dorrivex.mgccar.util.Util;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXVodPlayConfig;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class PreVideoActivity extends BaseCompatActivity implements SeekBar.OnSeekBarChangeListener {
    /**
     * These fields are filled by PreVideoActivity_ViewBinding and set back to null by its unbind.
     */
    @BindView(R.id.rl_video)
    RelativeLayout rlVideo;
    @BindView(R.id.iv_video_bg)
    ImageView ivVideoBg;
    @BindView(R.id.cloud_video_view)
    TXCloudVideoView cloudVideoView;
    @BindView(R.id.ll_play_time)
    LinearLayout llPlayTime;
    @BindView(R.id.play_btn)
    ImageView playBtn;
    @BindView(R.id.pause)
    ImageView pause;
    @BindView(R.id.time_pos)
    TextView timePos;
    @BindView(R.id.media_controller_progress)
    SeekBar mProgressSeekBar;
    @BindView(R.id.time_duration)
    TextView timeDuration;
    @BindView(R.id.expand)
    ImageView expand;
    /**
     * Null until initPlayer runs, which is why the lifecycle and seek callbacks check it first.
     */
    TXVodPlayer mTxplayer;

    private String title, path;
    /**
     * The only message code used: obj true shows the control bar, obj false hides it.
     */
    private final int MSG_WAHT_1 = 1000;
    /**
     * Set by onCompletion and cleared on the start event or when playback is resumed; while true,
     * progress events are ignored and touches do not toggle the bar.
     */
    private boolean isPlayOver = false;//播放结束
    /**
     * True after a user pause or after completion; onResume resumes playback only while it is
     * false.
     */
    private boolean isUserPause = false;//暂停播放
    /**
     * Set by the listed error events and cleared on the start event; while true, the pause button
     * only shows a toast.
     */
    private boolean isPlayError = false;//播放错误
    protected TextView tvToolbarTitle;
    protected TextView tvToolbarBack;
    protected TextView tvToolbarConfirm;
    protected ImageView ivToolbarBack;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_pre_video;
    }

    @Override
    protected void initData() {
        super.initData();

        // If the path is empty, finish is requested, but the setup below still runs in this call.
        Intent mIntent = getIntent();
        if (mIntent != null) {
            title = mIntent.getStringExtra("key_activity_title");
            path = mIntent.getStringExtra("key_video_path");
        }
        if (TextUtils.isEmpty(path)) {
            finish();
        }
        setToolbar(title,false);
        // playBtn and the background image are hidden and the video container is shown.
        playBtn.setVisibility(View.GONE);
        ivVideoBg.setVisibility(View.GONE);
        rlVideo.setVisibility(View.VISIBLE);
        ivVideoBg.setVisibility(View.GONE);
        calculateProp169();
        // The handler must exist before bindListener and initPlayer, because touch events and
        // player events both post to it.
        this.mHandler = new MyHandler<>(this);
        bindListener();
        initPlayer();
    }

    /**
     * Looks up the toolbar views inside v, routes both back views to this activity's click
     * listener and installs v as the action bar; the cast requires v to be an
     * android.widget.Toolbar.
     */
    private void setToolbar(View v) {
        tvToolbarTitle = v.findViewById(R.id.tv_toolbar_title);
        tvToolbarBack = v.findViewById(R.id.tv_toolbar_back);
        ivToolbarBack = v.findViewById(R.id.iv_toolbar_back);
        tvToolbarConfirm = v.findViewById(R.id.tv_toolbar_confirm);

        tvToolbarBack.setOnClickListener(this);
        ivToolbarBack.setOnClickListener(this);

        tvToolbarTitle.setText(title);
        tvToolbarConfirm.setVisibility(View.GONE);
        setActionBar((android.widget.Toolbar) v);
    }

    private void initPlayer() {
        mTxplayer = new TXVodPlayer(this);
        // The player draws into cloudVideoView and caches up to 10 items in
        // Util.getCacheLogPath(). The listener is attached before startPlay so the earliest events
        // are received.
        mTxplayer.setPlayerView(cloudVideoView);
        //播放模式
        TXVodPlayConfig mPlayConfig = new TXVodPlayConfig();
        mPlayConfig.setCacheFolderPath(Util.getCacheLogPath());
        mPlayConfig.setMaxCacheItems(10);
        mTxplayer.setConfig(mPlayConfig);
        mTxplayer.setRenderMode(1);
        mTxplayer.setVodListener(mPlayVodListener);
        mTxplayer.startPlay(path);
    }

    private void bindListener() {
        pause.setOnClickListener(this);
        expand.setOnClickListener(this);
        mProgressSeekBar.setOnSeekBarChangeListener(this);
        playBtn.setOnClickListener(this);
        // While playback is not over, any touch cancels pending show/hide messages, and ACTION_UP
        // posts one toggle. Returning true consumes every touch on the video view.
        cloudVideoView.setOnTouchListener((v, event) -> {
            if (!isPlayOver) {
                mHandler.removeMessages(MSG_WAHT_1);
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    Message msg = mHandler.obtainMessage();
                    msg.what = MSG_WAHT_1;
                    msg.obj = llPlayTime.getVisibility() == View.INVISIBLE && llPlayTime.getVisibility() == View.INVISIBLE;
                    mHandler.sendMessage(msg);
                }
            }
            return true;
        });
    }


    @Override
    protected void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (isFinishing()) {
            return;
        }
        switch (msg.what) {
            case MSG_WAHT_1:
                updateHideShowUi((boolean) msg.obj);
                if ((boolean) msg.obj) {
                    mHandler.removeMessages(MSG_WAHT_1);
                }
                if (!isPlayOver && (boolean) msg.obj) {
                    Message m = mHandler.obtainMessage();
                    m.what = MSG_WAHT_1;
                    m.obj = false;
                    mHandler.sendMessageDelayed(m, 3000);
                }
                break;
            default:
                break;
        }
    }

    //更新暂停UI
    private void updatePausePlayUi() {
        if (mTxplayer != null) {
            if (isPlayError) {
                ToastUtils.showShort("播放失败,请重新播放");
                return;
            }
            if (mTxplayer.isPlaying()) {
                isUserPause = true;
                pause.setImageResource(R.drawable.ic_vod_play_normal);
                mTxplayer.pause();
            } else {
                isPlayOver = false;
                isUserPause = false;
                pause.setImageResource(R.drawable.ic_vod_pause_normal);
                mTxplayer.resume();
            }
        }
    }

    //隐藏显示UI
    private void updateHideShowUi(boolean isSHow) {
        // INVISIBLE rather than GONE keeps the bar's space in the layout, and the touch handler
        // tests for INVISIBLE when choosing show or hide.
        if (isSHow) {
            llPlayTime.setVisibility(View.VISIBLE);
        } else {
            llPlayTime.setVisibility(View.INVISIBLE);
        }
    }

    private void calculateProp169() {
    }

    //播放完毕
    private void onCompletion() {
        isPlayOver = true;
        isUserPause = true;

        Message msg = mHandler.obtainMessage();
        msg.what = MSG_WAHT_1;
        msg.obj = true;
        mHandler.sendMessage(msg);

        mProgressSeekBar.setProgress(0);
        mProgressSeekBar.setSecondaryProgress(0);
        timePos.setText(TCUtils.formattedTime(0));
        pause.setImageResource(R.drawable.ic_vod_play_normal);
    }


    /**
     * 视频播放监听器
     */
    private ITXVodPlayListener mPlayVodListener = new ITXVodPlayListener() {
        @Override
        public void onPlayEvent(TXVodPlayer txVodPlayer, int event, Bundle param) {
            LogUtil.logE(">>>onPlayEvent>>>" + event);
            // Only the play URL from the event bundle is logged.
            if (event == 2010) {
                String playUrl = param.getString("EVT_PLAY_URL");
                LogUtil.logE(">>>onPlayEvent>>>" + playUrl);
            } else if (event == -2306) {
                //错误
            } else if (event == 2004) {
                //开始播放
                isPlayError = false;
                isPlayOver = false;
                // The icon switches to pause, and the bar's first automatic hide is scheduled 3 s
                // after playback starts.
                pause.setImageResource(R.drawable.ic_vod_pause_normal);
                ivVideoBg.setVisibility(View.GONE);
                Message msg = mHandler.obtainMessage();
                msg.what = MSG_WAHT_1;
                msg.obj = false;
                mHandler.sendMessageDelayed(msg, 3000);
            } else if (event == 2005) {
                //进度
                if (isPlayOver) {
                    return;
                }
                // Millisecond values are cut to whole seconds, for example 95800 ms gives 95. The
                // seek bar therefore counts seconds, and onProgressChanged passes that seconds
                // value to seek.
                int duration = param.getInt("EVT_PLAY_DURATION_MS") / 1000;
                int progress = param.getInt("EVT_PLAY_PROGRESS_MS") / 1000;
                int playable = param.getInt("EVT_PLAYABLE_DURATION_MS") / 1000;

                String desc = "receive event: " + event + ", " + param.getString("EVT_MSG");
                desc += ">>duration:" + duration + ">>playable:" + playable + ">>progress:" + progress;
                LogUtil.logE(desc);
                timePos.setText(TCUtils.formattedTime(progress));
                timeDuration.setText(TCUtils.formattedTime(duration));
                mProgressSeekBar.setMax(duration);
                mProgressSeekBar.setProgress(progress);
                // The secondary progress marks the playable (buffered) length.
                mProgressSeekBar.setSecondaryProgress(playable);
            } else if (event == 2006) {
                //播放结束事件
                String desc = "receive event: " + event + ", " + param.getString("EVT_MSG");
                LogUtil.logE(desc);
                // onCompletion resets the controls and keeps the bar visible.
                onCompletion();
            } else if (event == -2301 || event == -2303 || event == -2304 || event == -2305) {
                //播放出错
                isPlayError = true;
                // The flag makes later pause taps only repeat this toast until a start event
                // clears it.
                ToastUtils.showShort("播放失败,请重新播放");
            }
        }

        @Override
        public void onNetStatus(TXVodPlayer txVodPlayer, Bundle bundle) {
        }
    };

    /**
     * Any requested orientation other than landscape, including unspecified, switches to
     * landscape.
     */
    private void switchOrientation() {
        if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // In landscape the expand button is hidden and the window goes fullscreen. The local names
        // are crossed, so the container's height comes from Util.getScreenHeight and its width
        // from Util.getScreenWidth.
        if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            //全屏
            expand.setVisibility(View.GONE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().getDecorView().invalidate();
            float height = Util.getScreenWidth();
            float width = Util.getScreenHeight();
            //设置view的布局，宽高
            rlVideo.getLayoutParams().height = (int) width;
            rlVideo.getLayoutParams().width = (int) height;
        } else if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            //退出全屏
            expand.setVisibility(View.VISIBLE);
            // FLAG_FULLSCREEN is removed through the window attributes, and FLAG_LAYOUT_NO_LIMITS
            // is cleared as well.
            WindowManager.LayoutParams attrs = getWindow().getAttributes();
            attrs.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
            getWindow().setAttributes(attrs);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            calculateProp169();
        }
    }

    @Override
    public void onBackPressed() {
        // In landscape, back first returns to portrait; only a back in another orientation closes
        // the screen.
        if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resumes only when the player exists, is not playing, and the pause did not come from the
        // user or from completion.
        if (mTxplayer != null) {
            if (!mTxplayer.isPlaying()) {
                if (!isUserPause) {
                    isPlayOver = false;
                    mTxplayer.resume();
                }
            }
        }
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // At TRIM_MEMORY_MODERATE or higher, Glide's image memory cache is cleared.
        if (level >= TRIM_MEMORY_MODERATE) {
            GlideLoader.clearImageMemoryCache(getApplicationContext());
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // This pause leaves isUserPause unchanged, so onResume plays the video again after the app
        // returns.
        if (mTxplayer != null) {
            if (mTxplayer.isPlaying()) {
                mTxplayer.pause();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The listener is removed before stopPlay so no event reaches the handler or views during
        // teardown.
        if (mTxplayer != null) {
            mTxplayer.setVodListener(null);
            mTxplayer.stopPlay(true); // true代表清除最后一帧画面
        }
        if (cloudVideoView != null) {
            cloudVideoView.onDestroy();
        }
    }

    @Override
    protected void onSingleClick(View viewId) {
        if (viewId.getId() == R.id.iv_toolbar_back) {
            onBackPressed();
        } else if (viewId.getId() == R.id.pause) {
            updatePausePlayUi();
        } else if (viewId.getId() == R.id.expand) {
            switchOrientation();
        } else if (viewId.getId() == R.id.iv_toolbar_back) {
            onBackPressed();
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only drags by the user seek, using the seconds value set from progress events; a paused
        // player resumes, while isUserPause is left as it was.
        if (fromUser) {
            if (mTxplayer != null) {
                mTxplayer.seek(progress);
                if (!mTxplayer.isPlaying()) {
                    mTxplayer.resume();
                }
            }
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Pending hide messages are dropped so the bar stays visible while the user drags.
        if (mTxplayer != null && mHandler.hasMessages(MSG_WAHT_1)) {
            mHandler.removeMessages(MSG_WAHT_1);
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // After the drag ends, the bar is set to hide again 3 s later.
        if (mTxplayer != null) {
            Message msg = mHandler.obtainMessage();
            msg.what = MSG_WAHT_1;
            msg.obj = false;
            mHandler.sendMessageDelayed(msg, 3000);
        }
    }
}
