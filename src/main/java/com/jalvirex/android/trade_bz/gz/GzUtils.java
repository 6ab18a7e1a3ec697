/*
 * Derives a period count from a product name by stripping a known prefix and parsing the rest,
 * with 1 as the fallback.
 */
package com.jalvirex.android.trade_bz.gz;

import android.text.TextUtils;

public class GzUtils {

    /**
     * 根据名称获取期数
     */
    public static int getDate(String name){
        if (!TextUtils.isEmpty(name)){
            String time = "";
            if (name.startsWith("Ｒ-")){
                time = name.replace("Ｒ-","");
            } else if (name.startsWith("GC")){
                time = name.replace("GC","");
            }
            // E.g. "GC007" becomes "007" and parses to 7; a name with neither prefix leaves time
            // empty, parsing fails and the method returns 1.
            try {
                int qiShu = Integer.parseInt(time);
                return qiShu;
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        return 1;
    }
}
