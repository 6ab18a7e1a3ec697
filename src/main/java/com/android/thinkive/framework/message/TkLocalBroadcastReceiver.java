/*
 * Shared receiver that looks up the listener registered in TkLocalBroadcastManager for each
 * incoming action and passes it the "params" extra parsed as JSON.
 */
package com.android.thinkive.framework.message;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * 内部广播接收器~
 *
 */
class TkLocalBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        HashMap<String, TkLocalBroadcastManager.OnBroadcastListener> listenerHashMap = TkLocalBroadcastManager.getInstance().getBroadcastListeners();
        // The lookup happens when each broadcast arrives, so a listener that replaced an earlier
        // one for the action gets it.
        TkLocalBroadcastManager.OnBroadcastListener listener = listenerHashMap.get(intent.getAction());
        if (listener != null) {
            try {
                String params = intent.getStringExtra("params");
                // A missing or invalid "params" extra, or an exception from the listener, is
                // caught and dropped without logging.
                listener.onBroadcastMessage(context, intent.getAction(), new JSONObject(params));
            } catch (Exception e) {
            }
        }
    }
}
