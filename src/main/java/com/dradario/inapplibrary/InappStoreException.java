/*
 * InappException subtype for store errors, with the same check that the message is not null.
 */
package com.dradario.inapplibrary;

import kotlin.jvm.internal.Intrinsics;

public class InappStoreException extends InappException {
    public InappStoreException(String str) {
        super(str);
        Intrinsics.checkParameterIsNotNull(str, "message");
    }
}
