/*
 * Reconnects a TKPushConnection after it drops. It listens to the connection's "connectionStatus"
 * property. While enabled, DISCONNECTED or ERROR posts a reconnect attempt on the main looper
 * after a delay that doubles with each scheduling, up to one minute. CONNECTED resets the delay
 * and cancels any pending attempt. enable(false) cancels and resets as well.
 */
package com.jalvirex.push;

import android.os.Handler;
import android.os.Looper;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * 连接断开或出错后按递增的间隔重连，直到连上或被关闭
 */
public class TKReconnectionManager implements PropertyChangeListener {

    /**
     * The delay runs 2000, 4000, 8000, 16000, 32000, 60000 ms, then stays at 60000.
     */
    private static final long MIN_DELAY = 2000;
    private static final long MAX_DELAY = 60000;

    private final TKPushConnection connection;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Volatile so that a change made from any thread is seen by the runnable on the main thread.
     */
    private volatile boolean enabled = false;
    private long delay = MIN_DELAY;

    private final Runnable reconnect = new Runnable() {
        @Override
        public void run() {
            // When skipped here nothing is rescheduled; the next status change drives the next
            // attempt.
            if (!enabled || connection.isConnectedOrConnecting() || connection.getClient() == null) {
                return;
            }
            try {
                connection.doConnect();
            } catch (Exception e) {
                // A synchronous failure from doConnect schedules another attempt with the already
                // doubled delay.
                e.printStackTrace();
                schedule();
            }
        }
    };

    public TKReconnectionManager(TKPushConnection connection) {
        this.connection = connection;
        // Registration happens in the constructor, so status changes are observed from creation,
        // but nothing is scheduled until enable(true).
        connection.registerChangeListener(this);
    }

    public void enable(boolean enable) {
        this.enabled = enable;
        if (!enable) {
            handler.removeCallbacks(reconnect);
            delay = MIN_DELAY;
        }
    }

    @Override
    public void propertyChange(PropertyChangeEvent event) {
        if (!"connectionStatus".equals(event.getPropertyName())) {
            return;
        }
        TKPushConnection.ConnectionStatus status = (TKPushConnection.ConnectionStatus) event.getNewValue();
        if (status == TKPushConnection.ConnectionStatus.CONNECTED) {
            delay = MIN_DELAY;
            handler.removeCallbacks(reconnect);
        } else if (enabled && (status == TKPushConnection.ConnectionStatus.DISCONNECTED
                || status == TKPushConnection.ConnectionStatus.ERROR)) {
            schedule();
        }
    }

    private void schedule() {
        // Cancelling first keeps at most one reconnect pending.
        handler.removeCallbacks(reconnect);
        handler.postDelayed(reconnect, delay);
        // Doubled after posting, so this post uses the old value and the next one waits twice as
        // long.
        delay = Math.min(delay * 2, MAX_DELAY);
    }
}
