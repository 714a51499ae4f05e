// Stand-in for Android-PickerView (vendor fork com.bigkoo.pickerviewchoosetime), not served by any registry: only the setters this app calls.
package com.bigkoo.pickerviewchoosetime.builder;

import android.content.Context;

import com.bigkoo.pickerviewchoosetime.configure.PickerOptions;
import com.bigkoo.pickerviewchoosetime.listener.OnOptionsSelectListener;
import com.bigkoo.pickerviewchoosetime.view.OptionsPickerView;
import com.contrarywind.view.WheelView;

public class OptionsPickerBuilder {
    private final PickerOptions o;

    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        o = new PickerOptions(context);
        o.optionsSelectListener = listener;
    }

    public OptionsPickerBuilder setContentTextSize(int size) {
        o.textSizeContent = size;
        return this;
    }

    public OptionsPickerBuilder setCancelColor(int color) {
        o.cancelColor = color;
        return this;
    }

    public OptionsPickerBuilder setCancelText(String text) {
        o.cancelText = text;
        return this;
    }

    public OptionsPickerBuilder setSubmitColor(int color) {
        o.submitColor = color;
        return this;
    }

    public OptionsPickerBuilder setSubmitText(String text) {
        o.submitText = text;
        return this;
    }

    public OptionsPickerBuilder setDividerColor(int color) {
        o.dividerColor = color;
        return this;
    }

    public OptionsPickerBuilder setTextColorCenter(int color) {
        o.textColorCenter = color;
        return this;
    }

    public OptionsPickerBuilder setTextColorOut(int color) {
        o.textColorOut = color;
        return this;
    }

    /** 分割线总是通栏绘制 (FILL) */
    public OptionsPickerBuilder setDividerType(WheelView.DividerType type) {
        return this;
    }

    public OptionsPickerBuilder setDivierHeight(float height) {
        o.dividerHeight = height;
        return this;
    }

    public OptionsPickerBuilder setWheelVisibleItem(int count) {
        o.visibleItems = count;
        return this;
    }

    public OptionsPickerBuilder setItemHeight(int height) {
        o.itemHeight = height;
        return this;
    }

    public <T> OptionsPickerView<T> build() {
        return new OptionsPickerView<>(o);
    }
}
