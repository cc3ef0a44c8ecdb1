/*
 * Checks the routing the splash does at launch from the state it finds: a known user goes to the
 * map or to the location question, a passed onboarding without a profile goes to create-profile,
 * and an unreachable server keeps the splash showing its error. Each test sets its state on the
 * server or locally before launching, then waits for the screen the splash should choose.
 */
package com.dradario.familytracker.splash;

import android.widget.TextView;

import com.dradario.familytracker.feature.map.ui.AllowAccessLocationFragment;
import com.dradario.familytracker.feature.map.ui.MapFragment;
import com.dradario.familytracker.network.SystemAccountManager;
import com.dradario.familytracker.screen.root.AppRun;
import com.dradario.familytracker.screen.root.RootActivity;
import com.dradario.familytracker.splash.ui.SplashFragment;
import com.dradario.familytracker.transition.ui.ScreenTransitionFragment;
import com.harmonybit.family.gps.tracker.locator.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The splash, launched with the app, signs in, prefetches and routes by the state it finds. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SystemAccountManager.class)
public class SplashTest {
    private AppRun run;

    @Before
    public void start() throws Exception {
        run = new AppRun();
    }

    @After
    public void stop() {
        run.stop();
    }

    @Test
    public void aKnownUserWhoSawTheLocationScreenGoesToTheMap() throws Exception {
        run.signIn("Ann");
        // Marks the location screen as already shown; without it the same user is sent to the
        // location question, as the next test shows.
        run.allowLocationShown().updateNotificationsAllowed().blockingAwait();

        run.launch();
        run.await(MapFragment.class);

        // The server knew the name (the app was installed again): onboarding counts as passed.
        assertTrue(run.progress().isOnboardingPassed().blockingGet());
    }

    @Test
    public void aKnownUserIsFirstAskedForTheirLocation() throws Exception {
        run.signIn("Ann");

        run.launch();

        run.await(AllowAccessLocationFragment.class);
    }

    @Test
    public void afterOnboardingWithoutANameTheProfileIsCreated() {
        // Onboarding is marked passed but no user is signed in, so the splash continues to
        // create-profile.
        run.progress().setOnboardingPassed(true).blockingAwait();

        run.launch();

        run.await(ScreenTransitionFragment.class);
    }

    @Test
    public void withTheServerDownTheSplashShowsItsErrorState() {
        // Stopping the backend makes every connection from the splash be refused.
        run.backend.server.stop();

        RootActivity root = run.launch();
        // Waits for the snackbar that carries the error message.
        AppRun.waitUntil(() -> root.findViewById(com.google.android.material.R.id.snackbar_text) != null);

        assertTrue(run.shown() instanceof SplashFragment);
        // A refused connection is neither "no network" nor an answer of the server: the general message.
        assertEquals(root.getString(R.string.unknown_error),
                ((TextView) root.findViewById(com.google.android.material.R.id.snackbar_text)).getText().toString());
    }
}
