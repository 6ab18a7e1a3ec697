/*
 * Hands the message content and the context to TKOpenPluginManager._notifyAction, then answers
 * code 1 whatever the content held.
 */
package com.jalvirex.account.v4.android.message.handler;

import android.content.Context;

import com.android.jalvirex.framework.message.AppMessage;
import com.android.jalvirex.framework.message.IMessageHandler;
import com.android.jalvirex.framework.message.MessageManager;
import com.jalvirex.fxc.open.base.common.TKOpenPluginManager;

public class Message60099 implements IMessageHandler {
	@Override
	public String handlerMessage(Context context, AppMessage msg) {
		TKOpenPluginManager._notifyAction(context, msg.getContent());
		return MessageManager.getInstance(context).buildMessageReturn(1, null, null);
	}
}
