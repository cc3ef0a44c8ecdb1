/*
 * Builds the map screen's ViewModel for Dagger. The constructor stores twenty-five Providers. Each
 * get() resolves every one of them and hands the results to the static proxy. proxy passes them,
 * by position, to MapModule.INSTANCE.provideMapViewModel and rejects a null result before
 * returning it as a plain ViewModel. The factory caches nothing, so whether two get() calls yield
 * the same object depends wholly on the Providers and on what the module method returns.
 */
package com.dradario.familytracker.di.viewmodel;

import android.content.Context;
import androidx.lifecycle.ViewModel;
import com.dradario.familytracker.analytics.history.HistoryAnalytics;
import com.dradario.familytracker.business.map.domain.usecase.ApplyLocationFeatureUseCase;
import com.dradario.familytracker.business.map.domain.usecase.CheckGpsStatusUseCase;
import com.dradario.familytracker.business.map.domain.usecase.FetchGroupLocationsUseCase;
import com.dradario.familytracker.business.map.domain.usecase.GetMapInfoByIdUseCase;
import com.dradario.familytracker.business.map.domain.usecase.GetMapInfoCountUseCase;
import com.dradario.familytracker.business.map.domain.usecase.GroupLocationsUseCase;
import com.dradario.familytracker.business.map.domain.usecase.ObserveCurrentLocationUseCase;
import com.dradario.familytracker.business.map.domain.usecase.UpdateGroupLocationsUseCase;
import com.dradario.familytracker.business.map.domain.usecase.UpdateTutorialStateUseCase;
import com.dradario.familytracker.common.business.data.UserProperties;
import com.dradario.familytracker.common.business.usecase.GetUserInitialsUseCase;
import com.dradario.familytracker.groups.usecase.GetActiveGroupIdUseCase;
import com.dradario.familytracker.groups.usecase.ObserveActiveGroupId;
import com.dradario.familytracker.groups.usecase.ObserveGroupMembersListUseCase;
import com.dradario.familytracker.groups.usecase.ObservePlacesUseCase;
import com.dradario.familytracker.map.factory.ScreenFactory;
import com.dradario.familytracker.map.model2.MarkerModel;
import com.dradario.familytracker.marker.image.MarkerImageRegistry;
import com.dradario.familytracker.navigation.ScreenRouter;
import com.dradario.familytracker.presentation.mapper.MapperChain;
import com.dradario.familytracker.profile.di.OnboardingPassedQuery;
import com.dradario.familytracker.profile.di.ProfileStreamProvider;
import com.dradario.familytracker.profile.di.UpdateProfileProgressUseCase;
import com.dradario.familytracker.util.promo.config.RemoteConfig;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger factory: the map view model, through MapModule.provideMapViewModel.
 */
public final class MapViewModelFactory implements Factory<ViewModel> {
  /**
   * These fields are set once at construction and only read afterwards. Their order matches the
   * parameter lists of the constructor, create and proxy, which is what lets get() pass them
   * straight through with no mapping.
   */
  private final Provider<ScreenRouter> routerProvider;
  private final Provider<ObservePlacesUseCase> observePlacesUseCaseProvider;
  /**
   * Holds the generic MapperChain<MarkerModel> type, the same type MarkerMapperChainFactory
   * produces, so this is the slot through which a marker mapper chain reaches the view model.
   */
  private final Provider<MapperChain<MarkerModel>> markerMapperManagerProvider;
  /**
   * Holds the MarkerImageRegistry type, the same type MarkerImageRegistryFactory builds from a
   * Context.
   */
  private final Provider<MarkerImageRegistry> markerImageProviderManagerProvider;
  private final Provider<ObserveCurrentLocationUseCase> observeCurrentLocationUseCaseProvider;
  private final Provider<ApplyLocationFeatureUseCase> locationUpdateUseCaseProvider;
  /**
   * Two layers are involved here: this Provider is resolved once per get(), and the resolved
   * ProfileStreamProvider object is what the view model receives.
   */
  private final Provider<ProfileStreamProvider> observeProfileUseCaseProvider;
  private final Provider<UpdateGroupLocationsUseCase> updateGroupLocationsUseCaseProvider;
  private final Provider<GroupLocationsUseCase> observeGroupLocationsUseCaseProvider;
  private final Provider<ObserveActiveGroupId> observeActiveGroupIdUseCaseProvider;
  private final Provider<UpdateTutorialStateUseCase> updateTutorialStateUseCaseProvider;
  private final Provider<GetMapInfoCountUseCase> getMapTypeUseCaseProvider;
  private final Provider<GetMapInfoByIdUseCase> updateMapTypeUseCaseProvider;
  private final Provider<ScreenFactory> mapNavigationProviderProvider;
  private final Provider<ObserveGroupMembersListUseCase> observeGroupMembersUseCaseProvider;
  private final Provider<GetUserInitialsUseCase> getUserInitialsUseCaseProvider;
  private final Provider<CheckGpsStatusUseCase> ensureGpsEnabledUseCaseProvider;
  /**
   * Dagger chooses the binding from the type argument, OnboardingPassedQuery, alone, so renaming
   * this field changes nothing about what gets injected.
   */
  private final Provider<OnboardingPassedQuery> shouldCheckGpsEnabledUseCaseProvider;
  private final Provider<UpdateProfileProgressUseCase> setShouldCheckGpsEnabledUseCaseProvider;
  private final Provider<FetchGroupLocationsUseCase> getGroupLocationsProvider;
  private final Provider<GetActiveGroupIdUseCase> getCurrentGroupIdProvider;
  private final Provider<RemoteConfig> remoteConfigProvider;
  /**
   * The factory keeps only a Provider of Context, never a Context itself; the view model receives
   * whatever Context this Provider returns at the moment get() runs.
   */
  private final Provider<Context> contextProvider;
  private final Provider<HistoryAnalytics> mapAnalyticsProvider;
  private final Provider<UserProperties> userPropertiesDataSourceProvider;

  /**
   * Stores the Providers without calling any of them, so building the factory constructs no
   * dependencies; resolution waits until get(). No null checks happen here, so a null Provider
   * shows up only as a NullPointerException on the first get().
   */
  public MapViewModelFactory(Provider<ScreenRouter> routerProvider, Provider<ObservePlacesUseCase> observePlacesUseCaseProvider, Provider<MapperChain<MarkerModel>> markerMapperManagerProvider, Provider<MarkerImageRegistry> markerImageProviderManagerProvider, Provider<ObserveCurrentLocationUseCase> observeCurrentLocationUseCaseProvider, Provider<ApplyLocationFeatureUseCase> locationUpdateUseCaseProvider, Provider<ProfileStreamProvider> observeProfileUseCaseProvider, Provider<UpdateGroupLocationsUseCase> updateGroupLocationsUseCaseProvider, Provider<GroupLocationsUseCase> observeGroupLocationsUseCaseProvider, Provider<ObserveActiveGroupId> observeActiveGroupIdUseCaseProvider, Provider<UpdateTutorialStateUseCase> updateTutorialStateUseCaseProvider, Provider<GetMapInfoCountUseCase> getMapTypeUseCaseProvider, Provider<GetMapInfoByIdUseCase> updateMapTypeUseCaseProvider, Provider<ScreenFactory> mapNavigationProviderProvider, Provider<ObserveGroupMembersListUseCase> observeGroupMembersUseCaseProvider, Provider<GetUserInitialsUseCase> getUserInitialsUseCaseProvider, Provider<CheckGpsStatusUseCase> ensureGpsEnabledUseCaseProvider, Provider<OnboardingPassedQuery> shouldCheckGpsEnabledUseCaseProvider, Provider<UpdateProfileProgressUseCase> setShouldCheckGpsEnabledUseCaseProvider, Provider<FetchGroupLocationsUseCase> getGroupLocationsProvider, Provider<GetActiveGroupIdUseCase> getCurrentGroupIdProvider, Provider<RemoteConfig> remoteConfigProvider, Provider<Context> contextProvider, Provider<HistoryAnalytics> mapAnalyticsProvider, Provider<UserProperties> userPropertiesDataSourceProvider) {
    // These are plain assignments in parameter order and the only writes to these final fields.
    // Java final-field semantics make them visible to any thread that later sees the constructed
    // factory.
    this.routerProvider = routerProvider;
    this.observePlacesUseCaseProvider = observePlacesUseCaseProvider;
    this.markerMapperManagerProvider = markerMapperManagerProvider;
    this.markerImageProviderManagerProvider = markerImageProviderManagerProvider;
    this.observeCurrentLocationUseCaseProvider = observeCurrentLocationUseCaseProvider;
    this.locationUpdateUseCaseProvider = locationUpdateUseCaseProvider;
    this.observeProfileUseCaseProvider = observeProfileUseCaseProvider;
    this.updateGroupLocationsUseCaseProvider = updateGroupLocationsUseCaseProvider;
    this.observeGroupLocationsUseCaseProvider = observeGroupLocationsUseCaseProvider;
    this.observeActiveGroupIdUseCaseProvider = observeActiveGroupIdUseCaseProvider;
    this.updateTutorialStateUseCaseProvider = updateTutorialStateUseCaseProvider;
    this.getMapTypeUseCaseProvider = getMapTypeUseCaseProvider;
    this.updateMapTypeUseCaseProvider = updateMapTypeUseCaseProvider;
    this.mapNavigationProviderProvider = mapNavigationProviderProvider;
    this.observeGroupMembersUseCaseProvider = observeGroupMembersUseCaseProvider;
    this.getUserInitialsUseCaseProvider = getUserInitialsUseCaseProvider;
    this.ensureGpsEnabledUseCaseProvider = ensureGpsEnabledUseCaseProvider;
    this.shouldCheckGpsEnabledUseCaseProvider = shouldCheckGpsEnabledUseCaseProvider;
    this.setShouldCheckGpsEnabledUseCaseProvider = setShouldCheckGpsEnabledUseCaseProvider;
    this.getGroupLocationsProvider = getGroupLocationsProvider;
    this.getCurrentGroupIdProvider = getCurrentGroupIdProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.contextProvider = contextProvider;
    this.mapAnalyticsProvider = mapAnalyticsProvider;
    this.userPropertiesDataSourceProvider = userPropertiesDataSourceProvider;
  }

  /**
   * Each call resolves all twenty-five Providers afresh and memoizes nothing. Any reuse of the
   * view model must therefore come from the Providers themselves or from whatever wraps this
   * factory.
   */
  @Override
  public ViewModel get() {
    // Java evaluates arguments left to right, so the Providers are resolved in field order. If one
    // of them throws, the ones after it are never called and no view model is built.
    return proxy(routerProvider.get(), observePlacesUseCaseProvider.get(), markerMapperManagerProvider.get(), markerImageProviderManagerProvider.get(), observeCurrentLocationUseCaseProvider.get(), locationUpdateUseCaseProvider.get(), observeProfileUseCaseProvider.get(), updateGroupLocationsUseCaseProvider.get(), observeGroupLocationsUseCaseProvider.get(), observeActiveGroupIdUseCaseProvider.get(), updateTutorialStateUseCaseProvider.get(), getMapTypeUseCaseProvider.get(), updateMapTypeUseCaseProvider.get(), mapNavigationProviderProvider.get(), observeGroupMembersUseCaseProvider.get(), getUserInitialsUseCaseProvider.get(), ensureGpsEnabledUseCaseProvider.get(), shouldCheckGpsEnabledUseCaseProvider.get(), setShouldCheckGpsEnabledUseCaseProvider.get(), getGroupLocationsProvider.get(), getCurrentGroupIdProvider.get(), remoteConfigProvider.get(), contextProvider.get(), mapAnalyticsProvider.get(), userPropertiesDataSourceProvider.get());
  }

  /**
   * Static counterpart of the constructor, with the identical parameter list; it adds no checks,
   * no defaults and no caching.
   */
  public static MapViewModelFactory create(Provider<ScreenRouter> routerProvider, Provider<ObservePlacesUseCase> observePlacesUseCaseProvider, Provider<MapperChain<MarkerModel>> markerMapperManagerProvider, Provider<MarkerImageRegistry> markerImageProviderManagerProvider, Provider<ObserveCurrentLocationUseCase> observeCurrentLocationUseCaseProvider, Provider<ApplyLocationFeatureUseCase> locationUpdateUseCaseProvider, Provider<ProfileStreamProvider> observeProfileUseCaseProvider, Provider<UpdateGroupLocationsUseCase> updateGroupLocationsUseCaseProvider, Provider<GroupLocationsUseCase> observeGroupLocationsUseCaseProvider, Provider<ObserveActiveGroupId> observeActiveGroupIdUseCaseProvider, Provider<UpdateTutorialStateUseCase> updateTutorialStateUseCaseProvider, Provider<GetMapInfoCountUseCase> getMapTypeUseCaseProvider, Provider<GetMapInfoByIdUseCase> updateMapTypeUseCaseProvider, Provider<ScreenFactory> mapNavigationProviderProvider, Provider<ObserveGroupMembersListUseCase> observeGroupMembersUseCaseProvider, Provider<GetUserInitialsUseCase> getUserInitialsUseCaseProvider, Provider<CheckGpsStatusUseCase> ensureGpsEnabledUseCaseProvider, Provider<OnboardingPassedQuery> shouldCheckGpsEnabledUseCaseProvider, Provider<UpdateProfileProgressUseCase> setShouldCheckGpsEnabledUseCaseProvider, Provider<FetchGroupLocationsUseCase> getGroupLocationsProvider, Provider<GetActiveGroupIdUseCase> getCurrentGroupIdProvider, Provider<RemoteConfig> remoteConfigProvider, Provider<Context> contextProvider, Provider<HistoryAnalytics> mapAnalyticsProvider, Provider<UserProperties> userPropertiesDataSourceProvider) {
    return new MapViewModelFactory(routerProvider, observePlacesUseCaseProvider, markerMapperManagerProvider, markerImageProviderManagerProvider, observeCurrentLocationUseCaseProvider, locationUpdateUseCaseProvider, observeProfileUseCaseProvider, updateGroupLocationsUseCaseProvider, observeGroupLocationsUseCaseProvider, observeActiveGroupIdUseCaseProvider, updateTutorialStateUseCaseProvider, getMapTypeUseCaseProvider, updateMapTypeUseCaseProvider, mapNavigationProviderProvider, observeGroupMembersUseCaseProvider, getUserInitialsUseCaseProvider, ensureGpsEnabledUseCaseProvider, shouldCheckGpsEnabledUseCaseProvider, setShouldCheckGpsEnabledUseCaseProvider, getGroupLocationsProvider, getCurrentGroupIdProvider, remoteConfigProvider, contextProvider, mapAnalyticsProvider, userPropertiesDataSourceProvider);
  }

  /**
   * Needs no factory instance, so code that already holds resolved dependencies can build the view
   * model directly. Its parameters map one to one, in this exact order, onto provideMapViewModel,
   * so any change to that module method's signature must be mirrored here and in the fields.
   */
  public static ViewModel proxy(ScreenRouter router, ObservePlacesUseCase observePlacesUseCase, MapperChain<MarkerModel> markerMapperManager, MarkerImageRegistry markerImageProviderManager, ObserveCurrentLocationUseCase observeCurrentLocationUseCase, ApplyLocationFeatureUseCase locationUpdateUseCase, ProfileStreamProvider observeProfileUseCase, UpdateGroupLocationsUseCase updateGroupLocationsUseCase, GroupLocationsUseCase observeGroupLocationsUseCase, ObserveActiveGroupId observeActiveGroupIdUseCase, UpdateTutorialStateUseCase updateTutorialStateUseCase, GetMapInfoCountUseCase getMapTypeUseCase, GetMapInfoByIdUseCase updateMapTypeUseCase, ScreenFactory mapNavigationProvider, ObserveGroupMembersListUseCase observeGroupMembersUseCase, GetUserInitialsUseCase getUserInitialsUseCase, CheckGpsStatusUseCase ensureGpsEnabledUseCase, OnboardingPassedQuery shouldCheckGpsEnabledUseCase, UpdateProfileProgressUseCase setShouldCheckGpsEnabledUseCase, FetchGroupLocationsUseCase getGroupLocations, GetActiveGroupIdUseCase getCurrentGroupId, RemoteConfig remoteConfig, Context context, HistoryAnalytics mapAnalytics, UserProperties userPropertiesDataSource) {
    // If the module method returns null, checkNotNull throws a NullPointerException carrying the
    // quoted message, so null never reaches a consumer. The call goes through the static
    // MapModule.INSTANCE, which is why this factory, unlike the di2 factories, holds no module
    // field.
    return Preconditions.checkNotNull(MapModule.INSTANCE.provideMapViewModel(router, observePlacesUseCase, markerMapperManager, markerImageProviderManager, observeCurrentLocationUseCase, locationUpdateUseCase, observeProfileUseCase, updateGroupLocationsUseCase, observeGroupLocationsUseCase, observeActiveGroupIdUseCase, updateTutorialStateUseCase, getMapTypeUseCase, updateMapTypeUseCase, mapNavigationProvider, observeGroupMembersUseCase, getUserInitialsUseCase, ensureGpsEnabledUseCase, shouldCheckGpsEnabledUseCase, setShouldCheckGpsEnabledUseCase, getGroupLocations, getCurrentGroupId, remoteConfig, context, mapAnalytics, userPropertiesDataSource), "Cannot return null from a non-@Nullable @Provides method");
  }
}
