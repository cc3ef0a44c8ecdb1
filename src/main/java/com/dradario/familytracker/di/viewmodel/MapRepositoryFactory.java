/*
 * Supplies HistoryItemRepository instances. get() takes a local HistoryItemDataSource and a
 * LocationHistoryRemoteDataSource from its two providers and passes them to
 * MapModule.INSTANCE.provideMapRepository. That method builds a new repository with the remote
 * source as its first constructor argument.
 */
package com.dradario.familytracker.di.viewmodel;

import com.dradario.familytracker.location.datasource.HistoryItemDataSource;
import com.dradario.familytracker.business.map.data.remote.datasource.LocationHistoryRemoteDataSource;
import com.dradario.familytracker.business.map.data.repository.HistoryItemRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MapRepositoryFactory implements Factory<HistoryItemRepository> {
	private final Provider<HistoryItemDataSource> localDataSourceProvider;
	private final Provider<LocationHistoryRemoteDataSource> remoteDataSourceProvider;

	public MapRepositoryFactory(Provider<HistoryItemDataSource> localDataSourceProvider,
															Provider<LocationHistoryRemoteDataSource> remoteDataSourceProvider) {
		this.localDataSourceProvider = localDataSourceProvider;
		this.remoteDataSourceProvider = remoteDataSourceProvider;
	}

	public static HistoryItemRepository proxyProvideMapRepository(HistoryItemDataSource localDataSource,
																																LocationHistoryRemoteDataSource remoteDataSource) {
		// A null repository from the module becomes a NullPointerException with the message below.
		return Preconditions.checkNotNull(MapModule.INSTANCE.provideMapRepository(localDataSource, remoteDataSource), "Cannot return null from a non-@Nullable @Provides method");
	}

	public static MapRepositoryFactory create(Provider<HistoryItemDataSource> localDataSourceProvider,
																						Provider<LocationHistoryRemoteDataSource> remoteDataSourceProvider) {
		return new MapRepositoryFactory(localDataSourceProvider, remoteDataSourceProvider);
	}

	@Override
	public HistoryItemRepository get() {
		// The local provider is queried before the remote one, matching the proxy's parameter
		// order; the module reorders the two sources for the repository.
		return proxyProvideMapRepository(localDataSourceProvider.get(), remoteDataSourceProvider.get());
	}
}
