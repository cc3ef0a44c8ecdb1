/*
 * Supplies a PermissionEventHandler to the Dagger graph. get() pulls an Analyst and a
 * UserProperties from the two stored providers and hands them to the static proxy. The proxy
 * delegates to the shared TrackerModule instance and rejects a null result, and because the module
 * method uses new, every get() yields a fresh handler.
 */
package com.dradario.familytracker.di.data;

import com.dradario.familytracker.common.business.analytics.permission.PermissionEventHandler;
import com.dradario.familytracker.common.business.data.UserProperties;

import analytics.core.Analyst;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * This class contains static factory methods to create instances of {@code PermissionEventHandler}.
 */
public final class AnalyticsFactory implements Factory<PermissionEventHandler> {
    private final Provider<Analyst> analystProvider;
    private final Provider<UserProperties> userPropertiesProvider;

    public AnalyticsFactory(Provider<Analyst> analystProvider,
                            Provider<UserProperties> userPropertiesProvider) {
        this.analystProvider = analystProvider;
        this.userPropertiesProvider = userPropertiesProvider;
    }

    /**
     * Usable without a factory instance by code that already holds both dependencies; a null from
     * the module throws NullPointerException carrying the given message instead of being returned.
     */
    public static PermissionEventHandler proxyProvideAnalytics(Analyst analyst,
                                                                           UserProperties userProperties) {
        return Preconditions.checkNotNull(TrackerModule.instance.provideAnalytics(analyst, userProperties),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static AnalyticsFactory create(Provider<Analyst> analystProvider,
                                                    Provider<UserProperties> userPropertiesProvider) {
        return new AnalyticsFactory(analystProvider, userPropertiesProvider);
    }

    /**
     * The providers are asked again on every call, so the handler receives whatever Analyst and
     * UserProperties they return at that moment.
     */
    @Override
    public PermissionEventHandler get() {
        return proxyProvideAnalytics(analystProvider.get(), userPropertiesProvider.get());
    }
}
