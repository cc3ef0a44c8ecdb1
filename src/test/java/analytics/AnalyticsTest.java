/*
 * Robolectric tests of the analytics pipeline. A Recorder analyst captures every logged event as a
 * string, so each test can compare the exact sequence produced. The cases covered are a composite
 * analyst behind a session wrapper, the boarding-pass handler chain and the handler's start-up
 * checks.
 */
package analytics;

import android.app.Application;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import analytics.core.Analyst;
import analytics.core.CompositeAnalyst;
import analytics.core.NoOpAnalyst;
import analytics.event.boardingpass.BoardingAppCreate;
import analytics.event.boardingpass.BoardingPageClosed;
import analytics.event.boardingpass.BoardingPageShown;
import analytics.event.boardingpass.BoardingPassEvents;
import analytics.event.boardingpass.BoardingShownEvent;
import analytics.handler.AndroidCommonEventHandler;
import analytics.handler.HandlersProvider;
import analytics.logger.AnalystEventLogger;
import analytics.session.SessionAnalyticsEvent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {

    /**
     * Records each event as its name, or as the name followed by the map's toString when
     * parameters are present, e.g. "map_opened{session=3}".
     */
    static final class Recorder extends NoOpAnalyst {
        final List<String> events = new ArrayList<>();

        @Override
        public void logEvent(String event, Map<String, String> params) {
            events.add(params.isEmpty() ? event : event + params);
        }

        @Override
        public void logEvent(String event) {
            // Routes the parameterless form through the map form so both forms are recorded the
            // same way.
            logEvent(event, Collections.emptyMap());
        }
    }

    @Test
    public void compositeReachesEveryAnalystWithTheSessionNumber() {
        Recorder first = new Recorder();
        Recorder second = new Recorder();
        // The supplier returns 3, so the event is expected to carry session=3, and the composite
        // is expected to pass the same call to both recorders.
        Analyst analyst = new SessionAnalyticsEvent(new CompositeAnalyst(Arrays.asList(first, second)), () -> 3);

        analyst.logEvent("map_opened");

        assertEquals(Collections.singletonList("map_opened{session=3}"), first.events);
        assertEquals(first.events, second.events);
    }

    @Test
    public void boardingPassHandlerTurnsPageEventsIntoTheFunnel() {
        Application app = RuntimeEnvironment.getApplication();
        Recorder recorder = new Recorder();
        AnalystEventLogger logger = new AnalystEventLogger(recorder);
        AndroidCommonEventHandler.Data data = new AndroidCommonEventHandler.Data(false, null, false);
        AndroidCommonEventHandler handler = new AndroidCommonEventHandler(logger);
        // The handler must be started once, with the handlers from HandlersProvider, before it
        // accepts events.
        handler.start(app, data, HandlersProvider.COMPANION.create(app, logger, data));

        handler.handleEvent(new BoardingAppCreate(true));
        handler.handleEvent(new BoardingShownEvent());
        handler.handleEvent(new BoardingPageShown(1));
        // Showing page 1 twice is expected to log boarding_1 only once. Showing page 2 first ends
        // page 1, and closing the page ends page 2.
        handler.handleEvent(new BoardingPageShown(1));
        handler.handleEvent(new BoardingPageShown(2));
        handler.handleEvent(new BoardingPageClosed());
        handler.handleEvent(BoardingPassEvents.getBoardingPassFree());
        handler.handleEvent(BoardingPassEvents.getBoardingPass());

        assertEquals(Arrays.asList("session_start", "boarding_show", "boarding_1", "boarding_1_end", "boarding_2",
                "boarding_2_end", "boarding_pass", "boarding_pass_free"), recorder.events);
    }

    @Test
    public void handlerRefusesEventsBeforeStartAndASecondStart() {
        Application app = RuntimeEnvironment.getApplication();
        AnalystEventLogger logger = new AnalystEventLogger(new Recorder());
        AndroidCommonEventHandler.Data data = new AndroidCommonEventHandler.Data(false, null, false);
        AndroidCommonEventHandler handler = new AndroidCommonEventHandler(logger);

        // Both an event sent before start and a second call to start are expected to throw
        // IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> handler.handleEvent(new BoardingShownEvent()));
        handler.start(app, data, HandlersProvider.COMPANION.create(app, logger, data));
        assertThrows(IllegalArgumentException.class,
                () -> handler.start(app, data, HandlersProvider.COMPANION.create(app, logger, data)));
    }
}
