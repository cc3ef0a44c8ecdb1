/*
 * Supplies a GpsStatusChecker: get() reads a RemoteConfig and the RootActivity from their
 * providers and passes them to TrackerModule, which constructs a new checker on each call; the
 * proxy turns a null from the module into a NullPointerException.
 */
package com.dradario.familytracker.di.data;

import com.dradario.familytracker.geofencing2.GpsStatusChecker;
import com.dradario.familytracker.screen.root.RootActivity;
import com.dradario.familytracker.util.promo.config.RemoteConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * This class contains static factory methods to create instances of {@code GpsStatusChecker}.
 */
public final class GeofencingConfigFactory implements Factory<GpsStatusChecker> {
    private final Provider<RemoteConfig> remoteConfigProvider;
    /**
     * The checker is built with a RootActivity, so this factory can only be used where the graph
     * can provide that activity.
     */
    private final Provider<RootActivity> activityProvider;

    public GeofencingConfigFactory(Provider<RemoteConfig> remoteConfigProvider,
                                   Provider<RootActivity> activityProvider) {
        this.remoteConfigProvider = remoteConfigProvider;
        this.activityProvider = activityProvider;
    }

    /**
     * Parameters are config first, then activity, matching the module method's signature.
     */
    public static GpsStatusChecker proxyProvideGeofencingConfig(RemoteConfig remoteConfig,
                                                                RootActivity activity) {
        return Preconditions.checkNotNull(TrackerModule.instance.provideGeofencingConfig(remoteConfig, activity),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static GeofencingConfigFactory create(Provider<RemoteConfig> remoteConfigProvider,
                                                 Provider<RootActivity> activityProvider) {
        return new GeofencingConfigFactory(remoteConfigProvider, activityProvider);
    }

    @Override
    public GpsStatusChecker get() {
        return proxyProvideGeofencingConfig(remoteConfigProvider.get(), activityProvider.get());
    }
}
