/*
 * Reads the SDK version text from a bundled asset and writes messages to the Android log under one
 * fixed tag, but only while the public debug switch is on.
 */
package com.torvora.app.sjkh.util;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class LogUtil {
    /**
     * Public and mutable: setting it to false silences every logging method below, though not the
     * stack trace printed by getSDKVersion.
     */
    public static boolean debug = true;
    private static final String TAG = "CRH_SDK";

    public static String getSDKVersion(Context context) {
        try {
            // Joins every line of the asset with no separator; if the asset cannot be opened or
            // read, the fixed fallback v1.0 is returned instead.
            InputStream is = context.getAssets().open("crh_version");
            BufferedReader bf = new BufferedReader(new InputStreamReader(is, "UTF-8"));
            StringBuffer str = new StringBuffer();
            String line = null;
            while ((line = bf.readLine()) != null) {
                str.append(line);
            }
            return str.toString();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return "v1.0";
    }

    public static void v(String msg) {
        if (debug) {
            // A null or empty message is logged as an empty string, so the log call never receives
            // null.
            Log.v(TAG, TextUtils.isEmpty(msg) ? "" : msg);
        }
    }

    public static void w(String msg) {
        if (debug) {
            Log.w(TAG, TextUtils.isEmpty(msg) ? "" : msg);
        }
    }

    public static void d(String msg) {
        if (debug) {
            Log.d(TAG, TextUtils.isEmpty(msg) ? "" : msg);
        }
    }

    public static void e(String msg) {
        if (debug) {
            Log.e(TAG, TextUtils.isEmpty(msg) ? "" : msg);
        }
    }
    public static void i(String msg){
        if (debug) {
            Log.i(TAG, TextUtils.isEmpty(msg) ? "" : msg);
        }
    }


}
