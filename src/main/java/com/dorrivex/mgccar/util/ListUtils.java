/*
 * List helpers: a null-or-empty check, conversion of a name array into MyBundle records, and a
 * fixed letter index list.
 */
package com.dorrivex.mgccar.util;

import com.dorrivex.mgccar.model.MyBundle;

import java.util.ArrayList;
import java.util.List;

public class ListUtils {

    public static boolean isEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }

    //数组转 MyBundle 列表，id 为下标
    public static List<MyBundle> getBundleList(String[] names) {
        List<MyBundle> list = new ArrayList<>();
        // Ids are array positions, so {"x","y"} becomes ids 0 and 1; a null array throws.
        for (int i = 0; i < names.length; i++) {
            MyBundle bundle = new MyBundle();
            bundle.id = i;
            bundle.name = names[i];
            list.add(bundle);
        }
        return list;
    }

    //品牌首字母索引 A-Z 及 #
    public static List<String> getStartData() {
        List<String> list = new ArrayList<>();
        for (char c = 'A'; c <= 'Z'; c++) {
            list.add(String.valueOf(c));
        }
        // The result has 27 entries: A through Z in order, then "#".
        list.add("#");
        return list;
    }
}
