/*
 * Follows one location from the fused client to the server. setUp signs in, puts the user on the
 * map route, sets the battery capacity to 57, opens MapFragment and waits until a fused request is
 * registered. Each test then delivers a Location to the app and polls the server. On success the
 * stored point carries the coordinates and the battery level. When the server fails once with 500,
 * LocationUpdateWorker is retried and nothing is stored.
 */
package com.dradario.familytracker.location;

import android.content.Context;
import android.location.Location;
import android.os.BatteryManager;

import com.dradario.familytracker.feature.map.ui.MapFragment;
import com.dradario.familytracker.network.SystemAccountManager;
import com.dradario.familytracker.screen.root.AppRun;
import com.google.android.gms.location.FusedLocationProviderClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The map starts the fused updates; a location reaches the receiver, the worker uploads it. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SystemAccountManager.class)
public class BackgroundTrackingTest {
    private AppRun route;
    private String me;

    @Before
    public void start() throws Exception {
        route = new AppRun();
        me = route.signIn("Me");
        route.onTheMap();
        // 57 is the value the success test expects back on the stored point.
        shadowOf((BatteryManager) route.app.getSystemService(Context.BATTERY_SERVICE)).setIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY, 57);
        route.launch(MapFragment.class);
        // Delivery needs a registered request, so setUp waits until the map screen has made one.
        AppRun.waitUntil(() -> !FusedLocationProviderClient.getRequests().isEmpty());
    }

    @After
    public void stop() {
        route.stop();
    }

    private static Location location(double latitude, double longitude) {
        Location location = new Location("fused");
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        // Stamped with the current time, with accuracy 5.
        location.setTime(System.currentTimeMillis());
        location.setAccuracy(5f);
        return location;
    }

    @Test
    public void aFusedLocationReachesTheServerWithTheBatteryLevel() {
        FusedLocationProviderClient.deliver(route.app, location(10, 20));

        AppRun.waitUntil(() -> !route.server.locationsOf(me).isEmpty());
        Store.Location sent = route.server.locationsOf(me).get(0);
        assertEquals(10, sent.latitude, 0);
        assertEquals(20, sent.longitude, 0);
        assertEquals(57, sent.batteryLevel);
    }

    @Test
    public void aServerErrorMakesTheWorkerRetry() {
        // Set before delivery, so the first upload to this path gets the 500.
        route.server.failNext("/v1/location", 500);

        FusedLocationProviderClient.deliver(route.app, location(10, 20));

        // Back in the queue after one run, for WorkManager's backoff.
        AppRun.waitUntil(() -> route.retried(LocationUpdateWorker.class));
        // The failed attempt left no location on the server.
        assertTrue(route.server.locationsOf(me).isEmpty());
    }
}
