/*
 * An abstract integer counter; increment reads the value, then stores it plus one.
 */
package com.dradario.custompromos;

public abstract class Counter
{
    public void increment() {
        setValue(getValue() + 1);
    }

    public abstract int getValue();
    public abstract void setValue(int value);
}
