/*
 * Looks up a string resource by its name through the parent class's getResourceID, using type
 * "string", then reads it from the context's resources.
 */
package com.jalvirex.fxc.open.base.tools;

import android.content.Context;

public class ResourceUtil extends com.android.jalvirex.framework.util.ResourceUtil {

    /**
     * 获得资源文件中的String
     */
    public static String getString(Context context, String nameStr) {
        return context.getResources().getString(getResourceID(context, "string", nameStr));
    }
}
