/*
 * Carries a plugin number and a parameter string for a page jump. Both are plain values and are
 * not checked.
 */
package com.jalvirex.investdtzq.event;


/**
 * 页面跳转事件：插件号和参数，经 RxBus 交给 PageJumpInterceptor
 */
public class PageJumpEvent {

    private String msgNo;
    private String param;

    public String getMsgNo() {
        return msgNo;
    }

    public void setMsgNo(String msgNo) {
        this.msgNo = msgNo;
    }

    public String getParam() {
        return param;
    }

    public void setParam(String param) {
        this.param = param;
    }
}
