/*
 * Builds the uniform error envelope of errorNo, errorInfo and an empty results array, either as a
 * JSONObject or as its string form. Failures can also be routed to Bundle-based message actions or
 * ICallBack callbacks. Throwable-based variants take the code from a SocketException's response
 * code and otherwise use an empty code with a message from VolleyErrorHelper. A SocketException
 * whose code equals ERROR_RESPONSE gets no code of its own. The string and JSON builders then fall
 * back to the generic message, while the Bundle and callback routes report nothing.
 */
package com.jalvirex.android.aqf.requests;

import android.os.Bundle;

import com.android.thinkive.framework.compatible.MessageAction;
import com.android.thinkive.framework.compatible.ResponseAction;
import com.android.thinkive.framework.network.http.VolleyErrorHelper;
import com.android.jalvirex.framework.network.socket.SocketException;
import com.jalvirex.android.aqf.interfaces.ICallBack;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/*
 * 请求系统工具类
 */
public class RequestUtil {

    /**
     * Default envelope field names; ResponseObserver reads these unless three custom keys are
     * supplied.
     */
    public static final String ERROR_CODE = "errorNo";
    public static final String ERROR_INFO = "errorInfo";
    public static final String RESULTS = "results";
    public static final String RESPONSE_OK = "0";
    public static final String RESPONSE_ERROR = "-1";
    public static final String ERROR997 = "-997";
    public static final String ERROR997INFO = " 解析JSON数据出现错误，错误信息:";

    public static final String ERROR996 = "-996";
    public static final String ERROR996INFO = "获取数据库数据发生错误:";

    public static final String ERROR998 = "-998";
    public static final String ERROR998INFO = " 计算出现错误，错误信息:";

    /**
     * Response code the SocketException handling below treats specially; the Bundle and callback
     * routes report no error for it.
     */
    public static final int ERROR_RESPONSE = 100;

    public static final String ERROR999 = "-999";
    public static final String ERROR999INFO = " 服务器无数据返回";

    /**
     * org.json put throws only for a null key or a non-finite number, so with these fixed keys and
     * string values the catch is not expected to run; the object is returned either way.
     */
    public static JSONObject doJSErrorResponse(String errorNo, String errorInfo) {

        JSONObject jsErrorResponse = new JSONObject();

        try {

            jsErrorResponse.put(ERROR_CODE, errorNo);
            jsErrorResponse.put(ERROR_INFO, errorInfo);
            jsErrorResponse.put(RESULTS, new JSONArray());

        } catch (JSONException e) {

            e.printStackTrace();

        }

        return jsErrorResponse;

    }

    /**
     * Fixed parse-error envelope as a string: errorNo ERROR997, errorInfo ERROR997INFO and results
     * [].
     */
    public static String doAnalysisErrorResponse() {

        JSONObject jsErrorResponse = new JSONObject();

        try {

            jsErrorResponse.put(ERROR_CODE, ERROR997);
            jsErrorResponse.put(ERROR_INFO, ERROR997INFO);
            jsErrorResponse.put(RESULTS, new JSONArray());

        } catch (JSONException e) {

            e.printStackTrace();

        }

        return jsErrorResponse.toString();

    }

    /**
     * Same shape with ERROR999 and its message, for a response that carried no data.
     */
    public static String doNoDataErrorResponse() {

        JSONObject jsErrorResponse = new JSONObject();

        try {

            jsErrorResponse.put(ERROR_CODE, ERROR999);
            jsErrorResponse.put(ERROR_INFO, ERROR999INFO);
            jsErrorResponse.put(RESULTS, new JSONArray());

        } catch (JSONException e) {

            e.printStackTrace();

        }

        return jsErrorResponse.toString();

    }

    public static String doErrorResponse(String errorNo, String errorInfo) {

        JSONObject jsErrorResponse = new JSONObject();

        try {

            jsErrorResponse.put(ERROR_CODE, errorNo);
            jsErrorResponse.put(ERROR_INFO, errorInfo);
            jsErrorResponse.put(RESULTS, new JSONArray());

        } catch (JSONException e) {

            e.printStackTrace();

        }

        return jsErrorResponse.toString();

    }

    public static void doNoDataResponse(MessageAction messageAction, ResponseAction mAction) {

        // 返回错误处理
        Bundle bundleError = new Bundle();
        bundleError.putString(ERROR_INFO, ERROR999INFO);
        bundleError.putString(ERROR_CODE, ERROR999);
        // transferAction receives the fixed value 3 with the bundle, as in every Bundle route in
        // this class.
        messageAction.transferAction(3, bundleError, mAction);

    }

    public static void doErrorResponse(MessageAction messageAction, Exception e, ResponseAction mAction) {
        // 返回错误处理
        Bundle bundleError = new Bundle();
        // A SocketException supplies its own response code; any other exception gets an empty code
        // and the VolleyErrorHelper message.
        if (e instanceof SocketException) {

            int responseCode = ((SocketException) e).getResponseCode();

            // Returning here means the action receives no error bundle at all for this code.
            if (responseCode == ERROR_RESPONSE) {

                return;

            } else {
                bundleError.putString(ERROR_INFO, e.getMessage());
                bundleError.putString(ERROR_CODE, responseCode + "");
                messageAction.transferAction(3, bundleError, mAction);
            }

        } else {
            bundleError.putString(ERROR_INFO, VolleyErrorHelper.getMessage(e, null));
            bundleError.putString(ERROR_CODE, "");
            messageAction.transferAction(3, bundleError, mAction);
        }

    }

    public static String doErrorResponse(Throwable e) {

        if (e instanceof SocketException) {

            int responseCode = ((SocketException) e).getResponseCode();

            // Example: code 500 yields errorNo "500" with the exception message, while code 100
            // falls through and yields errorNo "" with the VolleyErrorHelper message.
            if (responseCode != ERROR_RESPONSE) {

                return doErrorResponse(responseCode + "", e.getMessage());
            }

        }

        return doErrorResponse("", VolleyErrorHelper.getMessage(e, null));

    }

    /**
     * JSONObject counterpart of doErrorResponse(Throwable), used by ResponseObserver; the same
     * SocketException and ERROR_RESPONSE rules apply.
     */
    public static JSONObject doJSErrorResponse(Throwable e) {

        if (e instanceof SocketException) {

            int responseCode = ((SocketException) e).getResponseCode();

            if (responseCode != ERROR_RESPONSE) {

                return doJSErrorResponse(responseCode + "", e.getMessage());
            }

        }

        return doJSErrorResponse("", VolleyErrorHelper.getMessage(e, null));

    }

    /**
     * The callback code is always ERROR999, even for a SocketException, whose own code only
     * decides whether a callback happens; ERROR_RESPONSE produces no callback.
     */
    public static void doErrorResponse(Exception e, ICallBack callBack) {

        if (e instanceof SocketException) {

            int responseCode = ((SocketException) e).getResponseCode();

            if (responseCode == ERROR_RESPONSE) {

                return;

            } else {

                callBack.failCallBack(ERROR999, e.getMessage());
            }

        } else {
            // 返回错误处理
            callBack.failCallBack(ERROR999, VolleyErrorHelper.getMessage(e, null));
        }

    }


    /*
     * 函数名称:doERROR998
     * 函数描述:计算中的错误
     */
    public static String doERROR998(String nativeErrorInfo, Exception e) {

        // Concatenates the caller's text, ERROR998INFO and the exception message in that order; a
        // null exception message appends the text null.
        return nativeErrorInfo + RequestUtil.ERROR998INFO + e.getMessage();

    }

    /*
     * 函数名称:doERROR999
     * 函数描述:没有返回错误
     */
    public static String doERROR999(String nativeErrorInfo, Exception e) {

        // Same concatenation using ERROR999INFO.
        return nativeErrorInfo + RequestUtil.ERROR999INFO + e.getMessage();

    }

    /*
     * 函数名称:doERROR997
     * 函数描述:解析错误
     */
    public static String doERROR997(String nativeErrorInfo, Exception e) {

        // Same concatenation using ERROR997INFO.
        return nativeErrorInfo + RequestUtil.ERROR997INFO + e.getMessage();

    }
}
