package com.dradario.familytracker.location;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.BatteryManager;

import androidx.work.Configuration;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import com.dradario.familytracker.business.groups.domain.model.PlaceArgs;
import com.dradario.familytracker.business.groups.domain.model.PlaceType;
import com.dradario.familytracker.data.network.api.GroupApi;
import com.dradario.familytracker.data.network.model.CreateGroupRequest;
import com.dradario.familytracker.di.AppComponentProvider;
import com.dradario.familytracker.geofencing.GeofencingPendingIntentFactory;
import com.dradario.familytracker.geofencing.NotifyBorderCrossedWorker;
import com.dradario.familytracker.history.data.GeofencingDebugEntity;
import com.dradario.familytracker.network.SystemAccountManager;
import com.dradario.familytracker.profile.data.remote.api.ProfileApiService;
import com.dradario.familytracker.promo.config.LocationPromoConfig;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingClient;
import com.google.android.gms.location.LocationResult;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import standin.server.Store;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J11 and J17: locations and geofence crossings from Play services reach the server through the receivers and the
 * workers, which take their objects from the app's graph.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SystemAccountManager.class)
public class BackgroundTrackingTest {
    private LocationWorld world;
    private String me;
    private String groupId;
    private Activity activity;
    private final ExecutorService background = Executors.newSingleThreadExecutor();

    @Before
    public void start() throws Exception {
        world = new LocationWorld();
        me = world.retrofit.create(ProfileApiService.class).getProfile().blockingGet().getId();
        groupId = world.retrofit.create(GroupApi.class).createGroup(new CreateGroupRequest("Family")).blockingGet().getId();
        // The app's graph (App builds it at the start) holds the groups as the splash's sync leaves them
        AppComponentProvider.getComponent().updateGroupLocationsUseCase().invoke().blockingAwait();
        // WorkManager starts the work at once, on a background thread (the app's database refuses the main one)
        Executor now = Runnable::run;
        Configuration configuration = new Configuration.Builder().setExecutor(background).setTaskExecutor(now).build();
        WorkManagerImpl.setDelegate(new WorkManagerImpl(world.app, configuration, new WorkManagerTaskExecutor(now), true));
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // A connected, validated network, which the border report waits for
        ConnectivityManager connectivity = (ConnectivityManager) world.app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
    }

    @After
    public void stop() {
        WorkManagerImpl.setDelegate(null);
        background.shutdownNow();
        world.stop();
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }

    private static Location location(double latitude, double longitude, long time) {
        Location location = new Location("fused");
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setTime(time);
        location.setAccuracy(5f);
        return location;
    }

    /** Runs a worker once, as WorkManager starts it, and gives its result. */
    private ListenableWorker.Result run(Class<? extends ListenableWorker> workerClass, Data input) throws Exception {
        WorkerParameters parameters = new WorkerParameters(UUID.randomUUID(), input, List.of(), new WorkerParameters.RuntimeExtras(),
                0, background, null, null, null, null);
        return workerClass.getConstructor(Context.class, WorkerParameters.class).newInstance(world.app, parameters).startWork().get();
    }

    private String placeWithGeofence() throws Exception {
        world.places.create(groupId, new PlaceArgs("School", "1 Main St", PlaceType.SCHOOL, 10, 20, 150f)).blockingAwait();
        world.groups.fetch().blockingGet();
        String placeId = world.backend.server.placesOf(groupId).get(0).id;
        world.geofencing(activity, new GeofencingPendingIntentFactory()).startGeofencingUpdates();
        await(() -> GeofencingClient.getGeofences().containsKey(placeId));
        return placeId;
    }

    @Test
    public void aFusedLocationReachesTheServerWithTheBatteryLevel() throws Exception {
        shadowOf((BatteryManager) world.app.getSystemService(Context.BATTERY_SERVICE)).setIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY, 57);
        new com.dradario.familytracker.geofencing2.GeofenceRegistrar(activity, new LocationUpdatePendingIntentProvider())
                .registerFeature(new LocationPromoConfig());

        FusedLocationProviderClient.deliver(world.app, location(10, 20, 1_000L));

        await(() -> !world.backend.server.locationsOf(me).isEmpty());
        Store.Location sent = world.backend.server.locationsOf(me).get(0);
        assertEquals(10, sent.latitude, 0);
        assertEquals(20, sent.longitude, 0);
        assertEquals(57, sent.batteryLevel);
    }

    @Test
    public void aServerErrorMakesTheLocationWorkerRetry() throws Exception {
        Data input = LocationUpdateWorker.Companion.toWorkRequest(LocationResult.create(List.of(location(10, 20, 1_000L)))).getWorkSpec().input;
        world.backend.server.failNext("/v1/location", 500);

        assertEquals(ListenableWorker.Result.retry(), run(LocationUpdateWorker.class, input));
        assertTrue(world.backend.server.locationsOf(me).isEmpty());
        assertEquals(ListenableWorker.Result.success(), run(LocationUpdateWorker.class, input));
        assertEquals(1, world.backend.server.locationsOf(me).size());
    }

    @Test
    public void aGeofenceEnterReachesTheServerAsAnEnterEvent() throws Exception {
        String placeId = placeWithGeofence();

        assertTrue(GeofencingClient.cross(world.app, placeId, Geofence.GEOFENCE_TRANSITION_ENTER));

        await(() -> !world.backend.server.eventsOf(me).isEmpty());
        assertEquals("enter", world.backend.server.eventsOf(me).get(0).action);
        assertEquals(placeId, world.backend.server.eventsOf(me).get(0).placeId);
        await(() -> GeofencingDebugEntity.Status.SENT.name().equals(AppComponentProvider.getComponent().geofencingDebugDao().observeAll().blockingFirst().get(0).getStatus()));
    }

    @Test
    public void aServerErrorMakesTheBorderReportRetry() throws Exception {
        String placeId = placeWithGeofence();
        world.backend.server.failNext("/v1/location/place/" + placeId + "/leave", 500);
        Data input = NotifyBorderCrossedWorker.Companion.createWorkRequest(placeId, "leave", 5_000L, "work-1").getWorkSpec().input;

        assertEquals(ListenableWorker.Result.retry(), run(NotifyBorderCrossedWorker.class, input));

        assertEquals(GeofencingDebugEntity.Status.FAILED.name(), AppComponentProvider.getComponent().geofencingDebugDao().observeAll().blockingFirst().get(0).getStatus());
        assertTrue(world.backend.server.eventsOf(me).isEmpty());
    }
}
