/*
 * Holds a process-wide network-availability flag and drives periodic data refreshes for registered
 * listeners. A thread running run loops every 3 seconds while running is true. On each pass it
 * refreshes stale listeners, marks the network unavailable after 15 s in the background, and
 * announces recovery once the app is in the foreground and the INetworkListener reports a
 * connection. Status changes go first to the single INetworkListener, then to every
 * INotificationListener. run calls networkListener without a null check, so setNetworkListener
 * must be called before listeners are added or the flag is cleared.
 */
package com.drateto.core.network;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.drateto.core.util.SseSerializable;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.concurrent.TimeUnit;

public class DratetoMonitor implements SseSerializable, Runnable {

	public static final int NETWORK_AVAILABLE = 0;

	public static final int NETWORK_NOT_AVAILABLE = 1;

	public static interface INetworkListener extends SseSerializable {

		boolean isNetworkAvailable();

		void networkStatus(int status);

		int getRefreshMillisSecond();
	}

	public static interface  INotificationListener extends SseSerializable {

		void networkStatus(int status);

		void refresh();
	}

	private class NotificationEntry{

		public INotificationListener listener;

		public long lastRefreshTime;
	}

	public boolean running;

	private static DratetoMonitor instance;

	private Hashtable<String, NotificationEntry> notificationListeners;

	private INetworkListener networkListener;

	/**
	 * -1 while in the foreground; otherwise the time the app went to the background, used for the
	 * 15 s cutoff.
	 */
	private long backgroundSince;

    private boolean foreground;

	/**
	 * Cleared by a failed check in isNetworkAvailable or by 15 s in the background; set again by
	 * changeAppLifeCycle(true) or by run's recovery check.
	 */
	private boolean networkAvailable;

	private DratetoMonitor() {
	}

	/**
	 * The flag is updated before any listener is called, so listeners that query
	 * isNetworkAvailable already see the new state.
	 */
	private void notifyNetworkStatus(boolean available) {
        networkAvailable = available;
		// 先执行非资料更新的网络状况通知
		if (networkListener != null) {
			if (available) {
				networkListener.networkStatus(NETWORK_AVAILABLE);
			} else {
				networkListener.networkStatus(NETWORK_NOT_AVAILABLE);
			}
		}
		// 在资料更新的网络状况通知
		if (notificationListeners != null) {
			Enumeration<NotificationEntry> entrys = notificationListeners.elements();
			while (entrys.hasMoreElements()) {
				NotificationEntry entry = entrys.nextElement();
				if (available) {
					entry.listener.networkStatus(NETWORK_AVAILABLE);
				} else {
					entry.listener.networkStatus(NETWORK_NOT_AVAILABLE);
				}
			}
		}
	}

	/**
	 * The first call creates the instance with an empty table, the network assumed available, and
	 * the app assumed to be in the foreground.
	 */
	public static DratetoMonitor getInstance() {
		if (instance == null) {
			instance = new DratetoMonitor();
			instance.notificationListeners = new Hashtable<String, NotificationEntry>();
            instance.networkAvailable = true;
            instance.foreground = true;
            instance.backgroundSince = -1;
        }
        return instance;
    }

    /**
     * lastRefreshTime starts at now, so the first refresh waits a full interval; a repeated srcID
     * replaces the earlier listener.
     */
    public void addNotificationListener(String srcID, INotificationListener notificationListener) {
		NotificationEntry entry = new NotificationEntry();
        entry.lastRefreshTime = System.currentTimeMillis();
        entry.listener = notificationListener;
        notificationListeners.put(srcID, entry);
	}

	/**
	 * Returning to the foreground marks the network available without asking networkListener.
	 */
	public void changeAppLifeCycle(boolean foreground) {
        if(foreground){
            this.backgroundSince = -1;
            this.foreground = true;
            networkAvailable = true;
        }else {
            this.backgroundSince = System.currentTimeMillis();
            this.foreground = false;
        }
    }

	public void clearNotificationListener() {
		notificationListeners.clear();
	}

	public boolean containsNotificationListenerKey(String key) {
		return notificationListeners.containsKey(key);
	}

	/**
	 * key is not used. The listener is only consulted while the flag is true; a negative answer
	 * broadcasts NETWORK_NOT_AVAILABLE once, and later calls return false until run or
	 * changeAppLifeCycle restores the flag.
	 */
	public boolean isNetworkAvailable(final String key) {
        if (networkAvailable) {
            if(networkListener != null) {
                if (!networkListener.isNetworkAvailable()) {
                    notifyNetworkStatus(false);
                    return false;
                }
            }
            return true;
        } else {
            return false;
        }
	}

	public void removeNotificationListener(String srcID) {
		notificationListeners.remove(srcID);
	}

	@Override
	public void run() {
        while (running) {
            // A refresh interval of zero or less from networkListener disables all periodic
            // refreshes.
            if (networkAvailable && notificationListeners != null && notificationListeners.size() > 0 && networkListener.getRefreshMillisSecond() > 0) {
				Enumeration<NotificationEntry> entrys = notificationListeners.elements();
                while (entrys.hasMoreElements()) {
					NotificationEntry entry = entrys.nextElement();
					// Because the loop wakes every 3 s, an interval of 5000 ms refreshes an entry
					// at the first tick after 5 s, about every 6 s.
					if ((System.currentTimeMillis() - entry.lastRefreshTime) > networkListener.getRefreshMillisSecond()) {
                        entry.lastRefreshTime = System.currentTimeMillis();
						entry.listener.refresh();
					}
                    }
            }

            // Background for more than 15000 ms clears the flag, which also stops refreshes until
            // the app returns to the foreground.
            if(!foreground && (System.currentTimeMillis() - backgroundSince > 15000)){
                networkAvailable = false;
            }

            if(foreground && !networkAvailable && networkListener.isNetworkAvailable()){
                notifyNetworkStatus(true);
            }

			try {
				// An interrupt is only logged and the loop continues; setting running to false is
				// what ends run.
				TimeUnit.SECONDS.sleep(3);
			} catch (InterruptedException e) {
				ThrowableExtension.printStackTrace(e);
			}
        }
	}

	public void setNetworkListener(INetworkListener networkListener) {
		this.networkListener = networkListener;
	}
}
