package com.dradario.familytracker.purchases;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.android.billingclient.api.PlayStoreStandIn;
import com.android.billingclient.api.SkuDetails;
import com.dradario.familytracker.analytics2.Placement;
import com.dradario.familytracker.analytics2.PurchaseAnalytics;
import com.dradario.familytracker.billing.key.ProductPurchaser;
import com.dradario.familytracker.business.purchases.data.repository.PurchasesRepository;
import com.dradario.familytracker.common.business.data.UserPropertiesReporter;
import com.dradario.familytracker.component.ComponentInjector;
import com.dradario.familytracker.component.WeakComponentHolder;
import com.dradario.familytracker.di2.AnalyticsModule;
import com.dradario.familytracker.groups.usecase.GetActiveGroupIdUseCase;
import com.dradario.familytracker.groups.usecase.GetPlacesCountUseCase;
import com.dradario.familytracker.navigation.PlacementPayload;
import com.dradario.familytracker.navigation.ScreenRouter;
import com.dradario.familytracker.navigation.ScreenRouterImpl;
import com.dradario.familytracker.navigation3.ArgumentFeatureNavigation;
import com.dradario.familytracker.network.SystemAccountManager;
import com.dradario.familytracker.network.state.NetworkStateChecker;
import com.dradario.familytracker.placement.ui.FeatureFragment;
import com.dradario.familytracker.premiumpromo.di.DaggerPremiumPromoComponent;
import com.dradario.familytracker.premiumpromo.di.PremiumPromoComponent;
import com.dradario.familytracker.premiumpromo.di.PremiumPromoDependencies;
import com.dradario.familytracker.purchases.usecase.PlaceCreationAllowed;
import com.dradario.familytracker.purchases.usecase.PremiumCheckUseCase;
import com.dradario.familytracker.util.promo.config.RemoteConfig;
import com.dradario.analytics.appmetrica.AppMetricaAnalyst;
import com.dradario.inapplibrary.IaProduct;
import com.harmonybit.family.gps.tracker.locator.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Collections;
import java.util.List;

import analytics.core.Analyst;
import ru.terrakok.cicerone.Cicerone;
import ru.terrakok.cicerone.Router;
import ru.terrakok.cicerone.android.support.SupportAppNavigator;

import static android.os.Looper.getMainLooper;
import static com.dradario.familytracker.purchases.PremiumWorld.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J24: the premium offer of each placement and its purchase, through the premium promo component. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SystemAccountManager.class)
public class PremiumPromoTest {
    private static final String SKU = "family.gps.yearly.tier70.trial3d";
    private static final String OFFER = "'premium_promo':{'title':'Family Premium','subscription_details':'$4.99 a year',"
            + "'button_text':'Buy','subscription_id':'" + SKU + "'}";
    private PremiumWorld world;

    @Before
    public void start() throws Exception {
        world = new PremiumWorld();
        world.group(false);
    }

    @After
    public void stop() {
        world.stop();
        PlayStoreStandIn.reset();
    }

    public static final class HostActivity extends FragmentActivity {
        final int containerId = View.generateViewId();

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            FrameLayout container = new FrameLayout(this);
            container.setId(containerId);
            setContentView(container);
        }
    }

    /** What the root component hands the premium promo component: the app's own objects. */
    private static final class Dependencies implements PremiumPromoDependencies {
        final ScreenRouter router;
        final RemoteConfig config;
        final Analyst analyst;
        final NetworkStateChecker network;
        final PurchaseAnalytics purchaseAnalytics;
        final PurchasesRepository purchases;
        final ProductPurchaser purchaser;

        Dependencies(PremiumWorld world, ScreenRouter router, RemoteConfig config, ProductPurchaser purchaser) {
            AnalyticsModule module = new AnalyticsModule(new AppMetricaAnalyst(world.app, "none"));
            this.router = router;
            this.config = config;
            this.analyst = world.analyst;
            this.network = new NetworkStateChecker(world.app);
            this.purchaseAnalytics = module.providePurchaseAnalytics(module.providePurchaseAnalyst(world.app, analyst), analyst);
            this.purchaser = purchaser;
            this.purchases = world.purchaseModule.createPurchaseUseCase(purchaser, world.sender(), world.profiles,
                    world.groups, world.activeGroup, new UserPropertiesReporter(world.analyst));
        }

        @Override public ScreenRouter getAppRouter() { return router; }
        @Override public RemoteConfig getNetwork() { return config; }
        @Override public Analyst getAnalyst() { return analyst; }
        @Override public NetworkStateChecker getAppConfig() { return network; }
        @Override public PurchaseAnalytics getPurchaseAnalytics() { return purchaseAnalytics; }
        @Override public PurchasesRepository getOnboardingPurchaseUseCase() { return purchases; }
        @Override public ProductPurchaser getLoadingState() { return purchaser; }
    }

    private RemoteConfig servedConfig(String features, ProductPurchaser purchaser) {
        world.backend.server.putPromoConfig(PremiumWorld.config(SKU, features));
        return PremiumWorld.remoteConfig(PremiumWorld.featureProvider(world.app,
                world.backend.server.baseUrl() + "/v2/promos?lang=en", purchaser));
    }

    @Test
    public void eachPlacementsOfferShowsTheProductAndTheStoreAnswersUnpaid() throws Exception {
        PlayStoreStandIn.addProduct(new SkuDetails("{\"productId\":\"" + SKU + "\",\"type\":\"subs\",\"title\":\"Premium\","
                + "\"price\":\"$4.99\",\"price_amount_micros\":4990000,\"price_currency_code\":\"USD\"}"));
        ProductPurchaser purchaser = world.purchaser();
        RemoteConfig config = servedConfig(OFFER, purchaser);
        HostActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        // What the config's product list does at start: the purchaser connects to the store with it.
        await(purchaser.checkOwnedSkus(Collections.singleton(new IaProduct(SKU, IaProduct.Type.SUBSCRIPTION))).firstOrError());
        Cicerone<Router> cicerone = Cicerone.create();
        cicerone.getNavigatorHolder().setNavigator(new SupportAppNavigator(activity, activity.containerId));
        ScreenRouter router = new ScreenRouterImpl(cicerone.getRouter());
        PremiumPromoComponent component = DaggerPremiumPromoComponent.builder()
                .dependencies(new Dependencies(world, router, config, purchaser)).build();
        ComponentInjector.INSTANCE.register(world.app, List.of(new WeakComponentHolder<>(PremiumPromoComponent.class, () -> component)));

        for (Placement placement : List.of(Placement.History.instance, Placement.Profile.instance,
                Placement.AddNewFriend.instance, Placement.AddNewPlace.instance, Placement.ProfileCreation.instance)) {
            world.analyst.events.clear();
            router.navigateTo(new ArgumentFeatureNavigation(new PlacementPayload(placement)));
            View offer = activity.findViewById(activity.containerId);
            for (int i = 0; i < 100 && ((TextView) offer.findViewById(R.id.tv_title)).getText().length() == 0; i++) {
                Thread.sleep(20);
                shadowOf(getMainLooper()).idle();
            }
            assertEquals("Family Premium", ((TextView) offer.findViewById(R.id.tv_title)).getText().toString());
            assertEquals("$4.99 a year", ((TextView) offer.findViewById(R.id.tv_subscription_details)).getText().toString());
            assertTrue(world.analyst.events.toString(), world.analyst.events.contains("purchase_view{placement=" + placement.getValue() + ", source=premium_promo}"));

            offer.findViewById(R.id.btn_purchase).performClick();
            for (int i = 0; i < 100 && !world.analyst.events.contains("purchase_failed{source=premium_promo, cause=Purchase canceled}"); i++) {
                shadowOf(getMainLooper()).idle();
                Thread.sleep(10);
            }

            assertTrue(world.analyst.events.toString(), world.analyst.events.contains("purchase_failed{source=premium_promo, cause=Purchase canceled}"));
            assertTrue(world.analyst.events.contains("purchase_tap{source=premium_promo}"));
            assertTrue(activity.getSupportFragmentManager().findFragmentById(activity.containerId) instanceof FeatureFragment);
            assertTrue(world.backend.server.subscriptionsOf(world.userId).isEmpty());
            assertFalse(new PremiumCheckUseCase(world.profiles, world.groups, world.activeGroup).invoke().blockingGet());
            offer.findViewById(R.id.btn_close).performClick();
            shadowOf(getMainLooper()).idle();
            assertTrue(world.analyst.events.contains("tap_close_premium_promo"));
        }
        assertEquals(null, activity.getSupportFragmentManager().findFragmentById(activity.containerId));
    }

    @Test
    public void aServedPlacesLimitDecidesWhenTheNewPlaceOfferAppears() {
        world.places(2);
        ProductPurchaser purchaser = world.purchaser();
        PremiumCheckUseCase premium = new PremiumCheckUseCase(world.profiles, world.groups, world.activeGroup);
        GetPlacesCountUseCase placesCount = new GetPlacesCountUseCase(world.places, new GetActiveGroupIdUseCase(world.groups, world.activeGroup));

        RemoteConfig three = servedConfig("'places':{'limit':3,'premium_limit':10}", purchaser);
        assertTrue(await(new PlaceCreationAllowed(placesCount, premium, three).invoke()));
        RemoteConfig two = servedConfig("'places':{'limit':2,'premium_limit':10}", purchaser);
        assertFalse(await(new PlaceCreationAllowed(placesCount, premium, two).invoke()));
    }
}
