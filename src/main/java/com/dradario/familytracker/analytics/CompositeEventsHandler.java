/*
 * Builds the set of analytics handlers from the default provider for the given context, logger and
 * data, passing boarding pass and boarding page handlers straight through. Session start events
 * instead go through a PremiumAwareEventsHandler that wraps the delegate's own session start
 * handler.
 */
package com.dradario.familytracker.analytics;

import android.content.Context;

import analytics.handler.AndroidCommonEventHandler;
import analytics.handler.CommonEventHandler;
import analytics.handler.HandlersProvider;
import analytics.logger.CommonEventLogger;

/**
 * Delegates to the default handlers provider, but replaces its session start handler
 * with a {@link PremiumAwareEventsHandler} wrapped around it.
 */
public final class CompositeEventsHandler implements HandlersProvider {

    private final HandlersProvider delegate;

    private final PremiumAwareEventsHandler premiumHandler;

    public CompositeEventsHandler(Context context,
                                  CommonEventLogger logger,
                                  AndroidCommonEventHandler.Data data,
                                  boolean hasPremium) {
        delegate = HandlersProvider.COMPANION.create(context, logger, data);
        // The premium flag is fixed here, so a change in group premium status needs a new provider
        // instance.
        premiumHandler = new PremiumAwareEventsHandler(delegate.sessionStart(), hasPremium);
    }

    @Override
    public CommonEventHandler boardingPass() {
        return delegate.boardingPass();
    }

    @Override
    public CommonEventHandler sessionStart() {
        return premiumHandler;
    }

    @Override
    public CommonEventHandler boardingPage() {
        return delegate.boardingPage();
    }
}
