package com.dradario.familytracker.di;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.dradario.familytracker.App;
import com.dradario.familytracker.AppVisibility;
import com.dradario.familytracker.analytics.AppAnalytics;
import com.dradario.familytracker.analytics.LocationAnalytics;
import com.dradario.familytracker.analytics.ScreenAnalytics;
import com.dradario.familytracker.billing.store.client.PurchaseClient;
import com.dradario.familytracker.billing.store.client.PurchaseFlow;
import com.dradario.familytracker.common.ui.formatter.DateFormatter;
import com.dradario.familytracker.core.analytics.event.AdvertisingEventSender;
import com.dradario.familytracker.core.analytics.event.AdvertisingEventSender_Factory;
import com.dradario.familytracker.core.analytics.event.AttributionEventSender;
import com.dradario.familytracker.core.analytics.store.EventStore;
import com.dradario.familytracker.core.analytics.store.session.SessionEventStore;
import com.dradario.familytracker.core.analytics.tracker.AdvertisingIdProvider;
import com.dradario.familytracker.common.business.analytics.AnalyticsTracker;
import com.dradario.familytracker.core.analytics.tracker.AttributionTracker;
import com.dradario.familytracker.core.billing.PurchaseTracker;
import com.dradario.familytracker.core.lifecycle.RootLifecycleHandler;
import com.dradario.familytracker.navigation.ScreenRouter;
import com.dradario.familytracker.navigation.ScreenNavigation;
import com.dradario.familytracker.core.navigation.ModalRouter;
import com.dradario.familytracker.core.network.interceptor.NetworkStateInterceptor;
import com.dradario.familytracker.core.network.state.NetworkStateProvider;
import com.dradario.familytracker.ui.viewmodel.ViewModelFactory;
import com.dradario.familytracker.db.TrackerDatabase;
import com.dradario.familytracker.di2.AnalyticsModule;
import com.dradario.familytracker.di.module.AnalyticsModule_ProvideAdvertisingIdSourceFactory;
import com.dradario.familytracker.di.module.AnalyticsModule_ProvideAnalyticsConfigFactory;
import com.dradario.familytracker.di.module.AnalyticsModule_ProvideAnalyticsFactory;
import com.dradario.familytracker.di.module.AnalyticsModule_ProvideAnalyticsTrackerFactory;
import com.dradario.familytracker.di.module.AnalyticsModule_ProvideAppAnalyticsFactory;
import com.dradario.familytracker.di.module.AnalyticsModule_ProvideEventStoreFactory;
import com.dradario.familytracker.di.module.AnalyticsModule_ProvideInAppManagerFactory;
import com.dradario.familytracker.di.module.AnalyticsModule_ProvidePurchaseAnalyticsFactory;
import com.dradario.familytracker.di.module.AnalyticsModule_ProvidePurchaseTrackerFactory;
import com.dradario.familytracker.di.module.AppModule;
import com.dradario.familytracker.di.module.AppModule_ProvideApplicationFactory;
import com.dradario.familytracker.di.module.AppModule_ProvideContextFactory;
import com.dradario.familytracker.di.module.AppModule_ProvideTokenStorageFactory;
import com.dradario.familytracker.di.module.BillingModule;
import com.dradario.familytracker.di.module.BillingModule_ProvidePurchaseClientFactory;
import com.dradario.familytracker.di.module.BillingModule_ProvidePurchaseFlowFactory;
import com.dradario.familytracker.di.module.LocationModule;
import com.dradario.familytracker.di.module.LocationModule_ProvideGeofenceDaoFactory;
import com.dradario.familytracker.di.module.LocationModule_ProvideGetMemberLocationsUseCaseFactory;
import com.dradario.familytracker.di.module.LocationModule_ProvideLocationAnalyticsFactory;
import com.dradario.familytracker.di.module.LocationModule_ProvideLocationApiFactory;
import com.dradario.familytracker.di.module.LocationModule_ProvideLocationConfigFactory;
import com.dradario.familytracker.di.module.LocationModule_ProvideLocationDaoFactory;
import com.dradario.familytracker.di.module.LocationModule_ProvideLocationLocalSourceFactory;
import com.dradario.familytracker.di.module.LocationModule_ProvideLocationRemoteSourceFactory;
import com.dradario.familytracker.di.module.LocationModule_ProvideLocationRepositoryFactory;
import com.dradario.familytracker.di2.NavigationModule;
import com.dradario.familytracker.di.module.NavigationModule_ProvideAppRouterFactory;
import com.dradario.familytracker.di.module.NavigationModule_ProvideFlowRouterFactory;
import com.dradario.familytracker.di.module.NavigationModule_ProvideModalRouterFactory;
import com.dradario.familytracker.di.module.NavigationModule_ProvideNavigatorHolderFactory;
import com.dradario.familytracker.di.module.PlacesModule;
import com.dradario.familytracker.di.module.PlacesModule_ProvideAttributionTrackerFactory;
import com.dradario.familytracker.di.module.PlacesModule_ProvideGeofenceConfigFactory;
import com.dradario.familytracker.di.module.PlacesModule_ProvideGeofenceRepositoryFactory;
import com.dradario.familytracker.di.module.PlacesModule_ProvideLocationRequestConfigFactory;
import com.dradario.familytracker.di.module.PlacesModule_ProvidePlaceAlertDaoFactory;
import com.dradario.familytracker.di.module.PlacesModule_ProvidePlaceAlertLocalSourceFactory;
import com.dradario.familytracker.di.module.PlacesModule_ProvidePlaceApiFactory;
import com.dradario.familytracker.di.module.PlacesModule_ProvidePlaceDaoFactory;
import com.dradario.familytracker.di.module.PlacesModule_ProvidePlaceLocalSourceFactory;
import com.dradario.familytracker.di.module.PlacesModule_ProvidePlaceRepositoryFactory;
import com.dradario.familytracker.di.module.PlacesModule_ProvidePlaceSyncRemoteSourceFactory;
import com.dradario.familytracker.di.module.ProfileModule;
import com.dradario.familytracker.di.module.ProfileModule_ProvideProfileApiFactory;
import com.dradario.familytracker.di.module.ProfileModule_ProvideProfileSyncRepositoryFactory;
import com.dradario.familytracker.di.module.ProfileModule_ProvideSyncProfileUseCaseFactory;
import com.dradario.familytracker.di.module.ProvideApiOkHttpClientFactory;
import com.dradario.familytracker.di.module.ProvideAppVisibilityFactory;
import com.dradario.familytracker.di.module.ProvideAuthApiFactory;
import com.dradario.familytracker.di.module.ProvideAuthInterceptorFactory;
import com.dradario.familytracker.di.module.ProvideAuthRepositoryFactory;
import com.dradario.familytracker.di.module.ProvideAuthScreensFactory;
import com.dradario.familytracker.di.module.ProvideBaseOkHttpClientFactory;
import com.dradario.familytracker.di2.ProvideDatabaseFactory;
import com.dradario.familytracker.di.module.ProvideDateFormatterFactory;
import com.dradario.familytracker.di.module.ProvideHeadersInterceptorFactory;
import com.dradario.familytracker.di.module.ProvideInviteLinkProviderFactory;
import com.dradario.familytracker.di.module.ProvideInviteLinkRepositoryFactory;
import com.dradario.familytracker.di.module.ProvideInviteScreensFactory;
import com.dradario.familytracker.di.module.ProvideJsonParserFactory;
import com.dradario.familytracker.di.module.ProvideLinkHandlerFactory;
import com.dradario.familytracker.di2.ProvideLoggingInterceptorFactory;
import com.dradario.familytracker.di.module.ProvideMapScreensFactory;
import com.dradario.familytracker.di.module.ProvideMembersScreensFactory;
import com.dradario.familytracker.di.module.ProvideNetworkStateInterceptorFactory;
import com.dradario.familytracker.di.module.ProvideNetworkStateProviderFactory;
import com.dradario.familytracker.di.module.ProvideOnboardingScreensFactory;
import com.dradario.familytracker.di.module.ProvidePermissionRequesterFactory;
import com.dradario.familytracker.di.module.ProvidePlacesApiKeyFactory;
import com.dradario.familytracker.di.module.ProvidePlacesScreensFactory;
import com.dradario.familytracker.di.module.ProvidePremiumScreensFactory;
import com.dradario.familytracker.di.module.ProvideRestClientFactory;
import com.dradario.familytracker.di.module.ProvideRootLifecycleHandlerFactory;
import com.dradario.familytracker.di.module.ProvideRootViewModelFactory;
import com.dradario.familytracker.di.module.ProvideScreenAnalyticsFactory;
import com.dradario.familytracker.di.module.ProvideScreenTrackerFactory;
import com.dradario.familytracker.di.module.ProvideSettingsScreensFactory;
import com.dradario.familytracker.di.module.ProvideSupportScreensFactory;
import com.dradario.familytracker.di.module.feature.PremiumModule;
import com.dradario.familytracker.di.module.feature.PremiumModule_ProvideBillingRepositoryFactory;
import com.dradario.familytracker.di.module.feature.PremiumModule_ProvidePremiumApiFactory;
import com.dradario.familytracker.di.module.feature.PremiumModule_ProvidePremiumRemoteSourceFactory;
import com.dradario.familytracker.di.module.feature.PremiumModule_ProvidePremiumRepositoryFactory;
import com.dradario.familytracker.di.module.feature.ProvideAccountRepositoryFactory;
import com.dradario.familytracker.di.module.feature.ProvideAdvertisingIdProviderFactory;
import com.dradario.familytracker.di.module.feature.ProvideDeviceLocalSourceFactory;
import com.dradario.familytracker.di.module.feature.ProvideDeviceRepositoryFactory;
import com.dradario.familytracker.di.module.feature.ProvideGeofencePermissionManagerFactory;
import com.dradario.familytracker.di.module.feature.ProvideInviteApiFactory;
import com.dradario.familytracker.di.module.feature.ProvideInviteNavigatorFactory;
import com.dradario.familytracker.di.module.feature.ProvideInviteRemoteSourceFactory;
import com.dradario.familytracker.di.module.feature.ProvideInviteRouterFactory;
import com.dradario.familytracker.di.module.feature.ProvideInviteShareDelegateFactory;
import com.dradario.familytracker.di.module.feature.ProvideLocationHistoryApiFactory;
import com.dradario.familytracker.di.module.feature.ProvideLocationHistoryDaoFactory;
import com.dradario.familytracker.di.module.feature.ProvideLocationHistoryLocalSourceFactory;
import com.dradario.familytracker.di.module.feature.ProvideLocationHistoryRemoteSourceFactory;
import com.dradario.familytracker.di.module.feature.ProvideLocationHistoryRepositoryFactory;
import com.dradario.familytracker.di.module.feature.ProvideLocationUpdatesManagerFactory;
import com.dradario.familytracker.di.module.feature.ProvidePlaceCacheLocalSourceFactory;
import com.dradario.familytracker.di.module.feature.ProvidePlaceCacheRepositoryFactory;
import com.dradario.familytracker.di.module.feature.ProvidePlaceRemoteSourceFactory;
import com.dradario.familytracker.di.module.feature.ProvidePlaceSearchApiFactory;
import com.dradario.familytracker.di.module.feature.ProvidePlaceSearchRemoteSourceFactory;
import com.dradario.familytracker.di.module.feature.ProvidePlaceSettingsDaoFactory;
import com.dradario.familytracker.di.module.feature.ProvidePlaceSettingsLocalSourceFactory;
import com.dradario.familytracker.di.module.feature.ProvidePlaceVisitDaoFactory;
import com.dradario.familytracker.di.module.feature.ProvidePlaceVisitLocalSourceFactory;
import com.dradario.familytracker.di.module.feature.ProvidePlaceVisitRepositoryFactory;
import com.dradario.familytracker.di.module.feature.ProvidePlacesClientFactory;
import com.dradario.familytracker.di.module.feature.ProvidePremiumTrackingManagerFactory;
import com.dradario.familytracker.di.module.feature.ProvideProfileDaoFactory;
import com.dradario.familytracker.di.module.feature.ProvideProfileLocalSourceFactory;
import com.dradario.familytracker.di.module.feature.ProvideProfilePreferencesFactory;
import com.dradario.familytracker.di.module.feature.ProvideProfileRemoteSourceFactory;
import com.dradario.familytracker.di.module.feature.ProvideProfileRepositoryFactory;
import com.dradario.familytracker.di.module.feature.ProvideSessionEventStoreFactory;
import com.dradario.familytracker.di2.ProvideSettingsRepositoryFactory;
import com.dradario.familytracker.di.module.feature.ProvideTrackingManagerFactory;
import com.dradario.familytracker.di.module.feature.RootProfileModule;
import com.dradario.familytracker.di.module.feature.RootProfileModule_ProvideProfileShareRepositoryFactory;
import com.dradario.familytracker.di.module.screen.ProvidePlacePickerResourcesFactory;
import com.dradario.familytracker.auth.impl.AuthInterceptor;
import com.dradario.familytracker.feature.auth.data.remote.AuthApi;
import com.dradario.familytracker.feature.auth.data.repository.AuthRepository;
import com.dradario.familytracker.feature.auth.storage.local.TokenStorage;
import com.dradario.familytracker.feature.invite.data.link.InviteLinkProvider;
import com.dradario.familytracker.feature.invite.data.link.InviteLinkRepository;
import com.dradario.familytracker.feature.invite.data.remote.api.InviteApi;
import com.dradario.familytracker.feature.invite.data.remote.source.InviteRemoteSource;
import com.dradario.familytracker.feature.invite.presentation.flow.InviteFlowHandler;
import com.dradario.familytracker.feature.invite.presentation.flow.InviteFlowHandler_Factory;
import com.dradario.familytracker.feature.invite.presentation.flow.InviteNavigator;
import com.dradario.familytracker.feature.invite.presentation.flow.InviteRouter;
import com.dradario.familytracker.feature.invite.presentation.flow.InviteShareDelegate;
import com.dradario.familytracker.feature.location.data.local.dao.LocationDao;
import com.dradario.familytracker.data.dao.LocationHistoryDao;
import com.dradario.familytracker.feature.location.data.local.source.LocationHistoryLocalSource;
import com.dradario.familytracker.feature.location.data.local.source.LocationLocalSource;
import com.dradario.familytracker.business.map.data.remote.api.LocationApi;
import com.dradario.familytracker.feature.location.data.remote.api.LocationHistoryApi;
import com.dradario.familytracker.feature.location.data.remote.source.LocationHistoryRemoteSource;
import com.dradario.familytracker.feature.location.data.remote.source.LocationRemoteSource;
import com.dradario.familytracker.feature.location.data.repository.LocationHistoryRepository;
import com.dradario.familytracker.feature.location.data.repository.LocationRepository;
import com.dradario.familytracker.feature.location.domain.mapper.LocationMapper;
import com.dradario.familytracker.feature.location.domain.mapper.LocationMapper_Factory;
import com.dradario.familytracker.feature.places.data.local.dao.GeofenceDao;
import com.dradario.familytracker.feature.places.data.local.dao.PlaceAlertDao;
import com.dradario.familytracker.group.data.local.dao.PlaceDao;
import com.dradario.familytracker.feature.places.data.local.dao.PlaceSettingsDao;
import com.dradario.familytracker.feature.places.data.local.dao.PlaceVisitDao;
import com.dradario.familytracker.feature.places.data.local.source.PlaceAlertLocalSource;
import com.dradario.familytracker.feature.places.data.local.source.PlaceCacheLocalSource;
import com.dradario.familytracker.feature.places.data.local.source.PlaceLocalSource;
import com.dradario.familytracker.feature.places.data.local.source.PlaceSettingsLocalSource;
import com.dradario.familytracker.feature.places.data.local.source.PlaceVisitLocalSource;
import com.dradario.familytracker.feature.places.data.manager.GeofenceConfig;
import com.dradario.familytracker.feature.places.data.manager.GeofencePermissionManager;
import com.dradario.familytracker.feature.places.data.manager.LocationConfig;
import com.dradario.familytracker.feature.places.data.manager.LocationUpdatesManager;
import com.dradario.familytracker.feature.places.data.manager.PremiumTrackingManager;
import com.dradario.familytracker.feature.places.data.manager.TrackingManager;
import com.dradario.familytracker.data.network.api.PlaceApi;
import com.dradario.familytracker.feature.places.data.remote.api.PlaceSearchApi;
import com.dradario.familytracker.feature.places.data.remote.source.PlaceRemoteSource;
import com.dradario.familytracker.feature.places.data.remote.source.PlaceSearchRemoteSource;
import com.dradario.familytracker.feature.places.data.remote.source.PlaceSyncRemoteSource;
import com.dradario.familytracker.feature.places.data.repository.GeofenceRepository;
import com.dradario.familytracker.feature.places.data.repository.PlaceCacheRepository;
import com.dradario.familytracker.data.repository.PlaceRepository;
import com.dradario.familytracker.feature.places.data.repository.PlaceVisitRepository;
import com.dradario.familytracker.feature.places.domain.usecase.GetMemberLocationsUseCase;
import com.dradario.familytracker.feature.places.domain.usecase.GetPlaceVisitsUseCase;
import com.dradario.familytracker.feature.places.domain.usecase.GetPlacesUseCase;
import com.dradario.familytracker.feature.places.domain.usecase.SyncGeofencesUseCase;
import com.dradario.familytracker.feature.places.domain.usecase.TrackingUseCase;
import com.dradario.familytracker.feature.places.domain.usecase.TrackingUseCase_Factory;
import com.dradario.familytracker.feature.premium.data.billing.BillingRepository;
import com.dradario.familytracker.feature.premium.data.remote.api.PremiumApi;
import com.dradario.familytracker.feature.premium.data.remote.source.PremiumRemoteSource;
import com.dradario.familytracker.feature.premium.data.repository.PremiumRepository;
import com.dradario.familytracker.feature.premium.domain.usecase.PremiumStatusUseCase;
import com.dradario.familytracker.feature.premium.domain.usecase.PremiumStatusUseCase_Factory;
import com.dradario.familytracker.profile.dao.ProfileDao;
import com.dradario.familytracker.feature.profile.data.local.source.DeviceLocalSource;
import com.dradario.familytracker.feature.profile.data.local.source.ProfileLocalSource;
import com.dradario.familytracker.feature.profile.data.local.source.ProfilePreferences;
import com.dradario.familytracker.feature.profile.data.remote.api.ProfileApi;
import com.dradario.familytracker.feature.profile.data.remote.source.ProfileRemoteSource;
import com.dradario.familytracker.feature.profile.data.repository.AccountRepository;
import com.dradario.familytracker.feature.profile.data.repository.DeviceRepository;
import com.dradario.familytracker.photo.picker.ProfileRepository;
import com.dradario.familytracker.feature.profile.data.repository.ProfileShareRepository;
import com.dradario.familytracker.feature.profile.data.repository.ProfileSyncRepository;
import com.dradario.familytracker.feature.profile.data.repository.SettingsRepository;
import com.dradario.familytracker.feature.profile.domain.usecase.GetSettingsUseCase;
import com.dradario.familytracker.feature.profile.domain.usecase.GetSettingsUseCase_Factory;
import com.dradario.familytracker.feature.profile.domain.usecase.SyncProfileUseCase;
import com.dradario.familytracker.feature.profile.domain.usecase.UpdateSettingsUseCase;
import com.dradario.familytracker.feature.profile.domain.usecase.UpdateSettingsUseCase_Factory;
import com.dradario.familytracker.location.LocationUpdateHandler;
import com.dradario.familytracker.location.config.LocationRequestConfig;
import com.dradario.familytracker.permission.PermissionRequester;
import com.dradario.familytracker.presentation.auth.screens.AuthScreens;
import com.dradario.familytracker.presentation.invite.screens.InviteScreens;
import com.dradario.familytracker.presentation.map.screens.MapScreens;
import com.dradario.familytracker.presentation.members.screens.MembersScreens;
import com.dradario.familytracker.presentation.onboarding.screens.OnboardingScreens;
import com.dradario.familytracker.presentation.places.picker.resources.PlacePickerResources;
import com.dradario.familytracker.presentation.places.screens.PlacesScreens;
import com.dradario.familytracker.presentation.premium.screens.PremiumScreens;
import com.dradario.familytracker.presentation.settings.screens.SettingsScreens;
import com.dradario.familytracker.screen.root.RootActivity;
import com.dradario.familytracker.screen.root.RootViewModel;
import com.dradario.familytracker.util.LinkHandler;
import com.google.android.libraries.places.api.net.PlacesClient;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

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
    private Provider<h.c.c.h.a> provideAnalyticsConfigProvider;
    private Provider<EventStore> provideEventStoreProvider;
    private Provider<AnalyticsTracker> provideAnalyticsTrackerProvider;
    private Provider<AttributionTracker> provideAttributionTrackerProvider;
    private Provider<GeofenceDao> provideGeofenceDaoProvider;
    private Provider<AdvertisingIdProvider> provideAdvertisingIdProviderProvider;
    private Provider<h.c.c.o.a.b> provideAdvertisingIdSourceProvider;
    private Provider<h.c.c.e> provideAnalyticsProvider;
    private Provider<LocationAnalytics> provideLocationAnalyticsProvider;
    private Provider<AppAnalytics> provideAppAnalyticsProvider;
    private Provider<ProfileDao> provideProfileDaoProvider;
    private Provider<ProfilePreferences> provideProfilePreferencesProvider;
    private Provider<LocationHistoryRemoteSource> provideLocationHistoryRemoteSourceProvider;
    private Provider<LocationHistoryLocalSource> provideLocationHistoryLocalSourceProvider;
    private Provider<LocationLocalSource> provideLocationLocalSourceProvider;
    private Provider<LocationHistoryRepository> provideLocationHistoryRepositoryProvider;
    private Provider<ProfileLocalSource> provideProfileLocalSourceProvider;
    private Provider<ProfileRemoteSource> provideProfileRemoteSourceProvider;
    private Provider<ProfileRepository> provideProfileRepositoryProvider;
    private Provider<GeofenceConfig> provideGeofenceConfigProvider;
    private Provider<LocationRemoteSource> provideLocationRemoteSourceProvider;
    private Provider<LocationRepository> provideLocationRepositoryProvider;
    private Provider<LocationConfig> provideLocationConfigProvider;
    private Provider<h.c.c.n.c> providePurchaseAnalyticsProvider;
    private Provider<com.dradario.inapplibrary.v.a> provideInAppManagerProvider;
    private Provider<PurchaseTracker> providePurchaseTrackerProvider;
    private Provider<String> providePlacesApiKeyProvider;
    private Provider<SettingsRepository> provideSettingsRepositoryProvider;
    private Provider<Context> provideContextProvider;
    private Provider<NetworkStateProvider> provideNetworkStateProviderProvider;
    private Provider<NetworkStateInterceptor> provideNetworkStateInterceptorProvider;
    private Provider<OkHttpClient> provideBaseOkHttpClientProvider;
    private Provider<com.google.gson.Gson> provideJsonParserProvider;
    private Provider<AuthApi> provideAuthApiProvider;
    private Provider<TokenStorage> provideTokenStorageProvider;
    private Provider<AuthInterceptor> provideAuthInterceptorProvider;
    private Provider<OkHttpClient> provideApiOkHttpClientProvider;
    private Provider<retrofit2.Retrofit> provideRestClientProvider;
    private Provider<ProfileApi> provideProfileApiProvider;
    private Provider<LocationApi> provideLocationApiProvider;
    private Provider<TrackerDatabase> provideDatabaseProvider;
    private Provider<LocationDao> provideLocationDaoProvider;
    private Provider<PlaceDao> providePlaceDaoProvider;
    private Provider<PlaceApi> providePlaceApiProvider;
    private Provider<PlaceAlertDao> providePlaceAlertDaoProvider;
    private Provider<LocationHistoryDao> provideLocationHistoryDaoProvider;
    private Provider<PlaceRemoteSource> providePlaceRemoteSourceProvider;
    private Provider<PlaceVisitDao> providePlaceVisitDaoProvider;
    private Provider<PlaceVisitLocalSource> providePlaceVisitLocalSourceProvider;
    private Provider<PlaceVisitRepository> providePlaceVisitRepositoryProvider;
    private Provider<LocationHistoryApi> provideLocationHistoryApiProvider;
    /**
     * Kept as fields because the private helper methods build objects through these modules on
     * demand, after initialize has returned. AppModule and AnalyticsModule are needed only while
     * wiring.
     */
    private final ProfileModule profileModule;
    private final LocationModule locationModule;
    private final PlacesModule placesModule;

    /**
     * Reached only through ComponentBuilder.build(), which has already rejected a missing App,
     * AppModule or AnalyticsModule.
     */
    private DaggerAppComponent(AppModule appModule, AnalyticsModule analyticsModule, ProfileModule profileModule,
            PlacesModule placesModule, LocationModule locationModule, App app) {
        this.profileModule = profileModule;
        this.locationModule = locationModule;
        this.placesModule = placesModule;
        initialize(appModule, analyticsModule, profileModule, placesModule, locationModule, app);
    }

    /**
     * A new ProfileLocalSource on every call; only the ProfileDao beneath it is shared.
     */
    private ProfileLocalSource profileLocalSource() {
        return ProvideProfileLocalSourceFactory.provideProfileLocalSource(provideProfileDaoProvider.get());
    }

    /**
     * A new PlaceLocalSource per call over the shared PlaceDao.
     */
    private PlaceLocalSource placeLocalSource() {
        return PlacesModule_ProvidePlaceLocalSourceFactory.providePlaceLocalSource(placesModule, providePlaceDaoProvider.get());
    }

    /**
     * A new PlaceSyncRemoteSource per call over the shared PlaceApi.
     */
    private PlaceSyncRemoteSource placeSyncRemoteSource() {
        return PlacesModule_ProvidePlaceSyncRemoteSourceFactory.providePlaceSyncRemoteSource(placesModule,
                providePlaceApiProvider.get());
    }

    /**
     * Each call assembles a new PlaceRepository from three new sources. The PlaceDao, PlaceApi and
     * PlaceAlertDao under them are scoped, so separate repositories share the same DAOs and API.
     * SyncGeofencesUseCase, GetPlacesUseCase and the activity component each get their own
     * repository.
     */
    private PlaceRepository placeRepository() {
        return PlacesModule_ProvidePlaceRepositoryFactory.providePlaceRepository(placesModule, placeLocalSource(),
                placeSyncRemoteSource(), placeAlertLocalSource());
    }

    /**
     * Same result as provideSettingsRepositoryProvider: a new SettingsRepository each time over
     * the one ProfilePreferences.
     */
    private SettingsRepository settingsRepository() {
        return ProvideSettingsRepositoryFactory.provideSettingsRepository(provideProfilePreferencesProvider.get());
    }

    private ProfileRemoteSource profileRemoteSource() {
        return ProvideProfileRemoteSourceFactory.provideProfileRemoteSource(provideProfileApiProvider.get(),
                provideContextProvider.get());
    }

    /**
     * Not cached: each call pairs a new local source with a new remote source.
     */
    private ProfileRepository profileRepository() {
        return ProvideProfileRepositoryFactory.provideProfileRepository(profileLocalSource(), profileRemoteSource());
    }

    /**
     * A new sync repository per call over the shared ProfileApi.
     */
    private ProfileSyncRepository profileSyncRepository() {
        return ProfileModule_ProvideProfileSyncRepositoryFactory.provideProfileSyncRepository(profileModule,
                provideProfileApiProvider.get());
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
    private void initialize(AppModule appModule, AnalyticsModule analyticsModule, ProfileModule profileModule,
            PlacesModule placesModule, LocationModule locationModule, App app) {
        // Context comes first because the network state provider, token storage, database,
        // preferences and several factories below take it.
        provideContextProvider = DoubleCheck.provider(AppModule_ProvideContextFactory.create(appModule));
        provideNetworkStateProviderProvider = DoubleCheck.provider(
                ProvideNetworkStateProviderFactory.create(provideContextProvider));
        // Unscoped: each client that asks gets its own NetworkStateInterceptor, and all of them
        // read the one scoped NetworkStateProvider.
        provideNetworkStateInterceptorProvider = ProvideNetworkStateInterceptorFactory.create(
                provideNetworkStateProviderProvider);
        // Base client with logging, headers and network-state interceptors, and no
        // AuthInterceptor. It is unscoped, so every get() builds a new OkHttpClient. Its only
        // reader is the scoped AuthApi, so in practice one client is built.
        provideBaseOkHttpClientProvider = ProvideBaseOkHttpClientFactory.create(ProvideLoggingInterceptorFactory.create(),
                ProvideHeadersInterceptorFactory.create(), provideNetworkStateInterceptorProvider);
        provideJsonParserProvider = DoubleCheck.provider(ProvideJsonParserFactory.create());
        // AuthApi is built on the base client, so its requests do not pass through
        // AuthInterceptor.
        provideAuthApiProvider = DoubleCheck.provider(
                ProvideAuthApiFactory.create(provideBaseOkHttpClientProvider, provideJsonParserProvider));
        // A single TokenStorage: AuthInterceptor and tokenStorage() both receive this same
        // instance.
        provideTokenStorageProvider = DoubleCheck.provider(
                AppModule_ProvideTokenStorageFactory.create(appModule, provideContextProvider));
        // Unscoped, but its only consumer is the scoped API client below, so exactly one
        // AuthInterceptor ends up in use.
        provideAuthInterceptorProvider = ProvideAuthInterceptorFactory.create(provideTokenStorageProvider);
        // Scoped, so every API made from the REST client shares this one OkHttpClient, with its
        // connection pool and its single AuthInterceptor.
        provideApiOkHttpClientProvider = DoubleCheck.provider(ProvideApiOkHttpClientFactory.create(
                ProvideLoggingInterceptorFactory.create(), provideAuthInterceptorProvider,
                ProvideHeadersInterceptorFactory.create(), provideNetworkStateInterceptorProvider));
        // One REST client. Every *Api binding, here and in the activity component, is created from
        // this instance.
        provideRestClientProvider = DoubleCheck.provider(
                ProvideRestClientFactory.create(provideApiOkHttpClientProvider, provideJsonParserProvider));
        provideProfileApiProvider = DoubleCheck.provider(
                ProfileModule_ProvideProfileApiFactory.create(profileModule, provideRestClientProvider));
        provideLocationApiProvider = DoubleCheck.provider(
                LocationModule_ProvideLocationApiFactory.create(locationModule, provideRestClientProvider));
        // One TrackerDatabase. Every DAO binding, including those in the activity component, is
        // drawn from it.
        provideDatabaseProvider = DoubleCheck.provider(ProvideDatabaseFactory.create(provideContextProvider));
        provideLocationDaoProvider = DoubleCheck.provider(
                LocationModule_ProvideLocationDaoFactory.create(locationModule, provideDatabaseProvider));
        providePlaceDaoProvider = DoubleCheck.provider(
                PlacesModule_ProvidePlaceDaoFactory.create(placesModule, provideDatabaseProvider));
        providePlaceApiProvider = DoubleCheck.provider(
                PlacesModule_ProvidePlaceApiFactory.create(placesModule, provideRestClientProvider));
        providePlaceAlertDaoProvider = DoubleCheck.provider(
                PlacesModule_ProvidePlaceAlertDaoFactory.create(placesModule, provideDatabaseProvider));
        provideLocationHistoryDaoProvider = DoubleCheck.provider(
                ProvideLocationHistoryDaoFactory.create(provideDatabaseProvider));
        // Unscoped, but read only by the scoped PlaceVisitRepository, which takes it once. The
        // same applies to the visit local source.
        providePlaceRemoteSourceProvider = ProvidePlaceRemoteSourceFactory.create(providePlaceApiProvider);
        providePlaceVisitDaoProvider = DoubleCheck.provider(ProvidePlaceVisitDaoFactory.create(provideDatabaseProvider));
        providePlaceVisitLocalSourceProvider = ProvidePlaceVisitLocalSourceFactory.create(providePlaceVisitDaoProvider);
        providePlaceVisitRepositoryProvider = DoubleCheck.provider(ProvidePlaceVisitRepositoryFactory.create(
                providePlaceRemoteSourceProvider, providePlaceVisitLocalSourceProvider));
        provideLocationHistoryApiProvider = DoubleCheck.provider(
                ProvideLocationHistoryApiFactory.create(provideRestClientProvider));
        provideApplicationProvider = DoubleCheck.provider(AppModule_ProvideApplicationFactory.create(appModule));
        provideAnalyticsConfigProvider = DoubleCheck.provider(
                AnalyticsModule_ProvideAnalyticsConfigFactory.create(analyticsModule, provideApplicationProvider));
        // A single event store, shared by the analytics tracker and by the h.c.c.e binding built
        // further down.
        provideEventStoreProvider = DoubleCheck.provider(
                AnalyticsModule_ProvideEventStoreFactory.create(analyticsModule, provideAnalyticsConfigProvider));
        provideAnalyticsTrackerProvider = DoubleCheck.provider(
                AnalyticsModule_ProvideAnalyticsTrackerFactory.create(analyticsModule, provideEventStoreProvider));
        provideAttributionTrackerProvider = DoubleCheck.provider(
                PlacesModule_ProvideAttributionTrackerFactory.create(placesModule, provideContextProvider));
        provideGeofenceDaoProvider = DoubleCheck.provider(
                LocationModule_ProvideGeofenceDaoFactory.create(locationModule, provideDatabaseProvider));
        provideAdvertisingIdProviderProvider = DoubleCheck.provider(
                ProvideAdvertisingIdProviderFactory.create(provideContextProvider));
        provideAdvertisingIdSourceProvider = DoubleCheck.provider(AnalyticsModule_ProvideAdvertisingIdSourceFactory.create(
                analyticsModule, provideAdvertisingIdProviderProvider));
        // One h.c.c.e instance, fed the same event store as the analytics tracker. Both
        // analytics() and eventAnalytics() in the activity component return it.
        provideAnalyticsProvider = DoubleCheck.provider(AnalyticsModule_ProvideAnalyticsFactory.create(analyticsModule,
                provideApplicationProvider, provideAdvertisingIdSourceProvider, provideEventStoreProvider));
        provideLocationAnalyticsProvider = DoubleCheck.provider(
                LocationModule_ProvideLocationAnalyticsFactory.create(locationModule, provideAnalyticsProvider));
        provideAppAnalyticsProvider = DoubleCheck.provider(AnalyticsModule_ProvideAppAnalyticsFactory.create(
                analyticsModule, provideAnalyticsTrackerProvider, provideAnalyticsProvider));
        provideProfileDaoProvider = DoubleCheck.provider(ProvideProfileDaoFactory.create(provideDatabaseProvider));
        provideProfilePreferencesProvider = DoubleCheck.provider(
                ProvideProfilePreferencesFactory.create(provideContextProvider));
        // The location history sources and repository are unscoped. Each consumer
        // (PremiumStatusUseCase, LocationUpdatesManager, PremiumRepository) gets its own
        // LocationHistoryRepository over the shared DAOs and API.
        provideLocationHistoryRemoteSourceProvider = ProvideLocationHistoryRemoteSourceFactory.create(
                provideContextProvider, provideLocationHistoryApiProvider);
        provideLocationHistoryLocalSourceProvider = ProvideLocationHistoryLocalSourceFactory.create(
                provideLocationHistoryDaoProvider);
        provideLocationLocalSourceProvider = LocationModule_ProvideLocationLocalSourceFactory.create(locationModule,
                provideLocationDaoProvider);
        provideLocationHistoryRepositoryProvider = ProvideLocationHistoryRepositoryFactory.create(
                provideLocationHistoryRemoteSourceProvider, provideLocationHistoryLocalSourceProvider,
                provideLocationLocalSourceProvider, provideAnalyticsTrackerProvider);
        // The profile sources and repository are unscoped too. PremiumStatusUseCase and
        // PremiumRepository in the activity component each get their own ProfileRepository over
        // the shared ProfileDao and ProfileApi.
        provideProfileLocalSourceProvider = ProvideProfileLocalSourceFactory.create(provideProfileDaoProvider);
        provideProfileRemoteSourceProvider = ProvideProfileRemoteSourceFactory.create(provideProfileApiProvider,
                provideContextProvider);
        provideProfileRepositoryProvider = ProvideProfileRepositoryFactory.create(provideProfileLocalSourceProvider,
                provideProfileRemoteSourceProvider);
        // Unscoped: every get() yields a new GeofenceConfig. The same holds for LocationConfig
        // below.
        provideGeofenceConfigProvider = PlacesModule_ProvideGeofenceConfigFactory.create(placesModule);
        provideLocationRemoteSourceProvider = LocationModule_ProvideLocationRemoteSourceFactory.create(locationModule,
                provideLocationApiProvider);
        provideLocationRepositoryProvider = LocationModule_ProvideLocationRepositoryFactory.create(locationModule,
                provideLocationRemoteSourceProvider, provideLocationLocalSourceProvider);
        provideLocationConfigProvider = LocationModule_ProvideLocationConfigFactory.create(locationModule);
        // Purchase analytics is scoped, so the in-app manager and the purchase tracker report
        // through one instance.
        providePurchaseAnalyticsProvider = DoubleCheck.provider(AnalyticsModule_ProvidePurchaseAnalyticsFactory.create(
                analyticsModule, provideApplicationProvider, provideAnalyticsProvider));
        provideInAppManagerProvider = DoubleCheck.provider(
                AnalyticsModule_ProvideInAppManagerFactory.create(analyticsModule, providePurchaseAnalyticsProvider));
        providePurchaseTrackerProvider = DoubleCheck.provider(AnalyticsModule_ProvidePurchaseTrackerFactory.create(
                analyticsModule, providePurchaseAnalyticsProvider, provideAnalyticsProvider));
        // The Places API key is produced once and kept; PlacesClient in the activity component
        // reads it.
        providePlacesApiKeyProvider = DoubleCheck.provider(ProvidePlacesApiKeyFactory.create());
        // Unscoped: GetSettingsUseCase and UpdateSettingsUseCase each receive their own
        // SettingsRepository, and all of them wrap the one ProfilePreferences.
        provideSettingsRepositoryProvider = ProvideSettingsRepositoryFactory.create(provideProfilePreferencesProvider);
    }

    private DeviceLocalSource deviceLocalSource() {
        return ProvideDeviceLocalSourceFactory.provideDeviceLocalSource(provideContextProvider.get());
    }

    /**
     * A new DeviceRepository per call, built on a new DeviceLocalSource from the application
     * context.
     */
    private DeviceRepository deviceRepository() {
        return ProvideDeviceRepositoryFactory.provideDeviceRepository(deviceLocalSource());
    }

    /**
     * A new GeofenceRepository per call; it receives only the context.
     */
    private GeofenceRepository geofenceRepository() {
        return PlacesModule_ProvideGeofenceRepositoryFactory.provideGeofenceRepository(placesModule,
                provideContextProvider.get());
    }

    /**
     * Each call passes the shared database together with a new PlaceCacheRepository and a new
     * DeviceRepository.
     */
    private AccountRepository accountRepository() {
        return ProvideAccountRepositoryFactory.provideAccountRepository(provideDatabaseProvider.get(),
                placeCacheRepository(), deviceRepository());
    }

    private LocationHistoryLocalSource locationHistoryLocalSource() {
        return ProvideLocationHistoryLocalSourceFactory.provideLocationHistoryLocalSource(
                provideLocationHistoryDaoProvider.get());
    }

    private LocationHistoryRemoteSource locationHistoryRemoteSource() {
        return ProvideLocationHistoryRemoteSourceFactory.provideLocationHistoryRemoteSource(provideContextProvider.get(),
                provideLocationHistoryApiProvider.get());
    }

    /**
     * Built directly rather than through its provider: a new repository and new sources per call,
     * sharing only the scoped DAOs, API and analytics tracker.
     */
    private LocationHistoryRepository locationHistoryRepository() {
        return ProvideLocationHistoryRepositoryFactory.provideLocationHistoryRepository(locationHistoryRemoteSource(),
                locationHistoryLocalSource(), locationLocalSource(), provideAnalyticsTrackerProvider.get());
    }

    private PlaceAlertLocalSource placeAlertLocalSource() {
        return PlacesModule_ProvidePlaceAlertLocalSourceFactory.providePlaceAlertLocalSource(placesModule,
                providePlaceAlertDaoProvider.get());
    }

    private PlaceRemoteSource placeRemoteSource() {
        return ProvidePlaceRemoteSourceFactory.providePlaceRemoteSource(providePlaceApiProvider.get());
    }

    /**
     * A new cache repository and a new local source per call.
     */
    private PlaceCacheRepository placeCacheRepository() {
        return ProvidePlaceCacheRepositoryFactory.providePlaceCacheRepository(placeCacheLocalSource());
    }

    private PlaceCacheLocalSource placeCacheLocalSource() {
        return ProvidePlaceCacheLocalSourceFactory.providePlaceCacheLocalSource(provideContextProvider.get());
    }

    private LocationLocalSource locationLocalSource() {
        return LocationModule_ProvideLocationLocalSourceFactory.provideLocationLocalSource(locationModule,
                provideLocationDaoProvider.get());
    }

    private LocationRemoteSource locationRemoteSource() {
        return LocationModule_ProvideLocationRemoteSourceFactory.provideLocationRemoteSource(locationModule,
                provideLocationApiProvider.get());
    }

    /**
     * A new LocationRepository per call over the shared LocationApi and LocationDao.
     */
    private LocationRepository locationRepository() {
        return LocationModule_ProvideLocationRepositoryFactory.provideLocationRepository(locationModule,
                locationRemoteSource(), locationLocalSource());
    }

    /**
     * Each call returns a new builder; every component built from one has its own set of
     * activity-level instances.
     */
    @Override
    public RootActivityComponent.Builder rootActivityComponentBuilder() {
        return new RootActivityComponentBuilder();
    }

    /**
     * A new use case and a new LocationRepository per call.
     */
    @Override
    public GetMemberLocationsUseCase getMemberLocationsUseCase() {
        return LocationModule_ProvideGetMemberLocationsUseCaseFactory.provideGetMemberLocationsUseCase(locationModule,
                locationRepository());
    }

    /**
     * The same DAO instance the activity component's geofenceDao() returns.
     */
    @Override
    public GeofenceDao geofenceDao() {
        return provideGeofenceDaoProvider.get();
    }

    @Override
    public AuthRepository authRepository() {
        // A new AuthRepository per call, always wrapping the single AuthApi.
        return ProvideAuthRepositoryFactory.provideAuthRepository(provideAuthApiProvider.get());
    }

    @Override
    public AppAnalytics appAnalytics() {
        return provideAppAnalyticsProvider.get();
    }

    /**
     * A new use case and a new LocationMapper per call. The PlaceVisitRepository is the shared
     * one; the LocationHistoryRepository is new.
     */
    @Override
    public GetPlaceVisitsUseCase getPlaceVisitsUseCase() {
        return new GetPlaceVisitsUseCase(providePlaceVisitRepositoryProvider.get(), locationHistoryRepository(),
                new LocationMapper());
    }

    @Override
    public LocationAnalytics locationAnalytics() {
        return provideLocationAnalyticsProvider.get();
    }

    @Override
    public SyncGeofencesUseCase syncGeofencesUseCase() {
        // Both repositories are built new for this use case.
        return new SyncGeofencesUseCase(geofenceRepository(), placeRepository());
    }

    @Override
    public GetPlacesUseCase getPlacesUseCase() {
        return new GetPlacesUseCase(placeRepository());
    }

    @Override
    public AttributionEventSender attributionEventSender() {
        // A new sender per call around the single attribution tracker.
        return new AttributionEventSender(provideAttributionTrackerProvider.get());
    }

    @Override
    public LocationUpdateHandler locationUpdateHandler() {
        // A new handler per call; its mapper and local sources are new too, over the shared DAOs.
        return new LocationUpdateHandler(new LocationMapper(), locationHistoryLocalSource(), locationLocalSource());
    }

    @Override
    public LocationRequestConfig locationRequestConfig() {
        return PlacesModule_ProvideLocationRequestConfigFactory.provideLocationRequestConfig(placesModule);
    }

    @Override
    public SyncProfileUseCase syncProfileUseCase() {
        return ProfileModule_ProvideSyncProfileUseCaseFactory.provideSyncProfileUseCase(profileModule,
                profileSyncRepository());
    }

    /**
     * Graph for one RootActivity. As an inner class it reaches the application-level providers
     * through DaggerAppComponent.this. Its own DoubleCheck bindings live as long as this
     * component, and building a second one gives a second, separate set. Anything here holding
     * rootActivityProvider keeps that activity reachable for as long as the component is
     * referenced.
     */
    private final class RootActivityComponentImpl extends RootActivityComponent {
        private Provider<PremiumScreens> providePremiumScreensProvider;
        private Provider<PremiumApi> providePremiumApiProvider;
        private Provider<PremiumRemoteSource> providePremiumRemoteSourceProvider;
        private Provider<PremiumRepository> providePremiumRepositoryProvider;
        private Provider<MapScreens> provideMapScreensProvider;
        private Provider<PlaceSearchApi> providePlaceSearchApiProvider;
        private Provider<PlacesClient> providePlacesClientProvider;
        private Provider<PlaceSearchRemoteSource> providePlaceSearchRemoteSourceProvider;
        private Provider<DateFormatter> provideDateFormatterProvider;
        private Provider<InviteScreens> provideInviteScreensProvider;
        private Provider<SettingsScreens> provideSettingsScreensProvider;
        private Provider<LinkHandler> provideLinkHandlerProvider;
        private Provider<InviteFlowHandler> inviteFlowHandlerProvider;
        private Provider<GetSettingsUseCase> getSettingsUseCaseProvider;
        private Provider<SessionEventStore> provideSessionEventStoreProvider;
        private Provider<TrackingUseCase> trackingUseCaseProvider;
        private Provider<AdvertisingEventSender> advertisingEventSenderProvider;
        private Provider<UpdateSettingsUseCase> updateSettingsUseCaseProvider;
        private Provider<ViewModel> rootViewModelProvider;
        private Provider<ru.terrakok.cicerone.NavigatorHolder> provideNavigatorHolderProvider;
        private Provider<AppVisibility> provideAppVisibilityProvider;
        private Provider<RootLifecycleHandler> provideRootLifecycleHandlerProvider;
        private Provider<PermissionRequester> providePermissionRequesterProvider;
        private Provider<ScreenRouter> provideAppRouterProvider;
        private Provider<OnboardingScreens> provideOnboardingScreensProvider;
        private Provider<InviteApi> provideInviteApiProvider;
        private Provider<PremiumStatusUseCase> premiumStatusUseCaseProvider;
        private Provider<ScreenAnalytics> provideScreenAnalyticsProvider;
        private Provider<h.c.c.k.b.c> provideScreenTrackerProvider;
        private Provider<AuthScreens> provideAuthScreensProvider;
        private Provider<RootActivity> rootActivityProvider;
        private Provider<ProfileShareRepository> provideProfileShareRepositoryProvider;
        private Provider<ScreenNavigation> provideFlowRouterProvider;
        private Provider<ModalRouter> provideModalRouterProvider;
        private Provider<PlacesScreens> providePlacesScreensProvider;
        private Provider<InviteRouter> provideInviteRouterProvider;
        private Provider<InviteShareDelegate> provideInviteShareDelegateProvider;
        private Provider<InviteLinkProvider> provideInviteLinkProviderProvider;
        private Provider<InviteLinkRepository> provideInviteLinkRepositoryProvider;
        private Provider<InviteNavigator> provideInviteNavigatorProvider;
        private Provider<GeofencePermissionManager> provideGeofencePermissionManagerProvider;
        private Provider<LocationUpdatesManager> provideLocationUpdatesManagerProvider;
        private Provider<TrackingManager> provideTrackingManagerProvider;
        private Provider<MembersScreens> provideMembersScreensProvider;
        private Provider<BillingRepository> provideBillingRepositoryProvider;
        private Provider<PurchaseClient> providePurchaseClientProvider;
        private Provider<PurchaseFlow> providePurchaseFlowProvider;
        private Provider<PremiumTrackingManager> providePremiumTrackingManagerProvider;
        private Provider<PlaceSettingsDao> providePlaceSettingsDaoProvider;

        /**
         * The modules are always new instances, supplied by RootActivityComponentBuilder.build().
         */
        private RootActivityComponentImpl(NavigationModule navigationModule, BillingModule billingModule,
                RootProfileModule rootProfileModule, PremiumModule premiumModule, RootActivity activity) {
            initialize(navigationModule, billingModule, rootProfileModule, premiumModule, activity);
        }

        /**
         * Follows the same rule as the outer initialize: a provider must be assigned before it is
         * passed to a factory. In particular, rootActivityProvider comes before every factory that
         * takes the activity, and the outer providers it reads are all assigned before any
         * activity component can be built.
         */
        private void initialize(NavigationModule navigationModule, BillingModule billingModule,
                RootProfileModule rootProfileModule, PremiumModule premiumModule, RootActivity activity) {
            provideAppRouterProvider = DoubleCheck.provider(NavigationModule_ProvideAppRouterFactory.create(navigationModule));
            provideOnboardingScreensProvider = DoubleCheck.provider(ProvideOnboardingScreensFactory.create());
            provideInviteApiProvider = DoubleCheck.provider(
                    ProvideInviteApiFactory.create(DaggerAppComponent.this.provideRestClientProvider));
            // Unscoped, but ScreenAnalytics below is scoped and takes one PremiumStatusUseCase
            // when it is first built.
            premiumStatusUseCaseProvider = PremiumStatusUseCase_Factory.create(
                    DaggerAppComponent.this.provideLocationHistoryRepositoryProvider,
                    DaggerAppComponent.this.provideProfileRepositoryProvider, LocationMapper_Factory.create());
            provideScreenAnalyticsProvider = DoubleCheck.provider(ProvideScreenAnalyticsFactory.create(
                    DaggerAppComponent.this.provideApplicationProvider, DaggerAppComponent.this.provideAnalyticsProvider,
                    premiumStatusUseCaseProvider));
            provideScreenTrackerProvider = DoubleCheck.provider(ProvideScreenTrackerFactory.create(provideScreenAnalyticsProvider));
            provideAuthScreensProvider = DoubleCheck.provider(ProvideAuthScreensFactory.create());
            // Always returns this exact activity instance.
            rootActivityProvider = InstanceFactory.create(activity);
            // One ProfileShareRepository per activity. RootLifecycleHandler and
            // profileShareRepository() share it.
            provideProfileShareRepositoryProvider = DoubleCheck.provider(
                    RootProfileModule_ProvideProfileShareRepositoryFactory.create(rootProfileModule, rootActivityProvider));
            provideFlowRouterProvider = DoubleCheck.provider(NavigationModule_ProvideFlowRouterFactory.create(navigationModule));
            provideModalRouterProvider = DoubleCheck.provider(NavigationModule_ProvideModalRouterFactory.create(navigationModule));
            providePlacesScreensProvider = DoubleCheck.provider(ProvidePlacesScreensFactory.create());
            provideInviteRouterProvider = DoubleCheck.provider(ProvideInviteRouterFactory.create(rootActivityProvider));
            provideInviteShareDelegateProvider = DoubleCheck.provider(
                    ProvideInviteShareDelegateFactory.create(rootActivityProvider));
            // The link provider is unscoped but is read only by the scoped InviteLinkRepository.
            provideInviteLinkProviderProvider = ProvideInviteLinkProviderFactory.create(rootActivityProvider);
            provideInviteLinkRepositoryProvider = DoubleCheck.provider(
                    ProvideInviteLinkRepositoryFactory.create(provideInviteLinkProviderProvider));
            // One navigator per activity, returned by both inviteNavigator() and
            // inviteResultNavigator(). InviteFlowHandler wraps it too.
            provideInviteNavigatorProvider = DoubleCheck.provider(ProvideInviteNavigatorFactory.create(rootActivityProvider,
                    provideInviteLinkRepositoryProvider, DaggerAppComponent.this.provideAnalyticsTrackerProvider));
            // The permission manager and the location updates manager must be assigned before
            // TrackingManager, which takes both. RootLifecycleHandler later receives these same
            // instances.
            provideGeofencePermissionManagerProvider = DoubleCheck.provider(ProvideGeofencePermissionManagerFactory.create(
                    rootActivityProvider, DaggerAppComponent.this.provideGeofenceConfigProvider));
            provideLocationUpdatesManagerProvider = DoubleCheck.provider(ProvideLocationUpdatesManagerFactory.create(
                    rootActivityProvider, DaggerAppComponent.this.provideLocationRepositoryProvider,
                    DaggerAppComponent.this.provideLocationHistoryRepositoryProvider,
                    LocationMapper_Factory.create(), DaggerAppComponent.this.provideLocationConfigProvider));
            provideTrackingManagerProvider = DoubleCheck.provider(ProvideTrackingManagerFactory.create(rootActivityProvider,
                    provideGeofencePermissionManagerProvider, provideLocationUpdatesManagerProvider));
            provideMembersScreensProvider = DoubleCheck.provider(ProvideMembersScreensFactory.create());
            // One BillingRepository per activity, shared by the purchase client and the premium
            // repository.
            provideBillingRepositoryProvider = DoubleCheck.provider(PremiumModule_ProvideBillingRepositoryFactory.create(
                    premiumModule, DaggerAppComponent.this.provideApplicationProvider,
                    DaggerAppComponent.this.provideInAppManagerProvider, DaggerAppComponent.this.providePurchaseTrackerProvider));
            // The chain BillingRepository, then PurchaseClient, then PurchaseFlow, then
            // PremiumTrackingManager must stay in this order, since each step takes the one
            // before.
            providePurchaseClientProvider = DoubleCheck.provider(BillingModule_ProvidePurchaseClientFactory.create(
                    billingModule, DaggerAppComponent.this.provideApplicationProvider, provideBillingRepositoryProvider));
            providePurchaseFlowProvider = DoubleCheck.provider(
                    BillingModule_ProvidePurchaseFlowFactory.create(billingModule, providePurchaseClientProvider));
            providePremiumTrackingManagerProvider = DoubleCheck.provider(
                    ProvidePremiumTrackingManagerFactory.create(providePurchaseFlowProvider, rootActivityProvider));
            // The DAO is scoped to this activity component, but it comes from the application-wide
            // database.
            providePlaceSettingsDaoProvider = DoubleCheck.provider(
                    ProvidePlaceSettingsDaoFactory.create(DaggerAppComponent.this.provideDatabaseProvider));
            providePremiumScreensProvider = DoubleCheck.provider(ProvidePremiumScreensFactory.create());
            providePremiumApiProvider = DoubleCheck.provider(PremiumModule_ProvidePremiumApiFactory.create(premiumModule,
                    DaggerAppComponent.this.provideRestClientProvider));
            providePremiumRemoteSourceProvider = DoubleCheck.provider(PremiumModule_ProvidePremiumRemoteSourceFactory.create(
                    premiumModule, providePremiumApiProvider, DaggerAppComponent.this.provideContextProvider));
            // Scoped per activity. The profile and location history repositories it takes are
            // unscoped, so it holds its own copies.
            providePremiumRepositoryProvider = DoubleCheck.provider(PremiumModule_ProvidePremiumRepositoryFactory.create(
                    premiumModule, provideBillingRepositoryProvider, providePremiumRemoteSourceProvider,
                    DaggerAppComponent.this.provideProfileRepositoryProvider,
                    DaggerAppComponent.this.provideLocationHistoryRepositoryProvider,
                    LocationMapper_Factory.create(), DaggerAppComponent.this.provideAnalyticsTrackerProvider));
            provideMapScreensProvider = DoubleCheck.provider(ProvideMapScreensFactory.create());
            providePlaceSearchApiProvider = DoubleCheck.provider(
                    ProvidePlaceSearchApiFactory.create(DaggerAppComponent.this.provideRestClientProvider));
            // Built once per activity from the shared API key and context.
            providePlacesClientProvider = DoubleCheck.provider(ProvidePlacesClientFactory.create(
                    DaggerAppComponent.this.providePlacesApiKeyProvider, DaggerAppComponent.this.provideContextProvider));
            providePlaceSearchRemoteSourceProvider = DoubleCheck.provider(
                    ProvidePlaceSearchRemoteSourceFactory.create(providePlaceSearchApiProvider, providePlacesClientProvider));
            provideDateFormatterProvider = DoubleCheck.provider(ProvideDateFormatterFactory.create());
            provideInviteScreensProvider = DoubleCheck.provider(ProvideInviteScreensFactory.create());
            provideSettingsScreensProvider = DoubleCheck.provider(ProvideSettingsScreensFactory.create());
            // Created but never stored or exposed.
            DoubleCheck.provider(ProvideSupportScreensFactory.create());
            provideLinkHandlerProvider = DoubleCheck.provider(ProvideLinkHandlerFactory.create());
            // Unscoped: a new InviteFlowHandler per get(), always wrapping the scoped
            // InviteNavigator.
            inviteFlowHandlerProvider = InviteFlowHandler_Factory.create(provideInviteNavigatorProvider);
            getSettingsUseCaseProvider = GetSettingsUseCase_Factory.create(
                    DaggerAppComponent.this.provideSettingsRepositoryProvider);
            // Unscoped: a new session event store per get(), over the shared h.c.c.e binding and
            // analytics tracker.
            provideSessionEventStoreProvider = ProvideSessionEventStoreFactory.create(
                    DaggerAppComponent.this.provideAnalyticsProvider, DaggerAppComponent.this.provideAnalyticsTrackerProvider);
            trackingUseCaseProvider = TrackingUseCase_Factory.create(provideTrackingManagerProvider);
            advertisingEventSenderProvider = AdvertisingEventSender_Factory.create(
                    DaggerAppComponent.this.provideAdvertisingIdProviderProvider);
            updateSettingsUseCaseProvider = UpdateSettingsUseCase_Factory.create(
                    DaggerAppComponent.this.provideSettingsRepositoryProvider,
                    DaggerAppComponent.this.provideAnalyticsTrackerProvider);
            // RootViewModel is scoped to this component. Its unscoped dependencies are built once,
            // when it is first requested, and every provider it takes must be assigned above this
            // line.
            rootViewModelProvider = DoubleCheck.provider(ProvideRootViewModelFactory.create(provideAppRouterProvider,
                    provideLinkHandlerProvider, inviteFlowHandlerProvider, getSettingsUseCaseProvider,
                    provideSessionEventStoreProvider, trackingUseCaseProvider, provideScreenAnalyticsProvider,
                    advertisingEventSenderProvider, updateSettingsUseCaseProvider));
            provideNavigatorHolderProvider = DoubleCheck.provider(
                    NavigationModule_ProvideNavigatorHolderFactory.create(navigationModule));
            provideAppVisibilityProvider = DoubleCheck.provider(ProvideAppVisibilityFactory.create());
            // RootLifecycleHandler receives the same InviteShareDelegate, ProfileShareRepository,
            // InviteRouter, TrackingManager, LocationUpdatesManager and AppVisibility instances
            // that this component hands out elsewhere.
            provideRootLifecycleHandlerProvider = DoubleCheck.provider(ProvideRootLifecycleHandlerFactory.create(
                    provideInviteShareDelegateProvider, provideProfileShareRepositoryProvider, provideInviteRouterProvider,
                    provideTrackingManagerProvider, provideLocationUpdatesManagerProvider, provideAppVisibilityProvider));
            providePermissionRequesterProvider = DoubleCheck.provider(
                    ProvidePermissionRequesterFactory.create(rootActivityProvider));
        }

        /**
         * Only RootViewModel is registered, and the map is immutable.
         */
        private Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelProviders() {
            return Collections.singletonMap(RootViewModel.class, rootViewModelProvider);
        }

        /**
         * A new factory per viewModelFactory() call, but every one shares the scoped
         * rootViewModelProvider.
         */
        private ViewModelFactory createViewModelFactory() {
            return new ViewModelFactory(viewModelProviders());
        }

        @Override
        public InviteNavigator inviteNavigator() {
            return provideInviteNavigatorProvider.get();
        }

        @Override
        public TrackingManager trackingManager() {
            return provideTrackingManagerProvider.get();
        }

        @Override
        public ProfileShareRepository profileShareRepository() {
            return provideProfileShareRepositoryProvider.get();
        }

        @Override
        public LocationRemoteSource locationRemoteSource() {
            // Delegates to the application component, so each call builds a new remote source.
            return DaggerAppComponent.this.locationRemoteSource();
        }

        @Override
        public PlaceVisitRepository placeVisitRepository() {
            // The application-wide scoped repository, not a per-activity one.
            return DaggerAppComponent.this.providePlaceVisitRepositoryProvider.get();
        }

        @Override
        public ProfileApi profileApi() {
            return DaggerAppComponent.this.provideProfileApiProvider.get();
        }

        @Override
        public OnboardingScreens onboardingScreens() {
            return provideOnboardingScreensProvider.get();
        }

        @Override
        public AnalyticsTracker analyticsTracker() {
            return DaggerAppComponent.this.provideAnalyticsTrackerProvider.get();
        }

        @Override
        public DateFormatter dateFormatter() {
            return provideDateFormatterProvider.get();
        }

        @Override
        public AuthScreens authScreens() {
            return provideAuthScreensProvider.get();
        }

        @Override
        public InviteScreens inviteScreens() {
            return provideInviteScreensProvider.get();
        }

        @Override
        public PlacesScreens placesScreens() {
            return providePlacesScreensProvider.get();
        }

        @Override
        public PlaceSearchRemoteSource placeSearchRemoteSource() {
            return providePlaceSearchRemoteSourceProvider.get();
        }

        @Override
        public MembersScreens membersScreens() {
            return provideMembersScreensProvider.get();
        }

        @Override
        public PlaceRemoteSource placeRemoteSource() {
            // A new PlaceRemoteSource per call over the shared PlaceApi.
            return DaggerAppComponent.this.placeRemoteSource();
        }

        @Override
        public PlacePickerResources placePickerResources() {
            // New resources per call, built from the application context.
            return ProvidePlacePickerResourcesFactory.providePlacePickerResources(
                    DaggerAppComponent.this.provideContextProvider.get());
        }

        @Override
        public AccountRepository accountRepository() {
            // A new AccountRepository per call, with new cache and device repositories.
            return DaggerAppComponent.this.accountRepository();
        }

        @Override
        public PlaceAlertLocalSource placeAlertLocalSource() {
            // A new local source per call over the shared PlaceAlertDao.
            return DaggerAppComponent.this.placeAlertLocalSource();
        }

        @Override
        public InviteRouter inviteRouter() {
            return provideInviteRouterProvider.get();
        }

        @Override
        public InviteShareDelegate inviteShareDelegate() {
            return provideInviteShareDelegateProvider.get();
        }

        @Override
        public SettingsScreens settingsScreens() {
            return provideSettingsScreensProvider.get();
        }

        @Override
        public PremiumScreens premiumScreens() {
            return providePremiumScreensProvider.get();
        }

        @Override
        public PlaceSettingsLocalSource placeSettingsLocalSource() {
            // A new local source per call over this activity's PlaceSettingsDao.
            return ProvidePlaceSettingsLocalSourceFactory.providePlaceSettingsLocalSource(providePlaceSettingsDaoProvider.get());
        }

        @Override
        public AttributionTracker attributionTracker() {
            return DaggerAppComponent.this.provideAttributionTrackerProvider.get();
        }

        @Override
        public PremiumTrackingManager premiumTrackingManager() {
            return providePremiumTrackingManagerProvider.get();
        }

        @Override
        public ScreenRouter appRouter() {
            return provideAppRouterProvider.get();
        }

        @Override
        public LocationHistoryRepository locationHistoryRepository() {
            // A new repository per call; not the instance held by PremiumRepository or
            // LocationUpdatesManager.
            return DaggerAppComponent.this.locationHistoryRepository();
        }

        @Override
        public PurchaseFlow purchaseFlow() {
            return providePurchaseFlowProvider.get();
        }

        @Override
        public ProfileRepository profileRepository() {
            // A new ProfileRepository per call.
            return DaggerAppComponent.this.profileRepository();
        }

        @Override
        public h.c.c.e analytics() {
            return DaggerAppComponent.this.provideAnalyticsProvider.get();
        }

        @Override
        public ScreenNavigation flowRouter() {
            return provideFlowRouterProvider.get();
        }

        @Override
        public ModalRouter modalRouter() {
            return provideModalRouterProvider.get();
        }

        @Override
        public Context getContext() {
            return DaggerAppComponent.this.provideContextProvider.get();
        }

        @Override
        public DeviceRepository deviceRepository() {
            // A new DeviceRepository per call.
            return DaggerAppComponent.this.deviceRepository();
        }

        @Override
        public SettingsRepository settingsRepository() {
            // A new SettingsRepository per call over the shared ProfilePreferences.
            return DaggerAppComponent.this.settingsRepository();
        }

        @Override
        public AnalyticsTracker screenAnalyticsTracker() {
            // The same tracker instance analyticsTracker() returns.
            return DaggerAppComponent.this.provideAnalyticsTrackerProvider.get();
        }

        @Override
        public RootLifecycleHandler rootLifecycleHandler() {
            return provideRootLifecycleHandlerProvider.get();
        }

        @Override
        public NetworkStateProvider networkStateProvider() {
            // The application-wide provider; connectionStateProvider() returns this same instance.
            return DaggerAppComponent.this.provideNetworkStateProviderProvider.get();
        }

        @Override
        public ru.terrakok.cicerone.NavigatorHolder navigatorHolder() {
            return provideNavigatorHolderProvider.get();
        }

        @Override
        public h.c.c.e eventAnalytics() {
            // The same instance analytics() returns.
            return DaggerAppComponent.this.provideAnalyticsProvider.get();
        }

        @Override
        public InviteLinkRepository inviteLinkRepository() {
            return provideInviteLinkRepositoryProvider.get();
        }

        @Override
        public PurchaseTracker purchaseTracker() {
            return DaggerAppComponent.this.providePurchaseTrackerProvider.get();
        }

        @Override
        public PermissionRequester permissionRequester() {
            return providePermissionRequesterProvider.get();
        }

        @Override
        public InviteRemoteSource inviteRemoteSource() {
            // A new remote source per call over this activity's InviteApi.
            return ProvideInviteRemoteSourceFactory.provideInviteRemoteSource(provideInviteApiProvider.get());
        }

        @Override
        public ViewModelProvider.Factory viewModelFactory() {
            // A new factory on every call.
            return createViewModelFactory();
        }

        @Override
        public PremiumRepository premiumRepository() {
            return providePremiumRepositoryProvider.get();
        }

        @Override
        public GeofenceDao geofenceDao() {
            return DaggerAppComponent.this.provideGeofenceDaoProvider.get();
        }

        @Override
        public h.c.c.k.b.c screenTracker() {
            return provideScreenTrackerProvider.get();
        }

        @Override
        public InviteNavigator inviteResultNavigator() {
            return provideInviteNavigatorProvider.get();
        }

        @Override
        public BillingRepository billingRepository() {
            return provideBillingRepositoryProvider.get();
        }

        @Override
        public PlaceRepository placeRepository() {
            // A new PlaceRepository per call.
            return DaggerAppComponent.this.placeRepository();
        }

        @Override
        public TokenStorage tokenStorage() {
            return DaggerAppComponent.this.provideTokenStorageProvider.get();
        }

        @Override
        public MapScreens mapScreens() {
            return provideMapScreensProvider.get();
        }

        @Override
        public PurchaseClient purchaseClient() {
            return providePurchaseClientProvider.get();
        }

        @Override
        public LocationRepository locationRepository() {
            // A new LocationRepository per call.
            return DaggerAppComponent.this.locationRepository();
        }

        @Override
        public LocationLocalSource locationLocalSource() {
            // A new local source per call over the shared LocationDao.
            return DaggerAppComponent.this.locationLocalSource();
        }

        @Override
        public NetworkStateProvider connectionStateProvider() {
            return DaggerAppComponent.this.provideNetworkStateProviderProvider.get();
        }
    }

    /**
     * Non-static, so the component it builds is bound to this DaggerAppComponent. Every build()
     * creates new modules and a new, independent component, even for the same activity.
     */
    private final class RootActivityComponentBuilder implements RootActivityComponent.Builder {
        private RootActivity activity;

        @Override
        public RootActivityComponentBuilder activity(RootActivity activity) {
            // Null is rejected here with a NullPointerException rather than at build().
            Preconditions.checkNotNull(activity);
            this.activity = activity;
            return this;
        }

        @Override
        public RootActivityComponent build() {
            // Throws IllegalStateException if activity() was never called.
            Preconditions.checkBuilderRequirement(activity, RootActivity.class);
            return new RootActivityComponentImpl(new NavigationModule(), new BillingModule(), new RootProfileModule(),
                    new PremiumModule(), activity);
        }
    }

    /**
     * Static because it creates the DaggerAppComponent instead of belonging to one.
     */
    private static final class ComponentBuilder implements AppComponent.Builder {
        private App application;
        private AppModule appModule;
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
        public ComponentBuilder appModule(AppModule appModule) {
            Preconditions.checkNotNull(appModule);
            this.appModule = appModule;
            return this;
        }

        @Override
        public AppComponent build() {
            // All three inputs are required. ProfileModule, PlacesModule and LocationModule cannot
            // be set and are always created new, so every build() returns a fully separate graph.
            Preconditions.checkBuilderRequirement(application, App.class);
            Preconditions.checkBuilderRequirement(appModule, AppModule.class);
            Preconditions.checkBuilderRequirement(analyticsModule, AnalyticsModule.class);
            return new DaggerAppComponent(appModule, analyticsModule, new ProfileModule(), new PlacesModule(),
                    new LocationModule(), application);
        }
    }
}
