/*
 * Decides where to send the user after they confirm the wrong-link message. Each event pushed into
 * the confirm relay starts a profile lookup. With a profile, it picks a map screen from whether
 * the location-access prompt was shown and the tutorial step. Without one, it picks an onboarding
 * or no-profile screen from whether onboarding was passed. The chosen screen becomes a new root
 * chain on the main thread, and none of this runs until something subscribes to confirmState.
 */
package com.dradario.familytracker.acceptinvite.vm;

import com.dradario.familytracker.profile.di.CheckOnboardingPassedUseCase;
import com.dradario.familytracker.profile.di.FetchProfileWithCache;
import com.dradario.familytracker.profile.di.GetTutorialNavigationArgument;
import com.dradario.familytracker.profile.di.HasAllowAccessLocationShownUseCase;
import com.dradario.familytracker.navigation.ScreenRouter;
import com.dradario.familytracker.navigation.Screen;
import com.dradario.familytracker.navigation.TutorialStep;
import com.dradario.familytracker.ui.viewmodel.LoadingViewModel;
import com.dradario.familytracker.acceptinvite.navigation.AcceptInviteNavigationProvider;
import com.jakewharton.rxrelay2.PublishRelay;
import com.jakewharton.rxrelay2.Relay;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.rxkotlin.Singles;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class WrongLinkViewModel extends LoadingViewModel {
    /**
     * PublishRelay of confirmations, kept without replay: values pushed while confirmState has no
     * subscriber are lost.
     */
    private final Relay<Unit> confirm;
    /**
     * The same relay object, exposed as a Consumer. getConfirmInput also returns this relay.
     */
    private final Consumer<Unit> confirmInput;
    /**
     * Built once in the constructor and emits Unit after each routing step.
     */
    private final Observable<Unit> confirmState;
    private final ScreenRouter appRouter;
    private final FetchProfileWithCache getProfile;
    private final GetTutorialNavigationArgument getTutorialNavigationArgument;
    private final HasAllowAccessLocationShownUseCase hasAllowAccessLocationShown;
    private final CheckOnboardingPassedUseCase checkOnboardingPassed;
    private final AcceptInviteNavigationProvider navigationProvider;

    public final Relay<Unit> getConfirmInput() {
        return this.confirm;
    }

    public final Observable<Unit> getConfirmState() {
        return this.confirmState;
    }

    // A profile counts as present when its id is not empty; errors count as no profile
    private final Single<Boolean> hasProfile() {
        // Example: a profile with id "" maps to false. A failed fetch also becomes false instead
        // of an error, so this step never fails the confirm chain.
        Single result = this.getProfile.invoke().map((Function)NonEmptyMapper.instance).onErrorReturnItem(Boolean.valueOf(false));
        Intrinsics.checkExpressionValueIsNotNull(result, "getProfile()\n           ….onErrorReturnItem(false)");
        return result;
    }

    private final Single<Screen> provideMapScreen() {
        Singles singles = Singles.INSTANCE;
        // Zip emits only after both sources succeed; if either fails, the returned Single fails,
        // and that failure reaches confirmState.
        Single single = Single.zip(this.hasAllowAccessLocationShown.invoke(), this.getTutorialNavigationArgument.invoke(), new BiFunction<Object, Object, Screen>() {
            @Override
            public final Screen apply(Object t, Object u) {
                Intrinsics.checkParameterIsNotNull(t, "t");
                Intrinsics.checkParameterIsNotNull(u, "u");
                TutorialStep step = (TutorialStep)u;
                boolean locationAccessShown = ((Boolean)t).booleanValue();
                // true with step S gives mapScreenForInvite(S); false ignores the step and gives
                // defaultMapScreen().
                return locationAccessShown ? WrongLinkViewModel.this.navigationProvider.mapScreenForInvite(step) : WrongLinkViewModel.this.navigationProvider.defaultMapScreen();
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(single, "Single.zip(s1, s2, BiFun…-> zipper.invoke(t, u) })");
        return single;
    }

    private final Single<Screen> provideNoProfileScreen() {
        Single single = this.checkOnboardingPassed.invoke().map(new Function<Boolean, Screen>() {
            @Override
            public final Screen apply(Boolean isPassed) {
                Intrinsics.checkParameterIsNotNull(isPassed, "isPassed");
                // A passed onboarding leads to onboardingScreen(false); a not-passed one leads to
                // noProfileScreen().
                return (Screen)(isPassed.booleanValue() ? WrongLinkViewModel.this.navigationProvider.onboardingScreen(false) : WrongLinkViewModel.this.navigationProvider.noProfileScreen());
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(single, "checkOnboardingPassed()\n…          }\n            }");
        return single;
    }

    public WrongLinkViewModel(ScreenRouter appRouter, FetchProfileWithCache getProfile, GetTutorialNavigationArgument getTutorialNavigationArgument, HasAllowAccessLocationShownUseCase hasAllowAccessLocationShown, CheckOnboardingPassedUseCase checkOnboardingPassed, AcceptInviteNavigationProvider navigationProvider) {
        super();
        Intrinsics.checkParameterIsNotNull(appRouter, "appRouter");
        Intrinsics.checkParameterIsNotNull(getProfile, "getProfile");
        Intrinsics.checkParameterIsNotNull(getTutorialNavigationArgument, "getTutorialNavigationArgument");
        Intrinsics.checkParameterIsNotNull(hasAllowAccessLocationShown, "hasAllowAccessLocationShown");
        Intrinsics.checkParameterIsNotNull(checkOnboardingPassed, "checkOnboardingPassed");
        Intrinsics.checkParameterIsNotNull(navigationProvider, "navigationProvider");
        this.appRouter = appRouter;
        this.getProfile = getProfile;
        this.getTutorialNavigationArgument = getTutorialNavigationArgument;
        this.hasAllowAccessLocationShown = hasAllowAccessLocationShown;
        this.checkOnboardingPassed = checkOnboardingPassed;
        this.navigationProvider = navigationProvider;
        PublishRelay<Unit> relay = PublishRelay.create();
        Intrinsics.checkExpressionValueIsNotNull(relay, "PublishRelay.create()");
        this.confirm = relay;
        this.confirmInput = this.confirm;
        // Each confirmation opens the map when a profile exists, otherwise the no-profile flow
        Observable observable = ((Observable<Unit>)this.confirm).switchMapSingle(new Function<Unit, Single<Screen>>() {
            @Override
            public final Single<Screen> apply(Unit it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                // filter turns false into an empty Maybe. flatMapSingleElement calls
                // provideMapScreen only for true, and switchIfEmpty supplies the no-profile Single
                // otherwise. provideNoProfileScreen() is called for each confirmation while this
                // chain is built, but its Single is subscribed only when the Maybe is empty.
                return WrongLinkViewModel.this.hasProfile().filter(TrueFilter.instance).flatMapSingleElement(new Function<Boolean, Single<Screen>>() {
                    @Override
                    public final Single<Screen> apply(Boolean it) {
                        Intrinsics.checkParameterIsNotNull(it, "it");
                        return WrongLinkViewModel.this.provideMapScreen();
                    }
                }).switchIfEmpty(WrongLinkViewModel.this.provideNoProfileScreen());
            }
        }).observeOn(AndroidSchedulers.mainThread()).doOnNext(new Consumer<Screen>() {
            @Override
            public final void accept(Screen it) {
                // Runs on the main thread because of the observeOn above. It passes the chosen
                // screen as the only element of a new root chain.
                WrongLinkViewModel.this.appRouter.newRootChain(new Screen[]{it});
            }
        }).map(UnitMapper.instance);
        Intrinsics.checkExpressionValueIsNotNull(observable, "confirm\n            .swi…            .map { Unit }");
        this.confirmState = observable;
    }
}
