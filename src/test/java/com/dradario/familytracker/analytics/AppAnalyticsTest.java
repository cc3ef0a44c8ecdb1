package com.dradario.familytracker.analytics;

import android.app.Application;

import com.dradario.analytics.appmetrica.AppMetricaAnalyst;
import com.dradario.analytics.common.event.product.CommonProductEvent;
import com.dradario.familytracker.common.data.properties.SessionCounterDataSourceImpl;
import com.dradario.familytracker.di2.AnalyticsModule;
import com.dradario.familytracker.purchases.PremiumWorld;
import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.yandex.metrica.YandexMetrica;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import analytics.core.Analyst;
import analytics.event.boardingpass.BoardingAppCreate;
import analytics.handler.AndroidCommonEventHandler;
import analytics.logger.AnalystEventLogger;

import static org.junit.Assert.assertEquals;

/** J29: the analyst that AnalyticsModule builds, and the app's common events handlers. */
@RunWith(RobolectricTestRunner.class)
public class AppAnalyticsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void anEventReachesEachAnalystWithTheSessionNumber() {
        AnalyticsModule module = new AnalyticsModule(new AppMetricaAnalyst(app, app.getString(
                com.harmonybit.family.gps.tracker.locator.R.string.appmetrica_api_key)));
        PremiumWorld.Recorder amplitude = new PremiumWorld.Recorder();
        SessionCounterDataSourceImpl sessions = new SessionCounterDataSourceImpl(app);
        sessions.incrementSessionCounter().blockingAwait();
        sessions.incrementSessionCounter().blockingAwait();
        Analyst analyst = module.provideAnalyst(app, module.provideSessionNumberProvider(sessions), amplitude);

        analyst.logEvent("map_opened", Collections.singletonMap("source", "push"));

        Map<String, String> expected = Map.of("source", "push", "session", "2");
        assertEquals(List.of("map_opened{source=push, session=2}"), amplitude.events);
        assertEquals("map_opened", last(YandexMetrica.getReportedEvents()));
        assertEquals(expected, YandexMetrica.getReportedParams().get(YandexMetrica.getReportedParams().size() - 1));
        assertEquals("map_opened", last(FirebaseAnalytics.getInstance(app).getLoggedEvents()));
        assertEquals("2", FirebaseAnalytics.getInstance(app).getLoggedParams().get(FirebaseAnalytics.getInstance(app).getLoggedParams().size() - 1).getString("session"));
        assertEquals("map_opened", last(AppEventsLogger.getLoggedEvents()));
    }

    @Test
    public void productEventsCarryThePremiumStatuses() {
        PremiumWorld.Recorder recorder = new PremiumWorld.Recorder();
        AnalystEventLogger logger = new AnalystEventLogger(recorder);
        AndroidCommonEventHandler.Data data = new AndroidCommonEventHandler.Data(true, null, false);
        AndroidCommonEventHandler handler = new AndroidCommonEventHandler(logger);
        handler.start(app, data, new CompositeEventsHandler(app, logger, data, true));
        CommonProductEvent event = new CommonProductEvent("place_created");

        handler.handleEvent(new BoardingAppCreate(true));
        handler.handleEvent(event);

        assertEquals(List.of("session_start"), recorder.events);
        assertEquals(Map.of("has_premium_group", "true", "will_onboarding_repeat", "true", "has_premium", "false"), event.getParams());
    }

    private static String last(List<String> list) {
        return list.get(list.size() - 1);
    }
}
