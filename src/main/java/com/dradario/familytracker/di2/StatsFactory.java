/*
 * Supplies ScreenFactory from the static NavigationModule.provideScreenFactory; get() delegates to
 * provideStats, which throws NullPointerException if the module returns null.
 */
package com.dradario.familytracker.di2;

import com.dradario.familytracker.map.factory.ScreenFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StatsFactory implements Factory<ScreenFactory> {
    @Override
    public ScreenFactory get() {
        return provideStats();
    }

    /**
     * Having no fields, the factory is shared: every create() returns the holder's one instance.
     */
    public static StatsFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static ScreenFactory provideStats() {
        return Preconditions.checkNotNull(NavigationModule.provideScreenFactory(), "Cannot return null from a non-@Nullable @Provides method");
    }

    private static final class InstanceHolder {
        private static final StatsFactory INSTANCE = new StatsFactory();
    }
}
