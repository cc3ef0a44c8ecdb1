/*
 * Fans each event and each debug-mode change out to its child analysts in insertion order. The
 * constructor copies the given children into a new list, so later changes to the caller's list do
 * not reach this one. It then appends a DebugLogAnalyst, so the list is never empty. An exception
 * thrown by one child stops delivery to the children after it.
 */
package analytics.core;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class CompositeAnalyst implements Analyst {

    private final List<Analyst> analysts;

    @Override
    public void logEvent(String event) {
        Intrinsics.checkParameterIsNotNull(event, "event");
        Iterator<Analyst> iterator = this.analysts.iterator();
        while (iterator.hasNext()) {
            Analyst analyst = iterator.next();
            analyst.logEvent(event);
        }

    }

    @Override
    public void logEvent(String event, Map<String, String> params) {
        Intrinsics.checkParameterIsNotNull(event, "event");
        Intrinsics.checkParameterIsNotNull(params, "params");

        for (Analyst analyst : analysts) {
            analyst.logEvent(event, params);
        }

    }

    @Override
    public void setDebugMode(boolean state) {
        for (Analyst analyst : analysts) {
            analyst.setDebugMode(state);
        }

    }

    public CompositeAnalyst(List<? extends Analyst> children) {
        Intrinsics.checkParameterIsNotNull(children, "children");
        List<Analyst> analysts = new ArrayList<>(children);
        // Always print the events when debug mode is on.
        analysts.add(new DebugLogAnalyst());
        this.analysts = analysts;
    }

}
