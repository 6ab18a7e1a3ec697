package com.jalvirex.framework.support.pullrefresh.api;

/**
 * 下拉刷新的头部。
 */
public interface RefreshHeader {
}
