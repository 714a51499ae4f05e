/*
 * Binds the eleven views of ConsummateInfoActivity's layout into its package-private fields and
 * clears them again on unbind. The one-argument constructor searches the activity window's decor
 * view, so the layout must already be set. The two-argument form accepts any root view. Each
 * lookup is a ButterKnife required lookup, which fails if the id is missing or the view has
 * another type.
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

public class ConsummateInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also marks the bindings as cleared.
   */
  private ConsummateInfoActivity target;

  public ConsummateInfoActivity_ViewBinding(ConsummateInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ConsummateInfoActivity_ViewBinding(ConsummateInfoActivity target, View source) {
    this.target = target;

    target.step1 = Utils.findRequiredViewAsType(source, R.id.step1, "field 'step1'", TextView.class);
    target.tvLine = Utils.findRequiredViewAsType(source, R.id.tv_line, "field 'tvLine'", ImageView.class);
    target.step2 = Utils.findRequiredViewAsType(source, R.id.step2, "field 'step2'", TextView.class);
    target.tvLine1 = Utils.findRequiredViewAsType(source, R.id.tv_line1, "field 'tvLine1'", ImageView.class);
    target.step3 = Utils.findRequiredViewAsType(source, R.id.step3, "field 'step3'", TextView.class);
    target.rlStep = Utils.findRequiredViewAsType(source, R.id.rl_step, "field 'rlStep'", RelativeLayout.class);
    target.tvStep1 = Utils.findRequiredViewAsType(source, R.id.tv_step1, "field 'tvStep1'", TextView.class);
    target.tvStep2 = Utils.findRequiredViewAsType(source, R.id.tv_step2, "field 'tvStep2'", TextView.class);
    target.llStepDesc = Utils.findRequiredViewAsType(source, R.id.ll_step_desc, "field 'llStepDesc'", LinearLayout.class);
    target.bindNo = Utils.findRequiredViewAsType(source, R.id.bind_no, "field 'bindNo'", EditText.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", TextView.class);
  }

  @Override
  public void unbind() {
    ConsummateInfoActivity target = this.target;
    // unbind may run only once; a second call throws instead of silently clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so a call that fails partway still counts as already
    // unbound.
    this.target = null;

    target.step1 = null;
    target.tvLine = null;
    target.step2 = null;
    target.tvLine1 = null;
    target.step3 = null;
    target.rlStep = null;
    target.tvStep1 = null;
    target.tvStep2 = null;
    target.llStepDesc = null;
    target.bindNo = null;
    target.tvNext = null;
  }
}
