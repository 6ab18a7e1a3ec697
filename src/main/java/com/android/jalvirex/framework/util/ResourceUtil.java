package com.android.jalvirex.framework.util;

import android.content.Context;
import android.text.TextUtils;

/**
 * 按名称查找资源 id
 */
public class ResourceUtil {

    /**
     * @param type 资源类型，如 "xml"、"drawable"、"layout"
     * @return 资源 id，找不到时为 0
     */
    public static int getResourceID(Context context, String type, String name) {
        if (context == null || TextUtils.isEmpty(name)) {
            return 0;
        }
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}
