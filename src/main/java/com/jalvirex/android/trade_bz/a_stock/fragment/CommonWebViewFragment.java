/*
 * Hosts an H5 page in the framework web view and acts as a registered web module that relays app
 * messages into the page. Launch data comes from the activity's intent in onAttach. onCreateView
 * registers the module under a timestamped id, and onDestroyView removes it. Once the view exists,
 * the page URL is loaded, and when loading completes a message carrying the target function
 * module, its params and user info is pushed to the page. Every outbound message goes through
 * sendMessageToH5, which calls the page's JavaScript callMessage function. Incoming framework
 * messages are either forwarded that way or, for one id, close the activity.
 */
package com.jalvirex.android.trade_bz.a_stock.fragment;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.thinkive.framework.JalvirexInitializer;
import com.android.thinkive.framework.fragment.BaseWebFragment;
import com.android.jalvirex.framework.message.AppMessage;
import com.android.jalvirex.framework.message.IMessageHandler;
import com.android.jalvirex.framework.message.MessageManager;
import com.android.thinkive.framework.module.IWebModule;
import com.android.thinkive.framework.module.ModuleManager;
import com.android.thinkive.framework.module.ModuleMessage;
import com.android.thinkive.framework.theme.ThemeManager;
import com.android.thinkive.framework.view.MyWebView;
import com.tencent.smtt.sdk.WebView;
import com.jalvirex.android.trade_bz.others.tools.TradeLoginManager;

import org.json.JSONException;
import org.json.JSONObject;

public class CommonWebViewFragment extends BaseWebFragment implements IWebModule{
    String webViewName;
    String url;
    String funModule;
    String params;
    /**
     * Creation time in milliseconds. Suffixing it to the module id keeps instances distinct, and
     * the same value must be used to unregister.
     */
    private long timeStamp;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        timeStamp = System.currentTimeMillis();
        // 模块实例Id
        ModuleManager.getInstance().registerModule(this, "CommonWebViewFragment" + timeStamp);
        initViews();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * 初始化
     */
    private void initViews() {
        // 开启WebView的调试模式
        if (Build.VERSION.SDK_INT >= 19
                && (getActivity().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            // Runs only on API 19 or later and only when the app is built debuggable, so release
            // builds do not enable page debugging.
            WebView.setWebContentsDebuggingEnabled(true);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        JSONObject json = null;
        // A params extra that is not valid JSON leaves json null, and prepareMsgToH5ForSkip then
        // sends an empty object instead.
        try {
            if (params != null) {
                json = new JSONObject(params);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if(getWebView() != null) {
            // If the page has already finished loading, a newly added listener would not fire, so
            // the message is sent right away; otherwise it waits for onComplete. Both paths pass
            // login type 0, which attaches TradeLoginManager.sNormalUserInfo_json.
            boolean isLoaded = getWebView().isLoadComplete();
            if (isLoaded) {
                prepareMsgToH5ForSkip("0",funModule,json);
            } else {
                final JSONObject finalJsonObject = json;
                getWebView().addUrlLoadListener(new MyWebView.UrlLoadListener() {
                    @Override
                    public void onComplete() {
                        prepareMsgToH5ForSkip("0",funModule,finalJsonObject);
                    }
                });
            }
            // The load starts only after the listener is attached, so a completion during loading
            // is not missed.
            loadUrl(url);
        }
    }

    /**
     * 模块跳转
     */
    public void prepareMsgToH5ForSkip(String loginType,String funcModule,JSONObject params) {
        // Builds {moduleName: trade, funcModule, params, userInfo, loginType} and sends it as
        // message 60251. A login type other than 1 or 0 leaves out both userInfo and loginType.
        JSONObject json = new JSONObject();
        try {
            json.put("moduleName", "trade");
            json.put("funcModule", funcModule);
            if (params == null)
                params = new JSONObject();
            json.put("params", params);

            if (loginType.equals("1")) {
                JSONObject creditUserInfoJson = TradeLoginManager.sCreditUserInfo_json;
                json.put("userInfo", creditUserInfoJson);
                json.put("loginType", "1");
            } else if (loginType.equals("0")) {
                JSONObject normalUserInfoJson = TradeLoginManager.sNormalUserInfo_json;
                json.put("userInfo", normalUserInfoJson);
                json.put("loginType", "0");
            }

        } catch (JSONException je) {
            je.printStackTrace();
        }
        sendMessageToH5(new AppMessage(60251, json));
    }

    @Override
    public void onAttach(Activity activity) {
        // Reads the launch extras before delegating to the superclass. Any missing extra leaves
        // its field null.
        Intent intent = getActivity().getIntent();
        webViewName = intent.getStringExtra("webViewName");
        url = intent.getStringExtra("h5_url");
        funModule = intent.getStringExtra("funcModule");
        params = intent.getStringExtra("params");
        super.onAttach(activity);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-sends the current theme colour on every resume, so the page receives a theme changed
        // while the fragment was paused. Nothing is sent when the theme bean or its colour is
        // null.
        if (ThemeManager.getInstance(getActivity()).getThemeBean() != null) {
            String theme =  ThemeManager.getInstance(getActivity()).getThemeBean().getStyleColor();
            if (theme != null) {
                sendMessage50104(theme);
            }
        }
    }

    @Override
    public void sendMessageToH5(AppMessage appMessage){
        MyWebView webView =  getWebView();
        if (appMessage == null || webView == null) {
            return;
        }
        JSONObject params = appMessage.getContent();
        if(params != null){
            try {
                // Stamps the message id into its own content object as funcNo. For example, id
                // 50104 with {theme: x} becomes a callMessage call whose object holds both theme
                // and funcNo 50104. A message with null content is dropped.
                params.put("funcNo", appMessage.getMsgId());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            webView.loadUrl("javascript:callMessage("+params.toString()+")");
        }
    }


    @Override
    public void sendMessageByWebModule(AppMessage appMessage) {
        // Messages arriving through the module system reach the page by the same path as local
        // ones.
        sendMessageToH5(appMessage);
    }

    @Override
    public void onModuleMessage(ModuleMessage moduleMessage) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ModuleManager.getInstance().unRegisterModule("CommonWebViewFragment" + timeStamp);
    }

    @Override
    public String onMessageReceive(final AppMessage appMessage) {
        if (appMessage != null) {
            final int msgId = appMessage.getMsgId();
            final Activity activity = getActivity();
            IMessageHandler messageHandler = null;
            boolean flag = false;
            switch (msgId) {
                case 50114:   // 菜单列表返回事件
                    // The finish is posted to the framework handler and runs only if the message
                    // came from this fragment's web view, so another page's event does not close
                    // this screen. The method itself returns null for this id before the post
                    // runs.
                    Handler handler = JalvirexInitializer.getInstance().getHandler();
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (getWebView() != null && appMessage.getWebView() == getWebView()) {
                                if (activity !=null) {
                                    activity.finish();
                                }
                                MessageManager.getInstance(activity).buildMessageReturn(1, null, null);
                            }
                        }
                    });
                        break;
                case 60050:      // 获取设置信息
                case 60053:   // 切换用户
                case 60051:              // 去登录
                case 60250:   // 交易模块功能
                case 60201:       // 显示策略调仓提示信息
                case 60403:     // 发送消息到 H5 类
                case 60054:
                case 60055:
                    // These ids are passed straight to the page and acknowledged with a code 0
                    // return. Ids not listed yield null.
                    flag =true;
                    sendMessageToH5(appMessage);
                    break;
            }
            if (flag) {
                return MessageManager.getInstance(activity).buildMessageReturn(0, null, null);
            } else if (messageHandler != null) {
                return messageHandler.handlerMessage(activity, appMessage);
            }
        }
        return null;
    }


    @Override
    public String returnWebViewName() {
        return webViewName;
    }

    /**
     * 按返回键事件处理（CommonWebViewActivity 转来，通知H5 50107）。
     * 框架的 BaseWebFragment 现在没有 onBackPressed，所以这里不标 @Override。
     */
    public void onBackPressed() {
        if(getWebView() != null) {
            AppMessage appMessage = new AppMessage(50107, new JSONObject());
            sendMessageToH5(appMessage);
        }
    }

    /**
     * 发送模式切换消息
     */
    private void sendMessage50104(String theme) {
        JSONObject param = new JSONObject();
        // If putting the theme fails, an empty object is still sent as message 50104.
        try {
            param.put("theme", theme);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AppMessage appMessage = new AppMessage(50104, param);
        sendMessageToH5(appMessage);
    }


}
