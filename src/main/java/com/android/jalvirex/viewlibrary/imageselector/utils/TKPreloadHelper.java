/*
 * Preloads a page by moving the fixed web views into a full-size FrameLayout placed beneath the
 * activity's content, then asking WebViewManager to load the URL. A single shared instance keeps
 * that layout, so removeWebviewLayout can later empty it. Whenever web views are cleared from a
 * container, the named web view's URL prefix is set from the preload URL.
 */
package com.android.jalvirex.viewlibrary.imageselector.utils;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.android.thinkive.framework.WebViewManager;
import com.android.thinkive.framework.view.MyWebView;

import java.util.List;

/**
 * WebView 预加载
 */

public class TKPreloadHelper{
    private FrameLayout mFrameLayout;
    private static TKPreloadHelper mTKPreloadHelper;

    /**
     * Created on the first call and returned to all later callers.
     */
    public static TKPreloadHelper get(){
        if(mTKPreloadHelper == null ){
            synchronized (TKPreloadHelper.class){
                if(mTKPreloadHelper == null){
                    mTKPreloadHelper = new TKPreloadHelper();
                }
            }
        }
        return mTKPreloadHelper;
    }

    public void preLoad(@NonNull Activity activity, String preloadUrl,String webviewName, boolean isReload) {
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        // A new layout replaces any earlier one in mFrameLayout, so removeWebviewLayout acts only
        // on the latest.
        mFrameLayout = new FrameLayout(activity);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mFrameLayout.setLayoutParams(layoutParams);
        List<MyWebView> webViewList = WebViewManager.getInstance().getFixedWebViewList();
        for (MyWebView webView : webViewList) {
            ViewGroup viewGroup = (ViewGroup) webView.getParent();
            if (viewGroup != null) {
                // A web view still in a container must be detached before addView, which otherwise
                // throws; this clears every child of that container, not just the web view.
                removeContainerView(viewGroup,preloadUrl,webviewName);
            }
            mFrameLayout.addView(webView);
        }
        // Index 0 puts the layout behind the content's existing children.
        content.addView(mFrameLayout, 0);
        WebViewManager.getInstance().preLoad(preloadUrl,webviewName, isReload);
    }

    private void removeContainerView(ViewGroup viewGroup, String preloadUrl,String webviewName) {
        // removes every child: the index stays at 0 while the children shift down
        int i = 0;
        while (i < viewGroup.getChildCount()) {
            viewGroup.removeViewAt(i);
        }
        MyWebView ytgWebview = WebViewManager.getInstance().getWebView(webviewName);
        String[] splitedUrl = TKPreloadHelper.splitUrl(preloadUrl);
        if (splitedUrl != null) {
            ytgWebview.setUrlPrefix(splitedUrl[0]);
        }
    }

    public void removeWebviewLayout(String preloadUrl,String webviewName) {
        if(mFrameLayout != null){
            removeContainerView(mFrameLayout,preloadUrl,webviewName);
        }
    }

    private static String[] splitUrl(String url){
        String[] splitedUrl = null;
        if (!TextUtils.isEmpty(url)) {
            if (url.contains("#!/")) {
                splitedUrl = url.split("#!/");
            } else if (url.contains("views/")) {
                splitedUrl = url.split("views/");
            } else {
                splitedUrl = new String[]{url};
            }

        }
        return splitedUrl;
    }

}
