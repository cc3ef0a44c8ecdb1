package analytics.wrapper;

import analytics.core.Analyst;

import l.j0.c.Function1;
import l.j0.d.Intrinsics;

public final class AnalystExtensions {

    /**
     * Returns whatever the wrapper builds around the analyst, so wrappers can be chained.
     */
    public static final <T extends Analyst> T wrapWith(Analyst analyst,
            Function1<? super Analyst, ? extends T> wrapper) {
        Intrinsics.b(analyst, "$this$wrapWith");
        Intrinsics.b(wrapper, "wrapper");
        return (T) wrapper.invoke(analyst);
    }
}
