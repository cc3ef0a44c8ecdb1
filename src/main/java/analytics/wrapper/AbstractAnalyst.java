/*
 * Decorates another analyst by merging common params from the subclass into every event before
 * forwarding it. Both logEvent overloads are final and route through the two-argument one. That
 * overload converts the values from getParams to strings and merges them with the caller's params.
 * setDebugMode passes straight through to the wrapped analyst.
 */
package analytics.wrapper;

import analytics.core.Analyst;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public abstract class AbstractAnalyst implements Analyst {

    private final Analyst analyst;

    public AbstractAnalyst(Analyst analyst) {
        Intrinsics.checkParameterIsNotNull(analyst, "analyst");
        this.analyst = analyst;
    }

    /**
     * getParams is called anew for every event, so the values reflect the subclass's state at log
     * time; a null value throws on toString.
     */
    private final Map<String, String> stringifyParams() {
        Map<String, Object> params = getParams();
        Map<String, String> result = new LinkedHashMap<>(MapsKt.mapCapacity(params.size()));

        Iterator<Map.Entry<String, Object>> iterator = params.entrySet().iterator();

        while (iterator.hasNext()) {
            Map.Entry<String, Object> entry = iterator.next();
            result.put(entry.getKey(), entry.getValue().toString());
        }

        return result;
    }

    public abstract Map<String, Object> getParams();

    @Override
    public final void logEvent(String event) {
        Intrinsics.checkParameterIsNotNull(event, "event");
        this.logEvent(event, MapsKt.emptyMap());
    }

    // Adds the common params of this wrapper to every event.
    @Override
    public final void logEvent(String event, Map<String, String> params) {
        Intrinsics.checkParameterIsNotNull(event, "event");
        Intrinsics.checkParameterIsNotNull(params, "params");
        // On a key clash the common params win: caller {screen=a} plus common {screen=b} forwards
        // screen=b.
        this.analyst.logEvent(event, MapsKt.plus(params, this.stringifyParams()));
    }

    @Override
    public void setDebugMode(boolean state) {
        this.analyst.setDebugMode(state);
    }

}
