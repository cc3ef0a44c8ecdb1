/*
 * Dagger factory that turns a Context into a ProfileCacheDataSource through
 * DataSourceModule.instance, building a new data source on every get.
 */
package com.dradario.familytracker.di.data;

import android.content.Context;

import com.dradario.familytracker.business.profile.data.local.datasource.ProfileCacheDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ContextDataSourceFactory implements Factory<ProfileCacheDataSource> {
  private final Provider<Context> contextProvider;

  public ContextDataSourceFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  /**
   * Delegates to provideLocationStateDataSource, whose name differs from this one, and wraps the
   * result in a null check.
   */
  public static ProfileCacheDataSource provideContextDataSource(Context context) {
    return Preconditions.checkNotNull(
        DataSourceModule.instance.provideLocationStateDataSource(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ProfileCacheDataSource get() {
    return provideContextDataSource(contextProvider.get());
  }
}
