/*
 * Dagger factory for ProfilePreferencesDataSource: get() takes a Context from the stored provider
 * and passes it to the static provideContextRepository. That method delegates to the shared
 * data-source module and throws NullPointerException if the module yields null. The resulting data
 * source is the input that ProfileLocalFactory expects.
 */
package com.dradario.familytracker.di.data;

import android.content.Context;
import com.dradario.familytracker.business.profile.data.local.datasource.ProfilePreferencesDataSource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ContextRepositoryFactory implements Factory<ProfilePreferencesDataSource> {
  private final Provider<Context> contextProvider;

  public ContextRepositoryFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ProfilePreferencesDataSource get() {
    // The Context provider is queried on every call, so nothing is cached in this factory.
    return provideContextRepository(contextProvider.get());
  }

  public static ProfilePreferencesDataSource provideContextRepository(Context context) {
    return Preconditions.checkNotNull(DataSourceModule.instance.provideLocationPermissionLocalSource(context), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ContextRepositoryFactory create(Provider<Context> contextProvider) {
    return new ContextRepositoryFactory(contextProvider);
  }
}
