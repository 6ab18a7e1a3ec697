/*
 * Part of the statistics SDK stand-in (see TkStatisticAgent): H5 statistics calls are recorded
 * locally.
 */
package com.jalvirex.analytics.message;

import android.content.Context;

import com.android.jalvirex.framework.message.AppMessage;
import com.android.jalvirex.framework.message.IMessageHandler;
import com.android.jalvirex.framework.message.MessageManager;
import com.jalvirex.analytics.TkStatisticAgent;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;

/**
 * H5 统计插件（50400-50408）的共同处理：把消息内容作为一次事件记下，对象号取 object_id，返回成功。
 */
abstract class H5StatisticMessage implements IMessageHandler {

    @Override
    public String handlerMessage(Context context, AppMessage appMessage) {
        // A null content is treated as an empty object, so the event is still recorded.
        JSONObject content = appMessage.getContent() == null ? new JSONObject() : appMessage.getContent();
        HashMap<String, String> attrs = new HashMap<>();
        // Every key is copied as a string, object_id and action_id included, so both also appear
        // among the event's attributes.
        for (Iterator<String> keys = content.keys(); keys.hasNext(); ) {
            String key = keys.next();
            attrs.put(key, content.optString(key));
        }
        // The event type is the message id as text, e.g. 50403 becomes "50403". A missing
        // object_id or action_id is passed as "" by optString.
        TkStatisticAgent.onEvent(content.optString("object_id"), String.valueOf(appMessage.getMsgId()),
                content.optString("action_id"), attrs);
        return MessageManager.getInstance().buildMessageReturn(1, null, null);
    }
}
