/*
 * Store-initialisation failure that carries a numeric error code and a message and is compared by
 * value. The superclass message combines both: code 3 and "unavailable" give "errorCode = 3,
 * message = unavailable". equals, hashCode and toString use the two fields instead.
 */
package com.dradario.inapplibrary;

import kotlin.jvm.internal.Intrinsics;

public final class BillingInitializeException extends InappStoreException {
    private final int errorCode;
    private final String message;

    public BillingInitializeException(int errorCode, String str) {
        super("errorCode = " + errorCode + ", message = " + str);
        Intrinsics.checkParameterIsNotNull(str, "message");
        this.errorCode = errorCode;
        this.message = str;
    }

    /**
     * Returns only the raw message rather than the combined text passed to super;
     * getLocalizedMessage follows this too.
     */
    @Override
    public String getMessage() {
        return this.message;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof BillingInitializeException) {
                BillingInitializeException billingInitializeException = (BillingInitializeException) obj;
                return this.errorCode == billingInitializeException.errorCode && Intrinsics.areEqual((Object) getMessage(), (Object) billingInitializeException.getMessage());
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // For example, code 3 gives 93 plus the message's hash.
        int result = this.errorCode * 31;
        String message = getMessage();
        return result + (message != null ? message.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "BillingInitializeException(errorCode=" + this.errorCode + ", message=" + getMessage() + ")";
    }
}
