package com.jalvirex.fxc.open.base.logger;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Debug logging of the account-opening screens.
 */
public final class Logger {
    private static final String TAG = "open";

    private Logger() {
    }

    /** Logs a JSON object or array indented; other text as it is. */
    public static void json(String json) {
        if (json == null) {
            return;
        }
        String text = json.trim();
        try {
            if (text.startsWith("{")) {
                text = new JSONObject(text).toString(2);
            } else if (text.startsWith("[")) {
                text = new JSONArray(text).toString(2);
            }
        } catch (JSONException e) {
            // logged as it is
        }
        Log.d(TAG, text);
    }
}
