/*
 * Shows a dialog pinned to the bottom of the screen with hour and minute pickers, and reports the
 * chosen time through a callback when the user confirms. The earliest time offered is a
 * configurable minimum. Callers set the minimum hour, minimum minute and callback on Builder, then
 * call createDialog. Each call to createDialog inflates a new layout and builds and shows a new
 * dialog. The hour picker's listener narrows or widens the minute range as the hour changes.
 */
package com.dorrivex.mgccar.widget;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import com.dorrivex.mgccar.R;

import java.text.DecimalFormat;

/**
 * 选择时分（不早于 minHour:minMinute）
 */
public class SelectTimeDialog extends Dialog {

    public SelectTimeDialog(Context context) {
        super(context, R.style.BaseDialogTheme);
    }

    public static class Builder {
        /**
         * Pads to two digits, so the pickers show 7 as "07".
         */
        public static final DecimalFormat decimalFormat = new DecimalFormat("00");
        /**
         * Both minimums are 0 when unset, which gives the full 00:00 to 23:59 range.
         */
        private int minHour;
        private int minMinute;
        private TimeSlectData timeSlectData;

        public Builder setMinHour(int minHour) {
            this.minHour = minHour;
            return this;
        }

        public Builder setMinMinute(int minMinute) {
            this.minMinute = minMinute;
            return this;
        }

        public Builder setTimeSlectData(TimeSlectData timeSlectData) {
            this.timeSlectData = timeSlectData;
            return this;
        }

        public void createDialog(Context context) {
            @SuppressLint("InflateParams")
            View layout = LayoutInflater.from(context).inflate(R.layout.dialog_select_time, null);
            final SelectTimeDialog dialog = new SelectTimeDialog(context);
            // The content spans the full display width, so together with bottom gravity the dialog
            // sits as a sheet along the bottom edge.
            dialog.setContentView(layout, new ViewGroup.LayoutParams(context.getResources().getDisplayMetrics().widthPixels, ViewGroup.LayoutParams.WRAP_CONTENT));

            final NumberPicker npHour = layout.findViewById(R.id.np_hour);
            final NumberPicker npMinute = layout.findViewById(R.id.np_minute);
            NumberPicker.Formatter formatter = value -> decimalFormat.format(value);
            npHour.setFormatter(formatter);
            npMinute.setFormatter(formatter);
            npHour.setMinValue(minHour);
            npHour.setMaxValue(23);
            npMinute.setMinValue(minMinute);
            npMinute.setMaxValue(59);
            // Only the minimum hour keeps the minute floor. With a minimum of 14:30, moving to 15
            // lowers the minute minimum to 0. Going back to 14 raises it to 30 again, and
            // NumberPicker lifts a current minute below 30 up to 30.
            npHour.setOnValueChangedListener((picker, oldVal, newVal) -> npMinute.setMinValue(newVal == minHour ? minMinute : 0));

            layout.findViewById(R.id.tv_cancel).setOnClickListener(v -> dialog.dismiss());
            layout.findViewById(R.id.tv_confirm).setOnClickListener(v -> {
                // The callback is optional; confirm still closes the dialog without one.
                if (timeSlectData != null) {
                    timeSlectData.onTimeSlect(npHour.getValue(), npMinute.getValue());
                }
                dialog.dismiss();
            });
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            dialog.show();
        }
    }

    public interface TimeSlectData {
        void onTimeSlect(int hour, int minute);
    }
}
