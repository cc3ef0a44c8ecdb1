/*
 * Dagger module for the profile, map-type and session-counter data layers and for the cache
 * cleaner. Context-backed data sources are built directly, the profile DAO is taken from
 * TrackerDatabase, and the repositories wrap those sources. Factory classes reach these methods
 * through the static instance, so the module holds no state. No binding here is scoped, so each
 * request builds new objects, and the cache cleaner and repositories each receive their own
 * dependency instances.
 */
package com.dradario.familytracker.di.data;

import android.content.Context;

import androidx.annotation.NonNull;

import com.dradario.familytracker.location.datasource.MapTypeLocalDataSource;
import com.dradario.familytracker.location.datasource.PrefMapTypeLocalDataSource;
import com.dradario.familytracker.business.map.data.repository.MapTypeRepository;
import com.dradario.familytracker.profile.dao.ProfileDao;
import com.dradario.familytracker.business.profile.data.local.datasource.ProfileCacheDataSource;
import com.dradario.familytracker.business.profile.data.local.source.ProfileCacheDataSourceImpl;
import com.dradario.familytracker.business.profile.data.local.datasource.ProfileLocalDataSource;
import com.dradario.familytracker.business.profile.data.local.datasource.ProfilePreferencesDataSource;
import com.dradario.familytracker.business.profile.data.local.source.ProfilePreferencesDataSourceImpl;
import com.dradario.familytracker.business.profile.data.local.datasource.RoomProfileLocalDataSource;
import com.dradario.familytracker.profile.data.remote.api.ProfileApiService;
import com.dradario.familytracker.profile.data.remote.datasource.ProfileRemoteDataSource;
import com.dradario.familytracker.profile.data.remote.datasource.RetrofitProfileRemoteDataSource;
import com.dradario.familytracker.photo.picker.CacheCleaner;
import com.dradario.familytracker.photo.picker.ProfileLocalRepository;
import com.dradario.familytracker.photo.picker.ProfileProgressRepository;
import com.dradario.familytracker.photo.picker.ProfileRepository;
import com.dradario.familytracker.cache.AppCacheCleaner;
import com.dradario.familytracker.common.business.color.RandomColorProvider;
import com.dradario.familytracker.common.business.data.SessionCounterDataSource;
import com.dradario.familytracker.common.data.properties.SessionCounterDataSourceImpl;
import com.dradario.familytracker.db.TrackerDatabase;

import dagger.Module;
import dagger.Provides;

@Module
public final class DataSourceModule {

    /**
     * The single shared instance; the private constructor prevents any other, and the factories
     * call the provide methods through it.
     */
    public static final DataSourceModule instance = new DataSourceModule();

    private DataSourceModule() {
    }

    @Provides
    public ProfileCacheDataSource provideLocationStateDataSource(@NonNull Context context) {
        // The ProfileCacheDataSource made here feeds provideProfileLocalRepository below, and that
        // repository in turn feeds the cache cleaner.
        return new ProfileCacheDataSourceImpl(context);
    }

    @Provides
    public ProfileDao provideLocationStateDao(@NonNull TrackerDatabase database) {
        return database.profileDao();
    }

    @Provides
    public MapTypeRepository provideMapInfoRepositoryImpl(@NonNull MapTypeLocalDataSource mapTypeLocalDataSource) {
        // Wraps the MapTypeLocalDataSource that the next method builds from the context.
        return new MapTypeRepository(mapTypeLocalDataSource);
    }

    @Provides
    public MapTypeLocalDataSource provideMapTypeLocalSource(@NonNull Context context) {
        return new PrefMapTypeLocalDataSource(context);
    }

    @Provides
    public ProfilePreferencesDataSource provideLocationPermissionLocalSource(@NonNull Context context) {
        return new ProfilePreferencesDataSourceImpl(context);
    }

    @Provides
    public SessionCounterDataSource provideUserPropertiesLocalSource(@NonNull Context context) {
        return new SessionCounterDataSourceImpl(context);
    }


    @Provides
    public ProfileLocalDataSource provideProfileLocalDataSource(@NonNull ProfileDao dao) {
        // Wraps the ProfileDao that provideLocationStateDao takes from TrackerDatabase.
        return new RoomProfileLocalDataSource(dao);
    }

    @Provides
    public ProfileLocalRepository provideProfileLocalRepository(@NonNull ProfileCacheDataSource dataSource) {
        return new ProfileLocalRepository(dataSource);
    }

    @Provides
    public ProfileProgressRepository provideProfileProgressRepository(@NonNull ProfilePreferencesDataSource localDataSource) {
        return new ProfileProgressRepository(localDataSource);
    }

    @Provides
    public CacheCleaner provideCacheCleaner(@NonNull TrackerDatabase database,
                                                          @NonNull MapTypeRepository mapInfoRepository,
                                                          @NonNull ProfileLocalRepository allowAccessLocationStateRepository) {
        // Arguments go in the order database, map type repository, profile local repository,
        // matching the AppCacheCleaner constructor.
        return new AppCacheCleaner(database, mapInfoRepository, allowAccessLocationStateRepository);
    }

    @Provides
    public ProfileRepository provideProfileRepository(@NonNull ProfileLocalDataSource localDataSource,
                                                                    @NonNull ProfileRemoteDataSource remoteDataSource) {
        // Parameters arrive local then remote, but ProfileRepository takes the remote source
        // first, so the call passes them in reverse.
        return new ProfileRepository(remoteDataSource, localDataSource);
    }

    @Provides
    public ProfileRemoteDataSource provideProfileRemoteDataSource(@NonNull ProfileApiService api,
                                                                                  @NonNull Context context) {
        // A new RandomColorProvider is built on each call, so each remote data source gets its
        // own.
        return new RetrofitProfileRemoteDataSource(api, new RandomColorProvider(context));
    }
}
