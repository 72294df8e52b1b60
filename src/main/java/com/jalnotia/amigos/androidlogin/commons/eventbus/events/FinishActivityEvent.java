package com.jalnotia.amigos.androidlogin.commons.eventbus.events;

/**
 * Posted when a booking is done; screens of the booking flow finish themselves when doFinish is
 * set.
 */
public class FinishActivityEvent {

    private final boolean doFinish;

    public FinishActivityEvent(boolean doFinish) {
        this.doFinish = doFinish;
    }

    public boolean isDoFinish() {
        return doFinish;
    }
}
