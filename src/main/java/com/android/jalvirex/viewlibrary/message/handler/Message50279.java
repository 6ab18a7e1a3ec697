/*
 * Handles a web page's request to open RichEditActivity and later sends the edited HTML back to
 * that page. handlerMessage files the calling web view and the parsed paramExt under a random flow
 * number and passes that number to the activity; callBackH5 uses the same number to find the web
 * view and posts funcNo 50280, the paramExt and the content to its JavaScript callMessage
 * function. The two static maps are the state shared between these calls.
 */
package com.android.jalvirex.viewlibrary.message.handler;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;

import com.android.jalvirex.framework.message.AppMessage;
import com.android.jalvirex.framework.message.IMessageHandler;
import com.android.jalvirex.framework.message.MessageManager;
import com.android.thinkive.framework.view.MyWebView;
import com.android.jalvirex.viewlibrary.rich_editor.RichEditActivity;

import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Message50279 implements IMessageHandler {

    private static SparseArray<MyWebView> mWebViewMap = new SparseArray<>();
    private static SparseArray<JSONObject> mParamExtMap = new SparseArray<>();

    @Override
    public String handlerMessage(Context context, AppMessage appMessage) {
        JSONObject params = appMessage.getContent();
        String defaultHtml = params.optString("defaultHtml");
        String tools = params.optString("tools");
        String paramExt = params.optString("paramExt", "");
        // nextInt(999) gives 0 to 998; the modulo by 1000 and the + 0 leave it unchanged. A
        // repeated number replaces the earlier entries in both maps.
        int flowNo = new Random().nextInt(999) % (999 - 0 + 1) + 0;
        MyWebView webView = appMessage.getWebView();
        if (webView != null) {
            mWebViewMap.put(flowNo, webView);
        }
        try {
            // An empty or invalid paramExt throws here, so nothing is stored and callBackH5 later
            // reads null for it.
            JSONObject json = new JSONObject(paramExt);
            mParamExtMap.put(flowNo, json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Bundle bundle = new Bundle();
        bundle.putString("defaultHtml", defaultHtml);
        bundle.putString("tools", tools);
        bundle.putInt("flowNo", flowNo);
        Intent intent = new Intent(context, RichEditActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
        return MessageManager.getInstance(context).buildMessageReturn(1,
                "", new JSONArray());
    }


    public static void callBackH5(int flowNo, String htmlContent) {
        MyWebView webView = mWebViewMap.get(flowNo);
        JSONObject paramExtJson = mParamExtMap.get(flowNo);
        // Nothing is sent if no web view was stored for this flow number.
        if (webView != null) {
            JSONObject json = new JSONObject();
            try {
                json.put("funcNo", 50280);
                json.put("paramExt", paramExtJson);
                json.put("content", htmlContent);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            webView.loadUrl("javascript:callMessage(" + json.toString() + ")");
        }
    }
}
