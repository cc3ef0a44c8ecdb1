package analytics.core;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;

import kotlin.Metadata;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

@Metadata(
        mv = {1, 1, 15},
        d1 = "\u00006\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000b\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0010\u000e\n\u0002\b\u0005\n\u0002\u0010$\n\u0002\b\u0005\b&\u0018\u00002\u00020\u00012\u00020\u0002:\u0001\u0016B\u0005\u00a2\u0006\u0002\u0010\u0003J\u0010\u0010\t\u001a\u00020\n2\u0006\u0010\u000b\u001a\u00020\fH\u0016J\u0010\u0010\r\u001a\u00020\n2\u0006\u0010\u000b\u001a\u00020\u0006H\u0002J\b\u0010\u000e\u001a\u00020\nH\u0002J\u0010\u0010\u000f\u001a\u00020\n2\u0006\u0010\u000b\u001a\u00020\fH\u0016J\u0018\u0010\u000f\u001a\u00020\n2\u0006\u0010\u000b\u001a\u00020\f2\u0006\u0010\u0010\u001a\u00020\bH\u0016J$\u0010\u000f\u001a\u00020\n2\u0006\u0010\u000b\u001a\u00020\f2\u0012\u0010\u0011\u001a\u000e\u0012\u0004\u0012\u00020\f\u0012\u0004\u0012\u00020\f0\u0012H\u0016J,\u0010\u000f\u001a\u00020\n2\u0006\u0010\u000b\u001a\u00020\f2\u0012\u0010\u0011\u001a\u000e\u0012\u0004\u0012\u00020\f\u0012\u0004\u0012\u00020\f0\u00122\u0006\u0010\u0010\u001a\u00020\bH\u0016J\u0006\u0010\u0013\u001a\u00020\nJ\u0006\u0010\u0014\u001a\u00020\nJ0\u0010\u0015\u001a\u00020\n2\u0006\u0010\u000b\u001a\u00020\f2\u0014\b\u0002\u0010\u0011\u001a\u000e\u0012\u0004\u0012\u00020\f\u0012\u0004\u0012\u00020\f0\u00122\b\b\u0002\u0010\u0010\u001a\u00020\bH\u0002R\u0014\u0010\u0004\u001a\b\u0012\u0004\u0012\u00020\u00060\u0005X\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u0007\u001a\u00020\bX\u0082\u000e\u00a2\u0006\u0002\n\0\u00a8\u0006\u0017",
        d2 = {"Lcom/dradario/analytics/DelayedAnalyst;", "Lcom/dradario/analytics/IDelayedAnalyst;", "Lcom/dradario/analytics/IAnalyst;", "()V", "cachedEvents", "Ljava/util/LinkedList;", "Lcom/dradario/analytics/DelayedAnalyst$CachedEvent;", "canLogEvents", "", "endTimedEvent", "", "event", "", "logCachedEvent", "logCachedEvents", "logEvent", "timed", "params", "", "startLogEvents", "stopLogEvents", "tryLogEvent", "CachedEvent", "com.dradario.analytics.base"}
)
public abstract class DelayedAnalyst implements DelayedAnalystApi, Analyst {

    private final LinkedList<CachedEvent> cachedEvents = new LinkedList<>();
    private volatile boolean canLogEvents;

    private final void logCachedEvent(DelayedAnalyst.CachedEvent cachedEvent) {
        if (cachedEvent.getParams().isEmpty() && !cachedEvent.isTimed()) {
            this.endTimedEvent(cachedEvent.getName());
        } else if (cachedEvent.getParams().isEmpty() && cachedEvent.isTimed()) {
            this.beginTimedEvent(cachedEvent.getName(), cachedEvent.isTimed());
        } else if (!cachedEvent.getParams().isEmpty() && !cachedEvent.isTimed()) {
            this.logParamsEvent(cachedEvent.getName(), cachedEvent.getParams());
        } else if (!cachedEvent.getParams().isEmpty() && cachedEvent.isTimed()) {
            this.logEventWithTiming(cachedEvent.getName(), cachedEvent.getParams(),
                    cachedEvent.isTimed());
        }

    }

    // Logs the event right away, or keeps it until logging is started.
    private final void tryLogEvent(String event, Map<String, String> params, boolean timed) {
        DelayedAnalyst.CachedEvent cachedEvent =
                new DelayedAnalyst.CachedEvent(event, MapsKt.toMap(params), timed);

        if (this.canLogEvents) {
            this.logCachedEvent(cachedEvent);
        } else {
            synchronized (this.cachedEvents) {
                if (this.canLogEvents) {
                    this.logCachedEvent(cachedEvent);
                } else {
                    this.cachedEvents.add(cachedEvent);
                }
            }
        }

    }

    private final void logCachedEvents() {
        synchronized (this.cachedEvents) {
            Iterator<CachedEvent> iterator = this.cachedEvents.iterator();

            while (iterator.hasNext()) {
                DelayedAnalyst.CachedEvent cachedEvent = iterator.next();
                this.logCachedEvent(cachedEvent);
            }

            this.cachedEvents.clear();
        }

    }

    public final void startLogEvents() {
        synchronized (this.cachedEvents) {
            this.canLogEvents = true;
            if (!this.cachedEvents.isEmpty()) {
                this.logCachedEvents();
            }
        }

    }

    @Override
    public void logEvent(String event) {
        Intrinsics.checkParameterIsNotNull(event, "event");
        this.tryLogEvent(event, MapsKt.emptyMap(), false);
    }

    @Override
    public void logEvent(String event, Map<String, String> params) {
        Intrinsics.checkParameterIsNotNull(event, "event");
        Intrinsics.checkParameterIsNotNull(params, "params");
        this.tryLogEvent(event, params, false);
    }

    public final void stopLogEvents() {
        this.canLogEvents = false;
    }

    private static final class CachedEvent {

        private final String name;
        private final Map<String, String> params;
        private final boolean timed;

        public final String getName() {
            return this.name;
        }

        public final Map<String, String> getParams() {
            return this.params;
        }

        public final boolean isTimed() {
            return this.timed;
        }

        public CachedEvent(String name, Map<String, String> params, boolean timed) {
            Intrinsics.checkParameterIsNotNull(name, "name");
            Intrinsics.checkParameterIsNotNull(params, "params");
            this.name = name;
            this.params = params;
            this.timed = timed;
        }

        @Override
        public boolean equals(Object o) {
            if (this != o) {
                if (o instanceof CachedEvent) {
                    CachedEvent other = (CachedEvent) o;
                    if (Intrinsics.areEqual(this.name, other.name) && Intrinsics.areEqual(this.params, other.params)
                            && this.timed == other.timed) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            String name = this.name;
            int result = (name != null ? name.hashCode() : 0) * 31;
            Map<String, String> params = this.params;
            result = (result + (params != null ? params.hashCode() : 0)) * 31;
            return result + (this.timed ? 1 : 0);
        }

        @Override
        public String toString() {
            return "CachedEvent(name=" + this.name + ", params=" + this.params + ", timed=" + this.timed + ")";
        }

    }
}
