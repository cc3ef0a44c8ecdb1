/*
 * Supplies ActivityResultCallbacks for Dagger by combining a ContactProvider, AvatarFileProvider,
 * InviteSender, LocationPermissionHandler, GeofencingRequestManager and PlayServicesCallbacks in
 * AppModule2.provideAcceptInviteDependencies. The constructor, create() and provideHandler all
 * take the six in the same order, and get() evaluates the providers left to right in that order
 * before calling the static provideHandler, which rejects a null result.
 */
package com.dradario.familytracker.di2;

import com.dradario.familytracker.PlayServicesCallbacks;
import com.dradario.familytracker.invite.domain.usecase.ContactProvider;
import com.dradario.familytracker.invite.domain.usecase.InviteSender;
import com.dradario.familytracker.geofencing2.GeofencingRequestManager;
import com.dradario.familytracker.geofencing2.LocationPermissionHandler;
import com.dradario.familytracker.photo.picker.AvatarFileProvider;
import com.dradario.familytracker.activity.ActivityResultCallbacks;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Gathers six dependencies for AppModule2.provideAcceptInviteDependencies; every get()
 * fetches all six again, so nothing is cached here.
 */
public final class ServiceHandlerFactory implements Factory<ActivityResultCallbacks> {
    /**
     * Each Provider is matched to a provideHandler argument only by position; the six provided
     * types are distinct and Provider generics are invariant, so swapping two in the constructor
     * fails to compile rather than passing the wrong object.
     */
    private final Provider<ContactProvider> eventSource;
    private final Provider<AvatarFileProvider> syncSource;
    private final Provider<InviteSender> cacheSource;
    private final Provider<LocationPermissionHandler> networkSource;
    private final Provider<GeofencingRequestManager> storageSource;
    private final Provider<PlayServicesCallbacks> appConfig;

    @Override
    public ActivityResultCallbacks get() {
        // Six provider calls in a row: if any one throws, the handler is not built and the later
        // providers are not asked.
        return provideHandler(eventSource.get(), syncSource.get(), cacheSource.get(), networkSource.get(), storageSource.get(), appConfig.get());
    }

    public ServiceHandlerFactory(Provider<ContactProvider> eventSource, Provider<AvatarFileProvider> syncSource, Provider<InviteSender> cacheSource, Provider<LocationPermissionHandler> networkSource, Provider<GeofencingRequestManager> storageSource, Provider<PlayServicesCallbacks> appConfig) {
        this.eventSource = eventSource;
        this.syncSource = syncSource;
        this.cacheSource = cacheSource;
        this.networkSource = networkSource;
        this.storageSource = storageSource;
        this.appConfig = appConfig;
    }

    public static ServiceHandlerFactory create(Provider<ContactProvider> eventSource, Provider<AvatarFileProvider> syncSource, Provider<InviteSender> cacheSource, Provider<LocationPermissionHandler> networkSource, Provider<GeofencingRequestManager> storageSource, Provider<PlayServicesCallbacks> appConfig) {
        return new ServiceHandlerFactory(eventSource, syncSource, cacheSource, networkSource, storageSource, appConfig);
    }

    /**
     * Static twin of get() for callers that already hold the six values; the NullPointerException
     * message below is raised only when AppModule2 returns null.
     */
    public static ActivityResultCallbacks provideHandler(ContactProvider eventSource, AvatarFileProvider syncSource, InviteSender cacheSource, LocationPermissionHandler networkSource, GeofencingRequestManager storageSource, PlayServicesCallbacks appConfig) {
        return Preconditions.checkNotNull(AppModule2.provideAcceptInviteDependencies(eventSource, syncSource, cacheSource, networkSource, storageSource, appConfig), "Cannot return null from a non-@Nullable @Provides method");
    }
}
