/*
 * Builds the parameters for a session analytics event. Each call to getParams asks the
 * SessionNumberProvider for the current number and returns it as a one-entry map under "session",
 * so the value follows the provider rather than being fixed at construction.
 */
package analytics.session;

import analytics.core.Analyst;
import analytics.wrapper.AbstractAnalyst;

import java.util.Map;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public final class SessionAnalyticsEvent extends AbstractAnalyst {
    private final SessionNumberProvider sessionNumberProvider;

    private final Pair<String, Integer> stringifyParams() {
        return TuplesKt.to("session", this.sessionNumberProvider.getSessionNumber());
    }

    @Override
    public Map<String, Object> getParams() {
        Pair<String, Integer> sessionParam = this.stringifyParams();
        return MapsKt.mapOf(sessionParam);
    }

    public SessionAnalyticsEvent(Analyst analyst, SessionNumberProvider sessionNumberProvider) {
        super(analyst);
        Intrinsics.checkParameterIsNotNull(analyst, "analyst");
        // A null provider is rejected here rather than surfacing later, when getParams runs.
        Intrinsics.checkParameterIsNotNull(sessionNumberProvider, "sessionNumberProvider");
        this.sessionNumberProvider = sessionNumberProvider;
    }
}
