/*
 * Pairs a location text with a time text as an immutable value. Both must be non-null, and both
 * take part in equality, hashing and the text form.
 */
package com.dradario.familytracker.history;

import kotlin.jvm.internal.Intrinsics;

public final class LastLocation {

    private final String location;

    public String getLocation() {
        return this.location;
    }

    private final String time;

    public String getTime() {
        return this.time;
    }

    /**
     * Throws at once if either argument is null, so neither getter can return null.
     */
    public LastLocation(String location, String time) {
        Intrinsics.checkParameterIsNotNull(location, "location");
        Intrinsics.checkParameterIsNotNull(time, "time");
        this.location = location;
        this.time = time;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof LastLocation) {
                LastLocation lastLocation = (LastLocation) other;
                if (Intrinsics.areEqual((Object) this.location, (Object) lastLocation.location)
                        && Intrinsics.areEqual((Object) this.time, (Object) lastLocation.time)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Location hash times 31, plus the time hash. For example, hashes 1 and 2 give 33.
        int result = (this.location != null ? this.location.hashCode() : 0) * 31;
        return result + (this.time != null ? this.time.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "LastLocation(location=" + this.location + ", time=" + this.time + ")";
    }

}
