package com.android.thinkive.framework.module;

import com.android.jalvirex.framework.message.AppMessage;

/**
 * 模块：注册到 ModuleManager 后，可接收插件消息与模块间消息
 */
public interface IModule {

    /**
     * 接收找不到插件实现的 AppMessage
     *
     * @return 处理结果（json 字符串），不处理时返回 null
     */
    String onMessageReceive(AppMessage appMessage);

    /**
     * 接收其他模块发来的模块消息
     */
    void onModuleMessage(ModuleMessage moduleMessage);
}
