/*
 * Logs the boarding-pass events, keeping its progress in a MigrationFlags holder: whether boarding
 * was shown, whether events were logged and whether migration ran. The constructor first copies
 * any migration data into the holder. handle then dispatches by type: a shown event marks boarding
 * shown and logs its name, a pass event logs the pass events, and an app-create event may log them
 * if boarding was shown earlier. Once eventsLogged is set in the holder, later pass and app-create
 * events log nothing.
 */
package analytics.event.boardingpass;

import analytics.event.AnalyticsEvent;
import analytics.boardingpass.migration.BoardingPassMigrationData;
import analytics.boardingpass.migration.MigrationFlags;
import analytics.handler.ConditionalEventHandler;
import analytics.logger.CommonEventLogger;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public class BoardingPassHandler extends ConditionalEventHandler<BaseBoardingEvent> {
    private final MigrationFlags dataHolder;
    private final CommonEventLogger logger;
    private final BoardingPassMigrationData migrationData;
    @org.jetbrains.annotations.NotNull
    private final Function1<AnalyticsEvent, Boolean> filter;
    
    private final void handleBoardingAppCreate(BoardingAppCreate event) {
        logEventsOnAppCreatedIfNeeded(event.getFirstLaunch());
    }
    
    private final void handleBoardingPass(BoardingPassEvent event) {
        logEventsOnBoardingPassedIfNeeded(event.getWithPurchase());
    }
    
    private final void handleBoardingShownEvent(BoardingShownEvent event) {
        // The flag is set before logging, so a later app-create event can see that boarding was
        // shown.
        markBoardingAsShown();
        logger.logEvent(event.getEventName());
    }
    
    private final void logEvents(boolean withPurchase) {
        final class LogEvent extends Lambda implements Function1 {
            LogEvent() {
                super(1);
            }

            public final void log(String eventName) {
                logger.logEvent(eventName);
            }

            @java.lang.Override
            public Object invoke(Object o) {
                log((String) o);
                return Unit.INSTANCE;
            }
        }
        LogEvent logEvent = new LogEvent();
        // "boarding_pass" is always logged, and a free pass also logs "boarding_pass_free": a free
        // pass yields two events and a paid one yields one.
        logEvent.log(BoardingPassEvents.getBoardingPass().getName());
        if (!withPurchase) {
            logEvent.log(BoardingPassEvents.getBoardingPassFree().getName());
        }
        // Set after the names are logged; from then on both IfNeeded checks return early.
        dataHolder.setEventsLogged(true);
    }
    
    private final void logEventsOnAppCreatedIfNeeded(boolean willBoardingBeShownMoreThanOnce) {
        // Example: flag false, boarding shown true and nothing logged yet gives "boarding_pass"
        // then "boarding_pass_free"; a true flag logs nothing.
        if (!willBoardingBeShownMoreThanOnce && dataHolder.getBoardingShown() && !getWereEventsLogged()) {
            logEvents(false);
        }
    }
    
    private final void logEventsOnBoardingPassedIfNeeded(boolean withPurchase) {
        if (!getWereEventsLogged()) {
            logEvents(withPurchase);
        }
    }
    
    private final boolean getWereEventsLogged() {
        return dataHolder.getEventsLogged();
    }
    
    private final void markBoardingAsShown() {
        dataHolder.setBoardingShown(true);
    }
    
    // Copies the flags from the migration data once, if there is any.
    private final void migrateBoardingPassDataIfNeeded() {
        // Once migrated is set, later constructions skip the copy and keep the holder's own flags.
        if (migrationData != null && !dataHolder.getMigrated()) {
            dataHolder.setBoardingShown(migrationData.getBoardingShown());
            dataHolder.setEventsLogged(migrationData.getEventsLogged());
            dataHolder.setMigrated(true);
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
        if (event instanceof BoardingAppCreate) {
            handleBoardingAppCreate((BoardingAppCreate) event);
        } else if (event instanceof BoardingShownEvent) {
            handleBoardingShownEvent((BoardingShownEvent) event);
        } else if (event instanceof BoardingPassEvent) {
            handleBoardingPass((BoardingPassEvent) event);
        }
        // Other boarding events are not handled here.
    }
    
    public BoardingPassHandler(@org.jetbrains.annotations.NotNull
    MigrationFlags dataHolder, @org.jetbrains.annotations.NotNull
    CommonEventLogger logger, @org.jetbrains.annotations.Nullable
    BoardingPassMigrationData migrationData) {
        super();
        this.dataHolder = dataHolder;
        this.logger = logger;
        this.migrationData = migrationData;
        filter = BaseBoardingEventFilter.INSTANCE;
        // Called in the constructor, so the flags are migrated before any event is handled.
        migrateBoardingPassDataIfNeeded();
    }
}
