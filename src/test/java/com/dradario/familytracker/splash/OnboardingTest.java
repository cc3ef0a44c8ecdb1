package com.dradario.familytracker.splash;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.TextView;

import com.dradario.familytracker.navigation3.HomeNavigation;
import com.dradario.familytracker.network.SystemAccountManager;
import com.dradario.familytracker.onboarding.ui.OnboardingFragment;
import com.harmonybit.family.gps.tracker.locator.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J6: the onboarding pages, the way out to create-profile and the subscription offer. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SystemAccountManager.class)
public class OnboardingTest {
    private StartWorld world;
    private StartWorld.HostActivity host;

    @Before
    public void start() throws Exception {
        world = new StartWorld();
        world.auth.login().blockingAwait();
        world.profiles.fetch().blockingGet();
        host = world.host();
        world.router.newRootChain(HomeNavigation.INSTANCE);
        StartWorld.waitUntil(() -> title().equals("See your family"));
    }

    @After
    public void stop() {
        world.stop();
    }

    private View view(int id) {
        return host.shown().requireView().findViewById(id);
    }

    private String title() {
        return ((TextView) view(R.id.tv_title)).getText().toString();
    }

    private void next() {
        view(R.id.btn_next).performClick();
        StartWorld.idle();
    }

    @Test
    public void thePagesAdvanceAndContinueGoesToCreateProfile() {
        next();
        assertEquals("Get alerts", title());
        assertEquals(View.GONE, view(R.id.btn_skip).getVisibility());
        next();
        assertEquals("Stay safe", title());
        assertEquals("Try it free", ((TextView) view(R.id.btn_next)).getText().toString());
        assertEquals("3 days free", ((TextView) view(R.id.tv_subscription_details)).getText().toString());

        view(R.id.btn_skip).performClick();
        StartWorld.waitUntil(() -> host.shown() instanceof StartWorld.Route);

        assertEquals(List.of("create-profile"), world.routes);
        assertTrue(world.progress.isOnboardingPassed().blockingGet());
        assertTrue(world.analyst.events.contains("boarding_pass_free"));
    }

    @Test
    public void theOffersBuyAnswersUnpaid() throws Exception {
        next();
        next();

        // "next" on the offer buys; the store answers unpaid (canceled).
        next();
        for (int i = 0; i < 50; i++) {
            StartWorld.idle();
            Thread.sleep(10);
        }

        assertTrue(host.shown() instanceof OnboardingFragment);
        assertTrue(world.routes.isEmpty());
        assertFalse(world.progress.isOnboardingPassed().blockingGet());
        String me = world.profiles.get().blockingGet().getId();
        assertTrue(world.backend.server.subscriptionsOf(me).isEmpty());
        assertTrue(view(R.id.btn_next).isEnabled());
        assertTrue(world.analyst.events.stream().anyMatch(event -> event.startsWith("purchase_canceled{purchase_id=" + StartWorld.SKU)));
    }

    @Test
    public void offlineTheOfferShowsTheErrorAndRetriesWhenAsked() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) world.app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        next();
        next();
        shadowOf(connectivity).setActiveNetworkInfo(null);

        next();
        TextView message = host.findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals(host.getString(R.string.no_internet_error), message.getText().toString());
        assertTrue(world.analyst.events.stream().anyMatch(event -> event.startsWith("error_no_internet")));
        assertTrue(world.routes.isEmpty());

        shadowOf(connectivity).setActiveNetworkInfo(online);
        host.findViewById(com.google.android.material.R.id.snackbar_action).performClick();
        for (int i = 0; i < 50; i++) {
            StartWorld.idle();
            Thread.sleep(10);
        }
        assertTrue(world.analyst.events.stream().anyMatch(event -> event.startsWith("purchase_canceled{")));
    }
}
