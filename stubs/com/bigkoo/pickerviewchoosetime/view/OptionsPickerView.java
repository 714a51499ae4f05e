// Stand-in for Android-PickerView (vendor fork com.bigkoo.pickerviewchoosetime), not served by any registry: linked option wheels with cancel/submit bar.
package com.bigkoo.pickerviewchoosetime.view;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerviewchoosetime.configure.PickerOptions;
import com.contrarywind.interfaces.IPickerViewData;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private final PickerOptions o;
    private final WheelView[] wheels = new WheelView[3];
    private List<List<T>> items2;
    private List<List<List<T>>> items3;
    private View clickView;

    public OptionsPickerView(PickerOptions o) {
        super(o);
        this.o = o;
        rootView.setBackgroundColor(0x60000000);
        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(Color.WHITE);
        panel.setClickable(true);
        LinearLayout bar = new LinearLayout(context);
        TextView cancel = button(o.cancelText, o.cancelColor), submit = button(o.submitText, o.submitColor);
        cancel.setOnClickListener(v -> dismiss());
        submit.setOnClickListener(v -> {
            returnData();
            dismiss();
        });
        bar.addView(cancel);
        bar.addView(new View(context), new LinearLayout.LayoutParams(0, 1, 1));
        bar.addView(submit);
        panel.addView(bar);
        LinearLayout row = new LinearLayout(context);
        for (int i = 0; i < 3; i++) {
            wheels[i] = o.newWheel();
            row.addView(wheels[i], new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        panel.addView(row);
        rootView.addView(panel, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        wheels[0].setOnItemSelectedListener(i -> refresh(true));
        wheels[1].setOnItemSelectedListener(i -> refresh(false));
    }

    private TextView button(String text, int color) {
        TextView tv = new TextView(context);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        tv.setPadding(pad * 2, pad, pad * 2, pad);
        tv.setText(text);
        tv.setTextColor(color);
        tv.setTextSize(16);
        return tv;
    }

    public void setPicker(List<T> options1, List<List<T>> options2) {
        setPicker(options1, options2, null);
    }

    public void setPicker(List<T> options1, List<List<T>> options2, List<List<List<T>>> options3) {
        items2 = options2;
        items3 = options3;
        wheels[0].setItems(texts(options1));
        wheels[0].setCurrentItem(0);
        wheels[1].setVisibility(options2 == null ? View.GONE : View.VISIBLE);
        wheels[2].setVisibility(options3 == null ? View.GONE : View.VISIBLE);
        refresh(true);
    }

    /** 上级选项变化后, 下级列表换成对应的子列表并回到第一项 */
    private void refresh(boolean fromFirst) {
        int a = wheels[0].getCurrentItem();
        if (fromFirst) {
            wheels[1].setItems(texts(items2 != null && a < items2.size() ? items2.get(a) : null));
            wheels[1].setCurrentItem(0);
        }
        int b = wheels[1].getCurrentItem();
        List<List<T>> third = items3 != null && a < items3.size() ? items3.get(a) : null;
        wheels[2].setItems(texts(third != null && b < third.size() ? third.get(b) : null));
        wheels[2].setCurrentItem(0);
    }

    private static List<String> texts(List<?> list) {
        List<String> out = new ArrayList<>();
        if (list != null) for (Object item : list) {
            out.add(item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item));
        }
        return out;
    }

    public void show(View v) {
        clickView = v;
        show();
    }

    /** 把当前选中的下标交给 OnOptionsSelectListener */
    public void returnData() {
        if (o.optionsSelectListener != null) {
            o.optionsSelectListener.onOptionsSelect(wheels[0].getCurrentItem(), wheels[1].getCurrentItem(), wheels[2].getCurrentItem(), clickView);
        }
    }
}
