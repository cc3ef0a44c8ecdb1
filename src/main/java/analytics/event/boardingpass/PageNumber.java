/*
 * Positive page number; constructing 0 or a negative throws IllegalArgumentException, so 1 is the
 * first page.
 */
package analytics.event.boardingpass;

public final class PageNumber {
    private final int number;
    
    public final int getNumber() {
        return number;
    }
    
    public PageNumber(int number) {
        this.number = number;
        if (!(this.number > 0)) {
            throw new IllegalArgumentException("Page numbers should be 1,2,3...N. Current value is " + this.number);
        }
    }
}
