/*
 * Compares a current version with an expected one through AppVersion.compareTo and passes on
 * equality. Subclasses reuse compareVersion and change only the test applied to its result.
 */
package com.dradario.custompromos.segments.conditions;

import com.dradario.custompromos.compat.modules.Condition;
import com.dradario.custompromos.targeting.version.AppVersion;

class VersionEqualsCondition implements Condition {
    private AppVersion currentVersion;
    private AppVersion expectedVersion;

    VersionEqualsCondition(AppVersion currentVersion, AppVersion expectedVersion) {
        this.currentVersion = currentVersion;
        this.expectedVersion = expectedVersion;
    }

    @Override
    public boolean check() {
        return compareVersion() == 0;
    }

    int compareVersion() {
        return this.currentVersion.compareTo(this.expectedVersion);
    }
}
