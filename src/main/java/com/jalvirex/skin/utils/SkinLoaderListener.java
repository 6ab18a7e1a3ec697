/*
 * Callbacks for a skin load: it started, it succeeded, or it failed with a message.
 */
package com.jalvirex.skin.utils;

/**
 * 换肤过程回调。
 */
public interface SkinLoaderListener {

    void onStart();

    void onSuccess();

    void onFailed(String errMsg);
}
