/*
 * Hosts the mall H5 page in a web view fragment and passes messages between the page and native
 * code. onCreate disables the web view cache and registers the fragment as a module. onViewCreated
 * installs a web view client and loads the mall URL, which is loaded again after a state restore
 * and whenever a visibility change finds the load unfinished. Resuming and becoming visible clear
 * focus from the activity and the web view, and resuming also syncs the cookies held for the mall
 * URL. The static hasSend50113 flag gates send50113ToH5 and is cleared in onPause.
 */
package com.jalvirex.investdtzq.ui.fragments;

import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.android.thinkive.framework.fragment.BaseWebFragment;
import com.android.jalvirex.framework.message.AppMessage;
import com.android.jalvirex.framework.message.MessageManager;
import com.android.thinkive.framework.module.IWebModule;
import com.android.thinkive.framework.module.ModuleManager;
import com.android.thinkive.framework.module.ModuleMessage;
import com.android.thinkive.framework.view.MyWebView;
import com.android.jalvirex.framework.view.TkWebViewClient;
import com.tencent.smtt.sdk.CookieManager;
import com.jalvirex.android.trade_bz.utils.CookieUtil;
import com.jalvirex.investdtzq.R;
import com.jalvirex.investdtzq.utils.AppUrlUtils;
import com.jalvirex.investdtzq.utils.SplitUrlUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class MallFragment extends BaseWebFragment implements IWebModule {

    /**
     * Stores only the newest listener from setUrlLoadingListener, so onDestroy can remove it.
     */
    private MyWebView.UrlLoadListener mUrlListener;
    /**
     * Static, so one value is shared by every instance of this fragment.
     */
    public static boolean hasSend50113 = false;  // 是否已发送50113

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setDisableWebViewCache(true);
        super.onCreate(savedInstanceState);
        ModuleManager.getInstance().registerModule(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                && (getActivity().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            // WebView content debugging exists only from KitKat (API 19), hence the version check,
            // and is turned on only when the app is built debuggable.
            MyWebView.setWebContentsDebuggingEnabled(true);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        if (view != null) {
            view.setBackgroundColor(getResources().getColor(R.color.transparent));
        }
        MyWebView webView = getWebView();
        if (webView != null) {
            // Touching the page clears focus from whichever view in the activity holds it.
            // Returning false lets the touch still reach the web view.
            webView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    View focusView = getActivity().getCurrentFocus();
                    if (focusView != null) {
                        getActivity().getCurrentFocus().clearFocus();
                    }
                    return false;
                }
            });
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getWebView().setWebViewClient(new TkWebViewClient());
        loadUrl(AppUrlUtils.getMallH5Url());
    }

    // 恢复状态后重新加载页面
    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if (savedInstanceState != null) {
            // getInt gives 0 when the key is absent, so only the 1 written by onSaveInstanceState
            // triggers the reload.
            int isRefresh = savedInstanceState.getInt("loadurl");
            if (isRefresh == 1) {
                loadUrl(AppUrlUtils.getMallH5Url());
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getActivity() != null) {
            View view = getActivity().getCurrentFocus();
            MyWebView webView = getWebView();
            if (view != null) {
                view.clearFocus();
            }
            if (webView != null) {
                webView.clearFocus();
            }
        }
        String mallUrl = AppUrlUtils.getMallH5Url();
        // Reads the cookie that the web SDK's cookie manager holds for the mall URL and passes it,
        // with the URL, to SplitUrlUtil.synCookies.
        String cookie = CookieManager.getInstance().getCookie(mallUrl);
        SplitUrlUtil.synCookies(getActivity(), mallUrl, cookie);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clearing the flag on each pause lets the next send50113ToH5 call send the message again.
        if (hasSend50113) {
            hasSend50113 = false;
        }
    }


    @Override
    public void onDestroy() {
        // The listener is removed before super.onDestroy, while the web view is still reachable.
        if (getWebView() != null) {
            if (mUrlListener != null) {
                getWebView().removeUrlLoadListener(mUrlListener);
            }
        }
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Marker read back in onViewStateRestored to decide whether to reload the mall page.
        outState.putInt("loadurl", 1);
    }

    @Override
    public String returnWebViewName() {
        // Name under which this fragment's web view is identified.
        return "mall";
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Focus is cleared only when the fragment becomes visible and is attached. The
        // unfinished-load check below runs on every visibility change, including when the fragment
        // is hidden.
        if (isVisibleToUser && getActivity() != null) {
            View view = getActivity().getCurrentFocus();
            MyWebView webView = getWebView();
            if (view != null) {
                view.clearFocus();
            }
            if (webView != null) {
                webView.clearFocus();
            }
        }
        MyWebView webView = getWebView();
        if (webView != null) {
            if (!webView.isLoadComplete()) {
                loadUrl(AppUrlUtils.getMallH5Url());
            }
        }
    }

    @Override
    public String onMessageReceive(AppMessage appMessage) {
        int msgId = appMessage.getMsgId();
        String s = null;
        // Only message 50100 is answered, with buildMessageReturn(1, null, null); every other id
        // returns null.
        switch (msgId) {
            case 50100:
                s = MessageManager.getInstance(getActivity()).buildMessageReturn(1, null, null);
                break;
        }
        return s;
    }

    @Override
    public void onModuleMessage(ModuleMessage moduleMessage) {

    }

    @Override
    public void sendMessageByWebModule(AppMessage appMessage) {
        // Messages from the web module are forwarded to the page unchanged.
        sendMessageToH5(appMessage);
    }


    public void send50113ToH5() {
        // The mall cookie is synced on every call, even when the flag suppresses the message.
        CookieUtil.syncMallCookie();
        // The message is sent only while the flag is false; this method does not set the flag
        // itself.
        if (!hasSend50113) {
            AppMessage appMessage = new AppMessage(50113, new JSONObject());
            sendMessageToH5(appMessage);
        }
    }

    /**
     * 发送消息50104切换H5样式（日间和夜间）
     */
    private void sendMessage50104(String styleColor) {
        // The colour string goes under the "theme" key. A JSONException is only printed, and the
        // message is still sent.
        JSONObject param = new JSONObject();
        try {
            param.put("theme", styleColor);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AppMessage appMessage = new AppMessage(50104, param);
        sendMessageToH5(appMessage);
    }

    // 页面加载完成后向H5发送消息
    public void setUrlLoadingListener(final AppMessage appMessage) {
        // Does nothing when there is no web view. Each call registers a new listener, which sends
        // the given message to the page every time a load completes.
        if (getWebView() != null) {
            mUrlListener = new MyWebView.UrlLoadListener() {
                @Override
                public void onComplete() {
                    sendMessageToH5(appMessage);
                }
            };
            getWebView().addUrlLoadListener(mUrlListener);
        }
    }
}
