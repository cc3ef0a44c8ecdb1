package com.dradario.familytracker.location;

import android.app.Activity;
import android.app.Application;

import androidx.room.Room;

import com.dradario.familytracker.auth.repository.AndroidAuthManager;
import com.dradario.familytracker.business.groups.data.local.datasource.RoomGroupsLocalDataSource;
import com.dradario.familytracker.business.groups.data.local.datasource.RoomPlacesLocalDataSource;
import com.dradario.familytracker.business.groups.data.remote.source.GroupRepositoryImpl;
import com.dradario.familytracker.business.groups.data.repository.GroupsRepository;
import com.dradario.familytracker.business.groups.data.repository.PlacesRepository;
import com.dradario.familytracker.common.business.color.RandomColorProvider;
import com.dradario.familytracker.common.business.data.UserPropertiesReporter;
import com.dradario.familytracker.data.network.api.GroupApi;
import com.dradario.familytracker.data.network.api.PlaceApi;
import com.dradario.familytracker.data.repository.PlaceRepositoryImpl;
import com.dradario.familytracker.db.TrackerDatabase;
import com.dradario.familytracker.geofencing2.GeofenceRegistrar;
import com.dradario.familytracker.geofencing2.GeofencingPendingIntentProvider;
import com.dradario.familytracker.geofencing2.GeofencingRequestManager;
import com.dradario.familytracker.geofencing2.LocationPermissionHandler;
import com.dradario.familytracker.geofencing2.PendingIntentProvider;
import com.dradario.familytracker.groups.usecase.GetActiveGroupUseCase;
import com.dradario.familytracker.network.Backend;
import com.dradario.familytracker.purchases.PremiumWorld;
import com.dradario.familytracker.util.promo.config.FeatureProvider;
import com.dradario.familytracker.util.promo.config.RemoteConfig;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.GeofencingClient;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Retrofit;

/**
 * A signed-in user of the stand-in backend with the app's groups, places and location data over an
 * in-memory database, the feature config (its defaults: the promo-config stand-in serves none) and
 * the location handler as the root activity's graph builds it.
 */
public final class LocationWorld {
    public final Backend backend;
    public final Application app;
    public final Retrofit retrofit;
    public final TrackerDatabase db;
    public final GroupsRepository groups;
    public final PlacesRepository places;
    public final RemoteConfig remoteConfig;
    public final PremiumWorld.Recorder analyst = new PremiumWorld.Recorder();
    private final List<Runnable> stops = new ArrayList<>();

    public LocationWorld() throws Exception {
        FusedLocationProviderClient.reset();
        GeofencingClient.reset();
        backend = new Backend();
        app = backend.app;
        AndroidAuthManager auth = new AndroidAuthManager(app);
        auth.login().blockingAwait();
        retrofit = backend.retrofit(auth);
        db = Room.inMemoryDatabaseBuilder(app, TrackerDatabase.class).allowMainThreadQueries().build();
        // Opened now: Room 2.2 can deadlock when the first open on its query thread meets close()
        db.getOpenHelper().getWritableDatabase();
        RoomPlacesLocalDataSource placesLocal = new RoomPlacesLocalDataSource(db.placeDao());
        groups = new GroupsRepository(new GroupRepositoryImpl(retrofit.create(GroupApi.class), new RandomColorProvider(app), app),
                new RoomGroupsLocalDataSource(db.groupsDao()), placesLocal, new UserPropertiesReporter(analyst));
        places = new PlacesRepository(placesLocal, new PlaceRepositoryImpl(retrofit.create(PlaceApi.class)));
        FeatureProvider features = PremiumWorld.featureProvider(app, backend.server.baseUrl() + "/v2/promos?lang=en",
                PremiumWorld.purchaser(app, analyst));
        remoteConfig = new RemoteConfig(features);
        remoteConfig.updateFeatures(PremiumWorld.await(features.provideAll()));
    }

    /** As TrackerModule builds it for the root activity. */
    public LocationPermissionHandler handler(Activity activity, GeofencingPendingIntentProvider locationIntents, PendingIntentProvider geofenceIntents) {
        return new LocationPermissionHandler(activity, new GeofenceRegistrar(activity, locationIntents), geofencing(activity, geofenceIntents));
    }

    /** Its updates stop, as with the activity's end, when the world stops. */
    public GeofencingRequestManager geofencing(Activity activity, PendingIntentProvider geofenceIntents) {
        GeofencingRequestManager manager = new GeofencingRequestManager(activity, places, groups, new GetActiveGroupUseCase(), geofenceIntents);
        stops.add(() -> manager.onActivityDestroyed(activity));
        return manager;
    }

    public void stop() {
        stops.forEach(Runnable::run);
        db.close();
        backend.stop();
        FusedLocationProviderClient.reset();
        GeofencingClient.reset();
    }
}
