/*
 * Dagger factory that builds a new ProfileAnalytics on each get(). It reads the Analyst from its
 * provider and leaves construction to the shared ProfileModule instance.
 */
package com.dradario.familytracker.profile.di3;

import analytics.core.Analyst;

import com.dradario.familytracker.profile.analytics.ProfileAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProfileAnalyticsFactory implements Factory<ProfileAnalytics> {
    private final Provider<Analyst> analystProvider;

    public ProfileAnalyticsFactory(Provider<Analyst> analystProvider) {
        this.analystProvider = analystProvider;
    }

    public static ProfileAnalytics provideProfileAnalytics(Analyst analyst) {
        // If the module method returns null, checkNotNull throws a NullPointerException with this
        // message.
        return Preconditions.checkNotNull(ProfileModule.INSTANCE.provideProfileAnalytics(analyst), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ProfileAnalyticsFactory create(Provider<Analyst> analystProvider) {
        return new ProfileAnalyticsFactory(analystProvider);
    }

    @Override
    public ProfileAnalytics get() {
        // The provider is read again on every call, so nothing is cached here.
        return provideProfileAnalytics(analystProvider.get());
    }
}
