/*
 * Builds and owns the account-opening WebView. onCreateView enables JavaScript and DOM storage and
 * applies an optional user agent. It then wires page events and native calls, registers the
 * WebView with WebViewManager, and loads the address from the arguments behind a progress dialog.
 * MainActivity sends Back to goBack first. onDestroyView dismisses the dialog, unregisters the
 * WebView and destroys it, so each register is paired with an unregister.
 */
package com.torvora.app.sjkh;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.torvora.app.sjkh.core.WebViewManager;
import com.torvora.app.sjkh.handle.SafeJtoJHandle;
import com.torvora.app.sjkh.interf.UAListener;
import com.torvora.app.sjkh.sdk.CRHModule;
import com.torvora.app.sjkh.ui.AppGenericWebClient;
import com.torvora.app.sjkh.util.ViewUtil;

/**
 * The account-opening page: a WebView on the index address, whose page events go to
 * AppGenericWebClient and whose native calls go through SafeJtoJHandle to WvClientClickImpListener.
 */
public class MainAppFragment extends Fragment {
    /**
     * Argument key under which newInstance stores the page address read back in onCreateView.
     */
    public static final String ARG_URL = "indexUrl";

    private WebView webView;
    private ViewUtil viewUtil;

    public static MainAppFragment newInstance(String url) {
        MainAppFragment fragment = new MainAppFragment();
        Bundle args = new Bundle();
        args.putString(ARG_URL, url);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        viewUtil = new ViewUtil(getActivity());
        webView = new WebView(getActivity());
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // The provider, when present, gets the WebView's default agent and returns the one to use;
        // without a provider the default stays.
        UAListener ua = CRHModule.getInstance().getCRHInterfaceManager().getUAImp();
        if (ua != null) {
            settings.setUserAgentString(ua.getUserAgent(settings.getUserAgentString()));
        }
        String url = getArguments() != null ? getArguments().getString(ARG_URL) : null;
        // The host of the index address becomes the client's domain. With no address, both the
        // domain and the flag passed beside it are null and false. For example, an address on host
        // a.b.c gives domain "a.b.c" and true.
        String domain = TextUtils.isEmpty(url) ? null : android.net.Uri.parse(url).getHost();
        webView.setWebViewClient(new AppGenericWebClient(this, new Handler(Looper.getMainLooper()), domain, domain != null));
        // The listener receives the WebView, the activity and this fragment before it is handed to
        // SafeJtoJHandle.
        WvClientClickImpListener listener = new WvClientClickImpListener(webView, getActivity());
        listener.registerFragment(this);
        new SafeJtoJHandle().setWvClientClickListener(listener);
        WebViewManager.getInstance().registerWebView(webView);
        // Without an address, a blank WebView is returned and no dialog is shown.
        if (!TextUtils.isEmpty(url)) {
            showProgressDialog("正在加载，请稍等...");
            webView.loadUrl(url);
        }
        return webView;
    }

    /** Steps back in the page's history; false when there is none. */
    public boolean goBack() {
        // Returns false before onCreateView and after onDestroyView, because webView is null then;
        // the activity then falls back to its own Back handling.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    public void showProgressDialog(String message) {
        if (viewUtil != null) {
            viewUtil.showProgressDialog(message);
        }
    }

    public void dismissProgressDialog() {
        if (viewUtil != null) {
            viewUtil.dismissProgressDialog();
        }
    }

    /** Closes the account-opening screen. */
    public void superFinish() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void onDestroyView() {
        // The dialog goes first. The WebView is unregistered before destroy and then set to null,
        // so later goBack calls return false.
        dismissProgressDialog();
        if (webView != null) {
            WebViewManager.getInstance().unRegisterWebView(webView);
            webView.destroy();
            webView = null;
        }
        super.onDestroyView();
    }
}
