package analytics.event.boardingpass;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Base for per-page events whose names carry a page number.
 */
public abstract class BasePageEvent extends analytics.event.boardingpass.BaseBoardingEvent {
    
    private BasePageEvent() {
        super(null);
    }

    // Constructor through which the subclasses reach the private one.
    public BasePageEvent(DefaultConstructorMarker marker) {
        this();
    }
}
