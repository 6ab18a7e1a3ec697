/*
 * Performs one HTTP GET described by a DratetoHttpParams and reports the result through that
 * object's callback, on whatever thread calls run(). run() builds the URL from ip plus api and
 * merges headers with buildHeaders. It opens the connection with clamped timeouts and reads the
 * body, gunzipping it when needed, fully into memory. It then sends the result to
 * callback.callback or, via fail, to callback.exception, depending on the status code or
 * exception. IpCheckUtil.acquire and release bracket the work on the derived request IP, and the
 * queueStatus flag is only stored here for whoever schedules these jobs.
 */
package com.drateto.core.network;

import android.os.Process;
import android.text.TextUtils;

import com.drateto.core.AppInfo;
import com.drateto.core.disklrucache.L;
import com.drateto.core.util.IpCheckUtil;
import com.drateto.core.util.SseSerializable;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;
import java.util.TimeZone;
import java.util.zip.GZIPInputStream;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;

/**
 * Being a Runnable lets the request be handed to an executor; getKey relies on Object.toString, so
 * each instance gets its own identity key.
 */
public class DratetoHttpGet implements SseSerializable, Runnable {

    /**
     * run() writes back into this object: headers, permission, requestTime and callbackTime are
     * all replaced during a request.
     */
    private DratetoHttpParams params;

    /**
     * Clamps AppInfo.TIMEOUT into 5000..60000 ms when the object is built; e.g. 90000 becomes
     * 60000 and 3000 becomes 5000.
     */
    private int timeout = (AppInfo.TIMEOUT >= 1000 * 5) ?
            ((AppInfo.TIMEOUT <= 1000 * 60) ? AppInfo.TIMEOUT : 1000 * 60) :
            1000 * 5;
    /**
     * Clamps AppInfo.PING_TIMEOUT into 2000..5000 ms; e.g. 1000 becomes 2000 and 8000 becomes
     * 5000.
     */
    private int pingTimeout = (AppInfo.PING_TIMEOUT >= 1000 * 2) ?
            ((AppInfo.PING_TIMEOUT <= 1000 * 5) ? AppInfo.PING_TIMEOUT : 1000 * 5) :
            1000 * 2;
    private final String tag = DratetoHttpGet.class.getSimpleName();

    /**
     * Not read by run(); only setQueueStatus and waiting() touch it.
     */
    private boolean queueStatus;

    public DratetoHttpGet(DratetoHttpParams params) {
        this.params = params;
    }


    /**
     * Fills code and message on the shared HttpData and routes it to the exception callback
     * instead of callback; params.callback must be non-null.
     */
    private void fail(int code, String message, HttpData httpData) {
        L.e(tag, "DratetoHttpGet:requestFail:= " + code + " " + message
                + " " + httpData.requestIp + httpData.api);
        httpData.code = code;
        httpData.message = message;
        params.callback.exception(httpData);
    }


    /**
     * 请求头的拼接方法
     */
    private String[][] buildHeaders(DratetoHttpParams params) {
        // If any header is already named "hid", params.headers is returned untouched, with no
        // Token or permis rewriting. Every row needs a non-null name at index 0 and a value at
        // index 1.
        boolean userHid = false;
        String headers[][] = null;
        // A null array becomes empty in params itself, so the result is then a single hid row.
        if (params.headers == null)
            params.headers = new String[0][];
        for (int i = 0; i < params.headers.length; i++) {
            if (params.headers[i][0].equals("hid")) {
                userHid = true;
            }
        }
        if (!userHid) {
            // The copy is one row longer so hid can go last, after the caller's headers in their
            // original order.
            headers = new String[params.headers.length + 1][2];

            headers[headers.length - 1][0] = "hid";
            headers[headers.length - 1][1] = AppInfo.hid;

            for (int i = 0; i < headers.length - 1; i++) {
                headers[i][0] = params.headers[i][0];

                if (params.headers[i][0].equals("Token")) {
                    // The caller's Token value is discarded in favour of the current
                    // AppInfo.token.
                    headers[i][1] = AppInfo.token;
                } else if (params.headers[i][0].equals("permis")) {
                    // The full permis value is kept in params.permission, while the sent value is
                    // cut to a known suffix. For example, "ABCL1" is sent as "L1", "XSHSZV" as
                    // "SHSZV", and anything else unchanged; the endsWith check is case-sensitive.
                    params.permission = params.headers[i][1];

                    if (params.permission.endsWith("l1".toUpperCase())) {
                        headers[i][1] = "l1".toUpperCase();
                    } else if (params.permission.endsWith("shszv".toUpperCase())) {
                        headers[i][1] = "shszv".toUpperCase();
                    } else {
                        headers[i][1] = params.permission;
                    }
                } else {
                    headers[i][1] = params.headers[i][1];
                }
            }
        } else {
            // Aliases the caller's array, so changes to the result also change params.headers.
            headers = params.headers;
        }
        return headers;
    }


    public String getKey() {
        return toString();
    }

    public DratetoHttpParams getDratetoHttpParams() {
        return params;
    }

    @Override
    public void run() {

        HttpURLConnection conn = null;
        InputStream inputStream = null;
        ByteArrayOutputStream byteArrayOutputStream = null;
        HttpData httpData = new HttpData();

        long startTime = System.currentTimeMillis();
        try {
            // Lowers the priority of whichever thread runs this, and the change stays after run()
            // returns.
            Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);

            int length = 0;
            String strUrl = params.ip + params.api;
            httpData.api = params.api;
            httpData.codeSuffix = params.codeSuffix;
            httpData.stockid = params.stockid;
            httpData.serverType = params.serverType;
            L.teleBack("get==" + strUrl);
            // This is a JVM-wide system property, so it also changes keep-alive for every later
            // HttpURLConnection in the process.
            System.setProperty("http.keepAlive", params.keepAlive ? "true" : "false");

            if (!TextUtils.isEmpty(params.ip))
                httpData.requestIp = params.ip.replace("/" + params.version, "").intern();
            // Paired with the release in finally, so the IP is released whether the request
            // succeeds or throws.
            IpCheckUtil.acquire(httpData.requestIp);
            httpData.key = getKey();
            httpData.requestCallback = params.requestCallback;
            // Ping, echo and marketinfo go out with params.headers as given, without the hid row
            // or token substitution.
            if (!params.api.equals("/v1/service/ping") && !params.api.equals("/v1/service/echo") &&
                    !params.api.equals("/service/marketinfo")) {
                params.headers = buildHeaders(params);
            }
            // Read after buildHeaders so it reflects any permis header just parsed.
            httpData.permission = params.permission;

            // Formatting and parsing back in the same zone yields the current instant in epoch
            // milliseconds; any failure is swallowed, leaving requestTime as it was.
            try {
                //获取当前精确到毫秒的时间
                SimpleDateFormat df = new SimpleDateFormat("yyyyMMddHHmmssSSS");
                //设置转换的时区为中国标准时间
                df.setTimeZone(TimeZone.getTimeZone("GMT+08"));
                Date date = new Date();
                String toserver = df.format(date);
                Date parsedDate = df.parse(toserver);
                params.requestTime = parsedDate.getTime();
            } catch (Exception e) {
            }

            L.curl(params.headers, strUrl);
            URL url = new URL(strUrl);
            conn = (HttpURLConnection) url.openConnection();
            // With a non-null context from SecurityUtil, its socket factory is used, and hostname
            // checks still go through the platform default verifier; otherwise the connection
            // keeps its defaults.
            if (conn instanceof HttpsURLConnection) {
                SSLContext sslContext = SecurityUtil.createSslContext();
                if (sslContext != null) {
                    SSLSocketFactory sslSocketFactory = sslContext.getSocketFactory();

                    ((HttpsURLConnection) conn).setSSLSocketFactory(sslSocketFactory);
                    ((HttpsURLConnection) conn).setHostnameVerifier(new HostnameVerifier() {

                        @Override
                        public boolean verify(String hostname, SSLSession sslSession) {
                            return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, sslSession);
                        }
                    });

                }
            }
            if (params.headers != null) {
                // setRequestProperty replaces earlier values, so a repeated header name keeps its
                // last row.
                for (int i = 0; i < params.headers.length; i++) {
                    conn.setRequestProperty(params.headers[i][0], params.headers[i][1]);
                }
            }

            conn.setRequestProperty("Accept-Encoding", "gzip,deflate");

            // 避免ping的时候超过五秒
            if (params.api.equals("/v1/service/ping")) {
                // Ping uses the shorter pingTimeout for both the connect and read phases.
                L.d("PING_TIMEOUT:" + pingTimeout);
                conn.setConnectTimeout(pingTimeout);
                conn.setReadTimeout(pingTimeout);
            } else {
                L.d("TIMEOUT:" + timeout);
                conn.setConnectTimeout(timeout);
                conn.setReadTimeout(timeout);
            }

            conn.setRequestMethod("GET");    // 默认是GET

            conn.setUseCaches(false);        // 不使用缓存
            conn.connect();

            int statusCode;
            // On an IOException the status is requested once more; a second failure propagates to
            // the outer catch and its error mapping.
            try {
                statusCode = conn.getResponseCode();
            } catch (IOException e) {
                statusCode = conn.getResponseCode();
            }
            // Elapsed time is measured before the body is read, so it covers connection and status
            // only.
            httpData.requesTtime = System.currentTimeMillis() - startTime;
            // Any positive ping status counts as a reply: only the code is reported, with no body
            // read and no callbackTime stamped.
            if ("/v1/service/ping".equals(params.api) && statusCode > 0) {
                httpData.code = statusCode;
                params.callback.callback(httpData);
            } else {
                //获取当前精确到毫秒的时间
                try {
                    SimpleDateFormat df = new SimpleDateFormat("yyyyMMddHHmmssSSS");
                    //设置转换的时区为中国标准时间
                    df.setTimeZone(TimeZone.getTimeZone("GMT+08"));
                    Date date = new Date();
                    String toserver = df.format(date);
                    Date parsedDate = df.parse(toserver);
                    params.callbackTime = parsedDate.getTime();
                } catch (Exception e) {
                }
                if (statusCode == HttpURLConnection.HTTP_OK) {
                    httpData.code = HttpURLConnection.HTTP_OK;
                    // Keys are stored lowercased with only the first value; the status-line entry
                    // has a null key and is skipped by isEmpty.
                    Map<String, List<String>> map = conn.getHeaderFields();
                    if (map != null) {
                        Set<Map.Entry<String, List<String>>> set = map.entrySet();
                        for (Entry<String, List<String>> e : set) {
                            String key = e.getKey();
                            if (!TextUtils.isEmpty(key)
                                    && (e.getValue() != null && e.getValue().size() > 0))
                                (httpData.headers).put(key == null ? key : key.toLowerCase(), e
                                        .getValue().get(0));
                            try {
                                List<String> list = e.getValue();
                                for (String v : list) {
                                    L.d("header", "header:"
                                            + (key == null ? "" : key.toLowerCase()) + ":" + v);
                                }
                            } catch (Exception ex) {
                                L.printStackTrace(ex);
                            }
                        }
                    }

                    String encoding = conn.getContentEncoding();

                    byte[] bi = new byte[512];
                    // The reported flow starts at the header count and then adds body bytes; e.g.
                    // 3 headers and 1200 read bytes give "1203".
                    length = params.headers == null ? 0 : params.headers.length;
                    byteArrayOutputStream = new ByteArrayOutputStream();
                    inputStream = conn.getInputStream();


                    // Only a gzip Content-Encoding is unwrapped; any other encoding is stored as
                    // the raw bytes received.
                    if (encoding != null && encoding.equalsIgnoreCase("gzip")) {//使用GZIP解压

                        try {
                            GZIPInputStream gstream = new GZIPInputStream(inputStream, 512);

                            while (true) {
                                try {
                                    int count = gstream.read(bi);
                                    if (count == -1) {
                                        // Closing the gzip stream also closes the underlying
                                        // stream, which finally then closes a second time.
                                        gstream.close();
                                        break;
                                    }
                                    // Counts decompressed bytes, not bytes on the wire.
                                    length += count;
                                    byteArrayOutputStream.write(bi, 0, count);
                                } catch (Exception e) {
                                    L.printStackTrace(e);
                                    throw e;
                                }
                            }
                        } catch (Exception e) {
                            L.printStackTrace(e);
                            throw e;
                        }
                    } else {
                        BufferedInputStream bfin = new BufferedInputStream(inputStream);
                        while (true) {
                            int count;
                            try {
                                count = bfin.read(bi);

                                if (count == -1) {
                                    bfin.close();
                                    break;
                                }
                                length += count;
                                byteArrayOutputStream.write(bi, 0, count);
                            } catch (Exception e) {
                                L.printStackTrace(e);
                                throw e;
                            }
                        }
                    }

                    try {
                        // Flow accounting errors are logged and ignored so they cannot turn a good
                        // response into a failure.
                        FlowUtil.getInstance().addHttpFlow("" + length);
                    } catch (Exception e) {
                        L.printStackTrace(e);
                    }

                    // S2CDataType 2 fills data with UTF-8 text and 3 fills b with raw bytes; any
                    // other value fills neither, but callback still fires.
                    if (2 == params.S2CDataType) {
                        httpData.data = new String(byteArrayOutputStream.toByteArray(),
                                "UTF-8");
                        if (L.isDebug) {
                            // 请求接口输出
                            String lastSegment = null;
                            if (strUrl.contains("/")) {
                                // Debug logging only: for ".../v1/quote/list" the last segment is
                                // "list".
                                String[] urlParts = strUrl.split("/");
                                if (urlParts != null && urlParts.length > 0) {
                                    lastSegment = urlParts[urlParts.length - 1];
                                }
                            }
                            if (lastSegment == null)
                                lastSegment = "";
                            L.teleBack(
                                    "" + conn.getResponseCode() + " " + params.ip + params.api
                                            + ":回传资料 " + lastSegment + " == "
                                            + "" + httpData.data + "");
                        }
                    } else if (3 == params.S2CDataType) {
                        httpData.b = byteArrayOutputStream.toByteArray();
                    }
                    params.callback.callback(httpData);
                } else if (statusCode == 404) {
                    // 404 goes to the normal callback rather than fail, so callers must check
                    // code.
                    httpData.code = 404;
                    params.callback.callback(httpData);
                } else if (conn.getResponseCode() == 307) {
                    fail(307, "超过最大连线数", httpData);
                } else if (statusCode == 401) {
                    fail(401, "session失效", httpData);
                } else if (statusCode == 500) {
                    fail(500, "业务异常", httpData);
                } else if (statusCode == 502) {
                    fail(502, "网关错误", httpData);
                } else if (statusCode == 400) {
                    // 400 is delivered through callback with code left at HttpData's default.
                    params.callback.callback(httpData);
                } else {
                    fail(statusCode, "请求失败", httpData);
                }
            }
        } catch (Exception e) {
            L.printStackTrace(e);
            httpData.requesTtime = System.currentTimeMillis() - startTime;

            L.i(tag, "DratetoHttpGet:run: [eeeee]=" + e);
            // Subclasses are tested before IOException because MalformedURLException,
            // ProtocolException, SocketTimeoutException and ConnectException all extend it; e.g. a
            // read timeout reports -1001, not -1004.
            if (e instanceof MalformedURLException || e instanceof ProtocolException) {
                fail(-1002, "无法连结到主机", httpData);
            } else if (e instanceof SocketTimeoutException) {
                fail(-1001, "请求超时", httpData);
            } else if (e instanceof ConnectException) {
                fail(-1007, "连接超时", httpData);
            } else if (e instanceof NullPointerException) {
                fail(-6, "空指针异常", httpData);
            } else if (e instanceof IOException) {
                fail(-1004, "IO异常", httpData);
            } else {
                fail(-1, "其他异常", httpData);
            }
        } finally {
            // Runs on every path: buffers and streams are closed, the connection dropped, and the
            // IP released.
            if (null != byteArrayOutputStream) {
                try {
                    byteArrayOutputStream.close();
                } catch (IOException e) {
                    L.printStackTrace(e);
                }
            }
            if (null != inputStream) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    L.printStackTrace(e);
                }
            }
            if (conn != null)
                conn.disconnect();
            IpCheckUtil.release(httpData.requestIp);
        }
    }

    public void setQueueStatus(boolean queueStatus) {
        this.queueStatus = queueStatus;
    }

    /**
     * Returns the flag last set by setQueueStatus, false if never set.
     */
    public boolean waiting() {
        return queueStatus;
    }
}
