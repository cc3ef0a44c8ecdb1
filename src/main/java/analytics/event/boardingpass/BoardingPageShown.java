/*
 * Event for one boarding page being shown, keeping its page number and its logged name.
 */
package analytics.event.boardingpass;

import java.util.Locale;

import analytics.event.BoardingEvent;

public final class BoardingPageShown extends analytics.event.boardingpass.BasePageEvent implements BoardingEvent {
    private final int page;
    private final String eventName;
    
    public String getEventName() {
        return eventName;
    }
    
    public final int getPage() {
        return page;
    }
    
    public BoardingPageShown(int page) {
        super(null);
        this.page = page;
        // Goes through PageNumber, so a page below 1 throws; page 3 gives "boarding_3", with
        // ENGLISH digits whatever the device locale.
        eventName = String.format(Locale.ENGLISH, "boarding_%d", new PageNumber(this.page).getNumber());
    }
}
