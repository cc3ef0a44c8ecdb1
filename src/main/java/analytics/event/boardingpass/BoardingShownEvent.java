/*
 * Event saying boarding was shown. BoardingPassHandler logs its fixed name "boarding_show" and
 * marks boarding as shown.
 */
package analytics.event.boardingpass;

import analytics.event.BoardingEvent;

public final class BoardingShownEvent extends analytics.event.boardingpass.BaseBoardingEvent implements BoardingEvent {
    @org.jetbrains.annotations.NotNull
    private final String eventName;
    
    @org.jetbrains.annotations.NotNull
    public String getEventName() {
        return eventName;
    }
    
    public BoardingShownEvent() {
        super(null);
        eventName = "boarding_show";
    }
}
