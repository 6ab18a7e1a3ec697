/*
 * One hook per IFingerEventProcessor event: no enrolled fingerprints, changed fingerprints, and
 * ready to authenticate.
 */
package com.jalvirex.framework.support.fingerprint.server;

/**
 * 指纹事件拦截器：返回 true 表示调用方已自行处理，不再走默认处理（DefFingerEventProcessor）。
 */
public interface IFingerEventIntercept {

    boolean onInterceptAddFingerEvent();

    boolean onInterceptFingerIdChangedEvent();

    boolean onInterceptReadyFingerAuthEvent();
}
