/*
 * LongMatcher that accepts values strictly above the bound; a bound of 5 rejects 5 and accepts 6.
 */
package com.dradario.custompromos.targeting.matcher;

public final class MoreThanMatcher implements LongMatcher {

    private final long bound;

    public MoreThanMatcher(long bound) {
        this.bound = bound;
    }

    @Override
    public boolean matches(long value) {
        return value > bound;
    }
}
