/*
 * Wraps a dotted version string and compares it part by part. Equal leading parts are skipped by
 * string comparison; the first differing parts are compared as integers, and when one version runs
 * out of parts the one with more parts is greater. An empty version sorts before a non-empty one,
 * and equals and hashCode use the raw string.
 */
package com.dradario.custompromos.targeting.version;

public class AppVersion {

    private String version;

    public AppVersion(String version) {
        this.version = version;
    }

    public int compareTo(AppVersion o) {
        // split takes a regex, so the dot is escaped to split on a literal dot; "" splits into one
        // empty part.
        String[] thisParts = this.version.split("\\.");
        String[] thatParts = o.version.split("\\.");
        int i = 0;

        // The loop stops at the first index where the parts differ as strings; "1.2.3" and "1.2.5"
        // stop at index 2.
        while(i < thisParts.length && i < thatParts.length && thisParts[i].equals(thatParts[i])) {
            ++i;
        }

        int compareEmpty;
        if (i < thisParts.length && i < thatParts.length) {
            // With an empty version its only part is "", so Integer.valueOf would throw; ""
            // against "1.0" gives -1 here instead.
            if (this.isEmpty()) {
                compareEmpty = -1;
            } else if (o.isEmpty()) {
                compareEmpty = 1;
            } else {
                Integer theseParts = Integer.valueOf(thisParts[i]);
                Integer thosePart = Integer.valueOf(thatParts[i]);
                // Parts are compared as integers, so "1.10" is above "1.9". A part that is not a
                // number throws NumberFormatException.
                compareEmpty = theseParts.compareTo(thosePart);
            }
        } else {
            // When one version is a prefix of the other, the longer one is greater: "1.2" against
            // "1.2.0" gives -1.
            compareEmpty = thisParts.length - thatParts.length;
        }

        // signum turns any difference into -1, 0 or 1.
        return Integer.signum(compareEmpty);
    }

    public boolean isEmpty() {
        return version.isEmpty();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || AppVersion.class != obj.getClass()) {
            return false;
        }

        AppVersion that = (AppVersion) obj;

        // Equality uses the raw string, so "1.01" and "1.1" are unequal even though compareTo
        // returns 0 for them.
        return version != null ? version.equals(that.version) : that.version == null;
    }

    @Override
    public int hashCode() {
        return version != null ? version.hashCode() : 0;
    }

    @Override
    public String toString() {
        return version;
    }
}
