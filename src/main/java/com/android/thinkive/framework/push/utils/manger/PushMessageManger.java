/*
 * A singleton observable that relays push connection status messages to registered PushMessageCall
 * observers.
 */
package com.android.thinkive.framework.push.utils.manger;

import android.content.Context;
import android.database.Observable;

public class PushMessageManger extends Observable<PushMessageManger.PushMessageCall> {

    private static final PushMessageManger PUSH_MESSAGE_MANGER = new PushMessageManger();

    private PushMessageManger() {

    }

    public static PushMessageManger getInstance() {
        return PUSH_MESSAGE_MANGER;
    }

    public void sendMessage(int status, Context mContext, String message) {
        PushMessageCall[] calls;
        // Copies the observers under the lock, so the callbacks run outside it and may register or
        // unregister without disturbing the loop.
        synchronized (mObservers) {
            calls = mObservers.toArray(new PushMessageCall[0]);
        }
        for (PushMessageCall messageCall : calls) {
            messageCall.receiveMessage(status, mContext, message );
        }
    }


    public interface  PushMessageCall {
        void receiveMessage(int status, Context mContext, String message);
    }
}
