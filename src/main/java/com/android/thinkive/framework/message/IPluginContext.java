/*
 * A module that supplies the Activity in which a plugin message runs.
 */
package com.android.thinkive.framework.message;

import android.app.Activity;

import com.android.jalvirex.framework.message.AppMessage;
import com.android.thinkive.framework.module.IModule;

/**
 * 模块可实现此接口，为发给它的插件消息提供执行插件的 Activity
 */
public interface IPluginContext extends IModule {

    Activity onPluginContext(AppMessage message);
}
