/*
 * Dagger factory that builds an InviteAnalytics from an Analyst by delegating to
 * FriendsModule.createFriendsAnalytics. Each get call asks the Analyst provider for a value and
 * yields a new InviteAnalytics.
 */
package com.dradario.familytracker.friends.di;

import analytics.core.Analyst;
import com.dradario.familytracker.resources.analytics.InviteAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class FriendsAnalyticsProvider implements Factory<InviteAnalytics> {
    private final Provider<Analyst> analyst;

    public FriendsAnalyticsProvider(Provider<Analyst> analyst) {
        this.analyst = analyst;
    }

    @Override
    public InviteAnalytics get() {
        return provideFriendsAnalytics(analyst.get());
    }

    public static FriendsAnalyticsProvider create(Provider<Analyst> analyst) {
        return new FriendsAnalyticsProvider(analyst);
    }

    public static InviteAnalytics provideFriendsAnalytics(Analyst analyst) {
        // checkNotNull throws with this message if the module returns null, so a caller of this
        // method never receives null.
        return Preconditions.checkNotNull(FriendsModule.INSTANCE.createFriendsAnalytics(analyst), "Cannot return null from a non-@Nullable @Provides method");
    }
}
