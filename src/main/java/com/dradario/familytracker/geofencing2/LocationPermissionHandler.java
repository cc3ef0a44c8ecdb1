package com.dradario.familytracker.geofencing2;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.dradario.familytracker.activity.ActivityCallbacksAdapter;
import com.dradario.familytracker.activity.PermissionsResult;
import com.dradario.familytracker.common.business.analytics.permission.PermissionEvent;
import com.dradario.familytracker.promo.config.LocationPromoConfig;
import com.jakewharton.rxrelay2.PublishRelay;

import java.lang.ref.WeakReference;

import io.reactivex.Observable;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * Applies the location feature: with the location permission it starts the location updates
 * (GeofenceRegistrar) and the places' geofences (GeofencingRequestManager) at once; without it, it
 * asks the user and starts them when the activity forwards a granted answer. A refusal starts
 * nothing.
 */
public final class LocationPermissionHandler extends ActivityCallbacksAdapter {
    private static final int REQUEST_CODE = 2501;

    /**
     * Held weakly, like the registrar's, so the handler does not keep the activity alive.
     */
    private final WeakReference<Activity> activityRef;
    private final GeofenceRegistrar geofenceRegistrar;
    private final GeofencingRequestManager geofencingRequestManager;
    private final PublishRelay<Unit> permissionGranted = PublishRelay.create();
    private final PublishRelay<PermissionEvent> permissionEvents = PublishRelay.create();
    /**
     * The feature waiting for the user's answer; null while no request is open.
     */
    private LocationPromoConfig pendingFeature;

    public LocationPermissionHandler(Activity activity, GeofenceRegistrar geofenceRegistrar, GeofencingRequestManager geofencingRequestManager) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        Intrinsics.checkParameterIsNotNull(geofenceRegistrar, "geofenceRegistrar");
        Intrinsics.checkParameterIsNotNull(geofencingRequestManager, "geofencingRequestManager");
        this.activityRef = new WeakReference<>(activity);
        this.geofenceRegistrar = geofenceRegistrar;
        this.geofencingRequestManager = geofencingRequestManager;
    }

    public final void applyLocationFeature(LocationPromoConfig locationFeature) {
        Intrinsics.checkParameterIsNotNull(locationFeature, "locationFeature");
        Activity activity = activityRef.get();
        // Once the activity has been collected, the call does nothing.
        if (activity == null) {
            return;
        }
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            startUpdates(locationFeature);
        } else {
            pendingFeature = locationFeature;
            permissionEvents.accept(PermissionEvent.Show.INSTANCE);
            ActivityCompat.requestPermissions(activity, requestedPermissions(), REQUEST_CODE);
        }
    }

    /**
     * Emits each time the updates start, i.e. once the permission is there.
     */
    public final Observable<Unit> observeLocationPermission() {
        return permissionGranted.hide();
    }

    /**
     * The system dialog being shown and the user's answer to it.
     */
    public final Observable<PermissionEvent> observePermissionEvents() {
        return permissionEvents.hide();
    }

    @Override
    public void onRequestPermissionsResult(Activity activity, PermissionsResult result) {
        super.onRequestPermissionsResult(activity, result);
        LocationPromoConfig feature = pendingFeature;
        if (result.getRequestCode() != REQUEST_CODE || feature == null) {
            return;
        }
        pendingFeature = null;
        if (!isGranted(result, Manifest.permission.ACCESS_FINE_LOCATION)) {
            permissionEvents.accept(PermissionEvent.Deny.INSTANCE);
            return;
        }
        // Before Android 10 the background access comes with the foreground one.
        boolean background = Build.VERSION.SDK_INT < Build.VERSION_CODES.Q || isGranted(result, Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        permissionEvents.accept(background ? PermissionEvent.Allow.INSTANCE : PermissionEvent.AllowForeground.INSTANCE);
        startUpdates(feature);
    }

    private void startUpdates(LocationPromoConfig locationFeature) {
        geofenceRegistrar.registerFeature(locationFeature);
        geofencingRequestManager.startGeofencingUpdates();
        permissionGranted.accept(Unit.INSTANCE);
    }

    private static String[] requestedPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION};
        }
        return new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
    }

    private static boolean isGranted(PermissionsResult result, String permission) {
        String[] permissions = result.getPermissions();
        int[] grantResults = result.getGrantResults();
        for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
            if (permission.equals(permissions[i])) {
                return grantResults[i] == PackageManager.PERMISSION_GRANTED;
            }
        }
        return false;
    }
}
