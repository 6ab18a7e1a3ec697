/*
 * Process-wide pair of RxRelay streams carrying TkBusEvent. The plain stream reaches only current
 * subscribers; the sticky stream also hands the latest event to late subscribers. TkBus posts into
 * both and subscribes to them through get().
 */
package com.jalvirex.framework.support.bus;

import com.jakewharton.rxrelay2.PublishRelay;
import com.jakewharton.rxrelay2.Relay;
import com.jakewharton.rxrelay2.ReplayRelay;

import io.reactivex.Observable;
import io.reactivex.functions.Predicate;

/**
 * 基于RxJava的事件总线。
 *
 */
class RxBusHelper {

    public static RxBusHelper get(){
        return RxBusInner.rxBusInstance;
    }

    private Relay<TkBusEvent> bus;
    private Relay<TkBusEvent> stickyBus;
    private BusPredicate predicate;

    private RxBusHelper() {
        bus = PublishRelay.<TkBusEvent>create().toSerialized();
        // A size-1 ReplayRelay replays only the newest event. After postSticky(A) and
        // postSticky(B), a new subscriber gets B and then later events. toSerialized makes
        // concurrent accept calls deliver one at a time.
        stickyBus = ReplayRelay.<TkBusEvent>createWithSize(1).toSerialized();
        predicate = new BusPredicate();
    }


    private class BusPredicate implements Predicate<TkBusEvent> {
        /**
         * Returns this same instance without storing the argument. test passes every event, so the
         * filter lets all events through and TkBus does the matching.
         */
        public BusPredicate setEventNo(String listenerEventNo){

            return this;
        }
        @Override
        public boolean test(TkBusEvent tkBusEvent) throws Exception {
            return true;
        }
    }

    /**
     * 发送普通事件
     */
    public void post(TkBusEvent o) {
        bus.accept(o);
    }


    public Observable<TkBusEvent> toObservable() {
        return bus.filter(predicate.setEventNo(null));
    }

    public boolean hasObservers() {
        return bus.hasObservers();
    }

    /**
     * 发送粘性事件
     */
    public void postSticky(TkBusEvent o) {
        stickyBus.accept(o);
    }


    public Observable<TkBusEvent> toObservableSticky() {
        return stickyBus.filter(predicate.setEventNo(null));
    }

    public boolean hasObserversSticky() {
        return stickyBus.hasObservers();
    }

    static class RxBusInner{
        static RxBusHelper rxBusInstance = new RxBusHelper();
    }

}
