/*
 * Exercises MapFragment against a server seeded in setUp. The signed-in user is on the map route
 * in a group named "Family" with Anna, who has three timed locations, and the group has a School
 * place of radius 150 centred on her last point. Helpers open the fragment, reach its GoogleMap
 * through the MapView, and find Anna's marker by its MarkerTag.User id. Because the map fills in
 * asynchronously, each test polls with AppRun.waitUntil before asserting on markers, circles,
 * camera, map type, the GPS dialog or the history list.
 */
package com.dradario.familytracker.feature.map;

import android.content.Context;
import android.location.LocationManager;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.dradario.familytracker.feature.map.ui.MapFragment;
import com.dradario.familytracker.feature.map.ui.renderer.HistoryRenderer;
import com.dradario.familytracker.history.HistoryModel;
import com.dradario.familytracker.map.model2.MarkerTag;
import com.dradario.familytracker.network.SystemAccountManager;
import com.dradario.familytracker.placement.ui.FeatureFragment;
import com.dradario.familytracker.resources4.ViewIds;
import com.dradario.familytracker.screen.root.AppRun;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The map screen, from the map route: a user of a group with Anna, who has been walking, and a place. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SystemAccountManager.class)
public class MapScreenTest {
    private AppRun route;
    private String me;
    private String anna;

    @Before
    public void start() throws Exception {
        route = new AppRun();
        me = route.signIn("Me");
        route.onTheMap();
        String group = route.server.createGroup(me, "Family");
        anna = route.memberJoins(group, "Anna");
        // now is read once, so the three points are 3_000_000, 2_000_000 and 1_000_000 ms old,
        // oldest first; the newest, at 52.52 and 13.42, is where her marker is expected.
        long now = System.currentTimeMillis();
        route.server.addLocation(anna, 52.50, 13.40, now - 3_000_000L, "IDLE");
        route.server.addLocation(anna, 52.51, 13.41, now - 2_000_000L, "WALK");
        route.server.addLocation(anna, 52.52, 13.42, now - 1_000_000L, "IDLE");
        // The place is posted as a raw call with a single-quoted JSON body, centred on Anna's
        // newest point.
        route.call(me, "POST", "/v1/location/place",
                "{'group_id':'" + group + "','name':'School','type':'school','latitude':52.52,'longitude':13.42,'radius':150}");
    }

    @After
    public void stop() {
        route.stop();
    }

    private MapFragment openMap() {
        return route.launch(MapFragment.class);
    }

    private static GoogleMap mapOf(MapFragment map) {
        return ((MapView) map.requireView().findViewById(R.id.view_map)).getMap();
    }

    private Marker annaOn(GoogleMap map) {
        for (Marker marker : map.getMarkers()) {
            // The tag is type-checked before the cast, so markers with other tags are skipped.
            if (marker.getTag() instanceof MarkerTag.User && ((MarkerTag.User) marker.getTag()).getId().equals(anna)) {
                return marker;
            }
        }
        // null means her marker is not drawn yet, which the tests poll on.
        return null;
    }

    @Test
    public void membersAppearAtTheirLatestLocationsPlacesAsCirclesAndChoosingOneCentresOnThem() {
        GoogleMap map = mapOf(openMap());

        // The wait covers both the marker and the single place circle, since they can arrive
        // separately.
        AppRun.waitUntil(() -> annaOn(map) != null && map.getCircles().size() == 1);
        assertEquals(new LatLng(52.52, 13.42), annaOn(map).getPosition());
        assertEquals(new LatLng(52.52, 13.42), map.getCircles().get(0).getCenter());
        assertEquals(150.0, map.getCircles().get(0).getRadius(), 0.01);

        map.clickMarker(annaOn(map));
        // Clicking her marker centres the camera on her newest point at zoom 16.
        assertEquals(new LatLng(52.52, 13.42), map.getCameraPosition().target);
        assertEquals(16f, map.getCameraPosition().zoom, 0.01f);
    }

    @Test
    public void theMapTypePopupChangesTheType() {
        MapFragment screen = openMap();
        screen.requireView().findViewById(R.id.btn_map_type).performClick();
        // The popup is taken from the application shadow's latest popup window.
        PopupWindow popup = shadowOf(route.app).getLatestPopupWindow();
        assertNotNull(popup);

        // The hybrid option's id comes from ViewIds rather than R.
        popup.getContentView().findViewById(ViewIds.iv_type_hybrid).performClick();
        AppRun.waitUntil(() -> mapOf(screen).getMapType() == GoogleMap.MAP_TYPE_HYBRID);
    }

    @Test
    public void theGpsPromptShowsWhenTheLocationSettingIsOff() {
        // The location setting is turned off before the map opens, so the screen sees it when it
        // starts.
        shadowOf((LocationManager) route.app.getSystemService(Context.LOCATION_SERVICE)).setLocationEnabled(false);
        MapFragment screen = openMap();

        // The prompt is looked for by its tag in the fragment's child fragment manager.
        AppRun.waitUntil(() -> screen.getChildFragmentManager().findFragmentByTag("EnableGpsDialog") != null);
    }

    @Test
    public void aMembersHistoryListsTheDaysPlacesAndTripsAndAnEarlierDayShowsThePremiumPrompt() {
        MapFragment screen = openMap();
        GoogleMap map = mapOf(screen);
        AppRun.waitUntil(() -> annaOn(map) != null);
        map.clickMarker(annaOn(map));
        HistoryRenderer history = MapFragment.getHistoryRenderer(screen);

        // At least three rows are awaited: the date section, the School row (her newest point lies
        // inside the place), and a trip row.
        AppRun.waitUntil(() -> history.getItems().size() >= 3);
        List<Object> rows = history.getItems();
        assertTrue(rows.get(0) instanceof HistoryModel.DateSection);
        assertEquals("School", ((HistoryModel.Place) rows.get(1)).getName());
        assertTrue(rows.get(2) instanceof HistoryModel.Trip);

        // iv_left steps to the earlier day, where the list is expected to hold only one Promo row.
        screen.requireView().findViewById(R.id.iv_left).performClick();
        AppRun.waitUntil(() -> history.getItems().size() == 1 && history.getItems().get(0) instanceof HistoryModel.Promo
                && screen.requireView().findViewById(R.id.history_promo_container) != null);
        ((ViewGroup) screen.requireView().findViewById(R.id.history_promo_container)).getChildAt(1).performClick();
        route.await(FeatureFragment.class);
    }
}
