/*
 * Answers an H5 query about whether the "com.tencent.mm" package is on the device. The answer is
 * returned synchronously, wrapped in a one-element JSON array.
 */
package com.jalvirex.android.paymodule.plugins;

import android.app.Activity;
import android.content.Context;

import com.android.jalvirex.framework.message.AppMessage;
import com.android.jalvirex.framework.message.IMessageHandler;
import com.android.jalvirex.framework.message.MessageManager;
import com.jalvirex.android.paymodule.utils.PaySoftwareUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Describe：接收到类型为60357的消息 ； 用来实现查看是否安装有 "com.tencent.mm" 这个包 ， 用来给出h5 是否安装微信的条件
 */

public class Plugin60357 implements IMessageHandler {


    private Activity mActivity;

    public Plugin60357(Activity context) {
        mActivity = context;
    }

    @Override
    public String handlerMessage(Context context, AppMessage paramAppMessage) {

        // The check uses the Activity given at construction, not the context passed with the
        // message.
        boolean isWXInstalled = PaySoftwareUtil.isAvilible(mActivity, "com.tencent.mm");
        // Reported as the strings "1" or "0", not as a JSON boolean.
        String isStrWXInstalled = isWXInstalled ? "1" : "0";

        // For example, with the package present the payload is [{"isWXInstalled":"1"}]. If put
        // throws, the array may be sent empty.
        JSONArray params = new JSONArray();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("isWXInstalled", isStrWXInstalled);
            params.put(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return MessageManager.getInstance().buildMessageReturn(1, null, params);
    }

}
