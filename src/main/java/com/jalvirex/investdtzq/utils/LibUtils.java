/*
 * Starts third-party SDKs at app launch. Native configuration is parsed first, then FeedbackAPI is
 * set up anonymously with an app key and a colour scheme.
 */
package com.jalvirex.investdtzq.utils;

import android.app.Application;

import com.alibaba.sdk.android.feedback.impl.FeedbackAPI;

import java.util.HashMap;
import java.util.Map;

/**
 * 第三方SDK 工具类
 */

public class LibUtils {


    /**
     * 初始化
     * @param context
     */
    public static void init(Application context){
        //读取集成开发环境配置
        NativeConfigParseUtil.parse(context);


        FeedbackAPI.initAnnoy(context, "YOUR_FEEDBACK_APP_KEY");
        Map<String, String> config = new HashMap<>();
        // The same red is used for the background and the theme, with white as the text colour.
        config.put("bgColor", "#ff5555");
        config.put("color", "#FFFFFF");
        config.put("themeColor", "#ff5555");
        FeedbackAPI.setUICustomInfo(config);

    }
}
