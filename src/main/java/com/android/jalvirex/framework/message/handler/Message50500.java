/*
 * Forwards an H5 message to another module and returns code 1 at once. The source, target, action,
 * msgNo and param fields go to the module message helper, and the target's asynchronous reply is
 * normalized into the standard error_no/error_info/results JSON before it is handed to the
 * message's callback.
 */
package com.android.jalvirex.framework.message.handler;

import android.content.Context;

import com.android.jalvirex.framework.message.AppMessage;
import com.android.jalvirex.framework.message.ICallBack;
import com.android.jalvirex.framework.message.IMessageHandler;
import com.android.jalvirex.framework.message.MessageManager;
import com.jalvirex.framework.support.message.OnMoudleCallBack;
import com.jalvirex.framework.support.message.TkMoudleMsgHelper;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * 模块间发送消息(50500)
 */
public class Message50500 implements IMessageHandler {

    @Override
    public String handlerMessage(Context context, AppMessage appMessages) {
        JSONObject msg = appMessages.getContent();
        String sourceModule = msg.optString("sourceModule");
        String targetModule = msg.optString("targetModule");
        String action = msg.optString("action");
        String param = msg.optString("param");
        String msgNo = msg.optString("msgNo");

        // 向目标模块发送消息
        sendModuleMessage(sourceModule, targetModule, action, msgNo, param, appMessages.getCallBack());

        String sendMsg = MessageManager.getInstance().buildMessageReturn(1, null, null);
        return sendMsg;
    }

    private void sendModuleMessage(String sourceModule, String targetModule, String action,
                                   String msgNo, String param, final ICallBack callBack) {
        // Integer.parseInt throws NumberFormatException for a missing or non-numeric action,
        // because optString gives "" when the key is absent; that exception leaves handlerMessage.
        TkMoudleMsgHelper.getInstance().setPublicParams(sourceModule, targetModule, Integer.parseInt(action))
                .setAsyncCallBackStr(new OnMoudleCallBack<String>() {
                    @Override
                    public void onCallBack(String data) {
                        try {
                            // A JSON array reply becomes
                            // {"error_no":0,"error_info":"","results":[...]}. An object without
                            // error_no gets both fields and is also placed inside results, so
                            // {"a":1} becomes
                            // {"a":1,"error_no":0,"error_info":"","results":[{"a":1}]}. Objects
                            // that already have error_no, and text that is not a JSON object or
                            // array, pass through unchanged.
                            Object object = new JSONTokener(data).nextValue();
                            if (object instanceof JSONArray) {
                                JSONObject jsonObject = new JSONObject();
                                jsonObject.put("error_no", 0);
                                jsonObject.put("error_info", "");
                                jsonObject.put("results", object);
                                data = jsonObject.toString();
                            } else {
                                JSONObject jsonObject = new JSONObject(data);
                                if (!jsonObject.has("error_no")) {
                                    jsonObject.put("error_no", 0);
                                    jsonObject.put("error_info", "");
                                    JSONArray jsonArray = new JSONArray();
                                    jsonArray.put(object);
                                    jsonObject.put("results", jsonArray);
                                    data = jsonObject.toString();
                                }
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // A null callback means the reply is discarded.
                        if (callBack != null) {
                            callBack.callback(data);
                        }
                    }
                }).call(msgNo, param);
    }
}
