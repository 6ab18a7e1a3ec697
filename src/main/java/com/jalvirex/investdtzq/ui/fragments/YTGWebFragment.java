/*
 * Web module registered as "ytg" that loads the URL from AppUrlUtils.getYTGUrl() at three points:
 * after the view is created, after state is restored with the saved "loadurl" flag, and on any
 * visibility-hint change while the page has not finished loading. onMessageReceive runs message
 * 50100 through a Message50100 handler and returns its result, while 50113 and 60403 are forwarded
 * to the page. Creation also turns on web content debugging for debuggable builds, and
 * onActivityCreated picks the web view's layer type by API level and turns off password saving.
 */
package com.jalvirex.investdtzq.ui.fragments;

import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.android.thinkive.framework.fragment.BaseWebFragment;
import com.android.jalvirex.framework.message.AppMessage;
import com.android.jalvirex.framework.message.IMessageHandler;
import com.android.thinkive.framework.message.handler.Message50100;
import com.android.thinkive.framework.module.IWebModule;
import com.android.thinkive.framework.module.ModuleManager;
import com.android.thinkive.framework.module.ModuleMessage;
import com.android.thinkive.framework.view.MyWebView;
import com.jalvirex.investdtzq.utils.AppUrlUtils;

public class YTGWebFragment extends BaseWebFragment implements IWebModule {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ModuleManager.getInstance().registerModule(this, "ytg");
        // Limited to API 19 and up, and only when the FLAG_DEBUGGABLE bit is set in the
        // application's flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && getActivity() != null
                && (getActivity().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            MyWebView.setWebContentsDebuggingEnabled(true);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        String url = AppUrlUtils.getYTGUrl();
        // A null or empty URL means nothing is loaded; the same guard is repeated at each load
        // point.
        if (!TextUtils.isEmpty(url)) {
            loadUrl(url);
        }
    }

    @Override
    public String returnWebViewName() {
        return "ytg";
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // API 19 and below renders in software; newer levels use a hardware layer.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            getWebView().setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        } else {
            getWebView().setLayerType(View.LAYER_TYPE_HARDWARE, null);
        }
        getWebView().getSettings().setSavePassword(false);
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
                // Uses the current URL from AppUrlUtils rather than a saved one, so a changed
                // configuration is picked up after a rebuild.
                String url = AppUrlUtils.getYTGUrl();
                if (!TextUtils.isEmpty(url)) {
                    loadUrl(url);
                }
            }
        }
    }

    @Override
    public void sendMessageByWebModule(AppMessage appMessage) {
        sendMessageToH5(appMessage);

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        MyWebView webView = getWebView();
        // Runs for both true and false hints; a null web view (not yet created) or a completed
        // load skips the reload.
        if (null != webView && !webView.isLoadComplete()) {
            String url = AppUrlUtils.getYTGUrl();
            if (!TextUtils.isEmpty(url)) {
                loadUrl(url);
            }
        }
    }

    @Override
    public String onMessageReceive(AppMessage appMessage) {
        IMessageHandler messageHandler = null;
        int msgId = appMessage.getMsgId();
        switch (msgId) {
            case 50100:
                messageHandler = new Message50100();
                break;
            case 50113:
                sendMessageToH5(appMessage);
                break;
            case 60403:
                sendMessageToH5(appMessage);
                break;
            default:
                break;
        }
        // Only 50100 produces a handler result; forwarded and unknown ids return null.
        return messageHandler != null ? messageHandler.handlerMessage(getActivity(), appMessage) : null;
    }


    @Override
    public void onModuleMessage(ModuleMessage moduleMessage) {

    }
}
