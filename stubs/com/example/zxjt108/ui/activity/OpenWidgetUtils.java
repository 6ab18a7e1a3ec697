// Plain stand-in for the video-witness SDK (com.example.zxjt108): the video service is not rebuilt, so
// opening it only says it is not available.
package com.example.zxjt108.ui.activity;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.example.zxjt108.ui.activity.queue.AnychatQueueEntry;

public class OpenWidgetUtils {
    /** 不打开视频见证，只提示服务不可用 */
    public static void openSDK(Context context, String videoParams, AnychatQueueEntry queueEntry) {
        Log.w("OpenWidgetUtils", "video witness is not available here");
        Toast.makeText(context, "视频见证服务不可用", Toast.LENGTH_SHORT).show();
    }
}
