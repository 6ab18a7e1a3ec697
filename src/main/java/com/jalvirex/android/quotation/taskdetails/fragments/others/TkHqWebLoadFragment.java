/*
 * Shows a web page inside the web view that the base web fragment provides, taking the URL and two
 * switches from the fragment arguments. onCreateView builds the root once, puts a loading view at
 * the front of its children and reads the arguments. onActivityCreated then themes the views, adds
 * an error view, installs the chrome and page clients and starts the load. The page client keeps a
 * per-load error flag: onPageStarted clears it, onReceivedError sets it for main-frame failures,
 * and onPageFinished removes the loading view and shows either the error view or the web content.
 * Back presses step through the web view history when this is allowed.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.others;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.android.thinkive.framework.JalvirexInitializer;
import com.android.thinkive.framework.fragment.BaseWebFragment;
import com.android.thinkive.framework.view.MyWebView;
import com.android.jalvirex.framework.view.WrapperTkWebChromeClient;
import com.tencent.smtt.export.external.interfaces.JsPromptResult;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.jalvirex.android.aqf.interfaces.BackPressInterface;
import com.jalvirex.android.quotation.bases.IBaseFragment;
import com.jalvirex.android.quotation.taskdetails.activitys.other.OthersListShowInfoActivity;
import com.jalvirex.android.tk_hq_quotation.R;
import com.jalvirex.skin.content.res.SkinCompatResources;

import org.json.JSONObject;

/**
 * 通用webView
 * 配置bundle 传值 "webUrl" 可加载url
 */
public class TkHqWebLoadFragment extends BaseWebFragment implements IBaseFragment, BackPressInterface {

    public TkHqWebLoadFragment() {
    }

    /**
     * Cleared at each page start, set only by main-frame errors, and read in onPageFinished to
     * choose between the error view and the web content.
     */
    private boolean isLoadingError = false;

    private MyWebView myWebView;
    private ViewGroup root = null;
    private String url = null;
    private View mLoadingView = null;

    /**
     * Comes from the "isNeedGoBack" argument and defaults to true; when false, onBackPressed does
     * not walk the web view history.
     */
    private boolean isNeedGoBack = true;
    /**
     * Comes from the "isNeedH5Title" argument and defaults to false; when true, each page title is
     * copied to the host activity, but only if that activity is an OthersListShowInfoActivity.
     */
    private boolean isNeedH5Title = false;
    @Override
    public String returnWebViewName() {
        return "通用webView";
    }

    private View errorView; // 网络异常显示的视图

    public static TkHqWebLoadFragment newInstance() {
        return new TkHqWebLoadFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The window flag is set only when mContext is present, and the cast requires mContext to
        // be an Activity.
        if (mContext!=null){
            ((Activity)mContext).getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                    WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        }
        setDisableWebViewCache(true);
        // On framework version codes of 17912 or higher, the base class's own load-error view is
        // turned off, so the errorView added in onActivityCreated is the only error display.
        if (JalvirexInitializer.getInstance().getVersionCode() >= 17912) {
            setSupportWebLoadErrorView(false);
        }
        if (mContext!=null){
            ((Activity)mContext).getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                    WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        }
        // The root is reused when the view is recreated, so super.onCreateView runs only the first
        // time.
        if (root == null) {
            root = (ViewGroup) super.onCreateView(inflater, container, savedInstanceState);
        }

        myWebView = getWebView();
        mLoadingView = inflater.inflate(R.layout.tk_hq_web_loading_layout, container, false);
        // Index 0 puts the loading view first among the root's children; onPageFinished removes
        // it.
        root.addView(mLoadingView, 0);

        // The arguments must be read here, because onActivityCreated uses url for the error view
        // and for the first load.
        initObject();

        return root;
    }

    /**
     * Without arguments, url stays null and the two switches keep their field defaults.
     */
    private void initObject() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            url = bundle.getString("webUrl");
            isNeedGoBack = bundle.getBoolean("isNeedGoBack", true);
            isNeedH5Title = bundle.getBoolean("isNeedH5Title", false);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        root.setBackgroundColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_theme_layout_background));
        myWebView.setBackgroundColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_theme_layout_background));
        myWebView.setBackground(new ColorDrawable(SkinCompatResources.getInstance().getColor(R.color.tk_hq_theme_layout_background)));
        // Making the drawable fully transparent lets the themed root color show behind the page.
        myWebView.getBackground().setAlpha(0);
        myWebView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
        // Whatever was set just above is replaced here, and the final params follow the same
        // version check used in onCreateView.
        if (JalvirexInitializer.getInstance().getVersionCode() >= 17912) {
            myWebView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }else {
            myWebView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }

        // 异常
        if (errorView != null) {
            // Any error view left from an earlier onActivityCreated is removed first, so views do
            // not pile up in the root.
            root.removeView(errorView);
        }
        errorView = LayoutInflater.from(mContext).inflate(R.layout.fragment_ten_web_error_layout, root, false);
        errorView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        root.addView(errorView);
        // Tapping the error view retries the same url.
        errorView.setOnClickListener(v -> loadUrl(url));
        // 判断空的时候显示异常页面
        if (TextUtils.isEmpty(url)) {
            // With a null or empty url the error view shows at once; otherwise it stays hidden
            // until a load fails.
            errorView.setVisibility(View.VISIBLE);
        } else {
            errorView.setVisibility(View.GONE);
        }

        myWebView.setWebChromeClient(new WrapperTkWebChromeClient(mContext,myWebView) {
            @Override
            public String onJsPromptSub(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
                try {
                    // defaultValue must be JSON. A non-JSON value throws, the stack trace is
                    // printed, and the prompt still reaches the superclass. Function number
                    // "50114" closes the host activity, using mContext when it is an Activity and
                    // getActivity() otherwise.
                    JSONObject messageObj = new JSONObject(defaultValue);
                    String funcNo = messageObj.optString("funcNo");
                    if ("50114".equalsIgnoreCase(funcNo)) {
                        if (TkHqWebLoadFragment.this.mContext != null && TkHqWebLoadFragment.this.mContext instanceof Activity) {
                            ((Activity) TkHqWebLoadFragment.this.mContext).finish();
                        } else if (getActivity() != null) {
                            getActivity().finish();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return super.onJsPromptSub(view, url, message, defaultValue, result);
            }

            @Override
            public void onReceivedTitle(WebView webView, String title) {
                super.onReceivedTitle(webView, title);
                if (isNeedH5Title) {
                    if (getActivity()!=null&&getActivity() instanceof OthersListShowInfoActivity) {
                        ((OthersListShowInfoActivity)getActivity()).setTitle(title);
                    }
                }
            }
        });
        myWebView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageStarted(WebView webView, String pageUrl, Bitmap bitmap) {

                // 每次加载初始化加载准备变量
                isLoadingError = false;
                super.onPageStarted(webView, pageUrl, bitmap);
            }

            @Override
            public void onPageFinished(WebView webView, String pageUrl) {
                root.removeView(mLoadingView);
                if (isLoadingError) {
                    if (errorView != null) {
                        errorView.setVisibility(View.VISIBLE);
                    }
                    // On framework versions of 17912 or higher, the whole web parent layout is
                    // hidden instead of the web view alone; the success branch below mirrors this.
                    if (JalvirexInitializer.getInstance().getVersionCode() >= 17912) {
                        if (getWebParentLayout() != null) {
                            getWebParentLayout().setVisibility(View.GONE);
                        }
                    }else {
                        if (myWebView != null) {
                            myWebView.setVisibility(View.GONE);
                        }
                    }
                } else {
                    if (errorView != null) {
                        errorView.setVisibility(View.GONE);
                    }
                    if (JalvirexInitializer.getInstance().getVersionCode() >= 17912) {
                        if (getWebParentLayout() != null) {
                            getWebParentLayout().setVisibility(View.VISIBLE);
                        }
                    }else {
                        if (myWebView != null) {
                            myWebView.setVisibility(View.VISIBLE);
                        }
                    }
                }
                super.onPageFinished(webView, pageUrl);
            }

            @Override
            public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
                // Only main-frame failures count. A failed image or script on an otherwise loaded
                // page leaves the flag false, so the page stays visible.
                if (webResourceRequest.isForMainFrame()) {
                    isLoadingError = true;
                }
                super.onReceivedError(webView, webResourceRequest, webResourceError);
            }
        });

        // The first load; onRefresh and the error view's click repeat it with the same url.
        loadUrl(url);
    }

    @Override
    public void onRefresh() {
        /**
         * 刷新
         */
        loadUrl(url);
    }

    @Override
    public void fragmentOnPause() {

    }

    @Override
    public void fragmentOnResume() {

    }

    @Override
    public void fragmentOnRelease() {

    }

    @Override
    public void fragmentOnReset() {

    }

    @Override
    public boolean onBackPressed(Activity activity) {
        // Returns false only right after stepping back in the web view history. It returns true
        // when there is no web view, isNeedGoBack is false or there is no history.
        if (myWebView != null&& isNeedGoBack) {
            if (myWebView.canGoBack()) {
                myWebView.goBack();
                return false;
            }
        }
        return true;
    }
}
