package com.dradario.familytracker.feature.profilecreation.presentation;

import com.dradario.familytracker.business.auth.data.manager.AuthManagerCompletable;
import com.dradario.familytracker.common.business.usecase.EnsureNetworkConnectionUseCase;
import com.dradario.familytracker.common.business.usecase.GetUserInitialsUseCase;
import com.dradario.familytracker.common.ui.action.ActionCallbacks;
import com.dradario.familytracker.error.ErrorHandler;
import com.dradario.familytracker.error.TrackerError;
import com.dradario.familytracker.groups.usecase.FetchGroupsUseCase;
import com.dradario.familytracker.navigation.NavigationType;
import com.dradario.familytracker.navigation.Screen;
import com.dradario.familytracker.navigation.ScreenRouter;
import com.dradario.familytracker.navigation.ScreenTransition;
import com.dradario.familytracker.profile.di.AvatarFileProvider;
import com.dradario.familytracker.profile.di.CreateProfileUseCase;
import com.dradario.familytracker.profile.di.GetProfileFromCache;
import com.dradario.familytracker.profile.di.GetTutorialNavigationArgument;
import com.dradario.familytracker.profile.di.HasAllowAccessLocationShownUseCase;
import com.dradario.familytracker.profile.di.ProfileUpdater;
import com.dradario.familytracker.profile.mapper.Profile;
import com.dradario.familytracker.profilecreation.analytics.OnboardingAnalytics;
import com.dradario.familytracker.system.DisposableUtils;
import com.dradario.familytracker.ui.viewmodel.LoadingViewModel;
import com.jakewharton.rxrelay2.BehaviorRelay;
import com.jakewharton.rxrelay2.PublishRelay;

import java.io.File;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * The create / edit profile screen (one class for the roles feature.profilecreation.presentation
 * and feature.profile.presentation). The screen's ScreenTransition says which: FORWARD creates the
 * profile (name, optional avatar, consent) and goes on with the first run; CONFIRM saves the
 * changes to the saved profile and goes back.
 */
public final class ProfileViewModel extends LoadingViewModel {
    private final CreateProfileUseCase createProfile;
    private final ProfileUpdater updateProfile;
    private final AvatarFileProvider provideAvatar;
    private final FetchGroupsUseCase updateGroups;
    private final AuthManagerCompletable login;
    private final EnsureNetworkConnectionUseCase ensureNetworkConnection;
    private final GetProfileFromCache getProfileFromCache;
    private final GetUserInitialsUseCase getUserInitials;
    private final GetTutorialNavigationArgument getTutorialNavigationArgument;
    private final HasAllowAccessLocationShownUseCase hasAllowAccessLocationShown;
    private final ScreenRouter router;
    private final ActionCallbacks navigationProvider;
    private final ErrorHandler errorHandler;
    private final OnboardingAnalytics analytics;

    private final BehaviorRelay<String> name = BehaviorRelay.createDefault("");
    private final BehaviorRelay<Boolean> consent = BehaviorRelay.createDefault(Boolean.FALSE);
    private final BehaviorRelay<File> avatarFile = BehaviorRelay.create();
    private final BehaviorRelay<String> savedName = BehaviorRelay.create();
    private final BehaviorRelay<String> savedAvatarUrl = BehaviorRelay.create();
    private final PublishRelay<Unit> emptyName = PublishRelay.create();
    private final PublishRelay<Unit> askForAvatar = PublishRelay.create();
    private final PublishRelay<TrackerError> errors = PublishRelay.create();
    private final PublishRelay<Integer> openLink = PublishRelay.create();

    private ScreenTransition argument;
    private boolean askedForAvatar;
    private Disposable avatarPick;
    private Disposable saving;

    public ProfileViewModel(CreateProfileUseCase createProfile, ProfileUpdater updateProfile, AvatarFileProvider provideAvatar, FetchGroupsUseCase updateGroups, AuthManagerCompletable login, EnsureNetworkConnectionUseCase ensureNetworkConnection, GetProfileFromCache getProfileFromCache, GetUserInitialsUseCase getUserInitials, GetTutorialNavigationArgument getTutorialNavigationArgument, HasAllowAccessLocationShownUseCase hasAllowAccessLocationShown, ScreenRouter router, ActionCallbacks navigationProvider, ErrorHandler errorHandler, OnboardingAnalytics analytics) {
        Intrinsics.checkParameterIsNotNull(createProfile, "createProfile");
        Intrinsics.checkParameterIsNotNull(updateProfile, "updateProfile");
        Intrinsics.checkParameterIsNotNull(provideAvatar, "provideAvatar");
        Intrinsics.checkParameterIsNotNull(updateGroups, "updateGroups");
        Intrinsics.checkParameterIsNotNull(login, "login");
        Intrinsics.checkParameterIsNotNull(ensureNetworkConnection, "ensureNetworkConnection");
        Intrinsics.checkParameterIsNotNull(getProfileFromCache, "getProfileFromCache");
        Intrinsics.checkParameterIsNotNull(getUserInitials, "getUserInitials");
        Intrinsics.checkParameterIsNotNull(getTutorialNavigationArgument, "getTutorialNavigationArgument");
        Intrinsics.checkParameterIsNotNull(hasAllowAccessLocationShown, "hasAllowAccessLocationShown");
        Intrinsics.checkParameterIsNotNull(router, "router");
        Intrinsics.checkParameterIsNotNull(navigationProvider, "navigationProvider");
        Intrinsics.checkParameterIsNotNull(errorHandler, "errorHandler");
        Intrinsics.checkParameterIsNotNull(analytics, "analytics");
        this.createProfile = createProfile;
        this.updateProfile = updateProfile;
        this.provideAvatar = provideAvatar;
        this.updateGroups = updateGroups;
        this.login = login;
        this.ensureNetworkConnection = ensureNetworkConnection;
        this.getProfileFromCache = getProfileFromCache;
        this.getUserInitials = getUserInitials;
        this.getTutorialNavigationArgument = getTutorialNavigationArgument;
        this.hasAllowAccessLocationShown = hasAllowAccessLocationShown;
        this.router = router;
        this.navigationProvider = navigationProvider;
        this.errorHandler = errorHandler;
        this.analytics = analytics;
    }

    /**
     * The screen's argument, given each time its view is made; the first time (not after a
     * re-creation) it is reported as shown and, for editing, the saved profile fills the form.
     */
    public final void start(ScreenTransition argument, boolean firstShow) {
        Intrinsics.checkParameterIsNotNull(argument, "argument");
        this.argument = argument;
        if (!firstShow) {
            return;
        }
        analytics.onProfileCreationShown(argument);
        if (argument.isPrefilled()) {
            DisposableUtils.disposeWith(getProfileFromCache.invoke()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::fill, analytics::onError), getDisposables());
        }
    }

    private void fill(Profile profile) {
        String saved = profile.getName() != null ? profile.getName() : "";
        name.accept(saved);
        savedName.accept(saved);
        if (profile.getAvatarUrl() != null) {
            savedAvatarUrl.accept(profile.getAvatarUrl());
        }
    }

    /** The saved name for the name field of the edit screen, while the typed name still matches it. */
    public final Observable<String> observeSavedName() {
        return savedName.filter(saved -> saved.equals(name.getValue()));
    }

    /** The saved avatar's address, shown until another image is picked. */
    public final Observable<String> observeSavedAvatarUrl() {
        return savedAvatarUrl;
    }

    /** The picked and cropped avatar. */
    public final Observable<File> observeAvatarFile() {
        return avatarFile;
    }

    /** The initials shown in the avatar while it has no image. */
    public final Observable<String> observeInitials() {
        return name.map(getUserInitials::invoke).distinctUntilChanged();
    }

    /** The main button works once a name is typed and, when the screen asks for it, consent is given. */
    public final Observable<Boolean> observeNextEnabled() {
        return Observable.combineLatest(name, consent, (typed, agreed) ->
                !isBlank(typed) && (agreed || !argument.isConsentRequired())).distinctUntilChanged();
    }

    public final Observable<Unit> observeEmptyName() {
        return emptyName;
    }

    /** Creating without an avatar: the screen asks once whether to add one. */
    public final Observable<Unit> observeAskForAvatar() {
        return askForAvatar;
    }

    public final Observable<TrackerError> observeErrors() {
        return errors;
    }

    /** A link of the consent text was tapped: the string resource of its address. */
    public final Observable<Integer> observeOpenLink() {
        return openLink;
    }

    public final void onNameChanged(String typed) {
        Intrinsics.checkParameterIsNotNull(typed, "typed");
        name.accept(typed);
    }

    public final void onConsentChanged(boolean agree) {
        consent.accept(agree);
        analytics.onGdprAnswered(argument, agree);
    }

    public final void onTermsClicked(int urlRes) {
        analytics.onTermsTapped(argument);
        openLink.accept(urlRes);
    }

    public final void onPrivacyPolicyClicked(int urlRes) {
        analytics.onPrivacyPolicyTapped(argument);
        openLink.accept(urlRes);
    }

    /** Opens the image picker; each image it gives (cropped) becomes the avatar. */
    public final void onAvatarClicked() {
        analytics.onAvatarTapped(argument);
        if (avatarPick != null) {
            avatarPick.dispose();
        }
        avatarPick = provideAvatar.invoke().subscribe(file -> {
            avatarFile.accept(file);
            analytics.onAvatarCompleted(argument);
        }, analytics::onError);
        DisposableUtils.disposeWith(avatarPick, getDisposables());
    }

    /**
     * The main button. A blank name is refused: nothing is sent and the name field says so. A new
     * profile without an avatar first asks once whether to add one.
     */
    public final void onNextClicked() {
        analytics.onNextProfileTapped(argument);
        if (isBlank(name.getValue())) {
            emptyName.accept(Unit.INSTANCE);
            return;
        }
        if (argument.getNavigationType() == NavigationType.FORWARD && !avatarFile.hasValue() && !askedForAvatar) {
            askedForAvatar = true;
            askForAvatar.accept(Unit.INSTANCE);
            return;
        }
        save();
    }

    /** The answer "no" to the avatar question: the profile is made without one. */
    public final void onContinueWithoutAvatar() {
        save();
    }

    public final void onBackClicked() {
        router.goBack();
    }

    private void save() {
        if (saving != null && !saving.isDisposed()) {
            return;
        }
        String typed = name.getValue().trim();
        File avatar = avatarFile.getValue();
        boolean creating = argument.getNavigationType() == NavigationType.FORWARD;
        Completable work = ensureNetworkConnection.invoke().andThen(creating
                ? login.invoke().andThen(createProfile.invoke(typed, avatar)).andThen(updateGroups.invoke())
                : updateProfile.invoke(typed, avatar));
        setLoading(true);
        saving = work.andThen(creating ? nextScreen().toMaybe() : Maybe.<Screen>empty())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> setLoading(false))
                .subscribe(screen -> {
                    analytics.onProfileCompleted(argument);
                    open(screen);
                }, this::onError, router::goBack);
        DisposableUtils.disposeWith(saving, getDisposables());
    }

    /**
     * After a new profile: the first run goes on to inviting the first friend; a user who has
     * already passed the location-access screen goes to the map at their tutorial step.
     */
    private Single<Screen> nextScreen() {
        return hasAllowAccessLocationShown.invoke().flatMap(shown -> shown
                ? getTutorialNavigationArgument.invoke().map(navigationProvider::getActionFor)
                : Single.just(navigationProvider.getSecondaryAction()));
    }

    private void open(Screen screen) {
        if (argument.getAddToBackStack()) {
            router.navigateTo(screen);
        } else {
            router.replaceScreens(screen);
        }
    }

    private void onError(Throwable error) {
        analytics.onError(error);
        errors.accept(errorHandler.handle(error));
    }

    private static boolean isBlank(String text) {
        return text == null || text.trim().isEmpty();
    }
}
