package com.dradario.familytracker.splash;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import com.dradario.familytracker.component.ComponentInjector;
import com.dradario.familytracker.navigation3.SplashNavigation;
import com.dradario.familytracker.network.SystemAccountManager;
import com.dradario.familytracker.onboarding.ui.OnboardingFragment;
import com.dradario.familytracker.profile.di.ProfileUpdater;
import com.dradario.familytracker.splash.di.SplashComponent;
import com.dradario.familytracker.splash.ui.SplashFragment;
import com.dradario.familytracker.splash.viewmodel.SplashState;
import com.dradario.familytracker.splash.viewmodel.SplashViewModel;
import com.harmonybit.family.gps.tracker.locator.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J5: the splash signs in, prefetches and routes by the state it finds; J27's config on the way. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SystemAccountManager.class)
public class SplashTest {
    private StartWorld world;

    @Before
    public void start() throws Exception {
        world = new StartWorld();
    }

    @After
    public void stop() {
        world.stop();
    }

    /** The splash view model from its component, started as the fragment starts it; its states. */
    private List<SplashState> startSplash() {
        SplashComponent component = ComponentInjector.INSTANCE.getComponent(new androidx.fragment.app.Fragment(), SplashComponent.class);
        SplashViewModel viewModel = new ViewModelProvider(new ViewModelStore(), component.getViewModelFactory()).get(SplashViewModel.class);
        List<SplashState> states = new ArrayList<>();
        viewModel.getStateObservable().subscribe(states::add);
        viewModel.getNavigationRelay().accept(Unit.INSTANCE);
        return states;
    }

    @Test
    public void aFreshUserIsSignedInAndSentToOnboarding() {
        StartWorld.HostActivity host = world.host();

        world.router.newRootChain(SplashNavigation.INSTANCE);
        assertTrue(host.shown() instanceof SplashFragment);
        StartWorld.waitUntil(() -> host.shown() instanceof OnboardingFragment);

        assertEquals(List.of("onboarding"), world.routes);
        String me = world.profiles.get().blockingGet().getId();
        assertEquals(1, world.backend.server.groupsOf(me).size());
        assertEquals(40f, world.smallestDisplacement.getSavedValue().blockingGet(), 0f);
        assertEquals("See your family",
                ((TextView) host.shown().requireView().findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void aKnownUserWhoSawTheLocationScreenGoesToTheMap() throws Exception {
        world.auth.login().blockingAwait();
        world.profiles.fetch().blockingGet();
        new ProfileUpdater(world.profiles).invoke("Ann", null).blockingAwait();
        world.allowLocationShown.updateNotificationsAllowed().blockingAwait();

        startSplash();
        StartWorld.waitUntil(() -> !world.routes.isEmpty());

        // The server knows the name (the app was installed again): onboarding counts as passed.
        assertEquals(List.of("map TUTORIAL_START"), world.routes);
        assertTrue(world.progress.isOnboardingPassed().blockingGet());
    }

    @Test
    public void afterOnboardingWithoutANameTheProfileIsCreated() {
        world.progress.setOnboardingPassed(true).blockingAwait();

        startSplash();
        StartWorld.waitUntil(() -> !world.routes.isEmpty());

        assertEquals(List.of("create-profile"), world.routes);
    }

    @Test
    public void anInviteLinkGoesToAcceptInvite() {
        world.inviteId = "invite-7";

        startSplash();
        StartWorld.waitUntil(() -> !world.routes.isEmpty());

        assertEquals(List.of("accept-invite invite-7"), world.routes);
    }

    @Test
    public void withTheServerDownTheSplashShowsItsErrorState() {
        StartWorld.HostActivity host = world.host();
        world.backend.server.stop();

        world.router.newRootChain(SplashNavigation.INSTANCE);
        SplashFragment splash = (SplashFragment) host.shown();
        List<SplashState> states = new ArrayList<>();
        new ViewModelProvider(splash, ComponentInjector.INSTANCE.getComponent(splash, SplashComponent.class).getViewModelFactory())
                .get(SplashViewModel.class).getStateObservable().subscribe(states::add);
        StartWorld.waitUntil(() -> !states.isEmpty());

        assertTrue(world.routes.isEmpty());
        assertTrue(host.shown() instanceof SplashFragment);
        int message = states.get(0).getError().getErrorCode();
        View snackbarText = host.findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals(host.getString(message), ((TextView) snackbarText).getText().toString());
    }
}
