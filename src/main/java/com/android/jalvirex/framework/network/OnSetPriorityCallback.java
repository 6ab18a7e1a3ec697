package com.android.jalvirex.framework.network;

public interface OnSetPriorityCallback {
}
