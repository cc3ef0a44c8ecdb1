/*
 * Builds the place and geofencing data layer. Retrofit turns PlaceApi into a remote repository,
 * Room's PlaceDao backs a local data source, and PlacesRepository joins the two and feeds
 * NotifyPlaceBorderCrossedUseCase. The DAOs are taken from the TrackerDatabase passed in. The
 * class keeps no state, and each method returns a new object or whatever the database or Retrofit
 * hands back.
 */
package com.dradario.familytracker.di2;

import analytics.core.Analyst;
import com.dradario.familytracker.analytics.GeofenceAnalytics;
import com.dradario.familytracker.db.TrackerDatabase;
import com.dradario.familytracker.geofencing2.PendingIntentProvider;
import com.dradario.familytracker.data.dao.GeofencingDebugDao;
import com.dradario.familytracker.business.map.domain.usecase.NotifyPlaceBorderCrossedUseCase;
import com.dradario.familytracker.group.data.local.dao.PlaceDao;
import com.dradario.familytracker.business.groups.data.local.datasource.PlacesLocalDataSource;
import com.dradario.familytracker.business.groups.data.local.datasource.RoomPlacesLocalDataSource;
import com.dradario.familytracker.data.network.api.PlaceApi;
import com.dradario.familytracker.data.repository.PlaceRepository;
import com.dradario.familytracker.data.repository.PlaceRepositoryImpl;
import com.dradario.familytracker.business.groups.data.repository.PlacesRepository;
import com.dradario.familytracker.geofencing.GeofencingPendingIntentFactory;

import kotlin.jvm.internal.Intrinsics;
import retrofit2.Retrofit;

public final class DataModule {
    /**
     * Throws on a null analyst; otherwise a new GeofenceAnalytics is built per call.
     */
    public final GeofenceAnalytics provideAnalyticsTracker(Analyst analyst) {
        Intrinsics.checkParameterIsNotNull(analyst, "analyst");
        return new GeofenceAnalytics(analyst);
    }

    public final PlacesLocalDataSource provideLocalDataSource(PlaceDao placeDao) {
        Intrinsics.checkParameterIsNotNull(placeDao, "dao");
        return new RoomPlacesLocalDataSource(placeDao);
    }

    public final PlaceApi provideApiService(Retrofit retrofit) {
        Intrinsics.checkParameterIsNotNull(retrofit, "retrofit");
        // Retrofit builds an implementation of the PlaceApi interface from its annotations, using
        // the base URL and converters already set on the Retrofit instance.
        return retrofit.create(PlaceApi.class);
    }

    public final PlaceRepository provideRemoteDataSource(PlaceApi placeApi) {
        Intrinsics.checkParameterIsNotNull(placeApi, "apiService");
        return new PlaceRepositoryImpl(placeApi);
    }

    /**
     * The null-check messages name the parameters remoteDataSource and localDataSource, which are
     * not the Java parameter names.
     */
    public final PlacesRepository providePlacesRepository(PlaceRepository placeRepository, PlacesLocalDataSource placesLocalDataSource) {
        Intrinsics.checkParameterIsNotNull(placeRepository, "remoteDataSource");
        Intrinsics.checkParameterIsNotNull(placesLocalDataSource, "localDataSource");
        // The constructor takes the local source first and the remote one second, the reverse of
        // this method's parameter order.
        return new PlacesRepository(placesLocalDataSource, placeRepository);
    }

    public final GeofencingDebugDao provideGeofencingDebugDao(TrackerDatabase trackerDatabase) {
        Intrinsics.checkParameterIsNotNull(trackerDatabase, "database");
        // The DAO is tied to the database instance passed in, so callers given different databases
        // get separate DAOs.
        return trackerDatabase.geofencingDebugDao();
    }

    public final PendingIntentProvider providePendingIntentProvider() {
        // Takes no input and builds a new GeofencingPendingIntentFactory on each call.
        return new GeofencingPendingIntentFactory();
    }

    public final NotifyPlaceBorderCrossedUseCase provideNotifyPlaceBorderCrossedUseCase(PlacesRepository placesRepository) {
        Intrinsics.checkParameterIsNotNull(placesRepository, "placesRepository");
        return new NotifyPlaceBorderCrossedUseCase(placesRepository);
    }

    public final PlaceDao provideDao(TrackerDatabase trackerDatabase) {
        Intrinsics.checkParameterIsNotNull(trackerDatabase, "database");
        // Like the geofencing DAO, this comes from the given database instance rather than being
        // built here.
        return trackerDatabase.placeDao();
    }
}
