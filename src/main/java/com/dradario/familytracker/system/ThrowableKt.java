/*
 * Builds one string from a throwable's stack frames.
 */
package com.dradario.familytracker.system;

import kotlin.jvm.internal.StringCompanionObject;

public final class ThrowableKt {
    public static final String getStackTraceString(Throwable $this$getStackTraceString) {
        StackTraceElement[] stackTrace = $this$getStackTraceString.getStackTrace();
        String result = EmptyStringKt.empty(StringCompanionObject.INSTANCE);
        int length = stackTrace.length;

        for (int i = 0; i < length; i++) {
            // Frames are appended with no separator, and an empty stack trace gives the empty
            // string.
            result = result + stackTrace[i].toString();
        }

        return result;
    }
}
