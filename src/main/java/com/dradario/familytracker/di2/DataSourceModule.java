/*
 * Supplies the location data layer. The DAOs come from the TrackerDatabase. A Retrofit instance
 * yields the location API, which backs a remote uploader. A local source, that uploader and a
 * pending-items source are then combined into ProfileLocationRepository. The remaining methods
 * build standalone helpers from a Context or from no input. Apart from the DAO and API getters,
 * whose reuse depends on the database and Retrofit, each method constructs a new object. The
 * module holds no fields, so one instance can serve any number of calls.
 */
package com.dradario.familytracker.di2;

import android.content.Context;

import com.dradario.familytracker.geofencing2.GeofencingPendingIntentProvider;
import com.dradario.familytracker.data.dao.LocationDebugDao;
import com.dradario.familytracker.data.dao.ProfileLocationDao;
import com.dradario.familytracker.location.datasource.LocationDataSource;
import com.dradario.familytracker.location.datasource.LocationDataSourceImpl;
import com.dradario.familytracker.location.datasource.NoOpPendingItemsDataSource;
import com.dradario.familytracker.location.datasource.PendingItemsDataSource;
import com.dradario.familytracker.business.map.data.remote.api.LocationApiService;
import com.dradario.familytracker.business.map.data.remote.datasource.LocationUploader;
import com.dradario.familytracker.business.map.data.remote.datasource.RemoteLocationUploader;
import com.dradario.familytracker.business.map.data.repository.BatteryRepository;
import com.dradario.familytracker.business.map.data.repository.ProfileLocationRepository;
import com.dradario.familytracker.common.business.data.LocalDataSource;
import com.dradario.familytracker.common.business.datasource.LocalDataSourceImpl;
import com.dradario.familytracker.db.TrackerDatabase;
import com.dradario.familytracker.location.LocationUpdatePendingIntentProvider;
import com.dradario.familytracker.location.route.RouteBuilder;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Retrofit;

public final class DataSourceModule {

    public final LocationDebugDao provideLocationDao(TrackerDatabase database) {
        Intrinsics.checkParameterIsNotNull(database, "database");
        return database.locationDebugDao();
    }

    /**
     * Returns a NoOpPendingItemsDataSource, which matches the PendingItemsDataSource type that
     * provideRepository takes as debugLocal.
     */
    public final PendingItemsDataSource provideDebugLocalSource(LocationDebugDao dao) {
        Intrinsics.checkParameterIsNotNull(dao, "dao");
        return new NoOpPendingItemsDataSource();
    }

    /**
     * Builds the local location source over the profile-location DAO that provideSessionDao
     * obtains from the database.
     */
    public final LocationDataSource provideLocalDataSource(ProfileLocationDao dao) {
        Intrinsics.checkParameterIsNotNull(dao, "dao");
        return new LocationDataSourceImpl(dao);
    }

    public final GeofencingPendingIntentProvider provideLocationSource() {
        return new LocationUpdatePendingIntentProvider();
    }

    /**
     * Retrofit generates an implementation of the LocationApiService interface;
     * provideRemoteDataSource then wraps that implementation in an uploader.
     */
    public final LocationApiService provideApi(Retrofit retrofit) {
        Intrinsics.checkParameterIsNotNull(retrofit, "retrofit");
        return retrofit.create(LocationApiService.class);
    }

    public final LocationUploader provideRemoteDataSource(LocationApiService api) {
        Intrinsics.checkParameterIsNotNull(api, "api");
        return new RemoteLocationUploader(api);
    }

    /**
     * Builds a BatteryRepository from the Context; AppPreferencesFactory reaches this method
     * through its static helper.
     */
    public final BatteryRepository provideAppSettings(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        return new BatteryRepository(context);
    }

    /**
     * The constructor's argument order differs from this method's parameters: the pending-items
     * source goes second and the uploader third, so keep the order when editing.
     */
    public final ProfileLocationRepository provideRepository(LocationDataSource localDataSource, LocationUploader remoteDataSource, PendingItemsDataSource debugLocal) {
        Intrinsics.checkParameterIsNotNull(localDataSource, "localDataSource");
        Intrinsics.checkParameterIsNotNull(remoteDataSource, "remoteDataSource");
        Intrinsics.checkParameterIsNotNull(debugLocal, "debugLocal");
        return new ProfileLocationRepository(localDataSource, debugLocal, remoteDataSource);
    }

    /**
     * Returns the profile-location DAO, which is the input provideLocalDataSource expects.
     */
    public final ProfileLocationDao provideSessionDao(TrackerDatabase database) {
        Intrinsics.checkParameterIsNotNull(database, "database");
        return database.profileLocationDao();
    }


    public final LocalDataSource provideGpsSource(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        return new LocalDataSourceImpl(context);
    }

    public final RouteBuilder provideLocationProvider() {
        return new RouteBuilder();
    }

}
