package com.dradario.familytracker.di;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.dradario.familytracker.App;
import com.dradario.familytracker.PlayServicesCallbacks;
import com.dradario.familytracker.PlayServicesCallbacks_Factory;
import com.dradario.familytracker.activity.ActivityCallbacksDispatcher;
import com.dradario.familytracker.activity.ActivityResultCallbacks;
import com.dradario.familytracker.analytics.GeofenceAnalytics;
import com.dradario.familytracker.analytics.PushAnalytics;
import com.dradario.familytracker.analytics2.PurchaseAnalytics;
import com.dradario.familytracker.auth.impl.AuthInterceptor;
import com.dradario.familytracker.auth.impl.AuthInterceptor_Factory;
import com.dradario.familytracker.billing.key.ProductPurchaser;
import com.dradario.familytracker.business.auth.data.manager.AuthManager;
import com.dradario.familytracker.business.groups.data.local.datasource.GroupsLocalDataSource;
import com.dradario.familytracker.business.groups.data.local.datasource.PlacesLocalDataSource;
import com.dradario.familytracker.business.groups.data.repository.GroupsRepository;
import com.dradario.familytracker.business.groups.data.repository.PlacesRepository;
import com.dradario.familytracker.business.map.data.remote.api.LocationApiService;
import com.dradario.familytracker.business.map.data.remote.datasource.LocationHistoryRemoteDataSource;
import com.dradario.familytracker.business.map.data.repository.BatteryRepository;
import com.dradario.familytracker.business.map.data.repository.GroupLocationHistoryRepository;
import com.dradario.familytracker.business.map.data.repository.ProfileLocationRepository;
import com.dradario.familytracker.business.map.domain.usecase.GetTheFreshestProfileLocationUseCase;
import com.dradario.familytracker.business.map.domain.usecase.HistoryDataUseCaseFactory;
import com.dradario.familytracker.business.map.domain.usecase.NotifyPlaceBorderCrossedUseCase;
import com.dradario.familytracker.business.map.domain.usecase.SendProfileLocationUseCase;
import com.dradario.familytracker.business.map.domain.usecase.UpdateGroupLocationsUseCase;
import com.dradario.familytracker.common.business.analytics.AnalyticsTracker;
import com.dradario.familytracker.common.business.data.SessionCounterDataSource;
import com.dradario.familytracker.common.business.data.UserProperties;
import com.dradario.familytracker.common.business.usecase.GetSavedValueUseCase;
import com.dradario.familytracker.data.dao.GeofencingDebugDao;
import com.dradario.familytracker.data.dao.LocationHistoryDao;
import com.dradario.familytracker.data.dao.ProfileLocationDao;
import com.dradario.familytracker.data.network.api.GroupApi;
import com.dradario.familytracker.data.network.api.PlaceApi;
import com.dradario.familytracker.data.repository.GroupRepository;
import com.dradario.familytracker.data.repository.PlaceRepository;
import com.dradario.familytracker.db.TrackerDatabase;
import com.dradario.familytracker.di.data.GroupProviderFactory;
import com.dradario.familytracker.di.data.GroupsRepositoryFactory;
import com.dradario.familytracker.di.data.LocalGroupsDataSourceFactory;
import com.dradario.familytracker.di.data.PlaceDaoFactory;
import com.dradario.familytracker.di.data.ProfileProviderFactory;
import com.dradario.familytracker.di.data.ReminderProviderFactory;
import com.dradario.familytracker.di.data.RemoteDataSourceFactory;
import com.dradario.familytracker.di.data.UserPropertiesFactory;
import com.dradario.familytracker.di.data.BillingManagerFactory;
import com.dradario.familytracker.di.data.PurchaseModule;
import com.dradario.familytracker.di.module.PromoModule;
import com.dradario.familytracker.di.module.PromoModule_ProvideFeatureProviderFactory;
import com.dradario.familytracker.di2.ActivityAnalystFactory;
import com.dradario.familytracker.di2.AmplitudeAnalystFactory;
import com.dradario.familytracker.di2.AmplitudeAnalyticsFactory;
import com.dradario.familytracker.di2.AnalyticsModule;
import com.dradario.familytracker.di2.AnalyticsModule_ProvideAnalystFactory;
import com.dradario.familytracker.di2.AnalyticsModule_ProvidePurchaseAnalyticsFactory;
import com.dradario.familytracker.di2.AnalyticsModule_ProvidePurchaseAnalystFactory;
import com.dradario.familytracker.di2.AnalyticsModule_ProvidePurchaseLoggerFactory;
import com.dradario.familytracker.di2.AnalyticsModule_ProvidePushAnalyticsFactory;
import com.dradario.familytracker.di2.AppModule2;
import com.dradario.familytracker.di2.AppPreferencesFactory;
import com.dradario.familytracker.di2.ClientFactory;
import com.dradario.familytracker.di2.DaoFactory;
import com.dradario.familytracker.di2.DataModule;
import com.dradario.familytracker.di2.DataModule_ProvideAnalyticsTrackerFactory;
import com.dradario.familytracker.di2.DataModule_ProvideGeofencingDebugDaoFactory;
import com.dradario.familytracker.di2.DataSourceModule;
import com.dradario.familytracker.di2.DataSourceModule_ProvideDebugLocalSourceFactory;
import com.dradario.familytracker.di2.DataSourceModule_ProvideLocalDataSourceFactory;
import com.dradario.familytracker.di2.DataSourceModule_ProvideSessionDaoFactory;
import com.dradario.familytracker.di2.FilterFactory;
import com.dradario.familytracker.di2.ManagerFactory;
import com.dradario.familytracker.di2.MapperFactory;
import com.dradario.familytracker.di2.NavigationModule;
import com.dradario.familytracker.di2.NavigatorFactory;
import com.dradario.familytracker.di2.NetworkModule;
import com.dradario.familytracker.di2.PresenterFactory;
import com.dradario.familytracker.di2.ProvideApplicationFactory;
import com.dradario.familytracker.di2.ProvideContextFactory;
import com.dradario.familytracker.di2.ProvideDatabaseFactory;
import com.dradario.familytracker.di2.ProvideDeviceStoreFactory;
import com.dradario.familytracker.di2.ProvideEventFactory;
import com.dradario.familytracker.di2.ProvideGeofenceFactory;
import com.dradario.familytracker.di2.ProvideHttpClientFactory;
import com.dradario.familytracker.di2.ProvideLocationFactory;
import com.dradario.familytracker.di2.ProvideLoggingInterceptorFactory;
import com.dradario.familytracker.di2.ProvideNavigatorHolderFactory;
import com.dradario.familytracker.di2.ProvideNotificationStoreFactory;
import com.dradario.familytracker.di2.ProvideNotifierFactory;
import com.dradario.familytracker.di2.ProvidePrefsFactory;
import com.dradario.familytracker.di2.ProvideRetrofitFactory;
import com.dradario.familytracker.di2.ProvideRouterFactory;
import com.dradario.familytracker.di2.ProvideSettingsFactory;
import com.dradario.familytracker.di2.ProvideSettingsRepositoryFactory;
import com.dradario.familytracker.di2.ProvideStoreFactory;
import com.dradario.familytracker.di2.ProvideStringFactory;
import com.dradario.familytracker.di2.ProvideUseCaseFactory;
import com.dradario.familytracker.di2.RetrofitApiFactory;
import com.dradario.familytracker.di2.ServiceFactory;
import com.dradario.familytracker.di2.SyncServiceFactory;
import com.dradario.familytracker.di2.SyncUseCaseFactory;
import com.dradario.familytracker.di2.TrackerDaoFactory;
import com.dradario.familytracker.di2.UseCaseCombinerFactory;
import com.dradario.familytracker.group.data.local.dao.GroupsDao;
import com.dradario.familytracker.group.data.local.dao.PlaceDao;
import com.dradario.familytracker.groups.usecase.GetActiveGroupUseCase;
import com.dradario.familytracker.groups.usecase.GetActiveGroupUseCaseFactory;
import com.dradario.familytracker.invite.data.repository.ActivityIntentHolder;
import com.dradario.familytracker.invite.data.repository.IntentHolder;
import com.dradario.familytracker.location.GetPlacesForLocationsUseCase;
import com.dradario.familytracker.location.datasource.LocationDataSource;
import com.dradario.familytracker.location.datasource.PendingItemsDataSource;
import com.dradario.familytracker.location.mapper.ProfileLocationMapper;
import com.dradario.familytracker.navigation.ScreenRouter;
import com.dradario.familytracker.network.interceptor.NetworkCheckInterceptor;
import com.dradario.familytracker.network.state.NetworkStateChecker;
import com.dradario.familytracker.profile.data.remote.api.ProfileApiService;
import com.dradario.familytracker.profile.di.SubscribeToPushNotificationsUseCase;
import com.dradario.familytracker.screen.root.RootActivity;
import com.dradario.familytracker.screenlock.ScreenLocker;
import com.dradario.familytracker.ui.viewmodel.ViewModelFactory;
import com.dradario.familytracker.util.promo.config.FeatureProvider;
import com.dradario.familytracker.util.promo.config.RemoteConfig;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

import analytics.amplitude.AmplitudeAnalyst;
import analytics.core.Analyst;
import analytics.purchase.PurchaseAnalyst;
import analytics.session.SessionNumberProvider;
import com.dradario.inapplibrary.analytics.PurchaseEventSink;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

/**
 * Application-wide object graph. A binding wrapped in DoubleCheck is created on its first get()
 * and then shared for the life of this component. Every other binding builds a new object each
 * time it is asked. Bindings tied to one RootActivity live in RootActivityComponentImpl.
 */
public final class DaggerAppComponent implements AppComponent {
    private Provider<Application> provideApplicationProvider;
    private Provider<AmplitudeAnalyst> provideAnalyticsConfigProvider;
    private Provider<AnalyticsTracker> provideEventStoreProvider;
    private Provider<UserProperties> provideAnalyticsTrackerProvider;
    private Provider<GeofencingDebugDao> provideGeofenceDaoProvider;
    private Provider<SessionCounterDataSource> provideAdvertisingIdProviderProvider;
    private Provider<SessionNumberProvider> provideAdvertisingIdSourceProvider;
    private Provider<Analyst> provideAnalyticsProvider;
    private Provider<GeofenceAnalytics> provideLocationAnalyticsProvider;
    private Provider<PushAnalytics> provideAppAnalyticsProvider;
    private Provider<PurchaseAnalyst> providePurchaseAnalyticsProvider;
    private Provider<PurchaseEventSink> provideInAppManagerProvider;
    private Provider<PurchaseAnalytics> providePurchaseTrackerProvider;
    private Provider<ProductPurchaser> provideBillingRepositoryProvider;
    private Provider<FeatureProvider> provideFeatureProviderProvider;
    private Provider<RemoteConfig> provideRemoteConfigProvider;
    private Provider<String> providePlacesApiKeyProvider;
    private Provider<Context> provideContextProvider;
    private Provider<NetworkStateChecker> provideNetworkStateProviderProvider;
    private Provider<NetworkCheckInterceptor> provideNetworkStateInterceptorProvider;
    private Provider<com.google.gson.Gson> provideJsonParserProvider;
    private Provider<AuthManager> provideTokenStorageProvider;
    private Provider<AuthInterceptor> provideAuthInterceptorProvider;
    private Provider<OkHttpClient> provideApiOkHttpClientProvider;
    private Provider<retrofit2.Retrofit> provideRestClientProvider;
    private Provider<ProfileApiService> provideProfileApiProvider;
    private Provider<LocationApiService> provideLocationApiProvider;
    private Provider<TrackerDatabase> provideDatabaseProvider;
    private Provider<ProfileLocationDao> provideLocationDaoProvider;
    private Provider<PlaceDao> providePlaceDaoProvider;
    private Provider<PlaceApi> providePlaceApiProvider;
    private Provider<LocationHistoryDao> provideLocationHistoryDaoProvider;
    private Provider<PlaceRepository> providePlaceRemoteSourceProvider;
    private Provider<PlacesLocalDataSource> providePlaceLocalSourceProvider;
    private Provider<PlacesRepository> providePlaceRepositoryProvider;
    private Provider<GroupsDao> provideGroupsDaoProvider;
    private Provider<GroupApi> provideGroupApiProvider;
    private Provider<GroupsLocalDataSource> provideGroupsLocalSourceProvider;
    private Provider<GroupRepository> provideGroupsRemoteSourceProvider;
    private Provider<GroupsRepository> provideGroupsRepositoryProvider;
    private Provider<GetActiveGroupUseCase> getActiveGroupUseCaseProvider;
    private Provider<LocationHistoryRemoteDataSource> provideLocationHistoryRemoteSourceProvider;
    private Provider<GroupLocationHistoryRepository> provideLocationHistoryRepositoryProvider;
    /**
     * Kept as fields because the private helper methods build objects through these modules on
     * demand, after initialize has returned. AppModule and AnalyticsModule are needed only while
     * wiring.
     */
    private final NetworkModule profileModule;
    private final DataSourceModule locationModule;
    private final DataModule placesModule;

    /**
     * Reached only through ComponentBuilder.build(), which has already rejected a missing App,
     * AppModule or AnalyticsModule.
     */
    private DaggerAppComponent(AppModule2 appModule, AnalyticsModule analyticsModule, NetworkModule profileModule,
            DataModule placesModule, DataSourceModule locationModule, PurchaseModule purchaseModule,
            PromoModule promoModule, App app) {
        this.profileModule = profileModule;
        this.locationModule = locationModule;
        this.placesModule = placesModule;
        initialize(appModule, analyticsModule, profileModule, placesModule, locationModule, purchaseModule, promoModule, app);
    }

    /**
     * A new LocationDataSource on every call; only the ProfileLocationDao beneath it is shared.
     */
    private LocationDataSource locationLocalSource() {
        return DataSourceModule_ProvideLocalDataSourceFactory.provideLocalDataSource(locationModule,
                provideLocationDaoProvider.get());
    }

    /**
     * A new pending-items source per call over the shared location debug DAO.
     */
    private PendingItemsDataSource pendingItemsDataSource() {
        return DataSourceModule_ProvideDebugLocalSourceFactory.provideDebugLocalSource(locationModule,
                TrackerDaoFactory.provideLocationDao(locationModule, provideDatabaseProvider.get()));
    }

    /**
     * Each call assembles a new ProfileLocationRepository from new sources. The DAOs and the
     * LocationApi under them are scoped, so separate repositories share the same DAOs and API.
     */
    private ProfileLocationRepository locationRepository() {
        return ProvideUseCaseFactory.provideUseCase(locationModule, locationLocalSource(),
                ProvideGeofenceFactory.provideGeofence(locationModule, provideLocationApiProvider.get()),
                pendingItemsDataSource());
    }

    private BatteryRepository batteryRepository() {
        return AppPreferencesFactory.provideAppSettings(locationModule, provideContextProvider.get());
    }

    /**
     * Entry point. application, appModule and analyticsModule must all be set, or build() throws.
     */
    public static AppComponent.Builder builder() {
        return new ComponentBuilder();
    }

    /**
     * Wires every provider. Each create() call receives the field values as they are at that
     * moment. So a provider must be assigned above every line that passes it on; moving a line
     * above its dependency hands that factory null. Lines are ordered by dependency, not grouped
     * by module.
     */
    private void initialize(AppModule2 appModule, AnalyticsModule analyticsModule, NetworkModule profileModule,
            DataModule placesModule, DataSourceModule locationModule, PurchaseModule purchaseModule,
            PromoModule promoModule, App app) {
        // Context comes first because the network state provider, token storage, database,
        // preferences and several factories below take it.
        provideContextProvider = DoubleCheck.provider(ProvideContextFactory.create(appModule));
        provideNetworkStateProviderProvider = DoubleCheck.provider(
                ProvideNotificationStoreFactory.create(provideContextProvider));
        // Unscoped: each client that asks gets its own NetworkCheckInterceptor, and all of them
        // read the one scoped NetworkStateChecker.
        provideNetworkStateInterceptorProvider = ProvideSettingsRepositoryFactory.create(
                provideNetworkStateProviderProvider);
        provideJsonParserProvider = DoubleCheck.provider(ProvideNotifierFactory.create());
        // A single AuthManager: AuthInterceptor and every other user receive this same instance.
        // The sign-in itself (the token's first fetch) runs in the system's account authenticator.
        provideTokenStorageProvider = DoubleCheck.provider(
                ProvideDeviceStoreFactory.create(appModule, provideContextProvider));
        // Unscoped, but its only consumer is the scoped API client below, so exactly one
        // AuthInterceptor ends up in use.
        provideAuthInterceptorProvider = AuthInterceptor_Factory.create(provideTokenStorageProvider);
        // Scoped, so every API made from the REST client shares this one OkHttpClient, with its
        // connection pool and its single AuthInterceptor.
        provideApiOkHttpClientProvider = DoubleCheck.provider(ProvideHttpClientFactory.create(
                ProvideLoggingInterceptorFactory.create(), provideAuthInterceptorProvider,
                ProvideSettingsFactory.create(), provideNetworkStateInterceptorProvider));
        // One REST client. Every *Api binding, here and in the activity component, is created from
        // this instance.
        provideRestClientProvider = DoubleCheck.provider(
                ProvideRetrofitFactory.create(provideApiOkHttpClientProvider, provideJsonParserProvider));
        provideProfileApiProvider = DoubleCheck.provider(
                com.dradario.familytracker.di2.ApiServiceFactory.create(profileModule, provideRestClientProvider));
        provideLocationApiProvider = DoubleCheck.provider(
                RetrofitApiFactory.create(locationModule, provideRestClientProvider));
        // One TrackerDatabase. Every DAO binding, including those in the activity component, is
        // drawn from it.
        provideDatabaseProvider = DoubleCheck.provider(ProvideDatabaseFactory.create(provideContextProvider));
        provideLocationDaoProvider = DoubleCheck.provider(
                DataSourceModule_ProvideSessionDaoFactory.create(locationModule, provideDatabaseProvider));
        providePlaceDaoProvider = DoubleCheck.provider(
                DaoFactory.create(placesModule, provideDatabaseProvider));
        providePlaceApiProvider = DoubleCheck.provider(
                ClientFactory.create(placesModule, provideRestClientProvider));
        provideLocationHistoryDaoProvider = DoubleCheck.provider(
                PlaceDaoFactory.create(provideDatabaseProvider));
        // Unscoped, but read only by the scoped PlacesRepository, which takes it once. The same
        // applies to the places local source.
        providePlaceRemoteSourceProvider = FilterFactory.create(placesModule, providePlaceApiProvider);
        providePlaceLocalSourceProvider = MapperFactory.create(placesModule, providePlaceDaoProvider);
        providePlaceRepositoryProvider = DoubleCheck.provider(UseCaseCombinerFactory.create(placesModule,
                providePlaceRemoteSourceProvider, providePlaceLocalSourceProvider));
        provideApplicationProvider = DoubleCheck.provider(ProvideApplicationFactory.create(appModule));
        provideAnalyticsConfigProvider = DoubleCheck.provider(
                AmplitudeAnalystFactory.create(analyticsModule, provideApplicationProvider));
        // A single Amplitude tracker, shared by the user properties and by the Analyst binding
        // built further down.
        provideEventStoreProvider = DoubleCheck.provider(
                AmplitudeAnalyticsFactory.create(analyticsModule, provideAnalyticsConfigProvider));
        provideAnalyticsTrackerProvider = DoubleCheck.provider(
                ProvideStoreFactory.create(analyticsModule, provideEventStoreProvider));
        provideGeofenceDaoProvider = DoubleCheck.provider(
                DataModule_ProvideGeofencingDebugDaoFactory.create(placesModule, provideDatabaseProvider));
        provideAdvertisingIdProviderProvider = DoubleCheck.provider(
                UserPropertiesFactory.create(provideContextProvider));
        provideAdvertisingIdSourceProvider = DoubleCheck.provider(ProvideEventFactory.create(
                analyticsModule, provideAdvertisingIdProviderProvider));
        // One Analyst instance, fed the same Amplitude tracker as the user properties. Every
        // analytics class of the app reports through it.
        provideAnalyticsProvider = DoubleCheck.provider(AnalyticsModule_ProvideAnalystFactory.create(analyticsModule,
                provideApplicationProvider, provideAdvertisingIdSourceProvider, provideEventStoreProvider));
        provideLocationAnalyticsProvider = DoubleCheck.provider(
                DataModule_ProvideAnalyticsTrackerFactory.create(placesModule, provideAnalyticsProvider));
        provideAppAnalyticsProvider = DoubleCheck.provider(AnalyticsModule_ProvidePushAnalyticsFactory.create(
                analyticsModule, provideAnalyticsTrackerProvider, provideAnalyticsProvider));
        // The groups sources and repository: the repository is scoped, so every screen sees the
        // same cache of groups.
        provideGroupsDaoProvider = DoubleCheck.provider(
                com.dradario.familytracker.di.data.TrackerDaoFactory.create(provideDatabaseProvider));
        provideGroupApiProvider = DoubleCheck.provider(
                com.dradario.familytracker.di.data.ApiServiceFactory.create(provideRestClientProvider));
        provideGroupsLocalSourceProvider = LocalGroupsDataSourceFactory.create(provideGroupsDaoProvider);
        provideGroupsRemoteSourceProvider = RemoteDataSourceFactory.create(provideContextProvider, provideGroupApiProvider);
        provideGroupsRepositoryProvider = DoubleCheck.provider(GroupsRepositoryFactory.create(
                provideGroupsRemoteSourceProvider, provideGroupsLocalSourceProvider, providePlaceLocalSourceProvider,
                provideAnalyticsTrackerProvider));
        getActiveGroupUseCaseProvider = GetActiveGroupUseCaseFactory.create();
        // The group location history sources are unscoped; the repository over them is one.
        provideLocationHistoryRemoteSourceProvider = ReminderProviderFactory.create(provideLocationApiProvider);
        provideLocationHistoryRepositoryProvider = DoubleCheck.provider(GroupProviderFactory.create(
                provideLocationHistoryRemoteSourceProvider, ProfileProviderFactory.create(provideLocationHistoryDaoProvider)));
        // Purchase analytics is scoped, so the purchase logger and the purchase tracker report
        // through one instance.
        providePurchaseAnalyticsProvider = DoubleCheck.provider(AnalyticsModule_ProvidePurchaseAnalystFactory.create(
                analyticsModule, provideApplicationProvider, provideAnalyticsProvider));
        provideInAppManagerProvider = DoubleCheck.provider(
                AnalyticsModule_ProvidePurchaseLoggerFactory.create(analyticsModule, providePurchaseAnalyticsProvider));
        providePurchaseTrackerProvider = DoubleCheck.provider(AnalyticsModule_ProvidePurchaseAnalyticsFactory.create(
                analyticsModule, providePurchaseAnalyticsProvider, provideAnalyticsProvider));
        // One purchaser for the app: it registers its activity tracker with the Application once.
        provideBillingRepositoryProvider = DoubleCheck.provider(BillingManagerFactory.create(
                purchaseModule, provideApplicationProvider, provideInAppManagerProvider, providePurchaseTrackerProvider));
        // The feature config starts the promos library with the purchase check as its filter.
        provideFeatureProviderProvider = DoubleCheck.provider(PromoModule_ProvideFeatureProviderFactory.create(
                promoModule, provideApplicationProvider, provideBillingRepositoryProvider));
        provideRemoteConfigProvider = DoubleCheck.provider(ServiceFactory.create(promoModule, provideFeatureProviderProvider));
        // The Places API key is produced once and kept; PlacesClient in the activity component
        // reads it.
        providePlacesApiKeyProvider = DoubleCheck.provider(ProvideStringFactory.create());
    }

    private GroupsLocalDataSource groupsLocalDataSource() {
        return LocalGroupsDataSourceFactory.provideLocalGroupsDataSource(provideGroupsDaoProvider.get());
    }

    /**
     * A new PlacesLocalDataSource per call over the shared PlaceDao.
     */
    private PlacesLocalDataSource placeLocalSource() {
        return MapperFactory.provideMapper(placesModule, providePlaceDaoProvider.get());
    }

    /**
     * Each call returns a new builder; every component built from one has its own set of
     * activity-level instances.
     */
    @Override
    public RootComponent.Builder rootComponentBuilder() {
        return new RootActivityComponentBuilder();
    }

    /**
     * A new use case and a new ProfileLocationRepository per call.
     */
    @Override
    public SendProfileLocationUseCase sendProfileLocationUseCase() {
        return new SendProfileLocationUseCase(batteryRepository(), locationRepository());
    }

    @Override
    public GetPlacesForLocationsUseCase getPlacesForLocationsUseCase() {
        // A new use case per call over new local sources of the shared DAOs.
        return new GetPlacesForLocationsUseCase(GetActiveGroupUseCaseFactory.newInstance(), groupsLocalDataSource(),
                placeLocalSource());
    }

    @Override
    public ProfileLocationMapper profileLocationMapper() {
        return new ProfileLocationMapper(ProvideLocationFactory.provideLocation(locationModule));
    }

    @Override
    public GetTheFreshestProfileLocationUseCase getTheFreshestProfileLocationUseCase() {
        return new GetTheFreshestProfileLocationUseCase(locationRepository());
    }

    @Override
    public GetSavedValueUseCase getSmallestDisplacementFromCacheUseCase() {
        return new GetSavedValueUseCase(ProvidePrefsFactory.providePrefs(locationModule, provideContextProvider.get()));
    }

    /**
     * The same DAO instance the activity component's geofence code reads.
     */
    @Override
    public GeofencingDebugDao geofencingDebugDao() {
        return provideGeofenceDaoProvider.get();
    }

    @Override
    public GeofenceAnalytics geofencingAnalytics() {
        return provideLocationAnalyticsProvider.get();
    }

    @Override
    public NotifyPlaceBorderCrossedUseCase notifyPlaceBorderCrossedUseCase() {
        // A new use case per call over the shared PlacesRepository.
        return SyncUseCaseFactory.provideSyncUseCase(placesModule, providePlaceRepositoryProvider.get());
    }

    @Override
    public PushAnalytics pushAnalytics() {
        return provideAppAnalyticsProvider.get();
    }

    @Override
    public SubscribeToPushNotificationsUseCase subscribeToPushNotificationsUseCase() {
        // A new use case and a new manager per call, over the shared ProfileApiService.
        return SyncServiceFactory.provideSyncService(profileModule,
                ManagerFactory.provideManager(profileModule, provideProfileApiProvider.get()));
    }

    @Override
    public UpdateGroupLocationsUseCase updateGroupLocationsUseCase() {
        return HistoryDataUseCaseFactory.create(provideLocationHistoryRepositoryProvider.get(),
                provideGroupsRepositoryProvider.get(), getActiveGroupUseCaseProvider.get());
    }

    /**
     * Graph for one RootActivity. As an inner class it reaches the application-level providers
     * through DaggerAppComponent.this. Its own DoubleCheck bindings live as long as this
     * component, and building a second one gives a second, separate set. Anything here holding
     * rootActivityProvider keeps that activity reachable for as long as the component is
     * referenced.
     */
    private final class RootActivityComponentImpl implements RootComponent {
        private Provider<ru.terrakok.cicerone.NavigatorHolder> provideNavigatorHolderProvider;
        private Provider<ScreenRouter> provideAppRouterProvider;
        private Provider<RootActivity> rootActivityProvider;
        private Provider<ActivityIntentHolder> provideIntentProvider;
        private Provider<IntentHolder> provideIntentHolderProvider;
        private Provider<ScreenLocker> provideScreenLockerProvider;
        private Provider<PlayServicesCallbacks> playServicesCallbacksProvider;

        /**
         * The modules are always new instances, supplied by RootActivityComponentBuilder.build().
         */
        private RootActivityComponentImpl(NavigationModule navigationModule, RootActivity activity) {
            initialize(navigationModule, activity);
        }

        /**
         * Follows the same rule as the outer initialize: a provider must be assigned before it is
         * passed to a factory. In particular, rootActivityProvider comes before every factory that
         * takes the activity, and the outer providers it reads are all assigned before any
         * activity component can be built.
         */
        private void initialize(NavigationModule navigationModule, RootActivity activity) {
            provideAppRouterProvider = DoubleCheck.provider(ProvideRouterFactory.create(navigationModule));
            // Always returns this exact activity instance.
            rootActivityProvider = InstanceFactory.create(activity);
            provideIntentProvider = NavigatorFactory.create(rootActivityProvider);
            // One holder per activity: it keeps the launch intent until onNewIntent replaces it.
            provideIntentHolderProvider = DoubleCheck.provider(PresenterFactory.create(provideIntentProvider));
            provideScreenLockerProvider = DoubleCheck.provider(ActivityAnalystFactory.create(rootActivityProvider));
            playServicesCallbacksProvider = DoubleCheck.provider(PlayServicesCallbacks_Factory.create());
            provideNavigatorHolderProvider = DoubleCheck.provider(
                    ProvideNavigatorHolderFactory.create(navigationModule));
        }

        /**
         * No view model is registered yet, and the map is immutable.
         */
        private Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelProviders() {
            return Collections.emptyMap();
        }

        /**
         * A new factory per viewModelFactory() call.
         */
        private ViewModelFactory createViewModelFactory() {
            return new ViewModelFactory(viewModelProviders());
        }

        @Override
        public ViewModelProvider.Factory viewModelFactory() {
            // A new factory on every call.
            return createViewModelFactory();
        }

        @Override
        public ru.terrakok.cicerone.NavigatorHolder navigatorHolder() {
            return provideNavigatorHolderProvider.get();
        }

        @Override
        public ActivityResultCallbacks activityCallbacks() {
            ActivityCallbacksDispatcher callbacks = new ActivityCallbacksDispatcher();
            callbacks.addListener(playServicesCallbacksProvider.get());
            return callbacks;
        }

        @Override
        public IntentHolder intentHolder() {
            return provideIntentHolderProvider.get();
        }

        @Override
        public void init() {
            // The screen lock timer starts with the activity.
            provideScreenLockerProvider.get();
        }

        @Override
        public ScreenLocker screenLockPostponer() {
            return provideScreenLockerProvider.get();
        }
    }

    /**
     * Non-static, so the component it builds is bound to this DaggerAppComponent. Every build()
     * creates new modules and a new, independent component, even for the same activity.
     */
    private final class RootActivityComponentBuilder implements RootComponent.Builder {
        private RootActivity activity;

        @Override
        public RootActivityComponentBuilder activity(RootActivity activity) {
            // Null is rejected here with a NullPointerException rather than at build().
            Preconditions.checkNotNull(activity);
            this.activity = activity;
            return this;
        }

        @Override
        public RootComponent build() {
            // Throws IllegalStateException if activity() was never called.
            Preconditions.checkBuilderRequirement(activity, RootActivity.class);
            return new RootActivityComponentImpl(new NavigationModule(), activity);
        }
    }

    /**
     * Static because it creates the DaggerAppComponent instead of belonging to one.
     */
    private static final class ComponentBuilder implements AppComponent.Builder {
        private App application;
        private AppModule2 appModule;
        private AnalyticsModule analyticsModule;

        @Override
        public ComponentBuilder application(App application) {
            // Each setter rejects null at once and returns this for chaining. A later call
            // replaces the earlier value.
            Preconditions.checkNotNull(application);
            this.application = application;
            return this;
        }

        @Override
        public ComponentBuilder analyticsModule(AnalyticsModule analyticsModule) {
            Preconditions.checkNotNull(analyticsModule);
            this.analyticsModule = analyticsModule;
            return this;
        }

        @Override
        public ComponentBuilder appModule(AppModule2 appModule) {
            Preconditions.checkNotNull(appModule);
            this.appModule = appModule;
            return this;
        }

        @Override
        public AppComponent build() {
            // All three inputs are required. The other modules cannot be set and are always
            // created new, so every build() returns a fully separate graph.
            Preconditions.checkBuilderRequirement(application, App.class);
            Preconditions.checkBuilderRequirement(appModule, AppModule2.class);
            Preconditions.checkBuilderRequirement(analyticsModule, AnalyticsModule.class);
            return new DaggerAppComponent(appModule, analyticsModule, new NetworkModule(), new DataModule(),
                    new DataSourceModule(), new PurchaseModule(), new PromoModule(), application);
        }
    }
}
