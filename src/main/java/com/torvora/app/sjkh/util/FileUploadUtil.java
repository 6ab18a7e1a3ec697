/*
 * Posts a RequestParams form through one AsyncHttpClient and reports the outcome to one of the
 * four callbacks of BaseFileUploadCallbackActivity. A JSON answer with error_no 0 goes to one
 * callback and a JSON answer with another error_no to a second. An unreadable body goes to a third
 * and a failed request to the fourth. parseCookie builds the CookieStore that uploadFileStrengthen
 * later turns into a single Cookie header.
 */
package com.torvora.app.sjkh.util;

import android.content.Context;
import android.text.TextUtils;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.torvora.app.sjkh.base.BaseFileUploadCallbackActivity;

import org.apache.http.client.CookieStore;
import org.apache.http.cookie.Cookie;
import org.apache.http.impl.client.BasicCookieStore;
import org.apache.http.impl.cookie.BasicClientCookie;
import org.json.JSONException;
import org.json.JSONObject;

import cz.msebera.android.httpclient.Header;

/**
 * Uploads a file form to the account-opening server with the page's session cookies and tells the
 * screen the outcome. The server answers JSON with error_no (0 success) and error_info.
 */
public class FileUploadUtil {
    private final AsyncHttpClient client = new AsyncHttpClient();

    public FileUploadUtil(Context context) {
        // 60 000 ms timeout for every request of this client.
        client.setTimeout(60 * 1000);
    }

    /** Cookies from "name=value; name=value" for the domain and path. */
    public static CookieStore parseCookie(Context context, String domain, String path, String cookieStr) {
        BasicCookieStore store = new BasicCookieStore();
        if (TextUtils.isEmpty(cookieStr)) {
            return store;
        }
        // Only the first '=' splits each pair. For example, "a=1; b=x=y" gives a=1 and b=x=y. A
        // pair without '=' or starting with '=' is skipped, and every cookie gets the same domain
        // and path.
        for (String pair : cookieStr.split(";")) {
            int eq = pair.indexOf('=');
            if (eq <= 0) {
                continue;
            }
            BasicClientCookie cookie = new BasicClientCookie(pair.substring(0, eq).trim(), pair.substring(eq + 1).trim());
            cookie.setDomain(domain);
            cookie.setPath(path);
            store.addCookie(cookie);
        }
        return store;
    }

    /** fromZT: the upload comes from the business-hall pages, whose answers are read the same way. */
    public void uploadFileStrengthen(final BaseFileUploadCallbackActivity activity, String url, RequestParams params,
                                     CookieStore cookies, boolean fromZT) {
        // The header is added to the shared client, not only to this request.
        if (cookies != null && !cookies.getCookies().isEmpty()) {
            StringBuilder header = new StringBuilder();
            for (Cookie cookie : cookies.getCookies()) {
                if (header.length() > 0) {
                    header.append("; ");
                }
                // For example, cookies a=1 and b=2 become "a=1; b=2"; their domain and path are
                // not sent.
                header.append(cookie.getName()).append('=').append(cookie.getValue());
            }
            client.addHeader("Cookie", header.toString());
        }
        client.post(activity, url, params, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                try {
                    JSONObject json = new JSONObject(responseString);
                    // A missing error_no reads as -1, so such a JSON answer goes to the error
                    // callback with error_info, which is "" when absent.
                    int errorNo = json.optInt("error_no", -1);
                    if (errorNo == 0) {
                        activity.successDo(responseString);
                    } else {
                        activity.successDo(errorNo, json.optString("error_info"));
                    }
                } catch (JSONException e) {
                    // A body that is not a JSON object is passed raw to failDo(String).
                    activity.failDo(responseString);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // The throwable's message takes precedence over the response body.
                activity.failDo(statusCode, throwable != null ? throwable.getMessage() : responseString);
            }
        });
    }
}
