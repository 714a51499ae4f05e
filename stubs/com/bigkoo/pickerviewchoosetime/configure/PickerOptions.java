// Stand-in for Android-PickerView (vendor fork com.bigkoo.pickerviewchoosetime), not served by any registry: settings the builders collect.
package com.bigkoo.pickerviewchoosetime.configure;

import android.content.Context;

import com.bigkoo.pickerviewchoosetime.listener.CustomListener;
import com.bigkoo.pickerviewchoosetime.listener.OnOptionsSelectListener;
import com.bigkoo.pickerviewchoosetime.listener.OnTimeSelectChangeListener;
import com.contrarywind.view.WheelView;

import java.util.Calendar;

public class PickerOptions {
    public Context context;
    public OnOptionsSelectListener optionsSelectListener;
    public OnTimeSelectChangeListener timeSelectChangeListener;
    public CustomListener customListener;
    public int layoutRes;
    public boolean[] type = {true, true, true, false, false, false};
    public String[] label;
    public Calendar date, startDate, endDate;
    public boolean outSideCancelable = true;
    public String cancelText = "取消", submitText = "确定";
    public int cancelColor = 0xff057dff, submitColor = 0xff057dff;
    public int textSizeContent = 18, textColorCenter = 0xff2a2a2a, textColorOut = 0xffa8a8a8, dividerColor = 0xffd5d5d5;
    public float dividerHeight = 1;
    public int visibleItems = 7, itemHeight;

    public PickerOptions(Context context) {
        this.context = context;
    }

    public WheelView newWheel() {
        WheelView wheel = new WheelView(context);
        wheel.setStyle(textSizeContent, textColorCenter, textColorOut, dividerColor, dividerHeight, visibleItems, itemHeight);
        return wheel;
    }
}
