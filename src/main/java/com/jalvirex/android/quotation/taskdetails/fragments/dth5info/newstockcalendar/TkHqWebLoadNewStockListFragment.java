/*
 * Shows a single web page whose URL comes from the "webUrl" argument, with a tappable error view
 * over the base fragment's web content. onCreateView caches the root view, takes the web view and
 * reads the URL. onActivityCreated styles the view, adds the error view and installs a client that
 * switches between error view and page after each load. It also registers the HqInfoInjectionH5
 * bridge and then loads the URL. Refresh and error-view taps reload the same URL, and back steps
 * through web history first.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.dth5info.newstockcalendar;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.android.thinkive.framework.JalvirexInitializer;
import com.android.thinkive.framework.fragment.BaseWebFragment;
import com.android.thinkive.framework.view.MyWebView;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.jalvirex.android.aqf.interfaces.BackPressInterface;
import com.jalvirex.android.quotation.bases.IBaseFragment;
import com.jalvirex.android.tk_hq_quotation.R;
import com.jalvirex.skin.content.res.SkinCompatResources;

/**
 * 新股日历
 */
public class TkHqWebLoadNewStockListFragment extends BaseWebFragment implements IBaseFragment, BackPressInterface {
    /**
     * webView是否访问失败
     */
    private boolean isLoadingError = false;
    private MyWebView myWebView;
    /**
     * Cached so repeated onCreateView calls return the same hierarchy instead of building a new
     * one.
     */
    private ViewGroup root = null;
    private View errorView;
    /**
     * Stays null when there are no arguments or no "webUrl" key.
     */
    private String url = null;//详情的url
    @Override
    public String returnWebViewName() {
        return "新股日历的webview";
    }

    public TkHqWebLoadNewStockListFragment() {
    }


    public static TkHqWebLoadNewStockListFragment newInstance() {
        TkHqWebLoadNewStockListFragment fragment = new TkHqWebLoadNewStockListFragment();
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        setDisableWebViewCache(true);
        // The same 17912 version-code threshold also chooses layout params in onActivityCreated
        // and which view onPageFinished hides.
        if (JalvirexInitializer.getInstance().getVersionCode() >= 17912) {
            setSupportWebLoadErrorView(false);
        }
        if (null == root) {
            // Only the first call builds the view through the base class.
            root = (ViewGroup) super.onCreateView(inflater, container, savedInstanceState);
        }
        myWebView = getWebView();
        initObject();
        return root;
    }

    private void initObject() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            url = bundle.getString("webUrl");

        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        root.setBackgroundColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_theme_layout_background));
        myWebView.setBackgroundColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_theme_layout_background));
        myWebView.setBackground(new ColorDrawable(SkinCompatResources.getInstance().getColor(R.color.tk_hq_theme_layout_background)));
        // Making the drawable fully transparent lets the root's theme color show behind the page.
        myWebView.getBackground().setAlpha(0);
        if (JalvirexInitializer.getInstance().getVersionCode() >= 17912) {
            myWebView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        } else {
            myWebView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        // Inflated unattached so the explicit match-parent params apply, then added on top of the
        // web content.
        errorView = LayoutInflater.from(mContext).inflate(R.layout.fragment_ten_web_error_layout, root, false);
        errorView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        root.addView(errorView);
        errorView.setOnClickListener(v -> loadUrl(url));
        // An empty URL shows the error view at once; tapping it calls loadUrl again with the same
        // empty or null value.
        if (TextUtils.isEmpty(url)) {
            errorView.setVisibility(View.VISIBLE);
        } else {
            errorView.setVisibility(View.GONE);
        }
        myWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                // Cleared at every page start so a failure from an earlier load does not mark this
                // one as failed.
                isLoadingError = false;
                super.onPageStarted(webView, s, bitmap);
            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                // Visibility is decided only once loading finishes: on failure the error view
                // shows and the web content hides, otherwise the reverse.
                if (isLoadingError) {
                    if (null != errorView) {
                        errorView.setVisibility(View.VISIBLE);
                    }
                    if (JalvirexInitializer.getInstance().getVersionCode() >= 17912) {
                        if (getWebParentLayout() != null) {
                            getWebParentLayout().setVisibility(View.GONE);
                        }
                    } else {
                        if (null != myWebView) {
                            myWebView.setVisibility(View.GONE);
                        }
                    }
                } else {
                    if (null != errorView) {
                        errorView.setVisibility(View.GONE);
                    }
                    if (JalvirexInitializer.getInstance().getVersionCode() >= 17912) {
                        if (getWebParentLayout() != null) {
                            getWebParentLayout().setVisibility(View.VISIBLE);
                        }
                    } else {
                        if (null != myWebView) {
                            myWebView.setVisibility(View.VISIBLE);
                        }
                    }
                }
                super.onPageFinished(webView, s);
            }

            @Override
            public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
                // Only main-frame failures count; a failed image or script leaves the page
                // visible.
                if (webResourceRequest.isForMainFrame()) {
                    isLoadingError = true;
                }
                super.onReceivedError(webView, webResourceRequest, webResourceError);
            }
        });
        // Registered before loadUrl so the first page loaded already has the bridge, with the
        // application context from the initializer.
        new HqInfoInjectionH5().addJavascriptInterface(JalvirexInitializer.getInstance().getContext(), myWebView);
        loadUrl(url);
    }


    @Override
    public void fragmentOnResume() {

    }

    @Override
    public void fragmentOnPause() {

    }

    @Override
    public void fragmentOnRelease() {

    }

    @Override
    public void fragmentOnReset() {
    }

    @Override
    public void onRefresh() {
        loadUrl(url);
    }

    @Override
    public boolean onBackPressed(Activity mActivity) {
        // Returns false after stepping back in web history, and true when there is no history
        // left.
        if (myWebView != null && myWebView.canGoBack()) {
            myWebView.goBack();
            return false;
        }
        return true;
    }
}
