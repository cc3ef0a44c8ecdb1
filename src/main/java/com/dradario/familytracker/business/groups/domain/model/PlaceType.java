package com.dradario.familytracker.business.groups.domain.model;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

/**
 * The kind of a place, sent to and read from the server as its lower-case value. An unknown or
 * missing value reads as OTHER.
 */
public enum PlaceType {
    HOME("home"),
    WORK("work"),
    SCHOOL("school"),
    STORE("store"),
    OTHER("other");

    public static final Companion Companion = new Companion();

    private final String value;

    PlaceType(String value) {
        this.value = value;
    }

    public final String getValue() {
        return value;
    }

    public static final class Companion {
        private Companion() {
        }

        public final PlaceType fromValue(String value) {
            if (value != null) {
                String lower = value.toLowerCase(Locale.US);
                for (PlaceType type : PlaceType.values()) {
                    if (Intrinsics.areEqual(type.value, lower)) {
                        return type;
                    }
                }
            }
            return OTHER;
        }

        /** The stored form is the same value as the server's. */
        public final PlaceType fromType(String type) {
            return fromValue(type);
        }
    }
}
