/*
 * Applies a wrapper function to an analyst and returns the result. This lets decorators such as
 * AbstractAnalyst subclasses be stacked in a single expression.
 */
package analytics.wrapper;

import analytics.core.Analyst;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class AnalystExtensions {

    public static final <T extends Analyst> T wrapWith(Analyst analyst,
            Function1<? super Analyst, ? extends T> wrapper) {
        Intrinsics.checkParameterIsNotNull(analyst, "$this$wrapWith");
        Intrinsics.checkParameterIsNotNull(wrapper, "wrapper");
        return (T) wrapper.invoke(analyst);
    }
}
