/*
 * Feeds the profile screen. observeProfile turns each stored profile plus a premium check into a
 * ProfileModel on the main thread. Click handlers either navigate through the router or run a
 * one-shot call whose result leaves through a relay: errors, the FAQ address or the support
 * e-mail. These calls go into getDisposables() from LoadingViewModel, not the fragment's set, so
 * they do not end with the view. userId is set only as a side effect of building a model, so it
 * stays empty until observeProfile has emitted at least once.
 */
package com.dradario.familytracker.feature.profile.viewmodel;

import com.dradario.familytracker.avatar.Avatar;
import com.dradario.familytracker.common.business.usecase.EnsureNetworkConnectionUseCase;
import com.dradario.familytracker.common.business.usecase.GetUserInitialsUseCase;
import com.dradario.familytracker.error.ErrorHandler;
import com.dradario.familytracker.error.TrackerError;
import com.dradario.familytracker.navigation.ScreenRouter;
import com.dradario.familytracker.profile.analytics.ProfileAnalytics;
import com.dradario.familytracker.profile.di.ChangeNotificationsStatusUseCase;
import com.dradario.familytracker.profile.di.FetchProfileIfEmpty;
import com.dradario.familytracker.profile.di.ProfileStreamProvider;
import com.dradario.familytracker.profile.mapper.Profile;
import com.dradario.familytracker.profile.model.ProfileModel;
import com.dradario.familytracker.profile.model.SendEmailParams;
import com.dradario.familytracker.profile.navigation.ProfileNavigationProvider;
import com.dradario.familytracker.purchases.usecase.PremiumCheckUseCase;
import com.dradario.familytracker.system.DisposableUtils;
import com.dradario.familytracker.ui.viewmodel.LoadingViewModel;
import com.dradario.familytracker.util.promo.config.RemoteConfig;
import com.jakewharton.rxrelay2.PublishRelay;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import kotlin.jvm.internal.Intrinsics;

/**
 * The profile screen: the user's header (avatar and name), the notifications switch, the premium,
 * FAQ and contact-us tiles, and the way to the edit-profile screen.
 */
public final class ProfileViewModel extends LoadingViewModel {
    private final ScreenRouter appRouter;
    private final ProfileStreamProvider observeProfile;
    private final ChangeNotificationsStatusUseCase changeNotificationsStatus;
    private final FetchProfileIfEmpty updateProfileIfEmpty;
    private final GetUserInitialsUseCase getUserInitials;
    /**
     * Two premium checks: this one builds the profile model and checkIsPremiumForSupport fills the
     * support e-mail; both read an error as not premium.
     */
    private final PremiumCheckUseCase checkIsPremium;
    private final EnsureNetworkConnectionUseCase ensureNetworkConnection;
    private final ProfileNavigationProvider navigationProvider;
    private final ErrorHandler errorHandler;
    private final RemoteConfig remoteConfig;
    private final PremiumCheckUseCase checkIsPremiumForSupport;
    private final ProfileAnalytics analytics;

    /**
     * PublishRelays replay nothing, so an event sent while no view is subscribed is lost. They
     * also never terminate, so a failed call does not end the stream.
     */
    private final PublishRelay<TrackerError> errors = PublishRelay.create();
    private final PublishRelay<String> openFaq = PublishRelay.create();
    private final PublishRelay<SendEmailParams> sendEmail = PublishRelay.create();
    private String userId = "";

    public ProfileViewModel(ScreenRouter appRouter, ProfileStreamProvider observeProfile, ChangeNotificationsStatusUseCase changeNotificationsStatus, FetchProfileIfEmpty updateProfileIfEmpty, GetUserInitialsUseCase getUserInitials, PremiumCheckUseCase checkIsPremium, EnsureNetworkConnectionUseCase ensureNetworkConnection, ProfileNavigationProvider navigationProvider, ErrorHandler errorHandler, RemoteConfig remoteConfig, PremiumCheckUseCase checkIsPremiumForSupport, ProfileAnalytics analytics) {
        Intrinsics.checkParameterIsNotNull(appRouter, "appRouter");
        Intrinsics.checkParameterIsNotNull(observeProfile, "observeProfile");
        Intrinsics.checkParameterIsNotNull(changeNotificationsStatus, "changeNotificationsStatus");
        Intrinsics.checkParameterIsNotNull(updateProfileIfEmpty, "updateProfileIfEmpty");
        Intrinsics.checkParameterIsNotNull(getUserInitials, "getUserInitials");
        Intrinsics.checkParameterIsNotNull(checkIsPremium, "checkIsPremium");
        Intrinsics.checkParameterIsNotNull(ensureNetworkConnection, "ensureNetworkConnection");
        Intrinsics.checkParameterIsNotNull(navigationProvider, "navigationProvider");
        Intrinsics.checkParameterIsNotNull(errorHandler, "errorHandler");
        Intrinsics.checkParameterIsNotNull(remoteConfig, "remoteConfig");
        Intrinsics.checkParameterIsNotNull(checkIsPremiumForSupport, "checkIsPremiumForSupport");
        Intrinsics.checkParameterIsNotNull(analytics, "analytics");
        this.appRouter = appRouter;
        this.observeProfile = observeProfile;
        this.changeNotificationsStatus = changeNotificationsStatus;
        this.updateProfileIfEmpty = updateProfileIfEmpty;
        this.getUserInitials = getUserInitials;
        this.checkIsPremium = checkIsPremium;
        this.ensureNetworkConnection = ensureNetworkConnection;
        this.navigationProvider = navigationProvider;
        this.errorHandler = errorHandler;
        this.remoteConfig = remoteConfig;
        this.checkIsPremiumForSupport = checkIsPremiumForSupport;
        this.analytics = analytics;
    }

    /** The first time the screen shows: reported, and the profile fetched when none is stored yet. */
    public final void onScreenShown() {
        analytics.trackShowProfile();
        // Fire and forget: a completed fetch shows up through observeProfile, and a failed one
        // through onError.
        DisposableUtils.disposeWith(updateProfileIfEmpty.invoke().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> { }, this::onError), getDisposables());
    }

    /** The stored profile, again on each change (a changed name, avatar or switch), with the premium status. */
    public final Observable<ProfileModel> observeProfile() {
        return observeProfile.invoke().toObservable()
                .switchMapSingle(profile -> checkIsPremium.invoke().onErrorReturnItem(Boolean.FALSE)
                        .map(premium -> toModel(profile, premium)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    private ProfileModel toModel(Profile profile, boolean premium) {
        // Updated on every emission, so the support e-mail uses the latest profile's id.
        userId = profile.getId();
        // A missing name becomes "", so the avatar and the initials always get a string.
        String name = profile.getName() != null ? profile.getName() : "";
        Avatar avatar = new Avatar(name, profile.getAvatarUrl(), getUserInitials.invoke(name), profile.getAvatarBackgroundColor());
        return new ProfileModel(avatar, profile.getArePushNotificationsEnabled(), premium);
    }

    public final Observable<TrackerError> observeErrors() {
        return errors;
    }

    /** The FAQ page to open. */
    public final Observable<String> observeOpenFaq() {
        return openFaq;
    }

    /** The support e-mail to write. */
    public final Observable<SendEmailParams> observeSendEmail() {
        return sendEmail;
    }

    /** The user the support e-mail is about. */
    public final String getUserId() {
        return userId;
    }

    /**
     * The switch: the new state goes to the server and the stored profile. When that fails the
     * stored state stays, and the screen shows it again with the error.
     */
    public final void onNotificationsChanged(boolean enabled) {
        setLoading(true);
        // If the network check fails, changeNotificationsStatus never runs and the error reaches
        // the fragment, which redraws the switch from the stored state.
        DisposableUtils.disposeWith(ensureNetworkConnection.invoke().andThen(changeNotificationsStatus.invoke(enabled))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> setLoading(false))
                .subscribe(() -> { }, this::onError), getDisposables());
    }

    public final void onFaqClicked() {
        DisposableUtils.disposeWith(remoteConfig.getEmailSupport()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(support -> openFaq.accept(support.getFaqUrl()), this::onError), getDisposables());
    }

    public final void onContactUsClicked() {
        // zip waits for both values. A failed premium check still sends the e-mail as non-premium;
        // a failed config sends nothing and goes to onError.
        DisposableUtils.disposeWith(Single.zip(remoteConfig.getEmailSupport(), checkIsPremiumForSupport.invoke().onErrorReturnItem(Boolean.FALSE),
                (support, premium) -> new SendEmailParams(support.getEmail(), premium))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(sendEmail, this::onError), getDisposables());
    }

    /** The premium tile: the premium offer, opened from the profile. */
    public final void onPromoClicked() {
        appRouter.navigateTo(navigationProvider.getFirstRoute());
    }

    public final void onEditClicked() {
        // The route to the edit-profile screen.
        appRouter.navigateTo(navigationProvider.getSecondRoute());
    }

    public final void onBackClicked() {
        appRouter.goBack();
    }

    /**
     * Every failure in this class is reported to analytics first, then published as a handled
     * TrackerError for the snackbar.
     */
    private void onError(Throwable error) {
        analytics.onError(error);
        errors.accept(errorHandler.handle(error));
    }
}
