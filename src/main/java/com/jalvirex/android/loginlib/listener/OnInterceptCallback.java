/*
 * Single callback that signals completion, with no arguments and no result.
 */
package com.jalvirex.android.loginlib.listener;

public interface OnInterceptCallback {
    public void onComplete();
}
