/*
 * Immutable value holding the request code, the result code and the optional Intent delivered with
 * an activity result. It provides value-based equality, hashing and a readable string form.
 */
package com.dradario.familytracker.activity;

import android.content.Intent;

import kotlin.jvm.internal.Intrinsics;

public final class ActivityResult {
    private final int requestCode;
    /**
     * May be null; equals and hashCode both treat null as a valid value.
     */
    private final Intent data;
    private final int resultCode;

    public ActivityResult(int requestCode, int resultCode, Intent data) {
        this.requestCode = requestCode;
        this.resultCode = resultCode;
        this.data = data;
    }

    public final Intent getData() {
        return this.data;
    }

    public final int getRequestCode() {
        return this.requestCode;
    }

    public final int getResultCode() {
        return this.resultCode;
    }

    @Override
    public boolean equals(Object object) {
        boolean z;
        if (this != object) {
            if (object instanceof ActivityResult) {
                ActivityResult object2 = (ActivityResult) object;
                // Two results are equal only when all three fields match, and data is compared
                // with a null-safe helper.
                if (this.requestCode == object2.requestCode && this.resultCode == object2.resultCode && Intrinsics.areEqual(this.data, object2.data)) {
                    z = true;
                    return z;
                }
            }
            z = false;
        } else {
            z = true;
        }
        return z;
    }

    @Override
    public int hashCode() {
        int _result = Integer.hashCode(this.requestCode);
        // Example: requestCode 1, resultCode -1 and null data give (1*31 + -1)*31 + 0 = 930.
        _result = (((_result * 31) + Integer.hashCode(this.resultCode)) * 31);
        Intent intent = this.data;
        return _result + (intent != null ? intent.hashCode() : 0);
    }

    @Override
    public String toString() {
        // Example output: ActivityResult(requestCode=1, resultCode=-1, data=null).
        return "ActivityResult(requestCode=" + this.requestCode + ", resultCode=" + this.resultCode + ", data=" + this.data + ")";
    }
}
