package com.dradario.familytracker.di;

import androidx.lifecycle.ViewModelProvider;

import com.dradario.familytracker.activity.ActivityResultCallbacks;
import com.dradario.familytracker.di.viewmodel.ViewModelComponent;
import com.dradario.familytracker.invite.data.repository.IntentHolder;
import com.dradario.familytracker.onboarding.di.OnboardingFactoryProvider;
import com.dradario.familytracker.places.di.PlacesComponent;
import com.dradario.familytracker.premiumpromo.di.PremiumPromoComponent;
import com.dradario.familytracker.profile.di3.ProfileComponent;
import com.dradario.familytracker.screen.root.RootActivity;
import com.dradario.familytracker.screenlock.ScreenLocker;
import com.dradario.familytracker.splash.di.SplashComponent;

import ru.terrakok.cicerone.NavigatorHolder;

/**
 * The graph of one RootActivity (built by AppComponent.rootComponentBuilder, held by
 * RootActivityInjector): what the activity itself uses, and the feature components that
 * InjectorInitializer registers, each built over this graph.
 */
public interface RootComponent {

    ViewModelProvider.Factory viewModelFactory();

    NavigatorHolder navigatorHolder();

    /** Every lifecycle, result and permission callback of the activity goes to it. */
    ActivityResultCallbacks activityCallbacks();

    IntentHolder intentHolder();

    /** Starts what must run from the activity's creation on (the screen lock timer, the promos library). */
    void init();

    ScreenLocker screenLockPostponer();

    SplashComponent createSplashComponent();

    /** Create/edit profile. */
    com.dradario.familytracker.profile.di2.ViewModelFactoryProvider createCreateProfileComponent();

    /** Invite by phone. */
    com.dradario.familytracker.feature.invite.di.InviteComponent createInviteComponent();

    com.dradario.familytracker.invite.accept.di.ViewModelFactoryProvider createAcceptInviteComponent();

    /** The map and allow-location screens. */
    ViewModelComponent createMapComponent();

    /** The friends list and invite friends. */
    com.dradario.familytracker.friends.di.InviteComponent createFriendsComponent();

    PlacesComponent createPlacesComponent();

    /** The profile screen. */
    ProfileComponent createProfileComponent();

    OnboardingFactoryProvider createOnboardingComponent();

    PremiumPromoComponent createPremiumPromoComponent();

    interface Builder {

        Builder activity(RootActivity activity);

        RootComponent build();
    }
}
