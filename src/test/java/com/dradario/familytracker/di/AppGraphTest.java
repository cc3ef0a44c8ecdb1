package com.dradario.familytracker.di;

import com.dradario.familytracker.App;
import com.dradario.familytracker.auth.repository.AndroidAuthManager;
import com.dradario.familytracker.data.network.api.GroupApi;
import com.dradario.familytracker.data.network.model.CreateGroupRequest;
import com.dradario.familytracker.location.model.TrackedLocation;
import com.dradario.familytracker.map.model.LocationHistoryState;
import com.dradario.familytracker.map.model.ProfileLocation;
import com.dradario.familytracker.network.Backend;
import com.dradario.familytracker.network.SystemAccountManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Collections;
import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The graph App builds at its start, and what the workers and the push service take from it. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SystemAccountManager.class)
public class AppGraphTest {

    private Backend backend;
    private AppComponent graph;
    private String me;

    @Before
    public void start() throws Exception {
        backend = new Backend();
        assertTrue(backend.app instanceof App);
        graph = AppComponentProvider.getComponent();
        // Signed in as the splash does it.
        AndroidAuthManager authManager = new AndroidAuthManager(backend.app);
        authManager.login().blockingAwait();
        me = backend.server.userIdOf(authManager.getToken().getValue());
    }

    @After
    public void stop() {
        backend.stop();
    }

    @Test
    public void theLocationWorkersGettersUploadAndReadBackTheLocation() {
        ProfileLocation here = new ProfileLocation(new Date(1_000L), 10, 20, 1f, 5f, 0, LocationHistoryState.WALKING, null);

        graph.sendProfileLocationUseCase().invoke(Collections.singletonList(here)).blockingAwait();

        assertEquals(1, backend.server.locationsOf(me).size());
        assertEquals(here, graph.getTheFreshestProfileLocationUseCase().invoke().blockingGet());
        assertEquals(25f, graph.getSmallestDisplacementFromCacheUseCase().invoke().blockingGet(), 0f);
        // A fix far from the last sent one is a new point of the route.
        TrackedLocation moved = new TrackedLocation(2_000L, 11, 21, 1f, 5f, 0);
        assertEquals(1, graph.profileLocationMapper().map(here, Collections.singletonList(moved), Collections.emptyList(), 25f).size());
    }

    @Test
    public void thePushServicesGettersSyncTheGroupsAndSendTheDeviceToken() {
        graph.subscribeToPushNotificationsUseCase().invoke("device-token").blockingAwait();
        assertEquals("device-token", backend.server.user(me).deviceToken);

        String groupId = createGroup();
        graph.updateGroupLocationsUseCase().invoke().blockingAwait();

        assertEquals(groupId, backend.server.groupsOf(me).get(0).id);
        assertTrue(graph.getPlacesForLocationsUseCase().invoke().blockingGet().isEmpty());
    }

    private String createGroup() {
        return backend.retrofit(new AndroidAuthManager(backend.app)).create(GroupApi.class)
                .createGroup(new CreateGroupRequest("Family")).blockingGet().getId();
    }
}
