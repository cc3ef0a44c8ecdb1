/*
 * Drives the invitation screen. load stores the link's id and reads the invitation into a relay
 * the view observes. accept joins the group, marks the tutorial and onboarding as passed, and then
 * routes on; decline only routes on. Every flow goes through run, which sets the loading flag
 * around the work and passes any failure to handleError. accept reads the id that load stored, so
 * load must run first for accept to act on the link.
 */
package com.dradario.familytracker.acceptinvite.vm;

import com.dradario.familytracker.acceptinvite.error.ErrorMapper;
import com.dradario.familytracker.acceptinvite.error.InvalidInviteException;
import com.dradario.familytracker.acceptinvite.navigation.AcceptInviteNavigationProvider;
import com.dradario.familytracker.acceptinvite.navigation.WrongLinkScreen;
import com.dradario.familytracker.business.invite.domain.error.LinkExpiredException;
import com.dradario.familytracker.business.profile.domain.usecase.MarkTutorialAsPassedUseCase;
import com.dradario.familytracker.common.business.color.RandomColorProvider;
import com.dradario.familytracker.common.business.usecase.GetUserInitialsUseCase;
import com.dradario.familytracker.error.TrackerError;
import com.dradario.familytracker.feature.acceptinvite.analytics.AcceptInviteAnalytics;
import com.dradario.familytracker.invite.domain.error.InviteAcceptException;
import com.dradario.familytracker.invite.domain.error.InviteSendException;
import com.dradario.familytracker.invite.domain.model.InviteInfo;
import com.dradario.familytracker.invite.domain.usecase.AcceptInviteUseCase;
import com.dradario.familytracker.invite.domain.usecase.GetInviteInfoUseCase;
import com.dradario.familytracker.navigation.Screen;
import com.dradario.familytracker.navigation.ScreenRouter;
import com.dradario.familytracker.navigation.TutorialStep;
import com.dradario.familytracker.profile.di.FetchProfileWithCache;
import com.dradario.familytracker.profile.di.GetTutorialNavigationArgument;
import com.dradario.familytracker.profile.di.HasAllowAccessLocationShownUseCase;
import com.dradario.familytracker.profile.di.MarkOnboardingAsPassed;
import com.dradario.familytracker.ui.viewmodel.LoadingViewModel;
import com.jakewharton.rxrelay2.BehaviorRelay;
import com.jakewharton.rxrelay2.PublishRelay;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

/**
 * The invitation screen: who invites the user; joining the inviter's group (or not) and going on
 * to the map, or to creating a profile when the user has none. A wrong, expired or own link opens
 * the wrong-link screen instead.
 */
public final class AcceptInviteViewModel extends LoadingViewModel {
    private final GetInviteInfoUseCase getInviteInfo;
    private final AcceptInviteUseCase acceptInvite;
    private final FetchProfileWithCache getProfile;
    private final GetTutorialNavigationArgument getTutorialNavigationArgument;
    private final HasAllowAccessLocationShownUseCase hasAllowAccessLocationShown;
    private final MarkTutorialAsPassedUseCase markTutorialAsPassed;
    private final GetUserInitialsUseCase getUserInitials;
    private final MarkOnboardingAsPassed markOnboardingAsPassed;
    private final RandomColorProvider colorProvider;
    private final ScreenRouter appRouter;
    private final AcceptInviteNavigationProvider navigationProvider;
    private final ErrorMapper errorMapper;
    private final AcceptInviteAnalytics analytics;
    /**
     * A BehaviorRelay replays its latest value, so a view that subscribes after load finished
     * still gets the invitation.
     */
    private final BehaviorRelay<InviteInfo> inviteInfo = BehaviorRelay.create();
    /**
     * A PublishRelay keeps nothing: only views subscribed at that moment see an error, and an
     * error emitted with no subscriber is lost.
     */
    private final PublishRelay<TrackerError> error = PublishRelay.create();
    /**
     * Null until load sets it; accept passes whatever is stored here.
     */
    private String inviteId;

    public AcceptInviteViewModel(GetInviteInfoUseCase getInviteInfo, AcceptInviteUseCase acceptInvite, FetchProfileWithCache getProfile, GetTutorialNavigationArgument getTutorialNavigationArgument, HasAllowAccessLocationShownUseCase hasAllowAccessLocationShown, MarkTutorialAsPassedUseCase markTutorialAsPassed, GetUserInitialsUseCase getUserInitials, MarkOnboardingAsPassed markOnboardingAsPassed, RandomColorProvider colorProvider, ScreenRouter appRouter, AcceptInviteNavigationProvider navigationProvider, ErrorMapper errorMapper, AcceptInviteAnalytics analytics) {
        this.getInviteInfo = getInviteInfo;
        this.acceptInvite = acceptInvite;
        this.getProfile = getProfile;
        this.getTutorialNavigationArgument = getTutorialNavigationArgument;
        this.hasAllowAccessLocationShown = hasAllowAccessLocationShown;
        this.markTutorialAsPassed = markTutorialAsPassed;
        this.getUserInitials = getUserInitials;
        this.markOnboardingAsPassed = markOnboardingAsPassed;
        this.colorProvider = colorProvider;
        this.appRouter = appRouter;
        this.navigationProvider = navigationProvider;
        this.errorMapper = errorMapper;
        this.analytics = analytics;
    }

    /** The invitation, once read. */
    public final Observable<InviteInfo> getInviteInfo() {
        return this.inviteInfo;
    }

    public final Observable<TrackerError> getErrorEvent() {
        return this.error;
    }

    /**
     * A missing sender name becomes an empty string before the initials are computed, so a
     * nameless invitation still reaches the initials use case.
     */
    public final String getSenderInitials(InviteInfo info) {
        return this.getUserInitials.invoke(info.getSenderName() != null ? info.getSenderName() : "");
    }

    /**
     * Nothing is cached here: every call asks the provider again.
     */
    public final int getAvatarColor() {
        return this.colorProvider.invoke();
    }

    /** Reads the invitation of the link; a link that cannot be accepted leads to the wrong-link screen. */
    public final void load(String inviteId) {
        Intrinsics.checkParameterIsNotNull(inviteId, "inviteId");
        this.inviteId = inviteId;
        this.analytics.logScreenShown();
        // observeOn comes before doOnSuccess, so the relay emits on the main thread. ignoreElement
        // makes the read a Completable for run, and the view gets the value only through the
        // relay. A failed read goes to handleError, where an invalid or expired invitation leads
        // to the wrong-link screen.
        this.run(this.getInviteInfo.invoke(inviteId).observeOn(AndroidSchedulers.mainThread()).doOnSuccess(this.inviteInfo).ignoreElement());
    }

    /** Joins the inviter's group, then goes on. */
    public final void accept() {
        // Each andThen starts the next step only after the previous one completes. A failed accept
        // therefore marks nothing, logs nothing and does not route, and the analytics run only
        // after all three steps succeed.
        this.run(this.acceptInvite.invoke(this.inviteId).andThen(this.markTutorialAsPassed.invoke()).andThen(this.markOnboardingAsPassed.invoke()).doOnComplete(new Action() {
            @Override
            public void run() {
                AcceptInviteViewModel.this.analytics.logInviteAccepted();
                AcceptInviteViewModel.this.analytics.logBoardingPassed();
            }
        }).andThen(this.nextScreen()));
    }

    /** Goes on without joining. */
    public final void decline() {
        // Logged before routing, so the decline counts even if routing later fails.
        this.analytics.logInviteNotAccepted();
        this.run(this.nextScreen());
    }

    /**
     * Only records the failure in analytics; showing anything to the user is left to the caller.
     */
    public final void onNoNetworkError(Throwable throwable) {
        this.analytics.logNoNetworkError(throwable);
    }

    private Completable nextScreen() {
        // Picks the next root screen. A failed profile fetch becomes false, so it is treated as
        // having no profile and leads to onboarding rather than to an error. Failures of the two
        // lookups for a named profile are not caught here and reach handleError through run.
        return this.getProfile.invoke().map(new Function<com.dradario.familytracker.profile.mapper.Profile, Boolean>() {
            @Override
            public Boolean apply(com.dradario.familytracker.profile.mapper.Profile profile) {
                // An unnamed profile counts as no profile.
                return profile.isNamed();
            }
        }).onErrorReturnItem(false).flatMap(new Function<Boolean, SingleSource<Screen>>() {
            @Override
            public SingleSource<Screen> apply(Boolean hasProfile) {
                // The user has no profile yet, so onboarding opens with the flag set to true.
                if (!hasProfile) {
                    return Single.just(AcceptInviteViewModel.this.navigationProvider.onboardingScreen(true));
                }
                // zip waits for both lookups and fails if either one fails.
                return Single.zip(AcceptInviteViewModel.this.hasAllowAccessLocationShown.invoke(), AcceptInviteViewModel.this.getTutorialNavigationArgument.invoke(), new BiFunction<Boolean, TutorialStep, Screen>() {
                    @Override
                    public Screen apply(Boolean locationAccessShown, TutorialStep step) {
                        // If the location-access screen was already shown, the map opens for the
                        // stored tutorial step; otherwise the default map screen opens.
                        return locationAccessShown ? AcceptInviteViewModel.this.navigationProvider.mapScreenForInvite(step) : AcceptInviteViewModel.this.navigationProvider.defaultMapScreen();
                    }
                });
            }
        }).observeOn(AndroidSchedulers.mainThread()).doOnSuccess(new Consumer<Screen>() {
            @Override
            public void accept(Screen screen) {
                // Runs on the main thread because of the observeOn above. The element is dropped
                // afterwards, so nextScreen completes once routing has happened.
                AcceptInviteViewModel.this.appRouter.newRootChain(screen);
            }
        }).ignoreElement();
    }

    /**
     * doOnSubscribe turns loading on before the work starts, and doFinally turns it off on
     * completion, error or disposal. The subscription goes into the inherited disposables
     * container. The success callback is empty because every effect happens inside the chain.
     */
    private void run(Completable work) {
        this.getDisposables().add(work.doOnSubscribe(new Consumer<io.reactivex.disposables.Disposable>() {
            @Override
            public void accept(io.reactivex.disposables.Disposable d) {
                AcceptInviteViewModel.this.setLoading(true);
            }
        }).doFinally(new Action() {
            @Override
            public void run() {
                AcceptInviteViewModel.this.setLoading(false);
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action() {
            @Override
            public void run() {
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                AcceptInviteViewModel.this.handleError(throwable);
            }
        }));
    }

    /**
     * The mapped exception is classified, not the raw throwable. LinkExpiredException is logged as
     * ExpiredLink, InviteSendException as SameGroup, and InvalidInviteException or
     * InviteAcceptException as WrongLink. Each of these replaces the current screen with the
     * wrong-link screen. Anything else, such as a network failure, is logged as Other and sent to
     * the error relay for the view to show.
     */
    private void handleError(Throwable throwable) {
        TrackerError trackerError = this.errorMapper.handle(throwable);
        Throwable cause = trackerError.getException();
        AcceptInviteAnalytics.Error reason = cause instanceof LinkExpiredException ? AcceptInviteAnalytics.Error.ExpiredLink.INSTANCE
                : cause instanceof InviteSendException ? AcceptInviteAnalytics.Error.SameGroup.INSTANCE
                : cause instanceof InvalidInviteException || cause instanceof InviteAcceptException ? AcceptInviteAnalytics.Error.WrongLink.INSTANCE
                : null;
        if (reason != null) {
            this.analytics.logInviteFailed(reason);
            this.appRouter.replaceScreens(WrongLinkScreen.instance);
        } else {
            this.analytics.logInviteFailed(AcceptInviteAnalytics.Error.Other.INSTANCE);
            this.error.accept(trackerError);
        }
    }
}
