/*
 * Supplies a LocationPermissionHandler built from the RootActivity, a GeofenceRegistrar and a
 * GeofencingRequestManager. get() resolves the three providers in declaration order and passes
 * them through the static proxy to TrackerModule, which creates a new handler per call. The
 * registrar and request manager are the same types that TrackerModule's
 * provideLocationRequestManager and provideGeofencingRequestManager build, and a null result from
 * the module becomes a NullPointerException.
 */
package com.dradario.familytracker.di.data;

import com.dradario.familytracker.geofencing2.GeofenceRegistrar;
import com.dradario.familytracker.geofencing2.GeofencingRequestManager;
import com.dradario.familytracker.geofencing2.LocationPermissionHandler;
import com.dradario.familytracker.screen.root.RootActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * This class contains static factory methods to create instances of {@code LocationPermissionHandler}.
 */
public final class GeofencingManagerFactory implements Factory<LocationPermissionHandler> {
    private final Provider<RootActivity> activityProvider;
    /**
     * Source of the GeofenceRegistrar, passed as the module method's second argument.
     */
    private final Provider<GeofenceRegistrar> locationRequestManagerProvider;
    private final Provider<GeofencingRequestManager> geofencingRequestManagerProvider;

    public GeofencingManagerFactory(Provider<RootActivity> activityProvider,
                                    Provider<GeofenceRegistrar> locationRequestManagerProvider,
                                    Provider<GeofencingRequestManager> geofencingRequestManagerProvider) {
        this.activityProvider = activityProvider;
        this.locationRequestManagerProvider = locationRequestManagerProvider;
        this.geofencingRequestManagerProvider = geofencingRequestManagerProvider;
    }

    public static LocationPermissionHandler proxyProvideGeofencingManager(RootActivity activity,
                                                                          GeofenceRegistrar locationRequestManager,
                                                                          GeofencingRequestManager geofencingRequestManager) {
        return Preconditions.checkNotNull(TrackerModule.instance.provideGeofencingManager(activity,
                locationRequestManager,
                geofencingRequestManager),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static GeofencingManagerFactory create(Provider<RootActivity> activityProvider,
                                                  Provider<GeofenceRegistrar> locationRequestManagerProvider,
                                                  Provider<GeofencingRequestManager> geofencingRequestManagerProvider) {
        return new GeofencingManagerFactory(activityProvider,
                locationRequestManagerProvider,
                geofencingRequestManagerProvider);
    }

    @Override
    public LocationPermissionHandler get() {
        // Each call resolves all three providers anew, left to right, so if one throws, the later
        // ones are not asked and no handler is built.
        return proxyProvideGeofencingManager(activityProvider.get(),
                locationRequestManagerProvider.get(),
                geofencingRequestManagerProvider.get());
    }
}
