package com.dradario.familytracker.feature.map;

import android.content.Context;
import android.location.LocationManager;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;

import com.dradario.familytracker.business.groups.domain.model.PlaceArgs;
import com.dradario.familytracker.business.groups.domain.model.PlaceType;
import com.dradario.familytracker.feature.map.ui.MapFragment;
import com.dradario.familytracker.feature.map.ui.renderer.HistoryRenderer;
import com.dradario.familytracker.history.HistoryModel;
import com.dradario.familytracker.map.model2.MarkerTag;
import com.dradario.familytracker.network.SystemAccountManager;
import com.dradario.familytracker.resources4.ViewIds;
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

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The family map (J12) and a member's history (J13) over the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SystemAccountManager.class)
public class MapScreenTest {
    private MapWorld world;
    private String groupId;
    private String anna;

    @Before
    public void start() throws Exception {
        world = new MapWorld();
        groupId = world.backend.server.createGroup(world.me, "Family");
        anna = world.backend.server.addUser("Anna");
        String invite = world.backend.server.createInvite(world.me, groupId, System.currentTimeMillis() + 3_600_000L);
        HttpURLConnection accept = (HttpURLConnection) new URL(world.backend.server.baseUrl() + "/v1/invite/" + invite).openConnection();
        accept.setRequestMethod("POST");
        accept.setRequestProperty("Dradario-Authorization", world.backend.server.tokenOf(anna));
        accept.setDoOutput(true);
        accept.getOutputStream().close();
        assertEquals(200, accept.getResponseCode());
        long now = System.currentTimeMillis();
        world.backend.server.addLocation(anna, 52.50, 13.40, now - 3_000_000L, "IDLE");
        world.backend.server.addLocation(anna, 52.51, 13.41, now - 2_000_000L, "WALK");
        world.backend.server.addLocation(anna, 52.52, 13.42, now - 1_000_000L, "IDLE");
        world.places.create(groupId, new PlaceArgs("School", "1 Main St", PlaceType.SCHOOL, 52.52, 13.42, 150f)).blockingAwait();
    }

    @After
    public void stop() {
        world.stop();
    }

    private static GoogleMap mapOf(MapFragment fragment) {
        return ((MapView) fragment.requireView().findViewById(R.id.view_map)).getMap();
    }

    private Marker annaOn(GoogleMap map) {
        for (Marker marker : map.getMarkers()) {
            if (marker.getTag() instanceof MarkerTag.User && ((MarkerTag.User) marker.getTag()).getId().equals(anna)) {
                return marker;
            }
        }
        return null;
    }

    @Test
    public void membersAppearAtTheirLatestLocationsPlacesAsCirclesAndChoosingOneCentresOnThem() {
        GoogleMap map = mapOf(world.openMap());

        MapWorld.until(() -> annaOn(map) != null && map.getCircles().size() == 1);
        assertEquals(new LatLng(52.52, 13.42), annaOn(map).getPosition());
        assertEquals(new LatLng(52.52, 13.42), map.getCircles().get(0).getCenter());
        assertEquals(150.0, map.getCircles().get(0).getRadius(), 0.01);

        map.clickMarker(annaOn(map));
        assertEquals(new LatLng(52.52, 13.42), map.getCameraPosition().target);
        assertEquals(16f, map.getCameraPosition().zoom, 0.01f);
    }

    @Test
    public void theMapTypePopupChangesTheType() {
        MapFragment fragment = world.openMap();
        GoogleMap map = mapOf(fragment);
        fragment.requireView().findViewById(R.id.btn_map_type).performClick();
        PopupWindow popup = shadowOf(world.backend.app).getLatestPopupWindow();
        assertNotNull(popup);

        popup.getContentView().findViewById(ViewIds.iv_type_hybrid).performClick();
        MapWorld.until(() -> map.getMapType() == GoogleMap.MAP_TYPE_HYBRID);
    }

    @Test
    public void theGpsPromptShowsWhenTheLocationSettingIsOff() {
        shadowOf((LocationManager) world.backend.app.getSystemService(Context.LOCATION_SERVICE)).setLocationEnabled(false);
        MapFragment fragment = world.openMap();

        MapWorld.until(() -> fragment.getChildFragmentManager().findFragmentByTag("EnableGpsDialog") != null);
    }

    @Test
    public void aMembersHistoryListsTheDaysPlacesAndTripsAndAnEarlierDayShowsThePremiumPrompt() {
        MapFragment fragment = world.openMap();
        GoogleMap map = mapOf(fragment);
        MapWorld.until(() -> annaOn(map) != null);
        map.clickMarker(annaOn(map));
        HistoryRenderer history = MapFragment.getHistoryRenderer(fragment);

        MapWorld.until(() -> history.getItems().size() >= 3);
        List<Object> rows = history.getItems();
        assertTrue(rows.get(0) instanceof HistoryModel.DateSection);
        assertTrue(rows.get(1) instanceof HistoryModel.Place);
        assertEquals("School", ((HistoryModel.Place) rows.get(1)).getName());
        assertTrue(rows.get(2) instanceof HistoryModel.Trip);

        fragment.requireView().findViewById(R.id.iv_left).performClick();
        MapWorld.until(() -> history.getItems().size() == 1 && history.getItems().get(0) instanceof HistoryModel.Promo
                && fragment.requireView().findViewById(R.id.history_promo_container) != null);
        ViewGroup container = fragment.requireView().findViewById(R.id.history_promo_container);
        container.getChildAt(1).performClick();
        assertEquals("navigateTo premium offer", world.navigation.get(world.navigation.size() - 1));
    }
}
