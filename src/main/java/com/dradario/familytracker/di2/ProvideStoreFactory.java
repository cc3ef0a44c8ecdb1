/*
 * Dagger factory for UserProperties. get() takes an AnalyticsTracker from its provider and passes
 * it with the module to AnalyticsModule.provideUserPropertiesDataSource. The static provideStore
 * does the same for callers that already hold both, with the same null check.
 */
package com.dradario.familytracker.di2;

import com.dradario.familytracker.common.business.data.UserProperties;
import com.dradario.familytracker.common.business.analytics.AnalyticsTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideStoreFactory implements Factory<UserProperties> {
    private final AnalyticsModule module;
    private final Provider<AnalyticsTracker> provider;

    /**
     * Module and provider are kept as given, and nothing is resolved until get().
     */
    public ProvideStoreFactory(AnalyticsModule analyticsModule, Provider<AnalyticsTracker> analyticsTrackerProvider) {
        this.module = analyticsModule;
        this.provider = analyticsTrackerProvider;
    }

    public static ProvideStoreFactory create(AnalyticsModule analyticsModule, Provider<AnalyticsTracker> analyticsTrackerProvider) {
        return new ProvideStoreFactory(analyticsModule, analyticsTrackerProvider);
    }

    public static UserProperties provideStore(AnalyticsModule analyticsModule, AnalyticsTracker analyticsTracker) {
        UserProperties provideUserProperties = analyticsModule.provideUserPropertiesDataSource(analyticsTracker);
        // Throws NullPointerException with this message if the module returns null, so a
        // UserProperties is always non-null for callers.
        Preconditions.checkNotNull(provideUserProperties, "Cannot return null from a non-@Nullable @Provides method");
        return provideUserProperties;
    }

    @Override
    public UserProperties get() {
        // The tracker is fetched from its provider on each call, so repeated get() calls may yield
        // different objects unless AnalyticsModule or the tracker provider reuse them.
        return provideStore(this.module, this.provider.get());
    }
}
