/*
 * Stateless helpers for screen metrics, rounding, lenient number and color parsing, loan
 * coefficient text, title lookup, MIME detection, a log cache directory and an emoji input filter.
 * Display values are read from the application's resources at each call, so they follow the
 * current configuration.
 */
package com.dorrivex.mgccar.util;

import android.graphics.Color;
import android.text.InputFilter;
import android.util.DisplayMetrics;
import android.webkit.MimeTypeMap;
import android.widget.EditText;

import com.dorrivex.mgccar.base.MyApplication;
import com.dorrivex.mgccar.widget.SelectTextDialog;

import java.io.File;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.List;

public class Util {

    private static DisplayMetrics metrics() {
        return MyApplication.getApplication().getResources().getDisplayMetrics();
    }

    public static int dip2px(int dp) {
        // Adding 0.5 before truncation rounds to the nearest pixel: 10dp at density 2.75 is 27.5,
        // which becomes 28.
        return (int) (dp * metrics().density + 0.5f);
    }

    public static int getScreenWidth() {
        return metrics().widthPixels;
    }

    public static int getScreenHeight() {
        return metrics().heightPixels;
    }

    //四舍五入保留 scale 位小数
    public static double getScaleDouble(double value, int scale) {
        // Going through Double.toString uses the shortest decimal form, so 2.675 rounds half up to
        // 2.68, whereas new BigDecimal(2.675) would see 2.67499... and give 2.67.
        return new BigDecimal(Double.toString(value)).setScale(scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    public static float getScaleFloat(float value, int scale) {
        return new BigDecimal(Float.toString(value)).setScale(scale, BigDecimal.ROUND_HALF_UP).floatValue();
    }

    public static double get2ScaleDouble(float value) {
        return getScaleDouble(value, 2);
    }

    public static float get2ScaleFloat(float value) {
        return getScaleFloat(value, 2);
    }

    public static double getDoubleByString(String value) {
        try {
            return Double.parseDouble(value.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    public static int stringToInterger(String value) {
        try {
            // Decimal text such as "12.5" is not an integer here and also yields 0.
            return Integer.parseInt(value.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    public static int stringcolorToIntColor(String color) {
        try {
            return Color.parseColor(color);
        } catch (Exception e) {
            // Any string Color.parseColor rejects, null included, falls back to this fixed color.
            return Color.parseColor("#FF999999");
        }
    }

    /**
     * 万元系数：每贷款一万元的月供 = 10000 * (1 + 费率) / 期数
     */
    public static String getStringWanYuanCoefficient(double rate, int periods) {
        if (periods <= 0) {
            return "";
        }
        // Rate is a percentage: rate 5 over 12 periods gives 10000 * 1.05 / 12 = 875.00, always
        // with two decimals.
        return new DecimalFormat("#0.00").format(10000 * (1 + rate / 100) / periods);
    }

    public static String getSelectTitle(String defaultTitle, int id, List<SelectTextDialog.SimpleSelectTitleBean> list) {
        // Returns the title of the first bean whose id matches, or the default when none does; a
        // null list throws.
        for (SelectTextDialog.SimpleSelectTitleBean bean : list) {
            if (bean.getId() == id) {
                return bean.getTitle();
            }
        }
        return defaultTitle;
    }

    public static String getSelectTitle(int id, List<SelectTextDialog.SimpleSelectTitleBean> list) {
        return getSelectTitle("", id, list);
    }

    public static String getMimeType(String filePath) {
        int dot = filePath.lastIndexOf('.');
        String type = dot < 0 ? null : MimeTypeMap.getSingleton().getMimeTypeFromExtension(filePath.substring(dot + 1).toLowerCase());
        return type == null ? "*/*" : type;
    }

    public static String getCacheLogPath() {
        File dir = new File(MyApplication.getApplication().getCacheDir(), "log");
        // Creates the directory when missing; the result is not checked, so the path is returned
        // either way.
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    //过滤表情等特殊字符
    public static void setFilter(EditText editText) {
        InputFilter emojiFilter = (source, start, end, dest, dstart, dend) -> {
            StringBuilder sb = new StringBuilder();
            for (int i = start; i < end; i++) {
                char c = source.charAt(i);
                int type = Character.getType(c);
                // Dropping surrogate halves removes characters outside the basic plane, which
                // covers most emoji, and OTHER_SYMBOL removes further pictographic symbols.
                if (type != Character.SURROGATE && type != Character.OTHER_SYMBOL) {
                    sb.append(c);
                }
            }
            // Returning null makes the EditText keep the input unchanged; the filtered copy is
            // used only when something was removed.
            return sb.length() == end - start ? null : sb;
        };
        // The filter is appended to the existing ones, so limits such as a maximum length keep
        // working.
        InputFilter[] filters = Arrays.copyOf(editText.getFilters(), editText.getFilters().length + 1);
        filters[filters.length - 1] = emojiFilter;
        editText.setFilters(filters);
    }
}
