package com.jalvirex.android.trade_science_creation.data.request;

/**
 * 通用委托接口配置
 */
public interface NormalOrderApi {
}
