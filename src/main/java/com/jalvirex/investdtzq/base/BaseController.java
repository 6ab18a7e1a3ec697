package com.jalvirex.investdtzq.base;

import com.android.thinkive.framework.compatible.ListenerControllerAdapter;

/**
 * 界面控制器基类：子类在 register 中按事件类型给控件绑定监听
 */
public abstract class BaseController extends ListenerControllerAdapter {
}
