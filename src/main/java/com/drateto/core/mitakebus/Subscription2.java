/*
 * Binds a receiver instance to one of its methods, so an event can be delivered by invoking the
 * method on that instance.
 */
package com.drateto.core.mitakebus;

/**
 * 一个订阅者对象与它的一个订阅方法。
 */
class Subscription2 {
    Object subscriber;
    SubscriberMethod subscriberMethod;

    Subscription2(Object subscriber, SubscriberMethod subscriberMethod) {
        this.subscriber = subscriber;
        this.subscriberMethod = subscriberMethod;
    }
}
