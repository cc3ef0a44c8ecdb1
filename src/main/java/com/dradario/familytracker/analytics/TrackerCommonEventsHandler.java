/*
 * Wraps an AndroidCommonEventHandler that is created at construction and forwards every event to
 * it. init looks up the profile and group premium statuses, then builds the handler data and a
 * CompositeEventsHandler and starts the wrapped handler with them. The profile status goes into
 * the Data, while the group status goes into the session start wrapper. handleEvent does not wait
 * for init, so events sent before it completes reach a handler that has not been started yet.
 */
package com.dradario.familytracker.analytics;

import android.app.Application;

import analytics.event.CommonEvent;
import analytics.handler.AndroidCommonEventHandler;
import analytics.logger.CommonEventLogger;
import com.dradario.familytracker.purchases.model.PremiumStatuses;
import com.dradario.familytracker.purchases.usecase.PremiumStatusesUseCase;

import io.reactivex.Completable;

public final class TrackerCommonEventsHandler implements InitableCommonEventsHandler {

    private final Application application;
    private final CommonEventLogger logger;
    private final PremiumStatusesUseCase getProfileAndGroupPremiumStatus;

    private final AndroidCommonEventHandler handler;

    public TrackerCommonEventsHandler(
            Application application,
            CommonEventLogger logger,
            PremiumStatusesUseCase getProfileAndGroupPremiumStatus) {
        this.application = application;
        this.logger = logger;
        this.getProfileAndGroupPremiumStatus = getProfileAndGroupPremiumStatus;
        // Created eagerly so that handleEvent never sees a null handler, even before init.
        this.handler = new AndroidCommonEventHandler(logger);
    }

    @Override
    public Completable init() {
        // If the status lookup fails, the error goes downstream and start is never called. Each
        // new subscription looks up the statuses again and starts the handler again.
        return getProfileAndGroupPremiumStatus.invoke()
                .flatMapCompletable(statuses -> initHandler(statuses));
    }

    private Completable initHandler(PremiumStatuses statuses) {
        // fromAction delays building the data and the provider until subscription, after the
        // statuses are known.
        return Completable.fromAction(() -> {
            // no onboarding migration data (the second parameter's default)
            AndroidCommonEventHandler.Data data =
                    new AndroidCommonEventHandler.Data(true, null, statuses.isProfilePremium());
            CompositeEventsHandler provider =
                    new CompositeEventsHandler(application, logger, data, statuses.isActiveGroupPremium());

            handler.start(application, data, provider);
        });
    }

    @Override
    public void handleEvent(CommonEvent event) {
        handler.handleEvent(event);
    }
}
