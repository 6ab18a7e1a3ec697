/*
 * Holds one local-broadcast receiver for the action_network_addr_speed_finish action. When that
 * action arrives, the static ROOMLODING flag turns true and the single registered callback, if
 * any, runs. The receiver is registered in the constructor and stays registered until
 * unregisterReceiver is called.
 */
package com.jalvirex.investdtzq.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

public class RoomVelocityReceiverManger {
    //action_network_addr_speed_finish
    public static boolean ROOMLODING=false;
    private final RoomVelocityReceiver roomVelocityReceiver = new RoomVelocityReceiver();
    private RgisterReceiverCacll mReceiverCacll;

    public RoomVelocityReceiverManger(Context context) {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("action_network_addr_speed_finish");
        LocalBroadcastManager.getInstance(context).registerReceiver(roomVelocityReceiver, intentFilter);
    }

    public void addRegisterReceiver(RgisterReceiverCacll receiverCacll){
        // Replaces any earlier callback, since only one listener is held.
        mReceiverCacll=receiverCacll;
    }
    public void unregisterReceiver(Context context){
        LocalBroadcastManager.getInstance(context).unregisterReceiver(roomVelocityReceiver);
    }
    private static RoomVelocityReceiverManger INSTANCE;

    /**
     * The context is used only on the first call, which creates and registers the shared instance.
     */
    public static synchronized RoomVelocityReceiverManger getInstance(Context context) {
        if (INSTANCE == null) {
            INSTANCE = new RoomVelocityReceiverManger(context);
        }
        return INSTANCE;
    }

    public interface RgisterReceiverCacll {
        void onSuccess();
    }

    private class RoomVelocityReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // ROOMLODING is set before the callback runs, so code that registers after the
            // broadcast can check the flag instead.
            if (intent.getAction().equals("action_network_addr_speed_finish")) {
                ROOMLODING=true;
                if(mReceiverCacll!=null){
                    mReceiverCacll.onSuccess();
                }

            }
        }
    }
}
