package com.jalvirex.android.hksc.data.bean;

/**
 * 消息查询服务
 */
public class NotifyMessageQueryBean {
}
