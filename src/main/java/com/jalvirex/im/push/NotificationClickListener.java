package com.jalvirex.im.push;

/**
 * 点击推送通知的监听（TKPush 只保存它）
 */
public interface NotificationClickListener {
}
