/*
 * Binds AddFollowUpActivity's @BindView fields to views found by id under a root view, and clears
 * them again. The one-argument constructor uses the activity window's decor view as that root and
 * delegates to the two-argument one, which resolves every field. unbind() then sets each of those
 * fields and its own target reference to null.
 */
package com.dorrivex.mgccar.fiance.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.widget.LoadingView;

public class AddFollowUpActivity_ViewBinding implements Unbinder {
  private AddFollowUpActivity target;

  /**
   * Views are looked up under the decor view, so this must run after the activity's content view
   * is set.
   */
  public AddFollowUpActivity_ViewBinding(AddFollowUpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddFollowUpActivity_ViewBinding(AddFollowUpActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id, or a view of another class, fails with an exception
    // whose message includes the quoted field description.
    target.ivTag = Utils.findRequiredViewAsType(source, R.id.iv_tag, "field 'ivTag'", ImageView.class);
    target.ivArriveFollowUp = Utils.findRequiredViewAsType(source, R.id.iv_arrive_follow_up, "field 'ivArriveFollowUp'", ImageView.class);
    target.rlArriveFollowUp = Utils.findRequiredViewAsType(source, R.id.rl_arrive_follow_up, "field 'rlArriveFollowUp'", RelativeLayout.class);
    target.ivTag1 = Utils.findRequiredViewAsType(source, R.id.iv_tag1, "field 'ivTag1'", ImageView.class);
    target.ivOnlineFollowUp = Utils.findRequiredViewAsType(source, R.id.iv_online_follow_up, "field 'ivOnlineFollowUp'", ImageView.class);
    target.rlOnlineFollowUp = Utils.findRequiredViewAsType(source, R.id.rl_online_follow_up, "field 'rlOnlineFollowUp'", RelativeLayout.class);
    target.tvIntentGrade = Utils.findRequiredViewAsType(source, R.id.tv_intent_grade, "field 'tvIntentGrade'", TextView.class);
    target.rlIntentGrade = Utils.findRequiredViewAsType(source, R.id.rl_intent_grade, "field 'rlIntentGrade'", RelativeLayout.class);
    target.tvStoreTime = Utils.findRequiredViewAsType(source, R.id.tv_store_time, "field 'tvStoreTime'", TextView.class);
    target.rlStoreTime = Utils.findRequiredViewAsType(source, R.id.rl_store_time, "field 'rlStoreTime'", RelativeLayout.class);
    target.tv_yuyin = Utils.findRequiredViewAsType(source, R.id.tv_yuyin, "field 'tv_yuyin'", ImageView.class);
    target.tvLeaveTime = Utils.findRequiredViewAsType(source, R.id.tv_leave_time, "field 'tvLeaveTime'", TextView.class);
    target.rlLeaveTime = Utils.findRequiredViewAsType(source, R.id.rl_leave_time, "field 'rlLeaveTime'", RelativeLayout.class);
    target.rlA = Utils.findRequiredViewAsType(source, R.id.rl_a, "field 'rlA'", RelativeLayout.class);
    target.etRemarkContent = Utils.findRequiredViewAsType(source, R.id.et_remark_content, "field 'etRemarkContent'", EditText.class);
    target.ll_add = Utils.findRequiredViewAsType(source, R.id.ll_add, "field 'll_add'", LinearLayout.class);
    target.lv_loading = Utils.findRequiredViewAsType(source, R.id.lv_loading, "field 'lv_loading'", LoadingView.class);
    // v_view2 and v_view1 are declared as plain View, so they are fetched without a type check.
    target.v_view2 = Utils.findRequiredView(source, R.id.v_view2, "field 'v_view2'");
    target.v_view1 = Utils.findRequiredView(source, R.id.v_view1, "field 'v_view1'");
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
  }

  @Override
  public void unbind() {
    AddFollowUpActivity target = this.target;
    // A second call to unbind throws, because target is nulled on the first call before the fields
    // are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field that the constructor bound, one for one, so the activity keeps no view
    // references from this binding.
    target.ivTag = null;
    target.ivArriveFollowUp = null;
    target.rlArriveFollowUp = null;
    target.ivTag1 = null;
    target.ivOnlineFollowUp = null;
    target.rlOnlineFollowUp = null;
    target.tvIntentGrade = null;
    target.rlIntentGrade = null;
    target.tvStoreTime = null;
    target.rlStoreTime = null;
    target.tv_yuyin = null;
    target.tvLeaveTime = null;
    target.rlLeaveTime = null;
    target.rlA = null;
    target.etRemarkContent = null;
    target.ll_add = null;
    target.lv_loading = null;
    target.v_view2 = null;
    target.v_view1 = null;
    target.tvSave = null;
  }
}
