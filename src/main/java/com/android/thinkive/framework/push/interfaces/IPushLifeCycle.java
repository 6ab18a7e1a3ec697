/*
 * Four lifecycle calls that start and stop push subscriptions.
 */
package com.android.thinkive.framework.push.interfaces;

/**
 * 推送订阅的生命周期：界面可见时订阅并注册，不可见时取消
 */
public interface IPushLifeCycle {
    void initPush();

    void cancelPush();

    void register();

    void unRegister();
}
