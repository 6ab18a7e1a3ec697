package com.android.jalvirex.framework.message;

import android.content.Context;

/**
 * 插件（消息处理器）：类名为 Message + 插件号，由 MessageService 按包名查找并创建
 */
public interface IMessageHandler {

    /**
     * @return 处理结果，json 字符串，形如 {"error_no":..,"error_info":..,"results":[..]}
     */
    String handlerMessage(Context context, AppMessage appMessage);
}
