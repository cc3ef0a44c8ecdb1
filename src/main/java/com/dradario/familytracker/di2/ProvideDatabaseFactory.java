/*
 * Dagger factory for the Room TrackerDatabase. get() takes a Context from the provider and passes
 * it to DatabaseProvider.INSTANCE.buildDatabase, which configures and builds it.
 */
package com.dradario.familytracker.di2;

import android.content.Context;

import com.dradario.familytracker.db.TrackerDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideDatabaseFactory implements Factory<TrackerDatabase> {
    private final Provider<Context> provider;

    public ProvideDatabaseFactory(Provider<Context> contextProvider) {
        this.provider = contextProvider;
    }

    public static TrackerDatabase provideDatabase(Context context) {
        // Each call runs a full Room build with destructive migration enabled; nothing here caches
        // the result.
        TrackerDatabase buildDatabase = DatabaseProvider.INSTANCE.buildDatabase(context);
        Preconditions.checkNotNull(buildDatabase, "Cannot return null from a non-@Nullable @Provides method");
        return buildDatabase;
    }

    public static ProvideDatabaseFactory create(Provider<Context> contextProvider) {
        return new ProvideDatabaseFactory(contextProvider);
    }

    @Override
    public TrackerDatabase get() {
        // The context is fetched fresh on each get(), and a new database object is built every
        // time.
        return provideDatabase(this.provider.get());
    }
}
