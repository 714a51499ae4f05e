/*
 * Turns a count of seconds into an HH:MM:SS string and pads each part below 10 with a leading
 * zero; for example, 3725 gives 01:02:05.
 */
package com.dorrivex.mgccar.util;

public class TCUtils {
    public static String formattedTime(long second) {
        String strH, strM, strS;
        long cc_h, cc_m, cc_s;
        // Hours do not wrap at 24 and may take more than two digits, so 360000 gives 100:00:00.
        cc_h = second / 3600;
        cc_m = second % 3600 / 60;
        cc_s = second % 3600 % 60;
        if (cc_h < 10) {
            strH = "0" + cc_h;
        } else {
            strH = cc_h + "";
        }
        if (cc_m < 10) {
            strM = "0" + cc_m;
        } else {
            strM = cc_m + "";
        }
        if (cc_s < 10) {
            strS = "0" + cc_s;
        } else {
            strS = cc_s + "";
        }
        String formatTime = strH + ":" + strM + ":" + strS;
        return formatTime;
    }
}
