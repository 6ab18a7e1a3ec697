/*
 * Web fragment that loads its page into a named WebView held by WebViewManager and marks it
 * persistent, so the page can load before this fragment is shown. The WebView name is
 * mWebviewName, or the module name when that is empty; setModuleName also registers the fragment
 * under that name with ModuleManager. Callers set the names and URL, then call preloadUrl or
 * loadUrl. prepareMsgToH5ForSkip and onBackPressed send messages by calling the page's callMessage
 * through JavaScript, and message 50114 from the page finishes the host Activity.
 */
package com.jalvirex.android.trade_bz;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.android.jalvirex.framework.message.AppMessage;
import com.android.jalvirex.framework.message.MessageManager;
import com.android.thinkive.framework.JalvirexInitializer;
import com.android.thinkive.framework.WebViewManager;
import com.android.thinkive.framework.fragment.BaseWebFragment;
import com.android.thinkive.framework.module.IWebModule;
import com.android.thinkive.framework.module.ModuleManager;
import com.android.thinkive.framework.module.ModuleMessage;
import com.android.thinkive.framework.view.MyWebView;
import com.jalvirex.android.trade_bz.interfaces.ICacheFragment;
import com.jalvirex.android.trade_bz.others.tools.TradeLoginManager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 可缓存的交易H5页面（新三板、网络投票、风险测评、商城等）：先用同名常驻WebView在后台加载，
 * 再由 TradeH5Activity 按 fragmentKey 从 TradeWebFragmentManager 取出显示，关闭后可再次显示。
 */
public class TradeWebCacheFragment extends BaseWebFragment implements IWebModule, ICacheFragment {

    private String mModuleName;
    /**
     * Optional; when empty, the module name is used as the WebView name.
     */
    private String mWebviewName;
    private String mUrl;
    /**
     * Set by setShow and cleared when the view is destroyed.
     */
    private boolean mIsShow;

    /**
     * 模块名：以此名注册为模块，接收发给该模块的H5消息
     */
    public void setModuleName(String moduleName) {
        mModuleName = moduleName;
        // Each call registers again, so calls with two different names register this fragment
        // under both.
        ModuleManager.getInstance().registerModule(this, moduleName);
    }

    public void setWebviewName(String webviewName) {
        mWebviewName = webviewName;
    }

    public void setUrl(String url) {
        mUrl = url;
    }

    @Override
    public String returnWebViewName() {
        return TextUtils.isEmpty(mWebviewName) ? mModuleName : mWebviewName;
    }

    /**
     * 在后台加载页面：已用同名WebView加载过同一地址时不重新加载
     */
    public void preloadUrl(Activity activity, String url) {
        // Reload is skipped only when the URL is unchanged and a WebView with this name still
        // exists; a null URL always goes on to loadViews, which then does nothing.
        boolean sameUrl = url != null && url.equals(mUrl) && WebViewManager.getInstance().getWebView(returnWebViewName()) != null;
        // The URL is stored even when reload is skipped, so onViewCreated later compares against
        // it.
        mUrl = url;
        if (!sameUrl) {
            loadViews(activity);
        }
    }

    /**
     * 重新加载页面
     */
    public void loadUrl(Activity activity, String url) {
        mUrl = url;
        loadViews(activity);
    }

    @Override
    public void loadViews(Context context) {
        // Without a URL nothing is preloaded.
        if (TextUtils.isEmpty(mUrl)) {
            return;
        }
        WebViewManager.getInstance().preLoad(mUrl, returnWebViewName(), true);
        // The WebView is fetched by name after preLoad, and the persistence flag is set only if
        // one exists under that name.
        MyWebView webView = WebViewManager.getInstance().getWebView(returnWebViewName());
        if (webView != null) {
            webView.setIsPersistence(true);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        MyWebView webView = getWebView();
        // 没有预先加载过（不是常驻WebView或地址不同）时在这里加载
        if (webView != null && !TextUtils.isEmpty(mUrl) && !mUrl.equals(webView.getLoadUrl())) {
            // This is the base class loadUrl(String), not loadUrl(Activity, String), so mUrl stays
            // the same and no preload runs.
            loadUrl(mUrl);
        }
    }

    /**
     * 由 TradeH5Activity 显示
     */
    public void setShow() {
        mIsShow = true;
    }

    public boolean getIsShow() {
        return mIsShow;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared with the view, so a fragment without a view is not reported as shown.
        mIsShow = false;
    }

    /**
     * 页面加载完成后请H5跳到 funcModule 对应的交易功能（消息 60251），附带当前账户的登录信息
     *
     * @param loginType "0" 普通账户，"1" 信用账户
     */
    public void prepareMsgToH5ForSkip(String loginType, String funcModule, JSONObject params) {
        final JSONObject json = new JSONObject();
        try {
            json.put("moduleName", "trade");
            json.put("funcModule", funcModule);
            // A null params becomes an empty object, so the page always receives a params field.
            json.put("params", params == null ? new JSONObject() : params);
            // "1" selects the credit account's user info; any other value, including null, selects
            // the normal account's, and loginType is passed through as given.
            if ("1".equals(loginType)) {
                json.put("userInfo", TradeLoginManager.sCreditUserInfo_json);
            } else {
                json.put("userInfo", TradeLoginManager.sNormalUserInfo_json);
            }
            json.put("loginType", loginType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The fragment's own WebView is used first; before the view exists, the named WebView is
        // used so that a preloaded page can still get the message.
        final MyWebView webView = getWebView() != null ? getWebView()
                : WebViewManager.getInstance().getWebView(returnWebViewName());
        if (webView == null) {
            return;
        }
        // If the page is still loading, the message waits for load completion, and the listener
        // removes itself so it sends only once.
        if (webView.isLoadComplete()) {
            sendToWebView(webView, new AppMessage(60251, json));
        } else {
            webView.addUrlLoadListener(new MyWebView.UrlLoadListener() {
                @Override
                public void onComplete() {
                    webView.removeUrlLoadListener(this);
                    sendToWebView(webView, new AppMessage(60251, json));
                }
            });
        }
    }

    private void sendToWebView(MyWebView webView, AppMessage appMessage) {
        JSONObject content = appMessage.getContent();
        try {
            // The page receives only the content object, so the message id is added to it as
            // funcNo; this changes the message's own content.
            content.put("funcNo", appMessage.getMsgId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The JSON text is inserted as a JavaScript object literal in a javascript: URL, so the
        // page must define a global callMessage.
        webView.loadUrl("javascript:callMessage(" + content.toString() + ")");
    }

    /**
     * 返回键交给H5处理（消息 50107）
     */
    public void onBackPressed() {
        // Without a WebView the back press does nothing here.
        if (getWebView() != null) {
            sendToWebView(getWebView(), new AppMessage(50107, new JSONObject()));
        }
    }

    @Override
    public void sendMessageByWebModule(AppMessage appMessage) {
        sendMessageToH5(appMessage);
    }

    /**
     * 50114：H5请求关闭页面
     */
    @Override
    public String onMessageReceive(final AppMessage appMessage) {
        if (appMessage != null && appMessage.getMsgId() == 50114) {
            // finish is posted to the framework handler, so the reply below is returned first, and
            // the Activity is looked up when the runnable runs.
            JalvirexInitializer.getInstance().getHandler().post(new Runnable() {
                @Override
                public void run() {
                    Activity activity = getActivity();
                    if (activity != null) {
                        activity.finish();
                    }
                }
            });
            // A reply is built only for 50114; every other message id returns null.
            return MessageManager.getInstance(getActivity()).buildMessageReturn(1, null, null);
        }
        return null;
    }

    /**
     * Module messages are ignored.
     */
    @Override
    public void onModuleMessage(ModuleMessage moduleMessage) {
    }
}
