/*
 * Delivers server pushes to the app's messaging service and checks what the app does with them.
 * Setup signs a user in, puts them past onboarding and creates a group on the server.
 * deliverLatestPush takes the newest push the server queued for the user and hands its data to the
 * app; storedMembers reads the group back from the app's own database.
 */
package com.dradario.familytracker.pushnotifications;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.dradario.familytracker.business.groups.data.local.datasource.RoomGroupsLocalDataSource;
import com.dradario.familytracker.business.groups.domain.model.GroupMember;
import com.dradario.familytracker.di2.ProvideDatabaseFactory;
import com.dradario.familytracker.feature.map.ui.MapFragment;
import com.dradario.familytracker.network.SystemAccountManager;
import com.dradario.familytracker.screen.root.AppRun;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.RemoteMessage;
import com.harmonybit.family.gps.tracker.locator.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.stream.Collectors;

import standin.server.Store;

import static com.dradario.familytracker.screen.root.AppRun.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Push to the app on a device whose user is on the map, through its messaging service (FcmService). */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SystemAccountManager.class)
public class PushTest {
    private AppRun device;
    private String me;
    private String group;

    @Before
    public void start() throws Exception {
        device = new AppRun();
        me = device.signIn("Ann");
        device.onTheMap();
        // Created on the server only; the app learns of it through its own fetches.
        group = device.server.createGroup(me, "Family");
    }

    @After
    public void stop() {
        device.stop();
    }

    /** The push service hands the server's latest push for the user to the app's messaging service. */
    private void deliverLatestPush() {
        List<Store.Push> pushes = device.server.pushesFor(me);
        // Only the newest push goes; deliver must report that a service took it.
        assertTrue(FirebaseMessaging.getInstance().deliver(device.backend.app, new RemoteMessage(pushes.get(pushes.size() - 1).data)));
    }

    /** The names in the active group of the app's store. */
    private List<String> storedMembers() {
        // Reads the first group of the app's database and returns its members' names.
        return new RoomGroupsLocalDataSource(ProvideDatabaseFactory.provideDatabase(device.backend.app).groupsDao()).getGroups().blockingGet()
                .get(0).getMembers().stream().map(GroupMember::getName).collect(Collectors.toList());
    }

    @Test
    public void aNewTokenReachesTheServer() {
        device.launch(MapFragment.class);
        FirebaseInstanceId.getInstance().setToken(device.backend.app, "device-token-1");
        // The app sends the new token on its own, so the test polls the server.
        waitUntil(() -> "device-token-1".equals(device.server.user(me).deviceToken));
    }

    @Test
    public void anAddToGroupPushRefreshesTheGroupSoTheNewMemberShows() throws Exception {
        device.launch(MapFragment.class);
        // With the activity gone, only the push can bring the new member into the store.
        device.closeApp();

        device.memberJoins(group, "Bob");
        // Precondition: before the push the store holds only the user.
        assertEquals(List.of("Ann"), storedMembers());
        deliverLatestPush();
        waitUntil(() -> storedMembers().contains("Bob"));
    }

    @Test
    public void aPlacePushPostsANotificationThatOpensTheMapOnTheMember() throws Exception {
        String bob = device.memberJoins(group, "Bob");
        device.server.addLocation(bob, 52.52, 13.42, System.currentTimeMillis(), "IDLE");
        MapFragment before = device.launch(MapFragment.class);

        // Bob arrives at a place of the group: the server tells the other members.
        String place = device.call(bob, "POST", "/v1/location/place", "{\"group_id\":\"" + group + "\",\"name\":\"Home\",\"latitude\":1,\"longitude\":2}")
                .replaceAll(".*\"id\":\"([^\"]+)\".*", "$1");
        // Entering the place makes the server push to the other members; deliverLatestPush hands
        // over that push.
        device.call(bob, "POST", "/v1/location/place/" + place + "/enter", "{}");
        deliverLatestPush();

        NotificationManager notifications = (NotificationManager) device.backend.app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The first notification posted; its title and text come from the push.
        Notification notification = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("Home", shadowOf(notification).getContentTitle().toString());
        assertEquals("Bob arrived at Home", shadowOf(notification).getContentText().toString());
        // A tap: the running app (single-top) gets the notification's intent.
        device.controller.newIntent(shadowOf(notification.contentIntent).getSavedIntent());
        // Done only when a new MapFragment instance, not the one from launch, shows with its
        // camera on the member's location.
        waitUntil(() -> device.shown() instanceof MapFragment && device.shown() != before && device.shown().getView() != null
                && new LatLng(52.52, 13.42).equals(mapOf((MapFragment) device.shown()).getCameraPosition().target));
    }

    private static GoogleMap mapOf(MapFragment fragment) {
        return ((MapView) fragment.requireView().findViewById(R.id.view_map)).getMap();
    }
}
