/*
 * Builds and holds the app-wide object graph. The builder checks the App, AppModule2 and
 * AnalyticsModule it was given, creates the remaining modules itself, and the constructor wires
 * every provider field once in initialize. Bindings wrapped in DoubleCheck are created on their
 * first get() and reused for the component's life; the others, and the private helper methods,
 * build a new object per request over shared scoped pieces such as the database, the Retrofit
 * client and the DAOs. The inner RootActivityComponentImpl, made per RootActivity through
 * rootComponentBuilder, adds activity-scoped routers, result handlers and the RootViewModel, and
 * hands feature components dependency objects that forward to both graphs.
 */
package com.dradario.familytracker.di;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.dradario.familytracker.App;
import com.dradario.familytracker.PlayServicesCallbacks;
import com.dradario.familytracker.PlayServicesCallbacks_Factory;
import com.dradario.familytracker.activity.ActivityResultCallbacks;
import com.dradario.familytracker.analytics.InitableCommonEventsHandler;
import com.dradario.familytracker.acceptinvite.navigation.AcceptInviteNavigationProvider;
import com.dradario.familytracker.business.map.data.remote.datasource.GoogleApiRemoteDataSource;
import com.dradario.familytracker.business.map.domain.usecase.LocationPermissionStateUseCase;
import com.dradario.familytracker.business.map.domain.usecase.LocationPermissionStateUseCaseFactory;
import com.dradario.familytracker.business.purchases.data.repository.PurchasesRepository;
import com.dradario.familytracker.common.business.analytics.permission.PermissionEventHandler;
import com.dradario.familytracker.common.business.data.LocalDataSource;
import com.dradario.familytracker.common.business.usecase.IncrementSessionCounterUseCase;
import com.dradario.familytracker.common.business.usecase.IncrementSessionCounterUseCaseFactory;
import com.dradario.familytracker.common.ui.action.ActionCallbacks;
import com.dradario.familytracker.di.data.AllowLocationStateFactory;
import com.dradario.familytracker.di.data.AnalyticsFactory;
import com.dradario.familytracker.di.data.ApiServiceFactory2;
import com.dradario.familytracker.di.data.ContextDataSourceFactory;
import com.dradario.familytracker.di.data.ContextRepositoryFactory;
import com.dradario.familytracker.di.data.DatabaseDaoFactory;
import com.dradario.familytracker.di.data.GeofencingConfigFactory;
import com.dradario.familytracker.di.data.GeofencingManagerFactory;
import com.dradario.familytracker.di.data.GeofencingRequestManagerFactory;
import com.dradario.familytracker.di.data.IntentScreenFactory;
import com.dradario.familytracker.di.data.InviteApiFactory;
import com.dradario.familytracker.di.data.InviteRepositoryFactory;
import com.dradario.familytracker.di.data.LocalStorageFactory;
import com.dradario.familytracker.di.data.LocationRequestManagerFactory;
import com.dradario.familytracker.di.data.LocationStateRepositoryFactory;
import com.dradario.familytracker.di.data.MapInfoRepositoryFactory;
import com.dradario.familytracker.di.data.BaseDatabaseFactory;
import com.dradario.familytracker.di.data.NetworkServiceFactory;
import com.dradario.familytracker.di.data.PlacesClientFactory;
import com.dradario.familytracker.di.data.PlacesRepositoryFactory;
import com.dradario.familytracker.di.data.ProfileLocalFactory;
import com.dradario.familytracker.di.data.ProfileRepositoryFactory;
import com.dradario.familytracker.di.data.RootActivityFactory;
import com.dradario.familytracker.di.data.RootActivityModule;
import com.dradario.familytracker.di.data.RootActivityModuleFactory;
import com.dradario.familytracker.di.data.RootNavigatorFactory;
import com.dradario.familytracker.di.data.StoreFactory;
import com.dradario.familytracker.di.data.SubscriptionRepositoryFactory;
import com.dradario.familytracker.di.data.SyncProviderFactory;
import com.dradario.familytracker.di.data.TrackerDaoFactory2;
import com.dradario.familytracker.di.data.TrackerRepositoryFactory;
import com.dradario.familytracker.di.viewmodel.ViewModelComponent;
import com.dradario.familytracker.di.viewmodel.ViewModelComponentImpl;
import com.dradario.familytracker.di.viewmodel.ViewModelDependencies;
import com.dradario.familytracker.di2.CacheFactory;
import com.dradario.familytracker.di2.ConfigFactory;
import com.dradario.familytracker.di2.NavigationModule_ProvideFriendsScreenFactoryFactory;
import com.dradario.familytracker.di2.NotificationFactory;
import com.dradario.familytracker.di2.ProfileFactory;
import com.dradario.familytracker.di2.ProfileFactory2;
import com.dradario.familytracker.di2.ProvideFlowNavigatorFactory;
import com.dradario.familytracker.di2.ProvideFlowRouterFactory;
import com.dradario.familytracker.di2.ReportEntityFactory;
import com.dradario.familytracker.di2.ReportFactory;
import com.dradario.familytracker.di2.RepositoryFactory;
import com.dradario.familytracker.di2.ServiceHandlerFactory;
import com.dradario.familytracker.di2.SessionsFactory;
import com.dradario.familytracker.di2.StatsFactory;
import com.dradario.familytracker.di2.ViewModelProviderFactory;
import com.dradario.familytracker.feature.invite.mapping.InviteErrorMapper;
import com.dradario.familytracker.feature.onboarding.navigation.OnboardingNavigationProvider;
import com.dradario.familytracker.feature.places.navigation.NavigationProvider;
import com.dradario.familytracker.geofencing2.GeofenceRegistrar;
import com.dradario.familytracker.geofencing2.GeofencingRequestManager;
import com.dradario.familytracker.geofencing2.GpsStatusChecker;
import com.dradario.familytracker.geofencing2.LocationPermissionHandler;
import com.dradario.familytracker.di2.DataModule_ProvidePendingIntentProviderFactory;
import com.dradario.familytracker.di2.DataSourceModule_ProvideLocationSourceFactory;
import com.dradario.familytracker.invite.data.remote.api.InviteApiService;
import com.dradario.familytracker.invite.data.remote.invitemanager.InviteManager;
import com.dradario.familytracker.invite.domain.usecase.ContactProvider;
import com.dradario.familytracker.invite.domain.usecase.GetInviteLinkUseCase;
import com.dradario.familytracker.invite.domain.usecase.GetInviteLinkUseCase_Factory;
import com.dradario.familytracker.invite.domain.usecase.InviteLinkHelper;
import com.dradario.familytracker.invite.domain.usecase.InviteSender;
import com.dradario.familytracker.invite.navigation.InviteScreenProvider;
import com.dradario.familytracker.location.datasource.HistoryItemDataSource;
import com.dradario.familytracker.map.factory.ScreenFactory;
import com.dradario.familytracker.navigation.NavigatorRemover;
import com.dradario.familytracker.navigation.ScreenNavigation;
import com.dradario.familytracker.navigation3.TutorialNavigationProvider;
import com.dradario.familytracker.onboarding.di.OnboardingComponentImpl;
import com.dradario.familytracker.onboarding.di.OnboardingDependencies;
import com.dradario.familytracker.onboarding.di.OnboardingFactoryProvider;
import com.dradario.familytracker.photo.picker.AvatarFileProvider;
import com.dradario.familytracker.photo.picker.CacheCleaner;
import com.dradario.familytracker.photo.picker.ProfileLocalRepository;
import com.dradario.familytracker.photo.picker.ProfileProgressRepository;
import com.dradario.familytracker.photo.picker.ProfileRepository;
import com.dradario.familytracker.places.di.DaggerPlacesComponent;
import com.dradario.familytracker.places.di.PlacesComponent;
import com.dradario.familytracker.places.di.PlacesComponentDependencies;
import com.dradario.familytracker.premiumpromo.di.DaggerPremiumPromoComponent;
import com.dradario.familytracker.premiumpromo.di.PremiumPromoComponent;
import com.dradario.familytracker.premiumpromo.di.PremiumPromoDependencies;
import com.dradario.familytracker.profile.di.CheckOnboardingPassedUseCase;
import com.dradario.familytracker.profile.di.CheckOnboardingPassedUseCaseFactory;
import com.dradario.familytracker.profile.di.GetTutorialNavigationArgument;
import com.dradario.familytracker.profile.di.GetTutorialNavigationArgumentFactory;
import com.dradario.familytracker.profile.di2.DaggerProfileComponent;
import com.dradario.familytracker.profile.di3.ProfileComponent;
import com.dradario.familytracker.profile.di3.ProfileComponentImpl;
import com.dradario.familytracker.profile.navigation.ProfileNavigationProvider;
import com.dradario.familytracker.purchases.usecase.PremiumStatusesUseCase;
import com.dradario.familytracker.purchases.usecase.PremiumStatusesUseCaseFactory;
import com.dradario.familytracker.region.ContactRegionResolver;
import com.dradario.familytracker.splash.di.SplashComponent;
import com.dradario.familytracker.splash.di.SplashComponentImpl;
import com.dradario.familytracker.splash.di.SplashDependencies;
import com.dradario.familytracker.splash.navigation.SplashNavigationProvider;
import com.dradario.familytracker.business.map.data.local.datasource.LocationDebugLocalDataSource;
import com.dradario.familytracker.invite.accept.di.AcceptInviteDependencies;
import com.dradario.familytracker.invite.accept.di.DaggerAcceptInviteComponent;
import com.google.android.libraries.places.api.net.PlacesClient;
import analytics.handler.CommonEventHandler;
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
import com.dradario.familytracker.profile.dao.ProfileDao;
import com.dradario.familytracker.business.profile.data.local.datasource.ProfilePreferencesDataSource;
import com.dradario.familytracker.screen.root.RootActivity;
import com.dradario.familytracker.screen.root.RootViewModel;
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
 * Instances come only from builder(), because the constructor is private. The public methods are
 * AppComponent's entry points for code outside the activity graph; each returns either a scoped
 * instance or a freshly assembled object, as noted on each.
 */
public final class DaggerAppComponent implements AppComponent {
    private Provider<Application> provideApplicationProvider;
    private Provider<AmplitudeAnalyst> provideAnalyticsConfigProvider;
    private Provider<AnalyticsTracker> provideEventStoreProvider;
    /**
     * Serves the UserProperties binding. It is built in initialize over provideEventStoreProvider,
     * so every UserProperties user shares one instance on top of the one Amplitude tracker.
     */
    private Provider<UserProperties> provideAnalyticsTrackerProvider;
    private Provider<GeofencingDebugDao> provideGeofenceDaoProvider;
    /**
     * Serves the SessionCounterDataSource binding. It is scoped, so the SessionNumberProvider here
     * and the activity graph's IncrementSessionCounterUseCase read and write through the same
     * instance.
     */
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
    /**
     * Serves the places API key String. It is scoped, so the PlacesClient built from it and any
     * other reader see the same String object.
     */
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
    /**
     * Unscoped: every get() yields a new PlaceRepository over the one PlaceApi. The scoped
     * PlacesRepository keeps the one it received, and PlacesDependenciesImpl receives another one
     * on each call.
     */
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
    private Provider<ProfileDao> provideProfileDaoProvider;
    /**
     * Unscoped, unlike most fields here: each get() builds a new ProfileRepository, so two getters
     * called back to back return two different objects over the same DAO and API.
     */
    private Provider<ProfileRepository> provideProfileRepositoryProvider;
    private Provider<ProfilePreferencesDataSource> provideProfilePreferencesProvider;
    private Provider<ProfileProgressRepository> provideProfileProgressRepositoryProvider;
    private Provider<ProfileLocalRepository> provideProfileLocalRepositoryProvider;
    private Provider<PurchasesRepository> providePremiumRepositoryProvider;
    private Provider<PremiumStatusesUseCase> premiumStatusUseCaseProvider;
    private Provider<InviteApiService> provideInviteApiProvider;
    private Provider<PlacesClient> providePlacesClientProvider;
    private Provider<GoogleApiRemoteDataSource> providePlaceSearchRemoteSourceProvider;
    /**
     * Kept because request-time helpers and the inner component's getters pass this module
     * instance to static factory methods long after initialize has finished. AppModule2,
     * AnalyticsModule, PurchaseModule and PromoModule are needed only while wiring, so they are
     * not stored.
     */
    private final NetworkModule profileModule;
    /**
     * Read by locationLocalSource, pendingItemsDataSource, locationRepository, batteryRepository,
     * settingsRepository and profileLocationMapper on every call, and by the activity graph when
     * it builds the geofence registrar.
     */
    private final DataSourceModule locationModule;
    /**
     * Read by placeLocalSource and notifyPlaceBorderCrossedUseCase at request time, and by the
     * activity graph for the pending-intent provider it gives the geofencing request manager.
     */
    private final DataModule placesModule;

    /**
     * Construction only links factories: DoubleCheck providers create nothing until their first
     * get(), so building the component is cheap, and the first get() on something like the
     * OkHttpClient provider builds its whole chain of inputs at that moment.
     */
    private DaggerAppComponent(AppModule2 appModule, AnalyticsModule analyticsModule, NetworkModule profileModule,
            DataModule placesModule, DataSourceModule locationModule, PurchaseModule purchaseModule,
            PromoModule promoModule, App app) {
        this.profileModule = profileModule;
        this.locationModule = locationModule;
        this.placesModule = placesModule;
        // The fields above must be assigned first only for the helper methods; initialize itself
        // reads the module parameters, not the fields.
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
        // TrackerDaoFactory.provideLocationDao is called directly on each call over the one scoped
        // TrackerDatabase rather than through a stored provider, so this component keeps no
        // reference to the result.
        return DataSourceModule_ProvideDebugLocalSourceFactory.provideDebugLocalSource(locationModule,
                TrackerDaoFactory.provideLocationDao(locationModule, provideDatabaseProvider.get()));
    }

    /**
     * Each call assembles a new ProfileLocationRepository from new sources. The DAOs and the
     * LocationApi under them are scoped, so separate repositories share the same DAOs and API.
     */
    private ProfileLocationRepository locationRepository() {
        // Java evaluates the three arguments left to right: the local source forces the
        // ProfileLocationDao provider (and with it the database), then the LocationApiService
        // provider (and with it the HTTP stack), then the debug DAO. Callers that keep the result,
        // such as the map and places dependency getters, hold distinct repositories, so state kept
        // inside one is not seen by another.
        return ProvideUseCaseFactory.provideUseCase(locationModule, locationLocalSource(),
                ProvideGeofenceFactory.provideGeofence(locationModule, provideLocationApiProvider.get()),
                pendingItemsDataSource());
    }

    /**
     * A new BatteryRepository on every call, built from the scoped Context through locationModule;
     * sendProfileLocationUseCase is its only caller.
     */
    private BatteryRepository batteryRepository() {
        return AppPreferencesFactory.provideAppSettings(locationModule, provideContextProvider.get());
    }

    /**
     * Each call returns a fresh, empty builder; build() on it fails until application, appModule
     * and analyticsModule have all been set.
     */
    public static AppComponent.Builder builder() {
        return new ComponentBuilder();
    }

    /**
     * Assignment order is a rule here: each create() call captures the Provider references it is
     * handed at that moment, so every provider must already be assigned before a later line passes
     * it on. Passing a field that is still null would store null inside the factory and fail only
     * on the first get(). Providers that are never passed on, such as the places client, can go
     * anywhere.
     */
    private void initialize(AppModule2 appModule, AnalyticsModule analyticsModule, NetworkModule profileModule,
            DataModule placesModule, DataSourceModule locationModule, PurchaseModule purchaseModule,
            PromoModule promoModule, App app) {
        // Assigned first because the network state checker, the database, the groups remote
        // source, the profile store and several preference sources all take it.
        provideContextProvider = DoubleCheck.provider(ProvideContextFactory.create(appModule));
        // Scoped: the network-check interceptor, the onboarding, profile, friends, places and
        // premium-promo features all receive this one NetworkStateChecker.
        provideNetworkStateProviderProvider = DoubleCheck.provider(
                ProvideNotificationStoreFactory.create(provideContextProvider));
        // Unscoped: each client that asks gets its own NetworkCheckInterceptor, and all of them
        // read the one scoped NetworkStateChecker.
        provideNetworkStateInterceptorProvider = ProvideSettingsRepositoryFactory.create(
                provideNetworkStateProviderProvider);
        // One Gson instance, handed to Retrofit below; anything else that asks for Gson shares it.
        provideJsonParserProvider = DoubleCheck.provider(ProvideNotifierFactory.create());
        // A single AuthManager: AuthInterceptor and every other user receive this same instance.
        // The sign-in itself (the token's first fetch) runs in the system's account authenticator.
        provideTokenStorageProvider = DoubleCheck.provider(
                ProvideDeviceStoreFactory.create(appModule, provideContextProvider));
        // Unscoped, so each get() would make a new AuthInterceptor; in practice only the scoped
        // OkHttpClient takes one, once, and every interceptor built reads the single scoped
        // AuthManager.
        provideAuthInterceptorProvider = AuthInterceptor_Factory.create(provideTokenStorageProvider);
        // Scoped: the client is built on first get() and keeps the logging interceptor, the
        // AuthInterceptor, the ProvideSettingsFactory result and the network-check interceptor it
        // received then. Later get() calls on those unscoped providers yield new objects that this
        // client never sees.
        provideApiOkHttpClientProvider = DoubleCheck.provider(ProvideHttpClientFactory.create(
                ProvideLoggingInterceptorFactory.create(), provideAuthInterceptorProvider,
                ProvideSettingsFactory.create(), provideNetworkStateInterceptorProvider));
        // One Retrofit over the one client and the one Gson. Every API service below (profile,
        // location, place, group, invite, purchase network and place search) derives from it, so
        // all requests pass through the same interceptors.
        provideRestClientProvider = DoubleCheck.provider(
                ProvideRetrofitFactory.create(provideApiOkHttpClientProvider, provideJsonParserProvider));
        // Fully qualified because two classes share the simple name ApiServiceFactory: this one in
        // di2 and the one in di.data used for the group API below.
        provideProfileApiProvider = DoubleCheck.provider(
                com.dradario.familytracker.di2.ApiServiceFactory.create(profileModule, provideRestClientProvider));
        provideLocationApiProvider = DoubleCheck.provider(
                RetrofitApiFactory.create(locationModule, provideRestClientProvider));
        // A single TrackerDatabase for the app; every DAO provider and the helpers that open DAOs
        // per call (pendingItemsDataSource, accountRepository and the map dependencies' history
        // and debug sources) read this instance.
        provideDatabaseProvider = DoubleCheck.provider(ProvideDatabaseFactory.create(provideContextProvider));
        // The ProfileLocationDao is scoped, so every location repository built by
        // locationRepository() shares it.
        provideLocationDaoProvider = DoubleCheck.provider(
                DataSourceModule_ProvideSessionDaoFactory.create(locationModule, provideDatabaseProvider));
        providePlaceDaoProvider = DoubleCheck.provider(
                DaoFactory.create(placesModule, provideDatabaseProvider));
        providePlaceApiProvider = DoubleCheck.provider(
                ClientFactory.create(placesModule, provideRestClientProvider));
        // Scoped LocationHistoryDao; its only reader here is the group location history repository
        // assigned further down.
        provideLocationHistoryDaoProvider = DoubleCheck.provider(
                PlaceDaoFactory.create(provideDatabaseProvider));
        // Unscoped, but read only by the scoped PlacesRepository, which takes it once. The same
        // applies to the places local source.
        providePlaceRemoteSourceProvider = FilterFactory.create(placesModule, providePlaceApiProvider);
        // Unscoped: besides the PlacesRepository, the GroupsRepository also takes one, so the app
        // holds at least two separate PlacesLocalDataSource objects over the same PlaceDao.
        providePlaceLocalSourceProvider = MapperFactory.create(placesModule, providePlaceDaoProvider);
        // Scoped: on first get() it takes one remote and one local source. The activity graph's
        // geofencing request manager, the map dependencies and notifyPlaceBorderCrossedUseCase all
        // read this same repository.
        providePlaceRepositoryProvider = DoubleCheck.provider(UseCaseCombinerFactory.create(placesModule,
                providePlaceRemoteSourceProvider, providePlaceLocalSourceProvider));
        // The Application is scoped and taken from appModule. The analytics, purchase analyst,
        // billing, feature config and common events handler all need it, which is why its
        // assignment must come before theirs.
        provideApplicationProvider = DoubleCheck.provider(ProvideApplicationFactory.create(appModule));
        provideAnalyticsConfigProvider = DoubleCheck.provider(
                AmplitudeAnalystFactory.create(analyticsModule, provideApplicationProvider));
        // A single Amplitude tracker, shared by the user properties and by the Analyst binding
        // built further down.
        provideEventStoreProvider = DoubleCheck.provider(
                AmplitudeAnalyticsFactory.create(analyticsModule, provideAnalyticsConfigProvider));
        // Built over the shared Amplitude tracker, so properties set through UserProperties and
        // events sent through the Analyst reach the same tracker object.
        provideAnalyticsTrackerProvider = DoubleCheck.provider(
                ProvideStoreFactory.create(analyticsModule, provideEventStoreProvider));
        // Scoped, so geofencingDebugDao() and the map dependencies' getUserSession return one and
        // the same DAO.
        provideGeofenceDaoProvider = DoubleCheck.provider(
                DataModule_ProvideGeofencingDebugDaoFactory.create(placesModule, provideDatabaseProvider));
        provideAdvertisingIdProviderProvider = DoubleCheck.provider(
                UserPropertiesFactory.create(provideContextProvider));
        // The SessionNumberProvider wraps the shared session counter, and the Analyst takes it
        // next, so analytics events and IncrementSessionCounterUseCase see the same count source.
        provideAdvertisingIdSourceProvider = DoubleCheck.provider(ProvideEventFactory.create(
                analyticsModule, provideAdvertisingIdProviderProvider));
        // One Analyst instance, fed the same Amplitude tracker as the user properties. Every
        // analytics class of the app reports through it.
        provideAnalyticsProvider = DoubleCheck.provider(AnalyticsModule_ProvideAnalystFactory.create(analyticsModule,
                provideApplicationProvider, provideAdvertisingIdSourceProvider, provideEventStoreProvider));
        // One GeofenceAnalytics over the shared Analyst; geofencingAnalytics() returns it on every
        // call.
        provideLocationAnalyticsProvider = DoubleCheck.provider(
                DataModule_ProvideAnalyticsTrackerFactory.create(placesModule, provideAnalyticsProvider));
        // One PushAnalytics over the shared UserProperties and Analyst; pushAnalytics() returns it
        // on every call.
        provideAppAnalyticsProvider = DoubleCheck.provider(AnalyticsModule_ProvidePushAnalyticsFactory.create(
                analyticsModule, provideAnalyticsTrackerProvider, provideAnalyticsProvider));
        // The groups sources and repository: the repository is scoped, so every screen sees the
        // same cache of groups.
        provideGroupsDaoProvider = DoubleCheck.provider(
                com.dradario.familytracker.di.data.TrackerDaoFactory.create(provideDatabaseProvider));
        provideGroupApiProvider = DoubleCheck.provider(
                com.dradario.familytracker.di.data.ApiServiceFactory.create(provideRestClientProvider));
        // Unscoped: groupsLocalDataSource() and this provider make separate local sources over the
        // one scoped GroupsDao, and the repository keeps the one it takes on first get().
        provideGroupsLocalSourceProvider = LocalGroupsDataSourceFactory.create(provideGroupsDaoProvider);
        // Unscoped remote source over the Context and the scoped GroupApi; only the
        // GroupsRepository takes one.
        provideGroupsRemoteSourceProvider = RemoteDataSourceFactory.create(provideContextProvider, provideGroupApiProvider);
        // The scoped repository takes the groups remote and local sources, a places local source
        // of its own and UserProperties. The purchases repository, the premium status use case,
        // the geofencing request manager and most feature dependencies read this one instance.
        provideGroupsRepositoryProvider = DoubleCheck.provider(GroupsRepositoryFactory.create(
                provideGroupsRemoteSourceProvider, provideGroupsLocalSourceProvider, providePlaceLocalSourceProvider,
                provideAnalyticsTrackerProvider));
        // Unscoped: every get() returns a new GetActiveGroupUseCase. Callers that hold it keep
        // their own copy, and getPlacesForLocationsUseCase makes one with newInstance() instead of
        // using this provider.
        getActiveGroupUseCaseProvider = GetActiveGroupUseCaseFactory.create();
        // The group location history sources are unscoped; the repository over them is one.
        provideLocationHistoryRemoteSourceProvider = ReminderProviderFactory.create(provideLocationApiProvider);
        // The local history source is made inline from the scoped LocationHistoryDao and kept in
        // no field, so this repository is its only holder.
        provideLocationHistoryRepositoryProvider = DoubleCheck.provider(GroupProviderFactory.create(
                provideLocationHistoryRemoteSourceProvider, ProfileProviderFactory.create(provideLocationHistoryDaoProvider)));
        // Purchase analytics is scoped, so the purchase logger and the purchase tracker report
        // through one instance.
        providePurchaseAnalyticsProvider = DoubleCheck.provider(AnalyticsModule_ProvidePurchaseAnalystFactory.create(
                analyticsModule, provideApplicationProvider, provideAnalyticsProvider));
        // The PurchaseEventSink is scoped over the shared purchase analyst; the billing manager
        // below is its one reader here.
        provideInAppManagerProvider = DoubleCheck.provider(
                AnalyticsModule_ProvidePurchaseLoggerFactory.create(analyticsModule, providePurchaseAnalyticsProvider));
        // One PurchaseAnalytics over the shared purchase analyst and Analyst; the billing manager,
        // onboarding and premium promo all get this instance.
        providePurchaseTrackerProvider = DoubleCheck.provider(AnalyticsModule_ProvidePurchaseAnalyticsFactory.create(
                analyticsModule, providePurchaseAnalyticsProvider, provideAnalyticsProvider));
        // One purchaser for the app: it registers its activity tracker with the Application once.
        provideBillingRepositoryProvider = DoubleCheck.provider(BillingManagerFactory.create(
                purchaseModule, provideApplicationProvider, provideInAppManagerProvider, providePurchaseTrackerProvider));
        // The feature config starts the promos library with the purchase check as its filter.
        provideFeatureProviderProvider = DoubleCheck.provider(PromoModule_ProvideFeatureProviderFactory.create(
                promoModule, provideApplicationProvider, provideBillingRepositoryProvider));
        // Scoped over the feature config, so the first get() of RemoteConfig from any feature, or
        // from the GPS status checker, also creates the FeatureProvider and the ProductPurchaser
        // under it if they do not exist yet.
        provideRemoteConfigProvider = DoubleCheck.provider(ServiceFactory.create(promoModule, provideFeatureProviderProvider));
        providePlacesApiKeyProvider = DoubleCheck.provider(ProvideStringFactory.create());
        // The profile sources and repository are unscoped: each user gets its own repository over
        // the shared ProfileDao and ProfileApiService.
        provideProfileDaoProvider = DoubleCheck.provider(DatabaseDaoFactory.create(provideDatabaseProvider));
        // The sync source and the store are unscoped factories nested inline, so each new
        // ProfileRepository gets its own sync and store objects; only the ProfileDao and the
        // ProfileApiService beneath them are shared.
        provideProfileRepositoryProvider = ProfileRepositoryFactory.create(SyncProviderFactory.create(provideProfileDaoProvider),
                StoreFactory.create(provideProfileApiProvider, provideContextProvider));
        // Scoped: one ProfilePreferencesDataSource over the Context, shared by every
        // ProfileProgressRepository.
        provideProfilePreferencesProvider = DoubleCheck.provider(ContextRepositoryFactory.create(provideContextProvider));
        // Unscoped: each get() yields a new ProfileProgressRepository, but all of them read the
        // one preferences source.
        provideProfileProgressRepositoryProvider = ProfileLocalFactory.create(provideProfilePreferencesProvider);
        // Unscoped: each get() yields a new ProfileLocalRepository; accountRepository() and
        // several dependency getters ask for one on each call.
        provideProfileLocalRepositoryProvider = AllowLocationStateFactory.create(
                new ContextDataSourceFactory(provideContextProvider));
        // One purchases repository: its purchase-in-progress state is the app's.
        providePremiumRepositoryProvider = DoubleCheck.provider(SubscriptionRepositoryFactory.create(purchaseModule,
                provideBillingRepositoryProvider, LocalStorageFactory.create(purchaseModule,
                        NetworkServiceFactory.create(purchaseModule, provideRestClientProvider), provideContextProvider),
                provideProfileRepositoryProvider, provideGroupsRepositoryProvider, getActiveGroupUseCaseProvider,
                provideAnalyticsTrackerProvider));
        // Unscoped: every get() yields a new PremiumStatusesUseCase over the scoped
        // GroupsRepository, a new ProfileRepository and a new GetActiveGroupUseCase; the common
        // events handler takes one.
        premiumStatusUseCaseProvider = PremiumStatusesUseCaseFactory.create(provideGroupsRepositoryProvider,
                provideProfileRepositoryProvider, getActiveGroupUseCaseProvider);
        // One InviteApiService; inviteRemoteSource() wraps it in a new InviteManager per call.
        provideInviteApiProvider = DoubleCheck.provider(InviteApiFactory.create(provideRestClientProvider));
        // Built once from the shared API key and context.
        providePlacesClientProvider = DoubleCheck.provider(PlacesClientFactory.create(providePlacesApiKeyProvider,
                provideContextProvider));
        // The ApiServiceFactory2 product is nested inline, so it is created once together with
        // this scoped source and kept by it alone.
        providePlaceSearchRemoteSourceProvider = DoubleCheck.provider(PlacesRepositoryFactory.create(
                ApiServiceFactory2.create(provideRestClientProvider), providePlacesClientProvider));
    }

    /**
     * A new InviteManager per call over the scoped InviteApiService, so the invite, friends and
     * accept-invite features each hold their own manager.
     */
    private InviteManager inviteRemoteSource() {
        return InviteRepositoryFactory.provideInviteRepository(provideInviteApiProvider.get());
    }

    /**
     * A new LocalDataSource per call from the scoped Context through locationModule; used by
     * getSmallestDisplacementFromCacheUseCase and by the splash dependencies.
     */
    private LocalDataSource settingsRepository() {
        return ProvidePrefsFactory.providePrefs(locationModule, provideContextProvider.get());
    }

    /**
     * A new cache cleaner per call over the shared database and new local repositories.
     */
    private CacheCleaner accountRepository() {
        // BaseDatabaseFactory.provideBaseDatabase is called on every call with the Context; unlike
        // the TrackerDatabase, this component keeps no reference to its result.
        return LocationStateRepositoryFactory.provideLocationTracker(provideDatabaseProvider.get(),
                MapInfoRepositoryFactory.provideMapInfoRepository(BaseDatabaseFactory.provideBaseDatabase(provideContextProvider.get())),
                provideProfileLocalRepositoryProvider.get());
    }

    /**
     * Same recipe as the unscoped provider assigned in initialize, called directly: each call
     * gives a new source over the one scoped GroupsDao.
     */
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
     * Each call returns a new builder; every component it builds is separate, so activity-scoped
     * bindings live only as long as the component built for that RootActivity is kept.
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
        // Arguments are evaluated left to right, so the BatteryRepository is built before the
        // location repository; both are new on every call.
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
        // A new mapper on each call; the value given to it comes from locationModule alone and
        // needs no other binding.
        return new ProfileLocationMapper(ProvideLocationFactory.provideLocation(locationModule));
    }

    @Override
    public GetTheFreshestProfileLocationUseCase getTheFreshestProfileLocationUseCase() {
        // A new use case on each call, holding a new ProfileLocationRepository over the shared
        // location DAOs and API.
        return new GetTheFreshestProfileLocationUseCase(locationRepository());
    }

    @Override
    public GetSavedValueUseCase getSmallestDisplacementFromCacheUseCase() {
        // A new use case over a new LocalDataSource on each call, both built from the scoped
        // Context.
        return new GetSavedValueUseCase(settingsRepository());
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
        // Scoped, so every call returns the GeofenceAnalytics that initialize wired over the
        // shared Analyst.
        return provideLocationAnalyticsProvider.get();
    }

    @Override
    public NotifyPlaceBorderCrossedUseCase notifyPlaceBorderCrossedUseCase() {
        // A new use case per call over the shared PlacesRepository.
        return SyncUseCaseFactory.provideSyncUseCase(placesModule, providePlaceRepositoryProvider.get());
    }

    @Override
    public PushAnalytics pushAnalytics() {
        // Scoped, so every call returns the same PushAnalytics instance.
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
        // A new use case on each call over the scoped group location history repository and
        // GroupsRepository, plus a new GetActiveGroupUseCase from the unscoped provider.
        return HistoryDataUseCaseFactory.create(provideLocationHistoryRepositoryProvider.get(),
                provideGroupsRepositoryProvider.get(), getActiveGroupUseCaseProvider.get());
    }

    /**
     * An inner, non-static class, so it reads the app graph's providers through
     * DaggerAppComponent.this. Its own DoubleCheck providers belong to this instance: two
     * components built for two RootActivity instances get different routers, navigator holders,
     * result handlers and RootViewModels.
     */
    private final class RootActivityComponentImpl implements RootComponent {
        private Provider<ViewModel> rootViewModelProvider;
        private Provider<ru.terrakok.cicerone.NavigatorHolder> provideNavigatorHolderProvider;
        private Provider<ScreenRouter> provideAppRouterProvider;
        private Provider<RootActivity> rootActivityProvider;
        private Provider<ScreenNavigation> provideFlowRouterProvider;
        private Provider<NavigatorRemover> provideModalRouterProvider;
        private Provider<ActivityIntentHolder> provideIntentProvider;
        private Provider<IntentHolder> provideIntentHolderProvider;
        private Provider<ScreenLocker> provideScreenLockerProvider;
        private Provider<PlayServicesCallbacks> playServicesCallbacksProvider;
        private Provider<GeofencingRequestManager> provideGeofencingRequestManagerProvider;
        private Provider<GeofenceRegistrar> provideGeofenceRegistrarProvider;
        private Provider<LocationPermissionHandler> provideGeofencePermissionManagerProvider;
        private Provider<ContactProvider> provideInviteShareDelegateProvider;
        private Provider<InviteSender> provideInviteRouterProvider;
        private Provider<AvatarFileProvider> provideProfileShareRepositoryProvider;
        private Provider<InviteLinkHelper> provideInviteLinkRepositoryProvider;
        private Provider<ActivityResultCallbacks> provideRootLifecycleHandlerProvider;
        private Provider<GpsStatusChecker> provideGpsStatusCheckerProvider;
        private Provider<TutorialNavigationProvider> provideAuthScreensProvider;
        private Provider<SplashNavigationProvider> provideSplashScreensProvider;
        private Provider<OnboardingNavigationProvider> provideOnboardingScreensProvider;
        private Provider<ActionCallbacks> provideSettingsScreensProvider;
        private Provider<ProfileNavigationProvider> provideProfileScreensProvider;
        private Provider<ScreenFactory> provideMapScreensProvider;
        private Provider<AcceptInviteNavigationProvider> provideInviteScreensProvider;
        private Provider<InviteScreenProvider> provideInviteFlowScreensProvider;
        private Provider<com.dradario.familytracker.navigation2.ScreenFactory> provideMembersScreensProvider;
        private Provider<NavigationProvider> providePlacesScreensProvider;
        private Provider<GetInviteLinkUseCase> getInviteLinkUseCaseProvider;
        private Provider<GetTutorialNavigationArgument> getSettingsUseCaseProvider;
        private Provider<PermissionEventHandler> provideScreenAnalyticsProvider;
        private Provider<LocationPermissionStateUseCase> trackingUseCaseProvider;
        private Provider<IncrementSessionCounterUseCase> provideSessionEventStoreProvider;
        private Provider<CheckOnboardingPassedUseCase> updateSettingsUseCaseProvider;
        private Provider<InitableCommonEventsHandler> provideCommonEventsHandlerProvider;

        /**
         * Only wiring happens here; no activity-scoped object is created until a getter, init() or
         * a feature component asks for it.
         */
        private RootActivityComponentImpl(NavigationModule navigationModule, RootActivityModule rootActivityModule,
                RootActivity activity) {
            initialize(navigationModule, rootActivityModule, activity);
        }

        /**
         * The same ordering rule as the app graph applies: rootActivityProvider is assigned before
         * every factory that takes the activity, the intent holder before the link helper that
         * reads it, and all of the RootViewModel's inputs before the view model provider.
         */
        private void initialize(NavigationModule navigationModule, RootActivityModule rootActivityModule,
                RootActivity activity) {
            // Assigned first because the RootViewModel and nearly every feature dependency object
            // read this activity-scoped ScreenRouter.
            provideAppRouterProvider = DoubleCheck.provider(ProvideRouterFactory.create(navigationModule));
            // The screens each feature opens outside itself; stateless, shared.
            provideAuthScreensProvider = DoubleCheck.provider(ProfileFactory2.create());
            provideSplashScreensProvider = DoubleCheck.provider(SessionsFactory.create());
            provideOnboardingScreensProvider = DoubleCheck.provider(ConfigFactory.create());
            provideSettingsScreensProvider = DoubleCheck.provider(ProfileFactory.create());
            provideProfileScreensProvider = DoubleCheck.provider(ReportEntityFactory.create());
            provideMapScreensProvider = DoubleCheck.provider(StatsFactory.create());
            provideInviteScreensProvider = DoubleCheck.provider(NotificationFactory.create());
            provideInviteFlowScreensProvider = DoubleCheck.provider(CacheFactory.create());
            provideMembersScreensProvider = DoubleCheck.provider(NavigationModule_ProvideFriendsScreenFactoryFactory.create());
            providePlacesScreensProvider = DoubleCheck.provider(ReportFactory.create());
            // InstanceFactory returns the activity given to the builder on every get(), so every
            // binding here that takes the activity sees that exact object for as long as this
            // component is kept.
            rootActivityProvider = InstanceFactory.create(activity);
            // The flow router is scoped to this component; the places and invite features get the
            // same one.
            provideFlowRouterProvider = DoubleCheck.provider(ProvideFlowNavigatorFactory.create(navigationModule));
            // Likewise scoped; the places feature reads it as navigator() and the invite feature
            // as getMainRouter().
            provideModalRouterProvider = DoubleCheck.provider(ProvideFlowRouterFactory.create(navigationModule));
            // Unscoped, but only the scoped IntentHolder takes it, so one ActivityIntentHolder
            // exists per component in practice.
            provideIntentProvider = NavigatorFactory.create(rootActivityProvider);
            // One holder per activity: it keeps the launch intent until onNewIntent replaces it.
            provideIntentHolderProvider = DoubleCheck.provider(PresenterFactory.create(provideIntentProvider));
            // Scoped over the activity, so the instance created by init() is the one
            // screenLockPostponer() returns later.
            provideScreenLockerProvider = DoubleCheck.provider(ActivityAnalystFactory.create(rootActivityProvider));
            // One PlayServicesCallbacks per component with no inputs; the activity callbacks
            // receive it.
            playServicesCallbacksProvider = DoubleCheck.provider(PlayServicesCallbacks_Factory.create());
            // The geofence request manager must be assigned before the permission handler, which
            // takes it; the activity callbacks later receive these same instances.
            provideGeofencingRequestManagerProvider = DoubleCheck.provider(GeofencingRequestManagerFactory.create(
                    rootActivityProvider, DaggerAppComponent.this.providePlaceRepositoryProvider,
                    DaggerAppComponent.this.provideGroupsRepositoryProvider,
                    DaggerAppComponent.this.getActiveGroupUseCaseProvider,
                    DataModule_ProvidePendingIntentProviderFactory.create(DaggerAppComponent.this.placesModule)));
            // The location source is a nested unscoped factory, so the registrar keeps the single
            // source it receives on first get().
            provideGeofenceRegistrarProvider = DoubleCheck.provider(LocationRequestManagerFactory.create(rootActivityProvider,
                    DataSourceModule_ProvideLocationSourceFactory.create(DaggerAppComponent.this.locationModule)));
            // Scoped: the location permission state use case, the map dependencies' getLocalCache2
            // and the activity callbacks all reach this one handler.
            provideGeofencePermissionManagerProvider = DoubleCheck.provider(GeofencingManagerFactory.create(
                    rootActivityProvider, provideGeofenceRegistrarProvider, provideGeofencingRequestManagerProvider));
            // The activity's result handlers (contact picker, photo picker, SMS) are scoped, so the
            // feature that starts the request and the activity callbacks share one instance.
            provideInviteShareDelegateProvider = DoubleCheck.provider(RootActivityFactory.create(rootActivityProvider));
            // One InviteSender per component; the invite feature and the activity callbacks share
            // it.
            provideInviteRouterProvider = DoubleCheck.provider(RootNavigatorFactory.create(rootActivityProvider));
            // The only binding that takes the RootActivityModule, which exists just for this; the
            // profile-creation feature and the activity callbacks share the result.
            provideProfileShareRepositoryProvider = DoubleCheck.provider(
                    RootActivityModuleFactory.create(rootActivityModule, rootActivityProvider));
            // Reads the scoped IntentHolder, so the link helper, GetInviteLinkUseCase, the splash,
            // invite and friends features all see the same held intent.
            provideInviteLinkRepositoryProvider = DoubleCheck.provider(IntentScreenFactory.create(rootActivityProvider,
                    provideIntentHolderProvider, DaggerAppComponent.this.provideAnalyticsTrackerProvider));
            // The activity callbacks receive the same handler instances this component hands out
            // elsewhere.
            provideRootLifecycleHandlerProvider = DoubleCheck.provider(ServiceHandlerFactory.create(
                    provideInviteShareDelegateProvider, provideProfileShareRepositoryProvider, provideInviteRouterProvider,
                    provideGeofencePermissionManagerProvider, provideGeofencingRequestManagerProvider,
                    playServicesCallbacksProvider));
            // The first get() also pulls the app's RemoteConfig, and through it the feature config
            // and the purchaser if they have not been created yet.
            provideGpsStatusCheckerProvider = DoubleCheck.provider(GeofencingConfigFactory.create(
                    DaggerAppComponent.this.provideRemoteConfigProvider, rootActivityProvider));
            // Unscoped: each RootViewModel input request gets a new use case, but all of them read
            // the one InviteLinkHelper.
            getInviteLinkUseCaseProvider = GetInviteLinkUseCase_Factory.create(provideInviteLinkRepositoryProvider);
            getSettingsUseCaseProvider = GetTutorialNavigationArgumentFactory.create(
                    DaggerAppComponent.this.provideProfileProgressRepositoryProvider);
            // Unscoped: a new PermissionEventHandler per get() over the shared Analyst and
            // UserProperties.
            provideScreenAnalyticsProvider = AnalyticsFactory.create(DaggerAppComponent.this.provideAnalyticsProvider,
                    DaggerAppComponent.this.provideAnalyticsTrackerProvider);
            trackingUseCaseProvider = LocationPermissionStateUseCaseFactory.newInstance(provideGeofencePermissionManagerProvider);
            // Unscoped use case over the shared session counter, so increments made through any
            // instance land in the same SessionCounterDataSource.
            provideSessionEventStoreProvider = IncrementSessionCounterUseCaseFactory.create(
                    DaggerAppComponent.this.provideAdvertisingIdProviderProvider);
            updateSettingsUseCaseProvider = CheckOnboardingPassedUseCaseFactory.newInstance(
                    DaggerAppComponent.this.provideProfileProgressRepositoryProvider,
                    DaggerAppComponent.this.provideAnalyticsTrackerProvider);
            // One common events handler per activity graph: its RootViewModel starts it once, and
            // the features built here report through it.
            provideCommonEventsHandlerProvider = DoubleCheck.provider(RepositoryFactory.create(
                    DaggerAppComponent.this.provideApplicationProvider, DaggerAppComponent.this.provideAnalyticsProvider,
                    DaggerAppComponent.this.premiumStatusUseCaseProvider));
            // Scoped, so every ViewModelFactory from this component hands out the same
            // RootViewModel. Its nine inputs are read once on first get(), including one new
            // instance from each unscoped use case provider.
            rootViewModelProvider = DoubleCheck.provider(ViewModelProviderFactory.create(provideAppRouterProvider,
                    provideAuthScreensProvider, getInviteLinkUseCaseProvider, getSettingsUseCaseProvider,
                    provideScreenAnalyticsProvider, trackingUseCaseProvider,
                    provideCommonEventsHandlerProvider, provideSessionEventStoreProvider,
                    updateSettingsUseCaseProvider));
            // Assigned last because nothing here takes it; navigatorHolder() returns this one
            // holder on every call.
            provideNavigatorHolderProvider = DoubleCheck.provider(
                    ProvideNavigatorHolderFactory.create(navigationModule));
        }

        private Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelProviders() {
            // The map has exactly one key, RootViewModel.class; no other ViewModel class is
            // registered with factories from this component.
            return Collections.singletonMap(RootViewModel.class, rootViewModelProvider);
        }

        private ViewModelFactory createViewModelFactory() {
            // A new factory per call, but the map wraps the same scoped provider, so each factory
            // yields the same RootViewModel.
            return new ViewModelFactory(viewModelProviders());
        }

        @Override
        public ViewModelProvider.Factory viewModelFactory() {
            // Returns a new factory on every call; holding one or several makes no difference to
            // which RootViewModel is returned.
            return createViewModelFactory();
        }

        @Override
        public ru.terrakok.cicerone.NavigatorHolder navigatorHolder() {
            return provideNavigatorHolderProvider.get();
        }

        @Override
        public ActivityResultCallbacks activityCallbacks() {
            // The first call builds the whole handler chain, including the geofencing request
            // manager and with it the app's PlacesRepository and GroupsRepository.
            return provideRootLifecycleHandlerProvider.get();
        }

        @Override
        public IntentHolder intentHolder() {
            // Scoped, so the activity and the invite link helper work with the same IntentHolder.
            return provideIntentHolderProvider.get();
        }

        @Override
        public void init() {
            // The screen lock timer starts with the activity.
            provideScreenLockerProvider.get();
            // So does the promos library (built with the feature config), before the activity is
            // created: it shows the app-start promo when it sees the activity resume.
            DaggerAppComponent.this.provideFeatureProviderProvider.get();
        }

        @Override
        public ScreenLocker screenLockPostponer() {
            // Returns the ScreenLocker created by init(), or creates it here if init() has not run
            // yet.
            return provideScreenLockerProvider.get();
        }

        @Override
        public SplashComponent createSplashComponent() {
            // Each call builds a new splash component with a new dependency object. Its getters
            // read the providers at call time, so scoped values match this component's while
            // unscoped ones are new on every call.
            return SplashComponentImpl.builder().dependencies(new SplashDependenciesImpl()).build();
        }

        @Override
        public com.dradario.familytracker.profile.di2.ViewModelFactoryProvider createCreateProfileComponent() {
            // A new profile-creation component per call; its dependencies include the
            // activity-scoped avatar file provider and a new CacheCleaner on each request.
            return DaggerProfileComponent.builder().dependencies(new CreateProfileDependenciesImpl()).build();
        }

        @Override
        public com.dradario.familytracker.feature.invite.di.InviteComponent createInviteComponent() {
            // A new invite component per call; the scoped contact, sender and link helpers it
            // receives are the ones the activity callbacks hold.
            return com.dradario.familytracker.feature.invite.di.DaggerInviteComponent.builder()
                    .setInviteDependencies(new InviteDependenciesImpl()).build();
        }

        @Override
        public com.dradario.familytracker.invite.accept.di.ViewModelFactoryProvider createAcceptInviteComponent() {
            // A new accept-invite component per call; its common event handler is the
            // activity-scoped one the RootViewModel also holds.
            return DaggerAcceptInviteComponent.builder().setDependencies(new AcceptInviteDependenciesImpl()).build();
        }

        @Override
        public ViewModelComponent createMapComponent() {
            // A new map component per call; its dependency object exposes location, history,
            // geofencing and GPS bindings from both graphs.
            return ViewModelComponentImpl.builder().setDependencies(new MapDependenciesImpl()).build();
        }

        @Override
        public com.dradario.familytracker.friends.di.InviteComponent createFriendsComponent() {
            // Fully qualified because the friends and feature.invite packages both declare
            // InviteComponent, DaggerInviteComponent and InviteDependencies.
            return com.dradario.familytracker.friends.di.DaggerInviteComponent.builder()
                    .dependencies(new FriendsDependenciesImpl()).build();
        }

        @Override
        public PlacesComponent createPlacesComponent() {
            // A new places component per call over the shared places repository pieces and this
            // component's routers.
            return DaggerPlacesComponent.builder().dependencies(new PlacesDependenciesImpl()).build();
        }

        @Override
        public ProfileComponent createProfileComponent() {
            // A new profile component per call; it shares the activity's app router and the app's
            // GroupsRepository.
            return ProfileComponentImpl.builder().profileDependencies(new ProfileDependenciesImpl()).build();
        }

        @Override
        public OnboardingFactoryProvider createOnboardingComponent() {
            // A new onboarding component per call; it shares the scoped purchaser, purchase
            // analytics and common events handler.
            return OnboardingComponentImpl.builder().dependencies(new OnboardingDependenciesImpl()).build();
        }

        @Override
        public PremiumPromoComponent createPremiumPromoComponent() {
            // A new premium-promo component per call over the same purchase bindings that
            // onboarding receives.
            return DaggerPremiumPromoComponent.builder().dependencies(new PremiumPromoDependenciesImpl()).build();
        }

        /**
         * What the splash component takes from this graph. Like each *DependenciesImpl below, an
         * inner class of its own: the dependency interfaces use the same getter names for
         * different types.
         */
        private final class SplashDependenciesImpl implements SplashDependencies {
            /**
             * The app router is scoped to this activity component, so the splash screen navigates
             * through the same router as the RootViewModel.
             */
            @Override public ScreenRouter getAppRouter() { return provideAppRouterProvider.get(); }
            @Override public InviteLinkHelper getCountryCodesRepository() { return provideInviteLinkRepositoryProvider.get(); }
            @Override public GroupsRepository getDataSource() { return DaggerAppComponent.this.provideGroupsRepositoryProvider.get(); }
            @Override public FeatureProvider getFeatureProvider() { return DaggerAppComponent.this.provideFeatureProviderProvider.get(); }
            /**
             * A new ProfileRepository on each call, since that provider is unscoped.
             */
            @Override public ProfileRepository getLocalCache() { return DaggerAppComponent.this.provideProfileRepositoryProvider.get(); }
            /**
             * A new LocalDataSource on each call from settingsRepository().
             */
            @Override public LocalDataSource getLocationCacheProvider() { return DaggerAppComponent.this.settingsRepository(); }
            @Override public AuthManager getLoginApi() { return DaggerAppComponent.this.provideTokenStorageProvider.get(); }
            @Override public RemoteConfig getNetwork() { return DaggerAppComponent.this.provideRemoteConfigProvider.get(); }
            /**
             * The scoped purchases repository, the one whose state the onboarding and
             * premium-promo features also see.
             */
            @Override public PurchasesRepository getOnboardingPurchaseUseCase() { return DaggerAppComponent.this.providePremiumRepositoryProvider.get(); }
            @Override public SplashNavigationProvider getSplashNavigationProvider() { return provideSplashScreensProvider.get(); }
            @Override public ProfileLocalRepository getUserDataRepository() { return DaggerAppComponent.this.provideProfileLocalRepositoryProvider.get(); }
            @Override public ProfileProgressRepository getUserDataStore() { return DaggerAppComponent.this.provideProfileProgressRepositoryProvider.get(); }
            @Override public UserProperties getUserInitialsFetcher() { return DaggerAppComponent.this.provideAnalyticsTrackerProvider.get(); }
        }

        /**
         * What the onboarding component takes; scoped purchase and analytics bindings come from
         * the app graph, the router and common events handler from this activity graph.
         */
        private final class OnboardingDependenciesImpl implements OnboardingDependencies {
            /**
             * The one app-wide ProductPurchaser, the same instance the premium-promo feature and
             * the feature config hold.
             */
            @Override public ProductPurchaser getLoadingState() { return DaggerAppComponent.this.provideBillingRepositoryProvider.get(); }
            @Override public OnboardingNavigationProvider getOnboardingNavigationProvider() { return provideOnboardingScreensProvider.get(); }
            @Override public ScreenRouter getAppRouter() { return provideAppRouterProvider.get(); }
            @Override public RemoteConfig getNetwork() { return DaggerAppComponent.this.provideRemoteConfigProvider.get(); }
            /**
             * Returned as CommonEventHandler; the activity-scoped instance the RootViewModel
             * starts.
             */
            @Override public CommonEventHandler getCommonEventHandler() { return provideCommonEventsHandlerProvider.get(); }
            @Override public PurchaseAnalytics getPurchaseAnalytics() { return DaggerAppComponent.this.providePurchaseTrackerProvider.get(); }
            @Override public NetworkStateChecker getAppConfig() { return DaggerAppComponent.this.provideNetworkStateProviderProvider.get(); }
            @Override public Analyst getAnalyst() { return DaggerAppComponent.this.provideAnalyticsProvider.get(); }
            @Override public ProfileProgressRepository getUserDataStore() { return DaggerAppComponent.this.provideProfileProgressRepositoryProvider.get(); }
            @Override public UserProperties getUserInitialsFetcher() { return DaggerAppComponent.this.provideAnalyticsTrackerProvider.get(); }
            @Override public PurchasesRepository getOnboardingPurchaseUseCase() { return DaggerAppComponent.this.providePremiumRepositoryProvider.get(); }
        }

        /**
         * What the profile-creation component takes; it mixes app bindings with the
         * activity-scoped avatar file provider.
         */
        private final class CreateProfileDependenciesImpl implements com.dradario.familytracker.profile.di2.ProfileDependencies {
            @Override public AuthManager getLoginApi() { return DaggerAppComponent.this.provideTokenStorageProvider.get(); }
            @Override public GroupsRepository getDataSource() { return DaggerAppComponent.this.provideGroupsRepositoryProvider.get(); }
            @Override public ProfileRepository getLocalCache() { return DaggerAppComponent.this.provideProfileRepositoryProvider.get(); }
            @Override public NetworkStateChecker getNetworkChecker() { return DaggerAppComponent.this.provideNetworkStateProviderProvider.get(); }
            @Override public ProfileApiService getProfileApiService() { return DaggerAppComponent.this.provideProfileApiProvider.get(); }
            /**
             * The activity-scoped AvatarFileProvider, shared with the activity callbacks.
             */
            @Override public AvatarFileProvider getProfileRepository() { return provideProfileShareRepositoryProvider.get(); }
            /**
             * A new CacheCleaner on each call from accountRepository(), with new local
             * repositories underneath.
             */
            @Override public CacheCleaner getProfileCache() { return DaggerAppComponent.this.accountRepository(); }
            @Override public ProfileProgressRepository getUserDataStore() { return DaggerAppComponent.this.provideProfileProgressRepositoryProvider.get(); }
            @Override public ProfileLocalRepository getUserDataRepository() { return DaggerAppComponent.this.provideProfileLocalRepositoryProvider.get(); }
            @Override public ActionCallbacks getNavigationProvider() { return provideSettingsScreensProvider.get(); }
            @Override public ScreenRouter getAppRouter() { return provideAppRouterProvider.get(); }
            @Override public Analyst getAnalyst() { return DaggerAppComponent.this.provideAnalyticsProvider.get(); }
        }

        /**
         * What the profile component takes; all values are scoped except the ProfileRepository,
         * which is new per call.
         */
        private final class ProfileDependenciesImpl implements com.dradario.familytracker.profile.di3.ProfileDependencies {
            @Override public ScreenRouter getAppRouter() { return provideAppRouterProvider.get(); }
            @Override public ProfileRepository getProfileRepository() { return DaggerAppComponent.this.provideProfileRepositoryProvider.get(); }
            @Override public GroupsRepository getGroupsRepository() { return DaggerAppComponent.this.provideGroupsRepositoryProvider.get(); }
            @Override public Analyst getAnalyst() { return DaggerAppComponent.this.provideAnalyticsProvider.get(); }
            @Override public RemoteConfig getRemoteConfig() { return DaggerAppComponent.this.provideRemoteConfigProvider.get(); }
            @Override public NetworkStateChecker getNetworkStateChecker() { return DaggerAppComponent.this.provideNetworkStateProviderProvider.get(); }
            @Override public UserProperties getUserProperties() { return DaggerAppComponent.this.provideAnalyticsTrackerProvider.get(); }
            @Override public ProfileNavigationProvider getProfileNavigation() { return provideProfileScreensProvider.get(); }
        }

        /**
         * What the map component takes; several getters build new objects per call, as noted on
         * each.
         */
        private final class MapDependenciesImpl implements ViewModelDependencies {
            @Override public ScreenRouter getAppRouter() { return provideAppRouterProvider.get(); }
            @Override public PlacesRepository getSettingsStore() { return DaggerAppComponent.this.providePlaceRepositoryProvider.get(); }
            @Override public GroupsRepository getDataSource() { return DaggerAppComponent.this.provideGroupsRepositoryProvider.get(); }
            @Override public Context getContext() { return DaggerAppComponent.this.provideContextProvider.get(); }
            /**
             * A new ProfileLocationRepository on each call from locationRepository().
             */
            @Override public ProfileLocationRepository getFeatureFlags() { return DaggerAppComponent.this.locationRepository(); }
            /**
             * The scoped permission handler, the same one the location permission use case and
             * activity callbacks hold.
             */
            @Override public LocationPermissionHandler getLocalCache2() { return provideGeofencePermissionManagerProvider.get(); }
            @Override public ProfileRepository getLocalCache() { return DaggerAppComponent.this.provideProfileRepositoryProvider.get(); }
            /**
             * The scoped group location history repository built in initialize.
             */
            @Override public GroupLocationHistoryRepository getRemoteConfig() { return DaggerAppComponent.this.provideLocationHistoryRepositoryProvider.get(); }
            @Override public RemoteConfig getNetwork() { return DaggerAppComponent.this.provideRemoteConfigProvider.get(); }
            @Override public UserProperties getUserInitialsFetcher() { return DaggerAppComponent.this.provideAnalyticsTrackerProvider.get(); }
            @Override public ProfileProgressRepository getUserDataStore() { return DaggerAppComponent.this.provideProfileProgressRepositoryProvider.get(); }
            @Override public Analyst getAnalyst2() { return DaggerAppComponent.this.provideAnalyticsProvider.get(); }
            @Override public ProfileLocalRepository getUserDataRepository() { return DaggerAppComponent.this.provideProfileLocalRepositoryProvider.get(); }
            @Override public ScreenFactory getNetworkMonitor() { return provideMapScreensProvider.get(); }
            /**
             * Both the DAO lookup and the history source are made on each call over the one scoped
             * TrackerDatabase.
             */
            @Override public HistoryItemDataSource getSubscriptionStore() {
                return TrackerRepositoryFactory.proxyProvideTrackerRepository(
                        TrackerDaoFactory2.proxyProvideTrackerDao(DaggerAppComponent.this.provideDatabaseProvider.get()));
            }
            /**
             * Unscoped, so a new remote source per call, separate from the one the history
             * repository holds, over the one LocationApiService.
             */
            @Override public LocationHistoryRemoteDataSource getAnalyticsTracker() { return DaggerAppComponent.this.provideLocationHistoryRemoteSourceProvider.get(); }
            @Override public GpsStatusChecker getTimeSource() { return provideGpsStatusCheckerProvider.get(); }
            @Override public LocationDebugLocalDataSource getPendingItemsDataSource() {
                // The same DAO call pendingItemsDataSource() makes, returned here directly as a
                // LocationDebugLocalDataSource.
                return TrackerDaoFactory.provideLocationDao(DaggerAppComponent.this.locationModule, DaggerAppComponent.this.provideDatabaseProvider.get());
            }
            /**
             * The scoped GeofencingDebugDao, the same instance geofencingDebugDao() returns.
             */
            @Override public GeofencingDebugDao getUserSession() { return DaggerAppComponent.this.provideGeofenceDaoProvider.get(); }
        }

        /**
         * What the places component takes; the routers are activity-scoped, the repositories
         * app-wide.
         */
        private final class PlacesDependenciesImpl implements PlacesComponentDependencies {
            @Override public Context getContext() { return DaggerAppComponent.this.provideContextProvider.get(); }
            @Override public NetworkStateChecker networkStateChecker() { return DaggerAppComponent.this.provideNetworkStateProviderProvider.get(); }
            @Override public RemoteConfig remoteConfig() { return DaggerAppComponent.this.provideRemoteConfigProvider.get(); }
            @Override public ProfileLocationRepository profileLocationRepository() { return DaggerAppComponent.this.locationRepository(); }
            @Override public ProfileRepository profileRepository() { return DaggerAppComponent.this.provideProfileRepositoryProvider.get(); }
            @Override public UserProperties userProperties() { return DaggerAppComponent.this.provideAnalyticsTrackerProvider.get(); }
            /**
             * A new PlacesLocalDataSource per call, separate from the ones inside PlacesRepository
             * and GroupsRepository, all over one PlaceDao.
             */
            @Override public PlacesLocalDataSource placesLocalDataSource() { return DaggerAppComponent.this.placeLocalSource(); }
            /**
             * A new PlaceRepository on each call from the unscoped provider, separate from the one
             * inside PlacesRepository.
             */
            @Override public PlaceRepository placesRemoteDataSource() { return DaggerAppComponent.this.providePlaceRemoteSourceProvider.get(); }
            @Override public GroupsRepository groupsRepository() { return DaggerAppComponent.this.provideGroupsRepositoryProvider.get(); }
            @Override public Analyst analyst() { return DaggerAppComponent.this.provideAnalyticsProvider.get(); }
            @Override public ScreenNavigation flowRouter() { return provideFlowRouterProvider.get(); }
            @Override public ScreenRouter appRouter() { return provideAppRouterProvider.get(); }
            @Override public NavigatorRemover navigator() { return provideModalRouterProvider.get(); }
            @Override public NavigationProvider placesNavigation() { return providePlacesScreensProvider.get(); }
            /**
             * The scoped place-search source, built once with the shared PlacesClient.
             */
            @Override public GoogleApiRemoteDataSource geocodingRemoteSource() { return DaggerAppComponent.this.providePlaceSearchRemoteSourceProvider.get(); }
        }

        /**
         * What the feature.invite component takes; the contact, sender and link helpers are the
         * activity-scoped instances.
         */
        private final class InviteDependenciesImpl implements com.dradario.familytracker.feature.invite.di.InviteDependencies {
            @Override public ScreenNavigation getFlowRouter() { return provideFlowRouterProvider.get(); }
            @Override public NavigatorRemover getMainRouter() { return provideModalRouterProvider.get(); }
            @Override public ScreenRouter getAppRouter() { return provideAppRouterProvider.get(); }
            @Override public GroupsRepository getDataSource() { return DaggerAppComponent.this.provideGroupsRepositoryProvider.get(); }
            @Override public ProfileLocalRepository getUserDataRepository() { return DaggerAppComponent.this.provideProfileLocalRepositoryProvider.get(); }
            @Override public ContactProvider getInviteRepository() { return provideInviteShareDelegateProvider.get(); }
            /**
             * A new ContactRegionResolver on each call, built from the scoped Context and returned
             * as an InviteErrorMapper.
             */
            @Override public InviteErrorMapper getPhoneNumberMapper() { return new ContactRegionResolver(DaggerAppComponent.this.provideContextProvider.get()); }
            @Override public InviteScreenProvider getInviteNavigationProvider() { return provideInviteFlowScreensProvider.get(); }
            /**
             * A new InviteManager on each call over the shared InviteApiService.
             */
            @Override public InviteManager getApiService() { return DaggerAppComponent.this.inviteRemoteSource(); }
            @Override public InviteSender getContactRepository() { return provideInviteRouterProvider.get(); }
            @Override public InviteLinkHelper getCountryCodesRepository() { return provideInviteLinkRepositoryProvider.get(); }
            @Override public Analyst getAnalyst() { return DaggerAppComponent.this.provideAnalyticsProvider.get(); }
        }

        /**
         * What the friends component takes; its members screen factory is scoped to this activity
         * component.
         */
        private final class FriendsDependenciesImpl implements com.dradario.familytracker.friends.di.InviteDependencies {
            @Override public ScreenRouter getAppRouter() { return provideAppRouterProvider.get(); }
            @Override public GroupsRepository getDataSource() { return DaggerAppComponent.this.provideGroupsRepositoryProvider.get(); }
            @Override public InviteManager getApiService() { return DaggerAppComponent.this.inviteRemoteSource(); }
            /**
             * The same scoped InviteLinkHelper the invite and splash features receive, so all
             * three read one held intent.
             */
            @Override public InviteLinkHelper getPreferences() { return provideInviteLinkRepositoryProvider.get(); }
            @Override public ProfileRepository getLocalCache() { return DaggerAppComponent.this.provideProfileRepositoryProvider.get(); }
            @Override public RemoteConfig getNetwork() { return DaggerAppComponent.this.provideRemoteConfigProvider.get(); }
            @Override public Analyst getAnalyst() { return DaggerAppComponent.this.provideAnalyticsProvider.get(); }
            @Override public NetworkStateChecker getAppConfig() { return DaggerAppComponent.this.provideNetworkStateProviderProvider.get(); }
            @Override public com.dradario.familytracker.navigation2.ScreenFactory getInviteViewModel() { return provideMembersScreensProvider.get(); }
        }

        /**
         * What the accept-invite component takes; it shares the activity's common event handler
         * and router.
         */
        private final class AcceptInviteDependenciesImpl implements AcceptInviteDependencies {
            @Override public InviteManager getApiService() { return DaggerAppComponent.this.inviteRemoteSource(); }
            @Override public GroupsRepository getDataSource() { return DaggerAppComponent.this.provideGroupsRepositoryProvider.get(); }
            @Override public ScreenRouter getAppRouter() { return provideAppRouterProvider.get(); }
            @Override public ProfileRepository getLocalCache() { return DaggerAppComponent.this.provideProfileRepositoryProvider.get(); }
            @Override public ProfileProgressRepository getUserDataStore() { return DaggerAppComponent.this.provideProfileProgressRepositoryProvider.get(); }
            @Override public ProfileLocalRepository getUserDataRepository() { return DaggerAppComponent.this.provideProfileLocalRepositoryProvider.get(); }
            @Override public Context getContext() { return DaggerAppComponent.this.provideContextProvider.get(); }
            @Override public AcceptInviteNavigationProvider getAcceptInviteNavigationProvider() { return provideInviteScreensProvider.get(); }
            @Override public UserProperties getUserInitialsFetcher() { return DaggerAppComponent.this.provideAnalyticsTrackerProvider.get(); }
            @Override public Analyst getAnalyst() { return DaggerAppComponent.this.provideAnalyticsProvider.get(); }
            @Override public CommonEventHandler getCommonEventHandler() { return provideCommonEventsHandlerProvider.get(); }
        }

        /**
         * What the premium-promo component takes; all bindings are scoped, so every call returns
         * the same instances.
         */
        private final class PremiumPromoDependenciesImpl implements PremiumPromoDependencies {
            @Override public ScreenRouter getAppRouter() { return provideAppRouterProvider.get(); }
            @Override public RemoteConfig getNetwork() { return DaggerAppComponent.this.provideRemoteConfigProvider.get(); }
            @Override public Analyst getAnalyst() { return DaggerAppComponent.this.provideAnalyticsProvider.get(); }
            @Override public NetworkStateChecker getAppConfig() { return DaggerAppComponent.this.provideNetworkStateProviderProvider.get(); }
            @Override public PurchaseAnalytics getPurchaseAnalytics() { return DaggerAppComponent.this.providePurchaseTrackerProvider.get(); }
            @Override public PurchasesRepository getOnboardingPurchaseUseCase() { return DaggerAppComponent.this.providePremiumRepositoryProvider.get(); }
            @Override public ProductPurchaser getLoadingState() { return DaggerAppComponent.this.provideBillingRepositoryProvider.get(); }
        }
    }

    /**
     * Inner and non-static, so each component it builds is tied to this app component and reads
     * its providers.
     */
    private final class RootActivityComponentBuilder implements RootComponent.Builder {
        private RootActivity activity;

        @Override
        public RootActivityComponentBuilder activity(RootActivity activity) {
            // A null activity throws NullPointerException at once rather than later in build().
            Preconditions.checkNotNull(activity);
            this.activity = activity;
            return this;
        }

        @Override
        public RootComponent build() {
            // Calling build() without activity() throws IllegalStateException. Each build makes
            // new modules and a new component, so two builds for the same activity give two
            // independent activity graphs.
            Preconditions.checkBuilderRequirement(activity, RootActivity.class);
            return new RootActivityComponentImpl(new NavigationModule(), new RootActivityModule(), activity);
        }
    }

    /**
     * Static because no app graph exists yet when it is used; it only collects the three required
     * inputs.
     */
    private static final class ComponentBuilder implements AppComponent.Builder {
        private App application;
        private AppModule2 appModule;
        private AnalyticsModule analyticsModule;

        @Override
        public ComponentBuilder application(App application) {
            // A null App throws NullPointerException here, at set time.
            Preconditions.checkNotNull(application);
            this.application = application;
            return this;
        }

        @Override
        public ComponentBuilder analyticsModule(AnalyticsModule analyticsModule) {
            // Same null check as application(); setters return this so calls can be chained in any
            // order.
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
            // The checks run in this order, so with several inputs missing the App is reported
            // first; for example builder().application(app).build() fails on AppModule2.
            Preconditions.checkBuilderRequirement(appModule, AppModule2.class);
            Preconditions.checkBuilderRequirement(analyticsModule, AnalyticsModule.class);
            // The new modules follow the constructor's parameter order: NetworkModule becomes
            // profileModule, DataModule placesModule and DataSourceModule locationModule, matching
            // the stored fields.
            return new DaggerAppComponent(appModule, analyticsModule, new NetworkModule(), new DataModule(),
                    new DataSourceModule(), new PurchaseModule(), new PromoModule(), application);
        }
    }
}
