package com.dradario.familytracker.screen.root;

import androidx.lifecycle.ViewModel;

import com.dradario.familytracker.analytics.InitableCommonEventsHandler;
import com.dradario.familytracker.business.map.domain.usecase.LocationPermissionStateUseCase;
import com.dradario.familytracker.common.business.analytics.permission.PermissionEventHandler;
import com.dradario.familytracker.common.business.usecase.IncrementSessionCounterUseCase;
import com.dradario.familytracker.invite.domain.usecase.GetInviteLinkUseCase;
import com.dradario.familytracker.navigation.ScreenRouter;
import com.dradario.familytracker.navigation3.TutorialNavigationProvider;
import com.dradario.familytracker.profile.di.CheckOnboardingPassedUseCase;
import com.dradario.familytracker.profile.di.GetTutorialNavigationArgument;
import com.jakewharton.rxrelay2.PublishRelay;
import com.jakewharton.rxrelay2.Relay;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * The activity's own model: it opens the splash first (which signs in, then routes an invite link
 * the app was opened with), opens accept-invite for an invite link that arrives while the app runs,
 * opens the map on a member whose id came with a push, and starts the session's analytics.
 */
public final class RootViewModel extends ViewModel {
    private final ScreenRouter appRouter;
    private final TutorialNavigationProvider navigationProvider;
    private final GetInviteLinkUseCase getInviteLink;
    private final GetTutorialNavigationArgument getTutorialNavigationArgument;
    private final PermissionEventHandler permissionEventHandler;
    private final LocationPermissionStateUseCase locationPermissionState;
    private final InitableCommonEventsHandler commonEventsHandler;
    private final IncrementSessionCounterUseCase incrementSessionCounter;
    private final CheckOnboardingPassedUseCase checkOnboardingPassed;
    private final Relay<String> userIdEvents;
    private final Relay<Unit> newIntentEvents;
    /** The first route and the session start happen once per model, not again for a recreated activity. */
    private boolean started;
    private boolean sessionStarted;

    public RootViewModel(ScreenRouter appRouter, TutorialNavigationProvider navigationProvider,
            GetInviteLinkUseCase getInviteLink, GetTutorialNavigationArgument getTutorialNavigationArgument,
            PermissionEventHandler permissionEventHandler, LocationPermissionStateUseCase locationPermissionState,
            InitableCommonEventsHandler commonEventsHandler, IncrementSessionCounterUseCase incrementSessionCounter,
            CheckOnboardingPassedUseCase checkOnboardingPassed) {
        Intrinsics.checkParameterIsNotNull(appRouter, "appRouter");
        Intrinsics.checkParameterIsNotNull(navigationProvider, "navigationProvider");
        Intrinsics.checkParameterIsNotNull(getInviteLink, "getInviteLink");
        Intrinsics.checkParameterIsNotNull(getTutorialNavigationArgument, "getTutorialNavigationArgument");
        Intrinsics.checkParameterIsNotNull(permissionEventHandler, "permissionEventHandler");
        Intrinsics.checkParameterIsNotNull(locationPermissionState, "locationPermissionState");
        Intrinsics.checkParameterIsNotNull(commonEventsHandler, "commonEventsHandler");
        Intrinsics.checkParameterIsNotNull(incrementSessionCounter, "incrementSessionCounter");
        Intrinsics.checkParameterIsNotNull(checkOnboardingPassed, "checkOnboardingPassed");
        this.appRouter = appRouter;
        this.navigationProvider = navigationProvider;
        this.getInviteLink = getInviteLink;
        this.getTutorialNavigationArgument = getTutorialNavigationArgument;
        this.permissionEventHandler = permissionEventHandler;
        this.locationPermissionState = locationPermissionState;
        this.commonEventsHandler = commonEventsHandler;
        this.incrementSessionCounter = incrementSessionCounter;
        this.checkOnboardingPassed = checkOnboardingPassed;
        PublishRelay<String> userIds = PublishRelay.create();
        Intrinsics.checkExpressionValueIsNotNull(userIds, "PublishRelay.create()");
        this.userIdEvents = userIds;
        PublishRelay<Unit> intents = PublishRelay.create();
        Intrinsics.checkExpressionValueIsNotNull(intents, "PublishRelay.create()");
        this.newIntentEvents = intents;
    }

    /** The user id a push opened the app with. */
    public final Relay<String> userIdEvents() {
        return userIdEvents;
    }

    /** The activity got a new intent (it is single-top): it may carry an invite link. */
    public final Relay<Unit> newIntentEvents() {
        return newIntentEvents;
    }

    /**
     * The routes: the splash once, then accept-invite for each invite link of a later intent.
     */
    public final Observable<Unit> routeChanges() {
        Observable<Unit> firstRoute = Observable.empty();
        if (!started) {
            started = true;
            firstRoute = Observable.fromCallable(() -> {
                appRouter.newRootChain(navigationProvider.createDefault());
                return Unit.INSTANCE;
            });
        }
        Observable<Unit> linkRoutes = newIntentEvents
                .switchMapSingle(event -> getInviteLink.invoke())
                .filter(inviteId -> !inviteId.isEmpty())
                .observeOn(AndroidSchedulers.mainThread())
                .map(inviteId -> {
                    appRouter.newRootChain(navigationProvider.createForId(inviteId));
                    return Unit.INSTANCE;
                });
        return Observable.merge(firstRoute, linkRoutes);
    }

    /** The map, on the member whose id came with a push, at the tutorial step the profile is at. */
    public final Observable<Unit> userChanges() {
        return userIdEvents
                .switchMapSingle(userId -> getTutorialNavigationArgument.invoke()
                        .map(step -> navigationProvider.createTutorial(step, userId)))
                .observeOn(AndroidSchedulers.mainThread())
                .map(screen -> {
                    appRouter.newRootChain(screen);
                    return Unit.INSTANCE;
                });
    }

    /**
     * The session's analytics: once per model the session counter goes up, the common events
     * handler starts and the onboarding flag is reported; the location permission events are
     * logged as they come.
     */
    public final Observable<Unit> appStateChanges() {
        Observable<Unit> sessionStart = Observable.empty();
        if (!sessionStarted) {
            sessionStarted = true;
            sessionStart = incrementSessionCounter.invoke()
                    .andThen(commonEventsHandler.init())
                    .andThen(checkOnboardingPassed.invoke().ignoreElement())
                    .toObservable();
        }
        Observable<Unit> permissionEvents = locationPermissionState.invoke()
                .map(event -> {
                    permissionEventHandler.handleEvent(event);
                    return Unit.INSTANCE;
                });
        return Observable.merge(sessionStart, permissionEvents);
    }
}
