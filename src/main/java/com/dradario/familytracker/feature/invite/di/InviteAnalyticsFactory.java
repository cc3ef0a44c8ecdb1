/*
 * Produces InviteAnalytics for Dagger. Each get() asks the stored provider for an Analyst and
 * hands it to InviteModule, which wraps it in a new InviteAnalytics. A null result throws a
 * NullPointerException carrying the message.
 */
package com.dradario.familytracker.feature.invite.di;

import com.dradario.familytracker.invite.analytics.InviteAnalytics;

import analytics.core.Analyst;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InviteAnalyticsFactory implements Factory<InviteAnalytics>
{
    private final Provider<Analyst> analystProvider;
    
    public InviteAnalyticsFactory(final Provider<Analyst> analystProvider) {
        this.analystProvider = analystProvider;
    }
    
    public static InviteAnalyticsFactory create(final Provider<Analyst> analystProvider) {
        return new InviteAnalyticsFactory(analystProvider);
    }
    
    /**
     * Static form of the same step for an Analyst already in hand, with the same null rejection.
     */
    public static InviteAnalytics proxyProvideInviteAnalytics(final Analyst analyst) {
        return Preconditions.checkNotNull(InviteModule.INSTANCE.createInviteAnalytics(analyst), "Cannot return null from a non-@Nullable @Provides method");
    }
    
    @Override
    public InviteAnalytics get() {
        return proxyProvideInviteAnalytics(this.analystProvider.get());
    }
}
