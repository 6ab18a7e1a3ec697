package com.android.thinkive.framework.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.android.jalvirex.framework.js.H5CallBackManager;
import com.android.jalvirex.framework.view.WrapperTkWebChromeClient;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

import java.util.ArrayList;
import java.util.List;

/**
 * 框架的 WebView：记录名称、加载地址与加载完成状态，承载 H5 与原生插件的桥（WrapperTkWebChromeClient），
 * 页面通知加载完成（插件 50100）时通知 UrlLoadListener
 */
public class MyWebView extends WebView {

    /**
     * 页面加载完成（H5 发来 50100）的监听
     */
    public interface UrlLoadListener {
        void onComplete();
    }

    private String mWebViewName;
    private String mLoadUrl;
    private String mUrlPrefix;
    private boolean mIsLoadComplete = false;
    private boolean mIsPersistence = true;
    private boolean mSupportWebPullrefresh = false;
    private View mLoadErrorView;
    private View mLoadingView;
    private WrapperTkWebChromeClient mWrapperChromeClient;
    private H5CallBackManager mH5CallBackManager;
    private final List<UrlLoadListener> mUrlLoadListeners = new ArrayList<>();

    public MyWebView(Context context) {
        super(context);
    }

    public MyWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void loadUrl(String url) {
        if (url != null && !url.startsWith("javascript:")) {
            mLoadUrl = url;
        }
        super.loadUrl(url);
    }

    /** 最近一次加载的页面地址（不含 javascript: 调用） */
    public String getLoadUrl() {
        return mLoadUrl;
    }

    public String getWebViewName() {
        return mWebViewName;
    }

    public void setWebViewName(String webViewName) {
        mWebViewName = webViewName;
    }

    public String getUrlPrefix() {
        return mUrlPrefix;
    }

    public void setUrlPrefix(String urlPrefix) {
        mUrlPrefix = urlPrefix;
    }

    public boolean isLoadComplete() {
        return mIsLoadComplete;
    }

    public void setIsLoadComplete(boolean isLoadComplete) {
        mIsLoadComplete = isLoadComplete;
    }

    /** 为 false 时，释放 WebView 会将其销毁，而不是留在 WebViewManager 中复用 */
    public boolean isPersistence() {
        return mIsPersistence;
    }

    public void setIsPersistence(boolean isPersistence) {
        mIsPersistence = isPersistence;
    }

    public boolean isSupportWebPullrefresh() {
        return mSupportWebPullrefresh;
    }

    public void setSupportWebPullrefresh(boolean supportWebPullrefresh) {
        mSupportWebPullrefresh = supportWebPullrefresh;
    }

    public View getLoadErrorView() {
        return mLoadErrorView;
    }

    public void setLoadErrorView(View loadErrorView) {
        mLoadErrorView = loadErrorView;
    }

    public void setLoadingView(View loadingView) {
        mLoadingView = loadingView;
    }

    public void setLoadingViewVisibily(int visibility) {
        if (mLoadingView != null) {
            mLoadingView.setVisibility(visibility);
        }
    }

    public H5CallBackManager getH5CallBackManager() {
        return mH5CallBackManager;
    }

    public void setH5CallBackManager(H5CallBackManager h5CallBackManager) {
        mH5CallBackManager = h5CallBackManager;
    }

    /**
     * 设置承载插件桥的 WebChromeClient；之后通过 setWebChromeClient 设置的客户端
     * 会加入它的转发列表，而不会替换它
     */
    public void setWrapperChromeClient(WrapperTkWebChromeClient wrapperChromeClient) {
        mWrapperChromeClient = wrapperChromeClient;
        super.setWebChromeClient(wrapperChromeClient);
    }

    public WrapperTkWebChromeClient getWrapperChromeClient() {
        return mWrapperChromeClient;
    }

    @Override
    public void setWebChromeClient(WebChromeClient client) {
        if (mWrapperChromeClient != null && client != mWrapperChromeClient) {
            mWrapperChromeClient.addWrapperWebChromeClient(client);
        } else {
            super.setWebChromeClient(client);
        }
    }

    public void addUrlLoadListener(UrlLoadListener listener) {
        if (listener != null && !mUrlLoadListeners.contains(listener)) {
            mUrlLoadListeners.add(listener);
        }
    }

    public void removeUrlLoadListener(UrlLoadListener listener) {
        mUrlLoadListeners.remove(listener);
    }

    /** 通知所有监听者页面已加载完成，通知后清空监听 */
    public void notifyAllListener() {
        List<UrlLoadListener> listeners = new ArrayList<>(mUrlLoadListeners);
        mUrlLoadListeners.clear();
        for (UrlLoadListener listener : listeners) {
            listener.onComplete();
        }
    }
}
