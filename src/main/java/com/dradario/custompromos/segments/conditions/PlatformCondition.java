/*
 * Passes when the platform name equals the expected text, ignoring case; the parser supplies the
 * settings name and the raw rule value.
 */
package com.dradario.custompromos.segments.conditions;

import com.dradario.custompromos.compat.modules.Condition;

class PlatformCondition implements Condition {
    private String expectedPlatform;
    private String platform;

    PlatformCondition(String platform, String expectedPlatform) {
        this.platform = platform;
        this.expectedPlatform = expectedPlatform;
    }

    @Override
    public boolean check() {
        return this.platform.equalsIgnoreCase(this.expectedPlatform);
    }
}
