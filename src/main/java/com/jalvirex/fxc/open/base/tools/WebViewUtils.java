package com.jalvirex.fxc.open.base.tools;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Page links the WebView does not load itself.
 */
public final class WebViewUtils {

    private WebViewUtils() {
    }

    /**
     * Phone, SMS and mail links open the system app; true when the link was one of those, so the
     * WebView leaves it.
     */
    public static boolean handleOverrideUrlLoading(Context context, String url) {
        if (url == null) {
            return false;
        }
        String action;
        if (url.startsWith("tel:")) {
            action = Intent.ACTION_DIAL;
        } else if (url.startsWith("sms:") || url.startsWith("smsto:") || url.startsWith("mailto:")) {
            action = Intent.ACTION_SENDTO;
        } else {
            return false;
        }
        Intent intent = new Intent(action, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            MyLogger.e("no app for " + url);
        }
        return true;
    }
}
