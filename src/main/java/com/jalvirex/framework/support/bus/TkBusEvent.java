/*
 * Mutable carrier for one bus event: an event number, an arbitrary content object and the bus type
 * name that TkBus stamps on delivery.
 */
package com.jalvirex.framework.support.bus;

/**
 * TkBus事件实体对象
 *
 */
public class TkBusEvent {

    private String busType;//事件总线类型(EventBus,RxBus)
    private String eventNo;//事件号
    private Object eventContent;//事件内容

    /**
     * Leaves eventNo null; TkBus uses such an instance to mark an event that matched no listened
     * number.
     */
    public TkBusEvent() {
    }

    public TkBusEvent(String eventNo, Object content) {
        this.eventNo = eventNo;
        this.eventContent = content;
    }

    public String getBusType() {
        return busType;
    }

    public void setBusType(String busType) {
        this.busType = busType;
    }

    public String getEventNo() {
        return eventNo;
    }

    public void setEventNo(String eventNo) {
        this.eventNo = eventNo;
    }

    public Object getContent() {
        return eventContent;
    }

    public void setContent(Object eventContent) {
        this.eventContent = eventContent;
    }
}
