/*
 * Root unchecked exception for purchase errors; a null message makes the constructor throw.
 */
package com.dradario.inapplibrary;

import kotlin.jvm.internal.Intrinsics;

public class InappException extends RuntimeException {
    public InappException(String str) {
        super(str);
        Intrinsics.checkParameterIsNotNull(str, "message");
    }
}
