/*
 * Supplies a GeofenceRegistrar: get() resolves the RootActivity and a
 * GeofencingPendingIntentProvider and passes them through the static proxy to TrackerModule, which
 * constructs a new registrar on each call. The proxy throws NullPointerException with the standard
 * message if the module returns null. GeofencingManagerFactory takes a GeofenceRegistrar as one of
 * its inputs.
 */
package com.dradario.familytracker.di.data;

import com.dradario.familytracker.geofencing2.GeofenceRegistrar;
import com.dradario.familytracker.geofencing2.GeofencingPendingIntentProvider;
import com.dradario.familytracker.screen.root.RootActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * This class contains static factory methods to create instances of {@code GeofenceRegistrar}.
 */
public final class LocationRequestManagerFactory implements Factory<GeofenceRegistrar> {
    private final Provider<RootActivity> activityProvider;
    /**
     * Feeds the registrar's second constructor argument through the module method.
     */
    private final Provider<GeofencingPendingIntentProvider> pendingIntentProvider;

    public LocationRequestManagerFactory(Provider<RootActivity> activityProvider,
                                         Provider<GeofencingPendingIntentProvider> pendingIntentProvider) {
        this.activityProvider = activityProvider;
        this.pendingIntentProvider = pendingIntentProvider;
    }

    public static GeofenceRegistrar proxyProvideLocationRequestManager(RootActivity activity,
                                                                       GeofencingPendingIntentProvider geofencingPendingIntentProvider) {
        return Preconditions.checkNotNull(TrackerModule.instance.provideLocationRequestManager(activity,
                geofencingPendingIntentProvider),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static LocationRequestManagerFactory create(Provider<RootActivity> activityProvider,
                                                       Provider<GeofencingPendingIntentProvider> pendingIntentProvider) {
        return new LocationRequestManagerFactory(activityProvider, pendingIntentProvider);
    }

    @Override
    public GeofenceRegistrar get() {
        // Activity first, then pending-intent provider, matching the proxy's parameter order.
        return proxyProvideLocationRequestManager(activityProvider.get(), pendingIntentProvider.get());
    }
}
