package com.dradario.familytracker.util.promo.config;

import com.dradario.familytracker.billing.key.ProductPurchaser;
import com.dradario.familytracker.purchases.PremiumWorld;
import org.robolectric.RuntimeEnvironment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.server.StandInServer;

import static org.junit.Assert.assertEquals;

/** J27: the remote feature config reaches RemoteConfig through the app's FeatureProvider. */
@RunWith(RobolectricTestRunner.class)
public class FeatureConfigTest {
    private StandInServer server;

    @Before
    public void start() throws Exception {
        server = new StandInServer().start(0);
    }

    @After
    public void stop() {
        server.stop();
    }

    private FeatureProvider provider() {
        ProductPurchaser purchaser = PremiumWorld.purchaser(RuntimeEnvironment.getApplication(), new PremiumWorld.Recorder());
        return PremiumWorld.featureProvider(RuntimeEnvironment.getApplication(), server.baseUrl() + "/v2/promos?lang=en", purchaser);
    }

    @Test
    public void aServedFeatureReachesRemoteConfig() {
        server.putPromoConfig(PremiumWorld.config("premium_monthly", "'places':{'limit':3,'premium_limit':100},'history':{'days_limit':2,'premium_days_limit':7}"));
        RemoteConfig config = new RemoteConfig(provider());

        assertEquals(3, PremiumWorld.await(config.getPlaces()).getLimit());
        assertEquals(100, PremiumWorld.await(config.getPlaces()).getPremiumLimit());
        assertEquals(2, PremiumWorld.await(config.getHistory()).getDaysLimit());
    }

    @Test
    public void withTheServerDownTheBundledDefaultsApply() {
        server.stop();
        FeatureProvider provider = provider();
        RemoteConfig config = new RemoteConfig(provider);

        config.updateFeatures(PremiumWorld.await(provider.provideAll()));

        assertEquals(1, PremiumWorld.await(config.getPlaces()).getLimit());
        assertEquals(7, PremiumWorld.await(config.getHistory()).getPremiumDaysLimit());
        assertEquals("family.gps.yearly.tier70.trial3d", PremiumWorld.await(config.getPremiumPromo()).getSubscriptionId());
        assertEquals("support", PremiumWorld.await(config.getEmailSupport()).getKey());
    }
}
