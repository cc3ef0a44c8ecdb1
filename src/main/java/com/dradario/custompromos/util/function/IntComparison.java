package com.dradario.custompromos.util.function;

/**
 * Compares an event count (left) with a configured number (right).
 */
public interface IntComparison {
    boolean compare(int left, int right);
}
