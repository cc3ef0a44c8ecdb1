/*
 * Wires, with Dagger's Provider types, the object graph behind six ViewModel classes and hands
 * them to the framework through a ViewModelProvider.Factory. Callers go builder(),
 * setDependencies(), build(); the private constructor then runs initialize(), which turns each
 * ViewModelDependencies getter into a nested adapter Provider and chains those through use-case
 * factories up to the ViewModel providers. getViewModelFactory() puts the six ViewModel providers
 * into a class-keyed map inside a new ViewModelFactory. The provider fields are the shared state:
 * those wrapped in DoubleCheck build their object once per component instance, while the adapters
 * call their getter afresh on every get().
 */
package com.dradario.familytracker.di.viewmodel;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import analytics.core.Analyst;
import com.dradario.familytracker.business.groups.data.repository.GroupsRepository;
import com.dradario.familytracker.business.groups.data.repository.PlacesRepository;
import com.dradario.familytracker.groups.usecase.GetActiveGroupIdUseCase;
import com.dradario.familytracker.groups.usecase.GetActiveGroupIdUseCaseFactory;
import com.dradario.familytracker.groups.usecase.GetActiveGroupUseCaseFactory;
import com.dradario.familytracker.groups.usecase.GetGroupMembersUseCase;
import com.dradario.familytracker.groups.usecase.GetGroupMembersUseCaseFactory;
import com.dradario.familytracker.groups.usecase.GetPlacesFromCacheUseCase;
import com.dradario.familytracker.groups.usecase.GetPlacesFromCacheUseCaseFactory;
import com.dradario.familytracker.groups.usecase.ObserveActiveGroupId;
import com.dradario.familytracker.groups.usecase.ObserveActiveGroupIdFactory;
import com.dradario.familytracker.groups.usecase.ObserveGroupMembersListUseCase;
import com.dradario.familytracker.groups.usecase.ObserveGroupMembersUseCase;
import com.dradario.familytracker.groups.usecase.ObserveGroupMembersUseCaseFactory;
import com.dradario.familytracker.groups.usecase.ObserveGroupUseCaseFactory;
import com.dradario.familytracker.groups.usecase.ObservePlacesUseCase;
import com.dradario.familytracker.groups.usecase.ObservePlacesUseCaseFactory;
import com.dradario.familytracker.geofencing2.GpsStatusChecker;
import com.dradario.familytracker.geofencing2.LocationPermissionHandler;
import com.dradario.familytracker.data.dao.GeofencingDebugDao;
import com.dradario.familytracker.location.datasource.HistoryItemDataSource;
import com.dradario.familytracker.location.datasource.MapTypeLocalDataSource;
import com.dradario.familytracker.business.map.data.local.datasource.LocationDebugLocalDataSource;
import com.dradario.familytracker.business.map.data.remote.datasource.LocationHistoryRemoteDataSource;
import com.dradario.familytracker.business.map.data.repository.GroupLocationHistoryRepository;
import com.dradario.familytracker.business.map.data.repository.HistoryItemRepository;
import com.dradario.familytracker.business.map.data.repository.LocationHistoryRepository;
import com.dradario.familytracker.business.map.data.repository.MapTypeRepository;
import com.dradario.familytracker.business.map.data.repository.ProfileLocationRepository;
import com.dradario.familytracker.business.map.domain.usecase.ApplyLocationFeatureUseCase;
import com.dradario.familytracker.business.map.domain.usecase.ApplyLocationFeatureUseCaseFactory;
import com.dradario.familytracker.business.map.domain.usecase.CheckGpsStatusUseCase;
import com.dradario.familytracker.business.map.domain.usecase.CheckGpsStatusUseCaseFactory;
import com.dradario.familytracker.business.map.domain.usecase.FetchGroupLocationsUseCase;
import com.dradario.familytracker.business.map.domain.usecase.FetchGroupLocationsUseCaseFactory;
import com.dradario.familytracker.business.map.domain.usecase.GetHistoryItemsUseCase;
import com.dradario.familytracker.business.map.domain.usecase.GetHistoryItemsUseCaseFactory;
import com.dradario.familytracker.business.map.domain.usecase.GetLastKnownLocationUseCase;
import com.dradario.familytracker.business.map.domain.usecase.GetLastKnownLocationUseCaseFactory;
import com.dradario.familytracker.business.map.domain.usecase.GetMapInfoByIdUseCase;
import com.dradario.familytracker.business.map.domain.usecase.GetMapInfoByIdUseCaseFactory;
import com.dradario.familytracker.business.map.domain.usecase.GetMapInfoCountUseCase;
import com.dradario.familytracker.business.map.domain.usecase.GetMapInfoCountUseCaseFactory;
import com.dradario.familytracker.business.map.domain.usecase.GroupLocationsUseCase;
import com.dradario.familytracker.business.map.domain.usecase.GroupLocationsUseCaseFactory;
import com.dradario.familytracker.business.map.domain.usecase.HistoryDataUseCaseFactory;
import com.dradario.familytracker.business.map.domain.usecase.LocationPermissionUseCase;
import com.dradario.familytracker.business.map.domain.usecase.LocationPermissionUseCaseFactory;
import com.dradario.familytracker.business.map.domain.usecase.ObserveCurrentLocationUseCase;
import com.dradario.familytracker.business.map.domain.usecase.ObserveCurrentLocationUseCaseFactory;
import com.dradario.familytracker.business.map.domain.usecase.ObserveGeofencingDebugUseCase;
import com.dradario.familytracker.business.map.domain.usecase.ObserveGeofencingDebugUseCaseFactory;
import com.dradario.familytracker.business.map.domain.usecase.ObserveLocationsUseCase;
import com.dradario.familytracker.business.map.domain.usecase.ObserveLocationsUseCaseFactory;
import com.dradario.familytracker.business.map.domain.usecase.UpdateGroupLocationsUseCase;
import com.dradario.familytracker.business.map.domain.usecase.UpdateTutorialStateUseCase;
import com.dradario.familytracker.business.map.domain.usecase.UpdateTutorialStateUseCaseFactory;
import com.dradario.familytracker.photo.picker.ProfileLocalRepository;
import com.dradario.familytracker.photo.picker.ProfileProgressRepository;
import com.dradario.familytracker.photo.picker.ProfileRepository;
import com.dradario.familytracker.profile.di.CompleteOnboarding;
import com.dradario.familytracker.profile.di.CompleteOnboardingFactory;
import com.dradario.familytracker.profile.di.GetProfileFromCache;
import com.dradario.familytracker.profile.di.GetProfileFromCacheFactory;
import com.dradario.familytracker.profile.di.GetTutorialNavigationArgument;
import com.dradario.familytracker.profile.di.GetTutorialNavigationArgumentFactory;
import com.dradario.familytracker.profile.di.OnboardingPassedQuery;
import com.dradario.familytracker.profile.di.OnboardingPassedQueryFactory;
import com.dradario.familytracker.profile.di.ProfileStreamProvider;
import com.dradario.familytracker.profile.di.ProfileStreamProviderFactory;
import com.dradario.familytracker.profile.di.UpdateProfileProgressUseCase;
import com.dradario.familytracker.profile.di.UpdateProfileProgressUseCaseFactory;
import com.dradario.familytracker.purchases.usecase.ExceededHistoryDaysChecker;
import com.dradario.familytracker.purchases.usecase.ExceededHistoryDaysCheckerFactory;
import com.dradario.familytracker.purchases.usecase.PremiumCheckUseCase;
import com.dradario.familytracker.purchases.usecase.PremiumCheckUseCaseFactory;
import com.dradario.familytracker.navigation.ScreenRouter;
import com.dradario.familytracker.ui.viewmodel.ViewModelFactory;
import com.dradario.familytracker.common.business.usecase.GetUserInitialsUseCaseFactory;
import com.dradario.familytracker.common.business.data.UserProperties;
import com.dradario.familytracker.util.promo.config.RemoteConfig;
import com.dradario.familytracker.analytics.history.HistoryAnalytics;
import com.dradario.familytracker.analytics.permission.PermissionAnalytics;
import com.dradario.familytracker.map.model2.MarkerModel;
import com.dradario.familytracker.map.factory.ScreenFactory;
import com.dradario.familytracker.feature.map.vm.AllowAccessLocationViewModel;
import com.dradario.familytracker.feature.map.vm.FriendsDialogViewModel;
import com.dradario.familytracker.feature.map.vm.GeofencingDebugViewModel;
import com.dradario.familytracker.feature.map.vm.HistoryViewModel;
import com.dradario.familytracker.feature.map.vm.MapViewModel;
import com.dradario.familytracker.feature.map.vm.ObserveLocationsViewModel;
import com.dradario.familytracker.presentation.mapper.MapperChain;
import com.dradario.familytracker.marker.image.MarkerImageRegistry;

import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

public final class ViewModelComponentImpl implements ViewModelComponent {
  /**
   * Built from the groups repository, a fresh active-group use case and the profile repository;
   * MapViewModel is its only consumer.
   */
  private Provider<ObserveGroupMembersListUseCase> observeGroupMembersListUseCaseProvider;

  private Provider<GpsStatusChecker> gpsStatusCheckerProvider;

  private Provider<CheckGpsStatusUseCase> checkGpsStatusUseCaseProvider;

  private Provider<OnboardingPassedQuery> onboardingPassedQueryProvider;

  private Provider<UpdateProfileProgressUseCase> updateProfileProgressUseCaseProvider;

  private Provider<FetchGroupLocationsUseCase> fetchGroupLocationsUseCaseProvider;

  /**
   * Shared by MapViewModel, GetLastKnownLocationUseCase and HistoryViewModel, so initialize()
   * assigns it before all three are wired.
   */
  private Provider<GetActiveGroupIdUseCase> getActiveGroupIdUseCaseProvider;

  /**
   * Filled by RemoteConfigProvider, which reads getNetwork(); not to be confused with
   * groupLocationHistoryRepositoryProvider, whose adapter reads getRemoteConfig().
   */
  private Provider<RemoteConfig> remoteConfigProvider;

  private Provider<Analyst> analystProvider;

  private Provider<HistoryAnalytics> historyAnalyticsProvider;

  /**
   * Declared as Provider<ViewModel> so it can go straight into the class-keyed map; DoubleCheck
   * makes every get() after the first return the same MapViewModel for this component.
   */
  private Provider<ViewModel> mapViewModelProvider;

  private Provider<ObserveGroupMembersUseCase> observeGroupMembersUseCaseProvider;

  /**
   * Built by GroupMembersViewModelFactory yet keyed under FriendsDialogViewModel.class in
   * createViewModelMap(); cached per component like the other ViewModel providers.
   */
  private Provider<ViewModel> friendsDialogViewModelProvider;

  private Provider<ProfileLocalRepository> profileLocalRepositoryProvider;

  private Provider<CompleteOnboarding> completeOnboardingProvider;

  private Provider<LocationPermissionUseCase> locationPermissionUseCaseProvider;

  private Provider<GetTutorialNavigationArgument> getTutorialNavigationArgumentProvider;

  private Provider<PermissionAnalytics> permissionAnalyticsProvider;

  /**
   * Built by AccessLocationViewModelFactory and keyed under AllowAccessLocationViewModel.class;
   * cached once per component.
   */
  private Provider<ViewModel> allowAccessLocationViewModelProvider;

  private Provider<GetGroupMembersUseCase> getGroupMembersUseCaseProvider;

  private Provider<HistoryItemDataSource> historyItemDataSourceProvider;

  private Provider<LocationHistoryRemoteDataSource> locationHistoryRemoteDataSourceProvider;

  /**
   * Produced by MapRepositoryFactory from the history-item data source and the location-history
   * remote data source, then shared by GetHistoryItemsUseCase and GetLastKnownLocationUseCase.
   */
  private Provider<HistoryItemRepository> historyItemRepositoryProvider;

  private Provider<PremiumCheckUseCase> premiumCheckUseCaseProvider;

  private Provider<ExceededHistoryDaysChecker> exceededHistoryDaysCheckerProvider;

  private Provider<GetHistoryItemsUseCase> getHistoryItemsUseCaseProvider;

  private Provider<ScreenRouter> screenRouterProvider;

  private Provider<GetPlacesFromCacheUseCase> getPlacesFromCacheUseCaseProvider;

  private Provider<PlacesRepository> placesRepositoryProvider;

  private Provider<GetLastKnownLocationUseCase> getLastKnownLocationUseCaseProvider;

  /**
   * The most shared input: ten use-case factories in initialize() take it, and since its adapter
   * is uncached every get() on it calls getDataSource() again.
   */
  private Provider<GroupsRepository> groupsRepositoryProvider;

  private Provider<ViewModel> historyViewModelProvider;

  /**
   * Holds a LocationDebugLocalDataSource even though its adapter is named
   * PendingItemsDataSourceProvider; it feeds only LocationHistoryRepositoryFactory.
   */
  private Provider<LocationDebugLocalDataSource> pendingItemsDataSourceProvider;

  private Provider<ObservePlacesUseCase> observePlacesUseCaseProvider;

  /**
   * Cached with DoubleCheck, so the marker mapper chain is built once per component, on its first
   * get().
   */
  private Provider<MapperChain<MarkerModel>> markerMapperChainProvider;

  private Provider<LocationHistoryRepository> locationHistoryRepositoryProvider;

  /**
   * Uncached: every get() calls getContext() on the dependencies object again.
   */
  private Provider<Context> contextProvider;

  private Provider<ObserveLocationsUseCase> observeLocationsUseCaseProvider;

  /**
   * Cached once per component like the marker mapper chain; built from contextProvider, which must
   * therefore be assigned first.
   */
  private Provider<MarkerImageRegistry> markerImageRegistryProvider;

  private Provider<ViewModel> observeLocationsViewModelProvider;

  private Provider<ProfileLocationRepository> profileLocationRepositoryProvider;

  private Provider<GeofencingDebugDao> geofencingDebugDaoProvider;

  private Provider<ObserveCurrentLocationUseCase> observeCurrentLocationUseCaseProvider;

  private Provider<ObserveGeofencingDebugUseCase> observeGeofencingDebugUseCaseProvider;

  private Provider<LocationPermissionHandler> locationPermissionHandlerProvider;

  private Provider<ViewModel> geofencingDebugViewModelProvider;

  private Provider<ApplyLocationFeatureUseCase> applyLocationFeatureUseCaseProvider;

  private Provider<ProfileRepository> profileRepositoryProvider;

  private Provider<ProfileStreamProvider> profileStreamProviderProvider;

  /**
   * Read from getRemoteConfig() by its adapter; shared by the update, group-locations and fetch
   * use cases for group locations.
   */
  private Provider<GroupLocationHistoryRepository> groupLocationHistoryRepositoryProvider;

  /**
   * Built by HistoryDataUseCaseFactory rather than a factory named after
   * UpdateGroupLocationsUseCase; consumed only by MapViewModel.
   */
  private Provider<UpdateGroupLocationsUseCase> updateGroupLocationsUseCaseProvider;

  private Provider<GetProfileFromCache> getProfileFromCacheProvider;

  private Provider<GroupLocationsUseCase> groupLocationsUseCaseProvider;

  private Provider<ObserveActiveGroupId> observeActiveGroupIdProvider;

  private Provider<ProfileProgressRepository> profileProgressRepositoryProvider;

  private Provider<UserProperties> userPropertiesProvider;

  private Provider<UpdateTutorialStateUseCase> updateTutorialStateUseCaseProvider;

  private Provider<MapTypeLocalDataSource> mapTypeLocalDataSourceProvider;

  private Provider<MapTypeRepository> mapTypeRepositoryProvider;

  private Provider<GetMapInfoCountUseCase> getMapInfoCountUseCaseProvider;

  private Provider<GetMapInfoByIdUseCase> getMapInfoByIdUseCaseProvider;

  private Provider<ScreenFactory> screenFactoryProvider;

  /**
   * Private so that a component only comes from ViewModelComponentBuilder.build(), which has
   * already rejected a missing dependencies object; initialize() therefore never receives null
   * here.
   */
  private ViewModelComponentImpl(ViewModelDependencies viewModelDependenciesParam) {

    initialize(viewModelDependenciesParam);

  }

  /**
   * Each call returns a fresh builder; nothing is shared between builders.
   */
  public static ViewModelComponentBuilder builder() {
    return new ViewModelComponentBuilder();
  }

  /**
   * Every statement reads provider fields assigned by earlier statements and passes their current
   * values to a factory, so the order is a rule: a field must be assigned above every statement
   * that uses it. Swapping the contextProvider and markerImageRegistryProvider assignments, for
   * example, would hand MarkerImageRegistryFactory a null provider. The adapters' constructors
   * only store the dependencies object; their getters run when something calls get().
   */
  private void initialize(final ViewModelDependencies viewModelDependenciesParam) {
    this.screenRouterProvider = new ScreenRouterProvider(viewModelDependenciesParam);
    this.placesRepositoryProvider = new PlacesRepositoryProvider(viewModelDependenciesParam);
    this.groupsRepositoryProvider = new GroupsRepositoryProvider(viewModelDependenciesParam);
    // GetActiveGroupUseCaseFactory.create() is called anew at each use site in this method; no
    // field holds its result, so each consumer receives its own value from it.
    this.observePlacesUseCaseProvider = ObservePlacesUseCaseFactory.create(placesRepositoryProvider, groupsRepositoryProvider, GetActiveGroupUseCaseFactory.create());
    // GetUserInitialsUseCaseFactory.getInstance() is passed directly rather than through a field;
    // DoubleCheck then builds the chain once, on the first get().
    this.markerMapperChainProvider = DoubleCheck.provider(MarkerMapperChainFactory.create(GetUserInitialsUseCaseFactory.getInstance()));
    this.contextProvider = new ContextProvider(viewModelDependenciesParam);
    this.markerImageRegistryProvider = DoubleCheck.provider(MarkerImageRegistryFactory.create(contextProvider));
    this.profileLocationRepositoryProvider = new ProfileLocationRepositoryProvider(viewModelDependenciesParam);
    this.observeCurrentLocationUseCaseProvider = ObserveCurrentLocationUseCaseFactory.create(profileLocationRepositoryProvider);
    this.locationPermissionHandlerProvider = new LocationPermissionHandlerProvider(viewModelDependenciesParam);
    this.applyLocationFeatureUseCaseProvider = ApplyLocationFeatureUseCaseFactory.newInstance(locationPermissionHandlerProvider);
    this.profileRepositoryProvider = new ProfileRepositoryProvider(viewModelDependenciesParam);
    this.profileStreamProviderProvider = ProfileStreamProviderFactory.create(profileRepositoryProvider);
    this.groupLocationHistoryRepositoryProvider = new GroupLocationHistoryRepositoryProvider(viewModelDependenciesParam);
    // HistoryDataUseCaseFactory supplies the UpdateGroupLocationsUseCase provider from the
    // group-location history repository, the groups repository and an active-group use case.
    this.updateGroupLocationsUseCaseProvider = HistoryDataUseCaseFactory.create(groupLocationHistoryRepositoryProvider, groupsRepositoryProvider, GetActiveGroupUseCaseFactory.create());
    this.getProfileFromCacheProvider = GetProfileFromCacheFactory.create(profileRepositoryProvider);
    // Needs getProfileFromCacheProvider, assigned just above, alongside the history and groups
    // repositories.
    this.groupLocationsUseCaseProvider = GroupLocationsUseCaseFactory.newInstance(groupLocationHistoryRepositoryProvider, groupsRepositoryProvider, getProfileFromCacheProvider);
    this.observeActiveGroupIdProvider = ObserveActiveGroupIdFactory.create(groupsRepositoryProvider, GetActiveGroupUseCaseFactory.create());
    this.profileProgressRepositoryProvider = new ProfileProgressRepositoryProvider(viewModelDependenciesParam);
    this.userPropertiesProvider = new UserPropertiesProvider(viewModelDependenciesParam);
    this.updateTutorialStateUseCaseProvider = UpdateTutorialStateUseCaseFactory.create(profileProgressRepositoryProvider, userPropertiesProvider);
    // Start of the map-type chain, running from Context to the local data source, then the
    // repository, then the count and by-id use cases; none of these four providers is wrapped in
    // DoubleCheck.
    this.mapTypeLocalDataSourceProvider = MapTypeLocalDataSourceFactory.create(contextProvider);
    this.mapTypeRepositoryProvider = MapTypeRepositoryFactory.create(mapTypeLocalDataSourceProvider);
    this.getMapInfoCountUseCaseProvider = GetMapInfoCountUseCaseFactory.create(mapTypeRepositoryProvider);
    this.getMapInfoByIdUseCaseProvider = GetMapInfoByIdUseCaseFactory.create(mapTypeRepositoryProvider);
    this.screenFactoryProvider = new ScreenFactoryProvider(viewModelDependenciesParam);
    this.observeGroupMembersListUseCaseProvider = ObserveGroupUseCaseFactory.create(groupsRepositoryProvider, GetActiveGroupUseCaseFactory.create(), profileRepositoryProvider);
    this.gpsStatusCheckerProvider = new GpsStatusCheckerProvider(viewModelDependenciesParam);
    this.checkGpsStatusUseCaseProvider = CheckGpsStatusUseCaseFactory.newInstance(gpsStatusCheckerProvider);
    this.onboardingPassedQueryProvider = OnboardingPassedQueryFactory.newInstance(profileProgressRepositoryProvider);
    this.updateProfileProgressUseCaseProvider = UpdateProfileProgressUseCaseFactory.newInstance(profileProgressRepositoryProvider);
    this.fetchGroupLocationsUseCaseProvider = FetchGroupLocationsUseCaseFactory.newInstance(groupLocationHistoryRepositoryProvider);
    this.getActiveGroupIdUseCaseProvider = GetActiveGroupIdUseCaseFactory.create(groupsRepositoryProvider, GetActiveGroupUseCaseFactory.create());
    this.remoteConfigProvider = new RemoteConfigProvider(viewModelDependenciesParam);
    this.analystProvider = new AnalystProvider(viewModelDependenciesParam);
    this.historyAnalyticsProvider = HistoryAnalyticsFactory.create(analystProvider);
    // Needs all 25 inputs ready, so it comes after every assignment that feeds it; the arguments
    // are positional, so any change must match the parameter order of MapViewModelFactory.create.
    // DoubleCheck caches the resulting MapViewModel per component.
    this.mapViewModelProvider = DoubleCheck.provider(MapViewModelFactory.create(screenRouterProvider, observePlacesUseCaseProvider, markerMapperChainProvider, markerImageRegistryProvider, observeCurrentLocationUseCaseProvider, applyLocationFeatureUseCaseProvider, profileStreamProviderProvider, updateGroupLocationsUseCaseProvider, groupLocationsUseCaseProvider, observeActiveGroupIdProvider, updateTutorialStateUseCaseProvider, getMapInfoCountUseCaseProvider, getMapInfoByIdUseCaseProvider, screenFactoryProvider, observeGroupMembersListUseCaseProvider, GetUserInitialsUseCaseFactory.getInstance(), checkGpsStatusUseCaseProvider, onboardingPassedQueryProvider, updateProfileProgressUseCaseProvider, fetchGroupLocationsUseCaseProvider, getActiveGroupIdUseCaseProvider, remoteConfigProvider, contextProvider, historyAnalyticsProvider, userPropertiesProvider));
    this.observeGroupMembersUseCaseProvider = ObserveGroupMembersUseCaseFactory.create(groupsRepositoryProvider, GetActiveGroupUseCaseFactory.create());
    // Reuses the context, router, screen factory and history analytics providers already built for
    // MapViewModel, plus the group-members use case assigned just above.
    this.friendsDialogViewModelProvider = DoubleCheck.provider(GroupMembersViewModelFactory.create(contextProvider, screenRouterProvider, screenFactoryProvider, observeGroupMembersUseCaseProvider, GetUserInitialsUseCaseFactory.getInstance(), historyAnalyticsProvider));
    this.profileLocalRepositoryProvider = new ProfileLocalRepositoryProvider(viewModelDependenciesParam);
    this.completeOnboardingProvider = CompleteOnboardingFactory.create(profileLocalRepositoryProvider);
    this.locationPermissionUseCaseProvider = LocationPermissionUseCaseFactory.newInstance(locationPermissionHandlerProvider);
    this.getTutorialNavigationArgumentProvider = GetTutorialNavigationArgumentFactory.create(profileProgressRepositoryProvider);
    // AccessLocationAnalyticsFactory wraps the same uncached Analyst provider that history
    // analytics uses.
    this.permissionAnalyticsProvider = AccessLocationAnalyticsFactory.create(analystProvider);
    // Eight inputs; applyLocationFeatureUseCaseProvider is the same provider MapViewModel
    // receives.
    this.allowAccessLocationViewModelProvider = DoubleCheck.provider(AccessLocationViewModelFactory.create(completeOnboardingProvider, applyLocationFeatureUseCaseProvider, locationPermissionUseCaseProvider, getTutorialNavigationArgumentProvider, screenFactoryProvider, remoteConfigProvider, screenRouterProvider, permissionAnalyticsProvider));
    this.getGroupMembersUseCaseProvider = GetGroupMembersUseCaseFactory.create(groupsRepositoryProvider, GetActiveGroupUseCaseFactory.create());
    this.historyItemDataSourceProvider = new HistoryItemDataSourceProvider(viewModelDependenciesParam);
    this.locationHistoryRemoteDataSourceProvider = new LocationHistoryRemoteDataSourceProvider(viewModelDependenciesParam);
    // MapRepositoryFactory yields the HistoryItemRepository; both data-source adapters must be
    // assigned first.
    this.historyItemRepositoryProvider = MapRepositoryFactory.create(historyItemDataSourceProvider, locationHistoryRemoteDataSourceProvider);
    this.premiumCheckUseCaseProvider = PremiumCheckUseCaseFactory.create(profileRepositoryProvider, groupsRepositoryProvider, GetActiveGroupUseCaseFactory.create());
    // Must follow the premium check assignment it consumes; GetHistoryItemsUseCase and
    // HistoryViewModel both receive this one provider.
    this.exceededHistoryDaysCheckerProvider = ExceededHistoryDaysCheckerFactory.create(premiumCheckUseCaseProvider, remoteConfigProvider);
    this.getHistoryItemsUseCaseProvider = GetHistoryItemsUseCaseFactory.create(historyItemRepositoryProvider, exceededHistoryDaysCheckerProvider);
    this.getPlacesFromCacheUseCaseProvider = GetPlacesFromCacheUseCaseFactory.create(placesRepositoryProvider, groupsRepositoryProvider, GetActiveGroupUseCaseFactory.create());
    // Reuses historyItemRepositoryProvider and the getActiveGroupIdUseCaseProvider that
    // MapViewModel also receives.
    this.getLastKnownLocationUseCaseProvider = GetLastKnownLocationUseCaseFactory.create(historyItemRepositoryProvider, getActiveGroupIdUseCaseProvider);
    // Fourteen positional inputs; the last one to be assigned is
    // getLastKnownLocationUseCaseProvider, just above, so this statement cannot move higher.
    this.historyViewModelProvider = DoubleCheck.provider(HistoryViewModelFactory.create(getProfileFromCacheProvider, GetUserInitialsUseCaseFactory.getInstance(), getGroupMembersUseCaseProvider, getHistoryItemsUseCaseProvider, getActiveGroupIdUseCaseProvider, premiumCheckUseCaseProvider, getPlacesFromCacheUseCaseProvider, getLastKnownLocationUseCaseProvider, exceededHistoryDaysCheckerProvider, screenRouterProvider, screenFactoryProvider, remoteConfigProvider, contextProvider, historyAnalyticsProvider));
    this.pendingItemsDataSourceProvider = new PendingItemsDataSourceProvider(viewModelDependenciesParam);
    // The debug data source feeds the location-history repository, which feeds the
    // observe-locations use case and then its ViewModel, in the order written.
    this.locationHistoryRepositoryProvider = LocationHistoryRepositoryFactory.create(pendingItemsDataSourceProvider);
    this.observeLocationsUseCaseProvider = ObserveLocationsUseCaseFactory.newInstance(locationHistoryRepositoryProvider);
    this.observeLocationsViewModelProvider = DoubleCheck.provider(ObserveLocationsViewModelFactory.create(screenRouterProvider, observeLocationsUseCaseProvider));
    this.geofencingDebugDaoProvider = new GeofencingDebugDaoProvider(viewModelDependenciesParam);
    // Combines the geofencing debug DAO with the same places repository used by the places use
    // cases.
    this.observeGeofencingDebugUseCaseProvider = ObserveGeofencingDebugUseCaseFactory.create(geofencingDebugDaoProvider, placesRepositoryProvider);
    // Last assignment; after it, all six ViewModel providers read by createViewModelMap() are
    // non-null.
    this.geofencingDebugViewModelProvider = DoubleCheck.provider(GeofencingDebugViewModelFactory.create(screenRouterProvider, observeGeofencingDebugUseCaseProvider));
  }

  @Override
  public ViewModelProvider.Factory getViewModelFactory() {
    return createFactory();
  }

  private Map<Class<? extends ViewModel>, Provider<ViewModel>> createViewModelMap() {
    // Initial size 6 matches the six put() calls. Lookup is by exact class: MapViewModel.class
    // finds mapViewModelProvider, while a ViewModel class not listed here has no entry.
    return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(6).put(MapViewModel.class, mapViewModelProvider).put(FriendsDialogViewModel.class, friendsDialogViewModelProvider).put(AllowAccessLocationViewModel.class, allowAccessLocationViewModelProvider).put(HistoryViewModel.class, historyViewModelProvider).put(ObserveLocationsViewModel.class, observeLocationsViewModelProvider).put(GeofencingDebugViewModel.class, geofencingDebugViewModelProvider).build();
  }

  private ViewModelFactory createFactory() {
    return new ViewModelFactory(createViewModelMap());
  }

  /**
   * Adapts getAnalyst2() to Provider<Analyst>; it feeds the history and permission analytics
   * factories, and every get() asks the dependencies object again.
   */
  private static class AnalystProvider implements Provider<Analyst> {
    private final ViewModelDependencies viewModelDependencies;

    AnalystProvider(ViewModelDependencies viewModelDependencies) {
      this.viewModelDependencies = viewModelDependencies;
    }

    @Override
    public Analyst get() {
      // Preconditions.checkNotNull throws NullPointerException with this message when the getter
      // returns null, so a null surfaces at first use, not at build time.
      return Preconditions.checkNotNull(viewModelDependencies.getAnalyst2(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies Context from getContext(); read by the marker image registry, the map-type data
   * source and the map, friends dialog and history ViewModel factories.
   */
  private static class ContextProvider implements Provider<Context> {
    private final ViewModelDependencies viewModelDependencies;

    ContextProvider(ViewModelDependencies viewModelDependencies) {
      this.viewModelDependencies = viewModelDependencies;
    }

    @Override
    public Context get() {
      return Preconditions.checkNotNull(viewModelDependencies.getContext(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Maps getUserSession(), whose declared return type is GeofencingDebugDao, onto the DAO provider
   * that only the geofencing debug use case takes.
   */
  private static class GeofencingDebugDaoProvider implements Provider<GeofencingDebugDao> {
    private final ViewModelDependencies viewModelDependencies;

    GeofencingDebugDaoProvider(ViewModelDependencies viewModelDependencies) {
      this.viewModelDependencies = viewModelDependencies;
    }

    @Override
    public GeofencingDebugDao get() {
      return Preconditions.checkNotNull(viewModelDependencies.getUserSession(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Maps getTimeSource() onto the GpsStatusChecker provider consumed by CheckGpsStatusUseCase.
   */
  private static class GpsStatusCheckerProvider implements Provider<GpsStatusChecker> {
    private final ViewModelDependencies viewModelDependencies;

    GpsStatusCheckerProvider(ViewModelDependencies viewModelDependencies) {
      this.viewModelDependencies = viewModelDependencies;
    }

    @Override
    public GpsStatusChecker get() {
      // No caching here, so each consumer gets whatever object getTimeSource() returns at the
      // moment it calls get().
      return Preconditions.checkNotNull(viewModelDependencies.getTimeSource(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the GroupLocationHistoryRepository by calling getRemoteConfig(); three group-location
   * use cases read it.
   */
  private static class GroupLocationHistoryRepositoryProvider implements Provider<GroupLocationHistoryRepository> {
    private final ViewModelDependencies viewModelDependencies;

    GroupLocationHistoryRepositoryProvider(ViewModelDependencies viewModelDependencies) {
      this.viewModelDependencies = viewModelDependencies;
    }

    @Override
    public GroupLocationHistoryRepository get() {
      return Preconditions.checkNotNull(viewModelDependencies.getRemoteConfig(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies GroupsRepository from getDataSource(); it is the input shared most widely in
   * initialize().
   */
  private static class GroupsRepositoryProvider implements Provider<GroupsRepository> {
    private final ViewModelDependencies viewModelDependencies;

    GroupsRepositoryProvider(ViewModelDependencies viewModelDependencies) {
      this.viewModelDependencies = viewModelDependencies;
    }

    @Override
    public GroupsRepository get() {
      return Preconditions.checkNotNull(viewModelDependencies.getDataSource(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Maps getSubscriptionStore() to HistoryItemDataSource, one of the two inputs to
   * MapRepositoryFactory.
   */
  private static class HistoryItemDataSourceProvider implements Provider<HistoryItemDataSource> {
    private final ViewModelDependencies viewModelDependencies;

    HistoryItemDataSourceProvider(ViewModelDependencies viewModelDependencies) {
      this.viewModelDependencies = viewModelDependencies;
    }

    @Override
    public HistoryItemDataSource get() {
      return Preconditions.checkNotNull(viewModelDependencies.getSubscriptionStore(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Maps getAnalyticsTracker() to LocationHistoryRemoteDataSource, the second input to
   * MapRepositoryFactory.
   */
  private static class LocationHistoryRemoteDataSourceProvider implements Provider<LocationHistoryRemoteDataSource> {
    private final ViewModelDependencies viewModelDependencies;

    LocationHistoryRemoteDataSourceProvider(ViewModelDependencies viewModelDependencies) {
      this.viewModelDependencies = viewModelDependencies;
    }

    @Override
    public LocationHistoryRemoteDataSource get() {
      return Preconditions.checkNotNull(viewModelDependencies.getAnalyticsTracker(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Maps getLocalCache2() to LocationPermissionHandler; both the apply-location-feature and
   * location-permission use cases take it.
   */
  private static class LocationPermissionHandlerProvider implements Provider<LocationPermissionHandler> {
    private final ViewModelDependencies viewModelDependencies;

    LocationPermissionHandlerProvider(ViewModelDependencies viewModelDependencies) {
      this.viewModelDependencies = viewModelDependencies;
    }

    @Override
    public LocationPermissionHandler get() {
      return Preconditions.checkNotNull(viewModelDependencies.getLocalCache2(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Returns the LocationDebugLocalDataSource from getPendingItemsDataSource(); its only consumer
   * is LocationHistoryRepositoryFactory.
   */
  private static class PendingItemsDataSourceProvider implements Provider<LocationDebugLocalDataSource> {
    private final ViewModelDependencies viewModelDependencies;

    PendingItemsDataSourceProvider(ViewModelDependencies viewModelDependencies) {
      this.viewModelDependencies = viewModelDependencies;
    }

    @Override
    public LocationDebugLocalDataSource get() {
      return Preconditions.checkNotNull(viewModelDependencies.getPendingItemsDataSource(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Maps getSettingsStore() to PlacesRepository, read by the observe-places, cached-places and
   * geofencing-debug use cases.
   */
  private static class PlacesRepositoryProvider implements Provider<PlacesRepository> {
    private final ViewModelDependencies viewModelDependencies;

    PlacesRepositoryProvider(ViewModelDependencies viewModelDependencies) {
      this.viewModelDependencies = viewModelDependencies;
    }

    @Override
    public PlacesRepository get() {
      return Preconditions.checkNotNull(viewModelDependencies.getSettingsStore(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Maps getUserDataRepository() to ProfileLocalRepository, whose single consumer is
   * CompleteOnboardingFactory.
   */
  private static class ProfileLocalRepositoryProvider implements Provider<ProfileLocalRepository> {
    private final ViewModelDependencies viewModelDependencies;

    ProfileLocalRepositoryProvider(ViewModelDependencies viewModelDependencies) {
      this.viewModelDependencies = viewModelDependencies;
    }

    @Override
    public ProfileLocalRepository get() {
      return Preconditions.checkNotNull(viewModelDependencies.getUserDataRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Maps getFeatureFlags() to ProfileLocationRepository, the input of
   * ObserveCurrentLocationUseCase.
   */
  private static class ProfileLocationRepositoryProvider implements Provider<ProfileLocationRepository> {
    private final ViewModelDependencies viewModelDependencies;

    ProfileLocationRepositoryProvider(ViewModelDependencies viewModelDependencies) {
      this.viewModelDependencies = viewModelDependencies;
    }

    @Override
    public ProfileLocationRepository get() {
      return Preconditions.checkNotNull(viewModelDependencies.getFeatureFlags(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Maps getUserDataStore() to ProfileProgressRepository; the tutorial-state update,
   * onboarding-passed query, profile-progress update and tutorial navigation argument all share
   * this adapter.
   */
  private static class ProfileProgressRepositoryProvider implements Provider<ProfileProgressRepository> {
    private final ViewModelDependencies viewModelDependencies;

    ProfileProgressRepositoryProvider(ViewModelDependencies viewModelDependencies) {
      this.viewModelDependencies = viewModelDependencies;
    }

    @Override
    public ProfileProgressRepository get() {
      return Preconditions.checkNotNull(viewModelDependencies.getUserDataStore(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Maps getLocalCache() to ProfileRepository, read by the profile stream, cached profile, group
   * members list and premium check; getLocalCache2() is a different getter feeding
   * LocationPermissionHandlerProvider.
   */
  private static class ProfileRepositoryProvider implements Provider<ProfileRepository> {
    private final ViewModelDependencies viewModelDependencies;

    ProfileRepositoryProvider(ViewModelDependencies viewModelDependencies) {
      this.viewModelDependencies = viewModelDependencies;
    }

    @Override
    public ProfileRepository get() {
      return Preconditions.checkNotNull(viewModelDependencies.getLocalCache(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Maps getNetwork() to RemoteConfig; passed to the map, allow-access-location and history
   * ViewModels and to the history-days checker.
   */
  private static class RemoteConfigProvider implements Provider<RemoteConfig> {
    private final ViewModelDependencies viewModelDependencies;

    RemoteConfigProvider(ViewModelDependencies viewModelDependencies) {
      this.viewModelDependencies = viewModelDependencies;
    }

    @Override
    public RemoteConfig get() {
      return Preconditions.checkNotNull(viewModelDependencies.getNetwork(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Maps getNetworkMonitor() to ScreenFactory; four ViewModels take it: map, friends dialog,
   * allow-access-location and history.
   */
  private static class ScreenFactoryProvider implements Provider<ScreenFactory> {
    private final ViewModelDependencies viewModelDependencies;

    ScreenFactoryProvider(ViewModelDependencies viewModelDependencies) {
      this.viewModelDependencies = viewModelDependencies;
    }

    @Override
    public ScreenFactory get() {
      return Preconditions.checkNotNull(viewModelDependencies.getNetworkMonitor(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Maps getAppRouter() to ScreenRouter; all six ViewModel factories take this provider.
   */
  private static class ScreenRouterProvider implements Provider<ScreenRouter> {
    private final ViewModelDependencies viewModelDependencies;

    ScreenRouterProvider(ViewModelDependencies viewModelDependencies) {
      this.viewModelDependencies = viewModelDependencies;
    }

    @Override
    public ScreenRouter get() {
      return Preconditions.checkNotNull(viewModelDependencies.getAppRouter(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Maps getUserInitialsFetcher() to UserProperties, used by the tutorial-state use case and
   * MapViewModel.
   */
  private static class UserPropertiesProvider implements Provider<UserProperties> {
    private final ViewModelDependencies viewModelDependencies;

    UserPropertiesProvider(ViewModelDependencies viewModelDependencies) {
      this.viewModelDependencies = viewModelDependencies;
    }

    @Override
    public UserProperties get() {
      return Preconditions.checkNotNull(viewModelDependencies.getUserInitialsFetcher(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Collects the one required input; it has no other settings.
   */
  public static final class ViewModelComponentBuilder {
    /**
     * Null until setDependencies() runs; build() checks it.
     */
    private ViewModelDependencies viewModelDependencies;

    private ViewModelComponentBuilder() {
    }

    /**
     * Rejects null at once with NullPointerException; a second call replaces the first value, and
     * returning this allows chaining into build().
     */
    public ViewModelComponentBuilder setDependencies(ViewModelDependencies dependencies) {
      this.viewModelDependencies = Preconditions.checkNotNull(dependencies);
      return this;
    }

    /**
     * Throws IllegalStateException when setDependencies() was never called. Each call creates a
     * separate component, with its own cached ViewModels, over the same dependencies object.
     */
    public ViewModelComponent build() {
      Preconditions.checkBuilderRequirement(viewModelDependencies, ViewModelDependencies.class);
      return new ViewModelComponentImpl(viewModelDependencies);
    }
  }
}
