/*
 * Holds one string token value and compares tokens by that value alone, in the shape of a Kotlin
 * data class.
 */
package com.dradario.familytracker.business.auth.data.model;

import kotlin.jvm.internal.Intrinsics;

public final class Token {
    private final String value;

    public Token(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    public boolean equals(Object o) {
        if (this != o) {
            // Intrinsics.areEqual handles null, so two tokens that both hold null are equal.
            return (o instanceof Token) && Intrinsics.areEqual(this.value, ((Token) o).value);
        }
        return true;
    }

    public int hashCode() {
        String str = this.value;
        // A null value hashes to 0, which matches equals treating two null values as equal.
        return str != null ? str.hashCode() : 0;
    }

    public String toString() {
        return "Token(value=" + this.value + ")";
    }
}
