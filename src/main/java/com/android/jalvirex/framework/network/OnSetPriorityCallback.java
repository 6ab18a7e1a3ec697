package com.android.jalvirex.framework.network;

/**
 * 手动切换socket地址后的回调
 */
public interface OnSetPriorityCallback {
}
