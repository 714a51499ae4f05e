// Stand-in for Android-PickerView (vendor fork com.bigkoo.pickerviewchoosetime), not served by any registry: picked date.
package com.bigkoo.pickerviewchoosetime.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
