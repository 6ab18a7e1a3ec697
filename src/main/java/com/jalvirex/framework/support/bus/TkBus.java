/*
 * Public event-bus facade. Static post methods send TkBusEvent objects into RxBusHelper's plain or
 * sticky relay, and instance toObservable methods return streams that pass on only events whose
 * number is in the caller's list. While hasEventBusLibs is false, posts and subscriptions go
 * through RxBusHelper; when it is true, subscriptions go through EventBusHelper and post sends
 * nothing. Each returned stream does its matching on an io thread and emits on the Android main
 * thread.
 */
package com.jalvirex.framework.support.bus;

import android.text.TextUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

/**
 * JalvirexFramework->事件总线
 *
 */
public class TkBus {

    TkDisposable mTkDisposable = new TkDisposable();

    /**
     * This field is package-visible and not final, so code in this package can switch the bus. It
     * is read on every post, and on every toObservable call that has a non-empty list.
     */
    static boolean hasEventBusLibs = false; //是否采用EventBus,否则使用RxBus基于RxJava封装的事件总线

    private TkBus() {
    }

    /**
     * Returns a new TkBus on each call; the instance methods shown use no state of their own.
     */
    public static TkBus get() {
        return new TkBus();
    }

    /**
     * 事件发送
     *
     * @param eventNo      : 发送事件号
     * @param eventContent : 发送事件数据内容
     */
    public static void post(String eventNo, Object eventContent) {
        // Builds the event from the number and content and sends it on the plain bus, which
        // reaches only subscribers present at that moment.
        post(false, new TkBusEvent(eventNo, eventContent));
    }

    /**
     * 发送粘性事件
     *
     * @param event
     */
    public static void postSticky(TkBusEvent event) {
        post(true, event);
    }

    /**
     * There is no branch for hasEventBusLibs being true, so in that mode the event is not sent
     * anywhere.
     */
    private static void  post(boolean isStickyEvent,TkBusEvent event){
        if (!hasEventBusLibs) {   //改事件总线基于RxJava封装
            if(isStickyEvent){
                RxBusHelper.get().postSticky(event);
            }else{
                RxBusHelper.get().post(event);
            }
        }
    }

    /**
     * 普通事件订阅
     * @param listenerEventNo
     * @return
     */
    public Observable<TkBusEvent> toObservable(String listenerEventNo){
        return  toObservable(false, listenerEventNo);
    }

    /**
     * 普通事件订阅
     * @param listenerEventNos
     * @return
     */
    public Observable<TkBusEvent> toObservable(String... listenerEventNos){
        return  toObservable(false, listenerEventNos);
    }

    /**
     * 粘性事件订阅
     * @param listenerEventNo
     * @return
     */
    public Observable<TkBusEvent> toObservableSticky(String listenerEventNo){
        return  toObservable(true, listenerEventNo);
    }

    /**
     * 粘性事件订阅
     * @param listenerEventNos
     * @return
     */
    public Observable<TkBusEvent> toObservableSticky(String... listenerEventNos){
        return  toObservable(true, listenerEventNos);
    }

    /**
     * 事件监听订阅
     *
     * @param listenerEventNos 多个事件接收监听, eventNo :接收事件号
     * @return 事件
     */
    private Observable<TkBusEvent> toObservable(boolean isStickyEvent, String... listenerEventNos) {
        Observable<TkBusEvent> tkBusEventObservable;
        // A null or empty number list yields a stream that completes at once without items.
        if(listenerEventNos==null|| listenerEventNos.length<=0){
            tkBusEventObservable =  getNullObservable();
        }else{
            if (!TkBus.hasEventBusLibs) {//改事件总线基于RxJava封装 RxBus
                Observable<TkBusEvent> observable;
                if(isStickyEvent){
                    observable = RxBusHelper.get().toObservableSticky();
                }else{
                    observable = RxBusHelper.get().toObservable();
                }
                tkBusEventObservable = getOnNextObservable("RxBus", listenerEventNos, observable);
            }else{//基于EventBus
                // Each subscription registers a listener on a new EventBusHelper from get(). The
                // emitter receives events only when that same helper's dispatch method is called.
                Observable<TkBusEvent> observable = Observable.create(new ObservableOnSubscribe<TkBusEvent>() {

                    @Override
                    public void subscribe(ObservableEmitter<TkBusEvent> subscriber) throws Exception {
                        if(isStickyEvent){
                            EventBusHelper.get().registerSticky(new EventBusHelper.OnEventBusListener() {
                                @Override
                                public void onMessageEvent(TkBusEvent event) {
                                    subscriber.onNext(event);
                                }
                            });
                        }else{
                            EventBusHelper.get().register(new EventBusHelper.OnEventBusListener() {
                                @Override
                                public void onMessageEvent(TkBusEvent event) {
                                    subscriber.onNext(event);
                                }
                            });
                        }
                    }
                });
                tkBusEventObservable = getOnNextObservable("EventBus", listenerEventNos, observable);
            }
        }
        return tkBusEventObservable;
    }

    /**
     * 获取Observable
     * @param busType
     * @param listenerEventNos
     * @param observable
     * @return
     */
    private Observable<TkBusEvent> getOnNextObservable(final String busType, final String[] listenerEventNos,
                                                       Observable<TkBusEvent> observable) {
        // observeOn(Schedulers.io()) moves the matching in map off the posting thread. A new chain
        // is built per call, so each subscriber runs its own filter.
        return observable.observeOn(Schedulers.io())
                .map(new Function<TkBusEvent, TkBusEvent>() { //过滤事件
                    public TkBusEvent apply(TkBusEvent event) throws Exception {
                        // For RxBus, the relay hands the same event object to all subscribers, so
                        // busType is set on that shared instance.
                        event.setBusType(busType);
                        // Matching is exact and case-sensitive. With listenerEventNos
                        // {"1001","1002"}, event "1002" passes unchanged, while "2000", "" or null
                        // is replaced by an empty TkBusEvent whose eventNo is null, which marks it
                        // for removal downstream.
                        if (!TextUtils.isEmpty(event.getEventNo())) {//事件号不为空
                            boolean isExist = false;
                            for (int i = 0; i < listenerEventNos.length; i++) {
                                if (event.getEventNo().equals(listenerEventNos[i])) {//或者指定的事件号之一
                                    isExist = true;
                                }
                            }
                            if (!isExist) {
                                event = new TkBusEvent();// 只接受指定事件,其他事件过滤
                            }
                        } else {
                            event = new TkBusEvent();//只要指定事件，其他事件过滤
                        }
                        return event;
                    }
                }).observeOn(AndroidSchedulers.mainThread())//在主线程监听事件
                .flatMap(new Function<TkBusEvent, ObservableSource<TkBusEvent>>() {//过滤事件
                    // After the switch to the main thread, each event becomes an inner stream.
                    // That stream emits a matched event and completes, or completes empty for the
                    // blank marker, so only matched events reach the subscriber.
                    public ObservableSource<TkBusEvent> apply(final TkBusEvent event) throws Exception {
                        return Observable.create(new ObservableOnSubscribe<TkBusEvent>() {
                            public void subscribe(ObservableEmitter<TkBusEvent> subscriber) throws Exception {
                                if (!TextUtils.isEmpty(event.getEventNo())) { //主线程执行事件号不为空，过滤的结果其实是在主线程
                                    subscriber.onNext(event);
                                    subscriber.onComplete();
                                } else {
                                    subscriber.onComplete(); //事件号不符合要求
                                }
                            }
                        });
                    }
                });
    }

    /**
     * Completes each subscriber immediately with no items.
     */
    private Observable<TkBusEvent> getNullObservable(){
        return Observable.create(new ObservableOnSubscribe<TkBusEvent>() {

            @Override
            public void subscribe(ObservableEmitter<TkBusEvent> subscriber) throws Exception {
                subscriber.onComplete();
            }
        });
    }
}
