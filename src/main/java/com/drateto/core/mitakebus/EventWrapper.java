package com.drateto.core.mitakebus;

/**
 * Store publishers message/event 
 */
class EventWrapper {
    /** The event itself */
    public final Object event;
    /** Event type */
    final Class<?> eventType;

    /**
     * A null eventType makes the bus deliver to every subscriber list.
     */
    public EventWrapper(Object event, Class<?> eventType) {
        this.event = event;
        this.eventType = eventType;
    }
}
