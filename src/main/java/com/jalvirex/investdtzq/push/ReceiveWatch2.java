/*
 * A broadcast receiver whose onReceive ignores every intent, so a delivered broadcast has no
 * effect.
 */
package com.jalvirex.investdtzq.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class ReceiveWatch2 extends BroadcastReceiver{
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
