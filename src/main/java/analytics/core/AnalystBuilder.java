/*
 * Collects analysts in order through the chainable addAnalyst; build hands them to a
 * CompositeAnalyst, which appends its own DebugLogAnalyst.
 */
package analytics.core;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class AnalystBuilder {

    private final ArrayList<Analyst> analysts = new ArrayList<>();

    public final AnalystBuilder addAnalyst(Analyst analyst) {
        Intrinsics.checkParameterIsNotNull(analyst, "analyst");
        this.analysts.add(analyst);
        return this;
    }

    public final Analyst build() {
        return new CompositeAnalyst(this.analysts);
    }

}
