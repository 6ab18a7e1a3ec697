/*
 * Volley success callback that reports a JSON response's timing and error fields, with the request
 * they answer, to AnalyticsUtil, then passes the same object to an optional ResponseListener; any
 * throwable is caught and printed.
 */
package com.android.jalvirex.framework.network.http;

import com.android.jalvirex.framework.network.RequestBean;
import com.android.jalvirex.framework.network.ResponseListener;
import com.android.jalvirex.framework.util.AnalyticsUtil;
import com.android.volley.Response;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

import org.json.JSONObject;

/**
 * Passes JSON responses on to a ResponseListener after reporting them to analytics.
 */
public class JsonResponseListener implements Response.Listener<JSONObject> {
    private ResponseListener<JSONObject> mResponseListener;
    private RequestBean requestBean;

    public JsonResponseListener(final RequestBean requestBean, final ResponseListener<JSONObject> responseListener) {
        this.requestBean = requestBean;
        this.mResponseListener = responseListener;
    }

    @Override
    public void onResponse(final JSONObject response) {
        try {
            // Missing keys fall back to "0", "0" and "". If reporting throws, control jumps to the
            // catch and the listener is never called.
            AnalyticsUtil.collectNetworkException(requestBean,
                    response.optString("excute_time", "0"),
                    response.optString("errorNo", "0"),
                    response.optString("errorInfo", "")
            );
            // A null listener is allowed; the response is then only reported.
            if (mResponseListener != null) {
                mResponseListener.onResponse(response);
            }
        } catch (final Throwable t) {
            ThrowableExtension.printStackTrace(t);
        }
    }
}
