package com.dradario.custompromos.annotations.model;

/**
 * Tells whether an enum constant matches a name read from the config.
 */
public interface EnumCheck {
    boolean check(Enum<?> constant, String name);
}
