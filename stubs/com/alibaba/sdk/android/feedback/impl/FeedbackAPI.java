// Plain stand-in for the Alibaba feedback service (com.alibaba.sdk.android.feedback): the service is not
// rebuilt; the app's settings are kept and nothing is sent.
package com.alibaba.sdk.android.feedback.impl;

import android.app.Application;

import java.util.HashMap;
import java.util.Map;

public class FeedbackAPI {
    private static String sAppKey;
    private static final Map<String, String> sUICustomInfo = new HashMap<>();

    /** 匿名方式初始化 */
    public static void initAnnoy(Application application, String appKey) {
        sAppKey = appKey;
    }

    /** 反馈界面的颜色等设置 */
    public static void setUICustomInfo(Map<String, String> info) {
        sUICustomInfo.clear();
        if (info != null) {
            sUICustomInfo.putAll(info);
        }
    }
}
