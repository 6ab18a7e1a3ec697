package com.jalvirex.android.trade_science_creation.data.request;

/**
 * 通用查询接口配置
 */
public interface NormalQueryApi {
}
