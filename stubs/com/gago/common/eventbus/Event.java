// Stand-in for the maker's com.gago common library (not served by any registry): an event posted on the EventBus.
package com.gago.common.eventbus;

/**
 * An event with a type code that tells subscribers what {@link #getData()} holds.
 */
public class Event {

    private final int eventType;
    private final Object data;

    public Event(int eventType, Object data) {
        this.eventType = eventType;
        this.data = data;
    }

    public int getEventType() {
        return eventType;
    }

    public Object getData() {
        return data;
    }
}
