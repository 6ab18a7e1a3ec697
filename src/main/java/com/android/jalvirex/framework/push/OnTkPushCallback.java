package com.android.jalvirex.framework.push;

public interface OnTkPushCallback {
}
