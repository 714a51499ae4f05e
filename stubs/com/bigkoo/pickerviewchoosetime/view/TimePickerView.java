// Stand-in for Android-PickerView (vendor fork com.bigkoo.pickerviewchoosetime), not served by any registry: date wheels inside the caller's custom layout.
package com.bigkoo.pickerviewchoosetime.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bigkoo.pickerviewchoosetime.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final PickerOptions o;
    private final WheelView[] wheels = new WheelView[6];
    private final int[] values = new int[6], mins = new int[6];

    public TimePickerView(PickerOptions o) {
        super(o);
        this.o = o;
        View custom = LayoutInflater.from(context).inflate(o.layoutRes, rootView, false);
        rootView.addView(custom);
        // 滚轮放进自定义布局里的 @id/timepicker, 没有则接在布局末尾
        int id = context.getResources().getIdentifier("timepicker", "id", context.getPackageName());
        ViewGroup box = id != 0 ? custom.findViewById(id) : null;
        if (box == null) {
            box = new LinearLayout(context);
            ((ViewGroup) custom).addView(box, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        for (int i = 0; i < 6; i++) {
            if (!o.type[i]) continue;
            final int f = i;
            wheels[i] = o.newWheel();
            wheels[i].setOnItemSelectedListener(index -> {
                values[f] = mins[f] + index;
                refresh();
                if (o.timeSelectChangeListener != null) o.timeSelectChangeListener.onTimeSelectChanged(getTime());
            });
            box.addView(wheels[i], new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        if (o.customListener != null) o.customListener.customLayout(custom);
        setDate(o.date != null ? o.date : Calendar.getInstance());
    }

    public void setDate(Calendar date) {
        for (int i = 0; i < 6; i++) values[i] = date.get(FIELDS[i]);
        refresh();
    }

    /** 按起止时间收窄每个滚轮的范围, 再把各滚轮对到当前值 */
    private void refresh() {
        Calendar s = o.startDate, e = o.endDate;
        boolean atStart = s != null, atEnd = e != null;
        for (int i = 0; i < 6; i++) {
            int lo = atStart ? s.get(FIELDS[i]) : i == 0 ? 1900 : i == 2 ? 1 : 0;
            int hi = atEnd ? e.get(FIELDS[i]) : i == 0 ? 2100 : i == 1 ? 11 : i == 2 ? daysOfMonth() : i == 3 ? 23 : 59;
            values[i] = Math.max(lo, Math.min(hi, values[i]));
            atStart &= values[i] == lo;
            atEnd &= values[i] == hi;
            mins[i] = lo;
            if (wheels[i] == null) continue;
            List<String> items = new ArrayList<>();
            String label = o.label != null ? o.label[i] : "";
            for (int v = lo; v <= hi; v++) items.add((i == 1 ? v + 1 : v) + label);
            wheels[i].setItems(items);
            wheels[i].setCurrentItem(values[i] - lo);
        }
    }

    private int daysOfMonth() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(values[0], values[1], 1);
        return c.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    private Date getTime() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(values[0], values[1], values[2], values[3], values[4], values[5]);
        return c.getTime();
    }
}
