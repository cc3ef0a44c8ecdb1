/*
 * Carries no data; the page handler treats it as page -1, meaning no page open.
 */
package analytics.event.boardingpass;

public final class BoardingPageClosed extends analytics.event.boardingpass.BaseBoardingEvent {
    
    public BoardingPageClosed() {
        super(null);
    }
}
