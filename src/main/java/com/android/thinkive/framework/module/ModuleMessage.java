/*
 * A plain holder for a module-to-module message: sender and target names, msgNo, action, a string
 * param and an optional result callback.
 */
package com.android.thinkive.framework.module;

/**
 * 模块间消息：由 fromModule 发往 toModule（"*" 或空表示广播给所有模块）
 */
public class ModuleMessage {

    private String fromModule;
    /**
     * A null or empty value, or "*", makes ModuleManager broadcast to every module except the one
     * named by fromModule.
     */
    private String toModule;
    private String msgNo;
    private int action;
    private String param;
    /**
     * ModuleManager passes this along without calling it.
     */
    private ModuleCallback moduleCallback;

    public String getFromModule() {
        return fromModule;
    }

    public void setFromModule(String fromModule) {
        this.fromModule = fromModule;
    }

    public String getToModule() {
        return toModule;
    }

    public void setToModule(String toModule) {
        this.toModule = toModule;
    }

    public String getMsgNo() {
        return msgNo;
    }

    public void setMsgNo(String msgNo) {
        this.msgNo = msgNo;
    }

    public int getAction() {
        return action;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public String getParam() {
        return param;
    }

    public void setParam(String param) {
        this.param = param;
    }

    public ModuleCallback getModuleCallback() {
        return moduleCallback;
    }

    public void setModuleCallback(ModuleCallback moduleCallback) {
        this.moduleCallback = moduleCallback;
    }
}
