package com.jalvirex.android.quotation.utils.bangsun;

/**
 * 指标 自动刷新 回调
 */
public interface BSAutoRefreshCallBack {
    /**
     * Called on the refresh timer's thread about every 30 s; any exception thrown here is
     * swallowed.
     */
    void bsRefreshing() throws Exception;
}
