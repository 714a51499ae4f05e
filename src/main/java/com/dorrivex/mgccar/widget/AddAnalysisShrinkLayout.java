/*
 * A collapsible section: it inflates a layout holding a list, a bottom bar and an arrow icon.
 * Tapping the bar hides or shows the list and switches the arrow to match. Callers fill the list
 * through getRecyclerView.
 */
package com.dorrivex.mgccar.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrivex.mgccar.R;

public class AddAnalysisShrinkLayout extends LinearLayout implements View.OnClickListener{
    private Context mContext;
    private RecyclerView recyclerView;
    private ImageView ivIcon;

    public AddAnalysisShrinkLayout(Context context) {
        super(context);
        initView(context);
    }

    public AddAnalysisShrinkLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public AddAnalysisShrinkLayout(Context context, AttributeSet attrs, int defStyleAttr){
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Shared by all three constructors. Inflating with attachToRoot false and then calling addView
     * places the inflated root as the single child of this LinearLayout; the listener is set on
     * the bottom view only.
     */
    private void initView(Context context){
        mContext = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        View view= inflater.inflate(R.layout.view_add_analysis_shrink,this,false);
        view.findViewById(R.id.bottom).setOnClickListener(this);
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler);
        ivIcon = (ImageView) view.findViewById(R.id.iv_icon);
        addView(view);
    }

    @Override
    public void onClick(View v) {
        // The list's starting state comes from the layout file, and each tap flips it: VISIBLE
        // becomes GONE with the bottom arrow, then GONE becomes VISIBLE with the top arrow.
        switch (v.getId()){
            case R.id.bottom:
                if(recyclerView.getVisibility() == VISIBLE){
                    recyclerView.setVisibility(GONE);
                    ivIcon.setImageResource(R.drawable.icon_arrow_bottom);
                }else {
                    recyclerView.setVisibility(VISIBLE);
                    ivIcon.setImageResource(R.drawable.icon_arrow_top);
                }
                break;
        }
    }

    /**
     * Returns the inner list so the owner can attach its adapter and layout manager; the field is
     * assigned during construction.
     */
    public RecyclerView getRecyclerView() {
        return recyclerView;
    }
}
