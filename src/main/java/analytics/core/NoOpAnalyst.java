/*
 * Base analyst whose methods ignore all input; subclasses such as AmplitudeAnalyst override only
 * the calls they handle.
 */
package analytics.core;

import java.util.Map;

public class NoOpAnalyst implements Analyst {

    // Does nothing by default.
    @Override
    public void setDebugMode(boolean state) {
    }

    @Override
    public void logEvent(String event) {
    }

    @Override
    public void logEvent(String event, Map<String, String> params) {
    }

}
