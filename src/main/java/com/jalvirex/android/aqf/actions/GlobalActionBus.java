/*
 * Process-wide singleton that maps action names to lists of listeners. registerGlobalAction
 * appends a listener for a name. sendGlobalAction calls each listener of that name in registration
 * order on the caller's thread. unRegisterGlobalAction drops all listeners for a name at once.
 */
package com.jalvirex.android.aqf.actions;

import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 全局广播总线
 */
public class GlobalActionBus {

	private static GlobalActionBus actionBus;

	/**
	 * Only the map is concurrent; each listener list is a plain ArrayList.
	 */
	private ConcurrentHashMap<String, List<OnActionListener>> actionMaps = new ConcurrentHashMap<String, List<OnActionListener>>();

	/**
	 * Creates the single instance on first call, locking only while it is still null.
	 */
	public static GlobalActionBus getInstance() {
		if (actionBus == null) {
			synchronized (GlobalActionBus.class) {
				if (actionBus == null) {
					actionBus = new GlobalActionBus();
				}
			}
		}
		return actionBus;
	}

	public interface OnActionListener {
		void onAction(String action, Object value);
	}

	public void registerGlobalAction(String action, OnActionListener listener) {
		if (listener != null) {
			List<OnActionListener> listenerLists = actionMaps.get(action);
			if (listenerLists == null) {
				listenerLists = new ArrayList<OnActionListener>();
			}

			// No duplicate check, so registering the same listener twice makes it run twice per
			// send.
			listenerLists.add(listener);
			actionMaps.put(action, listenerLists);
		} else {
			// Passing a null listener removes every listener for that action.
			unRegisterGlobalAction(action);
		}
	}

	public void unRegisterGlobalAction(String action) {
		if (actionMaps.containsKey(action)) {
			actionMaps.remove(action);
		}
	}

	public void sendGlobalAction(String action) {
		sendGlobalAction(action, null);
	}

	public void sendGlobalAction(String action, Object value) {
		try {
			List<OnActionListener> listenerLists = actionMaps.get(action);
			if (listenerLists != null) {
				// An exception from any listener, including a ConcurrentModificationException when
				// the list changes during dispatch, is swallowed. It also stops delivery to the
				// listeners after it.
				for (OnActionListener listener : listenerLists) {
					listener.onAction(action, value);
				}
			}
		} catch (ConcurrentModificationException e) {

		} catch (Exception ex) {

		}
	}
}
