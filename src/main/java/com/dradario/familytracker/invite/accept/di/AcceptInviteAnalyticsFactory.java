/*
 * Supplies an AcceptInviteAnalytics to Dagger. get pulls an Analyst and a CommonEventHandler from
 * the two providers stored at construction and hands them to proxyProvideAnalytics, which
 * delegates to AcceptInviteModule and rejects a null result. Nothing is cached, so each get builds
 * a new instance.
 */
package com.dradario.familytracker.invite.accept.di;

import analytics.core.Analyst;
import analytics.handler.CommonEventHandler;
import com.dradario.familytracker.feature.acceptinvite.analytics.AcceptInviteAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AcceptInviteAnalyticsFactory implements Factory<AcceptInviteAnalytics> {
    private final Provider<Analyst> analystProvider;

    private final Provider<CommonEventHandler> commonEventHandlerProvider;

    public AcceptInviteAnalyticsFactory(
            Provider<Analyst> analystProvider,
            Provider<CommonEventHandler> commonEventHandlerProvider
    ) {
        this.analystProvider = analystProvider;
        this.commonEventHandlerProvider = commonEventHandlerProvider;
    }

    @Override
    public AcceptInviteAnalytics get() {
        // Both providers are queried on every call, so each instance shares its inputs only as far
        // as those providers share theirs.
        return proxyProvideAnalytics(analystProvider.get(), commonEventHandlerProvider.get());
    }

    public static AcceptInviteAnalyticsFactory create(
            Provider<Analyst> analystProvider,
            Provider<CommonEventHandler> commonEventHandlerProvider
    ) {
        return new AcceptInviteAnalyticsFactory(analystProvider, commonEventHandlerProvider);
    }

    public static AcceptInviteAnalytics proxyProvideAnalytics(
            Analyst analyst,
            CommonEventHandler commonEventHandler
    ) {
        // Preconditions.checkNotNull throws a NullPointerException carrying this message if the
        // module returns null.
        return Preconditions.checkNotNull(
                AcceptInviteModule.INSTANCE.provideAcceptInviteAnalytics(analyst, commonEventHandler),
                "Cannot return null from a non-@Nullable @Provides method"
        );
    }
}
