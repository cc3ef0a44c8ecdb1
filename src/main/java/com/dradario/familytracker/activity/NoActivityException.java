/*
 * Checked throwable with a fixed message; catch (Exception) blocks do not catch it.
 */
package com.dradario.familytracker.activity;

public final class NoActivityException extends Throwable {

    public NoActivityException() {
        super("No activity reference");
    }
}
