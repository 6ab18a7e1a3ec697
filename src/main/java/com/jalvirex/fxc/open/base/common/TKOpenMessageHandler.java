package com.jalvirex.fxc.open.base.common;

import android.content.Context;

import com.android.jalvirex.framework.message.AppMessage;
import com.android.thinkive.framework.fragment.BaseWebFragment;

/**
 * Handles page messages that the account-opening fragment has no handler for; registered with
 * TKOpenPluginManager.registerMessageHandler.
 */
public interface TKOpenMessageHandler {

    /** @return the answer to the page, or null when this handler does not take the message */
    String handlerMessage(Context context, AppMessage message, BaseWebFragment fragment);
}
