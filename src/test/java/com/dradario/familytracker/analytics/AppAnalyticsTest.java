/*
 * Drives a fresh install through onboarding in a Robolectric app run and checks that every
 * analytics backend received the screen and onboarding events tagged with session 1. Before launch
 * the test records how many events Firebase, AppMetrica and Facebook already hold, so it reads
 * only what is appended afterwards. Amplitude is read from the SDK's own stored events by
 * reflection and compared against a snapshot keyed by event id. The AppRun made in start is
 * stopped in stop after each test.
 */
package com.dradario.familytracker.analytics;

import android.content.Context;

import com.dradario.familytracker.network.SystemAccountManager;
import com.dradario.familytracker.onboarding.ui.OnboardingFragment;
import com.dradario.familytracker.screen.root.AppRun;
import com.dradario.familytracker.transition.ui.ScreenTransitionFragment;
import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.harmonybit.family.gps.tracker.locator.R;
import com.yandex.metrica.YandexMetrica;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The analyst the app's graph builds (AnalyticsModule: AppMetrica, Firebase, Amplitude,
 * Facebook, and AppsFlyer for purchase completions only) as the screens and onboarding report to it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SystemAccountManager.class)
public class AppAnalyticsTest {
    /**
     * Each entry joins an event name and its session parameter in the same "name session=N" form
     * the test builds from the backends, so containsAll checks name and session together.
     * boarding_2_end is required only in the Amplitude check.
     */
    private static final List<String> EXPECTED = List.of("boarding_show session=1", "boarding_1_end session=1",
            "boarding_3_end session=1", "boarding_pass_free session=1", "show_profile_creation session=1");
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
    public void openingAScreenAndFinishingOnboardingReachEachAnalystWithTheSessionNumber() throws Exception {
        FirebaseAnalytics firebase = FirebaseAnalytics.getInstance(run.backend.app);
        // These counts mark where this run's events begin, and the loops below start at them.
        // Events logged earlier in the same process are therefore ignored.
        int firebaseFrom = firebase.getLoggedEvents().size();
        int metricaFrom = YandexMetrica.getReportedEvents().size();
        int facebookFrom = AppEventsLogger.getLoggedEvents().size();
        // The snapshot is keyed by event uuid, so later reads can drop every stored event that
        // existed before this test ran.
        Map<String, String> amplitudeBefore = amplitudeEvents();

        // A fresh install's first session: onboarding's three pages, "continue", then create-profile opens.
        run.launch();
        run.await(OnboardingFragment.class);
        // run.shown() is looked up again for each click rather than kept, so each click goes to
        // whichever fragment is shown at that moment. The first two clicks are on next and the
        // third on skip.
        run.shown().requireView().findViewById(R.id.btn_next).performClick();
        AppRun.waitUntil(() -> true);
        run.shown().requireView().findViewById(R.id.btn_next).performClick();
        AppRun.waitUntil(() -> true);
        run.shown().requireView().findViewById(R.id.btn_skip).performClick();
        // Waiting for the transition screen ensures the skip click has been handled before any
        // event list is read.
        run.await(ScreenTransitionFragment.class);

        List<String> firebaseEvents = new ArrayList<>();
        for (int i = firebaseFrom; i < firebase.getLoggedEvents().size(); i++) {
            // The same index i pairs an event name with its parameter bundle, so the two logged
            // lists must grow in step.
            firebaseEvents.add(firebase.getLoggedEvents().get(i) + " session=" + firebase.getLoggedParams().get(i).getString("session"));
        }
        assertTrue(firebaseEvents.toString(), firebaseEvents.containsAll(EXPECTED));
        List<String> metricaEvents = new ArrayList<>();
        for (int i = metricaFrom; i < YandexMetrica.getReportedEvents().size(); i++) {
            metricaEvents.add(YandexMetrica.getReportedEvents().get(i) + " session=" + YandexMetrica.getReportedParams().get(i).get("session"));
        }
        assertTrue(metricaEvents.toString(), metricaEvents.containsAll(EXPECTED));
        // Only names are compared for Facebook, and only three of the events are required.
        List<String> facebookEvents = AppEventsLogger.getLoggedEvents().subList(facebookFrom, AppEventsLogger.getLoggedEvents().size());
        assertTrue(facebookEvents.toString(), facebookEvents.containsAll(List.of("boarding_show", "boarding_pass_free", "show_profile_creation")));
        // Amplitude (the real SDK, its event store) is given only the events its filter knows: the pages' ends.
        Map<String, String> amplitudeNew = new LinkedHashMap<>();
        // The store is polled because its events may not be written yet when the UI steps finish.
        // Each poll rereads the whole store, removes the ids seen before launch, and stops once at
        // least three new ids exist.
        AppRun.waitUntil(() -> {
            amplitudeNew.putAll(amplitudeEvents());
            amplitudeNew.keySet().removeAll(amplitudeBefore.keySet());
            return amplitudeNew.size() >= 3;
        });
        // LinkedHashMap keeps the store's read order, so the page ends must come back as 1, 2, 3.
        // No other new event may be present.
        assertEquals(List.of("boarding_1_end session=1", "boarding_2_end session=1", "boarding_3_end session=1"),
                new ArrayList<>(amplitudeNew.values()));
    }

    /** The events the Amplitude SDK has stored for upload: each one's id and "name session=N". */
    private Map<String, String> amplitudeEvents() {
        try {
            // getDatabaseHelper is invoked with a null receiver, so it is static. Both it and
            // getEvents are declared methods made accessible before they are called.
            Method store = Class.forName("com.amplitude.api.DatabaseHelper").getDeclaredMethod("getDatabaseHelper", Context.class);
            store.setAccessible(true);
            Object database = store.invoke(null, run.backend.app);
            Method read = database.getClass().getDeclaredMethod("getEvents", long.class, long.class);
            read.setAccessible(true);
            Map<String, String> events = new LinkedHashMap<>();
            for (Object event : (List<?>) read.invoke(database, -1L, -1L)) {
                JSONObject json = (JSONObject) event;
                // Here optString does not throw when an event has no session property, unlike the
                // getString calls used for uuid and event_type.
                events.put(json.getString("uuid"), json.getString("event_type") + " session="
                        + json.getJSONObject("event_properties").optString("session"));
            }
            return events;
        } catch (ReflectiveOperationException | org.json.JSONException e) {
            // Any reflection or JSON failure becomes an AssertionError, so callers handle no
            // checked exceptions and the test simply fails.
            throw new AssertionError(e);
        }
    }
}
