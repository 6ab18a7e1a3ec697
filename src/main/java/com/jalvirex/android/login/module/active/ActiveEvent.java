package com.jalvirex.android.login.module.active;

/**
 * 激活页面事件
 *
 */
public class ActiveEvent {
}
