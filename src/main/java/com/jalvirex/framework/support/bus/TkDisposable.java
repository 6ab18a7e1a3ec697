package com.jalvirex.framework.support.bus;

/**
 * 事件总线订阅的持有者（TkBus 持有一个实例，目前没有成员被调用）。
 */
public class TkDisposable {
}
