/*
 * Dagger module that wires the group and location-history data layers. DAOs come from
 * TrackerDatabase, local and remote data sources wrap those DAOs or a Retrofit API, and the
 * repositories combine the sources. The factory classes call these methods through the single
 * static instance, so the module must stay free of state. No method carries a scope annotation, so
 * Dagger calls a method on every request and each caller gets a freshly built data source or
 * repository.
 */
package com.dradario.familytracker.di.data;

import android.content.Context;

import androidx.annotation.NonNull;

import com.dradario.familytracker.group.data.local.dao.GroupsDao;
import com.dradario.familytracker.business.groups.data.local.datasource.GroupsLocalDataSource;
import com.dradario.familytracker.business.groups.data.local.datasource.PlacesLocalDataSource;
import com.dradario.familytracker.business.groups.data.local.datasource.RoomGroupsLocalDataSource;
import com.dradario.familytracker.data.network.api.GroupApi;
import com.dradario.familytracker.data.repository.GroupRepository;
import com.dradario.familytracker.business.groups.data.remote.source.GroupRepositoryImpl;
import com.dradario.familytracker.business.groups.data.repository.GroupsRepository;
import com.dradario.familytracker.data.dao.LocationHistoryDao;
import com.dradario.familytracker.location.datasource.GroupLocationDataSource;
import com.dradario.familytracker.location.datasource.GroupLocationDataSourceImpl;
import com.dradario.familytracker.business.map.data.remote.api.LocationApiService;
import com.dradario.familytracker.business.map.data.remote.datasource.LocationHistoryRemoteDataSource;
import com.dradario.familytracker.business.map.data.remote.datasource.RetrofitLocationHistoryDataSource;
import com.dradario.familytracker.business.map.data.repository.GroupLocationHistoryRepository;
import com.dradario.familytracker.common.business.color.RandomColorProvider;
import com.dradario.familytracker.common.business.data.UserProperties;
import com.dradario.familytracker.db.TrackerDatabase;

import dagger.Module;
import dagger.Provides;
import retrofit2.Retrofit;

@Module
public final class DataModule {
    /**
     * Created eagerly and shared by every factory that delegates here; the private constructor
     * keeps it the only instance.
     */
    public static final DataModule instance = new DataModule();

    private DataModule() {
    }

    @Provides
    public GroupsDao provideGroupDao(@NonNull TrackerDatabase database) {
        return database.groupsDao();
    }

    @Provides
    public GroupsLocalDataSource provideLocalGroupsDataSource(@NonNull GroupsDao dao) {
        return new RoomGroupsLocalDataSource(dao);
    }

    @Provides
    public GroupApi provideGroupsApiService(@NonNull Retrofit retrofit) {
        // Retrofit builds a proxy that implements GroupApi, so the base URL and converters come
        // from the injected Retrofit.
        return retrofit.create(GroupApi.class);
    }

    @Provides
    public GroupRepository provideRemoteGroupsDataSource(@NonNull Context context, @NonNull GroupApi apiService) {
        // A new RandomColorProvider is made on each call, so each injected GroupRepository has its
        // own; the same context also goes to the repository.
        RandomColorProvider colors = new RandomColorProvider(context);
        return new GroupRepositoryImpl(apiService, colors, context);
    }

    @Provides
    public GroupsRepository provideGroupsRepository(@NonNull GroupRepository remoteGroupsDataSource,
                                                    @NonNull GroupsLocalDataSource localGroupsDataSource,
                                                    @NonNull PlacesLocalDataSource localPlacesLocalDataSource,
                                                    @NonNull UserProperties userPropertiesDataSource) {
        // The remote GroupRepository comes first, then the local groups and places sources, then
        // the user properties; this order must match the GroupsRepository constructor.
        return new GroupsRepository(remoteGroupsDataSource, localGroupsDataSource, localPlacesLocalDataSource, userPropertiesDataSource);
    }

    @Provides
    public GroupLocationDataSource provideMapInfoLocalDataSource(@NonNull LocationHistoryDao dao) {
        return new GroupLocationDataSourceImpl(dao);
    }

    @Provides
    public LocationHistoryRemoteDataSource provideMapInfoRemoteDataSource(@NonNull LocationApiService apiService) {
        return new RetrofitLocationHistoryDataSource(apiService);
    }

    @Provides
    public GroupLocationHistoryRepository provideMapInfoRepository(@NonNull LocationHistoryRemoteDataSource remoteDataSource,
                                                              @NonNull GroupLocationDataSource localDataSource) {
        // Remote source first and local second, matching the GroupLocationHistoryRepository
        // constructor.
        return new GroupLocationHistoryRepository(remoteDataSource, localDataSource);
    }

    @Provides
    public LocationHistoryDao provideMapDao(@NonNull TrackerDatabase database) {
        // Taken from the same TrackerDatabase instance that supplies the groups DAO above.
        return database.locationHistoryDao();
    }
}
