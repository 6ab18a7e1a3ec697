/*
 * Applies a color and a light-or-dark icon style to the system bars of the hosting Activity.
 * handlerMessage checks the message's "color" and "style" fields and returns a result string built
 * by MessageManager. setSystemBarColor then paints the bars and picks a light-mode helper by ROM
 * type.
 */
package com.android.jalvirex.framework.message.handler;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;

import com.android.jalvirex.framework.message.AppMessage;
import com.android.jalvirex.framework.message.IMessageHandler;
import com.android.jalvirex.framework.message.MessageManager;
import com.android.jalvirex.framework.util.RomUtils;
import com.android.jalvirex.framework.util.StatusBarUtil;

import org.json.JSONObject;

/**
 * 改变状态栏及导航栏的颜色
 *
 */

public class Message50119 implements IMessageHandler {


    @Override
    public String handlerMessage(Context context, AppMessage message) {
        JSONObject jsonObject = message.getContent();
        String color = jsonObject.optString("color");
        String style = jsonObject.optString("style");
        String messageReturn;
        if (TextUtils.isEmpty(color)) {
            // An empty or missing color stops here with error code -5011901, and nothing on screen
            // changes.
            messageReturn = MessageManager.getInstance().buildMessageReturn(-5011901, "状态栏颜色不能为空", null);
        } else {
            if (TextUtils.isEmpty(style)) {
                style = "0";
            }
            // A context that is not an Activity skips the color change but still gets the success
            // code 1 below.
            if (context instanceof Activity) {
                Activity activity = (Activity) context;

                setSystemBarColor(activity, color, style);
            }
            messageReturn = MessageManager.getInstance().buildMessageReturn(1, null, null);
        }
        return messageReturn;
    }


    private void setSystemBarColor(Activity activity, String color, String style) {
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, and
        // nothing here catches it.
        StatusBarUtil.setSystemBarColor(activity, Color.parseColor(color));
        if (RomUtils.getLightStatusBarAvailableRomType() == 1) {
            // The light-mode flag is true only for style "0", which is also the default, while any
            // other style such as "1" passes false; ROM type 1 uses the MIUI helper, 2 the Flyme
            // helper, and any other value the native one.
            StatusBarUtil.MIUISetStatusBarLightMode(activity, "0".equals(style));
        } else if (RomUtils.getLightStatusBarAvailableRomType() == 2) {
            StatusBarUtil.setFlymeLightStatusBar(activity, "0".equals(style));
        } else {
            StatusBarUtil.setAndroidNativeLightStatusBar(activity, "0".equals(style));
        }
    }
}
