/*
 * Supplies OnboardingAnalytics objects to a Dagger graph: get() pulls an Analyst from the stored
 * provider and hands it to ProfileModule.instance, which builds a new OnboardingAnalytics on every
 * call, so nothing is cached here.
 */
package com.dradario.familytracker.profile.di2;

import analytics.core.Analyst;

import com.dradario.familytracker.profilecreation.analytics.OnboardingAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OnboardingAnalyticsFactory implements Factory<OnboardingAnalytics>
{
    private final Provider<Analyst> analystProvider;

    public OnboardingAnalyticsFactory(Provider<Analyst> analystProvider) {
        this.analystProvider = analystProvider;
    }

    public static OnboardingAnalytics provideOnboardingAnalytics(Analyst analyst)
    {
        OnboardingAnalytics onboardingAnalytics = ProfileModule.instance.provideOnboardingAnalytics(analyst);
        // Dagger's Preconditions.checkNotNull throws NullPointerException with this message if the
        // module ever returns null.
        Preconditions.checkNotNull(onboardingAnalytics, "Cannot return null from a non-@Nullable @Provides method");
        return onboardingAnalytics;
    }

    public static OnboardingAnalyticsFactory create(Provider<Analyst> analystProvider) {
        return new OnboardingAnalyticsFactory(analystProvider);
    }

    @Override
    public OnboardingAnalytics get() {
        return provideOnboardingAnalytics(this.analystProvider.get());
    }
}
