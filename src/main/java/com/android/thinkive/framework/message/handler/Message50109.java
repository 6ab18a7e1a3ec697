/*
 * Opens a URL taken from the content in an external browser activity and replies with success, or
 * with error -5010901 when no URL is given. The handler only checks that the string is non-empty;
 * parsing and launch are left to browseUrl.
 */
package com.android.thinkive.framework.message.handler;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.android.jalvirex.framework.message.AppMessage;
import com.android.jalvirex.framework.message.IMessageHandler;
import com.android.jalvirex.framework.message.MessageManager;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 外部浏览器接口
 */
public class Message50109 implements IMessageHandler {
    @Override
    public String handlerMessage(Context context, AppMessage appMessage) {
        JSONObject content = appMessage.getContent();
        String url = content.optString("url");
        if (TextUtils.isEmpty(url)) {
            return MessageManager.getInstance().buildMessageReturn(-5010901, "网页地址不能为空", null);
        }

        browseUrl(context, url);
        return MessageManager.getInstance().buildMessageReturn(1, (String) null, (JSONArray) null);
    }

    /**
     * 使用浏览器打开页面
     *
     * @param context
     * @param url
     */
    private void browseUrl(Context context, String url) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        // Clearing the component and the selector leaves the system to choose the target from the
        // view action, the browsable category and the URI alone.
        intent.setComponent(null);
        intent.setSelector(null);
        Uri content_url = Uri.parse(url);
        intent.setData(content_url);
        // The new-task flag lets startActivity be called from a context that is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
