/*
 * Starts an upgrade check against the url field through NewUpgradeManager, but only when a url is
 * given.
 */
package com.android.jalvirex.framework.message.handler;

import android.content.Context;
import android.text.TextUtils;

import com.android.jalvirex.framework.message.AppMessage;
import com.android.jalvirex.framework.message.IMessageHandler;
import com.android.jalvirex.framework.message.MessageManager;
import com.jalvirex.framework.support.upgrade.NewUpgradeManager;

public class Message50203 implements IMessageHandler {
	@Override
	public String handlerMessage(Context context, AppMessage appMessage) {
	    String url = appMessage.getContent().optString("url");
        if (!TextUtils.isEmpty(url)) {
            NewUpgradeManager.getInstance().checkUpgradeInfo(url);
        }
		// Code 1 is returned even when url is absent and no check runs, so callers cannot tell the
		// two cases apart.
		return MessageManager.getInstance().buildMessageReturn(1, null, null);
	}
}
