/*
 * Sends plugin messages and routes their results. sendMessage hands an AppMessage to
 * MessageService and returns its JSON string. buildMessageReturn and buildMessageReturnJsonObj
 * produce the error_no/error_info/results envelope. A result then goes back to native code,
 * through the message's ICallBack or else its target module. It can instead go to the calling H5
 * page, by running callMessage in that page's web view on the initializer's handler.
 */
package com.android.jalvirex.framework.message;

import android.content.Context;
import android.text.TextUtils;

import com.android.thinkive.framework.JalvirexInitializer;
import com.android.thinkive.framework.message.MessageService;
import com.android.thinkive.framework.module.IModule;
import com.android.thinkive.framework.module.ModuleManager;
import com.android.thinkive.framework.view.MyWebView;
import com.android.jalvirex.framework.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 插件消息的发送入口，以及插件结果的组装与回传（原生回调、H5 异步回调）
 */
public class MessageManager {

    /**
     * Volatile ensures that a thread seeing a non-null sInstance in the unlocked check also sees
     * it fully constructed.
     */
    private static volatile MessageManager sInstance;

    public static MessageManager getInstance() {
        if (sInstance == null) {
            synchronized (MessageManager.class) {
                // This second check, made inside the lock, stops two threads that both saw null
                // from creating two instances.
                if (sInstance == null) {
                    sInstance = new MessageManager();
                }
            }
        }
        return sInstance;
    }

    /**
     * context 未被使用，保留旧的调用方式
     */
    public static MessageManager getInstance(Context context) {
        return getInstance();
    }

    private MessageManager() {
    }

    /**
     * 发送消息给对应的插件（找不到插件时交给目标模块或广播给所有模块）
     *
     * @return 插件的处理结果 json 字符串
     */
    public String sendMessage(AppMessage appMessage) {
        return MessageService.getInstance().handlerMessage(appMessage);
    }

    /**
     * 组装插件返回结果 {"error_no":errorNo,"error_info":errorInfo,"results":results}
     */
    public String buildMessageReturn(int errorNo, String errorInfo, JSONArray results) {
        return buildMessageReturnJsonObj(errorNo, errorInfo, results).toString();
    }

    /**
     * A null errorInfo becomes "" and null results an empty array, so (0, null, null) yields
     * {"error_no":0,"error_info":"","results":[]}. A JSONException is only logged, and the partly
     * filled object is still returned.
     */
    public JSONObject buildMessageReturnJsonObj(int errorNo, String errorInfo, JSONArray results) {
        JSONObject result = new JSONObject();
        try {
            result.put("error_no", errorNo);
            result.put("error_info", errorInfo == null ? "" : errorInfo);
            result.put("results", results == null ? new JSONArray() : results);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 把结果交给原生调用方设置在消息上的回调；没有回调而消息指定了目标模块（如 new AppMessage("home", 50101, ...)）时，
     * 把消息交给该模块处理
     */
    public void onNativeCallback(AppMessage appMessage, JSONObject result) {
        // A callback set on the message takes precedence; the module route below is used only when
        // there is none.
        ICallBack callBack = appMessage == null ? null : appMessage.getCallBack();
        if (callBack != null) {
            callBack.callback(result);
        } else if (appMessage != null && !TextUtils.isEmpty(appMessage.getTargetModule())
                && !"*".equals(appMessage.getTargetModule())) {
            // An empty target or the "*" wildcard names no single module, so nothing is delivered;
            // an unknown module name is likewise ignored.
            IModule module = ModuleManager.getInstance().getModule(appMessage.getTargetModule());
            if (module != null) {
                module.onMessageReceive(appMessage);
            }
        }
    }

    /**
     * 把结果异步回传给发起调用的 H5 页面：调用页面的 callMessage，参数中 funcNo 为插件号，flowNo 为调用的流水号
     */
    public void onJsAsynCallback(final AppMessage appMessage, final JSONObject result) {
        if (appMessage == null || result == null) {
            return;
        }
        final MyWebView webView = appMessage.getWebView();
        if (webView == null) {
            Log.w("onJsAsynCallback: appMessage.getWebView() == null, msgId = " + appMessage.getMsgId());
            return;
        }
        try {
            // Keeps a funcNo already in the result and otherwise fills in the message id. flowNo
            // is always overwritten so the page can match the reply to its call. Both writes
            // change the caller's result object.
            if (TextUtils.isEmpty(result.optString("funcNo"))) {
                result.put("funcNo", appMessage.getMsgId());
            }
            result.put("flowNo", appMessage.getFlowNo());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // loadUrl is posted to the initializer's handler, so the web view is touched on that
        // handler's thread whichever thread calls this. The whole result JSON becomes the argument
        // of callMessage.
        JalvirexInitializer.getInstance().getHandler().post(new Runnable() {
            @Override
            public void run() {
                webView.loadUrl("javascript:callMessage(" + result.toString() + ")");
            }
        });
    }
}
