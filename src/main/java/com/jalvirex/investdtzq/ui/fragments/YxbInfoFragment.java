/*
 * Web fragment named "yxb" that takes its page URL from the "url" argument set by getInstance and
 * exposes a JavaScript object "egos" to that page. The page calls egos.callquotation with a
 * "code.market" string, which is turned into a JSON module message and sent from "home" to
 * "hqDispatcher". A "loadurl" flag saved with the instance state makes onViewStateRestored reload
 * the stored URL after a rebuild.
 */
package com.jalvirex.investdtzq.ui.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;

import com.android.thinkive.framework.fragment.BaseWebFragment;
import com.android.thinkive.framework.module.ModuleManager;
import com.android.thinkive.framework.module.ModuleMessage;
import com.jalvirex.investdtzq.R;
import com.android.jalvirex.framework.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class YxbInfoFragment extends BaseWebFragment {

    private final String WEB_VIEW_NAME = "yxb";
    /**
     * Empty until onCreate reads the "url" argument; Bundle.getString yields null if that key is
     * absent.
     */
    private String mUrl = "";

    /**
     * Puts the URL in the fragment arguments, which Android keeps when it re-creates the fragment,
     * so onCreate can read it back.
     */
    public static YxbInfoFragment getInstance(String url) {
        YxbInfoFragment xybInfoFragment = new YxbInfoFragment();
        Bundle b = new Bundle();
        b.putString("url", url);
        xybInfoFragment.setArguments(b);
        return xybInfoFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mUrl = getArguments().getString("url");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The base view may be null, so the transparent background is only set when there is one.
        if (view != null) {
            view.setBackgroundColor(getResources().getColor(R.color.transparent));
        }
        return view;
    }

    @Override
    public String returnWebViewName() {
        return WEB_VIEW_NAME;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        //重建时 重新加载url
        outState.putInt("loadurl", 1);
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if (null != savedInstanceState) {
            //重建时 重新加载url
            if (savedInstanceState.getInt("loadurl") == 1) {
                loadUrl(mUrl);
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Page scripts reach this object as "egos"; only its methods annotated with
        // JavascriptInterface are callable from the page.
        final Egos egos = new Egos();
        if (getWebView() != null) {
            getWebView().addJavascriptInterface(egos, "egos");
        }
    }

    private final class Egos {
        @JavascriptInterface
        public void callquotation(String str) {
            Log.i("yinxiongbang:" + str);
            if (TextUtils.isEmpty(str)) {
                return;
            }
            // Splits on a literal dot: "123456.SS" gives ["123456", "SS"], sent as stockCode
            // 123456 and stockMarket "SH"; "123456.SZ" keeps "SZ"; input with no dot gives one
            // part and sends nothing; extra parts beyond two are ignored.
            String[] strings = str.split("\\.");
            Bundle bundle = new Bundle();
            if (strings.length >= 2) {
                ModuleMessage moduleMessage = new ModuleMessage();
                JSONObject object = new JSONObject();
                try {
                    object.put("stockCode", strings[0]);
                    // The market check ignores case, so "ss" also maps to "SH"; any other market
                    // is passed on as written.
                    object.put("stockMarket", "SS".equalsIgnoreCase(strings[1]) ? "SH" : strings[1]);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Action 1 and message number "201" are passed through as given to the dispatcher,
                // with the JSON carried as a string parameter.
                moduleMessage.setAction(1);
                moduleMessage.setParam(object.toString());
                moduleMessage.setFromModule("home");
                moduleMessage.setToModule("hqDispatcher");
                moduleMessage.setMsgNo("201");
                ModuleManager.getInstance().sendModuleMessage(moduleMessage);
            }
        }
    }
}
