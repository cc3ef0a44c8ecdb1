/*
 * Dagger factory for SessionNumberProvider. get() takes a SessionCounterDataSource from its
 * provider and hands it with the module to AnalyticsModule.provideSessionNumberProvider.
 */
package com.dradario.familytracker.di2;

import com.dradario.familytracker.common.business.data.SessionCounterDataSource;
import analytics.session.SessionNumberProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideEventFactory implements Factory<SessionNumberProvider> {
    private final AnalyticsModule module;
    private final Provider<SessionCounterDataSource> provider;

    /**
     * The module instance and the provider are stored as given; nothing is resolved until get().
     */
    public ProvideEventFactory(AnalyticsModule analyticsModule, Provider<SessionCounterDataSource> sessionCounterDataSourceProvider) {
        this.module = analyticsModule;
        this.provider = sessionCounterDataSourceProvider;
    }

    public static ProvideEventFactory create(AnalyticsModule analyticsModule, Provider<SessionCounterDataSource> sessionCounterDataSourceProvider) {
        return new ProvideEventFactory(analyticsModule, sessionCounterDataSourceProvider);
    }

    /**
     * The static form lets callers that already hold both arguments skip building a factory; both
     * forms apply the same null check.
     */
    public static SessionNumberProvider provideEvent(AnalyticsModule analyticsModule, SessionCounterDataSource sessionCounterDataSource) {
        SessionNumberProvider provideSessionNumberProvider = analyticsModule.provideSessionNumberProvider(sessionCounterDataSource);
        // Throws NullPointerException with this message if the module returns null, so callers
        // never receive null.
        Preconditions.checkNotNull(provideSessionNumberProvider, "Cannot return null from a non-@Nullable @Provides method");
        return provideSessionNumberProvider;
    }

    @Override
    public SessionNumberProvider get() {
        // The data source is fetched from its provider on every get() call before the module is
        // asked, so any caching depends on that provider and on AnalyticsModule.
        return provideEvent(this.module, this.provider.get());
    }
}
