/*
 * Stateless predicate used as BoardingPassHandler's condition, matching events by their type.
 */
package analytics.event.boardingpass;

import analytics.event.AnalyticsEvent;

/**
 * Accepts every BaseBoardingEvent. Page events therefore reach BoardingPassHandler too, where
 * handle ignores them.
 */
final class BaseBoardingEventFilter extends kotlin.jvm.internal.Lambda<Boolean> implements kotlin.jvm.functions.Function1<AnalyticsEvent, Boolean> {
    /**
     * One shared instance, since the predicate holds no state.
     */
    public static final BaseBoardingEventFilter INSTANCE = new BaseBoardingEventFilter();
    
    public final boolean matches(@org.jetbrains.annotations.NotNull
    AnalyticsEvent event) {
        return event instanceof BaseBoardingEvent;
    }

    @java.lang.Override
    public Boolean invoke(AnalyticsEvent event) {
        // Boxes the result of matches for Function1's Boolean return type.
        return matches(event);
    }
    
    BaseBoardingEventFilter() {
        // Arity 1, the number of arguments invoke takes.
        super(1);
    }
}
