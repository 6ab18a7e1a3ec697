package com.jalvirex.framework.support.fingerprint.server;

/**
 * 指纹事件的处理。
 */
public interface IFingerEventProcessor {

    /** 系统指纹已变更 */
    void onFingerIdChangedEvent();

    /** 系统中未录入指纹 */
    void onAddFingerEvent();

    /** 准备完毕，请验证指纹 */
    void onReadyFingerAuthEvent();
}
