/*
 * Opens QRCodeActivity to display a QR code built from the request's "content", with its "title",
 * when both are non-empty. If launching the activity throws, the title and content are sent back
 * through onNativeCallback on the same message, and the request still returns code 1. An empty
 * title or content returns error -5027001 and opens nothing.
 */
package com.android.thinkive.framework.message.handler;

import android.content.Context;
import android.content.Intent;

import com.android.thinkive.codescan.QRCodeActivity;
import com.android.jalvirex.framework.message.AppMessage;
import com.android.jalvirex.framework.message.IMessageHandler;
import com.android.jalvirex.framework.message.MessageManager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 生成二维码
 * */
public class Message50270 implements IMessageHandler{

    private Context mContext;

    @Override
    public String handlerMessage(Context context, AppMessage appMessage) {
        mContext = context;
        String returnMessage = null;
        JSONObject msg = appMessage.getContent();
        String title = msg.optString("title");
        String content = msg.optString("content");
        if(!content.isEmpty() && !title.isEmpty()) {
            try {
                showQRPicture(content, title);
            } catch (Throwable e) {
                JSONObject result = new JSONObject();
                try {
                    result.put("title", title);
                    result.put("content", content);
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }
                MessageManager.getInstance().onNativeCallback(appMessage,result);
            }
            returnMessage = MessageManager.getInstance(context).buildMessageReturn(1,null,null);
        }else {
            returnMessage = MessageManager.getInstance(context).buildMessageReturn(-5027001,"内容不能为空",null);
        }
        return returnMessage;
    }

    /**
     * Uses the context stored by handlerMessage, so it must run after mContext is set.
     */
    private void showQRPicture(String content, String title){
        Intent intent = new Intent(mContext, QRCodeActivity.class);
        intent.putExtra("title",title);
        intent.putExtra("content",content);
        mContext.startActivity(intent);
    }
}
