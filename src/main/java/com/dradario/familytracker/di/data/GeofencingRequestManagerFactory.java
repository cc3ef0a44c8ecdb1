/*
 * Supplies a GeofencingRequestManager that combines the RootActivity, the places and groups
 * repositories, the active-group use case and a PendingIntentProvider. The five providers are
 * captured at construction and resolved in that fixed order on every get(). They are then
 * forwarded through the static proxy to TrackerModule, which builds a new manager each time, and a
 * null result from the module becomes a NullPointerException with the standard message.
 */
package com.dradario.familytracker.di.data;

import com.dradario.familytracker.business.groups.data.repository.GroupsRepository;
import com.dradario.familytracker.business.groups.data.repository.PlacesRepository;
import com.dradario.familytracker.groups.usecase.GetActiveGroupUseCase;
import com.dradario.familytracker.geofencing2.GeofencingRequestManager;
import com.dradario.familytracker.geofencing2.PendingIntentProvider;
import com.dradario.familytracker.screen.root.RootActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * This class contains static factory methods to create instances of {@code GeofencingRequestManager}.
 */
public final class GeofencingRequestManagerFactory implements Factory<GeofencingRequestManager> {
    /**
     * The activity is passed straight into the GeofencingRequestManager constructor through the
     * module.
     */
    private final Provider<RootActivity> activityProvider;
    private final Provider<PlacesRepository> placesRepositoryProvider;
    private final Provider<GroupsRepository> groupsRepositoryProvider;
    private final Provider<GetActiveGroupUseCase> getActiveGroupUseCaseProvider;
    /**
     * This asks for PendingIntentProvider, whereas LocationRequestManagerFactory asks for
     * GeofencingPendingIntentProvider, a separately requested type.
     */
    private final Provider<PendingIntentProvider> pendingIntentProvider;

    public GeofencingRequestManagerFactory(Provider<RootActivity> activityProvider,
                                           Provider<PlacesRepository> placesRepositoryProvider,
                                           Provider<GroupsRepository> groupsRepositoryProvider,
                                           Provider<GetActiveGroupUseCase> getActiveGroupUseCaseProvider,
                                           Provider<PendingIntentProvider> pendingIntentProvider) {
        this.activityProvider = activityProvider;
        this.placesRepositoryProvider = placesRepositoryProvider;
        this.groupsRepositoryProvider = groupsRepositoryProvider;
        this.getActiveGroupUseCaseProvider = getActiveGroupUseCaseProvider;
        this.pendingIntentProvider = pendingIntentProvider;
    }

    /**
     * Arguments map positionally onto provideGeofencingRequestManager, which passes them unchanged
     * and in the same order to the GeofencingRequestManager constructor.
     */
    public static GeofencingRequestManager proxyProvideGeofencingRequestManager(RootActivity activity,
                                                                                PlacesRepository placesRepository,
                                                                                GroupsRepository groupsRepository,
                                                                                GetActiveGroupUseCase getActiveGroupUseCase,
                                                                                PendingIntentProvider pendingIntentProvider) {
        return Preconditions.checkNotNull(TrackerModule.instance.provideGeofencingRequestManager(activity,
                placesRepository,
                groupsRepository, getActiveGroupUseCase, pendingIntentProvider),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Only stores the providers; no dependency is resolved until get().
     */
    public static GeofencingRequestManagerFactory create(Provider<RootActivity> activityProvider,
                                                         Provider<PlacesRepository> placesRepositoryProvider,
                                                         Provider<GroupsRepository> groupsRepositoryProvider,
                                                         Provider<GetActiveGroupUseCase> getActiveGroupUseCaseProvider,
                                                         Provider<PendingIntentProvider> pendingIntentProvider) {
        return new GeofencingRequestManagerFactory(activityProvider,
                placesRepositoryProvider,
                groupsRepositoryProvider,
                getActiveGroupUseCaseProvider,
                pendingIntentProvider);
    }

    @Override
    public GeofencingRequestManager get() {
        // Providers are asked in parameter order, and if one throws, the later ones are not asked
        // and no manager is built.
        return proxyProvideGeofencingRequestManager(activityProvider.get(),
                placesRepositoryProvider.get(),
                groupsRepositoryProvider.get(),
                getActiveGroupUseCaseProvider.get(),
                pendingIntentProvider.get());
    }
}
