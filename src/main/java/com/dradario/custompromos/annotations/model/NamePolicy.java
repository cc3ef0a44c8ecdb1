package com.dradario.custompromos.annotations.model;

/**
 * How NameMatch compares config names with enum constants.
 */
public enum NamePolicy implements EnumCheck {
    /** The name must equal the constant's name exactly. */
    EQUALS;

    @Override
    public boolean check(Enum<?> constant, String name) {
        return constant.name().equals(name);
    }
}
