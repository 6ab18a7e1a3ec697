/*
 * Disposes an RxJava subscription only when one is given and still active, so callers can pass a
 * null or already finished handle without checking first.
 */
package com.jalvirex.android.aqf.utils;

import io.reactivex.disposables.Disposable;

/**
 * 取消 rx 订阅。
 */
public class DisposableUtils {

    /**
     * 非空且尚未取消时取消。
     */
    public static void disposableClear(Disposable disposable) {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }
}
