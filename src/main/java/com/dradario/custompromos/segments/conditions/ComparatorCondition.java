/*
 * Holds a fixed long, measured when the rule is built, and answers check by asking the given
 * LongMatcher whether that value matches.
 */
package com.dradario.custompromos.segments.conditions;

import com.dradario.custompromos.compat.modules.Condition;
import com.dradario.custompromos.targeting.matcher.LongMatcher;

public final class ComparatorCondition implements Condition {
    private final LongMatcher comparator;
    private final long value;

    public ComparatorCondition(long value, LongMatcher conditionComparator) {
        this.value = value;
        this.comparator = conditionComparator;
    }

    @Override
    public boolean check() {
        return this.comparator.matches(this.value);
    }
}
