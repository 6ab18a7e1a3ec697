/*
 * Wraps one private SharedPreferences file with access that tolerates a missing context. When
 * built with a null context, every read returns a fallback and every write does nothing.
 */
package com.drateto.core.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

public class PreferenceHelper {
    private SharedPreferences prefs;
    private SharedPreferences.Editor editor;

    public PreferenceHelper(Context context, String prefsName) {
        if (context != null) {
            prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
            editor = prefs.edit();
        }
    }

    public Map<String, String> getAll() {
        if (prefs == null) {
            return new HashMap<String, String>();
        }

        // The cast is unchecked, so values stored by putBoolean come back as Boolean objects
        // inside this map.
        return (Map<String, String>) prefs.getAll();
    }

    public void putString(String key, String value) {
        if (editor != null) {
            editor.putString(key, value);
            // commit saves synchronously and blocks the calling thread until the write finishes.
            editor.commit();
        }
    }

    public void putBoolean(String key, boolean value) {
        if (editor != null) {
            editor.putBoolean(key, value);
            editor.commit();
        }
    }

    public String getString(String key, String defValue) {
        if (prefs == null) {
            // Returns the empty string rather than defValue when no context was given, while
            // getBoolean returns defValue in that case.
            return "";
        }

        return prefs.getString(key, defValue);
    }

    public void clear() {
        if (editor != null) {
            editor.clear();
            editor.commit();
        }
    }

    public boolean getBoolean(String key, boolean defValue) {
        if (prefs == null) {
            return defValue;
        }

        return prefs.getBoolean(key, defValue);
    }
}
