package com.dradario.custompromos.targeting.matcher;

/**
 * Predicate over one long; each comparator parsed from JSON becomes one implementation.
 */
public interface LongMatcher {

    /**
     * Returns true if [value] matches the condition.
     *
     * @param value long to match.
     */
    boolean matches(long value);
}
