/*
 * Maps one event type to one log call: each BoardingAppCreate, whatever its flag, produces
 * session_start through the given logger, and other events do nothing.
 */
package com.example.analytics.common.event.session;

import analytics.event.CommonEvent;
import analytics.event.boardingpass.BoardingAppCreate;
import analytics.handler.CommonEventHandler;
import analytics.logger.CommonEventLogger;

/**
 * Logs "session_start" when the app start event arrives.
 */
public final class SessionStartHandler implements CommonEventHandler {
    private final CommonEventLogger logger;

    public SessionStartHandler(CommonEventLogger logger) {
        this.logger = logger;
    }

    @Override
    public void handleEvent(CommonEvent event) {
        if (event instanceof BoardingAppCreate) {
            // Logged once per BoardingAppCreate, with no parameters.
            logger.logEvent("session_start");
        }
    }
}
