/*
 * Binds PreVideoActivity's view fields to views found by id under a root view, and unbind sets
 * them back to null. The one-argument constructor uses the activity window's decor view as that
 * root. Each lookup uses ButterKnife's findRequiredViewAsType, which fails with the given field
 * description when a view is missing or has the wrong type.
 */
package com.dorrivex.mgccar.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivex.mgccar.R;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class PreVideoActivity_ViewBinding implements Unbinder {
  private PreVideoActivity target;

  /**
   * The root is the decor view, so the activity's content must already be set when this runs.
   */
  public PreVideoActivity_ViewBinding(PreVideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PreVideoActivity_ViewBinding(PreVideoActivity target, View source) {
    this.target = target;

    target.rlVideo = Utils.findRequiredViewAsType(source, R.id.rl_video, "field 'rlVideo'", RelativeLayout.class);
    target.ivVideoBg = Utils.findRequiredViewAsType(source, R.id.iv_video_bg, "field 'ivVideoBg'", ImageView.class);
    target.cloudVideoView = Utils.findRequiredViewAsType(source, R.id.cloud_video_view, "field 'cloudVideoView'", TXCloudVideoView.class);
    target.llPlayTime = Utils.findRequiredViewAsType(source, R.id.ll_play_time, "field 'llPlayTime'", LinearLayout.class);
    target.playBtn = Utils.findRequiredViewAsType(source, R.id.play_btn, "field 'playBtn'", ImageView.class);
    target.pause = Utils.findRequiredViewAsType(source, R.id.pause, "field 'pause'", ImageView.class);
    target.timePos = Utils.findRequiredViewAsType(source, R.id.time_pos, "field 'timePos'", TextView.class);
    target.mProgressSeekBar = Utils.findRequiredViewAsType(source, R.id.media_controller_progress, "field 'mProgressSeekBar'", SeekBar.class);
    target.timeDuration = Utils.findRequiredViewAsType(source, R.id.time_duration, "field 'timeDuration'", TextView.class);
    target.expand = Utils.findRequiredViewAsType(source, R.id.expand, "field 'expand'", ImageView.class);
  }

  @Override
  public void unbind() {
    PreVideoActivity target = this.target;
    // A second unbind throws; target is cleared first, so each binding can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlVideo = null;
    target.ivVideoBg = null;
    target.cloudVideoView = null;
    target.llPlayTime = null;
    target.playBtn = null;
    target.pause = null;
    target.timePos = null;
    target.mProgressSeekBar = null;
    target.timeDuration = null;
    target.expand = null;
  }
}
