/*
 * Sends app requests through the framework's NetWorkService, either over HTTP or over a socket,
 * depending on a static access type and static socket options. initFromH5Message or the setters
 * fill that state before any request is made. Every request path ends in request(String,
 * Parameter, listener), which builds the matching request bean. The listener is wrapped so its
 * callbacks run on the main thread. The timeout is read from config once, when the class loads,
 * and every request uses it; multiPartRequest sends file parts as multipart over HTTP, or inlines
 * them as base64 parameters over the socket.
 */
package com.jalvirex.fxc.open.base.tools;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.android.thinkive.framework.compatible.Parameter;
import com.android.jalvirex.framework.config.ConfigManager;
import com.android.jalvirex.framework.message.AppMessage;
import com.android.jalvirex.framework.network.NetWorkService;
import com.android.jalvirex.framework.network.ProtocolType;
import com.android.jalvirex.framework.network.RequestBean;
import com.android.jalvirex.framework.network.ResponseListener;
import com.android.thinkive.framework.network.http.HttpRequestBean;
import com.android.jalvirex.framework.network.http.HttpService;
import com.android.jalvirex.framework.network.socket.SocketRequestBean;
import com.android.thinkive.framework.network.socket.SocketType;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.apache.http.entity.mime.content.FileBody;
import org.json.JSONObject;

public class NetWorkRequestCompat {

    public static final int ACCESS_TYPE_HTTP = 0;// 访问类型，HTTP访问
    public static final int ACCESS_TYPE_C = 1;// 访问类型，C访问
    public static final String SERVER_ACCESS_TYPE = "serverAccessType";
    /**
     * Starts at 0, so until it is set every request uses ACCESS_TYPE_HTTP.
     */
    private static int serverAccessType;
    private static int requestTimeout = 15 * 1000;
    /**
     * Holds the caller's object by reference, so changing its fields later affects the requests
     * made after that.
     */
    private static OptionsForC options;

    static {
        // Read once, during static initialization; the value is in milliseconds, like the 15000
        // default.
        String temp = ConfigManager.getInstance().getSystemConfigValue("FXC.requestTimeout");

        // A missing or empty value keeps 15000, but a non-numeric value makes Integer.parseInt
        // throw while the class is initializing.
        requestTimeout = TextUtils.isEmpty(temp) ? 15 * 1000 : Integer.parseInt(temp);
    }

    /**
     * A null message content changes nothing, and a missing serverAccessType falls back to HTTP.
     * Without extParams the socket options already set stay in place.
     */
    public static void initFromH5Message(AppMessage message) {
        JSONObject loginParam = message.getContent();
        if (loginParam != null) {
            setUpAccessType(loginParam.optInt(SERVER_ACCESS_TYPE, ACCESS_TYPE_HTTP));

            JSONObject extParam = loginParam.optJSONObject("extParams");
            if (extParam != null) {
                // optString returns "" for missing keys, so options built here never have null
                // fields and always pass checkOption.
                OptionsForC optionsForC = new OptionsForC();
                optionsForC.companyId = extParam.optString("companyId");
                optionsForC.systemId = extParam.optString("systemId");
                optionsForC.mode = extParam.optString("mode");
                optionsForC.protocol = extParam.optString("protocol");
                setOptionsForC(optionsForC);
            }
        }
    }

    /**
     * 设置协议访问类型
     *
     * @param type ACCESS_TYPE_HTTP or ACCESS_TYPE_C
     */
    public static void setUpAccessType(int type) {
        serverAccessType = type;
    }

    /**
     * 返回协议访问类型
     *
     * @return ACCESS_TYPE_HTTP or ACCESS_TYPE_C
     */
    public static int getUpAccessType() {
        return serverAccessType;
    }


    /**
     * 设置socket参数，配合 {@link #ACCESS_TYPE_C} 使用
     *
     * @param options socket参数
     */
    public static void setOptionsForC(OptionsForC options) {
        NetWorkRequestCompat.options = options;
    }

    public static OptionsForC getOptionsForC() {
        return options;
    }

    /**
     * 文件上传接口，C访问时文件以base64参数发送
     */
    public static void multiPartRequest(String filePathName, HashMap<String, FileBody> parts, HashMap<String,
            String> params, final ResponseListener<JSONObject>
            listener) {
        // Absolute http(s) URLs, and any access type other than ACCESS_TYPE_C, go through HTTP
        // multipart; only a relative path under socket access takes the base64 branch.
        if ((filePathName.startsWith("http://") || filePathName.startsWith("https://")) || ACCESS_TYPE_C != serverAccessType) {
            String sessionId = params.get("jsessionid");
            // Example: with jsessionid "abc", "up.do?a=1" becomes "up.do;jsessionid=abc?a=1", and
            // "up.do" becomes "up.do;jsessionid=abc?". String.replace puts the segment in front of
            // every '?' in the URL.
            if (sessionId != null && !filePathName.contains("jsessionid=")) {
                if (filePathName.contains("?")) {
                    filePathName = filePathName.replace("?", ";jsessionid=" +
                            params.get("jsessionid") + "?");
                } else {
                    filePathName += ";jsessionid=" +
                            params.get("jsessionid") + "?";
                }
            }
            HttpService.getInstance().multiPartRequest(filePathName, parts, params, requestTimeout,
                    1, listener);
        } else {
            // Each file is stored in params under its part key, which changes the caller's map.
            // The first IOException is reported to the listener and no request is sent, but
            // entries already converted stay in params.
            if (parts != null && parts.size() > 0) {
                Iterator<String> iterator = parts.keySet().iterator();
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    FileBody fileBody = parts.get(key);
                    try {
                        String base64String = Base64Utils.getBase64FromInputStream(fileBody.getInputStream());
                        params.put(key, base64String);
                    } catch (IOException e) {
                        listener.onErrorResponse(e);
                        return;
                    }
                }
            }
            // Goes through the generic request path, so the socket options must be set before this
            // runs.
            request(filePathName, params, listener);
        }
    }

    /**
     * The whole map, including the "url" entry itself, is sent as request parameters.
     */
    public static void request(Map<String, String> map, ResponseListener<JSONObject> listener) {
        String url = map.get("url");

        if (url == null) {
            throw new IllegalArgumentException("params does not contain key \"url\"");
        }
        request(url, map, listener);
    }

    public static void request(String url, Map<String, String> map, ResponseListener<JSONObject> listener) {
        Parameter parameter = new Parameter();
        Set<Map.Entry<String, String>> set = map.entrySet();

        // Copies each map entry into a Parameter so all overloads share one request builder.
        for (Map.Entry<String, String> entry : set) {
            parameter.addParameter(entry.getKey(), entry.getValue());
        }
        request(url, parameter, listener);
    }

    public static void request(Parameter parameter, ResponseListener<JSONObject> listener) {
        String url = parameter.getString("url");

        if (url == null) {
            throw new IllegalArgumentException("parameter does not contain key \"url\"");
        }
        request(url, parameter, listener);
    }

    /**
     * Routing order: an absolute http(s) URL always goes over HTTP, whatever the access type.
     * Otherwise the URL is used as a name over HTTP or as a socket target, depending on
     * serverAccessType. A null URL or any other access type is reported to the listener.
     */
    public static void request(String url, Parameter parameter, ResponseListener<JSONObject> listener) {
        RequestBean requestBean;

        if (url != null && (url.startsWith("http://") || url.startsWith("https://"))) {
            requestBean = new HttpRequestBean();
            String sessionId = parameter.getString("jsessionid");
            if (sessionId != null && !url.contains("jsessionid=")) {
                if (url.contains("?")) {
                    url = url.replace("?", ";jsessionid=" +
                            parameter.getString("jsessionid") + "?");
                } else {
                    url += ";jsessionid=" +
                            parameter.getString("jsessionid") + "?";
                }
            }
            ((HttpRequestBean) requestBean).setUrlAddress(url);
            ((HttpRequestBean) requestBean).setTimeOut(requestTimeout);
        } else if (url != null && serverAccessType == ACCESS_TYPE_HTTP) {
            requestBean = new HttpRequestBean();
            requestBean.setUrlName(url);
            ((HttpRequestBean) requestBean).setTimeOut(requestTimeout);
        } else if (url != null && ACCESS_TYPE_C == serverAccessType) {
            // Unlike the other errors in this method, which go to the listener, missing options
            // throw here to the caller.
            checkOption();

            requestBean = new SocketRequestBean();
            requestBean.setProtocolType(ProtocolType.SOCKET);
            ((SocketRequestBean) requestBean).setTimeOut(requestTimeout);
            // A target containing a colon is set as an address and the name is cleared; any other
            // target is sent as a name.
            if (url.contains(":")) {
                ((SocketRequestBean) requestBean).setUrlAddress(url);
                requestBean.setUrlName(null);
            } else {
                requestBean.setUrlName(url);
            }

            HashMap<String, String> headInfo = new HashMap<>();
            headInfo.put("companyId", options.companyId);
            headInfo.put("systemId", options.systemId);
            // Modes "4" to "7" map in order to msgType "1" to "4" (mode "5" gives "2"). Any other
            // mode sends the header without msgType.
            if ("4".equals(options.mode)) {
                headInfo.put("msgType", "1");
            } else if ("5".equals(options.mode)) {
                headInfo.put("msgType", "2");
            } else if ("6".equals(options.mode)) {
                headInfo.put("msgType", "3");
            } else if ("7".equals(options.mode)) {
                headInfo.put("msgType", "4");
            }
            requestBean.setHeader(headInfo);

            // An unknown protocol is reported to the listener and no request is sent.
            if ("1".equals(options.protocol)) {
                ((SocketRequestBean) requestBean).setSocketType(SocketType.A);
            } else if ("2".equals(options.protocol)) {
                ((SocketRequestBean) requestBean).setSocketType(SocketType.TRADE);
            } else if ("3".equals(options.protocol)) {
                ((SocketRequestBean) requestBean).setSocketType(SocketType.INFO);
            } else if ("4".equals(options.protocol)) {
                ((SocketRequestBean) requestBean).setSocketType(SocketType.T_TRADE);
            } else if ("5".equals(options.protocol) || "6".equals(options.protocol) || "7".equals(options.protocol)) {
                ((SocketRequestBean) requestBean).setSocketType(SocketType.TK_SOCKET);
            } else {
                listener.onErrorResponse(new IllegalArgumentException("非法请求protocol:" +
                        options.protocol));
                return;
            }
        } else {
            listener.onErrorResponse(new IllegalArgumentException("非法请求url:" + url));
            return;
        }
        // Reached only after a bean type was chosen, since every error branch above returns first.
        requestBean.setParam(parameter.getParams());

        NetWorkService.getInstance().request(requestBean, new MainThreadResponseListener<JSONObject>(listener));
    }

    /**
     * Checks for null only, so empty strings pass; null fields can come only from objects passed
     * to setOptionsForC.
     */
    private static void checkOption() {
        if (options == null) {
            throw new IllegalArgumentException("options for c is null");
        }
        if (options.companyId == null) {
            throw new IllegalArgumentException("companyId for c is null");
        }
        if (options.systemId == null) {
            throw new IllegalArgumentException("systemId for c is null");
        }
        if (options.mode == null) {
            throw new IllegalArgumentException("mode for c is null");
        }
        if (options.protocol == null) {
            throw new IllegalArgumentException("protocol for c is null");
        }
    }


    /**
     * Re-delivers each callback of the wrapped listener on the Android main thread.
     */
    static class MainThreadResponseListener<T> implements ResponseListener<T> {
        private Handler handler;
        private ResponseListener<T> wrap;

        public MainThreadResponseListener(ResponseListener<T> l) {
            this.wrap = l;
            // Bound to the main looper rather than the current thread, so the wrapper can be built
            // on any thread.
            this.handler = new Handler(Looper.getMainLooper());
        }

        @Override
        public void onResponse(final T t) {
            // On the main thread the callback runs at once; from any other thread it is posted and
            // runs later on the main thread.
            if (isCurrentThread()) {
                wrap.onResponse(t);
            } else {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        wrap.onResponse(t);
                    }
                });
            }
        }

        private boolean isCurrentThread() {
            // Despite the method's name, this is true only when the calling thread is the main
            // looper's thread.
            return Thread.currentThread() == Looper.getMainLooper().getThread();
        }

        @Override
        public void onErrorResponse(final Exception e) {
            if (isCurrentThread()) {
                wrap.onErrorResponse(e);
            } else {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        wrap.onErrorResponse(e);
                    }
                });
            }
        }
    }

    /**
     * Socket header values; initFromH5Message copies each field from the extParams keys of the
     * same name.
     */
    public static class OptionsForC {
        public String companyId;
        public String systemId;
        public String mode;
        public String protocol;
    }
}
