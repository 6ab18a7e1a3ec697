/*
 * Static logging helper whose methods write to the Android log only while the public isDebug flag
 * is true, and it is false by default. The overloads without a tag use the tag hci, while curl,
 * curlPost and teleBack log under DratetoNetwork. printStackTrace and getCurl run regardless of
 * isDebug. The private constructor throws, so the class is used only through its static members.
 */
package com.drateto.core.disklrucache;

import android.util.Log;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.drateto.core.network.Network;

/** * Network Logger Helper * Log tool class provides all log level  */
public class L {

    /** * Is debug mode */
    public static boolean isDebug = false;

    private L() {
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    public static void curl(String[][] headers, String url) {
        if (isDebug) {
            String curl;
            String urlToCurl = "\"" + url + "\"";

            if (headers != null) {
                for (int i = 0; i < headers.length; i++) {
                    // Each header is put in front of what has been built so far, so headers end up
                    // in reverse order; for headers {{"A","1"},{"B","2"}} and url u the command is
                    // curl -X GET -H "Accept-Encoding:gzip,deflate" -H "B:2" -H "A:1" "u", and the
                    // Accept-Encoding header is added only when headers is non-null.
                    urlToCurl = "-H \"" + headers[i][0] + ":" + headers[i][1] + "\" " + urlToCurl;
                }
                urlToCurl = "-H \"Accept-Encoding:gzip,deflate\" " + urlToCurl;
            }
            curl = "curl -X GET " + urlToCurl;
            d("DratetoNetwork", "发送开始发送链接:" + url + "\n" + curl + "\n" + "发送完毕");
        }
    }

    public static void curlPost(String urlToCurl) {
        if (isDebug) {
            // The server address is looked up from the Network singleton only while debug logging
            // is on.
            d("DratetoNetwork", "curl -X POST " + Network.getInstance().getServerIP("auth", "v2") + "/auth -d \'" + urlToCurl + "\'" );
        }
    }

    public static void d(String message) {
        if (isDebug) {
            Log.d("hci", message);
        }
    }

    /**
     * Send a debug log message
     *
     * @param tag
     * @param message
     */
    public static void d(String tag, String message) {
        if (isDebug) {
            Log.d(tag, message);
        }
    }

    public static void e(String message) {
        if (isDebug) {
            Log.e("hci", message);
        }
    }

    /**
     * Send a error log message
     *
     * @param tag
     * @param message
     */
    public static void e(String tag, String message) {
        if (isDebug) {
            Log.e(tag, message);
        }
    }

    /**
     * Unlike curl, this keeps the headers in order, adds no URL, ignores isDebug and returns an
     * empty string when headers is null.
     */
    public static String getCurl(String[][] headers) {
        StringBuilder sb = new StringBuilder();
        if (headers != null) {
            sb.append("curl -X GET ");
            for (int i = 0; i < headers.length; i++) {
                sb.append("-H \"" + headers[i][0] + ":" + headers[i][1] + "\" ");
            }
            sb.append("-H \"Accept-Encoding:gzip,deflate\" ");
        }
        return sb.toString();
    }

    public static void i(String message) {
        if (isDebug) {
            Log.i("hci", message);
        }
    }

    /**
     * Send a info log message
     *
     * @param tag
     * @param message
     */
    public static void i(String tag, String message) {
        if (isDebug) {
            Log.i(tag, message);
        }
    }

    /**
     * Print stack trace
     *
     * @param exception
     */
    public static void printStackTrace(Exception exception) {
        ThrowableExtension.printStackTrace(exception);
    }

    public static void teleBack(String response) {
        if (isDebug) {
            d("DratetoNetwork", response);
        }
    }

    public static void v(String message) {
        if (isDebug) {
            Log.v("hci", message);
        }
    }

    /**
     * Send a verbose log message
     *
     * @param tag
     * @param message
     */
    public static void v(String tag, String message) {
        if (isDebug) {
            Log.v(tag, message);
        }
    }

}
