/*
 * Shows a web page inside the base web fragment under the module name "sound" and adds handling
 * for the page's full-screen video. onCreateView moves the base class's web view into the root
 * layout and puts a full-size FrameLayout after it. The chrome client later swaps the page's
 * custom video view into that frame and back, and its show and hide calls share xCustomView and
 * its callback. A navigation client records whether the last requested URL starts with "http", and
 * onMessageReceive finishes the host activity when message 50114 names this module.
 */
package com.jalvirex.investdtzq.ui.fragments;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.sdk.WebChromeClient;
import android.widget.FrameLayout;

import com.android.thinkive.framework.JalvirexInitializer;
import com.android.thinkive.framework.fragment.BaseWebFragment;
import com.android.jalvirex.framework.message.AppMessage;
import com.android.jalvirex.framework.message.MessageManager;
import com.android.thinkive.framework.module.IModule;
import com.android.thinkive.framework.module.ModuleManager;
import com.android.thinkive.framework.module.ModuleMessage;
import com.android.thinkive.framework.view.BaseWebViewLinearlayout;
import com.android.thinkive.framework.view.MyWebView;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.jalvirex.investdtzq.R;
import com.jalvirex.investdtzq.utils.AppUrlUtils;
import com.jalvirex.investdtzq.utils.SplitUrlUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class SoundFragment extends BaseWebFragment implements IModule {
    public static final String mWebViewName = "sound";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registers under the same name that returnWebViewName reports and that onMessageReceive
        // matches against in the message content.
        ModuleManager.getInstance().registerModule(this, mWebViewName);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // Bundle.getInt returns 0 for a missing key, so the page is reloaded only when a saved
        // bundle explicitly carries loadurl equal to 1.
        if (null != savedInstanceState && savedInstanceState.getInt("loadurl") == 1) {
            loadUrl(url);
        }
    }

    /**
     * 判断是不是外链
     */
    private boolean isOutUrl = false;

    /**
     * True after the web view last asked to load a URL beginning with "http"; false after a null
     * URL or any other scheme.
     */
    public boolean isOutUrl() {
        return isOutUrl;
    }

    /**
     * Captured from the base class in onCreateView and then used by onPause, onResume and both
     * full-screen callbacks.
     */
    private MyWebView mWebView;//接受视频webView

    private View mRootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = super.onCreateView(inflater, container, savedInstanceState);
        mRootView.setBackgroundColor(getResources().getColor(R.color.transparent));
        // Holds the page's full-screen video view; MATCH_PARENT in both directions lets it fill
        // the root while the web view is hidden.
        mFrameLayout = new FrameLayout(mContext);
        ViewGroup.LayoutParams frameLayoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mFrameLayout.setLayoutParams(frameLayoutParams);
        mWebView = getWebView();
        // Reparenting happens only for this root type; otherwise the frame is never attached and
        // the web view stays where the base class put it.
        if (mRootView instanceof BaseWebViewLinearlayout) {
            ((BaseWebViewLinearlayout) mRootView).removeAllViews();
            try {
                // A view can have only one parent, so the web view is detached before addView; if
                // it has no parent, getParent returns null and the resulting exception is
                // swallowed.
                ViewGroup parent = (ViewGroup) mWebView.getParent();
                parent.removeView(mWebView);
            } catch (Exception ignored) {
            }
            ((BaseWebViewLinearlayout) mRootView).addView(mWebView);
            ((BaseWebViewLinearlayout) mRootView).addView(mFrameLayout);
        }
        //外链 处理
        mWebView.setWebViewClient(new xWebViewClientent());
        mWebView.setWebChromeClient(new xWebChromeClient());
        return mRootView;
    }

    @Override
    public String returnWebViewName() {
        return mWebViewName;
    }

    /**
     * Sends {"toPage": topage, "isFromApp": true} to the page as message 50113.
     */
    public void sendMessageGotoPage(String topage) {
        JSONObject json = new JSONObject();
        try {
            json.put("toPage", topage);
            json.put("isFromApp", true);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AppMessage appMessage = new AppMessage(50113, json);
        sendMessageToH5(appMessage);
    }

    @Override
    public String onMessageReceive(AppMessage appMessage) {
        String result = null;
        // Messages for another module, or arriving while detached from an activity, fall through
        // and return null.
        if (mWebViewName.equals(appMessage.getContent().optString("moduleName")) && getActivity() != null) {
            switch (appMessage.getMsgId()) {
                case 50114:
                    // Finishing is queued on the framework handler rather than done in place, and
                    // the reply below is built without waiting for it.
                    JalvirexInitializer.getInstance().getHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            getActivity().finish();
                        }
                    });
                    // Any msgId other than 50114 leaves result null.
                    result = MessageManager.getInstance(getActivity()).buildMessageReturn(1, null, null);

                    break;
            }
        }
        return result;
    }

    /**
     * Mall H5 base URL passed through formatUrlToIp, plus a fixed page path; as a static final it
     * is computed once when the class is initialised.
     */
    public static final String url = SplitUrlUtil.formatUrlToIp(AppUrlUtils.getMallH5Url()) + "/android/m/mall/index.html#!/mall/information.html";
    public static final String assert_url = "file:///android_asset/www/m/mall/index.html#!/mall/information.html";
    /**
     * 解决视频全屏
     **/
    private View xCustomView;
    /**
     * Kept from onShowCustomView so onHideCustomView can tell the player its view was removed.
     */
    private IX5WebChromeClient.CustomViewCallback xCustomViewCallback;
    private FrameLayout mFrameLayout;

    /**
     * Starts true; set false on landscape and true on portrait.
     */
    private Boolean islandport = true;

    /**
     * 记录当前屏幕方向
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Other orientation values, such as undefined, leave islandport unchanged.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            islandport = false;
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            islandport = true;
        }
    }

    @Override
    public void onModuleMessage(ModuleMessage moduleMessage) {

    }

    //WebViewClient就是帮助WebView处理各种通知、请求事件的。
    public class xWebViewClientent extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (null == url || !url.startsWith("http")) {
                isOutUrl = false;
            } else {
                isOutUrl = true;
            }
            // Returning false lets the web view load the URL itself, so this client only observes.
            return false;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Keeps the web view's pause and resume in step with the fragment's.
        mWebView.onPause();

    }

    @Override
    public void onResume() {
        super.onResume();
        mWebView.onResume();
    }

    public class xWebChromeClient extends WebChromeClient {
        @Override
        public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback callback) {
            // enter full screen
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            // Landscape, the full-screen flags and the hidden web view are applied before the
            // duplicate check, so a second call still changes the window but hands its new view
            // straight back.
            WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
            lp.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
            getActivity().getWindow().setAttributes(lp);
            getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            mWebView.setVisibility(View.GONE);
            if (xCustomView != null) {
                callback.onCustomViewHidden();
                return;
            }
            // On the first call the view goes into the frame and is stored together with its
            // callback for onHideCustomView.
            mFrameLayout.addView(view);
            xCustomView = view;
            xCustomViewCallback = callback;
            mFrameLayout.setVisibility(View.VISIBLE);
        }

        @Override
        public void onHideCustomView() {
            // A hide without a shown custom view does nothing.
            if (xCustomView == null)
                return;
            // 横转竖
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            xCustomView.setVisibility(View.GONE);
            // Remove the custom view from its container.
            mFrameLayout.removeView(xCustomView);
            xCustomView = null;
            mFrameLayout.setVisibility(View.GONE);
            // The callback is told only after the view is removed and the frame is hidden.
            xCustomViewCallback.onCustomViewHidden();
            mWebView.setVisibility(View.VISIBLE);
            // leave full screen
            WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
            // Clears only FLAG_FULLSCREEN with and-not, undoing the or applied in
            // onShowCustomView.
            lp.flags &= ~(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getActivity().getWindow().setAttributes(lp);
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
    }

}
