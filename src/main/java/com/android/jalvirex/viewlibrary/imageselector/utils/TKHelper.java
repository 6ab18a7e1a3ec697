/*
 * Starts an activity for a result from a plain or support-library activity by handing the request
 * to a helper that routes it through a headless fragment, so the result reaches the given
 * callback; also offers main-thread checks.
 */
package com.android.jalvirex.viewlibrary.imageselector.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;

import com.android.thinkive.viewlibrary.imageselector.IRequestCallback;

public class TKHelper {
    /**
     * FragmentActivity is tested before Activity because it is a subclass and needs the support
     * fragment manager; a null context, an Application or any other non-activity context throws.
     */
    public static void startActivityForResult(Context context, Intent intent, int requestCode,
                                              IRequestCallback callback) {
        if (context == null) {
            throw new IllegalArgumentException("You cannot start activity on a null Context");
        } else if (context instanceof Application) {
            throw new IllegalArgumentException("You cannot start activity on a Application Context");
        } else if (context instanceof FragmentActivity) {
            TKNiceV4Blank tkNiceV4Blank = new TKNiceV4Blank((FragmentActivity) context);
            tkNiceV4Blank.startActivityForResult(intent, requestCode, callback);
        } else if (context instanceof Activity) {
            TKNiceBlank tkNiceBlank = new TKNiceBlank((Activity) context);
            tkNiceBlank.startActivityForResult(intent, requestCode, callback);
        } else {
            throw new IllegalArgumentException("You cannot start activity on a valid Context");
        }
    }

    public static boolean isMainlooper() {
        // myLooper is null on a thread without a looper, so such threads report false.
        return (Looper.getMainLooper() == Looper.myLooper()) ? true : false;
    }

    public static Handler getManilooper() {

        // A new Handler bound to the main looper is made on every call.
        return new Handler(Looper.getMainLooper());
    }
}
