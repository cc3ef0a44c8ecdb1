/*
 * Immutable value that pairs two premium flags, one for the profile and one for the active group.
 * Equality, hashing and the text form all use both flags, so two instances holding the same pair
 * compare equal.
 */
package com.dradario.familytracker.purchases.model;

public final class PremiumStatuses {
    private final boolean isActiveGroupPremium;
    private final boolean isProfilePremium;

    /**
     * The profile flag comes first and the group flag second; both are boolean, so swapping them
     * still compiles without any warning.
     */
    public PremiumStatuses(boolean isProfilePremium, boolean isActiveGroupPremium) {
        this.isProfilePremium = isProfilePremium;
        this.isActiveGroupPremium = isActiveGroupPremium;
    }

    public final boolean isProfilePremium() {
        return this.isProfilePremium;
    }

    public final boolean isActiveGroupPremium() {
        return this.isActiveGroupPremium;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof PremiumStatuses) {
                PremiumStatuses premiumStatuses = (PremiumStatuses) obj;
                if (this.isProfilePremium != premiumStatuses.isProfilePremium || this.isActiveGroupPremium != premiumStatuses.isActiveGroupPremium) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Yields one of 0, 1, 31 or 32, a different value for each pair; for example, profile true
        // with group false gives 1*31+0 = 31.
        int result = (this.isProfilePremium ? 1 : 0) * 31;
        return result + (this.isActiveGroupPremium ? 1 : 0);
    }

    @Override
    public String toString() {
        return "PremiumStatuses(isProfilePremium=" + this.isProfilePremium + ", isActiveGroupPremium=" + this.isActiveGroupPremium + ")";
    }
}
