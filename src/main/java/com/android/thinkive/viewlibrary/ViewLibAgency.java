/*
 * Registers a singleton module under the name "view_lib" and answers app messages routed to it.
 * Message id 50279 goes to a new Message50279 handler along with the application context, and
 * every other id yields null. init must be called before the module can receive messages.
 */
package com.android.thinkive.viewlibrary;

import com.android.thinkive.framework.JalvirexInitializer;
import com.android.jalvirex.framework.message.AppMessage;
import com.android.jalvirex.framework.message.IMessageHandler;
import com.android.thinkive.framework.module.IModule;
import com.android.thinkive.framework.module.ModuleManager;
import com.android.thinkive.framework.module.ModuleMessage;
import com.android.jalvirex.viewlibrary.message.handler.Message50279;

public class ViewLibAgency implements IModule {

    public static final String MODLUE_NAME_VIEW_LIB = "view_lib";

    private ViewLibAgency(){}

    /**
     * The instance is built when Holder is first loaded, which is on the first call here.
     */
    public static synchronized ViewLibAgency getInstance() {
        return Holder.sInstance;
    }

    public void init() {
        // 注册模块，方便接受消息，一般建议用模块名简写
        ModuleManager.getInstance().registerModule(this, MODLUE_NAME_VIEW_LIB);
    }

    @Override
    public String onMessageReceive(AppMessage appMessage) {
        int msgId = appMessage.getMsgId();
        // Stays null for unknown ids, so the method returns null without calling any handler.
        IMessageHandler messageHandler = null;
        switch (msgId) {
            case 50279:
                messageHandler = new Message50279();
                break;
            default:
                break;
        }
        return messageHandler != null ? messageHandler.handlerMessage(JalvirexInitializer.getInstance().getContext(),
                appMessage) : null;
    }

    @Override
    public void onModuleMessage(ModuleMessage moduleMessage) {
    }

    private static final class Holder {
        private static final ViewLibAgency sInstance = new ViewLibAgency();
    }
}
