package com.android.jalvirex.framework.view;

import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.android.jalvirex.framework.R;
import com.android.thinkive.framework.JalvirexInitializer;
import com.android.thinkive.framework.WebViewManager;
import com.android.jalvirex.framework.config.ConfigManager;
import com.android.thinkive.framework.hybrid.WebViewUrlDispatcher;
import com.android.thinkive.framework.message.TkCallbackManager;
import com.android.jalvirex.framework.util.Log;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.tencent.smtt.export.external.interfaces.ClientCertRequest;
import com.tencent.smtt.export.external.interfaces.HttpAuthHandler;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.android.thinkive.framework.view.MyWebView;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.jalvirex.analytics.H5EventManager;

import java.util.HashMap;
import java.util.Map;

/**
 * wrap the 3rd party WebViewClient
 */
public class TkWebViewClient extends WebViewClient {

    /**
     * Optional delegate; null means only this class's handling runs. It is read on every callback,
     * so setting it after the client is attached changes behaviour from the next callback on.
     */
    private WebViewClient mMyWebViewClient;

    /**
     * Analytics hook fed the finished WebView and scale changes; it stays null if its construction
     * threw.
     */
    private H5EventManager h5EventManager;

    public TkWebViewClient() {
        // A construction failure is swallowed so the client still works; each later use of
        // h5EventManager sits in its own catch, so a null field only costs those hooks.
        try {
            h5EventManager = new H5EventManager();
        } catch (Throwable ignored) {
        }
    }

    /**
     * If your application need to implement some new methods, you must inherit the class of TkWebViewClient
     * and implement a new class. Then call this setMyWebViewClient(WebViewClient webViewClient) method and
     * provide the new class's instance.
     */
    public void setMyWebViewClient(WebViewClient webViewClient) {
        // Passing null switches back to the built-in handling alone.
        mMyWebViewClient = webViewClient;
    }


    /**
     * 开始加载网页。
     *
     * @param webView
     * @param url
     * @param bitmap
     */
    @Override
    public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
        super.onPageStarted(webView, url, bitmap);
        // Clears the load-complete flag at the start of each load on a MyWebView.
        if (webView instanceof MyWebView) {
            ((MyWebView) webView).setIsLoadComplete(false);
        }
        if (mMyWebViewClient != null) {
            mMyWebViewClient.onPageStarted(webView, url, bitmap);
        }
    }

    /**
     * 加载页面网页结束。一般在方法里面，我们会取消掉loading图片
     *
     * @param view
     * @param url
     */
    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // The delegate sees the finish before the analytics hook and the loading-dialog close run.
        if (mMyWebViewClient != null) {
            mMyWebViewClient.onPageFinished(view, url);
        }
        try {
            h5EventManager.setWebView(view);
        } catch (Throwable ignored) {
        }
        if (view instanceof MyWebView) {
            MyWebView mWebView = (MyWebView) view;
            // close loading progress bar after load webView is finished
            WebViewManager.getInstance().closeLoadProgressDialog(mWebView);
            // make sure whether the WebView support webPullrefresh
            if (mWebView.isSupportWebPullrefresh()) {
                mWebView.evaluateJavascript("document.body.ontouchstart = document.body.ontouchmove = function(e) {\n" +
                        "    var ev = e || window.event;\n" +
                        "    var target = ev.target || ev.srcElement;\n" +
                        "    while (target) {\n" +
                        "        if (target.scrollTop > 0) {\n" +
                        "            window.location.href=\"tkpulldownfresh://1\";\n" +
                        "            return;\n" +
                        "        }\n" +
                        "        target = target.parentElement;\n" +
                        "    }\n" +
                        "    window.location.href=\"tkpulldownfresh://0\";\n" +
                        "};", null);
            }
        }
    }

    @Override
    public void onPageCommitVisible(WebView webView, String s) {
        super.onPageCommitVisible(webView, s);
        if (mMyWebViewClient != null) {
            mMyWebViewClient.onPageCommitVisible(webView, s);
        }
    }

    /**
     * 报告ssl验证错误
     *
     * @param webView
     * @param sslErrorHandler
     * @param sslError
     */
    @Override
    public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
        super.onReceivedSslError(webView, sslErrorHandler, sslError);

        // Every SSL error cancels the load here, before the delegate is called, so the delegate is
        // told about an error whose handler has already been answered.
        sslErrorHandler.cancel();

        if (mMyWebViewClient != null) {
            mMyWebViewClient.onReceivedSslError(webView, sslErrorHandler, sslError);
        }
    }

    @Override
    public void onScaleChanged(WebView webView, float oldScale, float newScale) {
        super.onScaleChanged(webView, oldScale, newScale);
        if (mMyWebViewClient != null) {
            mMyWebViewClient.onScaleChanged(webView, oldScale, newScale);
        }
        try {
            // Exceptions from the analytics hook, including one from a null manager, are printed
            // and do not stop scale handling.
            h5EventManager.onScaleChanged(webView, oldScale, newScale);
        } catch (Throwable throwable) {
            ThrowableExtension.printStackTrace(throwable);
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
        if (mMyWebViewClient != null) {
            // With a delegate set, its answer is final and the scheme rules in the String overload
            // are not applied here.
            return mMyWebViewClient.shouldOverrideUrlLoading(webView, webResourceRequest);
        }
        return super.shouldOverrideUrlLoading(webView, webResourceRequest);
    }

    /**
     * 时候覆盖URL加载
     *
     * @param view
     * @param url
     * @return
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Log.d("执行了：TkWebViewClient.shouldOverrideUrlLoading，url：" + url);
        if (mMyWebViewClient != null) {
            // A delegate bypasses every built-in scheme rule below, including the pull-refresh
            // callback.
            return mMyWebViewClient.shouldOverrideUrlLoading(view, url);
        }
        // Starts as true, meaning the WebView must not load the URL itself; only the last branch
        // can hand the decision back to super.
        boolean bResult = true;
        if (url.startsWith("tkpulldownfresh://")) {
            url = url.replace("tkpulldownfresh://", "");
            TkCallbackManager.getInstance().excute("tkpulldownfresh", url);
        } else if (url.startsWith("https://wx.tenpay.com")) {
            // h5微信支付，特殊处理
            Map<String, String> extraHeaders = new HashMap<>();
            // Reloads the payment page itself with a configured Referer header, which a plain
            // navigation would not carry; returning true stops the load without that header.
            extraHeaders.put("Referer", ConfigManager.getInstance().getItemConfigValue("tkwx_referer"));
            view.loadUrl(url, extraHeaders);
        } else if (url.startsWith("weixin://wap/pay?")) {
            //判断是否是微信app支付
            try {
                // Hands the payment URL to whatever activity handles the scheme; NEW_TASK is set
                // because the WebView's context may not be an Activity.
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                Uri content_url = Uri.parse(url);
                intent.setData(content_url);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                view.getContext().startActivity(intent);
            } catch (Exception e) {
                ThrowableExtension.printStackTrace(e);
                // If no app accepts the intent, the page steps back instead of staying on a URL
                // the WebView cannot show.
                view.goBack();
            }
        } else if (url.startsWith("jalvirex://")) {
            view.loadUrl(url.replace("jalvirex://", "file://"));
        } else if (!url.contains("javascripts:void(0)")) {
            bResult = super.shouldOverrideUrlLoading(view, url);
        }
        return bResult;
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest webResourceRequest) {
        Log.d("X5内核问题检测，执行了：TkWebViewClient.shouldInterceptRequest，webResourceRequest的Url：" + webResourceRequest.getUrl().toString());
        WebResourceResponse webResourceResponse;
        // A delegate takes over interception fully; otherwise local schemes go to the dispatcher
        // first, and super is asked only when that yields null.
        if (mMyWebViewClient != null) {
            webResourceResponse = mMyWebViewClient.shouldInterceptRequest(webView, webResourceRequest);
        } else {
            webResourceResponse = interceptRequest(webView, webResourceRequest.getUrl().toString());
            if (webResourceResponse == null) {
                webResourceResponse = super.shouldInterceptRequest(webView, webResourceRequest);
            }
        }
        return webResourceResponse;
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest webResourceRequest, Bundle bundle) {
        Log.d("X5内核问题检测，执行了：TkWebViewClient.shouldInterceptRequest，webResourceRequest的Url：" + webResourceRequest.getUrl().toString() + "，Bundle："+bundle.toString());
        WebResourceResponse webResourceResponse;
        if (mMyWebViewClient != null) {
            webResourceResponse = mMyWebViewClient.shouldInterceptRequest(webView, webResourceRequest, bundle);
        } else {
            // Same order as the two-argument overload, with the Bundle passed through to super.
            webResourceResponse = interceptRequest(webView, webResourceRequest.getUrl().toString());
            if (webResourceResponse == null) {
                webResourceResponse = super.shouldInterceptRequest(webView, webResourceRequest, bundle);
            }
        }
        return webResourceResponse;
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView webView, String url) {
        Log.d("X5内核问题检测，执行了：TkWebViewClient.shouldInterceptRequest，url："+url);
        if (mMyWebViewClient != null) {
            // The delegate is only notified here; the response still comes from interceptRequest
            // or super.
            mMyWebViewClient.shouldInterceptRequest(webView, url);
        }
        WebResourceResponse webResourceResponse = interceptRequest(webView, url);
        if (webResourceResponse == null) {
            webResourceResponse = super.shouldInterceptRequest(webView, url);
        }
        return webResourceResponse;
    }

    /**
     * 当应用程序不处理或处理，WebView不处理时，调用receive 调用。 如果您通过加载WebView URLS处理一些按键，请使用此方法。
     *
     * @return
     */
    @Override
    public boolean shouldOverrideKeyEvent(WebView webView, KeyEvent keyEvent) {
        if (mMyWebViewClient != null) {
            // The delegate is notified, but the value returned is the superclass's.
            mMyWebViewClient.shouldOverrideKeyEvent(webView, keyEvent);
        }
        return super.shouldOverrideKeyEvent(webView, keyEvent);
    }

    /**
     * 拦截 "file:*" 或 "thinkivenative:*" 开头的请求
     * @param view
     * @param url
     * @return
     */
    private WebResourceResponse interceptRequest(WebView view, String url){
        int protocolHeadIndex = url.lastIndexOf("thinkivenative://");
        if (protocolHeadIndex > 1) {
            url = url.substring(protocolHeadIndex);
        }

        WebResourceResponse mWebResourceResponse = null;
        if (shouldIntercept(url)) {
            mWebResourceResponse = WebViewUrlDispatcher.getInstance().dispatchUrl(url);
            if (mWebResourceResponse == null) {
                // A null from the dispatcher is logged and passed on, so the WebView loads the URL
                // normally.
                Log.e("shouldInterceptRequest中，dispatchUrl返回为null，导致不拦截！！！当前url：" + url);
                return null;
            }
        }
        return mWebResourceResponse;
    }

    private boolean shouldIntercept(String url) {
        return url.toLowerCase().startsWith("file://") || url.toLowerCase().startsWith("thinkivenative://");
    }

    /**
     * Like the other pass-through callbacks that follow, super runs first and the delegate then
     * gets the same arguments.
     */
    @Override
    public void onTooManyRedirects(WebView webView, Message message, Message message1) {
        super.onTooManyRedirects(webView, message, message1);
        if (mMyWebViewClient != null) {
            mMyWebViewClient.onTooManyRedirects(webView, message, message1);
        }
    }

    @Override
    public void onUnhandledKeyEvent(WebView webView, KeyEvent keyEvent) {
        super.onUnhandledKeyEvent(webView, keyEvent);
        if (mMyWebViewClient != null) {
            mMyWebViewClient.onUnhandledKeyEvent(webView, keyEvent);
        }
    }

    @Override
    public void onReceivedLoginRequest(WebView webView, String s, String s1, String s2) {
        super.onReceivedLoginRequest(webView, s, s1, s2);
        if (mMyWebViewClient != null) {
            mMyWebViewClient.onReceivedLoginRequest(webView, s, s1, s2);
        }

    }

    @Override
    public void onReceivedHttpError(WebView webView, WebResourceRequest webResourceRequest, WebResourceResponse webResourceResponse) {
        super.onReceivedHttpError(webView, webResourceRequest, webResourceResponse);
        if (mMyWebViewClient != null) {
            mMyWebViewClient.onReceivedHttpError(webView, webResourceRequest, webResourceResponse);
        }
    }

    @Override
    public void onReceivedHttpAuthRequest(WebView webView, HttpAuthHandler httpAuthHandler, String s, String s1) {
        super.onReceivedHttpAuthRequest(webView, httpAuthHandler, s, s1);
        if (mMyWebViewClient != null) {
            mMyWebViewClient.onReceivedHttpAuthRequest(webView, httpAuthHandler, s, s1);
        }
    }

    @Override
    public void onReceivedClientCertRequest(WebView webView, ClientCertRequest clientCertRequest) {
        super.onReceivedClientCertRequest(webView, clientCertRequest);
        if (mMyWebViewClient != null) {
            mMyWebViewClient.onReceivedClientCertRequest(webView, clientCertRequest);
        }
    }

    @Override
    public void onLoadResource(WebView webView, String s) {
        super.onLoadResource(webView, s);
        if (mMyWebViewClient != null) {
            mMyWebViewClient.onLoadResource(webView, s);
        }
    }

    @Override
    public void onFormResubmission(WebView webView, Message message, Message message1) {
        super.onFormResubmission(webView, message, message1);
        if (mMyWebViewClient != null) {
            mMyWebViewClient.onFormResubmission(webView, message, message1);
        }
    }

    @Override
    public void onDetectedBlankScreen(String s, int i) {
        super.onDetectedBlankScreen(s, i);
        if (mMyWebViewClient != null) {
            mMyWebViewClient.onDetectedBlankScreen(s, i);
        }
    }

    @TargetApi(23)
    @Override
    public void onReceivedError(WebView webView, WebResourceRequest request, WebResourceError error) {
        // Only a main-frame failure swaps in the error view; failing sub-resources such as images
        // just reach the delegate.
        if (request.isForMainFrame()) {
            htmlErrorTip(request.getUrl().toString());
            loadErrorView(webView);
            closeLoading(webView);
        }
        if (mMyWebViewClient != null) {
            mMyWebViewClient.onReceivedError(webView, request, error);
        }
    }

    @Override
    public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
        super.onReceivedError(webView, errorCode, description, failingUrl);
        //- 加载网络错误的页面，根据不同的android版本采用不同的处理方式
        if (Build.VERSION.SDK_INT < 23) {
            htmlErrorTip(failingUrl);
            loadErrorView(webView);
            closeLoading(webView);
            if (mMyWebViewClient != null) {
                mMyWebViewClient.onReceivedError(webView, errorCode, description, failingUrl);
            }
        }
    }

    /**
     * 加载错误图片
     * @param webView
     */
    private void loadErrorView(WebView webView) {
        if (webView instanceof MyWebView) {
            MyWebView mWebView = (MyWebView) webView;
            // The error view is optional; when it is an ImageView its background is also set to
            // the framework's load-error drawable.
            if (mWebView.getLoadErrorView() != null) {
                mWebView.getLoadErrorView().setVisibility(View.VISIBLE);
                if (mWebView.getLoadErrorView() instanceof ImageView) {
                    ImageView loadErrorView = (ImageView) mWebView.getLoadErrorView();
                    loadErrorView.setBackgroundResource(R.drawable.tk_framework_load_error);
                }
            }
        }
    }

    /**
     * 包文件可能存在缺失，请卸载应用后重新安装
     * @param failingUrl
     */
    private void htmlErrorTip(String failingUrl) {
        // The config value lists URL fragments split on "|"; e.g. "www/index.html|www/main.js"
        // shows the hint when failingUrl contains either. Empty pieces, as from "a||b", are
        // skipped, and each matching piece shows its own toast.
        String errorTipHtmlUrl = ConfigManager.getInstance().getSystemConfigValue("ErrorTipHtmlUrl", "");
        if (!TextUtils.isEmpty(errorTipHtmlUrl)) {
            String[] tipArr = errorTipHtmlUrl.split("\\|");
            for (String item : tipArr) {
                if (!TextUtils.isEmpty(item) && failingUrl.contains(item)) {
                    // The toast uses the context held by JalvirexInitializer rather than the
                    // WebView's context.
                    Toast.makeText(JalvirexInitializer.getInstance().getContext(), "您更新的包文件可能存在缺失，请卸载应用后重新安装。", Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    private void closeLoading(WebView webView) {
        // Only MyWebView has a loading view; other WebViews are left untouched.
        if (webView instanceof MyWebView) {
            ((MyWebView) webView).setLoadingViewVisibily(View.GONE);
        }
    }
}
