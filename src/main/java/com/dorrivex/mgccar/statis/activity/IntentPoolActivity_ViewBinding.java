/*
 * Binds six views of IntentPoolActivity from a root view into its fields in the constructor and
 * nulls them all in unbind, after which the binding cannot be cleared again.
 */
package com.dorrivex.mgccar.statis.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.widget.LoadingView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class IntentPoolActivity_ViewBinding implements Unbinder {
    private IntentPoolActivity target;

    public IntentPoolActivity_ViewBinding(IntentPoolActivity target) {
        // Searches from the window's decor view, so the activity's content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    public IntentPoolActivity_ViewBinding(IntentPoolActivity target, View source) {
        this.target = target;

        target.rylStatis = Utils.findRequiredViewAsType(source, R.id.ryl_statis, "field 'rylStatis'", RecyclerView.class);
        // Two fields use raw numeric ids. Each lookup throws if the view is absent or of another
        // class, naming the field from the quoted text.
        target.srRefresh = Utils.findRequiredViewAsType(source, 2131297276, "field 'srRefresh'", SmartRefreshLayout.class);
        target.llTitleClue = Utils.findRequiredViewAsType(source, R.id.ll_title_clue, "field 'llTitleClue'", LinearLayout.class);
        target.llList = Utils.findRequiredViewAsType(source, R.id.ll_list, "field 'llList'", LinearLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.loadingView = Utils.findRequiredViewAsType(source, 2131296980, "field 'loadingView'", LoadingView.class);


    }

    @Override
    public void unbind() {
        IntentPoolActivity target = this.target;
        // Throws on a second unbind. The binding drops its own target reference before nulling the
        // activity's fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rylStatis = null;
        target.srRefresh = null;
        target.llTitleClue = null;
        target.llList = null;
        target.tvTitle = null;
        target.loadingView = null;


    }
}
