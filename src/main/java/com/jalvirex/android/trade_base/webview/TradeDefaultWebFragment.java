/*
 * Shows a web page in the base web fragment, choosing the address from its arguments and
 * optionally adding a title bar whose text follows the page title. Arguments come from
 * newFragment. onActivityCreated reads titleEnable, urlName and url, inflates the title bar when
 * asked, loads the resolved address, then installs a chrome client that copies received titles
 * into the bar. back walks the web history, and the title bar's back icon asks the hosting
 * activity to go back, so both paths reach the same decision.
 */
package com.jalvirex.android.trade_base.webview;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.jalvirex.framework.config.ConfigManager;
import com.android.thinkive.framework.fragment.BaseWebFragment;
import com.android.thinkive.framework.view.MyWebView;
import com.android.jalvirex.framework.view.WrapperTkWebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.jalvirex.android.R;

/**
 *   ClassName: TradeDefaultWebFragment
 *   Decription: 交易默认网页的 Fragment
 *
 */

public class TradeDefaultWebFragment extends BaseWebFragment implements IBack, View.OnClickListener {

    private ImageView mIvBack;
    private TextView mTvTitle;

    public static TradeDefaultWebFragment newFragment(Bundle fragmentArgs) {
        TradeDefaultWebFragment fragment = new TradeDefaultWebFragment();
        // With null extras no arguments are set, and onActivityCreated then neither adds a title
        // bar nor loads any page.
        if (fragmentArgs != null) {
            fragment.setArguments(fragmentArgs);
        }

        return fragment;
    }

    @Override
    public String returnWebViewName() {
        return "";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Web view caching is turned off before the base class creates the view.
        setDisableWebViewCache(true);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        Bundle bundle = getArguments();
        if (bundle != null) {
            // A missing titleEnable key reads as false, so the title bar appears only when
            // requested.
            boolean titleEnable = bundle.getBoolean("titleEnable");
            String url = bundle.getString("url");
            String urlName = bundle.getString("urlName");

            if (titleEnable) {
                View titlebarView = LayoutInflater.from(getActivity()).inflate(R.layout.tb_view_default_webview_title, null, false);
                mIvBack = titlebarView.findViewById(R.id.iv_back);
                mTvTitle = titlebarView.findViewById(R.id.tv_title);
                mIvBack.setOnClickListener(this);
                setTitleBar(titlebarView);
            }

            // a configured address name takes precedence over a direct url
            String realUrl = "";
            if (!TextUtils.isEmpty(urlName)) {
                realUrl = ConfigManager.getInstance().getAddressConfigValue(urlName);
            } else if (!TextUtils.isEmpty(url)) {
                realUrl = url;
            }

            // If urlName is given but has no configured value, nothing is loaded, and url is not
            // tried as a fallback.
            if (!TextUtils.isEmpty(realUrl)) {
                loadUrl(realUrl);
            }
        }



        getWebView().setWrapperChromeClient(new WrapperTkWebChromeClient(this, getActivity(), getWebView()){

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);

                // mTvTitle is null when the title bar was not requested, so titles are then
                // ignored.
                if (mTvTitle != null) {
                    mTvTitle.setText(title);
                }
            }
        });
    }

    /**
     * Returns true only after stepping back in the web history; false tells the host to handle
     * back itself.
     */
    @Override
    public boolean back() {
        boolean consume = false;
        MyWebView webView = getWebView();
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            consume = true;
        }

        return consume;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            FragmentActivity activity = getActivity();
            // A host that does not implement IBackService ignores the back icon.
            if (activity instanceof IBackService) {
                ((IBackService) activity).goBack();
            }
        }
    }
}
