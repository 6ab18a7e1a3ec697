/*
 * Schedules two refresh cadences for registered IpRefreshTask objects on the main thread.
 * refreshPrimary runs at the refresh time reported by networkListener, and refreshSecondary runs
 * every baseInterval (180000 ms). The instance posts itself to a main-looper Handler and reposts
 * after every run. Each run works out which cadence is due next, runs it, and posts the delay to
 * the following due time, using the multipliers to count elapsed periods. With no registered tasks
 * it only reposts after the refresh time.
 */
package com.drateto.core.network;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.drateto.core.AppInfo;
import com.drateto.core.disklrucache.L;
import com.drateto.core.util.SseSerializable;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class DratetoMonitorServerIP implements SseSerializable, Runnable {
    private final int baseInterval = 180000;
    /**
     * Count of periods elapsed for each cadence since both last coincided; both reset to 1 when
     * their due times meet.
     */
    private int primaryMultiplier = 1;
    private int secondaryMultiplier = 1;

    /**
     * Subclasses must supply refreshPrimary; refreshSecondary does nothing unless overridden.
     */
    public abstract static class IpRefreshTask{
        public abstract void refreshPrimary();

        public void refreshSecondary(){}
    }

    public static interface INetworkListener extends SseSerializable {

        int getRefreshMillisSecond();
    }

    private static DratetoMonitorServerIP instance;

    /**
     * Keyed by srcID. ConcurrentHashMap iteration tolerates tasks being added or removed during a
     * refresh pass.
     */
    private ConcurrentHashMap<String, IpRefreshTask> notificationListeners;

    private INetworkListener networkListener;

    private Handler handler;

    private DratetoMonitorServerIP() {
        notificationListeners = new ConcurrentHashMap<>();
        // Posting to the main looper means run and every refresh callback execute on the main
        // thread.
        handler = new Handler(Looper.getMainLooper());
        int refreshTime = getRefreshTime();
        // The first run is posted at construction, after whichever interval is shorter.
        handler.postDelayed(this, baseInterval > refreshTime ? refreshTime : baseInterval);
    }

    private void scheduleNextRefresh() {
        int refreshTime = getRefreshTime();
        // When the refresh time equals 180000 ms, both cadences coincide, so every run refreshes
        // both.
        if (refreshTime == baseInterval) {
            runAllRefresh();
            handler.postDelayed(this, baseInterval);
        } else {
            // primaryTime is the next baseInterval due time (it drives refreshSecondary), and
            // secondaryTime is the next refresh-time due time (it drives refreshPrimary).
            int primaryTime;
            int secondaryTime;
            if (baseInterval < refreshTime) {
                primaryTime = baseInterval * primaryMultiplier;
                secondaryTime = refreshTime * secondaryMultiplier;
            } else {
                secondaryTime = refreshTime * secondaryMultiplier;
                primaryTime = baseInterval * primaryMultiplier;
            }

            // Trace with refresh 60000: at 60 s and 120 s only refreshPrimary runs; at 180 s both
            // times equal 180000, so both run, the multipliers reset, and the cycle repeats.
            if (primaryTime == secondaryTime) {
                primaryMultiplier = 1;
                secondaryMultiplier = 1;
                runAllRefresh();
                int delay = baseInterval > refreshTime ? refreshTime : baseInterval;
                handler.postDelayed(this, delay);
            } else if (primaryTime < secondaryTime) {
                // If the next base tick would pass the other due time, the delay is shortened to
                // land on it. With refresh 300000, the run at 180 s does a secondary refresh and
                // posts 120000 ms, reaching 300 s exactly.
                if (primaryTime + baseInterval > secondaryTime) {
                    runSecondaryRefresh();
                    handler.postDelayed(this, secondaryTime - primaryTime);
                } else {
                    runSecondaryRefresh();
                    handler.postDelayed(this, baseInterval);
                }
                primaryMultiplier++;
            } else {
                if (secondaryTime + refreshTime > primaryTime) {
                    runPrimaryRefresh();
                    handler.postDelayed(this, primaryTime - secondaryTime);
                } else {
                    runPrimaryRefresh();
                    handler.postDelayed(this, refreshTime);
                }
                secondaryMultiplier++;
            }
        }
    }

    /**
     * An exception from one task ends the pass, so later tasks miss this round.
     */
    private void runPrimaryRefresh() {
        try {
            for (Map.Entry<String, IpRefreshTask> entry : notificationListeners.entrySet()) {
                entry.getValue().refreshPrimary();
            }
        } catch (Exception e) {
            L.printStackTrace(e);
        }
    }

    private void runSecondaryRefresh() {
        try {
            for (Map.Entry<String, IpRefreshTask> entry : notificationListeners.entrySet()) {
                entry.getValue().refreshSecondary();
            }
        } catch (Exception e) {
            L.printStackTrace(e);
        }
    }

    /**
     * Each task gets refreshPrimary followed by refreshSecondary, in the same pass.
     */
    private void runAllRefresh() {
        try {
            for (Map.Entry<String, IpRefreshTask> entry : notificationListeners.entrySet()) {
                entry.getValue().refreshPrimary();
                entry.getValue().refreshSecondary();
            }
        } catch (Exception e) {
            L.printStackTrace(e);
        }
    }

    /**
     * The first call builds the instance, which starts the self-reposting schedule.
     */
    public static DratetoMonitorServerIP getInstance() {
        if (instance == null) {
            synchronized (DratetoMonitorServerIP.class) {
                if (instance == null) {
                    instance = new DratetoMonitorServerIP();
                }
            }
        }
        return instance;
    }

    /**
     * An empty srcID or a null task is ignored; a repeated srcID replaces the earlier task.
     */
    public void addNotificationListener(String srcID, IpRefreshTask ipRefreshTask) {
        if (!TextUtils.isEmpty(srcID) && ipRefreshTask != null) {
            notificationListeners.put(srcID, ipRefreshTask);
        }
    }

    public boolean containsNotificationListenerKey(String key) {
        return notificationListeners.containsKey(key);
    }

    /**
     * With a listener set, its value is written into AppInfo.refreshTime; without one, the last
     * stored value is returned.
     */
    public int getRefreshTime() {
        if (networkListener != null) {
            AppInfo.refreshTime = networkListener.getRefreshMillisSecond();
        }
        return AppInfo.refreshTime;
    }

    public void removeNotificationListener(String srcID) {
        notificationListeners.remove(srcID);
    }

    @Override
    public void run() {
        // Without tasks, the multipliers are left unchanged and the check retries after the
        // refresh time.
        if (notificationListeners != null && notificationListeners.size() > 0) {
            try {
                scheduleNextRefresh();
            } catch (Exception e) {
                L.printStackTrace(e);
            }
        } else {
            handler.postDelayed(this, getRefreshTime());
        }
    }

    public void setNetworkListener(INetworkListener networkListener) {
        this.networkListener = networkListener;
    }
}
