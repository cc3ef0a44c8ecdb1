/*
 * Event naming the end of one boarding page.
 */
package analytics.event.boardingpass;

import java.util.Locale;

import analytics.event.BoardingEvent;

public final class BoardingPageEnd extends analytics.event.boardingpass.BasePageEvent implements BoardingEvent {
    private final int page;
    private final String eventName;
    
    public String getEventName() {
        return eventName;
    }
    
    public BoardingPageEnd(int page) {
        super(null);
        this.page = page;
        // PageNumber throws for page 0 or below; page 2 gives "boarding_2_end", with ASCII digits
        // under Locale.ENGLISH.
        eventName = String.format(Locale.ENGLISH, "boarding_%d_end", new PageNumber(this.page).getNumber());
    }
}
