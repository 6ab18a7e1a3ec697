/*
 * Builds a vertical layout with a title-bar slot above a web area that fills the remaining height,
 * and puts a named MyWebView into it. It reuses a view that preloadUrl or WebViewManager already
 * holds before creating a new one. A URL requested before the layout exists waits in mPendingUrl
 * and is loaded at the end of onCreateView, while preloadUrl can start loading earlier with an
 * Activity as host. The web view is resumed and paused with the fragment and handed back to
 * WebViewManager in onDestroy. Messages reach the page as a javascript call to callMessage, and
 * only once the view reports its load as complete.
 */
package com.android.thinkive.framework.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.android.thinkive.framework.WebViewManager;
import com.android.jalvirex.framework.message.AppMessage;
import com.android.thinkive.framework.view.BaseWebViewLinearlayout;
import com.android.thinkive.framework.view.MyWebView;
import com.tencent.smtt.sdk.WebSettings;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 承载 H5 页面的 Fragment 基类：根布局为 BaseWebViewLinearlayout（标题栏 + 网页区域），
 * 网页区域中的 MyWebView 名为 returnWebViewName()，已预加载的同名 WebView 会被直接复用
 */
public abstract class BaseWebFragment extends Fragment {

    /** 所在的 Activity，onAttach 时赋值 */
    protected Context mContext;
    private BaseWebViewLinearlayout mRootView;
    private FrameLayout mTitleBarLayout;
    private FrameLayout mWebParentLayout;
    private MyWebView mWebView;
    private View mLoadingView;
    /**
     * Holds the last URL passed to loadUrl before the web area existed; a later call overwrites
     * it, so only one URL ever waits.
     */
    private String mPendingUrl;
    /**
     * Defaults: caching on, pull-to-refresh off, error image on. The cache, error-view and
     * loading-view options are read only in onCreateView.
     */
    private boolean mDisableWebViewCache = false;
    private boolean mSupportWebPullrefresh = false;
    private boolean mSupportWebLoadErrorView = true;

    /** 网页模块名，作为 WebView 的名称 */
    public abstract String returnWebViewName();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = new BaseWebViewLinearlayout(getActivity());
        mTitleBarLayout = new FrameLayout(getActivity());
        // The height is wrap-content, so the slot takes only what its child needs, and no height
        // while it is empty.
        mRootView.addView(mTitleBarLayout, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mWebParentLayout = new FrameLayout(getActivity());
        // Height 0 with weight 1 makes the web area take all the height left below the title bar.
        mRootView.addView(mWebParentLayout, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        // mWebView is already set here when preloadUrl ran earlier, so the preloaded page is kept
        // rather than fetched again.
        if (mWebView == null) {
            mWebView = WebViewManager.getInstance().getWebView(returnWebViewName());
            if (mWebView == null) {
                mWebView = WebViewManager.getInstance().getNewWebView(getActivity());
                mWebView.setWebViewName(returnWebViewName());
            }
        }
        // A reused web view may still sit in another layout; a View can have only one parent, and
        // addView would throw otherwise.
        ViewGroup oldParent = (ViewGroup) mWebView.getParent();
        if (oldParent != null) {
            oldParent.removeView(mWebView);
        }
        mWebView.setSupportWebPullrefresh(mSupportWebPullrefresh);
        // This only switches caching off; false leaves whatever cache mode a reused view already
        // had.
        if (mDisableWebViewCache) {
            mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        }
        mWebParentLayout.addView(mWebView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // The error image is added after the web view so it draws on top of it in the FrameLayout.
        // It starts hidden and is handed to the web view through setLoadErrorView.
        if (mSupportWebLoadErrorView) {
            ImageView errorView = new ImageView(getActivity());
            errorView.setVisibility(View.GONE);
            mWebParentLayout.addView(errorView, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            mWebView.setLoadErrorView(errorView);
        }
        // The loading view is added last, above both the web view and the error image.
        if (mLoadingView != null) {
            mWebParentLayout.addView(mLoadingView);
            mWebView.setLoadingView(mLoadingView);
        }
        // The field is cleared before loadUrl runs, so that loadUrl, now finding both views
        // present, loads the URL instead of storing it again.
        if (!TextUtils.isEmpty(mPendingUrl)) {
            String url = mPendingUrl;
            mPendingUrl = null;
            loadUrl(url);
        }
        return mRootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mWebView != null) {
            mWebView.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mWebView != null) {
            mWebView.onPause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The field is set to null after release, so getWebView then returns null and
        // sendMessageToH5 does nothing on this instance.
        if (mWebView != null) {
            WebViewManager.getInstance().releaseWebView(mWebView);
            mWebView = null;
        }
    }

    public MyWebView getWebView() {
        return mWebView;
    }

    /** 网页所在的布局 */
    public FrameLayout getWebParentLayout() {
        return mWebParentLayout;
    }

    /** 在网页上方显示标题栏 */
    public void setTitleBar(View titleBar) {
        // Before onCreateView the slot does not exist, and the title bar is dropped, not kept for
        // later.
        if (mTitleBarLayout == null) {
            return;
        }
        mTitleBarLayout.removeAllViews();
        if (titleBar != null) {
            mTitleBarLayout.addView(titleBar);
        }
    }

    /** 加载页面；网页尚未创建时，在创建后加载 */
    public void loadUrl(String url) {
        // Both views must exist. After preloadUrl, mWebView is set but the layout is not, so the
        // URL still waits for onCreateView. Example: loadUrl(a) then loadUrl(b) before the view
        // exists leaves only b pending.
        if (mWebView == null || mWebParentLayout == null) {
            mPendingUrl = url;
            return;
        }
        WebViewManager.getInstance().doUrlLoad(mWebView, url);
    }

    /**
     * 以 activity 为宿主预加载页面：片段的 WebView 尚未创建时用 activity 创建，然后加载 url；
     * 片段创建视图时沿用这个 WebView
     */
    public void preloadUrl(Activity activity, String url) {
        // The Activity is passed in because the fragment may not be attached yet, and
        // getActivity() returns null in that case.
        if (mWebView == null) {
            mWebView = WebViewManager.getInstance().getWebView(returnWebViewName());
            if (mWebView == null) {
                mWebView = WebViewManager.getInstance().getNewWebView(activity);
                mWebView.setWebViewName(returnWebViewName());
            }
        }
        // Unlike loadUrl, this loads at once and does not wait for the fragment's layout.
        WebViewManager.getInstance().doUrlLoad(mWebView, url);
    }

    /** 重新加载页面 */
    public void reloadUrl(String url) {
        if (mWebView != null) {
            // Clearing the flag makes sendMessageToH5 drop messages until the web view reports its
            // load as complete again.
            mWebView.setIsLoadComplete(false);
        }
        loadUrl(url);
    }

    /**
     * 把消息发给页面（页面加载完成后才发送）：调用页面的 callMessage，funcNo 为消息号
     */
    public void sendMessageToH5(AppMessage appMessage) {
        if (appMessage == null) {
            return;
        }
        // When the message has content, funcNo is added to that same JSONObject; otherwise a fresh
        // object is used. A failed put is only logged, and the content is sent anyway.
        JSONObject content = appMessage.getContent() == null ? new JSONObject() : appMessage.getContent();
        try {
            content.put("funcNo", appMessage.getMsgId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendMessageToH5(content);
    }

    /**
     * 把已带 funcNo 的内容发给页面（页面加载完成后才发送）
     */
    public void sendMessageToH5(JSONObject content) {
        // Messages sent before the page has loaded, or after onDestroy, are dropped rather than
        // queued.
        if (content == null || mWebView == null || !mWebView.isLoadComplete()) {
            return;
        }
        // The JSON text becomes the call's argument directly, e.g. content {"a":1} turns into
        // javascript:callMessage({"a":1}).
        mWebView.loadUrl("javascript:callMessage(" + content.toString() + ")");
    }

    /** 在 onCreateView 之前调用：为 true 时网页不使用缓存 */
    public void setDisableWebViewCache(boolean disableWebViewCache) {
        mDisableWebViewCache = disableWebViewCache;
    }

    public void setSupportWebPullrefresh(boolean supportWebPullrefresh) {
        mSupportWebPullrefresh = supportWebPullrefresh;
        // Unlike the other options, this one also applies at once to a web view that already
        // exists.
        if (mWebView != null) {
            mWebView.setSupportWebPullrefresh(supportWebPullrefresh);
        }
    }

    /** 在 onCreateView 之前调用：加载失败时是否显示错误图 */
    public void setSupportWebLoadErrorView(boolean supportWebLoadErrorView) {
        mSupportWebLoadErrorView = supportWebLoadErrorView;
    }

    /** 在 onCreateView 之前调用：页面加载中显示的视图 */
    public void setLoadingView(View loadingView) {
        mLoadingView = loadingView;
    }
}
