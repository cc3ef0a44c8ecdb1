/*
 * Turns an AmplitudeAnalyst into the AnalyticsTracker that the analytics graph consumes. get()
 * pulls the analyst from its provider and hands it to the module's provideAmplitudeAnalytics,
 * which wraps it in a new AmplitudeAnalytics. The static helper then rejects a null result.
 */
package com.dradario.familytracker.di2;

import com.dradario.familytracker.common.business.analytics.AnalyticsTracker;
import analytics.amplitude.AmplitudeAnalyst;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AmplitudeAnalyticsFactory implements Factory<AnalyticsTracker> {
    private final AnalyticsModule module;
    private final Provider<AmplitudeAnalyst> amplitudeAnalystProvider;

    public AmplitudeAnalyticsFactory(AnalyticsModule module, Provider<AmplitudeAnalyst> amplitudeAnalystProvider) {
        this.module = module;
        this.amplitudeAnalystProvider = amplitudeAnalystProvider;
    }

    @Override
    public AnalyticsTracker get() {
        // A fresh analyst is requested on every call, so two trackers share an analyst only if
        // that provider reuses one.
        return provideAmplitudeAnalytics(module, amplitudeAnalystProvider.get());
    }

    public static AnalyticsTracker provideAmplitudeAnalytics(AnalyticsModule instance, AmplitudeAnalyst amplitudeAnalyst) {
        return Preconditions.checkNotNull(instance.provideAmplitudeAnalytics(amplitudeAnalyst), "Cannot return null from a non-@Nullable @Provides method");

    }

    public static AmplitudeAnalyticsFactory create(AnalyticsModule module, Provider<AmplitudeAnalyst> amplitudeAnalystProvider) {
        return new AmplitudeAnalyticsFactory(module, amplitudeAnalystProvider);
    }
}
