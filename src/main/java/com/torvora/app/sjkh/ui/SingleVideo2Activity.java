package com.torvora.app.sjkh.ui;

import android.app.Activity;

/**
 * The single-way video recording screen. Its upload settings are kept statically for the preview
 * screen, which uploads the recording.
 */
public class SingleVideo2Activity extends Activity {
    public static String cookieDomain;
    public static String cookiestr;
    public static String videoUploadUrl;
}
