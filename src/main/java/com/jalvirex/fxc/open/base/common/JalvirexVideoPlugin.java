/*
 * Launches a video witness activity chosen from the caller's parameters. call stores the callback
 * and the parameter map in the one shared instance, so other code can read them back later through
 * getVideoCallback and getParams. It then picks an activity class name from the videoType or
 * videotype entry and starts that activity by name.
 */
package com.jalvirex.fxc.open.base.common;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import java.util.HashMap;

public class JalvirexVideoPlugin {
    /**
     * Created eagerly, and the private constructor leaves getInstance as the only way to reach it,
     * so every caller shares the stored callback and params.
     */
    private static final JalvirexVideoPlugin plugin = new JalvirexVideoPlugin();

    private IVideoCallback videoCallback;

    public IVideoCallback getVideoCallback() {
        return videoCallback;
    }

    private HashMap<String, String> params;

    public static JalvirexVideoPlugin getInstance() {
        return plugin;
    }

    private JalvirexVideoPlugin() {
    }

    public HashMap<String, String> getParams() {
        if (params != null) {
        }
        return params;
    }

    public void call(Context mContext, HashMap<String, String> params, IVideoCallback videoCallback) {
        this.videoCallback = videoCallback;
        // A null or empty map only shows a tip. The callback is still replaced, and params keeps
        // whatever an earlier call stored.
        if (params == null || params.size() == 0 || params.isEmpty()) {
            Common.tips(mContext, "启动视频组件参数不能为空！");
        } else {
            this.params = params;
            // Both spellings are checked. videoType "tChat" or "0", or videotype "tchat", selects
            // the queue witness activity, and any other value keeps the default class. For
            // example, videoType "1" with videotype "tchat" still gives the queue activity.
            String videotype = params.get("videotype");
            String videoType = params.get("videoType");
            String videoClassName = "com.jalvirex.fxc.anychat.activities.AnyChatApplyWitnessActivity";
            //判断视频类别，默认anychat，tChat/tchat/0 使用排队见证视频
            if (!TextUtils.isEmpty(videoType) && videoType.equals("tChat")) {
                videoClassName = "com.jalvirex.presenter.video.queue.JalvirexQueueWitnessVideoActivity";
            }

            if (!TextUtils.isEmpty(videotype) && videotype.equals("tchat")) {
                videoClassName = "com.jalvirex.presenter.video.queue.JalvirexQueueWitnessVideoActivity";
            }

            if (!TextUtils.isEmpty(videoType) && videoType.equals("0")) {
                videoClassName = "com.jalvirex.presenter.video.queue.JalvirexQueueWitnessVideoActivity";
            }
            Intent intent = new Intent();
            intent.setClassName(mContext, videoClassName);
            mContext.startActivity(intent);

        }
    }



}
