package com.example.analytics.common.event.session;

import analytics.event.CommonEvent;
import analytics.handler.CommonEventHandler;

/**
 * Holds whether a premium subscription is active when the handlers start. The library's own events
 * carry no premium flag, so they pass unchanged.
 */
public final class PremiumStatusHandler implements CommonEventHandler {
    private final boolean hasPremium;

    public PremiumStatusHandler(boolean hasPremium) {
        this.hasPremium = hasPremium;
    }

    public boolean getHasPremium() {
        return hasPremium;
    }

    @Override
    public void handleEvent(CommonEvent event) {
    }
}
