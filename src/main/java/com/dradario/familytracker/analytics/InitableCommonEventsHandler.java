/*
 * A common event handler that also has an asynchronous setup step.
 */
package com.dradario.familytracker.analytics;

import analytics.handler.CommonEventHandler;

import io.reactivex.Completable;

public interface InitableCommonEventsHandler extends CommonEventHandler {
    Completable init();
}
