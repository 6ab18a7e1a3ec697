// Small working replacement of the Tencent X5 WebView engine (com.tencent.smtt): handed on to android.webkit.
// The view holds a system android.webkit.WebView and turns its callbacks into this package's types.
package com.tencent.smtt.sdk;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Message;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.widget.FrameLayout;

import com.tencent.smtt.export.external.interfaces.ConsoleMessage;
import com.tencent.smtt.export.external.interfaces.GeolocationPermissionsCallback;
import com.tencent.smtt.export.external.interfaces.HttpAuthHandler;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.export.external.interfaces.JsPromptResult;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;

import java.util.Map;

public class WebView extends FrameLayout {

    /** 长按或点击处的页面元素；没有时 getHitTestResult 返回 null */
    public static class HitTestResult {
        HitTestResult() {
        }
    }

    private final android.webkit.WebView mWebView;
    private WebSettings mSettings;
    private WebViewClient mClient;
    private WebChromeClient mChromeClient;

    public WebView(Context context) {
        this(context, null);
    }

    public WebView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Only the context reaches the inner page view: attrs and defStyleAttr style this
        // FrameLayout, so XML attributes meant for a web view do not apply to the page.
        mWebView = new android.webkit.WebView(context);
        // 网页本身透明，背景由本视图（setBackgroundColor 等）给出
        mWebView.setBackgroundColor(Color.TRANSPARENT);
        addView(mWebView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // 与 X5 一样，未设置客户端时链接也在本视图中打开
        mWebView.setWebViewClient(new ClientAdapter());
        mWebView.setWebChromeClient(new ChromeAdapter());
    }

    android.webkit.WebView getSystemWebView() {
        return mWebView;
    }

    public static void setWebContentsDebuggingEnabled(boolean enabled) {
        android.webkit.WebView.setWebContentsDebuggingEnabled(enabled);
    }

    public WebSettings getSettings() {
        if (mSettings == null) {
            mSettings = new WebSettings(mWebView.getSettings());
        }
        return mSettings;
    }

    public void setWebViewClient(WebViewClient client) {
        mClient = client;
    }

    public void setWebChromeClient(WebChromeClient client) {
        mChromeClient = client;
    }

    public void loadUrl(String url) {
        mWebView.loadUrl(url);
    }

    public void loadUrl(String url, Map<String, String> additionalHttpHeaders) {
        mWebView.loadUrl(url, additionalHttpHeaders);
    }

    public void loadData(String data, String mimeType, String encoding) {
        mWebView.loadData(data, mimeType, encoding);
    }

    public void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
        mWebView.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
    }

    public void evaluateJavascript(String script, ValueCallback<String> resultCallback) {
        mWebView.evaluateJavascript(script, resultCallback);
    }

    @SuppressLint({"JavascriptInterface", "AddJavascriptInterface"})
    public void addJavascriptInterface(Object object, String name) {
        mWebView.addJavascriptInterface(object, name);
    }

    public boolean canGoBack() {
        return mWebView.canGoBack();
    }

    public void goBack() {
        mWebView.goBack();
    }

    public String getUrl() {
        return mWebView.getUrl();
    }

    public String getTitle() {
        return mWebView.getTitle();
    }

    public HitTestResult getHitTestResult() {
        android.webkit.WebView.HitTestResult result = mWebView.getHitTestResult();
        // The returned object has no type or extra data, unlike the X5 and Android results with
        // getType and getExtra, so callers learn only that Android gave a result.
        return result == null ? null : new HitTestResult();
    }

    public void clearCache(boolean includeDiskFiles) {
        mWebView.clearCache(includeDiskFiles);
    }

    public void clearHistory() {
        mWebView.clearHistory();
    }

    public void onResume() {
        mWebView.onResume();
    }

    public void onPause() {
        mWebView.onPause();
    }

    public void destroy() {
        mWebView.destroy();
    }

    /** 与系统 WebView 一样，只移除加在网页之上的子视图，网页本身保留 */
    @Override
    public void removeAllViews() {
        for (int i = getChildCount() - 1; i >= 0; i--) {
            if (getChildAt(i) != mWebView) {
                removeViewAt(i);
            }
        }
    }

    @Override
    public void setVerticalScrollBarEnabled(boolean enabled) {
        super.setVerticalScrollBarEnabled(enabled);
        mWebView.setVerticalScrollBarEnabled(enabled);
    }

    @Override
    public void setHorizontalScrollBarEnabled(boolean enabled) {
        super.setHorizontalScrollBarEnabled(enabled);
        mWebView.setHorizontalScrollBarEnabled(enabled);
    }

    /** 触摸先到网页，监听器装在网页上，回调时的视图仍是本视图 */
    @Override
    public void setOnTouchListener(final OnTouchListener l) {
        mWebView.setOnTouchListener(l == null ? null : new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return l.onTouch(WebView.this, event);
            }
        });
    }

    // ---------------------------------------------------------------- 系统回调转为本包的类型

    private static WebResourceRequest wrap(final android.webkit.WebResourceRequest request) {
        // Only the URL and the main-frame flag reach the client; the method, headers, and redirect
        // and gesture flags of Android's request are dropped.
        return new WebResourceRequest() {
            @Override
            public Uri getUrl() {
                return request.getUrl();
            }

            @Override
            public boolean isForMainFrame() {
                return request.isForMainFrame();
            }

        };
    }

    private static WebResourceResponse wrap(android.webkit.WebResourceResponse response) {
        if (response == null) {
            return null;
        }
        return new WebResourceResponse(response.getMimeType(), response.getEncoding(), response.getStatusCode(),
                response.getReasonPhrase(), response.getResponseHeaders(), response.getData());
    }

    private static android.webkit.WebResourceResponse unwrap(WebResourceResponse response) {
        if (response == null) {
            return null;
        }
        android.webkit.WebResourceResponse r = new android.webkit.WebResourceResponse(response.getMimeType(),
                response.getEncoding(), response.getData());
        if (response.getResponseHeaders() != null) {
            r.setResponseHeaders(response.getResponseHeaders());
        }
        // The status is set only for a code other than 200, so a 200 response's reason phrase is
        // never passed on, while for example 404 with "Not Found" is applied; Android throws
        // IllegalArgumentException here for a code in 300–399 or outside 100–599, or for a null or
        // empty phrase.
        if (response.getStatusCode() != 200) {
            r.setStatusCodeAndReasonPhrase(response.getStatusCode(), response.getReasonPhrase());
        }
        return r;
    }

    private class ClientAdapter extends android.webkit.WebViewClient {

        private WebViewClient client() {
            return mClient != null ? mClient : new WebViewClient();
        }

        @Override
        public void onPageStarted(android.webkit.WebView view, String url, Bitmap favicon) {
            client().onPageStarted(WebView.this, url, favicon);
        }

        @Override
        public void onPageFinished(android.webkit.WebView view, String url) {
            client().onPageFinished(WebView.this, url);
        }

        @Override
        public void onPageCommitVisible(android.webkit.WebView view, String url) {
            client().onPageCommitVisible(WebView.this, url);
        }

        @Override
        public void onLoadResource(android.webkit.WebView view, String url) {
            client().onLoadResource(WebView.this, url);
        }

        /**
         * Android calls this form only from API 24 on, and the request form of onReceivedError
         * only from API 23; older systems call the String forms, which are not overridden here, so
         * the client is not asked.
         */
        @Override
        public boolean shouldOverrideUrlLoading(android.webkit.WebView view, android.webkit.WebResourceRequest request) {
            return client().shouldOverrideUrlLoading(WebView.this, wrap(request));
        }

        @Override
        public android.webkit.WebResourceResponse shouldInterceptRequest(android.webkit.WebView view, android.webkit.WebResourceRequest request) {
            return unwrap(client().shouldInterceptRequest(WebView.this, wrap(request)));
        }

        @Override
        public boolean shouldOverrideKeyEvent(android.webkit.WebView view, KeyEvent event) {
            return client().shouldOverrideKeyEvent(WebView.this, event);
        }

        @Override
        public void onUnhandledKeyEvent(android.webkit.WebView view, KeyEvent event) {
            client().onUnhandledKeyEvent(WebView.this, event);
        }

        @Override
        public void onScaleChanged(android.webkit.WebView view, float oldScale, float newScale) {
            client().onScaleChanged(WebView.this, oldScale, newScale);
        }

        @Override
        public void onReceivedSslError(android.webkit.WebView view, final android.webkit.SslErrorHandler handler,
                                       final android.net.http.SslError error) {
            // The client gets an SslError with nothing in it: the error kind, certificate and URL
            // of Android's error are not carried over.
            client().onReceivedSslError(WebView.this, new SslErrorHandler() {
                @Override
                public void proceed() {
                    handler.proceed();
                }

                @Override
                public void cancel() {
                    handler.cancel();
                }
            }, new SslError() {
            });
        }

        @Override
        public void onReceivedError(android.webkit.WebView view, android.webkit.WebResourceRequest request,
                                    final android.webkit.WebResourceError error) {
            client().onReceivedError(WebView.this, wrap(request), new WebResourceError() {
                @Override
                public int getErrorCode() {
                    return error.getErrorCode();
                }

                @Override
                public CharSequence getDescription() {
                    return error.getDescription();
                }
            });
        }

        @Override
        public void onReceivedHttpError(android.webkit.WebView view, android.webkit.WebResourceRequest request,
                                        android.webkit.WebResourceResponse errorResponse) {
            client().onReceivedHttpError(WebView.this, wrap(request), wrap(errorResponse));
        }

        @Override
        public void onReceivedHttpAuthRequest(android.webkit.WebView view, final android.webkit.HttpAuthHandler handler,
                                              String host, String realm) {
            // Only cancel is passed on, so Android's proceed with a user name and password cannot
            // be reached; the client-certificate request below likewise offers no proceed or
            // ignore.
            client().onReceivedHttpAuthRequest(WebView.this, new HttpAuthHandler() {
                @Override
                public void cancel() {
                    handler.cancel();
                }
            }, host, realm);
        }

        @Override
        public void onReceivedClientCertRequest(android.webkit.WebView view, final android.webkit.ClientCertRequest request) {
            client().onReceivedClientCertRequest(WebView.this, new com.tencent.smtt.export.external.interfaces.ClientCertRequest() {
                @Override
                public void cancel() {
                    request.cancel();
                }
            });
        }

        @Override
        public void onReceivedLoginRequest(android.webkit.WebView view, String realm, String account, String args) {
            client().onReceivedLoginRequest(WebView.this, realm, account, args);
        }

        @Override
        public void onFormResubmission(android.webkit.WebView view, Message dontResend, Message resend) {
            client().onFormResubmission(WebView.this, dontResend, resend);
        }
    }

    /**
     * Callbacks not overridden keep android.webkit.WebChromeClient's defaults, so a file chooser
     * request returns false and a permission request is denied.
     */
    private class ChromeAdapter extends android.webkit.WebChromeClient {

        private WebChromeClient client() {
            return mChromeClient != null ? mChromeClient : new WebChromeClient();
        }

        @Override
        public void onProgressChanged(android.webkit.WebView view, int newProgress) {
            client().onProgressChanged(WebView.this, newProgress);
        }

        @Override
        public void onReceivedTitle(android.webkit.WebView view, String title) {
            client().onReceivedTitle(WebView.this, title);
        }

        @Override
        public void onReceivedIcon(android.webkit.WebView view, Bitmap icon) {
            client().onReceivedIcon(WebView.this, icon);
        }

        @Override
        public void onReceivedTouchIconUrl(android.webkit.WebView view, String url, boolean precomposed) {
            client().onReceivedTouchIconUrl(WebView.this, url, precomposed);
        }

        @Override
        public void onShowCustomView(View view, final CustomViewCallback callback) {
            client().onShowCustomView(view, new IX5WebChromeClient.CustomViewCallback() {
                @Override
                public void onCustomViewHidden() {
                    callback.onCustomViewHidden();
                }
            });
        }

        @Override
        public void onHideCustomView() {
            client().onHideCustomView();
        }

        @Override
        public boolean onCreateWindow(android.webkit.WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
            // resultMsg goes on untouched, so its obj is Android's WebView.WebViewTransport, which
            // takes an android.webkit.WebView and not this view; X5 gives its own transport.
            return client().onCreateWindow(WebView.this, isDialog, isUserGesture, resultMsg);
        }

        @Override
        public void onRequestFocus(android.webkit.WebView view) {
            client().onRequestFocus(WebView.this);
        }

        @Override
        public void onCloseWindow(android.webkit.WebView window) {
            client().onCloseWindow(WebView.this);
        }

        @Override
        public boolean onJsAlert(android.webkit.WebView view, String url, String message, android.webkit.JsResult result) {
            return client().onJsAlert(WebView.this, url, message, wrap(result));
        }

        @Override
        public boolean onJsConfirm(android.webkit.WebView view, String url, String message, android.webkit.JsResult result) {
            return client().onJsConfirm(WebView.this, url, message, wrap(result));
        }

        @Override
        public boolean onJsBeforeUnload(android.webkit.WebView view, String url, String message, android.webkit.JsResult result) {
            return client().onJsBeforeUnload(WebView.this, url, message, wrap(result));
        }

        @Override
        public boolean onJsPrompt(android.webkit.WebView view, String url, String message, String defaultValue,
                                  final android.webkit.JsPromptResult result) {
            return client().onJsPrompt(WebView.this, url, message, defaultValue, new JsPromptResult() {
                @Override
                public void confirm(String value) {
                    result.confirm(value);
                }

                @Override
                public void confirm() {
                    result.confirm();
                }

                @Override
                public void cancel() {
                    result.cancel();
                }
            });
        }

        @Override
        public void onGeolocationPermissionsShowPrompt(String origin, final GeolocationPermissions.Callback callback) {
            client().onGeolocationPermissionsShowPrompt(origin, new GeolocationPermissionsCallback() {
                @Override
                public void invoke(String o, boolean allow, boolean retain) {
                    callback.invoke(o, allow, retain);
                }
            });
        }

        @Override
        public void onGeolocationPermissionsHidePrompt() {
            client().onGeolocationPermissionsHidePrompt();
        }

        @Override
        public boolean onConsoleMessage(final android.webkit.ConsoleMessage message) {
            // Only the text is carried over; the line number, source and level of Android's
            // message are lost.
            return client().onConsoleMessage(new ConsoleMessage() {
                @Override
                public String message() {
                    return message.message();
                }
            });
        }

        @Override
        public Bitmap getDefaultVideoPoster() {
            return client().getDefaultVideoPoster();
        }

        @Override
        public View getVideoLoadingProgressView() {
            return client().getVideoLoadingProgressView();
        }

        @Override
        public void getVisitedHistory(final android.webkit.ValueCallback<String[]> callback) {
            client().getVisitedHistory(new ValueCallback<String[]>() {
                @Override
                public void onReceiveValue(String[] value) {
                    callback.onReceiveValue(value);
                }
            });
        }

        private JsResult wrap(final android.webkit.JsResult result) {
            return new JsResult() {
                @Override
                public void confirm() {
                    result.confirm();
                }

                @Override
                public void cancel() {
                    result.cancel();
                }
            };
        }
    }
}
