/*
 * Carries one message between modules: an id, a JSON payload, optional source and target module
 * names, and a flow number stamped at creation. A sender may also attach a web view, a callback, a
 * string marking whether the call came from JavaScript or native code, and a result object. This
 * class only stores those values; it never invokes the callback or reads the payload.
 */
package com.android.jalvirex.framework.message;

import android.app.Activity;

import com.android.thinkive.framework.JalvirexInitializer;
import com.android.thinkive.framework.view.MyWebView;

import org.json.JSONObject;

public class AppMessage {

    private int msgId;
    /**
     * Set from the wall clock in milliseconds at construction, so two messages built in the same
     * millisecond get the same value unless setFlowNo overrides it.
     */
    private long flowNo;

    private JSONObject content;
    private String targetModule;
    private String sourceModule;

    private MyWebView webView;
    private ICallBack callBack;
    /**
     * Kept as a string, and this class does not interpret its value.
     */
    private String isJsCallBack;//android native调用还是js调用
    private JSONObject result;


    public AppMessage(int msgId, JSONObject content) {
        this.msgId = msgId;
        this.content = content;
        flowNo = System.currentTimeMillis();
    }

    /**
     * Chains to the two-argument constructor, so the flow number is stamped there. The
     * four-argument form chains through this one in the same way.
     */
    public AppMessage(String targetModule, int msgId, JSONObject content) {
        this(msgId, content);
        this.targetModule = targetModule;
    }

    public AppMessage(String sourceModule, String targetModule, int msgId, JSONObject content) {
        this(targetModule, msgId, content);
        this.sourceModule = sourceModule;
    }

    public String getSourceModule() {
        return sourceModule;
    }

    public void setSourceModule(String sourceModule) {
        this.sourceModule = sourceModule;
    }

    public int getMsgId() {
        return msgId;
    }

    public void setMsgId(int msgId) {
        this.msgId = msgId;
    }

    public JSONObject getContent() {
        return content;
    }

    public void setContent(JSONObject content) {
        this.content = content;
    }

    public String getTargetModule() {
        return targetModule;
    }

    public void setTargetModule(String targetModule) {
        this.targetModule = targetModule;
    }

    public MyWebView getWebView() {
        return webView;
    }

    public void setWebView(MyWebView webView) {
        this.webView = webView;
    }

    public long getFlowNo() {
        return flowNo;
    }

    public void setFlowNo(long flowNo) {
        this.flowNo = flowNo;
    }

    public ICallBack getCallBack() {
        return callBack;
    }

    public void setCallBack(ICallBack callBack) {
        this.callBack = callBack;
    }

    public String getIsJsCallBack() {
        return isJsCallBack;
    }

    public void setIsJsCallBack(String isJsCallBack) {
        this.isJsCallBack = isJsCallBack;
    }

    public JSONObject getResult() {
        return result;
    }

    /**
     * Only stored here; delivering it, for example through callBack, is left to the code that
     * handles the message.
     */
    public void setResult(JSONObject result) {
        this.result = result;
    }

    /**
     * The activity is not stored in the message. It is read from JalvirexInitializer on each call,
     * so it can differ from the activity that was current when the message was created.
     */
    public Activity getCurActivity() {
        return JalvirexInitializer.getInstance().getCurActivity();
    }
}
