/*
 * Opens VideoPlayerActivity for the video URL and title in a message and returns code 1, or
 * returns -5027501 without opening anything when either one is empty. The receiving context is
 * cast to Activity and kept in mMainActivity, which starts the player.
 */
package com.jalvirex.account.v4.android.message.handler;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.android.jalvirex.framework.message.AppMessage;
import com.android.jalvirex.framework.message.IMessageHandler;
import com.android.jalvirex.framework.message.MessageManager;
import com.jalvirex.account.v4.android.ui.VideoPlayerActivity;

import org.json.JSONObject;

/**
 * 短消息50275处理器
 * 播放视频接口
 *
 */
public class Message50275 implements IMessageHandler{
    Activity mMainActivity;

    /**
     * 打开视频播放界面
     */
    public String handlerMessage(Context context, AppMessage appMessage) {
        mMainActivity = (Activity) context;
        JSONObject js = appMessage.getContent();
        String title = js.optString("title");// 标题
        String mediaUrl = js.optString("mediaUrl");//视频地址
        // optInt returns the fallback when the key is absent or cannot be read as a number, so
        // isAutoClose is 1 and isHiddenProgress is 0 unless the caller sends them.
        int isAutoClose = js.optInt("isAutoClose",1);//是否自动关闭(默认1)
        int isHiddenProgress=js.optInt("isHiddenProgress", 0);//是否隐藏进度条(默认0)
        String modelName = js.optString("modelName");//开户插件模块名称
        String result = null;

        // An empty title fails this check just as an empty mediaUrl does, with the same code and
        // message.
        if (mediaUrl.isEmpty() || title.isEmpty()) {
            result = MessageManager.getInstance(context).buildMessageReturn(-5027501, "视频文件地址不能为空", null);
        }else{
            Intent intent = new Intent(mMainActivity, VideoPlayerActivity.class);
            intent.putExtra("title", title);
            intent.putExtra("mediaUrl", mediaUrl);
            intent.putExtra("isAutoClose", isAutoClose);
            intent.putExtra("isHiddenProgress", isHiddenProgress);
            intent.putExtra("modelName", modelName);
            mMainActivity.startActivity(intent);
            result = MessageManager.getInstance(context).buildMessageReturn(1, null, null);
        }
        return result;
    }
}
