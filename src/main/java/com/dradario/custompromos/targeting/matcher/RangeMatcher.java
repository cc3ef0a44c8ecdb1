package com.dradario.custompromos.targeting.matcher;

import l.j0.d.Intrinsics;
import l.n0.LongRange;

/**
 * Matches against the LongRange built from the comparator's from and to fields.
 */
public final class RangeMatcher implements LongMatcher {

    private final LongRange range;

    public RangeMatcher(LongRange range) {
        Intrinsics.b(range, "initial");
        this.range = range;
    }

    @Override
    public boolean matches(long value) {
        return range.b(value);
    }
}
