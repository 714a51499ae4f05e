/*
 * Binds the twelve views of ConsummateInfoSecondActivity's layout, including the app's
 * CircleImageView avatar, into that activity's fields and nulls them on unbind. Called with the
 * activity alone, it searches the window's decor view. Called with a root view, it searches that
 * view. ButterKnife's required lookup fails when an id is missing or has the wrong view type. The
 * same target reference serves as the marker that unbind has already run.
 */
package com.dorrivex.mgccar.personal.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.widget.CircleImageView;

public class ConsummateInfoSecondActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind call.
   */
  private ConsummateInfoSecondActivity target;

  public ConsummateInfoSecondActivity_ViewBinding(ConsummateInfoSecondActivity target) {
    // Depends on the content view already being set, or none of the ids can be found.
    this(target, target.getWindow().getDecorView());
  }

  public ConsummateInfoSecondActivity_ViewBinding(ConsummateInfoSecondActivity target,
      View source) {
    this.target = target;

    target.step1 = Utils.findRequiredViewAsType(source, R.id.step1, "field 'step1'", TextView.class);
    target.tvLine = Utils.findRequiredViewAsType(source, R.id.tv_line, "field 'tvLine'", ImageView.class);
    target.step2 = Utils.findRequiredViewAsType(source, R.id.step2, "field 'step2'", TextView.class);
    target.tvLine1 = Utils.findRequiredViewAsType(source, R.id.tv_line1, "field 'tvLine1'", ImageView.class);
    target.step3 = Utils.findRequiredViewAsType(source, R.id.step3, "field 'step3'", TextView.class);
    target.tvStep1 = Utils.findRequiredViewAsType(source, R.id.tv_step1, "field 'tvStep1'", TextView.class);
    target.tvStep2 = Utils.findRequiredViewAsType(source, R.id.tv_step2, "field 'tvStep2'", TextView.class);
    target.bindNo = Utils.findRequiredViewAsType(source, R.id.bind_no, "field 'bindNo'", EditText.class);
    target.tvSucced = Utils.findRequiredViewAsType(source, R.id.tv_succed, "field 'tvSucced'", TextView.class);
    target.rlStep = Utils.findRequiredViewAsType(source, R.id.rl_step, "field 'rlStep'", RelativeLayout.class);
    target.llStepDesc = Utils.findRequiredViewAsType(source, R.id.ll_step_desc, "field 'llStepDesc'", LinearLayout.class);
    target.ivUserImg = Utils.findRequiredViewAsType(source, R.id.iv_user_img, "field 'ivUserImg'", CircleImageView.class);
  }

  @Override
  public void unbind() {
    ConsummateInfoSecondActivity target = this.target;
    // Guards against a second unbind, which would otherwise null the fields of a target already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the guard above holds even if a later step fails.
    this.target = null;

    target.step1 = null;
    target.tvLine = null;
    target.step2 = null;
    target.tvLine1 = null;
    target.step3 = null;
    target.tvStep1 = null;
    target.tvStep2 = null;
    target.bindNo = null;
    target.tvSucced = null;
    target.rlStep = null;
    target.llStepDesc = null;
    target.ivUserImg = null;
  }
}
