package com.example.analytics.common.event.session;

import analytics.event.CommonEvent;
import com.dradario.analytics.common.event.product.CommonProductEvent;
import analytics.handler.CommonEventHandler;

/**
 * Holds whether a premium subscription is active when the handlers start, and adds it to each
 * product event as "has_premium"; other events pass unchanged.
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
        if (event instanceof CommonProductEvent) {
            ((CommonProductEvent) event).set("has_premium", String.valueOf(hasPremium));
        }
    }
}
