/*
 * Builds the places feature's object graph from one PlacesComponentDependencies instance. The
 * Builder requires that object, the constructor passes it to initialize, and initialize fills one
 * Provider field per type in dependency order, each either adapting a dependencies method or
 * feeding earlier providers into a factory. The three view model providers end up in a class-keyed
 * map that backs every ViewModelProvider.Factory this component hands out. flowRouter and
 * navigator skip the provider fields and read the dependencies object directly, and every lookup
 * against it rejects null with a NullPointerException.
 */
package com.dradario.familytracker.places.di;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import analytics.core.Analyst;

import com.dradario.familytracker.business.groups.data.local.datasource.PlacesLocalDataSource;
import com.dradario.familytracker.data.repository.PlaceRepository;
import com.dradario.familytracker.business.groups.data.repository.GroupsRepository;
import com.dradario.familytracker.business.groups.data.repository.PlacesRepository;
import com.dradario.familytracker.groups.usecase.CreatePlaceUseCase;
import com.dradario.familytracker.groups.usecase.CreatePlaceUseCaseFactory;
import com.dradario.familytracker.groups.usecase.DeletePlaceUseCase;
import com.dradario.familytracker.groups.usecase.DeletePlaceUseCaseFactory;
import com.dradario.familytracker.groups.usecase.GetActiveGroupIdUseCase;
import com.dradario.familytracker.groups.usecase.GetActiveGroupIdUseCaseFactory;
import com.dradario.familytracker.groups.usecase.GetActiveGroupUseCaseFactory;
import com.dradario.familytracker.groups.usecase.GetPlaceUseCase;
import com.dradario.familytracker.groups.usecase.GetPlaceUseCaseFactory;
import com.dradario.familytracker.groups.usecase.GetPlacesCountUseCase;
import com.dradario.familytracker.groups.usecase.GetPlacesCountUseCaseFactory;
import com.dradario.familytracker.groups.usecase.ObservePlacesUseCase;
import com.dradario.familytracker.groups.usecase.ObservePlacesUseCaseFactory;
import com.dradario.familytracker.groups.usecase.UpdatePlaceUseCase;
import com.dradario.familytracker.groups.usecase.UpdatePlaceUseCaseFactory;
import com.dradario.familytracker.location.datasource.MapTypeLocalDataSource;
import com.dradario.familytracker.business.map.data.remote.datasource.GoogleApiRemoteDataSource;
import com.dradario.familytracker.business.map.data.repository.GeocodingRepository;
import com.dradario.familytracker.business.map.data.repository.MapTypeRepository;
import com.dradario.familytracker.business.map.data.repository.PlaceAutoCompleteRepository;
import com.dradario.familytracker.business.map.data.repository.ProfileLocationRepository;
import com.dradario.familytracker.business.map.domain.usecase.GeocodeAddressUseCase;
import com.dradario.familytracker.business.map.domain.usecase.GeocodeAddressUseCaseFactory;
import com.dradario.familytracker.business.map.domain.usecase.GeocodeLocationUseCase;
import com.dradario.familytracker.business.map.domain.usecase.GeocodeLocationUseCaseFactory;
import com.dradario.familytracker.business.map.domain.usecase.ObserveProfileLocationUseCase;
import com.dradario.familytracker.business.map.domain.usecase.ObserveProfileLocationUseCaseFactory;
import com.dradario.familytracker.business.map.domain.usecase.GetMapInfoCountUseCase;
import com.dradario.familytracker.business.map.domain.usecase.GetMapInfoCountUseCaseFactory;
import com.dradario.familytracker.business.map.domain.usecase.GetPlacePredictionsUseCase;
import com.dradario.familytracker.business.map.domain.usecase.GetPlacePredictionsUseCaseFactory;
import com.dradario.familytracker.business.map.domain.usecase.ObserveCurrentLocationUseCase;
import com.dradario.familytracker.business.map.domain.usecase.ObserveCurrentLocationUseCaseFactory;
import com.dradario.familytracker.photo.picker.ProfileRepository;
import com.dradario.familytracker.purchases.usecase.PlaceCreationAllowed;
import com.dradario.familytracker.purchases.usecase.PlaceCreationAllowedFactory;
import com.dradario.familytracker.purchases.usecase.PremiumCheckUseCase;
import com.dradario.familytracker.purchases.usecase.PremiumCheckUseCaseFactory;
import com.dradario.familytracker.common.business.usecase.EnsureNetworkConnectionUseCase;
import com.dradario.familytracker.common.business.usecase.EnsureNetworkConnectionUseCaseFactory;
import com.dradario.familytracker.common.business.usecase.IsNetworkAvailableUseCase;
import com.dradario.familytracker.common.business.usecase.IsNetworkAvailableUseCaseFactory;
import com.dradario.familytracker.common.business.data.UserProperties;
import com.dradario.familytracker.navigation.NavigatorRemover;
import com.dradario.familytracker.navigation.ScreenNavigation;
import com.dradario.familytracker.navigation.ScreenRouter;
import com.dradario.familytracker.network.state.NetworkStateChecker;
import com.dradario.familytracker.ui.viewmodel.ViewModelFactory;
import com.dradario.familytracker.places.analytics.PlaceEventLogger;
import com.dradario.familytracker.places.details.viewmodel.PlaceDetailsViewModel;
import com.dradario.familytracker.featrue.places.flow.PlaceFlowDefaultFragment;
import com.dradario.familytracker.feature.places.navigation.NavigationProvider;
import com.dradario.familytracker.feature.places.placelist.viewmodel.PlacesViewModel;
import com.dradario.familytracker.util.promo.config.RemoteConfig;

import java.util.Map;

import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaggerPlacesComponent implements PlacesComponent {
  /**
   * Wrapped in DoubleCheck, so the first get builds the object and each later get on this
   * component returns that same object; it is the map entry for the PlaceFlowDefaultFragment key.
   */
  private Provider<ViewModel> stubViewModelProvider;

  private Provider<Context> contextProvider;

  private Provider<ScreenRouter> appRouterProvider;

  /**
   * Read from placesLocalDataSource() on every get; its only consumer is the PlacesRepository
   * factory.
   */
  private Provider<PlacesLocalDataSource> localDataSourceProvider;

  /**
   * Holds a PlaceRepository read from placesRemoteDataSource(); it is the second argument to the
   * PlacesRepository factory, after the local source.
   */
  private Provider<PlaceRepository> remoteDataSourceProvider;

  /**
   * Cached through DoubleCheck, so the observe, delete, count, get, create and update use case
   * factories all receive a provider that yields one PlacesRepository for the life of this
   * component.
   */
  private Provider<PlacesRepository> placesRepositoryProvider;

  /**
   * Not cached: each get calls groupsRepository() again; six use case factories take it (observe,
   * delete, active group id, premium check, create, update).
   */
  private Provider<GroupsRepository> repositoryProvider;

  private Provider<ObservePlacesUseCase> observePlacesUseCaseProvider;

  /**
   * Shared by both view model factories, so the list and details screens are handed the same flow
   * router source.
   */
  private Provider<ScreenNavigation> flowRouterProvider;

  private Provider<ProfileLocationRepository> profileLocationRepositoryProvider;

  private Provider<ObserveCurrentLocationUseCase> observeCurrentLocationUseCaseProvider;

  private Provider<DeletePlaceUseCase> deletePlaceUseCaseProvider;

  /**
   * First link of the chain connectivity, then network-available check, then ensure-connection,
   * which only the list view model consumes.
   */
  private Provider<NetworkStateChecker> connectivityProvider;

  private Provider<IsNetworkAvailableUseCase> isNetworkAvailableUseCaseProvider;

  private Provider<EnsureNetworkConnectionUseCase> ensureNetworkConnectionUseCaseProvider;

  private Provider<GetActiveGroupIdUseCase> getActiveGroupIdUseCaseProvider;

  private Provider<GetPlacesCountUseCase> getPlacesCountUseCaseProvider;

  private Provider<ProfileRepository> profileRepositoryProvider;

  private Provider<PremiumCheckUseCase> premiumCheckUseCaseProvider;

  private Provider<RemoteConfig> remoteConfigProvider;

  /**
   * Combines three inputs: the places count use case (itself built on the active group id use
   * case), the premium check and remote config.
   */
  private Provider<PlaceCreationAllowed> isAllowedToCreatePlaceUseCaseProvider;

  private Provider<NavigationProvider> placesNavigationProvider;

  private Provider<Analyst> analystProvider;

  /**
   * Not cached; both view model factories take this same provider.
   */
  private Provider<PlaceEventLogger> placesAnalyticsProvider;

  /**
   * Cached through DoubleCheck, so repeated gets on this component return one list view model
   * object.
   */
  private Provider<ViewModel> placesViewModelProvider;

  private Provider<ObserveProfileLocationUseCase> getCurrentLocationUseCaseProvider;

  private Provider<GetPlaceUseCase> placeByIdUseCaseProvider;

  private Provider<UserProperties> userPropertiesProvider;

  private Provider<CreatePlaceUseCase> createPlaceUseCaseProvider;

  private Provider<UpdatePlaceUseCase> updatePlaceUseCaseProvider;

  /**
   * Not cached; both the geocoding repository and the autocomplete repository are built from it,
   * each get asking the dependencies again.
   */
  private Provider<GoogleApiRemoteDataSource> geocodingRemoteSourceProvider;

  /**
   * Feeds both geocoding use cases, the one built for address names and the one built for
   * locations.
   */
  private Provider<GeocodingRepository> geocodingRepositoryProvider;

  private Provider<GeocodeLocationUseCase> geocodedAddressNameUseCaseProvider;

  private Provider<PlaceAutoCompleteRepository> placeAutoCompleteRepositoryProvider;

  private Provider<GetPlacePredictionsUseCase> placePredictionsUseCaseProvider;

  private Provider<GeocodeAddressUseCase> geocodedLocationUseCaseProvider;

  /**
   * Start of the chain context, then map type local source, then map type repository, then map
   * type use case, used only by the details view model.
   */
  private Provider<MapTypeLocalDataSource> mapTypeLocalDataSourceProvider;

  private Provider<MapTypeRepository> mapTypeRepositoryProvider;

  private Provider<GetMapInfoCountUseCase> mapTypeUseCaseProvider;

  /**
   * Cached through DoubleCheck, so repeated gets on this component return one details view model
   * object.
   */
  private Provider<ViewModel> placeDetailsViewModelProvider;

  /**
   * Kept after construction only for flowRouter() and navigator(); every other lookup goes through
   * the adapter providers.
   */
  private final PlacesComponentDependencies component;

  /**
   * Private, so instances come only from Builder.build, which has already checked that the
   * dependencies are set; the field is stored before initialize runs.
   */
  private DaggerPlacesComponent(PlacesComponentDependencies component) {
    this.component = component;
    initialize(component);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assigns fields in dependency order: each factory create call captures the provider fields
   * passed to it at that moment, so moving a line above a field it reads would hand that factory
   * null. For example placesRepositoryProvider must follow localDataSourceProvider and
   * remoteDataSourceProvider, and placesViewModelProvider must follow all ten of its inputs.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final PlacesComponentDependencies component) {
    // Only stubViewModelProvider, placesRepositoryProvider and the two view model providers pass
    // through dagger.internal.DoubleCheck.provider. The rest are stored exactly as their factory or adapter returns them.
    this.stubViewModelProvider = dagger.internal.DoubleCheck.provider(StubViewModelFactory.create());
    this.contextProvider = new ContextProvider(component);
    this.appRouterProvider = new AppRouterProvider(component);
    this.localDataSourceProvider = new LocalDataSourceProvider(component);
    this.remoteDataSourceProvider = new PlacesRemoteDataSourceProvider(component);
    this.placesRepositoryProvider = dagger.internal.DoubleCheck.provider(PlacesRepositoryFactory
        .create(localDataSourceProvider, remoteDataSourceProvider));
    this.repositoryProvider = new RepositoryProvider(component);
    // GetActiveGroupUseCaseFactory.create() is called separately for each consumer, five times in
    // this method, rather than held in a shared field.
    this.observePlacesUseCaseProvider = ObservePlacesUseCaseFactory
        .create(placesRepositoryProvider, repositoryProvider, GetActiveGroupUseCaseFactory.create());
    this.flowRouterProvider = new FlowRouterProvider(component);
    this.profileLocationRepositoryProvider = new ProfileLocationRepositoryProvider(component);
    this.observeCurrentLocationUseCaseProvider = ObserveCurrentLocationUseCaseFactory
        .create(profileLocationRepositoryProvider);
    this.deletePlaceUseCaseProvider = DeletePlaceUseCaseFactory
        .create(repositoryProvider, placesRepositoryProvider);
    this.connectivityProvider = new ConnectivityProvider(component);
    this.isNetworkAvailableUseCaseProvider = IsNetworkAvailableUseCaseFactory
        .create(connectivityProvider);
    this.ensureNetworkConnectionUseCaseProvider = EnsureNetworkConnectionUseCaseFactory
        .create(isNetworkAvailableUseCaseProvider);
    // Its result feeds only the places count use case, which in turn feeds the place creation
    // check.
    this.getActiveGroupIdUseCaseProvider = GetActiveGroupIdUseCaseFactory.create(repositoryProvider, GetActiveGroupUseCaseFactory.create());
    this.getPlacesCountUseCaseProvider = GetPlacesCountUseCaseFactory
        .create(placesRepositoryProvider, getActiveGroupIdUseCaseProvider);
    this.profileRepositoryProvider = new ProfileRepositoryProvider(component);
    this.premiumCheckUseCaseProvider = PremiumCheckUseCaseFactory.create(profileRepositoryProvider, repositoryProvider, GetActiveGroupUseCaseFactory.create());
    this.remoteConfigProvider = new RemoteConfigProvider(component);
    this.isAllowedToCreatePlaceUseCaseProvider = PlaceCreationAllowedFactory
        .create(getPlacesCountUseCaseProvider, premiumCheckUseCaseProvider, remoteConfigProvider);
    this.placesNavigationProvider = new PlacesNavigationProvider(component);
    this.analystProvider = new AnalystProvider(component);
    this.placesAnalyticsProvider = PlaceEventLoggerFactory.create(analystProvider);
    this.placesViewModelProvider = dagger.internal.DoubleCheck.provider(PlacesViewModelFactory
        .create(contextProvider, appRouterProvider, observePlacesUseCaseProvider, flowRouterProvider, observeCurrentLocationUseCaseProvider, deletePlaceUseCaseProvider, ensureNetworkConnectionUseCaseProvider, isAllowedToCreatePlaceUseCaseProvider, placesNavigationProvider, placesAnalyticsProvider));
    // Wraps the same profileLocationRepositoryProvider as observeCurrentLocationUseCaseProvider;
    // that one goes to the list view model, this one to the details view model.
    this.getCurrentLocationUseCaseProvider = ObserveProfileLocationUseCaseFactory
        .newInstance(profileLocationRepositoryProvider);
    this.placeByIdUseCaseProvider = GetPlaceUseCaseFactory.create(placesRepositoryProvider);
    this.userPropertiesProvider = new UserPropertiesProvider(component);
    this.createPlaceUseCaseProvider = CreatePlaceUseCaseFactory
        .create(repositoryProvider, placesRepositoryProvider, GetActiveGroupUseCaseFactory.create(), userPropertiesProvider);
    this.updatePlaceUseCaseProvider = UpdatePlaceUseCaseFactory.create(repositoryProvider, placesRepositoryProvider, GetActiveGroupUseCaseFactory.create());
    // Both geocoding repository and autocomplete repository below take this one provider, so it
    // must be assigned before either.
    this.geocodingRemoteSourceProvider = new GeocodingRemoteSourceProvider(component);
    this.geocodingRepositoryProvider = GeocodingRepositoryFactory.create(geocodingRemoteSourceProvider);
    this.geocodedAddressNameUseCaseProvider = GeocodeLocationUseCaseFactory
        .newInstance(geocodingRepositoryProvider);
    this.placeAutoCompleteRepositoryProvider = PlaceAutoCompleteRepositoryFactory.create(geocodingRemoteSourceProvider);
    this.placePredictionsUseCaseProvider = GetPlacePredictionsUseCaseFactory.create(placeAutoCompleteRepositoryProvider);
    this.geocodedLocationUseCaseProvider = GeocodeAddressUseCaseFactory.newInstance(geocodingRepositoryProvider);
    this.mapTypeLocalDataSourceProvider = MapTypeLocalDataSourceFactory.create(contextProvider);
    this.mapTypeRepositoryProvider = MapTypeRepositoryFactory.create(mapTypeLocalDataSourceProvider);
    this.mapTypeUseCaseProvider = GetMapInfoCountUseCaseFactory.create(mapTypeRepositoryProvider);
    // The field named geocodedAddressNameUseCaseProvider carries a GeocodeLocationUseCase and
    // geocodedLocationUseCaseProvider carries a GeocodeAddressUseCase; they are passed in the same
    // positions as the matching parameter types of PlacesModule.placeDetailsViewModel.
    this.placeDetailsViewModelProvider = dagger.internal.DoubleCheck.provider(PlaceDetailsViewModelFactory
        .create(getCurrentLocationUseCaseProvider, placeByIdUseCaseProvider, createPlaceUseCaseProvider, updatePlaceUseCaseProvider, geocodedAddressNameUseCaseProvider, placePredictionsUseCaseProvider, geocodedLocationUseCaseProvider, mapTypeUseCaseProvider, flowRouterProvider, placesAnalyticsProvider));
  }

  /**
   * Calls the dependencies directly on each invocation instead of going through
   * flowRouterProvider; a null result throws NullPointerException with the given message.
   */
  @Override
  public ScreenNavigation flowRouter() {
    return Preconditions.checkNotNull(component.flowRouter(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * NavigatorRemover has no provider field because no factory in initialize consumes it; it is
   * only passed through here.
   */
  @Override
  public NavigatorRemover navigator() {
    return Preconditions.checkNotNull(component.navigator(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Keys are the classes callers ask the factory for, and PlaceFlowDefaultFragment is served by
   * stubViewModelProvider. The size hint 3 equals the number of put calls. A new view model needs
   * a key, a provider field and a larger hint.
   */
  private Map<Class<? extends ViewModel>, Provider<ViewModel>> createViewModelMap() {
    return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(3).put(PlaceFlowDefaultFragment.class, stubViewModelProvider).put(PlacesViewModel.class, placesViewModelProvider).put(PlaceDetailsViewModel.class, placeDetailsViewModelProvider).build();
  }

  /**
   * Builds a new map on each call, so each factory gets its own map over the same provider fields.
   */
  private ViewModelFactory createViewModelFactory() {
    return new ViewModelFactory(createViewModelMap());
  }

  /**
   * Each call returns a new ViewModelFactory, but the map values are the same DoubleCheck-wrapped
   * fields, which return the same instances across every factory from one component.
   */
  @Override
  public ViewModelProvider.Factory viewModelFactory() {
    return createViewModelFactory();
  }

  public static final class Builder {
    private PlacesComponentDependencies component;

    private Builder() {
    }

    /**
     * A null argument throws NullPointerException at once; calling this twice keeps only the later
     * value.
     */
    public Builder dependencies(PlacesComponentDependencies dependencies) {
      this.component = Preconditions.checkNotNull(dependencies);
      return this;
    }

    /**
     * Throws IllegalStateException when dependencies was never called, before any provider is
     * wired.
     */
    public PlacesComponent build() {
      Preconditions.checkBuilderRequirement(component, PlacesComponentDependencies.class);
      return new DaggerPlacesComponent(component);
    }
  }

  /**
   * Pattern shared by each nested provider below: it holds the dependencies object and calls one
   * of its methods on every get, with no caching and a NullPointerException on null.
   */
  private static class AppRouterProvider implements Provider<ScreenRouter> {
    private final PlacesComponentDependencies component;

    AppRouterProvider(PlacesComponentDependencies component) {
      this.component = component;
    }

    @Override
    public ScreenRouter get() {
      return Preconditions.checkNotNull(component.appRouter(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class LocalDataSourceProvider implements Provider<PlacesLocalDataSource> {
    private final PlacesComponentDependencies component;

    LocalDataSourceProvider(PlacesComponentDependencies component) {
      this.component = component;
    }

    @Override
    public PlacesLocalDataSource get() {
      return Preconditions.checkNotNull(component.placesLocalDataSource(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RepositoryProvider implements Provider<GroupsRepository> {
    private final PlacesComponentDependencies component;

    RepositoryProvider(PlacesComponentDependencies component) {
      this.component = component;
    }

    @Override
    public GroupsRepository get() {
      return Preconditions.checkNotNull(component.groupsRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Bound to placesRemoteDataSource(), whose declared return type is PlaceRepository.
   */
  private static class PlacesRemoteDataSourceProvider implements Provider<PlaceRepository> {
    private final PlacesComponentDependencies component;

    PlacesRemoteDataSourceProvider(PlacesComponentDependencies component) {
      this.component = component;
    }

    @Override
    public PlaceRepository get() {
      return Preconditions.checkNotNull(component.placesRemoteDataSource(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Serves both the list view model factory and the map type local data source factory.
   */
  private static class ContextProvider implements Provider<Context> {
    private final PlacesComponentDependencies component;

    ContextProvider(PlacesComponentDependencies component) {
      this.component = component;
    }

    @Override
    public Context get() {
      return Preconditions.checkNotNull(component.getContext(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same dependencies method as the component's own flowRouter(), used here by both view model
   * factories.
   */
  private static class FlowRouterProvider implements Provider<ScreenNavigation> {
    private final PlacesComponentDependencies component;

    FlowRouterProvider(PlacesComponentDependencies component) {
      this.component = component;
    }

    @Override
    public ScreenNavigation get() {
      return Preconditions.checkNotNull(component.flowRouter(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Only IsNetworkAvailableUseCaseFactory consumes this provider.
   */
  private static class ConnectivityProvider implements Provider<NetworkStateChecker> {
    private final PlacesComponentDependencies component;

    ConnectivityProvider(PlacesComponentDependencies component) {
      this.component = component;
    }

    @Override
    public NetworkStateChecker get() {
      return Preconditions.checkNotNull(component.networkStateChecker(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Consumed by both the current-location and the profile-location use case factories.
   */
  private static class ProfileLocationRepositoryProvider implements Provider<ProfileLocationRepository> {
    private final PlacesComponentDependencies component;

    ProfileLocationRepositoryProvider(PlacesComponentDependencies component) {
      this.component = component;
    }

    @Override
    public ProfileLocationRepository get() {
      return Preconditions.checkNotNull(component.profileLocationRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Only the premium check factory consumes this provider.
   */
  private static class ProfileRepositoryProvider implements Provider<ProfileRepository> {
    private final PlacesComponentDependencies component;

    ProfileRepositoryProvider(PlacesComponentDependencies component) {
      this.component = component;
    }

    @Override
    public ProfileRepository get() {
      return Preconditions.checkNotNull(component.profileRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RemoteConfigProvider implements Provider<RemoteConfig> {
    private final PlacesComponentDependencies component;

    RemoteConfigProvider(PlacesComponentDependencies component) {
      this.component = component;
    }

    @Override
    public RemoteConfig get() {
      return Preconditions.checkNotNull(component.remoteConfig(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AnalystProvider implements Provider<Analyst> {
    private final PlacesComponentDependencies component;

    AnalystProvider(PlacesComponentDependencies component) {
      this.component = component;
    }

    @Override
    public Analyst get() {
      return Preconditions.checkNotNull(component.analyst(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class PlacesNavigationProvider implements Provider<NavigationProvider> {
    private final PlacesComponentDependencies component;

    PlacesNavigationProvider(PlacesComponentDependencies component) {
      this.component = component;
    }

    @Override
    public NavigationProvider get() {
      return Preconditions.checkNotNull(component.placesNavigation(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Only the create place use case factory consumes this provider.
   */
  private static class UserPropertiesProvider implements Provider<UserProperties> {
    private final PlacesComponentDependencies component;

    UserPropertiesProvider(PlacesComponentDependencies component) {
      this.component = component;
    }

    @Override
    public UserProperties get() {
      return Preconditions.checkNotNull(component.userProperties(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * One provider serves two repository factories, calling geocodingRemoteSource() each time either
   * asks.
   */
  private static class GeocodingRemoteSourceProvider implements Provider<GoogleApiRemoteDataSource> {
    private final PlacesComponentDependencies component;

    GeocodingRemoteSourceProvider(PlacesComponentDependencies component) {
      this.component = component;
    }

    @Override
    public GoogleApiRemoteDataSource get() {
      return Preconditions.checkNotNull(component.geocodingRemoteSource(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
