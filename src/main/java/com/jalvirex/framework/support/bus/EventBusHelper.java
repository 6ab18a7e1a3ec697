/*
 * Holds at most one listener for sticky events and one for non-sticky events, and forwards each
 * dispatched TkBusEvent to the matching one. get() makes a new helper on each call, so a listener
 * is reached only through the dispatch methods of the instance it was registered on.
 */
package com.jalvirex.framework.support.bus;

/**
 * Description: 事件总线事件发送和接收代理类(粘性事件、非粘性事件)
 */
class EventBusHelper {

    interface OnEventBusListener{
        void onMessageEvent(TkBusEvent event);
    }

    private OnEventBusListener eventBusStickyListener;//粘性的
    private OnEventBusListener eventBusListener;//非粘性的

    public static EventBusHelper get(){
        return new EventBusHelper();
    }

    /**
     * 非粘性事件监听
     * @param eventBusListener 事件监听回调
     */
    void register(OnEventBusListener eventBusListener) {
        register(false, eventBusListener);
    }

    /**
     * 粘性事件监听
     * @param eventBusListener 事件监听回调
     */
    void registerSticky(OnEventBusListener eventBusListener) {
        register(true, eventBusListener);
    }

    /**
     * Assigning replaces any listener already in that slot, and passing null clears it.
     */
    void register(boolean isStickyEvent, OnEventBusListener eventBusListener) {
        if(isStickyEvent){
            this.eventBusStickyListener = eventBusListener;//粘性事件监听
        }else{
            this.eventBusListener = eventBusListener;//非粘性事件监听
        }
    }

    /**
     * 事件总线取消监听
     * 注意：事件订阅和取消需要成对出现，防止内存泄漏
     */
    void unRegister() {
        // Only the non-sticky slot is cleared; a listener set with registerSticky stays
        // referenced.
        this.eventBusListener = null;
    }

    /**
     * Logs the event number and current listener, then forwards the event if a listener is
     * registered; with none, the event is dropped.
     */
    public void onMessageEventAsyncThread(TkBusEvent messageEvent) {
        System.out.println("EventBus黏性事件调试-普通事件 messageEvent:"+messageEvent.getEventNo()+",eventBusListener:"+eventBusListener);
        if(eventBusListener!=null){
            eventBusListener.onMessageEvent(messageEvent);
        }
    }

    public void onMessageEventStickyAsyncThread(TkBusEvent messageEvent) {
        System.out.println("EventBus黏性事件调试-黏性事件 messageEvent:"+messageEvent.getEventNo()+",eventBusStickyListener:"+eventBusStickyListener);
        if(eventBusStickyListener!=null){
            eventBusStickyListener.onMessageEvent(messageEvent);
        }
    }
}
