/*
 * Mutable holder that pairs an event type string with a single string parameter through plain
 * getters and setters; both fields start as null.
 */
package com.jalvirex.investdtzq.event;

public class HomeEvent {

    private String eventType;

    private String param;

    public String getEventType() {
        return eventType;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }

    public String getParam() {
        return param;
    }

    public void setParam(String param) {
        this.param = param;
    }
}
