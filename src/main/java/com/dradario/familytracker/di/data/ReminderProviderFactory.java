/*
 * Dagger factory for LocationHistoryRemoteDataSource: get() reads a LocationApiService from its
 * provider and passes it to provideReminder. provideReminder asks the shared DataModule for the
 * remote data source and throws NullPointerException if it returns null. The result is the remote
 * input that GroupProviderFactory combines with a local GroupLocationDataSource.
 */
package com.dradario.familytracker.di.data;

import com.dradario.familytracker.business.map.data.remote.api.LocationApiService;
import com.dradario.familytracker.business.map.data.remote.datasource.LocationHistoryRemoteDataSource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ReminderProviderFactory implements Factory<LocationHistoryRemoteDataSource> {
  private final Provider<LocationApiService> locationApiProvider;

  public ReminderProviderFactory(Provider<LocationApiService> locationApiProvider) {
    this.locationApiProvider = locationApiProvider;
  }

  @Override
  public LocationHistoryRemoteDataSource get() {
    return provideReminder(locationApiProvider.get());
  }

  public static LocationHistoryRemoteDataSource provideReminder(LocationApiService locationApi) {
    return Preconditions.checkNotNull(DataModule.instance.provideMapInfoRemoteDataSource(locationApi), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Equivalent to the constructor; the provider is stored and not read until get() runs.
   */
  public static ReminderProviderFactory create(Provider<LocationApiService> locationApiProvider) {
    return new ReminderProviderFactory(locationApiProvider);
  }
}
