package com.dradario.familytracker.pushnotifications;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import androidx.room.Room;

import com.dradario.familytracker.auth.repository.AndroidAuthManager;
import com.dradario.familytracker.business.groups.data.local.datasource.RoomGroupsLocalDataSource;
import com.dradario.familytracker.business.groups.domain.model.Group;
import com.dradario.familytracker.business.groups.domain.model.GroupMember;
import com.dradario.familytracker.db.TrackerDatabase;
import com.dradario.familytracker.network.Backend;
import com.dradario.familytracker.network.SystemAccountManager;
import com.dradario.familytracker.screen.root.RootActivity;
import com.google.firebase.iid.FirebaseInstanceId;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J26 push through the app's messaging service (FcmService), with the graph App builds at its start. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SystemAccountManager.class)
public class PushTest {
    private Backend backend;
    private String me;
    private PushOutbox outbox;

    @Before
    public void start() throws Exception {
        backend = new Backend();
        AndroidAuthManager auth = new AndroidAuthManager(backend.app);
        auth.login().blockingAwait();
        me = backend.server.userIdOf(auth.getToken().getValue());
        outbox = new PushOutbox(backend.server, me);
    }

    @After
    public void stop() {
        backend.stop();
    }

    @Test
    public void aNewTokenReachesTheServer() throws Exception {
        FirebaseInstanceId.getInstance().setToken(backend.app, "device-token-1");
        for (int i = 0; i < 300 && !"device-token-1".equals(backend.server.user(me).deviceToken); i++) {
            Thread.sleep(10);
        }
        assertEquals("device-token-1", backend.server.user(me).deviceToken);
    }

    @Test
    public void anAddToGroupPushRefreshesTheGroupAndAnotherPushOpensTheMapOnItsMember() throws Exception {
        String group = backend.server.createGroup(me, "Family");
        String ann = backend.server.addUser("Ann");
        call(ann, "/v1/invite/" + backend.server.createInvite(me, group, System.currentTimeMillis() + 3_600_000L), "{}");

        assertEquals("add_to_group", outbox.deliver(backend.app).get(0).get("action"));
        TrackerDatabase db = Room.databaseBuilder(backend.app, TrackerDatabase.class, "family_tracker_db").allowMainThreadQueries().build();
        List<Group> groups = null;
        for (int i = 0; i < 300 && (groups == null || groups.isEmpty() || groups.get(0).getMembers().size() < 2); i++) {
            Thread.sleep(10);
            groups = new RoomGroupsLocalDataSource(db.groupsDao()).getGroups().blockingGet();
        }
        assertTrue(groups.get(0).getMembers().stream().map(GroupMember::getId).anyMatch(ann::equals));
        db.close();
        NotificationManager notifications = (NotificationManager) backend.app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());

        // Ann arrives at a place of the group: the server tells the other members.
        String place = call(ann, "/v1/location/place", "{\"group_id\":\"" + group + "\",\"name\":\"Home\",\"latitude\":1,\"longitude\":2}")
                .replaceAll(".*\"id\":\"([^\"]+)\".*", "$1");
        call(ann, "/v1/location/place/" + place + "/enter", "{}");
        outbox.deliver(backend.app);
        shadowOf(getMainLooper()).idle();

        Notification notification = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("Home", shadowOf(notification).getContentTitle().toString());
        assertEquals("Ann arrived at Home", shadowOf(notification).getContentText().toString());
        Intent opens = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(RootActivity.class.getName(), opens.getComponent().getClassName());
        assertEquals(ann, opens.getStringExtra("EXTRA_USER_ID"));
    }

    /** A call to the backend as another member, from that member's own device. */
    private String call(String userId, String path, String json) throws Exception {
        Request request = new Request.Builder().url(backend.server.baseUrl() + path)
                .header("Dradario-Authorization", backend.server.tokenOf(userId))
                .post(RequestBody.create(MediaType.parse("application/json"), json)).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            assertTrue(response.isSuccessful());
            return response.body().string();
        }
    }
}
