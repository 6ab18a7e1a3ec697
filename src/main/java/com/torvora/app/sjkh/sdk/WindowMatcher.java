/*
 * Maps page ids to fully qualified activity class names, filled once in the static block;
 * CRHService resolves ids here before loading the class by name.
 */
package com.torvora.app.sjkh.sdk;

import java.util.HashMap;
import java.util.Map;

/**
 * 所有页面 bean
 */
public class WindowMatcher {

    public static class ActivityId {
        public static int ACTIVITY_INDEX_ID = 0x00;//首页
    }

    // 页面id映射
    private static Map<Integer, String> map;

    static {
        map = new HashMap<>();
        map.put(ActivityId.ACTIVITY_INDEX_ID, "com.torvora.app.sjkh.MainActivity");
    }

    /**
     * Returns null for any id that is not registered, for example 1, since 0 is the only id
     * mapped.
     */
    public static String getClassName(Integer windowId) {
        return map.get(windowId);
    }
}
