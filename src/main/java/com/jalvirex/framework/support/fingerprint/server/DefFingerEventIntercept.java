/*
 * Every hook returns false, so each fingerprint event goes on to default handling; use it when no
 * interception is wanted.
 */
package com.jalvirex.framework.support.fingerprint.server;

/**
 * 默认拦截器：不拦截任何事件。
 */
public class DefFingerEventIntercept implements IFingerEventIntercept {

    @Override
    public boolean onInterceptAddFingerEvent() {
        return false;
    }

    @Override
    public boolean onInterceptFingerIdChangedEvent() {
        return false;
    }

    @Override
    public boolean onInterceptReadyFingerAuthEvent() {
        return false;
    }
}
