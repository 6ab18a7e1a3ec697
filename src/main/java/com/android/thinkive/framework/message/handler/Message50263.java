/*
 * Answers synchronously with the gesture-lock state for the account in the request. The account is
 * saved to preferences and set on the GestureLockManager before the state is read, and the state
 * is returned as the only element of a JSON array.
 */
package com.android.thinkive.framework.message.handler;

import android.content.Context;

import com.android.jalvirex.framework.message.AppMessage;
import com.android.jalvirex.framework.message.IMessageHandler;
import com.android.jalvirex.framework.message.MessageManager;
import com.android.jalvirex.framework.util.PreferencesUtil;
import com.android.thinkive.gesturelock.GestureLockManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 判断手势密码状态
 * */
public class Message50263 implements IMessageHandler{


    @Override
    public String handlerMessage(Context context, AppMessage appMessage) {
        JSONArray array = new JSONArray();
        JSONObject param = new JSONObject();

        JSONObject content = appMessage.getContent();
        String mAccount = content.optString("account");
        PreferencesUtil.putString(context,"account",mAccount);

        //判断手势密码状态
        GestureLockManager mGestureLockManager = GestureLockManager.getInstance(context);
        mGestureLockManager.setAccountName(mAccount);
        // For a state of "1" the result data is [{"flag":"1"}]; if the put fails the array stays
        // empty, but code 1 is still returned.
        final String flag = mGestureLockManager.getPatternLockState();
        try {
            param.put("flag", flag);
            array.put(param);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return MessageManager.getInstance(context).buildMessageReturn(1, null, array);
    }
}
