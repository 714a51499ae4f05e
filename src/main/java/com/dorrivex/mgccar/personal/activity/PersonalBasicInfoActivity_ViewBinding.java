/*
 * Connects the avatar, the name text and their two row layouts on the basic info screen to their
 * activity fields, and clears them on unbind. unbind works once; a second call throws because the
 * activity reference is already null.
 */
package com.dorrivex.mgccar.personal.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.widget.CircleImageView;

public class PersonalBasicInfoActivity_ViewBinding implements Unbinder {
  private PersonalBasicInfoActivity target;

  public PersonalBasicInfoActivity_ViewBinding(PersonalBasicInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PersonalBasicInfoActivity_ViewBinding(PersonalBasicInfoActivity target, View source) {
    this.target = target;

    // The avatar must be a CircleImageView, or the typed lookup throws.
    target.ivHeadPortrait = Utils.findRequiredViewAsType(source, R.id.iv_head_portrait, "field 'ivHeadPortrait'", CircleImageView.class);
    target.llMineHeadPortrait = Utils.findRequiredViewAsType(source, R.id.ll_mine_head_portrait, "field 'llMineHeadPortrait'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.llMineName = Utils.findRequiredViewAsType(source, R.id.ll_mine_name, "field 'llMineName'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PersonalBasicInfoActivity target = this.target;
    // Guards against clearing twice; the reference is nulled on the line below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHeadPortrait = null;
    target.llMineHeadPortrait = null;
    target.tvName = null;
    target.llMineName = null;
  }
}
