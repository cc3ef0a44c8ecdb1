/*
 * Passes unless some listed version compares below the reference version; an empty list or an
 * empty reference version passes outright.
 */
package com.dradario.custompromos.segments.conditions;

import com.dradario.custompromos.compat.modules.Condition;
import com.dradario.custompromos.targeting.version.AppVersion;

import java.util.ArrayList;
import java.util.List;

class NewUserInVersionCondition implements Condition {
    private List<AppVersion> newUserVersions;
    private AppVersion version;

    NewUserInVersionCondition(List<AppVersion> newSegments, AppVersion version) {
        this.newUserVersions = new ArrayList(newSegments);
        this.version = version;
    }

    @Override
    public boolean check() {
        if (this.newUserVersions.isEmpty() || this.version.isEmpty()) {
            return true;
        }
        for (AppVersion v : this.newUserVersions) {
            // Only a compareTo result of exactly -1 fails the check; 0 or a positive result lets
            // the loop continue.
            if (v.compareTo(this.version) == -1) {
                return false;
            }
        }
        return true;
    }
}
