package dalravex.idcard;

import android.util.Log;

/**
 * Scan logging, on only while IDCardManager.setUseLog(true) is in force.
 */
final class DebugLog {
    private static final String TAG = "dalravex";

    private DebugLog() {
    }

    static void w(String msg) {
        if (IDCardManager.getInstance().isUseLog()) Log.w(TAG, msg);
    }
}
