/*
 * Kotlin predicate that keeps only non-empty strings. The initials code uses it to drop the empty
 * pieces left by repeated spaces; for example, "a  b" splits into a, an empty string and b.
 */
package com.dradario.familytracker.common.business.usecase;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class NonEmptyFilter extends Lambda implements Function1 {

    public static final NonEmptyFilter INSTANCE = new NonEmptyFilter();

    public final boolean isNonEmpty(String it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        return it.length() > 0;
    }

    NonEmptyFilter() {
        super(1);
    }

    @Override
    public Object invoke(Object value) {
        return this.isNonEmpty((String)value);
    }
}
