// Stand-in for the maker's com.gago common library (not served by any registry): wraps greenrobot's default EventBus.
package com.gago.common.eventbus;

import org.greenrobot.eventbus.EventBus;

/**
 * Registers subscribers on, and posts {@link Event}s to, the default EventBus.
 */
public class EventBusUtil {

    private EventBusUtil() {
    }

    public static void register(Object subscriber) {
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public static void unregister(Object subscriber) {
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }

    public static void post(Event event) {
        EventBus.getDefault().post(event);
    }
}
