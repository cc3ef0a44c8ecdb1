/*
 * Checks that the remote feature config fetched at the start reaches both the onboarding screen
 * and the location settings cached for the workers, and that bundled defaults take over when the
 * fetch fails. Setup serves a config with onboarding texts and a smallest_displacement of 40. Each
 * test launches through startAndReadFirstTitle before reading the cached displacement, since the
 * start fills that cache.
 */
package com.dradario.familytracker.util.promo.config;

import android.widget.TextView;

import com.dradario.familytracker.di.AppComponentProvider;
import com.dradario.familytracker.network.SystemAccountManager;
import com.dradario.familytracker.onboarding.ui.OnboardingFragment;
import com.dradario.familytracker.screen.root.AppRun;
import com.harmonybit.family.gps.tracker.locator.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;

/** The remote feature config, fetched by the splash at the start, reaches the app through its FeatureProvider. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SystemAccountManager.class)
public class FeatureConfigTest {
    private AppRun run;

    @Before
    public void start() throws Exception {
        run = new AppRun();
        // The served smallest_displacement of 40 differs from the bundled 25, so the assertions
        // can tell which source was used.
        run.serveFeatures("premium_monthly", "'location':{'update_interval':60,'fastest_update_interval':60,"
                + "'smallest_displacement':40,'group_location_update_interval':60,'max_wait_time':60,'local_stop_time_minutes':7},"
                + "'onboarding':{'first_screen_title':'See your family','second_screen_title':'Get alerts',"
                + "'third_screen_title':'Stay safe','subscription_details':'3 days free','button_text':'Try it free',"
                + "'subscription_id':'premium_monthly'}");
    }

    @After
    public void stop() {
        run.stop();
    }

    /** The first onboarding title shown after the start, and the smallest displacement the start cached for the location workers. */
    private String startAndReadFirstTitle() {
        run.launch();
        TextView title = run.await(OnboardingFragment.class).requireView().findViewById(R.id.tv_title);
        return title.getText().toString();
    }

    private float cachedSmallestDisplacement() {
        // Reads the value through the app's use case and blocks until the cache answers.
        return AppComponentProvider.getComponent().getSmallestDisplacementFromCacheUseCase().invoke().blockingGet();
    }

    @Test
    public void servedFeatureValuesReachTheApp() {
        assertEquals("See your family", startAndReadFirstTitle());
        // A delta of 0 requires the exact served value.
        assertEquals(40f, cachedSmallestDisplacement(), 0f);
    }

    @Test
    public void withTheConfigServerDownTheBundledDefaultsApply() {
        // The next request to the promos path fails with status 500, so the start gets no served
        // config.
        run.backend.server.failNext("/v2/promos", 500);

        // The first title and the displacement of 25 both come from the bundled defaults.
        assertEquals("Know where your family is right now", startAndReadFirstTitle());
        assertEquals(25f, cachedSmallestDisplacement(), 0f);
    }
}
