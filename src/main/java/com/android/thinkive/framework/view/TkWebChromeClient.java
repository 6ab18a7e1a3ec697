package com.android.thinkive.framework.view;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.android.jalvirex.framework.js.H5CallBackManager;
import com.android.jalvirex.framework.js.ICallBack;
import com.android.jalvirex.framework.message.AppMessage;
import com.android.jalvirex.framework.message.MessageManager;
import com.android.jalvirex.framework.util.Log;
import com.android.jalvirex.framework.view.WrapperTkWebChromeClient;
import com.tencent.smtt.export.external.interfaces.JsPromptResult;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * H5 与原生插件之间的桥：页面以 prompt(JSON) 调用原生，JSON 中 funcNo 为插件号，其余为插件参数，
 * 可带 flowNo（流水号）与 isJsCallBack（"1" 表示插件稍后通过 callMessage 异步回传结果）；
 * prompt 的返回值为插件的处理结果。若 flowNo 对应原生先前发给页面并登记了回调的消息，
 * 则把内容交给该回调，而不再调用插件。
 */
public class TkWebChromeClient extends WebChromeClient {

    protected Context mContext;
    protected Fragment mFragment;
    protected MyWebView mWebView;
    private WrapperTkWebChromeClient mMasterChromeClient;

    public TkWebChromeClient(Fragment fragment, Context context, MyWebView webView) {
        mFragment = fragment;
        mContext = context;
        mWebView = webView;
    }

    public TkWebChromeClient(Context context, MyWebView webView) {
        this(null, context, webView);
    }

    public void setContext(Context context) {
        mContext = context;
    }

    /**
     * 被加入 WrapperTkWebChromeClient 时由其设置
     */
    public void setMasterTKWebChromeClient(WrapperTkWebChromeClient masterChromeClient) {
        mMasterChromeClient = masterChromeClient;
    }

    public WrapperTkWebChromeClient getMasterTKWebChromeClient() {
        return mMasterChromeClient;
    }

    /**
     * 子类可先于插件处理页面的 prompt 调用
     *
     * @return 返回给页面的结果；返回 null 时按插件调用处理
     */
    public String onJsPromptSub(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
        return null;
    }

    @Override
    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
        String subResult = onJsPromptSub(view, url, message, defaultValue, result);
        if (subResult != null) {
            result.confirm(subResult);
        } else {
            result.confirm(callNative(view, message));
        }
        return true;
    }

    /**
     * 执行页面发来的调用，返回给页面的结果 json 字符串
     */
    protected String callNative(WebView view, String message) {
        JSONObject content;
        try {
            content = new JSONObject(message);
        } catch (JSONException | NullPointerException e) {
            Log.w("onJsPrompt: message is not a json object: " + message);
            return MessageManager.getInstance().buildMessageReturn(-1, "调用参数格式错误", null);
        }
        MyWebView webView = view instanceof MyWebView ? (MyWebView) view : mWebView;
        String flowNo = content.optString("flowNo");

        // 页面回传原生先前发出的消息
        H5CallBackManager callBackManager = webView == null ? null : webView.getH5CallBackManager();
        if (callBackManager != null && !TextUtils.isEmpty(flowNo)) {
            ICallBack callBack = callBackManager.getH5CallBackByFlowNo(flowNo);
            if (callBack != null) {
                callBackManager.removeCallback(flowNo);
                callBack.callback(content);
                return MessageManager.getInstance().buildMessageReturn(1, null, null);
            }
        }

        int funcNo = content.optInt("funcNo", -1);
        if (funcNo < 0) {
            return MessageManager.getInstance().buildMessageReturn(-1, "缺少插件号funcNo", null);
        }
        AppMessage appMessage = new AppMessage(funcNo, content);
        appMessage.setWebView(webView);
        appMessage.setIsJsCallBack(content.optString("isJsCallBack"));
        long flowNoValue = content.optLong("flowNo", 0L);
        if (flowNoValue != 0L) {
            appMessage.setFlowNo(flowNoValue);
        }
        // 来源模块：页面声明的模块名，没有时为 WebView 的名称
        String moduleName = content.optString("moduleName");
        if (TextUtils.isEmpty(moduleName) && webView != null) {
            moduleName = webView.getWebViewName();
        }
        appMessage.setSourceModule(moduleName);
        return MessageManager.getInstance().sendMessage(appMessage);
    }
}
