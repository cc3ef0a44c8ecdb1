/*
 * Contract for analytics sinks: a debug toggle and event logging.
 */
package analytics.core;

import java.util.Map;

public interface Analyst {

    void setDebugMode(boolean state);

    void logEvent(String event);

    void logEvent(String event, Map<String, String> params);

}
