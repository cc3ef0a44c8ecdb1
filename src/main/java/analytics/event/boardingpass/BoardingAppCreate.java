/*
 * Boarding event raised at app creation, carrying a first-launch flag. BoardingPassHandler passes
 * that flag on as willBoardingBeShownMoreThanOnce.
 */
package analytics.event.boardingpass;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class BoardingAppCreate extends analytics.event.boardingpass.BaseBoardingEvent {
    private final boolean firstLaunch;
    
    public final boolean getFirstLaunch() {
        return firstLaunch;
    }
    
    public BoardingAppCreate(boolean firstLaunch) {
        super(null);
        this.firstLaunch = firstLaunch;
    }
    
    public BoardingAppCreate() {
        // Mask 1 sets the default bit, so the no-argument form yields firstLaunch false.
        this(false, 1, null);
    }
    
    // Default-argument constructor: bit 1 of the mask selects false for firstLaunch.
    public BoardingAppCreate(boolean firstLaunch, int defaultsMask, DefaultConstructorMarker marker) {
        this((defaultsMask & 1) != 0 ? false : firstLaunch);
    }
}
