/*
 * LongMatcher that accepts only the single value given to its constructor, using exact long
 * equality.
 */
package com.dradario.custompromos.targeting.matcher;

public final class EqualsMatcher implements LongMatcher {

    private final long matches;

    public EqualsMatcher(long value) {
        matches = value;
    }

    @Override
    public boolean matches(long value) {
        return value == matches;
    }
}
