/*
 * Callbacks a delayed analyst picks between, depending on whether an event has params and whether
 * it is timed.
 */
package analytics.core;

import java.util.Map;

public interface DelayedAnalystApi {

    void logEventWithTiming(String event, Map<String, String> params, boolean timing);

    void endTimedEvent(String event);

    void beginTimedEvent(String event, boolean timing);

    void logParamsEvent(String event, Map<String, String> params);

}
