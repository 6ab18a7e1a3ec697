/*
 * Holds one message between modules: the source and target module names, a message number, a flow
 * number, a reply callback, a JSONObject param and an object payload. Param and payload can both
 * be set. All members are plain getters and setters except getParam, which creates an empty param
 * on first read.
 */
package com.jalvirex.android.aqf.widgetmsg;

import org.json.JSONObject;

/**
 * 组件消息体
 */
public class WidgetMessage {

    private String srcModule; //发送方模块
    private String targetModule; //接受方模块
    private String msgNo; //消息号
    /**
     * Stays 0 until WidgetMsgManager.sendWidgetMessage stamps a generated value, which it
     * overwrites on each send of the same message.
     */
    private long flowNo; //唯一识别码
    private OnMsgCallback callback; //异步事件，用于接受异步回调消息
    private Object object;
    private JSONObject param;

    public WidgetMessage() {
    }

    public WidgetMessage(String msgNo) {
        this.msgNo = msgNo;
    }

    public WidgetMessage(String msgNo, JSONObject param) {
        this(msgNo);
        try {
            // A null param is stored as an empty object, matching what getParam would create
            // anyway.
            if (param == null) {
                param = new JSONObject();
            }
            setParam(param);
        } catch (Exception e) {
        }
    }

    public WidgetMessage(String msgNo, Object object) {
        this(msgNo);
        try {
            if (object != null) {
                setObject(object);
            }
        } catch (Exception e) {
        }
    }

    public OnMsgCallback getCallback() {
        return callback;
    }

    public void setCallback(OnMsgCallback callback) {
        this.callback = callback;
    }

    public String getSrcModule() {
        return srcModule;
    }

    public void setSrcModule(String srcModule) {
        this.srcModule = srcModule;
    }

    public String getTargetModule() {
        return targetModule;
    }

    public void setTargetModule(String targetModule) {
        this.targetModule = targetModule;
    }

    public void setParam(JSONObject param) {
        this.param = param;
    }

    public JSONObject getParam() {
        // The created object is stored, so values put into the returned param stay on the message;
        // this getter never returns null.
        if (param == null) {
            param = new JSONObject();
        }
        return param;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public Object getObject() {
        return object;
    }

    public String getMsgNo() {
        return msgNo;
    }

    public void setMsgNo(String msgNo) {
        this.msgNo = msgNo;
    }

    public long getFlowNo() {
        return flowNo;
    }

    public void setFlowNo(long flowNo) {
        this.flowNo = flowNo;
    }
}
