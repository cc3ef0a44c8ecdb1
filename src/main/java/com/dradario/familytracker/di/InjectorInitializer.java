/*
 * Registers with ComponentInjector, for the given application, one WeakComponentHolder per feature
 * component type, each pairing a class key with a lambda that builds that component. Every lambda
 * asks RootActivityInjector for the current RootComponent when it is called rather than during
 * registration, so init itself does not need a root component to exist. Any lambda that runs
 * before RootActivityInjector is initialized and has built a root component throws from
 * getInstance or getRootComponent.
 */
package com.dradario.familytracker.di;

import android.app.Application;

import com.dradario.familytracker.component.ComponentInjector;
import com.dradario.familytracker.component.WeakComponentHolder;
import com.dradario.familytracker.profile.di2.ViewModelFactoryProvider;
import com.dradario.familytracker.feature.invite.di.InviteComponent;
import com.dradario.familytracker.di.viewmodel.ViewModelComponent;
import com.dradario.familytracker.onboarding.di.OnboardingFactoryProvider;
import com.dradario.familytracker.premiumpromo.di.PremiumPromoComponent;
import com.dradario.familytracker.profile.di3.ProfileComponent;
import com.dradario.familytracker.splash.di.SplashComponent;
import com.dradario.familytracker.places.di.PlacesComponent;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class InjectorInitializer {
    public static final InjectorInitializer INSTANCE = new InjectorInitializer();

    private InjectorInitializer() {
    }

     /**
      * The root is looked up on each call instead of being captured once, so a factory that runs
      * after RootActivityInjector.createComponent uses the rebuilt root.
      */
     private final RootComponent getComponent() {
        return RootActivityInjector.Companion.getInstance().getRootComponent();
    }

     // Registers a factory per feature component; each one is built from the current root component.
     public final void init(@org.jetbrains.annotations.NotNull Application application) {
        // Fails fast on a null application before anything is registered.
        Intrinsics.checkParameterIsNotNull(application, "application");
        // Two key types share simple names with other keys in this list (ViewModelFactoryProvider
        // and InviteComponent), so the second of each pair is fully qualified. The keys do not
        // match the factory names one to one, for example ViewModelComponent is paired with
        // createMapComponent, so a pair must be changed by the factory it calls, not by its name.
        ComponentInjector.INSTANCE.register(application, CollectionsKt.listOf(new WeakComponentHolder<?>[]{
                new WeakComponentHolder<SplashComponent>(SplashComponent.class,
                        () -> getComponent().createSplashComponent()),
                new WeakComponentHolder<ViewModelFactoryProvider>(ViewModelFactoryProvider.class,
                        () -> getComponent().createCreateProfileComponent()),
                new WeakComponentHolder<InviteComponent>(InviteComponent.class,
                        () -> getComponent().createInviteComponent()),
                new WeakComponentHolder<com.dradario.familytracker.invite.accept.di.ViewModelFactoryProvider>(com.dradario.familytracker.invite.accept.di.ViewModelFactoryProvider.class,
                        () -> getComponent().createAcceptInviteComponent()),
                new WeakComponentHolder<ViewModelComponent>(ViewModelComponent.class,
                        () -> getComponent().createMapComponent()),
                new WeakComponentHolder<com.dradario.familytracker.friends.di.InviteComponent>(com.dradario.familytracker.friends.di.InviteComponent.class,
                        () -> getComponent().createFriendsComponent()),
                new WeakComponentHolder<PlacesComponent>(PlacesComponent.class,
                        () -> getComponent().createPlacesComponent()),
                new WeakComponentHolder<ProfileComponent>(ProfileComponent.class,
                        () -> getComponent().createProfileComponent()),
                new WeakComponentHolder<OnboardingFactoryProvider>(OnboardingFactoryProvider.class,
                        () -> getComponent().createOnboardingComponent()),
                new WeakComponentHolder<PremiumPromoComponent>(PremiumPromoComponent.class,
                        () -> getComponent().createPremiumPromoComponent())
        }));
    }

}
