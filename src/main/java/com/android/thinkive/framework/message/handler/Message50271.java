/*
 * Starts a QR scan for the web layer through PluginTempActivity and returns code 1 immediately. A
 * one-off listener is registered with TkCallbackManager, and its id travels in the launch intent
 * so the temp activity's result can be routed back. The listener forwards the scanned text as
 * {"content": text} through onNativeCallback under message id 50271.
 */
package com.android.thinkive.framework.message.handler;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.android.jalvirex.framework.message.AppMessage;
import com.android.jalvirex.framework.message.IMessageHandler;
import com.android.jalvirex.framework.message.MessageManager;
import com.android.thinkive.framework.message.PluginTempActivity;
import com.android.thinkive.framework.message.TkCallbackManager;

import java.util.Map;

import org.json.JSONObject;

/**
 * 打开相机扫二维码功能
 * */
public class Message50271 implements IMessageHandler{

    /**
     * Used as the request code for the temp activity started below.
     */
    public static final int REQUEST_CODE = 50271;

    @Override
    public String handlerMessage(Context context, AppMessage appMessage) {

        // Only an Activity can call startActivityForResult; for any other context nothing is
        // launched and no listener is registered, but code 1 is still returned.
        if (context instanceof Activity) {
            String callbackId = TkCallbackManager.getInstance().register(new TkCallbackManager.OnCallbackListener<Intent>() {

                @Override
                public void onCallback(Intent result, Map userInfo) {

                    // The scan text comes from the "result" extra of the returned intent; if
                    // putting it into msg fails, the error is ignored and an empty object is sent.
                    String qr_scan_result = result.getExtras().getString("result");

                    JSONObject msg = new JSONObject();
                    try {
                        msg.put("content", qr_scan_result);
                    } catch (Exception e){

                    }
                    // A new message with id 50271 and empty content is used, so the reply does not
                    // depend on the original request object.
                    AppMessage appMessage = new AppMessage(50271,new JSONObject());
                    MessageManager.getInstance().onNativeCallback(appMessage,msg);

                }
            });


            Activity mActivity = (Activity) context;
            Intent tempIntent = new Intent(context, PluginTempActivity.class);
            tempIntent.putExtra("msgId", 50271);
            tempIntent.putExtra("callbackId", callbackId);
            // The temp activity starts the scanner itself and hands its result to the callback.
            mActivity.startActivityForResult(tempIntent, REQUEST_CODE);
        }

        return MessageManager.getInstance().buildMessageReturn(1, null, null);
    }
}
