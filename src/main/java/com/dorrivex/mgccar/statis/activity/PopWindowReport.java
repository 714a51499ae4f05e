/*
 * Declares two layout containers as ButterKnife-annotated fields on a PopupWindow subclass; the
 * window adds no behavior of its own.
 */
package com.dorrivex.mgccar.statis.activity;

import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.dorrivex.mgccar.R;

/**
 * 日报 / 月报选择弹窗（已由 util/MonthDailPopWindow 取代，仅保留绑定字段）
 */
public class PopWindowReport extends PopupWindow {
    @BindView(R.id.rl_month)
    RelativeLayout rlMonth;
    @BindView(R.id.rl_daily)
    RelativeLayout rlDaily;
}
