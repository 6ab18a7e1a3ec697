// Plain stand-in for the video-witness SDK (com.example.zxjt108): the video service is not rebuilt, so
// opening it only says it is not available.
package com.example.zxjt108.engine;

import android.content.Context;

import com.example.zxjt108.ui.activity.urlInterface.ISendToH5Listener;

public class SDK {
    private static ISendToH5Listener sListener;

    /** 登记结果回调；服务不可用，不会有结果 */
    public static void initCallBack(Context context, ISendToH5Listener listener) {
        sListener = listener;
    }
}
