package com.jalnotia.amigos.androidlogin.commons.eventbus;

import org.greenrobot.eventbus.EventBus;

/**
 * Static access to the default EventBus, used by screens that close each other with events.
 */
public class EventBusProvider {

    private EventBusProvider() {
    }

    /**
     * Registering twice is ignored. The subscriber must have at least one @Subscribe method.
     */
    public static void register(Object subscriber) {
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public static void unRegister(Object subscriber) {
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }

    /**
     * Delivered at once on the posting thread to every registered subscriber of the event's type.
     */
    public static void post(Object event) {
        EventBus.getDefault().post(event);
    }
}
