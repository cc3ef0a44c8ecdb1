package com.dradario.familytracker.feature.map;

import android.Manifest;
import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.room.Room;

import com.dradario.familytracker.auth.repository.AndroidAuthManager;
import com.dradario.familytracker.business.auth.data.manager.AuthManagerCompletable;
import com.dradario.familytracker.business.groups.data.local.datasource.RoomGroupsLocalDataSource;
import com.dradario.familytracker.business.groups.data.local.datasource.RoomPlacesLocalDataSource;
import com.dradario.familytracker.business.groups.data.remote.source.GroupRepositoryImpl;
import com.dradario.familytracker.business.groups.data.repository.GroupsRepository;
import com.dradario.familytracker.business.groups.data.repository.PlacesRepository;
import com.dradario.familytracker.business.map.data.local.datasource.LocationDebugLocalDataSource;
import com.dradario.familytracker.business.map.data.remote.api.LocationApiService;
import com.dradario.familytracker.business.map.data.remote.datasource.LocationHistoryRemoteDataSource;
import com.dradario.familytracker.business.map.data.remote.datasource.RemoteLocationUploader;
import com.dradario.familytracker.business.map.data.remote.datasource.RetrofitLocationHistoryDataSource;
import com.dradario.familytracker.business.map.data.repository.GroupLocationHistoryRepository;
import com.dradario.familytracker.business.map.data.repository.ProfileLocationRepository;
import com.dradario.familytracker.business.profile.data.local.datasource.RoomProfileLocalDataSource;
import com.dradario.familytracker.business.profile.data.local.source.ProfileCacheDataSourceImpl;
import com.dradario.familytracker.business.profile.data.local.source.ProfilePreferencesDataSourceImpl;
import com.dradario.familytracker.common.business.color.RandomColorProvider;
import com.dradario.familytracker.common.business.data.UserProperties;
import com.dradario.familytracker.common.business.data.UserPropertiesReporter;
import com.dradario.familytracker.component.ComponentInjector;
import com.dradario.familytracker.component.WeakComponentHolder;
import com.dradario.familytracker.data.dao.GeofencingDebugDao;
import com.dradario.familytracker.data.network.api.GroupApi;
import com.dradario.familytracker.data.network.api.PlaceApi;
import com.dradario.familytracker.data.repository.PlaceRepositoryImpl;
import com.dradario.familytracker.db.TrackerDatabase;
import com.dradario.familytracker.di.module.PromoModule;
import com.dradario.familytracker.di.viewmodel.ViewModelComponent;
import com.dradario.familytracker.di.viewmodel.ViewModelComponentImpl;
import com.dradario.familytracker.di.viewmodel.ViewModelDependencies;
import com.dradario.familytracker.feature.map.ui.MapFragment;
import com.dradario.familytracker.geofencing2.GeofenceRegistrar;
import com.dradario.familytracker.geofencing2.GeofencingRequestManager;
import com.dradario.familytracker.geofencing2.GpsStatusChecker;
import com.dradario.familytracker.geofencing2.LocationPermissionHandler;
import com.dradario.familytracker.groups.usecase.GetActiveGroupUseCase;
import com.dradario.familytracker.location.datasource.GroupLocationDataSourceImpl;
import com.dradario.familytracker.location.datasource.HistoryItemDataSource;
import com.dradario.familytracker.location.datasource.HistoryItemDataSourceImpl;
import com.dradario.familytracker.location.datasource.LocationDataSourceImpl;
import com.dradario.familytracker.location.datasource.NoOpPendingItemsDataSource;
import com.dradario.familytracker.map.factory.ScreenFactory;
import com.dradario.familytracker.navigation.PlacementRequest;
import com.dradario.familytracker.navigation.PlacementResult;
import com.dradario.familytracker.navigation.Screen;
import com.dradario.familytracker.navigation.ScreenRouter;
import com.dradario.familytracker.navigation.TutorialStep;
import com.dradario.familytracker.network.Backend;
import com.dradario.familytracker.photo.picker.ProfileLocalRepository;
import com.dradario.familytracker.photo.picker.ProfileProgressRepository;
import com.dradario.familytracker.photo.picker.ProfileRepository;
import com.dradario.familytracker.profile.data.remote.api.ProfileApiService;
import com.dradario.familytracker.profile.data.remote.datasource.RetrofitProfileRemoteDataSource;
import com.dradario.familytracker.purchases.PremiumWorld;
import com.dradario.familytracker.util.promo.config.FeatureProvider;
import com.dradario.familytracker.util.promo.config.RemoteConfig;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import analytics.core.Analyst;
import retrofit2.Retrofit;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * The signed-in user of the stand-in backend with the map's object graph over the real data layer
 * (in-memory database), the view model component registered as the app's start does it, and a
 * plain host activity. The router and the navigation provider record what the screen asks for.
 */
final class MapWorld implements ViewModelDependencies {
    final Backend backend;
    final Retrofit retrofit;
    final String me;
    final TrackerDatabase db;
    final ProfileRepository profiles;
    final GroupsRepository groups;
    final PlacesRepository places;
    final RemoteConfig remoteConfig;
    final PremiumWorld.Recorder analyst = new PremiumWorld.Recorder();
    final UserProperties userProperties = new UserPropertiesReporter(analyst);
    final List<String> navigation = new ArrayList<>();
    ActivityController<AppCompatActivity> controller;
    Activity activity;

    MapWorld() throws Exception {
        backend = new Backend();
        AndroidAuthManager auth = new AndroidAuthManager(backend.app);
        new AuthManagerCompletable(auth).invoke().blockingAwait();
        retrofit = backend.retrofit(auth);
        db = Room.inMemoryDatabaseBuilder(backend.app, TrackerDatabase.class).allowMainThreadQueries().build();
        profiles = new ProfileRepository(new RetrofitProfileRemoteDataSource(retrofit.create(ProfileApiService.class),
                new RandomColorProvider(backend.app)), new RoomProfileLocalDataSource(db.profileDao()));
        me = profiles.fetch().blockingGet().getId();
        RoomPlacesLocalDataSource placesLocal = new RoomPlacesLocalDataSource(db.placeDao());
        groups = new GroupsRepository(new GroupRepositoryImpl(retrofit.create(GroupApi.class), new RandomColorProvider(backend.app), backend.app),
                new RoomGroupsLocalDataSource(db.groupsDao()), placesLocal, userProperties);
        places = new PlacesRepository(placesLocal, new PlaceRepositoryImpl(retrofit.create(PlaceApi.class)));
        FeatureProvider features = PremiumWorld.featureProvider(backend.app, backend.server.baseUrl() + "/v2/promos?lang=en",
                PremiumWorld.purchaser(backend.app, analyst));
        remoteConfig = new PromoModule().provideRemoteConfig(features);
        // As at the app's start: every feature, the class defaults for those the config does not serve.
        remoteConfig.updateFeatures(PremiumWorld.await(features.provideAll()));
        shadowOf(backend.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /** The host activity, the component registered, and the map screen opened as the tutorial route opens it. */
    MapFragment openMap() {
        controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(com.dradario.familytracker.feature.map.R.style.Theme_Tracker);
        activity = controller.setup().get();
        List<WeakComponentHolder<?>> holders = new ArrayList<>();
        holders.add(new WeakComponentHolder<>(ViewModelComponent.class, () -> ViewModelComponentImpl.builder().setDependencies(this).build()));
        ComponentInjector.INSTANCE.register(backend.app, holders);
        MapFragment fragment = (MapFragment) new com.dradario.familytracker.navigation3.TutorialNavigation(TutorialStep.NO_TUTORIAL, null).getFragment();
        controller.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    /** Runs the main looper until the condition holds (the server and Glide answer on other threads). */
    static void until(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 20_000L;
        while (System.currentTimeMillis() < deadline && !condition.getAsBoolean()) {
            shadowOf(getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        if (!condition.getAsBoolean()) {
            throw new AssertionError("condition not met");
        }
    }

    void stop() {
        ComponentInjector.INSTANCE.clear();
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        db.close();
        backend.stop();
    }

    private static PendingIntent pendingIntent(Context context) {
        return PendingIntent.getBroadcast(context, 0, new Intent("map-test"), PendingIntent.FLAG_IMMUTABLE);
    }

    private final ScreenRouter router = new ScreenRouter() {
        @Override
        public void navigateTo(Screen screen) {
            navigation.add("navigateTo " + screen);
        }

        @Override
        public void newRootChain(Screen... screens) {
            navigation.add("newRootChain");
        }

        @Override
        public void replaceScreens(Screen... screens) {
            navigation.add("replaceScreens");
        }

        @Override
        public void goBack() {
            navigation.add("goBack");
        }
    };

    private Screen screen(String name) {
        return new Screen() {
            @Override
            public androidx.fragment.app.Fragment getFragment() {
                throw new UnsupportedOperationException(name);
            }

            @Override
            public String toString() {
                return name;
            }
        };
    }

    private final ScreenFactory screens = new ScreenFactory() {
        @Override
        public Screen createScreen() {
            return screen("premium offer");
        }

        @Override
        public Screen createScreenForState(PlacementRequest placement) {
            return screen("invite friends " + placement.getPlacement().getValue());
        }

        @Override
        public Screen createScreenForRoute(TutorialStep step) {
            return screen("map " + step);
        }

        @Override
        public Screen createScreenForResult(PlacementResult placement) {
            return screen("places " + placement.getPlacement().getValue());
        }

        @Override
        public Screen createEmptyScreen() {
            return screen("friends");
        }

        @Override
        public Screen createErrorScreen() {
            return screen("profile");
        }
    };

    @Override public ScreenRouter getAppRouter() { return router; }
    @Override public PlacesRepository getSettingsStore() { return places; }
    @Override public GroupsRepository getDataSource() { return groups; }
    @Override public Context getContext() { return backend.app; }
    @Override public ProfileLocationRepository getFeatureFlags() {
        return new ProfileLocationRepository(new LocationDataSourceImpl(db.profileLocationDao()), new NoOpPendingItemsDataSource(),
                new RemoteLocationUploader(retrofit.create(LocationApiService.class)));
    }
    @Override public LocationPermissionHandler getLocalCache2() {
        return new LocationPermissionHandler(activity, new GeofenceRegistrar(activity, MapWorld::pendingIntent),
                new GeofencingRequestManager(activity, places, groups, new GetActiveGroupUseCase(), MapWorld::pendingIntent));
    }
    @Override public ProfileRepository getLocalCache() { return profiles; }
    @Override public GroupLocationHistoryRepository getRemoteConfig() {
        return new GroupLocationHistoryRepository(getAnalyticsTracker(), new GroupLocationDataSourceImpl(db.locationHistoryDao()));
    }
    @Override public RemoteConfig getNetwork() { return remoteConfig; }
    @Override public UserProperties getUserInitialsFetcher() { return userProperties; }
    @Override public ProfileProgressRepository getUserDataStore() { return new ProfileProgressRepository(new ProfilePreferencesDataSourceImpl(backend.app)); }
    @Override public Analyst getAnalyst2() { return analyst; }
    @Override public ProfileLocalRepository getUserDataRepository() { return new ProfileLocalRepository(new ProfileCacheDataSourceImpl(backend.app)); }
    @Override public ScreenFactory getNetworkMonitor() { return screens; }
    @Override public HistoryItemDataSource getSubscriptionStore() { return new HistoryItemDataSourceImpl(db.locationHistoryStore()); }
    @Override public LocationHistoryRemoteDataSource getAnalyticsTracker() { return new RetrofitLocationHistoryDataSource(retrofit.create(LocationApiService.class)); }
    @Override public GpsStatusChecker getTimeSource() { return new GpsStatusChecker(remoteConfig, activity); }
    @Override public LocationDebugLocalDataSource getPendingItemsDataSource() { return db.locationDebugDao(); }
    @Override public GeofencingDebugDao getUserSession() { return db.geofencingDebugDao(); }
}
