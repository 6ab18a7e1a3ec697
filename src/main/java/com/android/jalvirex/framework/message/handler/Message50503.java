/*
 * Subscribes H5 to a named local broadcast. Each later broadcast under that name is sent back
 * through the async callback with callbackFuncNo added, and the call itself returns code 1 right
 * away or an error code when either field is empty.
 */
package com.android.jalvirex.framework.message.handler;

import android.content.Context;
import android.text.TextUtils;

import com.android.jalvirex.framework.message.AppMessage;
import com.android.jalvirex.framework.message.ICallBack;
import com.android.jalvirex.framework.message.IMessageHandler;
import com.android.jalvirex.framework.message.MessageManager;
import com.android.thinkive.framework.message.TkLocalBroadcastManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * H5收通知(50503)
 */
public class Message50503 implements IMessageHandler {
    /**
     * The listener reads this field when a broadcast arrives, not when it is registered.
     */
    private ICallBack mICallback;

    @Override
    public String handlerMessage(Context context, AppMessage appMessages) {
        JSONObject msg = appMessages.getContent();
        String notiName = msg.optString("notiName");
        final String callbackFuncNo = msg.optString("callbackFuncNo");


        //是否是H5异步调用的本机方法 1为是
        if(!TextUtils.isEmpty(appMessages.getIsJsCallBack()) && "1".equals(appMessages.getIsJsCallBack())) {
            mICallback = appMessages.getCallBack();
        }

        String sendMsg;
        if (TextUtils.isEmpty(notiName)) {
            sendMsg = MessageManager.getInstance().buildMessageReturn(-5050301, "通知名称不能为空", null);
        } else if (TextUtils.isEmpty(callbackFuncNo)) {
            sendMsg = MessageManager.getInstance().buildMessageReturn(-5050302, "H5回调函数功能号不能为空", null);
        } else {
            // Each successful call registers another listener for the name, so repeated calls give
            // repeated deliveries.
            TkLocalBroadcastManager.getInstance().registerListener(new String[]{notiName}, new TkLocalBroadcastManager.OnBroadcastListener() {
                @Override
                public void onBroadcastMessage(Context context, String actionId, JSONObject params) {
                    try {
                        // A broadcast without parameters still reaches the page, as an object
                        // holding only callbackFuncNo.
                        if(params == null){
                            params = new JSONObject();
                        }
                        params.put("callbackFuncNo", callbackFuncNo);

                        // Without an async callback, the broadcast is dropped.
                        if(mICallback != null) {
                            JSONArray jsonArray = new JSONArray();
                            jsonArray.put(params);
                            String backContent = MessageManager.getInstance().buildMessageReturn(0,null,jsonArray);
                            mICallback.callback(backContent);
                        }
                    } catch (JSONException e) {
                    }
                }
            });
            sendMsg = MessageManager.getInstance().buildMessageReturn(1, null, null);
        }
        return sendMsg;
    }
}
