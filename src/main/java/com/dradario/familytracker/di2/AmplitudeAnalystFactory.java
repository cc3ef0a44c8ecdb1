/*
 * Builds an AmplitudeAnalyst on demand. Each get() takes the Application from its provider and
 * passes it, with the stored AnalyticsModule, to the static provideAmplitudeAnalyst. That helper
 * rejects a null result. Nothing is cached here, and the module constructs a new AmplitudeAnalyst
 * per call, so every get() yields a fresh analyst.
 */
package com.dradario.familytracker.di2;

import android.app.Application;

import analytics.amplitude.AmplitudeAnalyst;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AmplitudeAnalystFactory implements Factory<AmplitudeAnalyst> {
    private final AnalyticsModule module;
    private final Provider<Application> applicationProvider;

    public AmplitudeAnalystFactory(AnalyticsModule module, Provider<Application> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public AmplitudeAnalyst get() {
        return provideAmplitudeAnalyst(module, applicationProvider.get());
    }

    public static AmplitudeAnalystFactory create(AnalyticsModule module, Provider<Application> applicationProvider) {
        return new AmplitudeAnalystFactory(module, applicationProvider);
    }

    /**
     * Static so a caller that already holds a module and an Application can skip the provider. A
     * null from the module throws with the message below.
     */
    public static AmplitudeAnalyst provideAmplitudeAnalyst(AnalyticsModule instance, Application app) {
        return Preconditions.checkNotNull(instance.provideAmplitudeAnalyst(app), "Cannot return null from a non-@Nullable @Provides method");

    }
}
