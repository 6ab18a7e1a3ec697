/*
 * Wraps android.util.Log at debug, info and warning levels under one tag, writing only while
 * RecCardManager reports logging on at the moment of each call.
 */
package dalravex.cardrec;

import android.util.Log;

/**
 * Scan logging, on only while RecCardManager.setUseLog(true) is in force.
 */
final class DebugLog {
	private static final String TAG = "dalravex";

	private DebugLog() {
	}

	static void d(String msg) {
		if (RecCardManager.getInstance().isUseLog()) Log.d(TAG, msg);
	}

	static void i(String msg) {
		if (RecCardManager.getInstance().isUseLog()) Log.i(TAG, msg);
	}

	static void w(String msg) {
		if (RecCardManager.getInstance().isUseLog()) Log.w(TAG, msg);
	}
}
