/*
 * Pairs a reflected method with its event type, so dispatch can match an event's class without
 * inspecting parameters again.
 */
package com.drateto.core.mitakebus;

import java.lang.reflect.Method;

/**
 * 带 @Subscribe2 的方法及其唯一参数的类型。
 */
class SubscriberMethod {
    Method method;
    Class<?> eventType;

    SubscriberMethod(Method method, Class<?> eventType) {
        this.method = method;
        this.eventType = eventType;
    }
}
