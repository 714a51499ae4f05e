/*
 * Rejects any edit to a money field that would leave text other than digits with limited decimals,
 * or a value above the maximum.
 */
package com.dorrivex.mgccar.widget;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 金额输入限制：最大值 max，小数位数 decimals（默认两位）
 */
public class YuanFilter implements InputFilter {

    private final float max;
    private final String pattern;

    public YuanFilter(float max) {
        this(max, 2);
    }

    public YuanFilter(float max, int decimals) {
        this.max = max;
        // With 2 decimals, "12." and "12.34" pass but ".5" and "12.345" fail.
        this.pattern = decimals > 0 ? "\\d+(\\.\\d{0," + decimals + "})?" : "\\d+";
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // An empty source is a deletion and is always allowed.
        if (start == end) {
            return null;
        }
        String result = new StringBuilder(dest).replace(dstart, dend, source.subSequence(start, end).toString()).toString();
        if (result.matches(pattern) && Double.parseDouble(result) <= max) {
            return null;
        }
        // Returning the replaced text unchanged cancels the edit. With max 100, typing "1" after
        // "100" is refused.
        return dest.subSequence(dstart, dend);
    }
}
