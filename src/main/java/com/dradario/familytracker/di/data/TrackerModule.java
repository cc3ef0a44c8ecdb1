/*
 * Holds the construction logic behind the factories in this package: each provide method takes
 * already-resolved dependencies and returns the product. Most methods construct it with new, and
 * the others obtain it from the database, the Places SDK or Retrofit. The module has no state
 * besides the static instance field, so factories call it directly instead of holding a module
 * reference. Several products feed one another: the store feeds the history data source, the
 * registrar and request manager feed the permission handler, and the Places client and API service
 * feed the remote data source.
 */
package com.dradario.familytracker.di.data;

import android.content.Context;

import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.net.PlacesClient;
import com.dradario.familytracker.common.business.analytics.permission.PermissionEventHandler;
import com.dradario.familytracker.common.business.data.UserProperties;
import com.dradario.familytracker.business.groups.data.repository.GroupsRepository;
import com.dradario.familytracker.business.groups.data.repository.PlacesRepository;
import com.dradario.familytracker.groups.usecase.GetActiveGroupUseCase;
import com.dradario.familytracker.geofencing2.GeofenceRegistrar;
import com.dradario.familytracker.geofencing2.GeofencingPendingIntentProvider;
import com.dradario.familytracker.geofencing2.GeofencingRequestManager;
import com.dradario.familytracker.geofencing2.GpsStatusChecker;
import com.dradario.familytracker.geofencing2.LocationPermissionHandler;
import com.dradario.familytracker.geofencing2.PendingIntentProvider;
import com.dradario.familytracker.data.dao.LocationHistoryStore;
import com.dradario.familytracker.location.datasource.HistoryItemDataSource;
import com.dradario.familytracker.location.datasource.HistoryItemDataSourceImpl;
import com.dradario.familytracker.business.map.data.remote.api.GoogleApiService;
import com.dradario.familytracker.business.map.data.remote.datasource.GoogleApiRemoteDataSource;
import com.dradario.familytracker.business.map.data.remote.datasource.RetrofitGoogleApiRemoteDataSource;
import com.dradario.familytracker.db.TrackerDatabase;
import com.dradario.familytracker.screen.root.RootActivity;
import com.dradario.familytracker.util.promo.config.RemoteConfig;

import analytics.core.Analyst;
import retrofit2.Retrofit;

public final class TrackerModule {

    /**
     * Single shared instance, created eagerly when the class loads; the private constructor keeps
     * other code from creating more.
     */
    public static final TrackerModule instance = new TrackerModule();

    private TrackerModule() {
        // nothing to do
    }

    /**
     * No new store is made here; the database hands back its own store, so repeated calls return
     * whatever the database returns.
     */
    public final LocationHistoryStore provideTrackerDao(TrackerDatabase database) {
        return database.locationHistoryStore();
    }

    /**
     * Wraps the store in HistoryItemDataSourceImpl, creating a new data source on each call even
     * when the store is shared.
     */
    public final HistoryItemDataSource provideTrackerRepository(LocationHistoryStore dao) {
        return new HistoryItemDataSourceImpl(dao);
    }

    /**
     * Passes all five arguments straight to the constructor in the same order; keep this order in
     * step with GeofencingRequestManagerFactory's proxy.
     */
    public final GeofencingRequestManager provideGeofencingRequestManager(RootActivity activity,
                                                             PlacesRepository placesRepository,
                                                             GroupsRepository groupsRepository,
                                                             GetActiveGroupUseCase getActiveGroupUseCase,
                                                             PendingIntentProvider geofencingPendingIntentProvider) {
        return new GeofencingRequestManager(
            activity,
            placesRepository,
            groupsRepository,
            getActiveGroupUseCase,
            geofencingPendingIntentProvider
        );
    }

    /**
     * Returns a new checker per call, bound to the activity passed in.
     */
    public final GpsStatusChecker provideGeofencingConfig(RemoteConfig remoteConfig,
                                             RootActivity activity) {
        return new GpsStatusChecker(remoteConfig, activity);
    }

    /**
     * Combines the registrar from provideLocationRequestManager with the request manager from
     * provideGeofencingRequestManager, both types built by this module.
     */
    public final LocationPermissionHandler provideGeofencingManager(RootActivity activity,
                                                       GeofenceRegistrar locationRequestManager,
                                                       GeofencingRequestManager geofencingRequestManager) {
        return new LocationPermissionHandler(activity,
                locationRequestManager,
                geofencingRequestManager);
    }

    /**
     * Builds the registrar from the activity and the pending-intent provider, in that order.
     */
    public final GeofenceRegistrar provideLocationRequestManager(RootActivity activity,
                                                    GeofencingPendingIntentProvider locationPendingIntentProvider) {
        return new GeofenceRegistrar(activity, locationPendingIntentProvider);
    }

    /**
     * Picks RetrofitGoogleApiRemoteDataSource as the implementation behind the
     * GoogleApiRemoteDataSource type.
     */
    public final GoogleApiRemoteDataSource providePlacesRepository(GoogleApiService apiService,
                                                  PlacesClient placesClient) {
        return new RetrofitGoogleApiRemoteDataSource(apiService, placesClient);
    }

    public final PlacesClient providePlacesClient(String googleApiKey,
                                     Context context) {
        // Initialize the SDK
        Places.initialize(context, googleApiKey);
        // createClient requires the SDK to be initialised already, which is why initialize must
        // run first; each call re-runs initialisation and returns a new client.
        return Places.createClient(context);
    }

    /**
     * The handler gets the analytics sender and the user properties; nothing else is configured
     * here.
     */
    public final PermissionEventHandler provideAnalytics(Analyst analyst,
                                                       UserProperties userPropertiesDataSource) {
        return new PermissionEventHandler(analyst, userPropertiesDataSource);
    }

    public final GoogleApiService provideApiService(Retrofit retrofit) {
        // Retrofit builds a new proxy for GoogleApiService on every call, using the base URL and
        // converters of the instance passed in.
        return retrofit.create(GoogleApiService.class);
    }
}
