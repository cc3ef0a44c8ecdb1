/*
 * Drives the promo library end to end under Robolectric: each test serves a JSON config from a
 * fresh StandInServer, builds a ConfigManager whose promo prefix points at that server, and checks
 * what the host activity launches or shows. config() assembles the segments, a segmented
 * promotions feature and one "offer" template with a fixed onLaunch handler, and launch()
 * publishes it, creates the manager through ConfigHelper and starts a plain Activity. Results
 * arrive asynchronously, so waitFor polls by idling the main looper between short sleeps until a
 * probe yields non-null. Other tests cover comparator parsing, a reload answered from cache, the
 * DEFAULT source after a failed download, and a purchase through StorePurchaser.
 */
package com.dradario.custompromos;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Base64;
import android.webkit.WebView;

import com.android.billingclient.api.PlayStoreStandIn;
import com.android.billingclient.api.SkuDetails;
import com.dradario.billing.google.v2.GoogleIaResolver;
import com.dradario.custompromos.promos.activities.BaseActivity;
import com.dradario.custompromos.promos.activities.GraphicsActivity;
import com.dradario.custompromos.promos.activities.InAppPromoActivity;
import com.dradario.custompromos.promos.activities.WebGraphicsActivity;
import com.dradario.custompromos.promotions.ConfigHelper;
import com.dradario.custompromos.purchases.PurchasesModule;
import com.dradario.custompromos.storage.prefs.SharedPrefsCounterFactory;
import com.dradario.custompromos.targeting.parser.ComparatorParser;
import com.dradario.custompromos.targeting.parser.LongValueParser;
import com.dradario.inapplibrary.AndroidCancelStorage;
import com.dradario.inapplibrary.IaProduct;
import com.dradario.inapplibrary.IaPurchaseCallback;
import com.dradario.inapplibrary.RestoreCallback;
import com.dradario.inapplibrary.StorePurchaser;
import com.dradario.inapplibrary.analytics.PurchaseEventSink;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.security.KeyPairGenerator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;

import io.reactivex.Observable;
import standin.server.StandInServer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PromosTest {
    /**
     * A segment map with one segment, phones, matching on platform; like the other fragments
     * passed to config(), it is written with single quotes, which config() turns into double
     * quotes.
     */
    private static final String PHONES = "{'phones':{'platform':'phone'}}";
    /**
     * Not a full object but members spliced into the offer template: the promo answers the
     * onLaunch event at impression index 1 with the Equal comparator, and totalImpressionsLimit is
     * set to -1.
     */
    private static final String HANDLERS = "'handlers':[{'eventName':'onLaunch','impressionIndex':1,'comparator':'Equal'}],"
            + "'totalImpressionsLimit':-1";
    /**
     * The Robolectric application, shared by the manager builder, the counters and the
     * cache-directory check.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        // A new server for each test, so served configs and queued failures do not carry over;
        // builder() and the image URLs read its address through baseUrl(), so they must be built
        // after this runs.
        server = new StandInServer().start(0);
    }

    @After
    public void stopServer() {
        server.stop();
        // PlayStoreStandIn is reset statically because products are registered on it with a static
        // call; without this, a product added by one test would still be there in the next.
        PlayStoreStandIn.reset();
    }

    /** A served config: its segments, the promotions feature (segmented) and the promo "offer". */
    private static String config(String segments, String promotions, String offer) {
        // Example: config(PHONES, "'offer'", "'promoType':'graphics_promo'") gives
        // {"segments":{"phones":{"platform":"phone"}},"features":{"promotions":{"promotions":"offer"}},"promo_templates":{"offer":{"promoName":"offer","handlers":[...],"totalImpressionsLimit":-1,"promoType":"graphics_promo"}}}.
        // The quote replace runs over the whole string, so no value passed in can keep a literal
        // apostrophe.
        return ("{'segments':" + segments + ",'features':{'promotions':{'promotions':" + promotions + "}},"
                + "'promo_templates':{'offer':{'promoName':'offer'," + HANDLERS + "," + offer + "}}}").replace('\'', '"');
    }

    private ConfigManager.Builder builder() {
        // The cross-promo callback does nothing; the prefix targets the server's /v2/promos path,
        // the same path failNext() is told to fail.
        return ConfigManager.builder(app).setCrossPromo((from, to, placement) -> { })
                .setPromoPrefix(server.baseUrl() + "/v2/promos?lang=en");
    }

    /** The host app starts: its first activity, over which the promo for onLaunch shows. */
    private Activity launch(ConfigManager.Builder builder, String config) {
        // The config is on the server before the manager exists or the activity starts, so any
        // request they make finds it.
        server.putPromoConfig(config);
        ConfigHelper.create(builder);
        // setup() takes the activity through create, start and resume; an activity the promo
        // starts is then recorded on this host's shadow.
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Runs up to 400 rounds, each idling the main looper so posted work executes, then probing,
     * then sleeping 20 ms: about 8 seconds of sleep at most. Returns the first non-null probe
     * value, or null on timeout, so callers turn a condition into "cond ? true : null".
     */
    private static <T> T waitFor(Supplier<T> probe) throws InterruptedException {
        for (int i = 0; i < 400; i++) {
            shadowOf(getMainLooper()).idle();
            T value = probe.get();
            if (value != null) {
                return value;
            }
            Thread.sleep(20);
        }
        return null;
    }

    private static Intent startedBy(Activity host) throws InterruptedException {
        // getNextStartedActivity() stays null until a start is recorded, and it removes the intent
        // it returns, so a later call sees only a later start.
        return waitFor(() -> shadowOf(host).getNextStartedActivity());
    }

    @Test
    public void aMatchingSegmentShowsItsGraphicsPromoOverTheActivity() throws Exception {
        // Only the list entry tied to the phones segment names "offer"; the entry without segments
        // carries an empty value, so the graphics promo can show only through the phones match.
        Activity host = launch(builder(), config(PHONES, "[{'segments':['phones'],'value':'offer'},{'value':''}]",
                "'promoType':'graphics_promo','src_image':'" + server.baseUrl() + "/offer.png','url':'https://shop.example/offer'"));

        Intent promo = startedBy(host);

        // The extras carry the template's src_image and url unchanged.
        assertEquals(GraphicsActivity.class.getName(), promo.getComponent().getClassName());
        assertEquals(server.baseUrl() + "/offer.png", promo.getStringExtra(GraphicsActivity.EXTRA_IMAGE_URL));
        assertEquals("https://shop.example/offer", promo.getStringExtra(GraphicsActivity.EXTRA_URL));
    }

    @Test
    public void aPercentThatIsNotAWholeNumberFailsOnlyItsOwnSegment() throws Exception {
        // "half" has percent "50.5"; the test expects that segment alone to fail while phones
        // still matches, so the offer is still launched.
        Activity host = launch(builder(), config("{'half':{'group_name':'g','percent':'50.5'},'phones':{'platform':'phone'}}",
                "[{'segments':['phones'],'value':'offer'},{'value':''}]",
                "'promoType':'graphics_promo','src_image':'" + server.baseUrl() + "/offer.png','url':'https://shop.example/offer'"));

        Intent promo = startedBy(host);

        assertEquals(GraphicsActivity.class.getName(), promo.getComponent().getClassName());
    }

    @Test
    public void aSegmentThatDoesNotMatchShowsNothing() throws Exception {
        // Only a tablets segment exists, so the promotions list falls through to the entry with
        // the empty value.
        Activity host = launch(builder(), config("{'tablets':{'platform':'tablet'}}",
                "[{'segments':['tablets'],'value':'offer'},{'value':''}]",
                "'promoType':'graphics_promo','src_image':'" + server.baseUrl() + "/offer.png','url':'https://shop.example/offer'"));
        // Reads the same shared-preferences counters the manager increments, so the test knows the
        // launch was handled before asserting that nothing started.
        SharedPrefsCounterFactory counters = new SharedPrefsCounterFactory(app);

        // The launch has been counted once the manager looked for a promo to show.
        assertNotNull(waitFor(() -> counters.getCounter(PromoEvent.OnLaunch).getValue() > 0 ? true : null));
        // Ten more idle-and-sleep rounds after the count give a late promo start time to be
        // recorded; without them the null below could just mean the promo had not started yet.
        for (int i = 0; i < 10; i++) {
            Thread.sleep(20);
            shadowOf(getMainLooper()).idle();
        }

        assertNull(shadowOf(host).getNextStartedActivity());
    }

    @Test
    public void theCrossPromoAlertOpensItsLink() throws Exception {
        // Here the promotions value is the plain string 'offer' rather than a segmented list.
        Activity host = launch(builder(), config(PHONES, "'offer'", "'promoType':'Simple_Cross_Promo','title':'Try',"
                + "'description':'Our other app','buttonAction':'Open','buttonCancel':'Later','url':'market://details?id=com.other.app'"));

        // getLatestDialog() is null until a dialog is shown, which keeps waitFor polling; a dialog
        // of another class would fail the cast.
        androidx.appcompat.app.AlertDialog alert = waitFor(() -> (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog());
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs the work the click posts; the started intent must then carry the template's
        // url as its data.
        shadowOf(getMainLooper()).idle();

        assertEquals("market://details?id=com.other.app", shadowOf(host).getNextStartedActivity().getDataString());
    }

    @Test
    public void aConditionThatDoesNotParseIsRejected() throws Exception {
        String condition = "{\"comparator\":\"between\",\"value\":3}";
        try {
            new ComparatorParser().parse(condition, new LongValueParser());
            // Reached only if parse() returns instead of throwing; the expected message ends with
            // the raw input string.
            fail();
        } catch (IllegalArgumentException e) {
            assertEquals("Can not parse comparators from provided string: " + condition, e.getMessage());
        }
    }

    @Test
    public void anUnchangedEtagKeepsTheCachedConfig() throws Exception {
        server.putPromoConfig(config(PHONES, "''", "'promoType':'graphics_promo'"));
        // No host activity here: results are read straight from the pipe, and the test expects one
        // result per load.
        ModulesPipe<?> pipe = ModulesPipe.create(new PurchasesModule()).build();
        ConfigManager manager = builder().setPipe(pipe).build();
        List<ConfigResponse.Source> sources = new ArrayList<>();
        // Subscribed before the first load so both results are recorded in order.
        pipe.observeResults().subscribe(result -> sources.add(result.getConfig().getSource()));

        manager.load().subscribe();
        // The second load starts only after promos.json in the cache directory is non-empty, so it
        // has a cached copy to answer with.
        assertNotNull(waitFor(() -> new File(app.getCacheDir(), "promos.json").length() > 0 ? true : null));
        manager.load().subscribe();
        // The timeout result is ignored; if it expires, the assertion below fails showing the
        // sources seen.
        waitFor(() -> sources.size() > 1 ? true : null);

        assertEquals(List.of(ConfigResponse.Source.NETWORK, ConfigResponse.Source.CACHE), sources);
    }

    @Test
    public void aFailedDownloadFallsBackToTheBundledConfig() throws Exception {
        // The next request on /v2/promos answers HTTP 500.
        server.failNext("/v2/promos", 500);
        ModulesPipe<?> pipe = ModulesPipe.create(new PurchasesModule()).build();
        List<Boolean> loaded = new ArrayList<>();
        // A single true is expected in the list even though the download failed.
        builder().setPipe(pipe).build().load().subscribe(loaded::add);

        assertNotNull(waitFor(() -> loaded.isEmpty() ? null : true));
        assertEquals(List.of(true), loaded);
        // This subscribes after load() has emitted, so blockingFirst() returns only if
        // observeResults() hands a late subscriber the result already produced.
        assertEquals(ConfigResponse.Source.DEFAULT, pipe.observeResults().blockingFirst().getConfig().getSource());
    }

    @Test
    public void theHtmlPromoOpensInItsWebActivity() throws Exception {
        Activity host = launch(builder(), config(PHONES, "'offer'", "'promoType':'web_graphics_promo','src_html':'<h1>Offer</h1>'"));

        Intent promo = startedBy(host);
        assertEquals(WebGraphicsActivity.class.getName(), promo.getComponent().getClassName());
        // Robolectric only records the started intent, so the promo activity is built from that
        // intent here to inspect its WebView.
        WebGraphicsActivity web = Robolectric.buildActivity(WebGraphicsActivity.class, promo).setup().get();

        WebView view = web.findViewById(ViewResources.webView);
        // The markup must reach the WebView through loadDataWithBaseURL unchanged.
        assertEquals("<h1>Offer</h1>", shadowOf(view).getLastLoadDataWithBaseURL().data);
    }

    @Test
    public void theInAppPromosBuyAnswersUnpaid() throws Exception {
        String sku = "premium_monthly";
        // price_amount_micros matches the price: 4990000 / 1,000,000 = 4.99.
        PlayStoreStandIn.addProduct(new SkuDetails("{\"productId\":\"" + sku + "\",\"type\":\"subs\",\"title\":\"Premium\","
                + "\"price\":\"$4.99\",\"price_amount_micros\":4990000,\"price_currency_code\":\"USD\"}"));
        IaProduct product = new IaProduct(sku, IaProduct.Type.SUBSCRIPTION);
        List<String> calls = new ArrayList<>();
        // A freshly generated RSA public key, X.509-encoded and Base64 without line breaks, is the
        // key GoogleIaResolver receives.
        String key = Base64.encodeToString(KeyPairGenerator.getInstance("RSA").generateKeyPair().getPublic().getEncoded(), Base64.NO_WRAP);
        // A one-element array lets the resolver's lambda, which can capture only effectively final
        // variables, see the host assigned after launch.
        Activity[] current = new Activity[1];
        // The restore callback and event sink below do nothing; only the purchase callback records
        // outcomes.
        StorePurchaser<GoogleIaResolver> purchaser = new StorePurchaser<>(new AndroidCancelStorage(app),
                new GoogleIaResolver(app, key, false, () -> current[0]), Collections.singletonList(product), new RestoreCallback() {
                    @Override
                    public void onSuccess() {
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                    }
                }, new PurchaseEventSink() {
                    @Override
                    public void logPurchaseEvent(IaProduct p, String name, Map<String, String> extraInfo) {
                    }

                    @Override
                    public void logPurchaseFailure(IaProduct p, String name, Map<String, String> extraInfo) {
                    }
                });
        // The host tells the library which of the declared products the user owns.
        ConfigManager.Builder builder = builder().setFilter(entries -> {
            Set<String> owned = new HashSet<>();
            // Reports the sku as owned only while product.isPurchased() is true; it stays false
            // here, so the user is not in the payers segment.
            if (product.isPurchased()) {
                owned.add(sku);
            }
            return Observable.just(owned);
        });
        String offer = "'promoType':'in_app_promo','src_image':'" + server.baseUrl() + "/premium.png','url':'https://shop.example/premium'";
        // The promotions list gives payers an empty value and everyone else "offer". The replace
        // runs after config() has converted quotes, hence the escaped double quotes, and inserts
        // an inapps feature declaring the sku as a subscription ahead of promotions.
        String config = config("{'payers':{'purchase_items':['" + sku + "']}}",
                "[{'segments':['payers'],'value':''},{'value':'offer'}]", offer)
                .replace("\"features\":{", "\"features\":{\"inapps\":{\"in_apps_set\":[{\"product_id\":\"" + sku
                        + "\",\"product_type\":\"subs\",\"in_app_type\":\"subscription\"}]},");

        // Assigned before any purchase, so the resolver's supplier returns this host rather than
        // null.
        current[0] = launch(builder, config);
        Intent promo = startedBy(current[0]);
        assertEquals(InAppPromoActivity.class.getName(), promo.getComponent().getClassName());
        InAppPromoActivity inApp = Robolectric.buildActivity(InAppPromoActivity.class, promo).setup().get();
        // Tapping the promo image sets the activity result; the test expects 4541 under
        // RESULT_KEY, and the default 0 would mean the extra is missing.
        inApp.findViewById(ViewResources.contentView).performClick();
        ShadowActivity shadow = shadowOf(inApp);
        assertEquals(4541, shadow.getResultIntent().getIntExtra(BaseActivity.RESULT_KEY, 0));

        // The tap buys: the store answers unpaid, and the product stays unowned.
        purchaser.buy(product, new IaPurchaseCallback() {
            @Override
            public void onPurchase(IaProduct p) {
                calls.add("bought");
            }

            @Override
            public void onPurchaseError(IaProduct p, Throwable error) {
                calls.add("error");
            }

            @Override
            public void onPurchaseRestored(IaProduct p) {
                calls.add("restored");
            }

            @Override
            public void onPurchaseCanceled(IaProduct p) {
                calls.add("canceled");
            }
        }, "in_app_promo", null);
        // Idling delivers the store's answer to the callback.
        shadowOf(getMainLooper()).idle();

        // Exactly one callback, onPurchaseCanceled, is expected: neither bought nor error.
        assertEquals(List.of("canceled"), calls);
        assertFalse(product.isPurchased());
    }
}
