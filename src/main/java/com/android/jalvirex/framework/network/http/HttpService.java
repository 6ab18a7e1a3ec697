/*
 * Sends form and multipart HTTP requests through the shared Volley request queue and hands JSON
 * answers or wrapped errors to a ResponseListener. request resolves the address, method, timeout
 * and retry count from the bean first and then from the address configuration, then builds and
 * queues a FormRequest. multiPartRequest queues a MultiPartRequest with the caller's values as
 * given. Both request types get their headers from headers, which adds the stored cookie for the
 * URL, and parse answers with parseJson, which saves returned cookies before parsing. Network and
 * parse failures both reach errorListener, which turns them into a TKVolleyError carrying an error
 * number.
 */
package com.android.jalvirex.framework.network.http;

import android.text.TextUtils;

import com.android.jalvirex.framework.config.AddressConfigBean;
import com.android.jalvirex.framework.config.ConfigManager;
import com.android.jalvirex.framework.network.NetWorkService;
import com.android.jalvirex.framework.network.NetWorkTipsManager;
import com.android.jalvirex.framework.network.ResponseListener;
import com.android.jalvirex.framework.util.AnalyticsUtil;
import com.android.jalvirex.framework.util.Log;
import com.android.thinkive.framework.JalvirexInitializer;
import com.android.thinkive.framework.network.http.HttpRequestBean;
import com.android.thinkive.framework.network.http.RequestMethod;
import com.android.thinkive.framework.network.http.VolleyErrorHelper;
import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;

import org.apache.http.entity.mime.content.FileBody;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * http请求：表单参数提交，应答为JSON，经Volley请求队列发送(JalvirexInitializer的RequestQueue)
 */
public class HttpService {

    /** 地址配置没有超时时间时的默认超时 */
    private static final int DEFAULT_TIMEOUT = 15000;

    /**
     * Created lazily by the synchronized getInstance; the service keeps no per-request state, so
     * one instance serves every caller.
     */
    private static HttpService sInstance;

    private HttpService() {
    }

    public static synchronized HttpService getInstance() {
        if (sInstance == null) {
            sInstance = new HttpService();
        }
        return sInstance;
    }

    /**
     * 发送http请求。地址取bean中的地址，没有时按服务名取当前机房的优先地址；
     * 请求方式、超时和重试次数没有指定时取地址配置
     */
    public void request(final HttpRequestBean bean, final ResponseListener<JSONObject> listener) {
        // The address configuration is looked up only when the bean names one; with no config
        // every later fallback uses the fixed defaults (POST, 15000 ms, no retry).
        AddressConfigBean config = TextUtils.isEmpty(bean.getUrlName()) ? null
                : ConfigManager.getInstance().getAddressConfigBean(bean.getUrlName());
        String url = bean.getUrlAddress();
        if (TextUtils.isEmpty(url) && config != null) {
            url = config.getPriorityValue();
        }
        // With no address the listener is called at once on the calling thread with error -100004,
        // and nothing is queued.
        if (TextUtils.isEmpty(url)) {
            TKVolleyError error = new TKVolleyError(NetWorkTipsManager.getInstance().getTip("-100004"), (VolleyError) null);
            error.setErrorNo("-100004");
            listener.onErrorResponse(error);
            return;
        }
        // The resolved address is written back into the caller's bean, so the analytics call on
        // failure sees the address actually used.
        bean.setUrlAddress(url);
        RequestMethod method = bean.getRequestMethod();
        if (method == null) {
            // Only a configured method equal to "get", in any letter case, gives GET; any other
            // value, or no config, gives POST.
            method = config != null && "get".equalsIgnoreCase(config.getMethod()) ? RequestMethod.GET : RequestMethod.POST;
        }
        int timeout = bean.getTimeOut();
        if (timeout <= 0) {
            // Zero or negative means unset: bean 0 with config 8000 gives 8000; bean 0 with no
            // config, or config 0, gives 15000.
            timeout = config != null && config.getTimeout() > 0 ? config.getTimeout() : DEFAULT_TIMEOUT;
        }
        int retry = bean.getReTryCount();
        // Only a negative count means unset, so a bean value of 0 is kept as an explicit "no
        // retry".
        if (retry < 0) {
            retry = config != null ? config.getRetry() : 0;
        }
        HashMap<String, String> params = bean.getParam() == null ? new HashMap<String, String>() : bean.getParam();
        // GET carries the parameters in the query string and passes null body parameters; POST
        // keeps the URL as is and sends them as the form body.
        String requestUrl = method == RequestMethod.GET ? appendQuery(url, params) : url;
        Log.d("http request " + method + " " + requestUrl + " param:" + params);
        FormRequest request = new FormRequest(method == RequestMethod.GET ? Request.Method.GET : Request.Method.POST,
                requestUrl, method == RequestMethod.GET ? null : params, bean.getHeader(),
                new JsonResponseListener(bean, listener), errorListener(bean, listener));
        // With a backoff multiplier of 1, Volley adds the current timeout again on each retry,
        // e.g. 15000 ms then 30000 ms.
        request.setRetryPolicy(new DefaultRetryPolicy(timeout, retry, 1f));
        request.setShouldCache(false);
        // A tag lets the caller cancel this request through the queue's cancel-by-tag; untagged
        // requests can't be cancelled that way.
        if (bean.getTag() != null) {
            request.setTag(bean.getTag());
        }
        JalvirexInitializer.getInstance().addToRequestQueue(request);
    }

    /**
     * 上传文件：multipart/form-data，普通参数和文件一起提交，应答为JSON
     */
    public void multiPartRequest(String url, HashMap<String, FileBody> files, HashMap<String, String> params,
                                 int timeout, int retryCount, ResponseListener<JSONObject> listener) {
        // No bean is passed, so the error path skips analytics, and timeout and retry count get no
        // fallback.
        MultiPartRequest request = new MultiPartRequest(url, files, params,
                new JsonResponseListener(null, listener), errorListener(null, listener));
        request.setRetryPolicy(new DefaultRetryPolicy(timeout, retryCount, 1f));
        request.setShouldCache(false);
        JalvirexInitializer.getInstance().addToRequestQueue(request);
    }

    private Response.ErrorListener errorListener(final HttpRequestBean bean, final ResponseListener<JSONObject> listener) {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // The error number and tip come from the Volley error, so timeouts, HTTP status
                // errors and ParseError each map through the same helper.
                String errorNo = VolleyErrorHelper.getErrorNo(volleyError);
                String tip = VolleyErrorHelper.getMessage(volleyError, null);
                TKVolleyError error = new TKVolleyError(tip, volleyError);
                error.setErrorNo(errorNo);
                // Only form requests have a bean; multipart failures are logged and reported but
                // not collected.
                if (bean != null) {
                    AnalyticsUtil.collectNetworkException(bean, "0", errorNo, tip);
                }
                Log.w("http request error " + errorNo + ":" + tip);
                if (listener != null) {
                    listener.onErrorResponse(error);
                }
            }
        };
    }

    static String appendQuery(String url, Map<String, String> params) {
        StringBuilder sb = new StringBuilder(url);
        if (params != null && !params.isEmpty()) {
            // The first separator is '&' when the URL already has a query, otherwise '?'.
            char separator = url.contains("?") ? '&' : '?';
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (sb.charAt(sb.length() - 1) != '?' && sb.charAt(sb.length() - 1) != '&') {
                    sb.append(separator);
                }
                // After the first pair every separator is '&', whatever the URL held.
                separator = '&';
                sb.append(encode(entry.getKey())).append('=').append(encode(entry.getValue()));
            }
        }
        return sb.toString();
    }

    private static String encode(String value) {
        try {
            // A null key or value becomes an empty string; UTF-8 is always supported, so the catch
            // only keeps the method total.
            return URLEncoder.encode(value == null ? "" : value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return value;
        }
    }

    /**
     * 应答体按响应头的字符集(默认UTF-8)解析成JSON，并保存应答中的Cookie
     */
    static Response<JSONObject> parseJson(String url, NetworkResponse response) {
        // Cookies are saved before parsing, so they are kept even when the body turns out not to
        // be valid JSON.
        NetWorkService.getInstance().saveSetCookie(url, response.headers);
        try {
            // The charset comes from the Content-Type header, defaulting to UTF-8 when it names
            // none.
            String json = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "UTF-8"));
            // Surrounding whitespace is trimmed first; a body that is not a JSON object, such as
            // an array, throws and becomes a ParseError.
            return Response.success(new JSONObject(json.trim()), HttpHeaderParser.parseCacheHeaders(response));
        } catch (Exception e) {
            // The ParseError goes to the request's error listener, so callers see parse failures
            // as ordinary error callbacks.
            return Response.error(new ParseError(e));
        }
    }

    static Map<String, String> headers(String url, Map<String, String> extra) {
        Map<String, String> headers = new HashMap<String, String>();
        if (extra != null) {
            // Extra headers are copied into a new map, so the caller's header map is never
            // changed.
            headers.putAll(extra);
        }
        String cookie = NetWorkService.getInstance().getCookie(url);
        if (!TextUtils.isEmpty(cookie)) {
            // Put after the extras, the stored cookie replaces any caller "Cookie" header; it is
            // read when Volley asks for headers, so cookies saved by earlier answers are picked
            // up.
            headers.put("Cookie", cookie);
        }
        return headers;
    }

    /**
     * 表单参数请求
     */
    static class FormRequest extends Request<JSONObject> {
        /**
         * Null for GET, whose parameters are already in the URL.
         */
        private final Map<String, String> mParams;
        private final Map<String, String> mHeaders;
        private final Response.Listener<JSONObject> mListener;

        FormRequest(int method, String url, Map<String, String> params, Map<String, String> headers,
                    Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
            super(method, url, errorListener);
            mParams = params;
            mHeaders = headers;
            mListener = listener;
        }

        /** a parameter without a value goes as an empty one, as in a GET query and a multipart body */
        @Override
        protected Map<String, String> getParams() throws AuthFailureError {
            // The caller's map is returned as is unless some value is null; only then a copy is
            // made, so the bean's own map is never modified.
            if (mParams == null || !mParams.containsValue(null)) {
                return mParams;
            }
            Map<String, String> params = new HashMap<>();
            for (Map.Entry<String, String> entry : mParams.entrySet()) {
                params.put(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
            }
            return params;
        }

        @Override
        public Map<String, String> getHeaders() throws AuthFailureError {
            return headers(getUrl(), mHeaders);
        }

        @Override
        protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
            return parseJson(getUrl(), response);
        }

        @Override
        protected void deliverResponse(JSONObject response) {
            mListener.onResponse(response);
        }
    }

    /**
     * 文件上传请求
     */
    static class MultiPartRequest extends Request<JSONObject> {
        /**
         * A new boundary per request instance, taken from the current time in milliseconds; it is
         * used both in the content type and between the parts.
         */
        private final String mBoundary = "----TKBoundary" + System.currentTimeMillis();
        private final Map<String, FileBody> mFiles;
        private final Map<String, String> mParams;
        private final Response.Listener<JSONObject> mListener;

        MultiPartRequest(String url, Map<String, FileBody> files, Map<String, String> params,
                         Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
            super(Method.POST, url, errorListener);
            mFiles = files;
            mParams = params;
            mListener = listener;
        }

        @Override
        public String getBodyContentType() {
            return "multipart/form-data; boundary=" + mBoundary;
        }

        @Override
        public byte[] getBody() throws AuthFailureError {
            try {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                // Body layout: one part per plain parameter first, then one part per file, then
                // the closing delimiter; a null map just contributes no parts.
                if (mParams != null) {
                    for (Map.Entry<String, String> entry : mParams.entrySet()) {
                        out.write(("--" + mBoundary + "\r\nContent-Disposition: form-data; name=\""
                                + entry.getKey() + "\"\r\n\r\n").getBytes("UTF-8"));
                        out.write((entry.getValue() == null ? "" : entry.getValue()).getBytes("UTF-8"));
                        out.write("\r\n".getBytes("UTF-8"));
                    }
                }
                if (mFiles != null) {
                    for (Map.Entry<String, FileBody> entry : mFiles.entrySet()) {
                        FileBody file = entry.getValue();
                        out.write(("--" + mBoundary + "\r\nContent-Disposition: form-data; name=\"" + entry.getKey()
                                + "\"; filename=\"" + file.getFilename() + "\"\r\nContent-Type: "
                                + file.getMimeType() + "\r\n\r\n").getBytes("UTF-8"));
                        // Each file is copied in 4096-byte chunks into the in-memory body, so the
                        // whole upload is held in memory before sending.
                        InputStream in = new FileInputStream(file.getFile());
                        byte[] buffer = new byte[4096];
                        int len;
                        while ((len = in.read(buffer)) != -1) {
                            out.write(buffer, 0, len);
                        }
                        in.close();
                        out.write("\r\n".getBytes("UTF-8"));
                    }
                }
                // The trailing "--" marks the end of the multipart body.
                out.write(("--" + mBoundary + "--\r\n").getBytes("UTF-8"));
                return out.toByteArray();
            } catch (Exception e) {
                // Any failure, including a missing file, becomes an AuthFailureError, which Volley
                // delivers to the error listener instead of sending.
                throw new AuthFailureError("上传文件读取失败", e);
            }
        }

        @Override
        public Map<String, String> getHeaders() throws AuthFailureError {
            // Multipart requests carry no caller headers, only the stored cookie.
            return headers(getUrl(), null);
        }

        @Override
        protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
            return parseJson(getUrl(), response);
        }

        @Override
        protected void deliverResponse(JSONObject response) {
            mListener.onResponse(response);
        }
    }
}
