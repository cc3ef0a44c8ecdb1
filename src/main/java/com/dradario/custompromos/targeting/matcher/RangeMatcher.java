/*
 * LongMatcher backed by a Kotlin LongRange; a null range is rejected at construction.
 */
package com.dradario.custompromos.targeting.matcher;

import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.LongRange;

public final class RangeMatcher implements LongMatcher {

    private final LongRange range;

    public RangeMatcher(LongRange range) {
        Intrinsics.checkParameterIsNotNull(range, "initial");
        this.range = range;
    }

    @Override
    public boolean matches(long value) {
        // Both ends are inclusive: 1..3 matches 1 and 3, and a range whose first value exceeds its
        // last matches nothing.
        return range.contains(value);
    }
}
