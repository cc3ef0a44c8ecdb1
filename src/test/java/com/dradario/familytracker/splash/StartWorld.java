package com.dradario.familytracker.splash;

import android.app.Application;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.room.Room;

import com.android.billingclient.api.PlayStoreStandIn;
import com.android.billingclient.api.SkuDetails;
import com.dradario.familytracker.analytics.CompositeEventsHandler;
import com.dradario.familytracker.analytics2.PurchaseAnalytics;
import com.dradario.familytracker.auth.repository.AndroidAuthManager;
import com.dradario.familytracker.billing.key.ProductPurchaser;
import com.dradario.familytracker.business.auth.data.manager.AuthManager;
import com.dradario.familytracker.business.groups.data.local.datasource.RoomGroupsLocalDataSource;
import com.dradario.familytracker.business.groups.data.local.datasource.RoomPlacesLocalDataSource;
import com.dradario.familytracker.business.groups.data.remote.source.GroupRepositoryImpl;
import com.dradario.familytracker.business.groups.data.repository.GroupsRepository;
import com.dradario.familytracker.business.profile.data.local.datasource.RoomProfileLocalDataSource;
import com.dradario.familytracker.business.profile.data.local.source.ProfileCacheDataSourceImpl;
import com.dradario.familytracker.business.profile.data.local.source.ProfilePreferencesDataSourceImpl;
import com.dradario.familytracker.business.purchases.data.repository.PurchasesRepository;
import com.dradario.familytracker.common.business.color.RandomColorProvider;
import com.dradario.familytracker.common.business.data.LocalDataSource;
import com.dradario.familytracker.common.business.data.UserProperties;
import com.dradario.familytracker.common.business.data.UserPropertiesReporter;
import com.dradario.familytracker.common.business.datasource.LocalDataSourceImpl;
import com.dradario.familytracker.component.ComponentInjector;
import com.dradario.familytracker.component.WeakComponentHolder;
import com.dradario.familytracker.data.network.api.GroupApi;
import com.dradario.familytracker.db.TrackerDatabase;
import com.dradario.familytracker.di.data.PurchaseModule;
import com.dradario.familytracker.di2.AnalyticsModule;
import com.dradario.familytracker.feature.onboarding.navigation.OnboardingNavigationProvider;
import com.dradario.familytracker.groups.usecase.GetActiveGroupUseCase;
import com.dradario.familytracker.invite.domain.usecase.InviteLinkHelper;
import com.dradario.familytracker.navigation.Screen;
import com.dradario.familytracker.navigation.ScreenRouter;
import com.dradario.familytracker.navigation.ScreenRouterImpl;
import com.dradario.familytracker.navigation.TutorialStep;
import com.dradario.familytracker.navigation3.HomeNavigation;
import com.dradario.familytracker.network.Backend;
import com.dradario.familytracker.network.state.NetworkStateChecker;
import com.dradario.familytracker.onboarding.di.OnboardingComponentImpl;
import com.dradario.familytracker.onboarding.di.OnboardingDependencies;
import com.dradario.familytracker.onboarding.di.OnboardingFactoryProvider;
import com.dradario.familytracker.photo.picker.ProfileLocalRepository;
import com.dradario.familytracker.photo.picker.ProfileProgressRepository;
import com.dradario.familytracker.photo.picker.ProfileRepository;
import com.dradario.familytracker.profile.data.remote.api.ProfileApiService;
import com.dradario.familytracker.profile.data.remote.datasource.RetrofitProfileRemoteDataSource;
import com.dradario.familytracker.purchases.PremiumWorld;
import com.dradario.familytracker.splash.di.SplashComponent;
import com.dradario.familytracker.splash.di.SplashComponentImpl;
import com.dradario.familytracker.splash.di.SplashDependencies;
import com.dradario.familytracker.splash.navigation.SplashNavigationProvider;
import com.dradario.familytracker.util.promo.config.FeatureProvider;
import com.dradario.familytracker.util.promo.config.RemoteConfig;
import com.dradario.analytics.appmetrica.AppMetricaAnalyst;
import com.harmonybit.family.gps.tracker.locator.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import analytics.core.Analyst;
import analytics.handler.AndroidCommonEventHandler;
import analytics.logger.AnalystEventLogger;
import analytics.handler.CommonEventHandler;
import io.reactivex.Single;
import retrofit2.Retrofit;
import ru.terrakok.cicerone.Cicerone;
import ru.terrakok.cicerone.Router;
import ru.terrakok.cicerone.android.support.SupportAppNavigator;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start over the stand-in backend: the splash and onboarding components built from the
 * real repositories, purchaser and feature config (served: the location and onboarding features),
 * the store listing the offered subscription, the way the root component hands them over; the
 * app router in a plain host activity. The routes the root owns are recorded by name.
 */
public final class StartWorld implements SplashDependencies, OnboardingDependencies {
    /** The subscription the served onboarding feature offers. */
    public static final String SKU = "family.gps.yearly.tier70.trial3d";
    public final Backend backend;
    public final Application app;
    public final AndroidAuthManager auth;
    public final TrackerDatabase db;
    public final ProfileRepository profiles;
    public final GroupsRepository groups;
    public final ProfileProgressRepository progress;
    public final ProfileLocalRepository allowLocationShown;
    public final PremiumWorld.Recorder analyst = new PremiumWorld.Recorder();
    public final UserProperties userProperties = new UserPropertiesReporter(analyst);
    public final ProductPurchaser purchaser;
    public final PurchasesRepository purchases;
    public final FeatureProvider featureProvider;
    public final RemoteConfig remoteConfig;
    public final LocalDataSource smallestDisplacement;
    public final Cicerone<Router> cicerone = Cicerone.create();
    public final ScreenRouter router = new ScreenRouterImpl(cicerone.getRouter());
    /** The routes asked of the navigation providers, by method name. */
    public final List<String> routes = new ArrayList<>();
    public String inviteId = "";

    public StartWorld() throws Exception {
        backend = new Backend();
        app = backend.app;
        auth = new AndroidAuthManager(app);
        Retrofit retrofit = backend.retrofit(auth);
        db = Room.inMemoryDatabaseBuilder(app, TrackerDatabase.class).allowMainThreadQueries().build();
        profiles = new ProfileRepository(new RetrofitProfileRemoteDataSource(retrofit.create(ProfileApiService.class),
                new RandomColorProvider(app)), new RoomProfileLocalDataSource(db.profileDao()));
        groups = new GroupsRepository(new GroupRepositoryImpl(retrofit.create(GroupApi.class), new RandomColorProvider(app), app),
                new RoomGroupsLocalDataSource(db.groupsDao()), new RoomPlacesLocalDataSource(db.placeDao()), userProperties);
        progress = new ProfileProgressRepository(new ProfilePreferencesDataSourceImpl(app));
        allowLocationShown = new ProfileLocalRepository(new ProfileCacheDataSourceImpl(app));
        smallestDisplacement = new LocalDataSourceImpl(app);
        PlayStoreStandIn.addProduct(new SkuDetails("{\"productId\":\"" + SKU + "\",\"type\":\"subs\",\"title\":\"Premium\","
                + "\"price\":\"$4.99\",\"price_amount_micros\":4990000,\"price_currency_code\":\"USD\"}"));
        purchaser = PremiumWorld.purchaser(app, analyst);
        PurchaseModule purchaseModule = new PurchaseModule();
        purchases = purchaseModule.createPurchaseUseCase(purchaser, purchaseModule.createPurchasesRemoteDataSource(
                purchaseModule.createPurchaseApiService(retrofit), app), profiles, groups, new GetActiveGroupUseCase(), userProperties);
        backend.server.putPromoConfig(PremiumWorld.config(SKU, "'location':{'update_interval':60,'fastest_update_interval':60,"
                + "'smallest_displacement':40,'group_location_update_interval':60,'max_wait_time':60,'local_stop_time_minutes':7},"
                + "'onboarding':{'first_screen_title':'See your family','second_screen_title':'Get alerts',"
                + "'third_screen_title':'Stay safe','subscription_details':'3 days free','button_text':'Try it free',"
                + "'subscription_id':'" + SKU + "'}"));
        featureProvider = PremiumWorld.featureProvider(app, backend.server.baseUrl() + "/v2/promos?lang=en", purchaser);
        remoteConfig = new RemoteConfig(featureProvider);
        ComponentInjector.INSTANCE.register(app, Arrays.asList(
                new WeakComponentHolder<>(SplashComponent.class, () -> SplashComponentImpl.builder().dependencies(this).build()),
                new WeakComponentHolder<>(OnboardingFactoryProvider.class, () -> OnboardingComponentImpl.builder().dependencies(this).build())));
    }

    public void stop() {
        db.close();
        backend.stop();
        PlayStoreStandIn.reset();
    }

    /** Runs the main looper until the condition holds (the start runs on a background thread). */
    public static void waitUntil(BooleanSupplier condition) {
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            shadowOf(getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        if (!condition.getAsBoolean()) {
            throw new AssertionError("timed out");
        }
    }

    /** Runs what the main looper has queued. */
    public static void idle() {
        shadowOf(getMainLooper()).idle();
    }

    /** A host activity with the app's theme whose container the app router fills. */
    public HostActivity host() {
        HostActivity activity = org.robolectric.Robolectric.buildActivity(HostActivity.class).setup().get();
        cicerone.getNavigatorHolder().setNavigator(new SupportAppNavigator(activity, activity.containerId));
        return activity;
    }

    public static final class HostActivity extends AppCompatActivity {
        final int containerId = View.generateViewId();

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            setTheme(R.style.Theme_Tracker);
            super.onCreate(savedInstanceState);
            FrameLayout container = new FrameLayout(this);
            container.setId(containerId);
            setContentView(container);
        }

        public Fragment shown() {
            getSupportFragmentManager().executePendingTransactions();
            return getSupportFragmentManager().findFragmentById(containerId);
        }
    }

    /** A route the root owns: its screen shows an empty fragment tagged with the route's name. */
    public static final class Route extends Fragment {
        final String name;

        Route(String name) {
            this.name = name;
        }

        public String name() {
            return name;
        }
    }

    private Screen route(String name) {
        routes.add(name);
        return () -> new Route(name);
    }

    private final SplashNavigationProvider splashNavigation = new SplashNavigationProvider() {
        @Override
        public Screen createDefault() {
            return route("allow-location");
        }

        @Override
        public Screen createMapTutorial(TutorialStep step) {
            return route("map " + step);
        }

        @Override
        public Screen createInvite(String inviteId) {
            return route("accept-invite " + inviteId);
        }

        @Override
        public Screen createProfile() {
            return route("create-profile");
        }

        @Override
        public Screen getEditProfileScreen() {
            routes.add("onboarding");
            return HomeNavigation.INSTANCE;
        }
    };

    // SplashDependencies and OnboardingDependencies, as the root component gives them

    @Override
    public ScreenRouter getAppRouter() {
        return router;
    }

    @Override
    public InviteLinkHelper getCountryCodesRepository() {
        // The dynamic-link side is the invite flow's: here the link's invite id is given by the test.
        return new InviteLinkHelper() {
            @Override
            public Single<String> fetchFirstGroupId() {
                return Single.fromCallable(() -> inviteId);
            }

            @Override
            public Single<String> createInviteLink(String id) {
                return Single.error(new UnsupportedOperationException());
            }
        };
    }

    @Override
    public GroupsRepository getDataSource() {
        return groups;
    }

    @Override
    public FeatureProvider getFeatureProvider() {
        return featureProvider;
    }

    @Override
    public ProfileRepository getLocalCache() {
        return profiles;
    }

    @Override
    public LocalDataSource getLocationCacheProvider() {
        return smallestDisplacement;
    }

    @Override
    public AuthManager getLoginApi() {
        return auth;
    }

    @Override
    public RemoteConfig getNetwork() {
        return remoteConfig;
    }

    @Override
    public PurchasesRepository getOnboardingPurchaseUseCase() {
        return purchases;
    }

    @Override
    public SplashNavigationProvider getSplashNavigationProvider() {
        return splashNavigation;
    }

    @Override
    public ProfileLocalRepository getUserDataRepository() {
        return allowLocationShown;
    }

    @Override
    public ProfileProgressRepository getUserDataStore() {
        return progress;
    }

    @Override
    public UserProperties getUserInitialsFetcher() {
        return userProperties;
    }

    @Override
    public ProductPurchaser getLoadingState() {
        return purchaser;
    }

    @Override
    public OnboardingNavigationProvider getOnboardingNavigationProvider() {
        return () -> route("create-profile");
    }

    @Override
    public CommonEventHandler getCommonEventHandler() {
        AnalystEventLogger logger = new AnalystEventLogger(analyst);
        AndroidCommonEventHandler.Data data = new AndroidCommonEventHandler.Data(true, null, false);
        AndroidCommonEventHandler handler = new AndroidCommonEventHandler(logger);
        handler.start(app, data, new CompositeEventsHandler(app, logger, data, true));
        return handler;
    }

    @Override
    public PurchaseAnalytics getPurchaseAnalytics() {
        AnalyticsModule module = new AnalyticsModule(new AppMetricaAnalyst(app, "none"));
        return module.providePurchaseAnalytics(module.providePurchaseAnalyst(app, getAnalyst()), getAnalyst());
    }

    @Override
    public NetworkStateChecker getAppConfig() {
        return new NetworkStateChecker(app);
    }

    @Override
    public Analyst getAnalyst() {
        return new AnalyticsModule(new AppMetricaAnalyst(app, "none")).provideAnalyst(app, () -> 1, analyst);
    }
}
