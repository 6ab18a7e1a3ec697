/*
 * A module that forwards an AppMessage to the web pages it hosts.
 */
package com.android.thinkive.framework.module;

import com.android.jalvirex.framework.message.AppMessage;

/**
 * 承载 H5 页面的模块：可把消息转发给它的网页
 */
public interface IWebModule extends IModule {

    void sendMessageByWebModule(AppMessage appMessage);
}
