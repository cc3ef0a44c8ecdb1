/*
 * Passes when the current version compares equal to or below the expected one, reusing the
 * parent's compareVersion.
 */
package com.dradario.custompromos.segments.conditions;

import com.dradario.custompromos.targeting.version.AppVersion;

class VersionLessOrEqualsCondition extends VersionEqualsCondition {
    VersionLessOrEqualsCondition(AppVersion currentVersion, AppVersion expectedVersion) {
        super(currentVersion, expectedVersion);
    }

    @Override
    public boolean check() {
        return compareVersion() <= 0;
    }
}
