/*
 * Predicate used by BoardingPageOpenedHandler, accepting only page-shown and page-closed events.
 */
package analytics.event.boardingpass;

import analytics.event.AnalyticsEvent;

final class PageOpenedFilter extends kotlin.jvm.internal.Lambda<Boolean> implements kotlin.jvm.functions.Function1<AnalyticsEvent, Boolean> {
    public static final PageOpenedFilter INSTANCE = new PageOpenedFilter();
    
    public final boolean matches(@org.jetbrains.annotations.NotNull
    AnalyticsEvent event) {
        // BoardingPageEnd, though also a BasePageEvent, does not match.
        return event instanceof BoardingPageShown || event instanceof BoardingPageClosed;
    }

    @java.lang.Override
    public Boolean invoke(AnalyticsEvent event) {
        return matches(event);
    }
    
    PageOpenedFilter() {
        super(1);
    }
}
