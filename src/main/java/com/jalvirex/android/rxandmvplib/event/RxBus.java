/*
 * Process-wide event bus built on a serialized PublishProcessor: post pushes any object to every
 * current subscriber, and toFlowable filters the stream by class. Sticky events add a map from
 * event class to one stored event. toFlowableStick merges that stored event with live posts, so a
 * late subscriber still sees it. Apart from the sticky event, subscribers receive only events
 * posted after they subscribe.
 */
package com.jalvirex.android.rxandmvplib.event;

import android.text.TextUtils;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.processors.FlowableProcessor;
import io.reactivex.processors.PublishProcessor;

import java.util.concurrent.ConcurrentHashMap;

/**
 * EventBus 改造成 RxBus
 */
public class RxBus {
    private static class Holder {
        private static final RxBus BUS = new RxBus();
    }
    public static RxBus get() {
        return Holder.BUS;
    }

    /**
     * toSerialized lets post be called from several threads at once without breaking the
     * processor's one-signal-at-a-time delivery.
     */
    private final FlowableProcessor<Object> mBus;
    /**
     * Holds one sticky event per class, keyed by the event's exact runtime class.
     */
    private ConcurrentHashMap<Class, Object> mConcurrentHashMap = new ConcurrentHashMap();

    private RxBus() {
        mBus = PublishProcessor.create()
                .toSerialized();
    }

    public void post(Object obj) {
        mBus.onNext(obj);
    }
    /**
     * 接受事件
     *
     * @param tClass
     * @param <T>
     * @return
     */
    public <T> Flowable<T> toFlowable(Class<T> tClass) {
        return mBus.ofType(tClass);
    }
    public Flowable<Object> toFlowable() {
        return mBus;
    }
    /**
     * 是否有观察者订阅
     */
    public boolean hasSubscribers() {
        return mBus.hasSubscribers();
    }

    /**
     * 发送一个新Sticky事件
     */
    public void postStick(Object event) {
        // Only the first event of a class is stored. Later events of that class are still posted
        // but do not replace it until removeStickEvent or removeAllStickEvent clears the key.
        Class eventKey = event.getClass();
        Object t = mConcurrentHashMap.get(eventKey);
        if (null == t) {
            mConcurrentHashMap.put(eventKey, event);
        }
        post(event);
    }
    public <T> Flowable<T> toFlowableStick(final Class<T> clazz) {
        // The stored event is read when this method is called, not when the Flowable is
        // subscribed, so an event stored in between is not replayed. The lookup uses the exact
        // class, so a subclass's sticky event is not found under its parent class.
        final T t = (T) mConcurrentHashMap.get(clazz);
        Flowable<T> flowable;
        if (t != null){
            Flowable<T> flowable1 = mBus.ofType(clazz);
            // Emits the stored event once and never completes, so the merged stream stays open
            // like the bus itself.
            Flowable<T> flowable2 = Flowable.create(new FlowableOnSubscribe<T>() {
                public void subscribe(FlowableEmitter<T> emitter) throws Exception {
                    emitter.onNext(t);
                }
            }, BackpressureStrategy.BUFFER);
            flowable = flowable1.mergeWith(flowable2);
        }else {
            flowable = mBus.ofType(clazz);
        }
        return flowable;
    }
    /**
     * 移除Stick事件
     */
    public <T> void destroyStick(Class<T> eventType) {
        removeStickEvent(eventType);
    }
    public <T> void removeStickEvent(Class<T> eventKey) {
        mConcurrentHashMap.remove(eventKey);
    }

    public void removeAllStickEvent() {
        mConcurrentHashMap.clear();
    }

    private String buildEventKey(String eventStr, String tag) {
        StringBuilder sb = new StringBuilder();
        sb.append(eventStr);
        if (!TextUtils.isEmpty(tag)) {
            sb.append(":").append(tag);
        }
        return sb.toString();
    }
}
