/*
 * Decorates another handler: product events are tagged with the premium flag, then every event is
 * forwarded to the wrapped handler.
 */
package com.dradario.familytracker.analytics;

import analytics.event.CommonEvent;
import com.dradario.analytics.common.event.product.CommonProductEvent;
import analytics.handler.CommonEventHandler;

/**
 * Handler that adds the group premium flag to common product events before passing them on.
 */
public final class PremiumAwareEventsHandler implements CommonEventHandler {

    private final CommonEventHandler defaultHandler;
    private final boolean hasPremium;

    public PremiumAwareEventsHandler(CommonEventHandler defaultHandler,
                                     boolean hasPremium) {
        this.defaultHandler = defaultHandler;
        this.hasPremium = hasPremium;
    }

    @Override
    public void handleEvent(CommonEvent event) {
        // Non-product events pass through untouched. The flag is written into the event itself as
        // the string "true" or "false", so the caller's event object still carries it afterwards.
        if (event instanceof CommonProductEvent) {
            ((CommonProductEvent) event).set("has_premium_group", String.valueOf(hasPremium));
        }

        defaultHandler.handleEvent(event);
    }
}
