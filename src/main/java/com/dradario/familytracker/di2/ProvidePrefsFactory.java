/*
 * Dagger factory for LocalDataSource. get() takes a Context from its provider and passes it with
 * the module to DataSourceModule.provideGpsSource, whose result is returned under the
 * LocalDataSource type.
 */
package com.dradario.familytracker.di2;

import android.content.Context;

import com.dradario.familytracker.common.business.data.LocalDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvidePrefsFactory implements Factory<LocalDataSource> {
    private final DataSourceModule module;
    private final Provider<Context> provider;

    /**
     * Module and context provider are stored unchanged, and no work happens until get().
     */
    public ProvidePrefsFactory(DataSourceModule dataSourceModule, Provider<Context> contextProvider) {
        this.module = dataSourceModule;
        this.provider = contextProvider;
    }

    public static ProvidePrefsFactory create(DataSourceModule dataSourceModule, Provider<Context> contextProvider) {
        return new ProvidePrefsFactory(dataSourceModule, contextProvider);
    }

    /**
     * The static form applies the same null check as get() for callers that already have a
     * context.
     */
    public static LocalDataSource providePrefs(DataSourceModule dataSourceModule, Context context) {
        LocalDataSource provideGpsSource = dataSourceModule.provideGpsSource(context);
        // Throws NullPointerException with this message if the module returns null.
        Preconditions.checkNotNull(provideGpsSource, "Cannot return null from a non-@Nullable @Provides method");
        return provideGpsSource;
    }

    @Override
    public LocalDataSource get() {
        // The context provider is queried on each call, so a new source may be built each time
        // unless DataSourceModule reuses one.
        return providePrefs(this.module, this.provider.get());
    }
}
