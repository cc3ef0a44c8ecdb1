package analytics.event.boardingpass;

import analytics.event.AnalyticsEvent;
import analytics.handler.ConditionalEventHandler;
import analytics.logger.CommonEventLogger;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Tracks the open boarding page. On each change it logs an end event for the old page and a shown
 * event for the new one.
 */
public final class BoardingPageOpenedHandler extends ConditionalEventHandler<BaseBoardingEvent> {
    private final CommonEventLogger logger;
    @org.jetbrains.annotations.NotNull
    private final Function1<AnalyticsEvent, Boolean> filter;
    private int currentPage;
    
    // A page number of -1 means that no page is open.
    private final void logPageChange(int oldPage, int newPage) {
        // handle calls this only with different pages, so a -1 newPage means oldPage is a real
        // page. Going 2 to 3 logs "boarding_2_end" then "boarding_3". Going 2 to closed logs only
        // "boarding_2_end". Going none to 1 logs only "boarding_1".
        if (oldPage != -1 || newPage == -1) {
            logger.logEvent(new BoardingPageEnd(oldPage).getEventName());
        }
        if (newPage != -1) {
            logger.logEvent(new BoardingPageShown(newPage).getEventName());
        }
    }
    
    @java.lang.Override
    @org.jetbrains.annotations.NotNull
    public Function1<AnalyticsEvent, Boolean> getCondition() {
        return filter;
    }
    
    @java.lang.Override
    public void handle(@org.jetbrains.annotations.NotNull
    BaseBoardingEvent event) {
        int newPage;
        if (event instanceof BoardingPageShown) {
            newPage = ((BoardingPageShown) event).getPage();
        } else {
            if (!(event instanceof BoardingPageClosed)) {
                Function0<String> message = UnknownEventTypeMessage.INSTANCE;
                // Reached only for events the filter does not pass.
                throw new IllegalStateException(message.invoke());
            }
            newPage = -1;
        }
        int oldPage = this.currentPage;
        // A repeated event for the current page logs nothing.
        if (newPage != oldPage) {
            this.currentPage = newPage;
            logPageChange(oldPage, newPage);
        }
    }
    
    public BoardingPageOpenedHandler(@org.jetbrains.annotations.NotNull
    CommonEventLogger logger) {
        super();
        this.logger = logger;
        filter = PageOpenedFilter.INSTANCE;
        // No page is open at start.
        currentPage = -1;
    }
}
