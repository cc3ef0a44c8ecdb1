/*
 * Supplies the empty string through a receiver on Kotlin's String companion object.
 */
package com.dradario.familytracker.system;

import kotlin.jvm.internal.StringCompanionObject;

public final class EmptyStringKt {
    public static final String empty(StringCompanionObject $this$EMPTY) {
        return "";
    }
}
