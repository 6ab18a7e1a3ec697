/*
 * Shows a "more" web page whose address comes from the "UrlPate" argument that StockTenFragment
 * passes through OthersListShowInfoActivity. onCreateView themes the root and web view, reads the
 * URL and adds a hidden error view, and onActivityCreated installs the page client and starts the
 * load. While resumed, it is registered under "closeHqDetailWebInfo" and finishes its activity on
 * message 50114. Back presses step through the web history first, and page titles shorter than ten
 * characters are passed to the title handler set through setInSelf.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.infos;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.thinkive.framework.JalvirexInitializer;
import com.android.thinkive.framework.fragment.BaseWebFragment;
import com.android.jalvirex.framework.message.AppMessage;
import com.android.thinkive.framework.module.IModule;
import com.android.thinkive.framework.module.ModuleManager;
import com.android.thinkive.framework.module.ModuleMessage;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.jalvirex.android.aqf.interfaces.BackPressInterface;
import com.jalvirex.android.aqf.interfaces.TitleSettingInterface;
import com.jalvirex.android.tk_hq_quotation.R;
import com.jalvirex.skin.content.res.SkinCompatResources;

import org.json.JSONObject;

public class StockTenInfoMoreFragment extends BaseWebFragment implements IModule, BackPressInterface, TitleSettingInterface {

    /**
     * Set through setInSelf and cleared in onDestroy; setTitle does nothing while it is null.
     */
    private TitleSettingInterface anInterface;

    private ViewGroup root = null;
    /**
     * loadUrlStr and reLoadUrlStr skip loading while this is null or empty, which covers a missing
     * argument.
     */
    private String url = "";

    private boolean isLoadingError = false;

    private View errorView;

    public StockTenInfoMoreFragment() {

    }

    public static StockTenInfoMoreFragment newInstance() {
        StockTenInfoMoreFragment stockTenInfoMoreFragment = new StockTenInfoMoreFragment();

        return stockTenInfoMoreFragment;
    }

    @Override
    public String returnWebViewName() {
        // The name is fixed, so every instance uses the same web view name, unlike
        // StockTenFragment's per-type and per-tag names.
        return "F10更多界面";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // 设置是否清理缓存
        setDisableWebViewCache(true);
        // From version code 17912 the base error view is disabled in favour of the errorView added
        // below.
        if (JalvirexInitializer.getInstance().getVersionCode() >= 17912) {
            setSupportWebLoadErrorView(false);
        }
        // The root is reused on view recreation, but theming, argument reading and the error view
        // run on every call.
        if (root == null) {
            root = (ViewGroup) super.onCreateView(inflater, container, savedInstanceState);
        }


        root.setBackgroundColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_theme_layout_background));
        root.setBackgroundDrawable(new ColorDrawable(SkinCompatResources.getInstance().getColor(R.color.tk_hq_theme_layout_background)));

        getWebView().setBackgroundColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_theme_layout_background));
        getWebView().setBackground(new ColorDrawable(SkinCompatResources.getInstance().getColor(R.color.tk_hq_theme_layout_background)));
        // With the drawable's alpha at 0 the web view's background is transparent, so the root's
        // theme colour shows.
        getWebView().getBackground().setAlpha(0);

        // Must run before onActivityCreated loads, because it supplies the URL.
        initObject();

        errorView = LayoutInflater.from(mContext).inflate(R.layout.fragment_ten_web_error_layout, root, false);
        // The error view fills the parent here, unlike the fixed dp height used in
        // StockTenFragment.
        errorView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        errorView.setVisibility(View.GONE);
        root.addView(errorView);
        errorView.setOnClickListener(v -> reLoadUrlStr());

        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Uses a fixed key, unlike StockTenFragment's keys built from page type and tag, and is
        // registered only between onResume and onPause.
        ModuleManager.getInstance().registerModule(this, "closeHqDetailWebInfo");
    }

    @Override
    public void onPause() {
        super.onPause();
        ModuleManager.getInstance().unRegisterModule("closeHqDetailWebInfo", this);
    }

    private void initObject() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            url = bundle.getString("UrlPate");
        }
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getWebView().setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                isLoadingError = false;
                super.onPageStarted(webView, s, bitmap);
            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                //添加h5中返回的标题到APP
                String title = webView.getTitle();
                // Only short titles reach the title bar; for example, a 4-character title is
                // forwarded and a 12-character one is not.
                if (title.length() < 10) {
                    setTitle(title);
                }

                // The error view and web content swap visibility by isLoadingError, which
                // onPageStarted clears for every new load.
                if (isLoadingError) {
                    if (errorView != null) {
                        errorView.setVisibility(View.VISIBLE);
                    }
                    if (JalvirexInitializer.getInstance().getVersionCode() >= 17912) {
                        if (getWebParentLayout() != null) {
                            getWebParentLayout().setVisibility(View.GONE);
                        }
                    } else {
                        if (getWebView() != null) {
                            getWebView().setVisibility(View.GONE);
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
                    } else {
                        if (getWebView() != null) {
                            getWebView().setVisibility(View.VISIBLE);
                        }
                    }
                }
                super.onPageFinished(webView, s);
            }

            @Override
            public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
                super.onReceivedError(webView, webResourceRequest, webResourceError);
            }

        });

        // The load starts only after the client is installed, so the first page already goes
        // through onPageFinished.
        loadUrlStr();
    }

    public void loadUrlStr() {
        if (!TextUtils.isEmpty(url)) {
            loadUrl(url);
        }
    }

    public void reLoadUrlStr() {
        if (!TextUtils.isEmpty(url)) {
            reloadUrl(url);
        }
    }

    @Override
    public String onMessageReceive(AppMessage appMessage) {
        // Replies null in every case; message 50114 finishes the hosting activity when one is
        // attached.
        if (mContext != null) {
            JSONObject jsonObject = appMessage.getContent();
            int funcNo = jsonObject.optInt("funcNo");
            switch (funcNo) {
                case 50114://关闭界面
                    if (getActivity() != null) {
                        getActivity().finish();
                    }
                    break;
            }
        }
        return null;
    }

    @Override
    public void onModuleMessage(ModuleMessage moduleMessage) {

    }

    @Override
    public boolean onBackPressed(Activity activity) {
        // Returns false after stepping back in the web history, and true when there is no history,
        // leaving that press to the caller.
        if (getWebView() != null && getWebView().canGoBack()) {
            getWebView().goBack();
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void setTitle(String title) {
        if (anInterface != null) {
            anInterface.setTitle(title);
        }
    }

    @Override
    public void setInSelf(TitleSettingInterface anInterface) {
        this.anInterface = anInterface;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropping the handler here stops later page finishes from setting titles on it.
        anInterface = null;
    }
}
