/*
 * Serves as the base Activity for H5 screens. onCreate builds the layout in code: a vertical root
 * with a title bar slot above a frame that stacks the WebView, a hidden error image and an
 * optional progress bar. Options are plain fields that onCreate reads, so setters for cache,
 * pull-refresh, progress bar, status bar and background color take effect when called before
 * super.onCreate. Setters for pull-refresh and background also apply at once if the views already
 * exist. The WebView comes from WebViewManager, so it receives broadcasts, and this class forwards
 * resume and pause to it.
 */
package com.android.thinkive.framework.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.android.thinkive.framework.WebViewManager;
import com.android.thinkive.framework.compatible.TKFragmentActivity;
import com.android.jalvirex.framework.message.AppMessage;
import com.android.jalvirex.framework.util.StatusBarUtil;
import com.android.thinkive.framework.view.BaseWebViewLinearlayout;
import com.android.thinkive.framework.view.MyWebView;
import com.tencent.smtt.sdk.WebSettings;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 承载 H5 页面的 Activity 基类：标题栏（可选）下方为 MyWebView，页面经插件桥调用原生插件。
 * 子类在 super.onCreate 之前可设置缓存、下拉刷新、加载进度条、背景色与状态栏颜色。
 */
public abstract class BaseWebActivity extends TKFragmentActivity {

    private BaseWebViewLinearlayout mRootLayout;
    private FrameLayout mTitleBarLayout;
    private FrameLayout mWebParentLayout;
    private MyWebView mWebView;
    private boolean mDisableWebViewCache = false;
    private boolean mSupportWebPullrefresh = false;
    private boolean mLoadProgressBarEnable = true;
    /**
     * Null means the layout keeps its default background.
     */
    private Integer mRootBgColor;
    private String mStatusBarColor;

    /** 网页模块名，作为 WebView 的名称 */
    public abstract String returnWebViewName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs both the parent's enableStatusBarColor switch and a non-empty color; a malformed
        // color string is caught and the bar is left unchanged.
        if (enableStatusBarColor() && !TextUtils.isEmpty(mStatusBarColor)) {
            try {
                StatusBarUtil.setSystemBarColor(this, Color.parseColor(mStatusBarColor));
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
        mRootLayout = new BaseWebViewLinearlayout(this);
        mTitleBarLayout = new FrameLayout(this);
        mRootLayout.addView(mTitleBarLayout, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mWebParentLayout = new FrameLayout(this);
        // Height 0 with weight 1 makes the web area fill whatever space the title bar leaves.
        mRootLayout.addView(mWebParentLayout, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        if (mRootBgColor != null) {
            mRootLayout.setBackgroundColor(mRootBgColor);
        }

        // Not a fixed WebView, so WebViewManager.releaseWebView would destroy it rather than keep
        // it.
        mWebView = WebViewManager.getInstance().getNewWebView(this);
        mWebView.setWebViewName(returnWebViewName());
        mWebView.setSupportWebPullrefresh(mSupportWebPullrefresh);
        if (mDisableWebViewCache) {
            mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        }
        mWebParentLayout.addView(mWebView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        ImageView errorView = new ImageView(this);
        errorView.setVisibility(View.GONE);
        // Added after the WebView, so it draws on top of the page once the WebView makes it
        // visible.
        mWebParentLayout.addView(errorView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mWebView.setLoadErrorView(errorView);

        if (mLoadProgressBarEnable) {
            ProgressBar progressBar = new ProgressBar(this, null, android.R.attr.progressBarStyleHorizontal);
            progressBar.setIndeterminate(true);
            progressBar.setVisibility(View.GONE);
            // With no gravity set it sits at the top of the web area, above the page and the error
            // image.
            mWebParentLayout.addView(progressBar, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            mWebView.setLoadingView(progressBar);
        }
        setContentView(mRootLayout);
    }

    @Override
    protected void findViews() {
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void setListeners() {
    }

    public MyWebView getWebView() {
        return mWebView;
    }

    /** 在网页上方显示标题栏 */
    public void setTitleBar(View titleBar) {
        // Needs onCreate to have run, since the container is created there; passing null just
        // clears the title bar.
        mTitleBarLayout.removeAllViews();
        if (titleBar != null) {
            mTitleBarLayout.addView(titleBar);
        }
    }

    public void loadUrl(String url) {
        // WebViewManager ignores an empty url and logs a warning.
        WebViewManager.getInstance().doUrlLoad(mWebView, url);
    }

    /** 在 super.onCreate 之前调用：为 true 时网页不使用缓存 */
    public void setDisableWebViewCache(boolean disableWebViewCache) {
        mDisableWebViewCache = disableWebViewCache;
    }

    /** 在 super.onCreate 之前调用：是否支持网页下拉刷新 */
    public void setSupportWebPullrefresh(boolean supportWebPullrefresh) {
        mSupportWebPullrefresh = supportWebPullrefresh;
        // Applied at once when the WebView already exists, so unlike the cache and progress bar
        // options it also works after onCreate.
        if (mWebView != null) {
            mWebView.setSupportWebPullrefresh(supportWebPullrefresh);
        }
    }

    /** 在 super.onCreate 之前调用：加载时是否显示进度条 */
    public void setLoadProgressBarEnable(boolean loadProgressBarEnable) {
        mLoadProgressBarEnable = loadProgressBarEnable;
    }

    /** 状态栏颜色，如 "#FF0000"，空值表示不设置 */
    public void setStatusBarColor(String statusBarColor) {
        mStatusBarColor = statusBarColor;
    }

    /** 页面背景色，如 "#FFFFFF"，空值表示不设置 */
    public void setRootBgColor(String rootBgColor) {
        // An empty value is ignored; a malformed value throws IllegalArgumentException from
        // Color.parseColor, which is not caught here.
        if (!TextUtils.isEmpty(rootBgColor)) {
            setRootBgColor(Color.parseColor(rootBgColor));
        }
    }

    public void setRootBgColor(int color) {
        mRootBgColor = color;
        // Stored for onCreate and also applied now if the layout already exists.
        if (mRootLayout != null) {
            mRootLayout.setBackgroundColor(color);
        }
    }

    /**
     * 把消息发给页面（页面加载完成后才发送）：调用页面的 callMessage，funcNo 为消息号
     */
    public void sendMessageToH5(AppMessage appMessage) {
        if (appMessage == null || mWebView == null || !mWebView.isLoadComplete()) {
            return;
        }
        JSONObject content = appMessage.getContent() == null ? new JSONObject() : appMessage.getContent();
        try {
            content.put("funcNo", appMessage.getMsgId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Calls loadUrl directly on the calling thread, whereas WebViewManager.sendMessageToAllH5
        // posts to the main Handler.
        mWebView.loadUrl("javascript:callMessage(" + content.toString() + ")");
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mWebView != null) {
            // Forwards the lifecycle so the page resumes when the Activity resumes; onPause below
            // pauses it the same way.
            mWebView.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mWebView != null) {
            mWebView.onPause();
        }
    }
}
