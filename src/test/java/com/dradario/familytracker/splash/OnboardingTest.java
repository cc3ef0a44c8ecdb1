/*
 * Checks the onboarding pages that a fresh install reaches: their served texts, the way from the
 * last page to create-profile, the kept page after a recreate, and a subscription purchase the
 * store answers as canceled. Setup serves an onboarding config whose subscription_id is SKU,
 * registers that SKU as a store product, then launches and waits for onboarding, so each test
 * starts on its first page. The view and text helpers always read from the fragment shown at the
 * moment of the call.
 */
package com.dradario.familytracker.splash;

import android.view.View;
import android.widget.TextView;

import com.android.billingclient.api.PlayStoreStandIn;
import com.android.billingclient.api.SkuDetails;
import com.dradario.familytracker.network.SystemAccountManager;
import com.dradario.familytracker.onboarding.ui.OnboardingFragment;
import com.dradario.familytracker.screen.root.AppRun;
import com.dradario.familytracker.transition.ui.ScreenTransitionFragment;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.harmonybit.family.gps.tracker.locator.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The onboarding pages the splash routes a fresh install to, the way out to create-profile and the subscription offer. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SystemAccountManager.class)
public class OnboardingTest {
    private static final String SKU = "family.gps.yearly.tier70.trial3d";
    private AppRun run;

    @Before
    public void start() throws Exception {
        run = new AppRun();
        // The onboarding subscription_id and the first argument are both SKU, the product
        // registered just below, so the offer page can find its details.
        run.serveFeatures(SKU, "'onboarding':{'first_screen_title':'See your family','second_screen_title':'Get alerts',"
                + "'third_screen_title':'Stay safe','subscription_details':'3 days free','button_text':'Try it free',"
                + "'subscription_id':'" + SKU + "'}");
        // The product's price_amount_micros of 4,990,000 matches the $4.99 price text.
        PlayStoreStandIn.addProduct(new SkuDetails("{\"productId\":\"" + SKU + "\",\"type\":\"subs\",\"title\":\"Premium\","
                + "\"price\":\"$4.99\",\"price_amount_micros\":4990000,\"price_currency_code\":\"USD\"}"));
        run.launch();
        run.await(OnboardingFragment.class);
    }

    @After
    public void stop() {
        run.stop();
    }

    private View view(int id) {
        return run.shown().requireView().findViewById(id);
    }

    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    private void next() {
        // Reads btn_next from the fragment shown now, so after each page turn the click reaches
        // the current page's button.
        view(R.id.btn_next).performClick();
        AppRun.waitUntil(() -> true);
    }

    @Test
    public void thePagesAdvanceAndContinueGoesToCreateProfile() {
        assertEquals("See your family", text(R.id.tv_title));
        next();
        assertEquals("Get alerts", text(R.id.tv_title));
        // The skip button is hidden on the second page.
        assertEquals(View.GONE, view(R.id.btn_skip).getVisibility());
        next();
        assertEquals("Stay safe", text(R.id.tv_title));
        // The last page's button shows button_text, and the page shows subscription_details from
        // the served config.
        assertEquals("Try it free", text(R.id.btn_next));
        assertEquals("3 days free", text(R.id.tv_subscription_details));

        // Skip on the last page is the way out without buying: it opens create-profile and records
        // onboarding as passed.
        view(R.id.btn_skip).performClick();

        run.await(ScreenTransitionFragment.class);
        assertTrue(run.progress().isOnboardingPassed().blockingGet());
    }

    @Test
    public void aRecreatedScreenKeepsItsPage() {
        next();

        // Recreating the activity must bring back the second page, not the first one.
        run.controller.recreate();
        AppRun.waitUntil(() -> true);

        assertEquals("Get alerts", text(R.id.tv_title));
    }

    @Test
    public void theOffersBuyAnswersUnpaid() throws Exception {
        next();
        next();

        // "next" on the offer buys; the store answers unpaid (canceled), which the app reports.
        List<String> events = FirebaseAnalytics.getInstance(run.backend.app).getLoggedEvents();
        // On the third page next starts the purchase instead of turning a page.
        next();
        // Only events logged after the click are searched: the sublist starts at the size the
        // event list had before it.
        AppRun.waitUntil(() -> FirebaseAnalytics.getInstance(run.backend.app).getLoggedEvents().subList(events.size(),
                FirebaseAnalytics.getInstance(run.backend.app).getLoggedEvents().size()).contains("purchase_canceled"));

        // After the cancel the user stays on onboarding with next enabled again, is not recorded
        // as past onboarding and owns no subscription.
        assertTrue(run.shown() instanceof OnboardingFragment);
        assertTrue(view(R.id.btn_next).isEnabled());
        assertFalse(run.progress().isOnboardingPassed().blockingGet());
        assertTrue(run.backend.server.subscriptionsOf(run.me()).isEmpty());
    }
}
