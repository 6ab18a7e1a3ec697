/*
 * Sends one HTTP POST described by a DratetoHttpParams on whatever thread runs this Runnable, and
 * reports the outcome through params.callback: callback on a 200 response, exception for any other
 * status or thrown error. run builds the URL and fills an HttpData with the request's metadata. It
 * calls IpCheckUtil.acquire for the request host before connecting and IpCheckUtil.release in the
 * finally block. The body is either form-encoded key/value pairs or raw bytes, chosen by
 * C2SDataType. The response body is read, gunzipped when the server declares gzip, and stored as
 * text or bytes according to S2CDataType.
 */
package com.drateto.core.network;

import android.os.Process;
import android.text.TextUtils;

import com.drateto.core.AppInfo;
import com.drateto.core.disklrucache.L;
import com.drateto.core.util.SseSerializable;
import com.drateto.core.util.IpCheckUtil;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.Enumeration;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPInputStream;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;

public class DratetoHttpPost implements SseSerializable, Runnable {
	private DratetoHttpParams params;

	/**
	 * Milliseconds, applied to both the connect timeout and the read timeout.
	 */
	private int timeout = 5 * 1000;

	public DratetoHttpPost(DratetoHttpParams params) {
		this.params = params;
	}

	/**
	 * Every failure path in run ends here: the status or error code and message are written into
	 * the same HttpData that carries the request metadata, then handed to the exception callback.
	 */
	private void notifyRequestFail(final int code, final String message, HttpData httpData) {
		L.i("DratetoHttpPost", "requestFail: [code, msg, httpData]="+code+message);
		httpData.code = code;
		httpData.message = message;

        params.callback.exception(httpData);
    }

	/**
	 * Copied into HttpData.key so a callback can tell which request a result belongs to; the value
	 * is whatever toString returns for this instance.
	 */
	public String getKey() {
		return this.toString();
	}

	public DratetoHttpParams getDratetoHttpParams() {
		return params;
	}

	@Override
	public void run() {
		// Lowers the priority of the current thread only, so the request does not compete with UI
		// work.
		Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
        String url = null;

		// Only the "/logs/" endpoint gets the app's hid appended, giving ip + "/logs/" + hid;
		// every other api is ip + api.
		if (params.api.equals("/logs/")) {
			url = params.ip + params.api+ AppInfo.hid;
        } else {
			url = params.ip + params.api;
        }

		if (L.isDebug) {
			L.teleBack("post==" + url);
		}
		// http.keepAlive is a process-wide system property, so each request's keepAlive setting
		// also affects other HttpURLConnection users in the process.
		System.setProperty("http.keepAlive", params.keepAlive + "");

		HttpURLConnection httpURLConnection = null;
        HttpData httpData = new HttpData();
        httpData.key = getKey();
        httpData.requestCallback = params.requestCallback;
        httpData.api = params.api;
        httpData.codeSuffix = params.codeSuffix;
        httpData.permission = params.permission;
        httpData.stockid = params.stockid;
        httpData.serverType = params.serverType;
        if (!TextUtils.isEmpty(params.ip)) {
			httpData.requestIp = (params.ip.replace("/"+params.version, "")).intern();
        }
        // Paired with IpCheckUtil.release in the finally block, keyed by the same requestIp, which
        // stays null when params.ip is empty.
        IpCheckUtil.acquire(httpData.requestIp);
        L.curl(params.headers, url);

        ByteArrayOutputStream baos = null;

		try {
			URL url2 = new URL(url);
			httpURLConnection = (HttpURLConnection) url2.openConnection();

            // For HTTPS, the socket factory is replaced only when SecurityUtil returns a context;
            // the custom verifier's result comes from the platform default verifier in both of its
            // branches.
            if (httpURLConnection instanceof HttpsURLConnection) {
                final SSLContext sslContext = SecurityUtil.createSslContext();
                if (sslContext != null) {
                    final String host = SecurityUtil.extractHost(params.ip);
                    SSLSocketFactory sf = sslContext.getSocketFactory();
                    ((HttpsURLConnection) httpURLConnection).setSSLSocketFactory(sf);
                    ((HttpsURLConnection) httpURLConnection).setHostnameVerifier(new HostnameVerifier() {
                        @Override
                        public boolean verify(String hostName, SSLSession sslSession) {
                            if (SecurityUtil.isEqualNonEmpty(hostName, host)) {
                                return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostName, sslSession);
                            } else  {
                                HostnameVerifier verifier = HttpsURLConnection.getDefaultHostnameVerifier();
                                return verifier.verify(hostName, sslSession);
                            }
                        }
                    });
                }
            }

			// Headers are an array of [name, value] pairs; null means none are added.
			if (params.headers != null) {
				for (int i = 0; i < params.headers.length; i++) {
					httpURLConnection.setRequestProperty(params.headers[i][0], params.headers[i][1]);
				}
			}

			// Only a Content-Encoding of exactly "gzip" is decoded below; any other encoding is
			// read as-is.
			httpURLConnection.setRequestProperty("Accept-Encoding", "gzip,deflate");

			httpURLConnection.setDoInput(true);					//设置HttpURLConnection对象的setDoInput、setDoOutput属性为true
			httpURLConnection.setDoOutput(true);				//post请求参数要放在http正文内，因此需要设为true
			httpURLConnection.setConnectTimeout(timeout);		//设置连接主机超时时间
			httpURLConnection.setReadTimeout(timeout);			//设置从主机读取数据超时时间
			httpURLConnection.setRequestMethod("POST");			//默认是 GET方式
			httpURLConnection.setUseCaches(false);				//Post方式不能缓存数据

			//通过设置请求头的Content-Type这个属性的值为multipart/form-data来指定传送的数据为二进制类型
			if (1 == params.C2SDataType) {
				// The multipart header is set only for type 1. Type 0 sends a form body, and every
				// other type sends params.b.
				httpURLConnection.setRequestProperty("Content-type", "multipart/form-data");
			}

			//获取httpURLConnection对象对应的输出流
			OutputStream os = new BufferedOutputStream(httpURLConnection.getOutputStream());
			// Pairs are joined as "k=v&" and the last '&' is cut, so {a=1, b=2} becomes "a=1&b=2"
			// (Hashtable order is not fixed). Keys and values are written without URL encoding,
			// and an empty table sends an empty body.
			if (params.C2SDataType == 0) {
				StringBuilder postVal = new StringBuilder();
				Enumeration<String> keys=params.kv.keys();
				while(keys.hasMoreElements()){
					String key=keys.nextElement();
					String value=params.kv.get(key);
					postVal.append(key).append("=").append(value).append("&");
				}
				int len = postVal.length();
				if (len > 0) {
					postVal.setLength(len - 1);
				}
				//使用httpURLConnection来获取输出流，告诉URL我们要向它写东西
				os.write(postVal.toString().getBytes("UTF-8"));
			} else {
				// A null params.b throws NullPointerException here, which the outer catch reports
				// as code -6.
				os.write(params.b);
			}
			os.flush();
			os.close();

			//*************获取服务器端数据*********************//
			int responseCode=0;
			// If reading the status fails once, it is read a second time; a second failure
			// propagates to the outer catch.
			try {
				responseCode=httpURLConnection.getResponseCode();
			} catch (Exception e) {
				responseCode=httpURLConnection.getResponseCode();
			}

			if (responseCode == HttpURLConnection.HTTP_OK) {
                httpData.code = HttpURLConnection.HTTP_OK;
                // Header names are lowercased and only the first value is kept. The status-line
                // entry, whose key is null, is skipped by the isEmpty check.
                Map<String, List<String>> map = httpURLConnection.getHeaderFields();
                if(map != null) {
                    for (Map.Entry<String, List<String>> entry : map.entrySet()) {
                        String key = entry.getKey();
                        if (!TextUtils.isEmpty(key) && entry.getValue() != null && entry.getValue().size() > 0) {
                            httpData.headers.put(key != null ? key.toLowerCase() : key, entry.getValue().get(0));
                        }
                    }
                    if (AppInfo.isDevVerison) {
                        String serverHeader = httpData.headers.get("n");
                        if (serverHeader != null) {
                            String key = httpURLConnection.getURL().getProtocol() +  "://" + httpURLConnection.getURL().getAuthority() + "/";
                            AppInfo.serverHeaderInfo.putString(key, serverHeader);
                        }
                    }
                }

				String head = httpURLConnection.getContentEncoding();
				baos = new ByteArrayOutputStream();

				final byte[] buf = new byte[512];
				// Traffic count starts at the number of request header pairs and then adds decoded
				// body bytes: 3 headers plus a 1000-byte body reports "1003".
				int headlen = 0;
				headlen += (params.headers == null ? 0 : params.headers.length);
				if ((head != null) && head.equalsIgnoreCase("gzip")) {
					GZIPInputStream is2 = new GZIPInputStream(httpURLConnection.getInputStream(), 512);
					int read = 0;
					while ((read = is2.read(buf)) != -1) {
						headlen += read;
						baos.write(buf, 0, read);
					}
					is2.close();
				} else {
					InputStream is2 = new BufferedInputStream(
							httpURLConnection.getInputStream());
					int read = 0;
					while ((read = is2.read(buf)) != -1) {
						headlen += read;
						baos.write(buf, 0, read);
					}
					is2.close();
				}
				
				// 应用流量接口统计
				try {
					// A failure in traffic accounting is only logged and does not stop the success
					// callback.
					FlowUtil.getInstance().addHttpFlow(headlen+"");
				} catch (Exception e) {
					L.printStackTrace(e);
				}
				
				// Type 2 decodes the body as UTF-8 text and type 3 keeps raw bytes; any other type
				// leaves both fields unset but still calls back with code 200.
				if (2 == params.S2CDataType) {
					httpData.data = new String(baos.toByteArray(), "UTF-8");
					if (L.isDebug) {
						L.teleBack("回传==" + httpData.data);
					}
					if (L.isDebug) {
						// Debug only: logs the last path segment of the URL, or "" when the URL
						// has no '/'.
						String tmp = null, url1 = url;
						if (url1.contains("/")) {
							String[] split = url1.split("/");
							if(split != null && split.length > 0) {
								tmp = split[split.length-1];
							}
						}
						if (tmp == null) {
							tmp = "";
						}
						L.teleBack(httpURLConnection.getResponseCode() + " " + params.ip + params.api + ":回传资料 " + tmp + " == " + httpData.data);
					}
				} else if (3 == params.S2CDataType) {
					httpData.b = baos.toByteArray();
				}

				params.callback.callback(httpData);
			} else if (responseCode == HttpURLConnection.HTTP_NOT_FOUND){
				notifyRequestFail(httpURLConnection.getResponseCode(), "请求失败", httpData);
			} else if (httpURLConnection.getResponseCode() == 307){
				notifyRequestFail(307, "超过最大连线数",httpData);
			} else if (responseCode == HttpURLConnection.HTTP_UNAUTHORIZED){
				notifyRequestFail(401, "session失效", httpData);
			} else if (responseCode == HttpURLConnection.HTTP_INTERNAL_ERROR){
				notifyRequestFail(500, "业务异常", httpData);
			} else if (responseCode == 502){
				notifyRequestFail(502, "网关错误", httpData);
			} else {
				notifyRequestFail(-1,"其他异常",httpData);
			}
		} catch (Exception e) {
			L.printStackTrace(e);
			// Order matters: SocketTimeoutException and ConnectException are IOExceptions, so they
			// must be tested before the general IOException branch.
			if (e instanceof MalformedURLException || e instanceof ProtocolException){
				notifyRequestFail(-1002, "无法连结到主机", httpData);
			}else if (e instanceof SocketTimeoutException){
				notifyRequestFail(-1001, "请求超时", httpData);
			} else if (e instanceof ConnectException){
				notifyRequestFail(-1007, "连接超时", httpData);
			}else if (e instanceof NullPointerException){
				notifyRequestFail(-6, "空指针异常", httpData);
			}else if (e instanceof IOException){
				notifyRequestFail(-1004, "IO异常", httpData);
			}else{
				notifyRequestFail(-1,"其他异常",httpData);
			}
		} finally {
			// With keepAlive the connection is left open so the platform pool can reuse it;
			// otherwise it is disconnected.
			if(!params.keepAlive&& httpURLConnection!=null) {
				httpURLConnection.disconnect();
			}

			if(baos!=null) {
				try {
					baos.close();
				} catch (IOException e) {
					L.printStackTrace(e);
				}
			}
            IpCheckUtil.release(httpData.requestIp);
		}
	}

	/**
	 * Set and read from outside this class through setQueueStatus and waiting; run never touches
	 * it.
	 */
	private boolean queueStatus;

	public void setQueueStatus(boolean status) {
		this.queueStatus = status;
	}

	public boolean waiting() {
		return this.queueStatus;
	}
}
