/*
 * Checks premium status read from a group in the local store and a profile fetched from the
 * server, then the purchaser's answers for group premium and for a badly signed purchase. Each
 * test builds a fresh PremiumWorld and stops it with the store reset, so products and queued
 * purchases do not carry over. readyPurchaser adds the product, builds the purchaser and waits for
 * its first owned-sku answer before the test uses it.
 */
package com.dradario.familytracker.purchases;

import android.app.Activity;
import android.util.Base64;

import com.android.billingclient.api.PlayStoreStandIn;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.dradario.familytracker.analytics2.PurchaseSource;
import com.dradario.familytracker.billing.key.ProductPurchaser;
import com.dradario.familytracker.business.purchases.data.repository.PurchasesRepository;
import com.dradario.familytracker.common.business.data.UserPropertiesReporter;
import com.dradario.familytracker.network.SystemAccountManager;
import com.dradario.familytracker.purchases.model.PremiumStatuses;
import com.dradario.familytracker.purchases.usecase.PremiumCheckUseCase;
import com.dradario.familytracker.purchases.usecase.PremiumStatusesUseCase;
import com.dradario.familytracker.purchases.usecase.RefreshPurchasesUseCase;
import com.dradario.inapplibrary.IaProduct;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.nio.charset.StandardCharsets;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.util.Collections;
import java.util.Set;

import io.reactivex.observers.TestObserver;

import static android.os.Looper.getMainLooper;
import static com.dradario.familytracker.purchases.PremiumWorld.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Premium status and free limits, and the purchase through the app's purchaser. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SystemAccountManager.class)
public class PremiumTest {
    private static final String SKU = "family.gps.yearly.tier70.trial3d";
    private PremiumWorld world;

    @Before
    public void start() throws Exception {
        world = new PremiumWorld();
    }

    @After
    public void stop() {
        world.stop();
        PlayStoreStandIn.reset();
    }

    private PremiumCheckUseCase check() {
        // Built per call, so each check reads what the repositories hold at that moment.
        return new PremiumCheckUseCase(world.profiles, world.groups, world.activeGroup);
    }

    @Test
    public void theActiveGroupOrTheProfileMakesTheUserPremium() {
        world.group(false, "friend");
        PremiumStatusesUseCase statuses = new PremiumStatusesUseCase(world.groups, world.profiles, world.activeGroup);
        assertFalse(check().invoke().blockingGet());
        // The assertions below show the order: after the group update the second flag is set,
        // after the purchase the first.
        assertEquals(new PremiumStatuses(false, false), statuses.invoke().blockingGet());

        world.groups.updatePremiumStatus(true).blockingAwait();
        assertTrue(check().invoke().blockingGet());
        assertEquals(new PremiumStatuses(false, true), statuses.invoke().blockingGet());

        // The purchase info reaches the backend, which makes the profile premium.
        world.groups.updatePremiumStatus(false).blockingAwait();
        // Only the server learns of the purchase; the fetch pulls the premium profile, without
        // which the check would still read the old one.
        world.sender().reportPurchase(SKU, "token-1").blockingAwait();
        world.profiles.fetch().blockingGet();
        assertTrue(check().invoke().blockingGet());
        assertEquals(new PremiumStatuses(true, false), statuses.invoke().blockingGet());
        // The subscription is recorded under the app's package name.
        assertEquals(world.app.getPackageName(), world.backend.server.subscriptionsOf(world.userId).get(0).packageName);
    }

    private PurchasesRepository repository(ProductPurchaser purchaser) {
        return world.purchaseModule.createPurchaseUseCase(purchaser, world.sender(), world.profiles, world.groups,
                world.activeGroup, new UserPropertiesReporter(world.analyst));
    }

    private ProductPurchaser readyPurchaser() throws Exception {
        PlayStoreStandIn.addProduct(new SkuDetails("{\"productId\":\"" + SKU + "\",\"type\":\"subs\",\"title\":\"Premium\","
                + "\"price\":\"$4.99\",\"price_amount_micros\":4990000,\"price_currency_code\":\"USD\"}"));
        ProductPurchaser purchaser = world.purchaser();
        Robolectric.buildActivity(Activity.class).setup();
        // An empty owned set shows the store answered and nothing is owned before the test.
        Set<String> owned = await(purchaser.checkOwnedSkus(Collections.singleton(new IaProduct(SKU, IaProduct.Type.SUBSCRIPTION))).firstOrError());
        assertEquals(Collections.emptySet(), owned);
        return purchaser;
    }

    @Test
    public void theRefreshAtStartTellsThePurchaserThatAnotherMemberPays() throws Exception {
        world.group(true, "friend");
        ProductPurchaser purchaser = readyPurchaser();

        // awaitError stops on either outcome; the appended error makes the refresh's completion
        // end the wait as an error.
        PremiumWorld.awaitError(new RefreshPurchasesUseCase(repository(purchaser)).invoke().andThen(io.reactivex.Completable.error(new Exception("done"))));

        Set<IaProduct> owned = await(purchaser.observeProducts());
        // Premium paid by another group member shows as exactly one owned product with this sku.
        assertEquals("other_group_member_has_subscription", owned.iterator().next().getSku());
        assertEquals(1, owned.size());
    }

    @Test
    public void aPurchaseNotSignedWithTheAppsKeyIsNotBought() throws Exception {
        world.group(false);
        PurchasesRepository repository = repository(readyPurchaser());
        String json = "{\"orderId\":\"GPA.1\",\"productId\":\"" + SKU + "\",\"purchaseToken\":\"token-1\",\"purchaseState\":0}";
        Signature signature = Signature.getInstance("SHA1withRSA");
        // Signed with a freshly generated RSA key, not the app's key, so the signature check must
        // reject it.
        signature.initSign(KeyPairGenerator.getInstance("RSA").generateKeyPair().getPrivate());
        signature.update(json.getBytes(StandardCharsets.UTF_8));
        // Queued for the next purchase flow the store runs.
        PlayStoreStandIn.setNextPurchase(new Purchase(json, Base64.encodeToString(signature.sign(), Base64.NO_WRAP)));

        TestObserver<Void> purchase = repository.purchase(SKU, PurchaseSource.PREMIUM_PROMO, null).test();
        // Success here is something not happening, so the looper runs a fixed 50 rounds of 10 ms
        // instead of waiting on a condition.
        for (int i = 0; i < 50; i++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(10);
        }

        // Neither completing nor failing: the purchase is dropped, no subscription is posted and
        // the user stays free.
        purchase.assertNotComplete().assertNoErrors();
        assertTrue(world.backend.server.subscriptionsOf(world.userId).isEmpty());
        assertFalse(check().invoke().blockingGet());
    }
}
