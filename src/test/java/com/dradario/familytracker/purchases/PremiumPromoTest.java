/*
 * Walks a free user from the map to each premium limit and checks the placement the offer screen
 * receives. Setup signs a user in, puts them past onboarding, builds a group with one member who
 * has a current location and two places, and adds the subscription product to the store. Each test
 * serves a places limit plus the offer template, then launches, since the config is read at start.
 * addPlace and close are shared steps: close returns to the map, so one test can reach several
 * limits in turn.
 */
package com.dradario.familytracker.purchases;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.PlayStoreStandIn;
import com.android.billingclient.api.SkuDetails;
import com.dradario.familytracker.analytics2.Placement;
import com.dradario.familytracker.featrue.places.flow.PlacesFlowFragment;
import com.dradario.familytracker.feature.map.ui.MapFragment;
import com.dradario.familytracker.invitefriends.ui.InviteFriendsFragment;
import com.dradario.familytracker.map.model2.MarkerTag;
import com.dradario.familytracker.network.SystemAccountManager;
import com.dradario.familytracker.placement.ui.FeatureFragment;
import com.dradario.familytracker.places.details.fragment.PlaceDetailsFragment;
import com.dradario.familytracker.places.placelist.fragment.PlaceListFragment;
import com.dradario.familytracker.screen.root.AppRun;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.Marker;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.harmonybit.family.gps.tracker.locator.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static com.dradario.familytracker.screen.root.AppRun.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Premium limits and offers, from the program's route: a free user on the map reaches each limit; the premium offer of its placement. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SystemAccountManager.class)
public class PremiumPromoTest {
    /**
     * One sku shared by the served in-app set, the offer template and the store product.
     */
    private static final String SKU = "family.gps.yearly.tier70.trial3d";
    /**
     * Uses ' for " because serveFeatures replaces each ' with " before the server gets it.
     */
    private static final String OFFER = "'premium_promo':{'title':'Family Premium','subscription_details':'$4.99 a year',"
            + "'button_text':'Buy','subscription_id':'" + SKU + "'}";
    private AppRun device;
    private String me;
    private String bob;

    /** Ann's group: Bob, where he is now, and two places. */
    @Before
    public void start() throws Exception {
        device = new AppRun();
        me = device.signIn("Ann");
        device.onTheMap();
        String group = device.server.createGroup(me, "Family");
        bob = device.memberJoins(group, "Bob");
        // A current location gives the member a marker on the map, which the history step clicks.
        device.server.addLocation(bob, 52.52, 13.42, System.currentTimeMillis(), "IDLE");
        // Two places already exist, so with limit 2 the next add reaches the offer, while with
        // limit 3 it goes through.
        for (String place : new String[]{"Office", "School"}) {
            device.call(me, "POST", "/v1/location/place", "{\"group_id\":\"" + group + "\",\"name\":\"" + place + "\",\"latitude\":1,\"longitude\":2}");
        }
        PlayStoreStandIn.addProduct(new SkuDetails("{\"productId\":\"" + SKU + "\",\"type\":\"subs\",\"title\":\"Premium\","
                + "\"price\":\"$4.99\",\"price_amount_micros\":4990000,\"price_currency_code\":\"USD\"}"));
    }

    @After
    public void stop() {
        device.stop();
    }

    /** The feature config the server serves, read at the app's start. */
    private void serve(String features) {
        // Must run before launch: the app reads the feature config only at start.
        device.serveFeatures(SKU, features + "," + OFFER);
    }

    /** The map's add-places button, then a new place of type Other. */
    private void addPlace() {
        device.await(MapFragment.class).requireView().findViewById(R.id.btn_add_places).performClick();
        PlacesFlowFragment flow = device.await(PlacesFlowFragment.class);
        // Waits both for the list fragment and for a shown "Other" row, since the list fills after
        // the flow attaches.
        waitUntil(() -> flow.getChildFragmentManager().findFragmentById(R.id.fragment_container) instanceof PlaceListFragment
                && AppRun.withText(flow.requireView(), "Other") != null);
        ((View) AppRun.withText(flow.requireView(), "Other").getParent()).findViewById(R.id.btn_add).performClick();
    }

    private void close(Placement placement) {
        // offerShown also waits for the offer screen, so this doubles as the wait.
        assertEquals(placement, device.offerShown());
        device.shown().requireView().findViewById(R.id.btn_close).performClick();
        // After the close button, a back press returns to the map; the await confirms it before
        // the next limit.
        device.controller.get().onBackPressed();
        device.await(MapFragment.class);
    }

    @Test
    public void eachFreeLimitSendsTheUserToTheOfferOfItsPlacement() {
        serve("'places':{'limit':2,'premium_limit':10}");
        MapFragment map = device.launch(MapFragment.class);

        addPlace();
        close(Placement.AddNewPlace.instance);

        map.requireView().findViewById(R.id.btn_add_friends).performClick();
        // The invite rows fill asynchronously, so the button is looked up only once it exists.
        RecyclerView rows = device.await(InviteFriendsFragment.class).requireView().findViewById(R.id.rv_screen);
        waitUntil(() -> rows.findViewById(R.id.btn_invite_by_phone) != null);
        rows.findViewById(R.id.btn_invite_by_phone).performClick();
        close(Placement.AddNewFriend.instance);

        // Bob's history: the day before today is past the free day.
        GoogleMap googleMap = ((MapView) device.shown().requireView().findViewById(R.id.view_map)).getMap();
        waitUntil(() -> bobOn(googleMap) != null);
        googleMap.clickMarker(bobOn(googleMap));
        // The track loads after the marker click; the left arrow then steps back one day.
        waitUntil(() -> !MapFragment.getHistoryRenderer(map).getItems().isEmpty());
        device.shown().requireView().findViewById(R.id.iv_left).performClick();
        waitUntil(() -> device.shown().requireView().findViewById(R.id.history_promo_container) != null);
        ((ViewGroup) device.shown().requireView().findViewById(R.id.history_promo_container)).getChildAt(1).performClick();
        assertEquals(Placement.History.instance, device.offerShown());
    }

    private Marker bobOn(GoogleMap map) {
        // Picks the marker whose tag is a user tag with the member's id; null until such a marker
        // exists, which the caller's wait polls.
        return map.getMarkers().stream().filter(marker -> marker.getTag() instanceof MarkerTag.User
                && ((MarkerTag.User) marker.getTag()).getId().equals(bob)).findFirst().orElse(null);
    }

    @Test
    public void theStoreAnswersUnpaidAndTheLimitStays() {
        serve("'places':{'limit':2,'premium_limit':10}");
        device.launch(MapFragment.class);
        addPlace();
        // Called for its wait; the placement is not checked here.
        device.offerShown();
        View offer = device.shown().requireView();
        waitUntil(() -> ((TextView) offer.findViewById(R.id.tv_title)).getText().toString().equals("Family Premium"));
        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(device.backend.app);
        // Events logged so far; the wait below searches only those added after the purchase click.
        int logged = analytics.getLoggedEvents().size();

        offer.findViewById(R.id.btn_purchase).performClick();
        // The store answers without a paid purchase: the app logs purchase_failed, stays on the
        // offer and posts no subscription.
        waitUntil(() -> analytics.getLoggedEvents().subList(logged, analytics.getLoggedEvents().size()).contains("purchase_failed"));
        assertTrue(device.shown() instanceof FeatureFragment);
        assertTrue(device.server.subscriptionsOf(me).isEmpty());

        close(Placement.AddNewPlace.instance);
        // The limit still holds after the failed purchase, so adding again shows the same
        // placement.
        addPlace();
        assertEquals(Placement.AddNewPlace.instance, device.offerShown());
    }

    @Test
    public void aPlacesLimitServedInTheConfigMovesTheOffer() {
        // Limit 3 with two places: the add goes on to the place details and no offer is shown.
        serve("'places':{'limit':3,'premium_limit':10}");
        device.launch(MapFragment.class);
        addPlace();
        placeDetailsShown();
    }

    @Test
    public void aPremiumUserIsNotSentToTheOffer() throws Exception {
        serve("'places':{'limit':2,'premium_limit':10}");
        // What the app posts after a purchase (PremiumTest: the purchase info sender).
        device.call(me, "POST", "/v1/ft_user/subscription", "{\"package_name\":\"" + device.backend.app.getPackageName()
                + "\",\"subscription_id\":\"" + SKU + "\",\"purchase_token\":\"token-1\"}");
        // The subscription posted above makes the user premium on the server, so even with limit 2
        // the add goes through.
        device.launch(MapFragment.class);
        addPlace();
        placeDetailsShown();
    }

    private void placeDetailsShown() {
        PlacesFlowFragment flow = device.await(PlacesFlowFragment.class);
        // Success means the flow's container holds PlaceDetailsFragment rather than the offer
        // screen.
        waitUntil(() -> flow.getChildFragmentManager().findFragmentById(R.id.fragment_container) instanceof PlaceDetailsFragment);
    }
}
