/*
 * Creates the app's WebViews with the framework client and the plugin-bridge chrome client, and
 * tracks every one in a weak list. Named "fixed" WebViews are kept in a map so one loaded page can
 * be reused across screens. preLoad creates or reuses them, and releaseWebView either just
 * detaches a persistent fixed view or destroys the view and drops it from both collections.
 * sendMessageToAllH5 uses the weak list to reach every page that has finished loading. The weak
 * list is guarded by its own lock; the fixed map is not locked.
 */
package com.android.thinkive.framework;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.android.jalvirex.framework.config.ConfigManager;
import com.android.jalvirex.framework.message.AppMessage;
import com.android.jalvirex.framework.util.Log;
import com.android.jalvirex.framework.view.TkWebViewClient;
import com.android.jalvirex.framework.view.WrapperTkWebChromeClient;
import com.android.thinkive.framework.view.MyWebView;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebViewClient;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * WebView 管理：创建配置好插件桥的 MyWebView，按名称预加载并复用常驻 WebView，向所有页面转发消息
 */
public class WebViewManager {

    /** 内置 H5 包的解压状态 */
    public enum unZipState {
        STATUS_UNZIPPING, STATUS_FINISHED
    }

    private static final WebViewManager sInstance = new WebViewManager();

    /** 预加载的常驻 WebView，按名称 */
    private final LinkedHashMap<String, MyWebView> mFixedWebViews = new LinkedHashMap<>();
    /** 所有创建过且未释放的 WebView */
    private final List<WeakReference<MyWebView>> mWebViews = new ArrayList<>();

    public static WebViewManager getInstance() {
        return sInstance;
    }

    private WebViewManager() {
    }

    /**
     * 新建一个 MyWebView：开启 JS 与 DOM 存储，设置框架的 WebViewClient 与承载插件桥的 WebChromeClient
     */
    @SuppressLint("SetJavaScriptEnabled")
    public MyWebView getNewWebView(Context context) {
        MyWebView webView = new MyWebView(context);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        webView.setWebViewClient(new TkWebViewClient());
        webView.setWrapperChromeClient(new WrapperTkWebChromeClient(context, webView));
        synchronized (mWebViews) {
            // Registered here so that every WebView created through the manager can receive
            // broadcasts.
            mWebViews.add(new WeakReference<>(webView));
        }
        return webView;
    }

    public void preLoad(String url, String webViewName, boolean isReload) {
        preLoad(url, webViewName, isReload, null);
    }

    /**
     * 以 webViewName 预加载页面：已有同名常驻 WebView 时只在 isReload 为 true 时重新加载
     *
     * @param client 不为空时作为该 WebView 的 WebViewClient
     */
    public void preLoad(String url, String webViewName, boolean isReload, WebViewClient client) {
        MyWebView webView = mFixedWebViews.get(webViewName);
        boolean isNew = webView == null;
        if (isNew) {
            // Fixed WebViews use the context stored by JalvirexInitializer, not an Activity,
            // because they outlive any one screen.
            webView = getNewWebView(JalvirexInitializer.getInstance().getContext());
            webView.setWebViewName(webViewName);
            mFixedWebViews.put(webViewName, webView);
        }
        if (client != null) {
            webView.setWebViewClient(client);
        }
        // A new view always loads; for an existing one, calling preLoad(url, "home", false) again
        // only swaps the client and loads nothing.
        if (isNew || isReload) {
            doUrlLoad(webView, url);
        }
    }

    public MyWebView getWebView(String webViewName) {
        return mFixedWebViews.get(webViewName);
    }

    public List<MyWebView> getFixedWebViewList() {
        return new ArrayList<>(mFixedWebViews.values());
    }

    /**
     * 释放 WebView：从父布局移除；不需保留（setIsPersistence(false)）或不是常驻的 WebView 会被销毁
     */
    public void releaseWebView(MyWebView webView) {
        if (webView == null) {
            return;
        }
        ViewGroup parent = (ViewGroup) webView.getParent();
        if (parent != null) {
            parent.removeView(webView);
        }
        boolean isFixed = mFixedWebViews.containsValue(webView);
        // A persistent fixed view is only detached and stays in the map, ready to be reused by
        // preLoad or getWebView.
        if (isFixed && webView.isPersistence()) {
            return;
        }
        if (isFixed) {
            // Removal uses the view's name, which matches its map key because preLoad set it.
            mFixedWebViews.remove(webView.getWebViewName());
        }
        synchronized (mWebViews) {
            Iterator<WeakReference<MyWebView>> iterator = mWebViews.iterator();
            while (iterator.hasNext()) {
                MyWebView item = iterator.next().get();
                // The same pass also drops references whose WebView has already been collected.
                if (item == null || item == webView) {
                    iterator.remove();
                }
            }
        }
        webView.destroy();
    }

    public void doUrlLoad(MyWebView webView, String url) {
        if (webView == null || TextUtils.isEmpty(url)) {
            Log.w("doUrlLoad: webView or url is empty");
            return;
        }
        // Marking the view not loaded keeps broadcasts away from it until loading completes.
        webView.setIsLoadComplete(false);
        webView.setLoadingViewVisibily(View.VISIBLE);
        webView.loadUrl(url);
    }

    public void doHtmlDataLoad(MyWebView webView, String htmlData) {
        if (webView == null || htmlData == null) {
            return;
        }
        webView.setIsLoadComplete(false);
        // Unlike doUrlLoad, this does not show the loading view; the base URL is null.
        webView.loadDataWithBaseURL(null, htmlData, "text/html", "UTF-8", null);
    }

    public void closeLoadProgressDialog(MyWebView webView) {
        if (webView != null) {
            webView.setLoadingViewVisibily(View.GONE);
        }
    }

    /**
     * 把消息转发给所有已加载完成的页面（调用页面的 callMessage，funcNo 为消息号）
     */
    public void sendMessageToAllH5(AppMessage appMessage) {
        JSONObject content = appMessage.getContent() == null ? new JSONObject() : appMessage.getContent();
        try {
            // Adds funcNo to the message's own JSONObject when it has one, so that object is
            // changed for later readers too; for example, message id 50100 with content {"a":1}
            // produces callMessage with an object holding a and funcNo 50100.
            content.put("funcNo", appMessage.getMsgId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        final String script = "javascript:callMessage(" + content.toString() + ")";
        List<MyWebView> targets = new ArrayList<>();
        // Targets are collected under the lock, and the loads happen outside it; the loaded check
        // is made at collect time, not when the post runs.
        synchronized (mWebViews) {
            for (WeakReference<MyWebView> ref : mWebViews) {
                MyWebView webView = ref.get();
                if (webView != null && webView.isLoadComplete()) {
                    targets.add(webView);
                }
            }
        }
        for (final MyWebView webView : targets) {
            // Posted to the main-thread Handler, so this can be called from any thread.
            JalvirexInitializer.getInstance().getHandler().post(new Runnable() {
                @Override
                public void run() {
                    webView.loadUrl(script);
                }
            });
        }
    }

    /** 是否支持 H5 离线包升级（系统配置项 isSupportH5Upgrade） */
    public boolean isSupportH5Upgrade() {
        // Only the exact string "true" enables it.
        return "true".equals(ConfigManager.getInstance().getSystemConfigValue("isSupportH5Upgrade"));
    }

    /** 安装包不带需要解压的 H5 包，解压状态始终为已完成 */
    public unZipState getH5UnZipState() {
        return unZipState.STATUS_FINISHED;
    }
}
