/*
 * Declares registering and unregistering a module name, sending a WidgetMessage, and setting or
 * getting the WidgetMsgManager used for it.
 */
package com.jalvirex.android.aqf.widgetmsg;

public interface IWidgetMsgSender {

    void register(String moduleName);
    /**
     * 反注册
     */
    void unRegister(String moduleName);
    /**
     * 发送组件消息
     */
    void sendWidgetMsg(WidgetMessage widgetMessage);
    /**
     * 设置全局消息管理器
     */
    void setWidgetMsgManager(WidgetMsgManager widgetMsgManager);
    /**
     * @return 获得消息管理器
     */
    WidgetMsgManager getWidgetMsgManager();

}
