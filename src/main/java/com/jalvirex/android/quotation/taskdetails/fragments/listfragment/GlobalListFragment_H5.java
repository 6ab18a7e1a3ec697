/*
 * Shows the global index as a web page inside a WebView instead of a native list. initData works
 * out the theme from the saved skin, reads the device id and builds the page URL from a configured
 * base address. onActivityCreated sets up the WebView and loads that URL. A skin-change broadcast,
 * a tap on the error view, a refresh or a resume all rebuild the URL and load it again. The page's
 * JavaScript can open a link in a separate WebViewActivity through the interactObj bridge.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.listfragment;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewCompat;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.android.thinkive.framework.JalvirexInitializer;
import com.android.jalvirex.framework.config.ConfigManager;
import com.android.jalvirex.framework.util.DeviceUtil;
import com.jalvirex.android.quotation.taskdetails.fragments.dth5info.activity.WebViewActivity;
import com.jalvirex.android.tk_hq_quotation.R;
import com.jalvirex.skin.content.res.SkinCompatResources;
import com.jalvirex.skin.utils.SkinPreferencesUtils;

public class GlobalListFragment_H5 extends BaseQuoteListFragment {
    public static final String TAG = "GlobalListFragment_H5";
    private WebView myWebView;       //用于实际加载的webview
    private View errorView;          //用于显示错误提示的View
    private ProgressBar pb;
    private RelativeLayout rl_webview_layout;

    private String themeType = "";
    private String mDeviceId;
    private String url = null;
    /**
     * The base address is read once from the address config under "IS_GLOBAL", when the fragment
     * is constructed.
     */
    private String isGlobaladdressUrl = ConfigManager.getInstance().getAddressConfigValue("IS_GLOBAL");
    /**
     * onReceivedError sets this to true, onPageStarted clears it for each new load, and
     * onPageFinished reads it to choose between the error view and the page.
     */
    private boolean isLoadingError = false;// 是否报错 false:没有 true:报错

    @Override
    QuoteListFragmentContract.QuoteListPresenter getPresenter() {
        return null;
    }

    @Override
    protected void setListeners() {

    }

    @Override
    protected void findViews() {
        myWebView = (WebView) findViewById(R.id.web_view);
        errorView = findViewById(R.id.rl_error_layout);
        pb = (ProgressBar) findViewById(R.id.pb);
        rl_webview_layout = (RelativeLayout) findViewById(R.id.rl_webview_layout);
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getRoot().setBackgroundColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_theme_layout_background));
        myWebView.setBackgroundColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_theme_layout_background));
        ViewCompat.setBackground(myWebView, new ColorDrawable(SkinCompatResources.getInstance().getColor(R.color.tk_hq_theme_layout_background)));
        //背景设为透明
        myWebView.getBackground().setAlpha(0);
        //启用javascript
        WebSettings webSettings = myWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        //不使用缓存
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        //显示原生的缩放控件
        webSettings.setDisplayZoomControls(true);
        //设置默认字符编码
        webSettings.setDefaultTextEncodingName("utf-8");
        //绑定供js调用的接口 名称为interactObj
        myWebView.addJavascriptInterface(new JavaScriptInterface(), "interactObj");
        //点击错误界面重新加载页面
        errorView.setVisibility(View.GONE);
        errorView.setOnClickListener(v -> reLoadUrl());

        //覆写WebView在加载下一个页面时的行为
        myWebView.setWebViewClient(new WebViewClient() {

            //开始载入页面时显示加载进度
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Resetting the flag here stops an earlier failure from hiding a page that then
                // loads successfully.
                pb.setVisibility(View.VISIBLE);
                isLoadingError = false;
                super.onPageStarted(view, url, favicon);
            }

            //在页面加载结束后调用
            @Override
            public void onPageFinished(WebView view, String url) {
                pb.setVisibility(View.GONE);
                // On error, both the WebView and its container are hidden and only the error view
                // stays visible.
                if (isLoadingError) {
                    if (errorView != null) {
                        errorView.setVisibility(View.VISIBLE);
                    }
                    if (myWebView != null) {
                        myWebView.setVisibility(View.GONE);
                    }
                    rl_webview_layout.setVisibility(View.GONE);
                } else {
                    if (errorView != null) {
                        errorView.setVisibility(View.GONE);
                    }
                    rl_webview_layout.setVisibility(View.VISIBLE);
                    if (myWebView != null) {
                        myWebView.setVisibility(View.VISIBLE);
                    }
                }
                super.onPageFinished(view, url);
            }

            //报错时接口回调
            @Override
            public void onReceivedError(WebView view, int errorCode, String description,String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // This hides the progress bar and page straight away, and onPageFinished later
                // confirms the error layout.
                pb.setVisibility(View.GONE);
                isLoadingError = true;
                if (errorView != null){
                    errorView.setVisibility(View.VISIBLE);
                }
                if (myWebView != null) {
                    myWebView.setVisibility(View.GONE);
                }
            }

        });
        myWebView.setWebChromeClient(new WebChromeClient());
        // Loads whatever buildUrl last stored in url.
        myWebView.loadUrl(url);
    }

    @Override
    protected void initData() {
        String keyName = SkinPreferencesUtils.getSkinKayName(getContext());
        // A "night" skin maps to the black theme and any other key maps to white.
        themeType =  "night".equals(keyName)? "black" : "white";
        mDeviceId = DeviceUtil.getDeviceId(getContext());

        buildUrl();
    }

    private void buildUrl() {
        if ("white".equals(themeType)) {
            url = isGlobaladdressUrl + "/mobileF10View/global_index.html?p=HSJY_1046&u=" + mDeviceId + "&v=1.0&n=getDate()";
        } else if ("black".equals(themeType)) {
            // The black URL differs from the white one only by the added t=black parameter.
            url = isGlobaladdressUrl + "/mobileF10View/global_index.html?p=HSJY_1046&u=" + mDeviceId + "&v=1.0&n=getDate()&t=black";
        }
    }

    private void reLoadUrl() {
        // Reading the skin and device id again first means a reload after a skin change requests
        // the matching theme.
        initData();
        myWebView.loadUrl(url);
    }

    @Override
    protected void initViews() {

    }

    @Override
    public int obtainLayoutId() {
        return R.layout.tk_hq_fragment_global_list_h5_layout;
    }

    @Override
    public void initObject() {
        // 注册切换皮肤广播
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(resumeReceiver, new IntentFilter("TK_HQ_ACTION_GLOBAL_LIST_CHANGE_SKIN"));
    }

    @Override
    public void onDestroy() {
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(resumeReceiver);
        super.onDestroy();
    }

    private BroadcastReceiver resumeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction()!=null && intent.getAction().equals("TK_HQ_ACTION_GLOBAL_LIST_CHANGE_SKIN")){
                reLoadUrl();
            }
        }
    };
    @Override
    public void onRefresh() {
        reLoadUrl();
    }

    @Override
    public void fragmentOnResume() {
        // The page is fetched again on every resume, and with no cache mode set this means a full
        // network load.
        reLoadUrl();
    }

    @Override
    public void fragmentOnPause() {

    }

    final class JavaScriptInterface {
        /**
         * Without this annotation, page scripts cannot see the method on API 17 and later.
         */
        @JavascriptInterface
        public void forwardUrl(String url) {
            // Null or empty links are ignored.
            if ( !TextUtils.isEmpty(url)) {
                Intent intentToWebView = new Intent(JalvirexInitializer.getInstance().getContext(), WebViewActivity.class);
                // NEW_TASK is needed because the activity is started from the initializer's
                // context and not from an activity.
                intentToWebView.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intentToWebView.putExtra("url", url);
                intentToWebView.putExtra("title", "全球");
                intentToWebView.putExtra("isChangeTitleName", true);
                intentToWebView.putExtra("showRadioGroup", false);
                JalvirexInitializer.getInstance().getContext().startActivity(intentToWebView);
            }
        }
    }

}
