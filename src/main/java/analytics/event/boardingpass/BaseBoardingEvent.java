package analytics.event.boardingpass;

import analytics.event.AnalyticsEvent;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Root of the boarding events. BoardingPassHandler's filter accepts every subclass.
 */
public abstract class BaseBoardingEvent implements analytics.event.CommonEvent {
    
    private BaseBoardingEvent() {
        super();
    }

    // Constructor through which the subclasses reach the private one.
    public BaseBoardingEvent(DefaultConstructorMarker marker) {
        this();
    }
}
