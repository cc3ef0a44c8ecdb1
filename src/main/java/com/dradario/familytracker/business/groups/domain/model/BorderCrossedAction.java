/*
 * Two-value enum for entering or leaving a place border, each constant tied to a lowercase string,
 * with a companion that turns such a string back into the constant.
 */
package com.dradario.familytracker.business.groups.domain.model;

import kotlin.jvm.internal.Intrinsics;

public enum BorderCrossedAction {
    ENTER("enter"),
    LEAVE("leave");

    private final String value;

    BorderCrossedAction(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        /**
         * Matching is exact and case-sensitive: "enter" gives ENTER, while "ENTER", null or any
         * other text throws IllegalArgumentException.
         */
        public BorderCrossedAction fromValue(String string) {
            BorderCrossedAction action;
            if (Intrinsics.areEqual(string, ENTER.getValue())) {
                action = ENTER;
            }
            else if (Intrinsics.areEqual(string, LEAVE.getValue())) {
                action = LEAVE;
            }
            else {
                throw new IllegalArgumentException("No such BorderCrossedAction value");

            }
            return action;
        }
    }
}
