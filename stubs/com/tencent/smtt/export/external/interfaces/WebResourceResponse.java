// Small working replacement of the Tencent X5 WebView engine (com.tencent.smtt): handed on to android.webkit.
package com.tencent.smtt.export.external.interfaces;

import java.io.InputStream;
import java.util.Map;

/** 拦截请求后交给页面的响应 */
public class WebResourceResponse {
    private final String mMimeType;
    private final String mEncoding;
    private int mStatusCode = 200;
    private String mReasonPhrase = "OK";
    private Map<String, String> mResponseHeaders;
    private final InputStream mData;

    public WebResourceResponse(String mimeType, String encoding, InputStream data) {
        mMimeType = mimeType;
        mEncoding = encoding;
        mData = data;
    }

    /**
     * Code and phrase are stored unchecked, whereas android.webkit.WebResourceResponse throws
     * IllegalArgumentException for a code outside 100–599 or in 300–399, or for an empty phrase.
     */
    public WebResourceResponse(String mimeType, String encoding, int statusCode, String reasonPhrase,
                               Map<String, String> responseHeaders, InputStream data) {
        this(mimeType, encoding, data);
        mStatusCode = statusCode;
        mReasonPhrase = reasonPhrase;
        mResponseHeaders = responseHeaders;
    }

    public String getMimeType() {
        return mMimeType;
    }

    public String getEncoding() {
        return mEncoding;
    }

    public int getStatusCode() {
        return mStatusCode;
    }

    public String getReasonPhrase() {
        return mReasonPhrase;
    }

    public Map<String, String> getResponseHeaders() {
        return mResponseHeaders;
    }

    public InputStream getData() {
        return mData;
    }
}
