/*
 * A dialog that shows the pick-time layout and places a DatePicker, built in code, inside that
 * layout's wheel container once the dialog is created.
 */
package com.dorrivex.mgccar.util;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.statis.Iview.OnChangeListener;

import java.util.Date;

public class DatePickDialog extends Dialog implements OnChangeListener {
	private FrameLayout wheelLayout;
	private DatePicker mDatePicker;

	private TextView cancel,sure;
	private TextView endTime,startTime;




	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cbk_dialog_pick_time);
        // Must come after setContentView, because findViewById looks only in the content set there
        // and would return null before it.
        initView();
    }

	@Override
	public void onChanged(Date date) {

	}

	private void initView() {
		cancel = (TextView)findViewById(R.id.tv_cancel);
		sure = (TextView)findViewById(R.id.tv_sure);
		// EditText extends TextView, so these casts fit the TextView fields, but they fail if the
		// layout holds another view type.
		endTime = (EditText)findViewById(R.id.tv_end_time);
		startTime = (EditText)findViewById(R.id.tv_start_time);
		wheelLayout = (FrameLayout)findViewById(R.id.wheel_layout);
		mDatePicker = getDatePicker();

		wheelLayout.addView(mDatePicker);
	}

	/**
	 *  生成DatePicker控件
	 */
	private DatePicker getDatePicker() {
		// Built with the dialog's own context, so it takes the dialog's theme.
		DatePicker datePicker = new DatePicker(getContext());
		return datePicker;
	}



    public DatePickDialog(Context context) {
        super(context);
    }
}
