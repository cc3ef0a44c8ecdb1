/*
 * Boarding event for passing the boarding pass, identified by a name and whether a purchase was
 * made. Equality, hash code and text all derive from those two fields, so two instances built with
 * the same values compare equal.
 */
package analytics.event.boardingpass;

import analytics.event.BoardingEvent;

import kotlin.jvm.internal.Intrinsics;

public final class BoardingPassEvent extends analytics.event.boardingpass.BaseBoardingEvent implements BoardingEvent {
    @org.jetbrains.annotations.NotNull
    private final String name;
    private final boolean withPurchase;
    
    @org.jetbrains.annotations.NotNull
    public String getName() {
        return name;
    }
    
    public final boolean getWithPurchase() {
        return withPurchase;
    }
    
    @java.lang.Override
    public boolean equals(@org.jetbrains.annotations.Nullable
    Object other) {
        if (this != other) {
            if (other instanceof BoardingPassEvent) {
                BoardingPassEvent event = (BoardingPassEvent) other;
                // Names compared with Intrinsics.areEqual, which tolerates null, then the purchase
                // flags.
                if (Intrinsics.areEqual(getName(), event.getName()) && withPurchase == event.withPurchase) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }
    
    @java.lang.Override
    public int hashCode() {
        String name = getName();
        // Result is 31 times the name hash plus 1 for a purchase, so events equal under equals get
        // equal hashes.
        int result = (name != null ? name.hashCode() : 0) * 31;
        return result + (withPurchase ? 1 : 0);
    }
    
    @java.lang.Override
    @org.jetbrains.annotations.NotNull
    public String toString() {
        return "BoardingPassEvent(name=" + getName() + ", withPurchase=" + withPurchase + ")";
    }
    
    public BoardingPassEvent(@org.jetbrains.annotations.NotNull
    String name, boolean withPurchase) {
        super(null);
        this.name = name;
        this.withPurchase = withPurchase;
    }
}
