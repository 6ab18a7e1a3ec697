/*
 * Closes the payment screen on request. It finishes the given context when that is a
 * TKPayActivity, otherwise it only logs the context. Either way it returns code 1.
 */
package com.jalvirex.android.paymodule.plugins;

import android.content.Context;

import com.android.jalvirex.framework.message.AppMessage;
import com.android.jalvirex.framework.message.IMessageHandler;
import com.android.jalvirex.framework.message.MessageManager;
import com.android.jalvirex.framework.util.Log;
import com.jalvirex.android.paymodule.activity.TKPayActivity;

public class Plugin50114 implements IMessageHandler {

    public Plugin50114() {
    }

    @Override
    public String handlerMessage(Context context, AppMessage paramAppMessage) {

        // Only a TKPayActivity context is finished; any other context is left open.
        if(context instanceof TKPayActivity){
            ((TKPayActivity) context).finish();
        }else{
            Log.d("Message50114 context="+context);
        }

        return MessageManager.getInstance().buildMessageReturn(1, null, null);
    }

}
