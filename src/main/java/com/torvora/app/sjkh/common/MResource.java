package com.torvora.app.sjkh.common;

import android.content.Context;

/**
 * Finds the SDK's resources by type and name in the host app's package.
 */
public class MResource {
    private static Context context;

    public static void setContext(Context context) {
        MResource.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** For example ("layout", "activity_single_viewo_preivew"); 0 when there is no such resource. */
    public static int getIdByName(String className, String name) {
        if (context == null) {
            return 0;
        }
        return context.getResources().getIdentifier(name, className, context.getPackageName());
    }
}
