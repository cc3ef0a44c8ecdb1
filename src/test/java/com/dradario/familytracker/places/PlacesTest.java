/*
 * Robolectric tests that drive the places feature through the app's own screens, starting from the
 * map, and check the outcome in the server's store that AppRun holds. Setup signs in one user,
 * opens the map and gives that user a group on the server; helpers then open the places list, find
 * list rows by their text and wait for the details screen. The geofence tests mark the network as
 * validated, let the map register a place as a geofence, cross it and follow the border report to
 * the server and into the debug table.
 */
package com.dradario.familytracker.places;

import android.content.Context;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dradario.familytracker.featrue.places.details.ui.widget.RadiusSlider;
import com.dradario.familytracker.featrue.places.flow.PlacesFlowFragment;
import com.dradario.familytracker.feature.map.ui.MapFragment;
import com.dradario.familytracker.geofencing.NotifyBorderCrossedWorker;
import com.dradario.familytracker.history.data.GeofencingDebugEntity;
import com.dradario.familytracker.di.AppComponentProvider;
import com.dradario.familytracker.network.SystemAccountManager;
import com.dradario.familytracker.placement.ui.FeatureFragment;
import com.dradario.familytracker.places.details.fragment.PlaceDetailsFragment;
import com.dradario.familytracker.places.placelist.fragment.PlaceListFragment;
import com.dradario.familytracker.screen.root.AppRun;
import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingClient;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.libraries.places.api.Places;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.time.Duration;

import standin.server.Store;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Places, from the map's route, for a user with a group of their own. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SystemAccountManager.class)
public class PlacesTest {
    private AppRun route;
    /**
     * The value signIn returns, used as this user's id in server calls and event lookups.
     */
    private String me;
    /**
     * The group every place helper reads and writes; a fresh one is made for each test.
     */
    private String groupId;

    @Before
    public void start() throws Exception {
        route = new AppRun();
        me = route.signIn("Me");
        route.onTheMap();
        groupId = route.server.createGroup(me, "Family");
    }

    @After
    public void stop() {
        route.stop();
    }

    /**
     * The JSON is written with single quotes and the name goes in as typed. The id returned is
     * that of the group's first place, so it is only this place's id while the group had none
     * before; each test calls it at most once.
     */
    private String placeOnServer(String name) throws Exception {
        route.call(me, "POST", "/v1/location/place",
                "{'group_id':'" + groupId + "','name':'" + name + "','address':'1 Main St','type':'work','latitude':1,'longitude':2,'radius':200}");
        return place().id;
    }

    private Store.Place place() {
        // get(0) throws when the group has no place, so callers must first be sure one exists.
        return route.server.placesOf(groupId).get(0);
    }

    /** The map, then its places button: the places flow over the map, its list shown. */
    private void openPlaces(String row) {
        View map = route.launch(MapFragment.class).requireView();
        // The first button opens a menu; the looper then runs tasks posted up to one second ahead
        // before the places button inside it is tapped.
        tap(map.findViewById(R.id.fab));
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        tap(map.findViewById(R.id.btn_add_places));
        route.await(PlacesFlowFragment.class);
        // Waits for the list as well as for the flow fragment, since the wanted row only appears
        // once the list is loaded.
        AppRun.waitUntil(() -> current() instanceof PlaceListFragment && row(row) != null);
    }

    /** A finger's tap where the view shows on the screen; it must show there whole. */
    private static void tap(View view) {
        Rect shown = new Rect();
        // A view that is hidden or off screen fails here instead of taking a tap that lands
        // elsewhere.
        assertTrue(view.isShown() && view.getGlobalVisibleRect(shown));
        // Width and height are compared as one "WxH" string, so a partly covered view fails with
        // both sizes in the message.
        assertEquals(view.getWidth() + "x" + view.getHeight(), shown.width() + "x" + shown.height());
        long now = SystemClock.uptimeMillis();
        // The events go to the root view at the centre of the visible rectangle, as a real touch
        // would, so anything covering the view would take the tap.
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, shown.exactCenterX(), shown.exactCenterY(), 0));
        // The up event comes 50 ms after the down, well short of the long-press timeout, so it
        // counts as a plain tap.
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, shown.exactCenterX(), shown.exactCenterY(), 0));
        shadowOf(getMainLooper()).idle();
    }

    private Fragment current() {
        // The fragment the places flow shows in its own container, one of its list or details
        // fragments.
        return route.shown().getChildFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /** The list row with a text view that shows the text. */
    private View row(String text) {
        RecyclerView list = current().requireView().findViewById(R.id.rv_places);
        // A forced measure and layout at a fixed 480x1600 makes the RecyclerView bind its rows
        // before they are read; only rows that fit in that height can be found.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        for (int i = 0; i < list.getChildCount(); i++) {
            // Either the place's name or its type label can match, so "Other" finds a type row and
            // "Office" finds a place.
            for (int id : new int[]{R.id.tv_name, R.id.tv_place_type}) {
                TextView view = list.getChildAt(i).findViewById(id);
                if (view != null && view.getText().toString().equals(text)) {
                    return list.getChildAt(i);
                }
            }
        }
        // Null rather than an exception, so waitUntil can poll this until the row appears or
        // disappears.
        return null;
    }

    private View details() {
        AppRun.waitUntil(() -> current() instanceof PlaceDetailsFragment);
        return current().requireView();
    }

    private void type(View details, int field, String text) {
        ((EditText) details.findViewById(field)).setText(text);
        // Runs whatever the text change posts, such as the save button's enabled state, before the
        // test checks it.
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void aNewPlaceWithANameAndRadiusIsSavedAndListedAndAnEmptyNameIsRefused() {
        // openPlaces waits for the "Other" row, whose add button starts a new place of that type.
        openPlaces("Other");
        row("Other").findViewById(R.id.btn_add).performClick();
        View details = details();
        type(details, R.id.et_address, "5 Oak St");
        // The save button is on only with a name and an address that are not blank.
        assertFalse(details.findViewById(R.id.btn_save).isEnabled());
        type(details, R.id.et_name, "   ");
        assertFalse(details.findViewById(R.id.btn_save).isEnabled());
        type(details, R.id.et_name, "Gym");
        ((RadiusSlider) details.findViewById(R.id.slider)).setPosition(0.5f);
        shadowOf(getMainLooper()).idle();

        details.findViewById(R.id.btn_save).performClick();

        AppRun.waitUntil(() -> current() instanceof PlaceListFragment && row("Gym") != null);
        assertEquals("Gym", place().name);
        assertEquals("5 Oak St", place().address);
        // 475 is the radius the slider's middle position gives, checked to within 0.01.
        assertEquals(475f, place().radius, 0.01);
    }

    @Test
    public void editingAPlaceChangesItOnTheServer() throws Exception {
        String id = placeOnServer("Office");
        openPlaces("Office");
        row("Office").performClick();
        View details = details();
        // Typing waits until the loaded name fills the field, so the loaded value cannot replace
        // the typed one afterwards.
        AppRun.waitUntil(() -> ((EditText) details.findViewById(R.id.et_name)).getText().toString().equals("Office"));
        type(details, R.id.et_name, "New office");

        details.findViewById(R.id.btn_save).performClick();

        AppRun.waitUntil(() -> current() instanceof PlaceListFragment && row("New office") != null);
        assertEquals("New office", place().name);
        assertEquals(id, place().id);
        // It opened where it is: saving keeps its position and radius (to the slider's step).
        assertEquals(1, place().latitude, 1e-9);
        assertEquals(200, place().radius, 1);
    }

    @Test
    public void aSwipedPlaceIsDeletedOnTheServer() throws Exception {
        placeOnServer("Office");
        openPlaces("Office");
        View office = row("Office");
        RecyclerView list = (RecyclerView) office.getParent();
        // The row's top is relative to the list, so y is the row's centre in the list's own
        // coordinates.
        float y = office.getTop() + office.getHeight() / 2f;
        long start = SystemClock.uptimeMillis();

        // A finger drags the row to the left and lets go.
        list.dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, 460, y, 0));
        // 22 moves, from x 440 to 20 in steps of 20; each is stamped 460 - x ms after the down, so
        // x 440 is at 20 ms and x 20 at 440 ms.
        for (int x = 440; x >= 20; x -= 20) {
            list.dispatchTouchEvent(MotionEvent.obtain(start, start + 460 - x, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        // The finger lifts at 460 ms where the last move ended, far enough left to count as a full
        // swipe.
        list.dispatchTouchEvent(MotionEvent.obtain(start, start + 460, MotionEvent.ACTION_UP, 20, y, 0));
        // Two seconds of looper time let the swipe animation end and the delete start.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));

        // The row has to leave both the server and the list; polling row also lays the list out
        // again each time.
        AppRun.waitUntil(() -> route.server.placesOf(groupId).isEmpty() && row("Office") == null);
    }

    @Test
    public void aTypedAddressFindsPredictionsAndTheChosenOneIsGeocoded() {
        // The server's geocoder gets this address at latitude 10 and longitude 20, which the map
        // is later expected to show.
        route.server.addAddress("1 Main St, Springfield, Country", "Country", 10, 20);
        // Two held predictions, of which only the first has "main" in it.
        Places.hold("p1", "1 Main St", "Springfield");
        Places.hold("p2", "9 Elm St", "Shelbyville");
        openPlaces("Home");
        row("Home").findViewById(R.id.btn_add).performClick();
        View details = details();
        EditText address = details.findViewById(R.id.et_address);
        // The field is focused before the text is set, as the predictions list follows a focused
        // address field.
        address.requestFocus();
        address.setText("main");
        RecyclerView predictions = details.findViewById(R.id.rv_predictions);
        // The title row, then the one held place that matches.
        AppRun.waitUntil(() -> predictions.getAdapter().getItemCount() == 2);
        predictions.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        // Laid out so the prediction rows exist as children; child 0 is the title row, child 1 the
        // matching place.
        predictions.layout(0, 0, 480, 800);
        assertEquals("1 Main St", ((TextView) predictions.getChildAt(1).findViewById(R.id.tv_street)).getText().toString());

        predictions.getChildAt(1).performClick();

        GoogleMap map = ((MapView) details.findViewById(R.id.view_map)).getMap();
        // The camera reaching 10, 20 shows the chosen prediction went through the server's
        // geocoder.
        AppRun.waitUntil(() -> map.getCameraPosition().target.latitude == 10 && map.getCameraPosition().target.longitude == 20);
        assertEquals(View.GONE, predictions.getVisibility());
        assertTrue(address.getText().toString().startsWith("1 Main St"));
    }

    @Test
    public void aSecondPlaceOfAFreeUserGoesToThePremiumOffer() throws Exception {
        // One place already exists, so the add below is this free user's second.
        placeOnServer("Office");
        openPlaces("Other");

        row("Other").findViewById(R.id.btn_add).performClick();

        // The premium offer replaces the places screen; the test passes once it is shown.
        route.await(FeatureFragment.class);
    }

    /** The map registers the group's place as a geofence; the device is online, as the report waits for. */
    private String placeWithGeofence() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) route.app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        // A validated network on the active connection, which the border report waits for before
        // it is sent.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
        String placeId = placeOnServer("School");
        // Opening the map is what registers the group's places as geofences.
        route.launch(MapFragment.class);
        AppRun.waitUntil(() -> GeofencingClient.getGeofences().containsKey(placeId));
        return placeId;
    }

    private String debugStatus() {
        // The first row of the geofencing debug table, read once; each test makes a single
        // crossing, so that row belongs to it.
        return AppComponentProvider.getComponent().geofencingDebugDao().observeAll().blockingFirst().get(0).getStatus();
    }

    @Test
    public void aGeofenceEnterReachesTheServerAsAnEnterEvent() throws Exception {
        String placeId = placeWithGeofence();

        // cross returns whether a registered geofence took the transition, so false means the map
        // never registered this place.
        assertTrue(GeofencingClient.cross(route.app, placeId, Geofence.GEOFENCE_TRANSITION_ENTER));

        AppRun.waitUntil(() -> !route.server.eventsOf(me).isEmpty());
        assertEquals("enter", route.server.eventsOf(me).get(0).action);
        assertEquals(placeId, route.server.eventsOf(me).get(0).placeId);
        // The event can reach the server before the debug row is marked sent, so that status is
        // waited for separately.
        AppRun.waitUntil(() -> GeofencingDebugEntity.Status.SENT.name().equals(debugStatus()));
    }

    @Test
    public void aServerErrorMakesTheBorderReportRetry() throws Exception {
        String placeId = placeWithGeofence();
        // Only the next call to this place's enter endpoint fails with 500; the retry after it is
        // answered normally.
        route.server.failNext("/v1/location/place/" + placeId + "/enter", 500);

        assertTrue(GeofencingClient.cross(route.app, placeId, Geofence.GEOFENCE_TRANSITION_ENTER));

        // The worker reports a retry instead of failing outright; until then no event is stored.
        AppRun.waitUntil(() -> route.retried(NotifyBorderCrossedWorker.class));
        assertEquals(GeofencingDebugEntity.Status.FAILED.name(), debugStatus());
        assertTrue(route.server.eventsOf(me).isEmpty());

        // The retry is run by hand, as the test does not wait out a backoff.
        route.runRetry(NotifyBorderCrossedWorker.class);

        AppRun.waitUntil(() -> !route.server.eventsOf(me).isEmpty());
        assertEquals(placeId, route.server.eventsOf(me).get(0).placeId);
        AppRun.waitUntil(() -> GeofencingDebugEntity.Status.SENT.name().equals(debugStatus()));
    }
}
