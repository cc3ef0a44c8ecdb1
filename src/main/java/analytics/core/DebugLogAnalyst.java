/*
 * Prints events to standard output, but only after setDebugMode(true). The flag starts false, so
 * nothing is printed until then. CompositeAnalyst adds one of these to its children.
 */
package analytics.core;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class DebugLogAnalyst implements Analyst {

    private boolean debugEnabled;

    @Override
    public void logEvent(String event) {
        Intrinsics.checkParameterIsNotNull(event, "event");
        this.printEvent(event, null, null);
    }

    @Override
    public void logEvent(String event, Map<String, String> params) {
        Intrinsics.checkParameterIsNotNull(event, "event");
        Intrinsics.checkParameterIsNotNull(params, "params");
        this.printEvent(event, params, null);
    }

    @Override
    public void setDebugMode(boolean state) {
        this.debugEnabled = state;
    }

    /**
     * Both logEvent overloads pass null for timed, so only the event and the params sections can
     * appear in practice.
     */
    private final void printEvent(String event, Map<String, String> params, Boolean timed) {
        if (this.debugEnabled) {
            StringBuilder message = new StringBuilder();
            // For event "open" and a params map that prints as {a=1}, the output is Analyst event
            // = [open], params = [{a=1}].
            message.append("Analyst event = [").append(event).append(']');
            // The one-argument logEvent passes null, so no params section is printed, while an
            // empty map from the two-argument overload still prints one.
            if (params != null) {
                message.append(", params = [").append(params).append(']');
            }

            if (timed != null) {
                message.append(", timed = [").append(timed).append(']');
            }

            System.out.println(message.toString());
        }

    }
}
