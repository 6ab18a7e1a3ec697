/*
 * Shows a web page chosen by the current skin and swaps it for an error view when the main
 * document fails to load. The page address is built in onCreateView from a configured base address
 * and the device id. onActivityCreated then sets the background colors, adds the error view,
 * installs a web view client and a JavaScript interface, and loads the page. The client callbacks
 * share one flag that records whether the main frame failed between page start and page finish.
 */
package com.jalvirex.android.trade_bz.a_stock.fragment;

import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.android.thinkive.framework.JalvirexInitializer;
import com.android.jalvirex.framework.config.ConfigManager;
import com.android.thinkive.framework.fragment.BaseWebFragment;
import com.android.jalvirex.framework.util.DeviceUtil;
import com.android.thinkive.framework.view.MyWebView;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.jalvirex.android.trade_bz.R;
import com.jalvirex.android.trade_bz.utils.TradeInfoInjectionH5;
import com.jalvirex.skin.content.res.SkinCompatResources;
import com.jalvirex.skin.utils.SkinPreferencesUtils;

public class TkTradeWebH5LoadNewStockListFragment extends BaseWebFragment {
    /**
     * Base address read from the address config under "IS_OTHER_INfO". It and the device id below
     * are read when the fragment object is constructed.
     */
    String webUrl = ConfigManager.getInstance().getAddressConfigValue("IS_OTHER_INfO");
    String u = DeviceUtil.getDeviceId(JalvirexInitializer.getInstance().getContext());
    private View errorView;
    private MyWebView myWebView;
    /**
     * Set by onReceivedError for main-frame errors and cleared at each page start. onPageFinished
     * reads it to decide which view to show.
     */
    private boolean isLoadingError = false;
    /**
     * Kept across onCreateView calls, so the same web view and its page survive a recreated view.
     */
    private ViewGroup root = null;
    private String url = null;

    @Override
    public String returnWebViewName() {
        return "新股日历的webview";
    }

    public static TkTradeWebH5LoadNewStockListFragment newInstance() {
        return new TkTradeWebH5LoadNewStockListFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Set before super.onCreateView so it applies to the web view that the base class creates.
        setDisableWebViewCache(true);
        if (root == null) {
            root = (ViewGroup) super.onCreateView(inflater, container, savedInstanceState);
        }
        myWebView = getWebView();
        initObject();
        return root;
    }

    private void initObject() {
        // The "night" skin selects the dark page variant with its own pagebg value. Any other skin
        // name, or none, selects the default page. Both pass the device id as parameter u.
        String skinStr = SkinPreferencesUtils.getSkinKayName(JalvirexInitializer.getInstance().getContext());
        if ("night".equals(skinStr)) {
            url = webUrl+"/economiccalendar_black.html?p=HSJY_1046&u=" + u + "&gc=0&pagebg=000000#/economicCalendar";
        } else {
            url = webUrl+"/economiccalendar.html?p=HSJY_1046&u=" + u + "&gc=0&pagebg=8C0005#/economicCalendar";
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        root.setBackgroundColor(SkinCompatResources.getInstance().getColor(R.color.trade_theme_layout_background));
        myWebView.setBackgroundColor(SkinCompatResources.getInstance().getColor(R.color.trade_theme_layout_background));
        myWebView.setBackground(new ColorDrawable(SkinCompatResources.getInstance().getColor(R.color.trade_theme_layout_background)));
        // Alpha 0 makes the web view's own background transparent, so the root's skin color shows
        // behind the page.
        myWebView.getBackground().setAlpha(0);
        myWebView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        errorView = LayoutInflater.from(mContext).inflate(R.layout.fragment_trade_web_error_layout, root, false);
        errorView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Added on top of the web view; tapping it reloads the same url.
        root.addView(errorView);
        errorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadUrl(url);
            }
        });
        // With an empty url there is no page to load, so the error view is shown at once.
        if (TextUtils.isEmpty(url)) {
            errorView.setVisibility(View.VISIBLE);
        } else {
            errorView.setVisibility(View.GONE);
        }

        myWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                isLoadingError = false;
                super.onPageStarted(webView, s, bitmap);
            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                // Exactly one of the two views is left visible: the error view after a failed
                // main-frame load, otherwise the web view.
                if (isLoadingError) {
                    if (errorView != null) {
                        errorView.setVisibility(View.VISIBLE);
                    }
                    if (myWebView != null) {
                        myWebView.setVisibility(View.GONE);
                    }
                } else {
                    if (errorView != null) {
                        errorView.setVisibility(View.GONE);
                    }
                    if (myWebView != null) {
                        myWebView.setVisibility(View.VISIBLE);
                    }
                }
                super.onPageFinished(webView, s);
            }

            @Override
            public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
                // Errors for images, scripts and other sub-resources are ignored; only a failed
                // main document marks the load as failed.
                if (webResourceRequest.isForMainFrame()) {
                    isLoadingError = true;
                }
                super.onReceivedError(webView, webResourceRequest, webResourceError);
            }
        });
        // Registered before loadUrl so the page can call it as soon as it starts.
        new TradeInfoInjectionH5().addJavascriptInterface(JalvirexInitializer.getInstance().getContext(), myWebView);
        loadUrl(url);


    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // By this point onCreateView has already built url, so this load uses the skin-selected
        // address.
        loadUrl(url);
    }
}
