/*
 * Adapts EventFilter into a one-argument Kotlin function that reports whether an event name should
 * be logged, and carries the reflection data Kotlin expects of a function reference.
 */
package com.dradario.familytracker.di2;

import com.dradario.familytracker.analytics.amplitude.EventFilter;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

// Function reference to shouldLogAmplitudeEvent: the events EventFilter knows
final class AmplitudeEventFilter extends FunctionReference implements Function1 {
    /**
     * Holds no state, so this one shared instance serves every AmplitudeAnalyst that
     * AnalyticsModule builds.
     */
    public static final AmplitudeEventFilter INSTANCE = new AmplitudeEventFilter();

    AmplitudeEventFilter() {
        super(1);
    }

    /**
     * True exactly when EventFilter does not count the name as unknown; a null name throws before
     * the lookup.
     */
    public final boolean filter(String eventName) {
        Intrinsics.checkParameterIsNotNull(eventName, "p1");
        return !EventFilter.isUnknownEvent(eventName);
    }

    @Override
    public final String getName() {
        return "shouldLogAmplitudeEvent";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinPackage(EventFilter.class, "app_prodRelease");
    }

    @Override
    public final String getSignature() {
        // JVM descriptor of the referenced function: one String in, a primitive boolean out.
        return "shouldLogAmplitudeEvent(Ljava/lang/String;)Z";
    }

    @Override
    public Boolean invoke(Object eventName) {
        // The cast makes a non-String argument throw ClassCastException; the boolean result is
        // boxed on return.
        return filter((String) eventName);
    }
}
