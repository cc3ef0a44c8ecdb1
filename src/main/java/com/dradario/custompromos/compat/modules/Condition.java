package com.dradario.custompromos.compat.modules;

/**
 * One segment condition; check() tells whether it holds for this user and device.
 */
public interface Condition {
    boolean check();
}
