/*
 * Base web fragment for payment pages. It reads its page address and cache settings from its
 * arguments and loads the page once the host activity exists. Messages from the page are answered
 * by choosing a plugin handler by message id. The fragment registers with ModuleManager under
 * returnWebViewName in onCreate and unregisters under the same name in onDestroy, so subclasses
 * must return a stable name. When state is saved, the argument url is stored and loaded again in
 * onViewStateRestored.
 */
package com.jalvirex.android.paymodule.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Toast;

import com.android.thinkive.framework.JalvirexInitializer;
import com.android.jalvirex.framework.config.ConfigManager;
import com.android.thinkive.framework.fragment.BaseWebFragment;
import com.android.jalvirex.framework.message.AppMessage;
import com.android.jalvirex.framework.message.IMessageHandler;
import com.android.thinkive.framework.message.handler.Message50115;
import com.android.thinkive.framework.module.IModule;
import com.android.thinkive.framework.module.ModuleManager;
import com.android.thinkive.framework.module.ModuleMessage;
import com.android.jalvirex.framework.util.Log;
import com.jalvirex.android.paymodule.plugins.Message60354;
import com.jalvirex.android.paymodule.plugins.Message60355;
import com.jalvirex.android.paymodule.plugins.Plugin50114;
import com.jalvirex.android.paymodule.plugins.Plugin60357;

public abstract class TKAbsPayWebFragment extends BaseWebFragment implements IModule {

    /**
     * Static, so shared by every instance. The last fragment to load overwrites it, so
     * onSaveInstanceState saves this fragment's own url argument instead.
     */
    public static String url;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    /**
     * Kept alongside the Context overload so that mContext is set whichever overload the framework
     * calls; onMessageReceive passes mContext to each handler.
     */
    @SuppressWarnings("deprecation")
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mContext = activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The name is recomputed from the arguments here and again in onDestroy, so it must come
        // out the same both times or the unregister will miss.
        ModuleManager.getInstance().registerModule(this, returnWebViewName());
        Log.d("---TKAbsPayWebFragment被创建" + returnWebViewName());
        // Remote WebView debugging needs API 19. It is turned on only when the system config value
        // isDebug is exactly "true", and it then applies to every WebView in the process.
        if (Build.VERSION.SDK_INT >= 19) {
            String isDebug = ConfigManager.getInstance().getSystemConfigValue("isDebug");
            if ("true".equals(isDebug)) {
                WebView.setWebContentsDebuggingEnabled(true);
            }
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Caching is set only when flag is true; with flag false or no arguments, the base
        // fragment's own setting is kept.
        if (getArguments() != null && getArguments().getBoolean("flag")) {
            if (getArguments().getBoolean("disableWebViewCache")) {
                setDisableWebViewCache(true);
            } else {
                setDisableWebViewCache(false);
            }
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A missing or empty url finishes the host activity and shows a toast instead of loading;
        // the toast is still built from getActivity after finish is called.
        if (getArguments() != null && !TextUtils.isEmpty(getArguments().getString("url"))) {
            url = getArguments().getString("url");

            if (getArguments() != null && getArguments().getBoolean("flag")) {
                Log.d("---TTKAbsPayWebFragment初始化loadurl=" + url + "---webview地址=" + getWebView() + "---flag=" + getArguments().getBoolean("flag"));
            } else {
                Log.d("---TKAbsPayWebFragment预加载初始化loadurl=" + url + "---webview地址=" + getWebView() + "---flag=" + getArguments().getBoolean("flag"));
            }

            loadUrl(url);
        } else {
            getActivity().finish();
            Toast.makeText(getActivity(), "url不能为空", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Nothing is saved if the WebView does not exist yet.
        if (getWebView() != null) {
            String loadUrl = getWebView().getLoadUrl();

            if (outState != null) {
                // Saves the url from the arguments rather than the WebView's current address, so a
                // restore reloads the starting page; the current address is only logged. The
                // static url is used only when there are no arguments.
                outState.putString("loadurl", getArguments() != null ? getArguments().getString("url") : url);
                Log.d("onSaveInstanceState---url=" + url);
                Log.d("onSaveInstanceState---loadurl=" + loadUrl);
            } else {
                Log.d("onSaveInstanceState---outState=null");
            }
        }

    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // This runs after onActivityCreated, so on a restore the saved url is loaded again after
        // the one taken from the arguments; on first creation nothing is loaded here.
        if (savedInstanceState != null) {
            String restoredLoadurl = savedInstanceState.getString("loadurl");
            Log.d("onViewStateRestored----restoredLoadurl=" + restoredLoadurl);
            loadUrl(restoredLoadurl);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    // H5+插件工具

    @Override
    public String onMessageReceive(AppMessage appMessage) {
        int msgId = appMessage.getMsgId();

        if (getArguments() != null && getArguments().getBoolean("flag")) {
            Log.d("---TKAbsPayWebFragment接收H5消息msgId = " + msgId + "message = " + appMessage.getContent() + "---webview地址=" + getWebView());
        } else {
            Log.d("---TKAbsPayWebFragment预加载接收H5消息msgId = " + msgId + "message = " + appMessage.getContent() + "---webview地址=" + getWebView());
        }


        IMessageHandler messageHandler = null;
        // A fresh handler is built for each message. Ids 60354, 60355 and 60357 are given the
        // framework's current activity, while 50114 and 50115 get no activity. Any other id
        // returns null without calling a handler.
        switch (msgId) {
            case 50114:
                messageHandler = new Plugin50114();
                break;
            case 50115:
                messageHandler = new Message50115();
                break;
            case 60354:
                messageHandler = new Message60354(JalvirexInitializer.getInstance().getCurActivity());
                break;
            case 60355:
                messageHandler = new Message60355(JalvirexInitializer.getInstance().getCurActivity());
                break;
            case 60357:
                messageHandler = new Plugin60357(JalvirexInitializer.getInstance().getCurActivity());
                break;
        }
        return messageHandler != null ? messageHandler.handlerMessage(mContext, appMessage) : null;
    }


    @Override
    public void onModuleMessage(ModuleMessage moduleMessage) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Must mirror the registration in onCreate, using the same name worked out from the same
        // arguments.
        ModuleManager.getInstance().unRegisterModule(returnWebViewName());
    }


}
