/*
 * Maps a request error to a string error ID and, through NetWorkTipsManager, to a user message,
 * falling back to the exception's own message.
 */
package com.android.thinkive.framework.network.http;

import android.content.Context;
import android.text.TextUtils;

import com.android.jalvirex.framework.network.NetWorkTipsManager;
import com.android.jalvirex.framework.network.http.TKVolleyError;
import com.android.volley.AuthFailureError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;

/**
 * 网络请求异常转为错误号和提示语（提示语见NetWorkTipsManager）
 */
public class VolleyErrorHelper {

    /**
     * 异常对应的网络错误事件ID
     */
    public static String getErrorNo(Throwable error) {
        // A TKVolleyError with its own number wins over the type checks below. ServerError and
        // AuthFailureError share one ID, and anything else, null included, gets the final default.
        if (error instanceof TKVolleyError && ((TKVolleyError) error).getErrorNo() != null) {
            return ((TKVolleyError) error).getErrorNo();
        } else if (error instanceof TimeoutError) {
            return "-100002";
        } else if (error instanceof NoConnectionError) {
            return "-100000";
        } else if (error instanceof ParseError) {
            return "-100008";
        } else if (error instanceof ServerError || error instanceof AuthFailureError) {
            return "-100004";
        }
        return "-100001";
    }

    /**
     * 异常对应的提示语，没有配置提示语时用异常自身的信息
     */
    public static String getMessage(Throwable error, Context context) {
        if (error == null) {
            return "";
        }
        String tip = null;
        // Only a VolleyError looks up a configured tip; other throwables use getMessage directly.
        // The result is never null: a timeout with no tip and no message gives "".
        if (error instanceof VolleyError) {
            tip = NetWorkTipsManager.getInstance().getTip(getErrorNo(error));
        }
        if (TextUtils.isEmpty(tip)) {
            tip = error.getMessage();
        }
        return tip == null ? "" : tip;
    }
}
