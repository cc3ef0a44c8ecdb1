/*
 * Robolectric tests of the Google purchase flow. Each test builds a StorePurchaser over a
 * GoogleIaResolver, with PlayStoreStandIn supplying the products and the next purchase. Every
 * callback is recorded as a string in calls, and each test checks that sequence along with the
 * product's purchase and legality state. Purchases are JSON signed with a fresh RSA key, so a test
 * can sign with that key or with an unrelated one. The main looper is idled after init and after
 * each buy, so that queued callbacks have run before the assertions.
 */
package billing;

import android.app.Activity;
import android.util.Base64;

import com.android.billingclient.api.PlayStoreStandIn;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.dradario.billing.google.v2.GoogleIaResolver;
import com.dradario.inapplibrary.AndroidCancelStorage;
import com.dradario.inapplibrary.IaProduct;
import com.dradario.inapplibrary.IaPurchaseCallback;
import com.dradario.inapplibrary.RestoreCallback;
import com.dradario.inapplibrary.StorePurchaser;
import com.dradario.inapplibrary.analytics.PurchaseEventSink;
import com.dradario.inapplibrary.util.TrialPeriodParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PrivateKey;
import java.security.Signature;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static android.os.Looper.getMainLooper;

@RunWith(RobolectricTestRunner.class)
public class BillingTest {
    private static final String SKU = "premium_monthly";
    /**
     * Filled in arrival order by every callback. As a field, it keeps its entries across all
     * purchasers built within one test.
     */
    private final List<String> calls = new ArrayList<>();
    private KeyPair storeKeys;
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        // A new 1024-bit key pair per test: the public half goes to the resolver, and the private
        // half signs purchases.
        generator.initialize(1024);
        storeKeys = generator.generateKeyPair();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Registers the subscription SKU. price_amount_micros 4990000 is 4.99 USD, and the first
        // test expects the price text "$4.99" to be copied onto the product.
        PlayStoreStandIn.addProduct(new SkuDetails("{\"productId\":\"" + SKU + "\",\"type\":\"subs\",\"title\":\"Premium\","
                + "\"price\":\"$4.99\",\"price_amount_micros\":4990000,\"price_currency_code\":\"USD\"}"));
    }

    @After
    public void tearDown() {
        PlayStoreStandIn.reset();
    }

    private String publicKey() {
        // The X.509-encoded public key, as Base64 without line breaks.
        return Base64.encodeToString(storeKeys.getPublic().getEncoded(), Base64.NO_WRAP);
    }

    private Purchase purchase(String orderId, PrivateKey signer) throws Exception {
        // Uses purchaseState 0 and the fixed token "token-1"; only the order id and the signing
        // key differ between tests.
        String json = "{\"orderId\":\"" + orderId + "\",\"productId\":\"" + SKU + "\",\"purchaseToken\":\"token-1\","
                + "\"purchaseState\":0}";
        // SHA1withRSA over the UTF-8 bytes of the JSON; the signature, in Base64 without wrapping,
        // is paired with that JSON in the Purchase.
        Signature signature = Signature.getInstance("SHA1withRSA");
        signature.initSign(signer);
        signature.update(json.getBytes(StandardCharsets.UTF_8));
        return new Purchase(json, Base64.encodeToString(signature.sign(), Base64.NO_WRAP));
    }

    private StorePurchaser<GoogleIaResolver> purchaser(IaProduct product) {
        GoogleIaResolver resolver = new GoogleIaResolver(activity, publicKey(), false, () -> activity);
        StorePurchaser<GoogleIaResolver> purchaser = new StorePurchaser<>(new AndroidCancelStorage(activity), resolver,
                Collections.singletonList(product), new RestoreCallback() {
                    @Override
                    public void onSuccess() {
                        calls.add("ready");
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        calls.add("init failed");
                    }
                }, new PurchaseEventSink() {
                    @Override
                    public void logPurchaseEvent(IaProduct iaProduct, String name, Map<String, String> extraInfo) {
                        calls.add("logged purchase " + name);
                    }

                    @Override
                    public void logPurchaseFailure(IaProduct iaProduct, String name, Map<String, String> extraInfo) {
                        calls.add("logged failure " + name);
                    }
                });
        // Lets init finish, so that "ready" or "init failed" is already in calls when the helper
        // returns.
        shadowOf(getMainLooper()).idle();
        return purchaser;
    }

    private void buy(StorePurchaser<GoogleIaResolver> purchaser, IaProduct product) {
        purchaser.buy(product, new IaPurchaseCallback() {
            @Override
            public void onPurchase(IaProduct p) {
                calls.add("bought");
            }

            @Override
            public void onPurchaseError(IaProduct p, Throwable error) {
                calls.add("error " + error.getMessage());
            }

            @Override
            public void onPurchaseRestored(IaProduct p) {
                calls.add("restored");
            }

            @Override
            public void onPurchaseCanceled(IaProduct p) {
                calls.add("canceled");
            }
        }, "onboarding", null);
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void thePurchaseFlowAnswersUnpaid() {
        IaProduct product = new IaProduct(SKU, IaProduct.Type.SUBSCRIPTION);
        StorePurchaser<GoogleIaResolver> purchaser = purchaser(product);

        buy(purchaser, product);

        // With no next purchase set, buying is expected to log a failure and then report a cancel.
        // Init has still filled in the price text, and legality stays NOT_DETECTED.
        assertEquals(List.of("ready", "logged failure onboarding", "canceled"), calls);
        assertEquals("$4.99", product.getPriceText());
        assertFalse(product.isPurchased());
        assertEquals(IaProduct.Legality.NOT_DETECTED, product.getLegality());
    }

    @Test
    public void aSignedPurchaseIsBoughtAndRestoredAsLegal() throws Exception {
        IaProduct product = new IaProduct(SKU, IaProduct.Type.SUBSCRIPTION);
        StorePurchaser<GoogleIaResolver> purchaser = purchaser(product);
        // The order id starts with GPA and the purchase is signed by the store key.
        PlayStoreStandIn.setNextPurchase(purchase("GPA.1234-5678", storeKeys.getPrivate()));

        buy(purchaser, product);

        assertEquals(List.of("ready", "logged purchase onboarding", "bought"), calls);
        assertTrue(product.isPurchased());
        assertEquals(IaProduct.Legality.LEGAL, product.getLegality());

        // A new product and purchaser in the same test are expected to pick up the earlier
        // purchase at init, because PlayStoreStandIn is reset only in tearDown.
        IaProduct restored = new IaProduct(SKU, IaProduct.Type.SUBSCRIPTION);
        purchaser(restored).getStoreResolver();
        assertTrue(restored.isPurchased());
        assertEquals(IaProduct.Legality.LEGAL, restored.getLegality());
    }

    @Test
    public void purchasesTheStoreDidNotSignOrIssueAreNotLegal() throws Exception {
        IaProduct product = new IaProduct(SKU, IaProduct.Type.SUBSCRIPTION);
        StorePurchaser<GoogleIaResolver> purchaser = purchaser(product);
        // Signed by an unrelated key: after "ready", no callback or sink entry is expected, and
        // the product stays unpurchased.
        PlayStoreStandIn.setNextPurchase(purchase("GPA.1", KeyPairGenerator.getInstance("RSA").generateKeyPair().getPrivate()));

        buy(purchaser, product);

        assertEquals(List.of("ready"), calls);
        assertFalse(product.isPurchased());

        PlayStoreStandIn.reset();
        // Calling setUp again makes new keys and re-adds the SKU after the reset. calls still
        // holds the earlier entries, which clear drops before the second buy.
        setUp();
        IaProduct cracked = new IaProduct(SKU, IaProduct.Type.SUBSCRIPTION);
        StorePurchaser<GoogleIaResolver> second = purchaser(cracked);
        // Correctly signed, but getStore on this order id gives "FAKE", and the product is
        // expected to end as FAKE.
        PlayStoreStandIn.setNextPurchase(purchase("FAKE.1", storeKeys.getPrivate()));
        second.getStoreResolver().getInventory();
        calls.clear();
        buy(second, cracked);
        assertEquals(IaProduct.Legality.FAKE, cracked.getLegality());
    }

    @Test
    public void anUnlistedProductFailsTheFlow() {
        IaProduct product = new IaProduct("unknown_sku");
        StorePurchaser<GoogleIaResolver> purchaser = purchaser(product);

        buy(purchaser, product);

        // The SKU was never added, so the flow is expected to fail with this message and to log
        // nothing to the sink.
        assertEquals(List.of("ready", "error Couldn't find SkuDetails for unknown_sku"), calls);
    }

    @Test
    public void trialPeriodsCountDays() {
        // Each period is an ISO-8601 duration: P1W3D is 7 + 3 = 10 days, while P1M and unparsable
        // text both yield 0.
        assertEquals(10L, TrialPeriodParser.parseTrialDays("P1W3D"));
        assertEquals(0L, TrialPeriodParser.parseTrialDays("P1M"));
        assertEquals(0L, TrialPeriodParser.parseTrialDays("nonsense"));
    }
}
