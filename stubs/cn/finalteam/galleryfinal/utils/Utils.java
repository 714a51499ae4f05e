// Stand-in for GalleryFinal (vendor fork cn.finalteam.galleryfinal), not served by any registry: only the call this app makes.
package cn.finalteam.galleryfinal.utils;

import android.content.Context;

public class Utils {
    /** 系统选择器没有首次引导, 无标记可清 */
    public static void clearGalleryFirstFlag(Context context) {
    }
}
