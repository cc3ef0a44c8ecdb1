/*
 * Runs the app's start sequence behind the splash and turns it into SplashState values for the
 * view. Each Unit pushed into navigationRelay runs start(): sign-in, remote feature config,
 * profile, groups and purchases in that order. Then nextScreen picks a destination from the invite
 * link, the onboarding flag and the profile name, and the router replaces the whole chain with it.
 * stateObservable emits LOADING at each start and an error state if any step fails. A successful
 * start emits nothing more, because the router has already left the splash. share makes all
 * subscribers see one run per signal instead of each starting its own.
 */
package com.dradario.familytracker.splash.viewmodel;

import com.dradario.familytracker.business.auth.data.manager.AuthManagerCompletable;
import com.dradario.familytracker.common.business.usecase.SaveValueUseCase;
import com.dradario.familytracker.error.DefaultErrorHandler;
import com.dradario.familytracker.error.ErrorHandler;
import com.dradario.familytracker.groups.usecase.FetchGroupsUseCase;
import com.dradario.familytracker.invite.domain.usecase.GetInviteLinkUseCase;
import com.dradario.familytracker.navigation.Screen;
import com.dradario.familytracker.navigation.ScreenRouter;
import com.dradario.familytracker.profile.di.CheckOnboardingPassedUseCase;
import com.dradario.familytracker.profile.di.FetchProfileWithCache;
import com.dradario.familytracker.profile.di.GetTutorialNavigationArgument;
import com.dradario.familytracker.profile.di.HasAllowAccessLocationShownUseCase;
import com.dradario.familytracker.profile.di.UpdateProfileProgressUseCase;
import com.dradario.familytracker.profile.mapper.Profile;
import com.dradario.familytracker.promo.config.LocationPromoConfig;
import com.dradario.familytracker.purchases.usecase.RefreshPurchasesUseCase;
import com.dradario.familytracker.splash.navigation.SplashNavigationProvider;
import com.dradario.familytracker.ui.viewmodel.LoadingViewModel;
import com.dradario.familytracker.util.promo.config.FeatureProvider;
import com.dradario.familytracker.util.promo.config.RemoteConfig;
import com.jakewharton.rxrelay2.PublishRelay;
import com.jakewharton.rxrelay2.Relay;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * The start: signs the device in, loads the feature config, the profile, the groups and the
 * purchases, then replaces the splash with the screen the user's state calls for. Each signal on
 * the navigation relay starts it (again, after an error).
 */
public final class SplashViewModel extends LoadingViewModel {
    private final AuthManagerCompletable loginUseCase;
    private final GetInviteLinkUseCase getInviteIdUseCase;
    private final FetchProfileWithCache getProfileUseCase;
    private final FetchGroupsUseCase updateGroupsUseCase;
    private final GetTutorialNavigationArgument getTutorialNavigationArgumentUseCase;
    private final HasAllowAccessLocationShownUseCase hasAllowAccessLocationShownUseCase;
    private final UpdateProfileProgressUseCase setShouldCheckGpsEnabledUseCase;
    private final RefreshPurchasesUseCase refreshPremiumStatusUseCase;
    private final SaveValueUseCase cacheSmallestDisplacementUseCase;
    private final CheckOnboardingPassedUseCase checkOnboardingPassedUseCase;
    private final ScreenRouter appRouter;
    private final SplashNavigationProvider splashNavigationProvider;
    private final FeatureProvider featureProvider;
    private final RemoteConfig remoteConfig;
    /**
     * Turns any failure of a start into the TrackerError that SplashState.error carries to the
     * view.
     */
    private final ErrorHandler errorHandler = new DefaultErrorHandler();
    /**
     * A PublishRelay holds no value, so a signal sent while nothing subscribes to stateObservable
     * starts nothing; share subscribes to the relay only while someone subscribes downstream.
     */
    private final Relay<Unit> navigationRelay;
    private final Observable<SplashState> stateObservable;

    public SplashViewModel(AuthManagerCompletable loginUseCase, GetInviteLinkUseCase getInviteIdUseCase, FetchProfileWithCache getProfileUseCase, FetchGroupsUseCase updateGroupsUseCase, GetTutorialNavigationArgument getTutorialNavigationArgumentUseCase, HasAllowAccessLocationShownUseCase hasAllowAccessLocationShownUseCase, UpdateProfileProgressUseCase setShouldCheckGpsEnabledUseCase, RefreshPurchasesUseCase refreshPremiumStatusUseCase, SaveValueUseCase cacheSmallestDisplacementUseCase, CheckOnboardingPassedUseCase checkOnboardingPassedUseCase, ScreenRouter appRouter, SplashNavigationProvider splashNavigationProvider, FeatureProvider featureProvider, RemoteConfig remoteConfig) {
        Intrinsics.checkParameterIsNotNull(loginUseCase, "loginUseCase");
        Intrinsics.checkParameterIsNotNull(appRouter, "appRouter");
        Intrinsics.checkParameterIsNotNull(splashNavigationProvider, "splashNavigationProvider");
        this.loginUseCase = loginUseCase;
        this.getInviteIdUseCase = getInviteIdUseCase;
        this.getProfileUseCase = getProfileUseCase;
        this.updateGroupsUseCase = updateGroupsUseCase;
        this.getTutorialNavigationArgumentUseCase = getTutorialNavigationArgumentUseCase;
        this.hasAllowAccessLocationShownUseCase = hasAllowAccessLocationShownUseCase;
        this.setShouldCheckGpsEnabledUseCase = setShouldCheckGpsEnabledUseCase;
        this.refreshPremiumStatusUseCase = refreshPremiumStatusUseCase;
        this.cacheSmallestDisplacementUseCase = cacheSmallestDisplacementUseCase;
        this.checkOnboardingPassedUseCase = checkOnboardingPassedUseCase;
        this.appRouter = appRouter;
        this.splashNavigationProvider = splashNavigationProvider;
        this.featureProvider = featureProvider;
        this.remoteConfig = remoteConfig;
        this.navigationRelay = PublishRelay.create();
        // A new signal drops a start still running and begins again; an error ends only that
        // start, as the error state, so a later signal can retry.
        this.stateObservable = this.navigationRelay.switchMap(it -> start()
                .andThen(Observable.<SplashState>empty())
                .startWith(SplashState.LOADING)
                .onErrorReturn(error -> SplashState.error(errorHandler.handle(error))))
                .share();
    }

    private Completable start() {
        // Each step waits for the one before it, and the work runs on the io scheduler. The
        // profile fetched third is kept and used for the screen choice after groups and purchases
        // have refreshed. Only the result moves to the main thread, so newRootChain is called
        // there. A failure at any step skips the rest and ends in onErrorReturn in the
        // constructor.
        return this.loginUseCase.invoke()
                .andThen(loadFeatures())
                .andThen(this.getProfileUseCase.invoke())
                .flatMap(profile -> this.updateGroupsUseCase.invoke()
                        .andThen(this.refreshPremiumStatusUseCase.invoke())
                        .andThen(nextScreen(profile)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess(screen -> this.appRouter.newRootChain(screen))
                .ignoreElement();
    }

    /**
     * Every feature of the remote config (a feature that does not load keeps its defaults) into
     * RemoteConfig, and the location feature's smallest displacement into its store.
     */
    private Completable loadFeatures() {
        // updateFeatures runs before getLocation is called. The Completable finishes only when the
        // smallest displacement has been saved, so the profile fetch never starts before that.
        return this.featureProvider.provideAll()
                .doOnSuccess(this.remoteConfig::updateFeatures)
                .flatMap(features -> this.remoteConfig.getLocation())
                .flatMapCompletable((LocationPromoConfig location) -> this.cacheSmallestDisplacementUseCase.execute(location.getSmallestDisplacement()));
    }

    /**
     * An invite link wins; a user who has not passed onboarding sees it, unless the server already
     * knows their name (the app was installed again), which counts as passed.
     */
    private Single<Screen> nextScreen(Profile profile) {
        // A failure to read the invite link is treated as no link: the empty string falls through
        // to the onboarding check and does not fail the start.
        return this.getInviteIdUseCase.invoke()
                .onErrorReturnItem("")
                .flatMap(inviteId -> {
                    // A non-empty id goes straight to the invite screen; neither the onboarding
                    // flag nor the profile is looked at.
                    if (inviteId.length() > 0) {
                        return Single.just(this.splashNavigationProvider.createInvite(inviteId));
                    }
                    return this.checkOnboardingPassedUseCase.invoke().flatMap(passed -> {
                        if (passed) {
                            return screenAfterOnboarding(profile);
                        }
                        // The three cases, traced: onboarding passed goes to
                        // screenAfterOnboarding. Not passed but named sets the GPS-check flag to
                        // true first, then goes the same way. Not passed and unnamed opens the
                        // edit-profile screen. For example, a name of only spaces is unnamed, so
                        // it lands on edit-profile.
                        if (profile.isNamed()) {
                            return this.setShouldCheckGpsEnabledUseCase.invoke(true).andThen(screenAfterOnboarding(profile));
                        }
                        return Single.just(this.splashNavigationProvider.getEditProfileScreen());
                    });
                });
    }

    /**
     * No name yet: create the profile; then the allow-location screen once; then the map, with
     * its tutorial until that is done.
     */
    private Single<Screen> screenAfterOnboarding(Profile profile) {
        // This is reached when onboarding is passed but the profile has no usable name, such as a
        // null name.
        if (!profile.isNamed()) {
            return Single.just(this.splashNavigationProvider.createProfile());
        }
        // true leads to the tutorial argument mapped into the map tutorial screen; false leads to
        // createDefault.
        return this.hasAllowAccessLocationShownUseCase.invoke().flatMap(shown -> shown
                ? this.getTutorialNavigationArgumentUseCase.invoke().map(this.splashNavigationProvider::createMapTutorial)
                : Single.just(this.splashNavigationProvider.createDefault()));
    }

    /**
     * Subscribing runs nothing by itself; each signal on getNavigationRelay starts the splash.
     */
    public final Observable<SplashState> getStateObservable() {
        // The same shared instance is returned on every call, so all subscribers share one run per
        // signal.
        return this.stateObservable;
    }

    public final Relay<Unit> getNavigationRelay() {
        // The view pushes Unit into this relay. It is the only path that calls the private
        // start().
        return this.navigationRelay;
    }
}
