/*
 * Routes an activity result to a callback object instead of an overridden onActivityResult. The
 * callback is stored in a static map under its hash code, and ActivityProxy launches the target.
 * The proxy's result comes back through onActivityResult, which removes the callback and invokes
 * it.
 */
package com.jalvirex.fxc.open.base.tools;

import android.content.Context;
import android.content.Intent;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ActivityHelper {

    public interface ActivityCallback{
        void onActivityResult(int requestCode, int resultCode, Intent data);
    }

    private static Map<Integer, ActivityCallback> callbackMap = new ConcurrentHashMap<>();

    public static void startActivityForResult(Context context, Intent intent, int requestCode, ActivityCallback callback){
        int callbackCode = callback.hashCode();
        callbackMap.put(callbackCode, callback);
        ActivityProxy.start(context, callbackCode, intent, requestCode);
    }

    public static void onActivityResult(int callbackCode, int requestCode, int resultCode, Intent data){
        // Because of remove, each stored callback fires at most once, and a key with no stored
        // callback is ignored.
        ActivityCallback callback = callbackMap.remove(callbackCode);
        if(callback != null){
            callback.onActivityResult(requestCode, resultCode, data);
        }
    }

}
