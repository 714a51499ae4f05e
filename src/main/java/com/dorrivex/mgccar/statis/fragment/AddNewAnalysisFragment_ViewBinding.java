/*
 * Connects fourteen view fields of AddNewAnalysisFragment to views in an inflated layout and
 * disconnects them later. The constructor looks up each id inside source with
 * Utils.findRequiredViewAsType, which throws if a view is absent or of another type, and assigns
 * the result straight into the fragment's fields. unbind sets every one of those fields and the
 * stored target to null, so the fragment no longer references the views.
 */
package com.dorrivex.mgccar.statis.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.widget.AddAnalysisShrinkLayout;
import com.dorrivex.mgccar.widget.chart.DountChartView;
import com.dorrivex.mgccar.widget.chart.FunnelChart;

public class AddNewAnalysisFragment_ViewBinding implements Unbinder {
  /**
   * This is held only so unbind can reach the fields; null means the bindings were already
   * cleared.
   */
  private AddNewAnalysisFragment target;

  /**
   * Each string argument names the field, for the exception message when a lookup fails.
   */
  public AddNewAnalysisFragment_ViewBinding(AddNewAnalysisFragment target, View source) {
    this.target = target;

    target.funnelChart = Utils.findRequiredViewAsType(source, R.id.funnel, "field 'funnelChart'", FunnelChart.class);
    target.newAddAns = Utils.findRequiredViewAsType(source, R.id.ans_new_add, "field 'newAddAns'", AddAnalysisShrinkLayout.class);
    target.clueDount = Utils.findRequiredViewAsType(source, R.id.dount_clue, "field 'clueDount'", DountChartView.class);
    target.ansClue = Utils.findRequiredViewAsType(source, R.id.ans_clue, "field 'ansClue'", AddAnalysisShrinkLayout.class);
    target.internationDount = Utils.findRequiredViewAsType(source, R.id.dount_internation, "field 'internationDount'", DountChartView.class);
    target.ansInternation = Utils.findRequiredViewAsType(source, R.id.ans_internation, "field 'ansInternation'", AddAnalysisShrinkLayout.class);
    target.reserveRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_reserve, "field 'reserveRecycler'", RecyclerView.class);
    target.commitDount = Utils.findRequiredViewAsType(source, R.id.dount_commit, "field 'commitDount'", DountChartView.class);
    target.ansCommit = Utils.findRequiredViewAsType(source, R.id.ans_commit, "field 'ansCommit'", AddAnalysisShrinkLayout.class);
    target.llReserveNoData = Utils.findRequiredViewAsType(source, R.id.ll_reserve_nodata, "field 'llReserveNoData'", LinearLayout.class);
    target.flowNewData = Utils.findRequiredViewAsType(source, R.id.flow_new_data, "field 'flowNewData'", RecyclerView.class);
    target.flowClue = Utils.findRequiredViewAsType(source, R.id.flow_clue, "field 'flowClue'", RecyclerView.class);
    target.flowInternation = Utils.findRequiredViewAsType(source, R.id.flow_internation, "field 'flowInternation'", RecyclerView.class);
    target.flowCommit = Utils.findRequiredViewAsType(source, R.id.flow_commit, "field 'flowCommit'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AddNewAnalysisFragment target = this.target;
    // A second unbind throws IllegalStateException because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are, so any later call fails at the check above.
    this.target = null;

    target.funnelChart = null;
    target.newAddAns = null;
    target.clueDount = null;
    target.ansClue = null;
    target.internationDount = null;
    target.ansInternation = null;
    target.reserveRecycler = null;
    target.commitDount = null;
    target.ansCommit = null;
    target.llReserveNoData = null;
    target.flowNewData = null;
    target.flowClue = null;
    target.flowInternation = null;
    target.flowCommit = null;
  }
}
