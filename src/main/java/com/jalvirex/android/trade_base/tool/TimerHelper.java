/*
 * Runs one TimerTask repeatedly on the Timer's own thread. Timer rejects a task that is already
 * scheduled, so start works only once per instance.
 */
package com.jalvirex.android.trade_base.tool;

import java.util.Timer;
import java.util.TimerTask;

public class TimerHelper {

    private final Timer mTimer = new Timer();
    private TimerTask mTask;

    public TimerHelper(TimerTask task) {
        this.mTask = task;
    }

    public void start(long delay, long period) {
        mTimer.schedule(mTask, delay, period);
    }
}
