/*
 * Hosts an H5 page in a WebView, relays numbered messages between the native side and the page,
 * and manages the loading view and the WebView's lifetime. onCreate reads an OpenPluginOption from
 * the arguments, registers the fragment as a web module, applies cache, full-screen and
 * pull-refresh settings, and builds the loading view. onActivityCreated attaches the page-event
 * listener to the WebView clients, adds a login-state listener and loads the start URL. Every load
 * then passes through reloadUrl, which adds query parameters. onDestroy undoes the module
 * registration and the login listener, and may release the WebView. The static url is shared by
 * all instances and is reused by later reloads and by the login-timeout dialog.
 */
package com.jalvirex.account.v4.android.ui;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.android.thinkive.framework.JalvirexInitializer;
import com.android.thinkive.framework.WebViewManager;
import com.android.jalvirex.framework.config.ConfigManager;
import com.android.thinkive.framework.fragment.BaseWebFragment;
import com.android.jalvirex.framework.message.AppMessage;
import com.android.jalvirex.framework.message.IMessageHandler;
import com.android.jalvirex.framework.message.MessageManager;
import com.android.thinkive.framework.module.IWebModule;
import com.android.thinkive.framework.module.ModuleManager;
import com.android.thinkive.framework.module.ModuleMessage;
import com.android.jalvirex.framework.util.AESUtil;
import com.android.jalvirex.framework.util.Constant;
import com.android.thinkive.framework.util.EncryptUtil;
import com.android.jalvirex.framework.util.NetWorkUtil;
import com.android.jalvirex.framework.util.ResourceUtil;
import com.android.jalvirex.framework.util.ScreenUtil;
import com.android.thinkive.framework.view.MyWebView;
import com.jalvirex.account.v4.android.common.TkStatisticAgentHelper;
import com.android.jalvirex.framework.message.handler.Message50024;
import com.jalvirex.account.v4.android.message.handler.Message50101;
import com.jalvirex.account.v4.android.message.handler.Message50114;
import com.jalvirex.account.v4.android.message.handler.Message50115;
import com.jalvirex.account.v4.android.message.handler.Message50119;
import com.jalvirex.account.v4.android.message.handler.Message50230;
import com.jalvirex.account.v4.android.message.handler.Message50250;
import com.jalvirex.account.v4.android.message.handler.Message50271;
import com.jalvirex.account.v4.android.message.handler.Message50275;
import com.jalvirex.account.v4.android.message.handler.Message60000;
import com.jalvirex.account.v4.android.message.handler.Message60001;
import com.jalvirex.account.v4.android.message.handler.Message60002;
import com.jalvirex.account.v4.android.message.handler.Message60003;
import com.jalvirex.account.v4.android.message.handler.Message60004;
import com.jalvirex.account.v4.android.message.handler.Message60005;
import com.jalvirex.account.v4.android.message.handler.Message60006;
import com.jalvirex.account.v4.android.message.handler.Message60007;
import com.jalvirex.account.v4.android.message.handler.Message60008;
import com.jalvirex.account.v4.android.message.handler.Message60010;
import com.jalvirex.account.v4.android.message.handler.Message60013;
import com.jalvirex.account.v4.android.message.handler.Message60014;
import com.jalvirex.account.v4.android.message.handler.Message60016;
import com.jalvirex.account.v4.android.message.handler.Message60017;
import com.jalvirex.account.v4.android.message.handler.Message60018;
import com.jalvirex.account.v4.android.message.handler.Message60026;
import com.jalvirex.account.v4.android.message.handler.Message60028;
import com.jalvirex.account.v4.android.message.handler.Message60030;
import com.jalvirex.account.v4.android.message.handler.Message60032;
import com.jalvirex.account.v4.android.message.handler.Message60033;
import com.jalvirex.account.v4.android.message.handler.Message60034;
import com.jalvirex.account.v4.android.message.handler.Message60037;
import com.jalvirex.account.v4.android.message.handler.Message60039;
import com.jalvirex.account.v4.android.message.handler.Message60044;
import com.jalvirex.account.v4.android.message.handler.Message60099;
import com.jalvirex.account.v4.android.widget.SoftKeyboardFixerForFullscreen;
import com.jalvirex.fxc.open.base.AbsWebPageEventListener;
import com.jalvirex.fxc.open.base.ErrorPageWebViewClient;
import com.jalvirex.fxc.open.base.WebPageEventListener;
import com.jalvirex.fxc.open.base.common.BaseConstant;
import com.jalvirex.fxc.open.base.common.TKOpenLoginStateListener;
import com.jalvirex.fxc.open.base.common.TKOpenPluginConfig;
import com.jalvirex.fxc.open.base.common.TKOpenPluginManager;
import com.jalvirex.fxc.open.base.data.OpenPluginOption;
import com.jalvirex.fxc.open.base.logger.Logger;
import com.jalvirex.fxc.open.base.tools.PictureUtils;
import com.jalvirex.fxc.open.base.tools.StatusBarUtil;
import com.jalvirex.fxc.open.base.tools.WebViewCompat;
import com.jalvirex.fxc.open.base.widget.CommonAlertDialog;
import com.jalvirex.fxc.open.base.widget.GifView;
import com.jalvirex.mobile.account.R;

import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the native end of the page bridge: onMessageReceive answers calls from the page, and
 * sendMessageToH5 pushes calls into it.
 */
public class OpenWebFragment extends BaseWebFragment implements IWebModule {

    /**
     * Built once by createLoadingLayout and then cached. It is either a horizontal ProgressBar or
     * an inflated layout, and only the ProgressBar form receives progress updates.
     */
    private View loadingDialogView;

    /**
     * Set from outside through setStatusBarListener and may stay null, so every call on it is
     * guarded. Only onTitleChanged is called within this class.
     */
    private WebStatusBarListener statusBarListener;

    /**
     * Filled in onCreate from the arguments or with a default instance, so later methods use it
     * without a null check.
     */
    private OpenPluginOption mOption;

    /**
     * Set in onCreate and passed to several message handlers so that they act under the same
     * module name this fragment registered.
     */
    private String mModuleName;

    /**
     * When true, each onResume sends message 50113 with an empty JSON body to the page.
     */
    private boolean supportReInitH5;

    /**
     * Holds the inverse of the option's WebView-cache flag. When true, onDestroy and
     * closeWebFragment release the WebView instead of keeping it.
     */
    private boolean disableWebViewCache;

    /**
     * Read from the system config "openUrl" when the class loads. onActivityCreated overwrites it
     * with an argument URL, and onReload and the login-timeout dialog reload this value rather
     * than the page that was showing.
     */
    public static String url = ConfigManager.getInstance().getSystemConfigValue("openUrl");

    /**
     * Attached to both the WebViewClient and the WebChromeClient in onActivityCreated. Load,
     * error, progress and title events therefore all arrive here.
     */
    private WebPageEventListener webPageEventListener = new AbsWebPageEventListener() {

        @Override
        public void onUrlLoading(View webView, String url) {

        }

        @Override
        public void onError(View view, int resId, String des, String url) {
            // Only logs; the error page itself comes from the client, and the user's later actions
            // return through onReload or onErrorPageBack.
            Log.i("open", "dismiss LoadingDialog onError");
        }

        @Override
        public void onPageFinished(View view, String url) {
            // When the page does not report its own completion, page-finished marks the WebView as
            // loaded. sendMessageToH5 drops every message until this flag is set.
            if (!TKOpenPluginConfig.isUseH5Complete()) {
                Log.i("open", "dismiss LoadingDialog onPageFinished");
                if (getWebView() != null) {
                    getWebView().setIsLoadComplete(true);
                }
            }
            if (getWebView() != null) {
                // The title is forwarded here and also in onReceivedTitle, so the listener can get
                // the same title twice for one load.
                String title = getWebView().getTitle();
                com.android.jalvirex.framework.util.Log.d("onTitleChanged >> " + title);
                if (statusBarListener != null) {
                    statusBarListener.onTitleChanged(title);
                }
            }
        }

        @Override
        public void onReload(View webView) {
            if (getWebView() != null) {
                // Reloads the shared static url, not the URL whose load failed; reloadUrl adds a
                // fresh random parameter.
                reloadUrl(OpenWebFragment.url);
            }
        }

        @Override
        public void onErrorPageBack(View webView) {
            // Leaving the error page closes the whole fragment, not just one page of history.
            closeWebFragment();
        }

        @Override
        public void onProgressChanged(int progress) {
            super.onProgressChanged(progress);
            // The instanceof test also excludes null, and it is false for the inflated layout
            // form, which never shows numeric progress.
            if (loadingDialogView != null && loadingDialogView instanceof ProgressBar) {
                // A hidden bar is left unchanged.
                if(loadingDialogView.getVisibility() == View.VISIBLE){
                    ((ProgressBar)loadingDialogView).setProgress(progress);
                }
            }
        }

        @Override
        public void onReceivedTitle(String title) {
            com.android.jalvirex.framework.util.Log.d("onReceivedTitle >> " + title);
            if (statusBarListener != null) {
                statusBarListener.onTitleChanged(title);
            }
        }

    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing argument Bundle or a missing option both lead to the default OpenPluginOption
        // below.
        if (getArguments() != null) {
            mOption = getArguments().getParcelable("open_plugin_option");
        }
        if (mOption == null) {
            mOption = new OpenPluginOption();
        }
        // A named module is registered under that one name; without a name the fragment is
        // registered under both default names. onDestroy follows the same branch to unregister.
        if (mOption.getModuleName() != null) {
            mModuleName = mOption.getModuleName();
            ModuleManager.getInstance().registerModule(this, mModuleName);
        }else{
            mModuleName = BaseConstant.OPEN_MODEL_NAME;
            ModuleManager.getInstance().registerModule(this, BaseConstant.OPEN_MODEL_NAME);
            ModuleManager.getInstance().registerModule(this, BaseConstant.YGT_MODEL_NAME);
        }

        if (com.android.jalvirex.framework.util.Log.isDebug) {
            // Remote debugging of WebView contents needs API 19 or higher, so older devices skip
            // it even in debug builds.
            if (Build.VERSION.SDK_INT >= 19) {
                WebViewCompat.setWebContentsDebuggingEnabled(true);
            }
        }

        supportReInitH5 = mOption.isSupportReInitH5();
        // Stored both here and in the base class, because onDestroy and closeWebFragment read the
        // field.
        disableWebViewCache = !mOption.isWebViewCache();
        setDisableWebViewCache(disableWebViewCache);

        // Either option or the global immersion flag turns on the keyboard fixer. mContext must be
        // an Activity, or the cast throws ClassCastException.
        boolean isUsefullscreenH5 = mOption.isUseFullScreenH5() || TKOpenPluginConfig.isImmersion();
        if (isUsefullscreenH5) {
            SoftKeyboardFixerForFullscreen.assistActivity((Activity) mContext);
        }

        if(mOption.isSupportPullrefresh()){
            // Catching NoSuchMethodError lets the fragment run on a framework build without
            // pull-refresh support; it then only logs.
            try {
                setSupportWebPullrefresh(true);
            } catch (NoSuchMethodError e) {
                com.android.jalvirex.framework.util.Log.e("framework not support web pull refresh");
            }
        }

        // Runs after mOption is set, because the style, colour, GIF and title of the loading view
        // all come from it.
        setLoadingView(createLoadingLayout());
    }

    @Override
    public String returnWebViewName() {
        // The WebView name stays the default open module name even when mOption gives another
        // module name.
        return BaseConstant.OPEN_MODEL_NAME;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if (getWebView() != null) {

            // For the night skin the WebView is made fully opaque on a dark background.
            if ("night".equals(TKOpenPluginConfig.getSkin())) {
                getWebView().setAlpha(1f);
                getWebView().setBackgroundResource(android.R.color.background_dark);
            }
            // If WebViewCompat returns null for a client, that client gets no listener, and its
            // events never reach webPageEventListener.
            ErrorPageWebViewClient errorPageWebViewClient = WebViewCompat.setWebViewClient(getWebView(), getActivity(), mOption.isUseFullScreenH5());
            // 设置监听WebPage页面加载情况
            if (errorPageWebViewClient != null) {
                errorPageWebViewClient.setWebPageEventListener(webPageEventListener);
            }
            // 设置WebChromeClient
            ErrorPageWebViewClient webChromeClient = WebViewCompat.setWebChromeClient(getWebView(), getActivity());
            if (webChromeClient != null) {
                webChromeClient.setWebPageEventListener(webPageEventListener);
            }

            // Added here and removed in onDestroy, so a timeout dialog appears only while this
            // fragment is alive.
            TKOpenPluginManager.addLoginStateListeners(globalLoginStateListener);
            // A non-empty "url" argument wins and replaces the static url, so every later reload
            // and the login dialog use it too.
            if (getArguments() != null
                    && !TextUtils.isEmpty(getArguments().getString("url"))) {
                url = getArguments().getString("url");
                Log.e("open", "targetUrl == " + url);
                reloadUrl(url);
            } else {
                if (!TextUtils.isEmpty(url)) {
                    reloadUrl(url);
                } else {
                    // With neither an argument URL nor a configured one, nothing loads and only a
                    // toast is shown.
                    Toast.makeText(mContext, "url不能为空！", Toast.LENGTH_SHORT).show();
                }
            }

        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        com.android.jalvirex.framework.util.Log.d("onSaveInstanceState");
        // Stores 1 under "assert_url" in the saved state.
        outState.putInt("assert_url", 1);
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        com.android.jalvirex.framework.util.Log.d("onViewStateRestored");
        if (savedInstanceState != null) {
            // getInt returns 0 when the key is absent, so the page reloads only when the saved
            // state holds 1 under "loadurl".
            int value = savedInstanceState.getInt("loadurl");
            if (value == 1) {
                com.android.jalvirex.framework.util.Log.d("onViewStateRestored----loadurl");
                reloadUrl(url);
            }
        }
    }

    @Override
    public void sendMessageByWebModule(AppMessage message) {
        com.android.jalvirex.framework.util.Log.d("loan module send message = " + message.getContent());
        // Subject to the load-complete check in sendMessageToH5; a message sent before the page
        // finishes is dropped.
        sendMessageToH5(message);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The body is an empty JSON object; the page gets only the function number that
        // sendMessageToH5 adds.
        if (supportReInitH5) {
            JSONObject jo = new JSONObject();
            com.android.jalvirex.framework.util.Log.e("fragment send 50113 message = " + jo.toString());
            AppMessage appMessage = new AppMessage(50113, jo);
            sendMessageToH5(appMessage);
        }
    }

    /**
     * 加载URL地址
     *
     * @param url
     */
    @Override
    public void reloadUrl(String url) {
        // The offline page is used only when a WebView exists. With no WebView the else branch
        // runs and hands the URL to the base class.
        if (!NetWorkUtil.isNetworkConnected(mContext) && getWebView() != null) {
            // 加载无网页面
            String defaultPathPrefix = TKOpenPluginConfig.getErrorViewDir();
            // In full screen the page gets the status-bar height in dp as topmargin, so its
            // content can start below the bar.
            if (mOption.isUseFullScreenH5()) {
                getWebView().loadUrl(defaultPathPrefix + "/nowifi.html?topmargin="
                        + ScreenUtil.pxToDp(mContext, StatusBarUtil.getStatusBarHeight(mContext)));
            } else {
                getWebView().loadUrl(defaultPathPrefix + "/nowifi.html");
            }
        } else {
            if (url.contains("?")) {
                // String.replace changes every "?" in the string, so a URL with more than one "?"
                // gets the random prefix at each of them.
                url = url.replace("?", "?random=" + Math.random() + "&");
            } else {
                url = url + "?random=" + Math.random();
            }
            if (mOption.isUseFullScreenH5()) {
                // After the random step a "?" is always present. A status bar of 24.0 dp gives
                // "?topmargin=24.0&bottommargin=0&random=...".
                float topMargin = ScreenUtil.pxToDp(mContext, StatusBarUtil.getStatusBarHeight(mContext));
                url = url.replace("?", "?topmargin=" + topMargin + "&bottommargin=0&");
            }
            super.reloadUrl(url);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Takes the same branch as onCreate, so each name registered there is unregistered here.
        if (mOption.getModuleName() != null) {
            ModuleManager.getInstance().unRegisterModule(mModuleName, this);
        }else{
            ModuleManager.getInstance().unRegisterModule(BaseConstant.OPEN_MODEL_NAME, this);
            ModuleManager.getInstance().unRegisterModule(BaseConstant.YGT_MODEL_NAME, this);
        }

        // The WebView is released when the app is exiting or caching is off. Clearing persistence
        // first keeps the manager from holding it for reuse.
        if(JalvirexInitializer.isExit() || disableWebViewCache){
            if(getWebView() != null){
                getWebView().setIsPersistence(false);
                WebViewManager.getInstance().releaseWebView(getWebView());
            }
        }
        TKOpenPluginManager.removeLoginStateListeners(globalLoginStateListener);
    }

    /**
     * Module messages are ignored; the page is reached through sendMessageByWebModule instead.
     */
    @Override
    public void onModuleMessage(ModuleMessage msg) {
    }

    @Override
    public String onMessageReceive(AppMessage appMessage) {
        int messageId = appMessage.getMsgId();
        IMessageHandler messageHandler = null;
        // Logs the content before dispatch, so a message with null content throws here.
        Logger.json(appMessage.getContent().toString());
        // Each id falls into one of three groups: a handler instance (some take mModuleName, one
        // takes this fragment); a forward to the page that returns a success result (code 1) at
        // once; or a statistics handler.
        switch (messageId) {
            case 50024:
                messageHandler = new Message50024();
                break;
            case 50101:
                messageHandler = new Message50101();
                break;
            case 50114:
                messageHandler = new Message50114(mModuleName);
                break;
            case 50115:
                messageHandler = new Message50115(mModuleName);
                break;
            case 50119:
                messageHandler = new Message50119(this);
                break;
            case 50230:
                messageHandler = new Message50230();
                break;
            case 50250:
                messageHandler = new Message50250();
                break;
            case 50271:
                messageHandler = new Message50271();
                break;
            // The success result (code 1) is returned even when sendMessageToH5 dropped the
            // message because the page had not finished loading.
            case 50272:
                sendMessageToH5(appMessage);
                return MessageManager.getInstance(mContext).buildMessageReturn(1, null, null);
            case 50275:
                messageHandler = new Message50275();
                break;
            case 50281:
                sendMessageToH5(appMessage);
                return MessageManager.getInstance(mContext).buildMessageReturn(1, null, null);
            // Only these statistics ids go to the helper; 50406 is not listed and goes to the
            // fallback at the end.
            case 50400:
            case 50401:
            case 50402:
            case 50403:
            case 50404:
            case 50405:
            case 50407:
            case 50408:
                // If the helper returns null, the id still reaches TKOpenPluginManager below.
                messageHandler = TkStatisticAgentHelper.getMessageHandler(messageId);
                break;
            case 60000:
                messageHandler = new Message60000();
                break;
            case 60001:
                messageHandler = new Message60001();
                break;
            case 60002:
                messageHandler = new Message60002();
                break;
            case 60003:
                messageHandler = new Message60003();
                break;
            case 60004:
                messageHandler = new Message60004();
                break;
            case 60005:
                messageHandler = new Message60005();
                break;
            case 60006:
                messageHandler = new Message60006();
                break;
            case 60007:
                messageHandler = new Message60007();
                break;
            case 60008:
                messageHandler = new Message60008();
                break;
            case 60010:
                messageHandler = new Message60010();
                break;
            case 60013:
                messageHandler = new Message60013();
                break;
            case 60014:
                messageHandler = new Message60014();
                break;
            case 60016:
                messageHandler = new Message60016(mModuleName);
                break;
            case 60017:
                messageHandler = new Message60017();
                break;
            case 60018:
                messageHandler = new Message60018();
                break;
            case 60026:
                messageHandler = new Message60026();
                break;
            case 60027:
                sendMessageToH5(appMessage);
                return MessageManager.getInstance(mContext).buildMessageReturn(1, null, null);
            case 60028:
                messageHandler = new Message60028(mModuleName);
                break;
            case 60029:
                sendMessageToH5(appMessage);
                return MessageManager.getInstance(mContext).buildMessageReturn(1, null, null);
            case 60030:
                messageHandler = new Message60030();
                break;
            case 60031:
                sendMessageToH5(appMessage);
                return MessageManager.getInstance(mContext).buildMessageReturn(1, null, null);
            case 60032:
                messageHandler = new Message60032(mModuleName);
                break;
            case 60033:
                messageHandler = new Message60033(mModuleName);
                break;
            case 60034:
                messageHandler = new Message60034(mModuleName);
                break;
            case 60037:
                messageHandler = new Message60037(mModuleName);
                break;
            case 60038:
                sendMessageToH5(appMessage);
                return MessageManager.getInstance(mContext).buildMessageReturn(1, null, null);
            case 60039:
                messageHandler = new Message60039(mModuleName);
                break;
            case 60040:
                sendMessageToH5(appMessage);
                return MessageManager.getInstance(mContext).buildMessageReturn(1, null, null);
            case 60044:
                messageHandler = new Message60044();
                break;
            case 60050:
                sendMessageToH5(appMessage);
                return MessageManager.getInstance(mContext).buildMessageReturn(1, null, null);
            case 60051:
                sendMessageToH5(appMessage);
                return MessageManager.getInstance(mContext).buildMessageReturn(1, null, null);
            case 60052:
                sendMessageToH5(appMessage);
                return MessageManager.getInstance(mContext).buildMessageReturn(1, null, null);
            case 60053:
                sendMessageToH5(appMessage);
                return MessageManager.getInstance(mContext).buildMessageReturn(1, null, null);
            case 60054:
                sendMessageToH5(appMessage);
                return MessageManager.getInstance(mContext).buildMessageReturn(1, null, null);
            case 60055:
                sendMessageToH5(appMessage);
                return MessageManager.getInstance(mContext).buildMessageReturn(1, null, null);
            case 60056:
                sendMessageToH5(appMessage);
                return MessageManager.getInstance(mContext).buildMessageReturn(1, null, null);
            case 60057:
                sendMessageToH5(appMessage);
                return MessageManager.getInstance(mContext).buildMessageReturn(1, null, null);
            case 60099:
                messageHandler = new Message60099();
                break;
        }

        // A handler's return string goes back to the caller as is.
        if (messageHandler != null) {
            return messageHandler.handlerMessage(mContext, appMessage);
        }

        // Any id not matched above, or one whose handler came back null, is handled by the plugin
        // manager, which also receives this fragment.
        return TKOpenPluginManager.onHandlerMessage(mContext, appMessage, this);
    }

    /**
     * 创建loading布局
     *
     * @return
     */
    private View createLoadingLayout() {

        // Repeated calls return the same view, so options that change later do not rebuild it.
        if (loadingDialogView != null) return loadingDialogView;

        // Only style 1 gives the horizontal bar; every other value gives the inflated layout.
        if (1 == mOption.getProgressStyle()) {
            // 横线进度条
            ProgressBar progressBar = new ProgressBar(mContext, null, android.R.attr.progressBarStyleHorizontal);
            // A maximum of 100 matches the 0 to 100 progress that onProgressChanged passes through
            // unchanged.
            progressBar.setMax(100);
            Drawable d = mContext.getResources().getDrawable(R.drawable.fxc_kh_progressbar_loading);
            if (!TextUtils.isEmpty(mOption.getProgressColor())) {
                // The colour string from the option tints the bar drawable; with no colour the
                // drawable keeps its own colours.
                d = PictureUtils.setDrawableColor(d, mOption.getProgressColor());
            }
            progressBar.setProgressDrawable(d);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // The bar is 3 dp tall across the full width.
            layoutParams.height = (int) ScreenUtil.dpToPx(mContext, 3.0f);
            progressBar.setLayoutParams(layoutParams);
            loadingDialogView = progressBar;
        } else {

            int layout;

            String skin = TKOpenPluginConfig.getSkin();
            // Only the exact skin value "night" picks the dark layout.
            if ("night".equals(skin)) {
                layout = R.layout.fxc_kh_web_loading_black;
            } else {
                layout = R.layout.fxc_kh_web_loading;
            }

            loadingDialogView = View.inflate(mContext, layout, null);
            // Both layouts need views with ids back, loading_progress_bar, loading_gif and
            // loading_title, or the lookups below return null and the calls throw.
            View backView = loadingDialogView.findViewById(R.id.back);
            backView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    closeWebFragment();
                }
            });
            if (!TextUtils.isEmpty(mOption.getLoadingGIF())) {
                // The GIF is looked up by drawable resource name. An id above 0 counts as found,
                // and anything else keeps the default spinner and logs.
                int gif_id = ResourceUtil.getResourceID(mContext, "drawable", mOption.getLoadingGIF());
                if (gif_id > 0) {
                    loadingDialogView.findViewById(R.id.loading_progress_bar).setVisibility(View.GONE);
                    GifView gifView = (GifView) loadingDialogView.findViewById(R.id.loading_gif);
                    gifView.setVisibility(View.VISIBLE);
                    gifView.setGifResource(gif_id);
                } else {
                    com.android.jalvirex.framework.util.Log.e("no such resource was found form LoadingGIF Name : " + mOption.getLoadingGIF());
                }
            }
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // A full-screen page with no native title has no bar above it, so the loading view is
            // padded by the status-bar height.
            if (mOption.isUseFullScreenH5() && TextUtils.isEmpty(mOption.getTitle())) {
                loadingDialogView.setPadding(0, StatusBarUtil.getStatusBarHeight(mContext), 0, 0);
            }
            // The loading title is hidden unless it is requested and no native title is set.
            if (!mOption.isShowLoadingTitle() || !TextUtils.isEmpty(mOption.getTitle())) {
                loadingDialogView.findViewById(R.id.loading_title).setVisibility(View.GONE);
            }
            loadingDialogView.setLayoutParams(layoutParams);
        }
        return loadingDialogView;
    }

    /**
     * 消息发送到h5页面
     *
     * @param message
     */
    public void sendMessageToH5(AppMessage message) {
        // The message is silently dropped when it is null, when there is no WebView, or before the
        // load-complete flag is set.
        if (message != null && getWebView() != null && getWebView().isLoadComplete()) {
            JSONObject jsonObject = message.getContent();
            if (jsonObject != null) {
                try {
                    // funcNo is written into the message's own content object. For example,
                    // content {"a":1} with id 60027 becomes callMessage({"a":1,"funcNo":60027}),
                    // with key order left to JSONObject.
                    jsonObject.put("funcNo", message.getMsgId());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The null callback means any result from the page's callMessage is ignored.
                getWebView().evaluateJavascript("javascript:callMessage(" + jsonObject.toString() + ")", null);
            }
        }
    }

    /**
     * Replaces any earlier listener; null turns title forwarding off.
     */
    public void setStatusBarListener(WebStatusBarListener statusBarListener) {
        this.statusBarListener = statusBarListener;
    }

    public WebStatusBarListener getStatusBarListener() {
        return statusBarListener;
    }

    /**
     * 关闭Fragment及Webview
     */
    public void closeWebFragment() {
        MyWebView webView = getWebView();
        // Unlike onDestroy, this releases the WebView only when caching is off and ignores whether
        // the app is exiting.
        if(webView != null && disableWebViewCache){
            webView.setIsPersistence(false);
            WebViewManager.getInstance().releaseWebView(webView);
        }

        // The host is finished only when it is an OpenMainActivity. Under any other activity this
        // call releases at most the WebView and leaves the screen open.
        if (mContext != null && mContext instanceof OpenMainActivity) {
            ((Activity) mContext).finish();
        } else if (getActivity() != null && getActivity() instanceof OpenMainActivity) {
            getActivity().finish();
        }
    }

    /**
     * 验证appkey是否正确,若不正确，直接抛出异常
     */
    public void verifyAutoCode(String url) throws Exception {
        // The config value "TkOpenAppKey" is AES-decrypted with Constant.AES_KEY and split on "#".
        // If the first part equals that key, the check passes. Otherwise the second part must list
        // the app's package among "|"-separated names, and the URL must carry a matching tkid.
        String Scode = ConfigManager.getInstance().getSystemConfigValue("TkOpenAppKey");
        if (TextUtils.isEmpty(Scode)) {
            throw new IllegalAccessException("无效'TkOpenAppKey'配置，请联系示例科技！");
        }
        String AES_KEY = Constant.AES_KEY;
        String codes = AESUtil.decrypt(Scode, Constant.AES_KEY);
        // Decrypted text with no "#" gives a one-element array, and strArray[1] below then throws
        // ArrayIndexOutOfBoundsException unless the equality check returned first.
        String[] strArray = codes.split("#");
        String AK = strArray[0];
        if (AES_KEY.equals(AK)) return;
        String packageName = mContext.getApplicationInfo().packageName;
        // The match is exact against each "|"-separated entry: with "p1|p2" the package "p1"
        // passes and "p" fails.
        boolean hasPackage = !TextUtils.isEmpty(strArray[1]) && Arrays.asList(strArray[1].split("\\|")).contains(packageName);
        if (hasPackage) {
            if (!TextUtils.isEmpty(url)) {
                // getAuthority keeps any port, so "h:8080" and "h" produce different expected tkid
                // values.
                String host = Uri.parse(url).getAuthority();
                if (!TextUtils.isEmpty(host)) {
                    String tkid = Uri.parse(url).getQueryParameter("tkid");
                    if (TextUtils.isEmpty(tkid)) {
                        throw new IllegalAccessException("非法访问地址，请联系示例科技！");
                    }
                    String encrypt = AK + host;
                    // The expected tkid is the first 16 characters of the MD5 result for the first
                    // decrypted part followed by the authority, and tkid must equal it exactly.
                    String SK = EncryptUtil.encryptToMD5(encrypt).substring(0, 16);
                    if (!tkid.equals(SK)) {
                        throw new IllegalAccessException("访问地址未授权，请联系示例科技！");
                    }
                    return;
                }
            }
            // Reached when the package is allowed but the URL is empty or has no authority.
            throw new IllegalAccessException("无效访问地址，请核实后重试！");
        } else {
            throw new IllegalAccessException("应用未授权，请联系示例科技！");
        }
    }

    /**
     * Lets the host activity follow the page's status-bar colour, style and title; within this
     * class only onTitleChanged is called.
     */
    public interface WebStatusBarListener {
        void onStatusColor(String hex);

        void onStatusStyle(boolean lightMode);

        void onTitleChanged(String title);
    }

    /**
     * Added in onActivityCreated and removed in onDestroy, so only a live fragment answers a login
     * timeout.
     */
    private TKOpenLoginStateListener globalLoginStateListener = new TKOpenLoginStateListener() {

        @Override
        public boolean onLoginTimeout(Context context, String timeoutUrl) {
            // The click listener is set through a static method before the dialog is shown. A
            // click code of 24 reloads the shared static url, and any other code only closes the
            // dialog.
            CommonAlertDialog.setOnClickListener(new CommonAlertDialog.OnUserClickListener() {
                @Override
                public boolean onClick(DialogInterface dialog, int which) {
                    switch (which) {
                        case 24: {
                            if (OpenWebFragment.url != null) {
                                reloadUrl(OpenWebFragment.url);
                            }
                            break;
                        }
                    }
                    return true;
                }
            });
            CommonAlertDialog.showDialog(mContext, "提示", "因为客户端长时间没有操作，您需要重新登陆!", "去登录", "取消", true);
            // Returning true marks the timeout as handled here; the dialog is the only response.
            return true;
        }
    };

}
