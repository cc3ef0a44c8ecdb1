package com.dradario.familytracker.pushnotifications;

import androidx.room.Room;

import com.dradario.familytracker.auth.repository.AndroidAuthManager;
import com.dradario.familytracker.business.groups.data.local.datasource.RoomGroupsLocalDataSource;
import com.dradario.familytracker.business.groups.data.local.datasource.RoomPlacesLocalDataSource;
import com.dradario.familytracker.business.groups.data.remote.source.GroupRepositoryImpl;
import com.dradario.familytracker.business.groups.data.repository.GroupsRepository;
import com.dradario.familytracker.business.groups.domain.model.GroupMember;
import com.dradario.familytracker.business.map.data.remote.api.LocationApiService;
import com.dradario.familytracker.business.map.domain.usecase.UpdateGroupLocationsUseCase;
import com.dradario.familytracker.business.profile.data.local.datasource.RoomProfileLocalDataSource;
import com.dradario.familytracker.common.business.color.RandomColorProvider;
import com.dradario.familytracker.common.business.data.UserPropertiesReporter;
import com.dradario.familytracker.data.network.api.GroupApi;
import com.dradario.familytracker.db.TrackerDatabase;
import com.dradario.familytracker.di.data.DataModule;
import com.dradario.familytracker.groups.usecase.GetActiveGroupUseCase;
import com.dradario.familytracker.network.Backend;
import com.dradario.familytracker.network.SystemAccountManager;
import com.dradario.familytracker.photo.picker.ProfileRepository;
import com.dradario.familytracker.photo.picker.PushNotificationsManager;
import com.dradario.familytracker.profile.data.remote.api.ProfileApiService;
import com.dradario.familytracker.profile.data.remote.datasource.RetrofitProfileRemoteDataSource;
import com.dradario.familytracker.profile.di.SubscribeToPushNotificationsUseCase;
import com.dradario.familytracker.purchases.PremiumWorld;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import retrofit2.Retrofit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J26 push: the device token registration and the add_to_group refresh (FcmService's collaborators). */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SystemAccountManager.class)
public class PushTest {
    private Backend backend;
    private TrackerDatabase db;
    private Retrofit retrofit;
    private String me;

    @Before
    public void start() throws Exception {
        backend = new Backend();
        AndroidAuthManager auth = new AndroidAuthManager(backend.app);
        auth.login().blockingAwait();
        retrofit = backend.retrofit(auth);
        db = Room.inMemoryDatabaseBuilder(backend.app, TrackerDatabase.class).allowMainThreadQueries().build();
        me = new ProfileRepository(new RetrofitProfileRemoteDataSource(retrofit.create(ProfileApiService.class),
                new RandomColorProvider(backend.app)), new RoomProfileLocalDataSource(db.profileDao())).fetch().blockingGet().getId();
    }

    @After
    public void stop() {
        db.close();
        backend.stop();
    }

    @Test
    public void aNewTokenReachesTheServer() {
        new SubscribeToPushNotificationsUseCase(new PushNotificationsManager(retrofit.create(ProfileApiService.class)))
                .invoke("device-token-1").blockingAwait();
        assertEquals("device-token-1", backend.server.user(me).deviceToken);
    }

    @Test
    public void anAddToGroupPushRefreshesTheGroup() throws Exception {
        String group = backend.server.createGroup(me, "Family");
        GroupsRepository groups = new GroupsRepository(new GroupRepositoryImpl(retrofit.create(GroupApi.class),
                new RandomColorProvider(backend.app), backend.app), new RoomGroupsLocalDataSource(db.groupsDao()),
                new RoomPlacesLocalDataSource(db.placeDao()), new UserPropertiesReporter(new PremiumWorld.Recorder()));
        groups.fetch().blockingGet();
        PushOutbox outbox = new PushOutbox(backend.server, me);
        outbox.deliver(backend.app);
        String ann = backend.server.addUser("Ann");
        acceptAs(ann, backend.server.createInvite(me, group, System.currentTimeMillis() + 3_600_000L));

        List<Map<String, String>> pushes = outbox.deliver(backend.app);
        PushNotification push = PushNotification.Companion.fromData(pushes.get(0), backend.app);
        assertEquals("add_to_group", push.getAction());
        assertEquals(ann, push.getUserId());
        // What the service runs for it.
        DataModule data = DataModule.instance;
        new UpdateGroupLocationsUseCase(data.provideMapInfoRepository(data.provideMapInfoRemoteDataSource(
                retrofit.create(LocationApiService.class)), data.provideMapInfoLocalDataSource(db.locationHistoryDao())),
                groups, new GetActiveGroupUseCase()).invoke().blockingAwait();

        List<String> members = groups.getFromCache().blockingGet().get(0).getMembers().stream()
                .map(GroupMember::getId).collect(Collectors.toList());
        assertTrue(members.toString(), members.contains(ann));
    }

    private void acceptAs(String userId, String invite) throws Exception {
        Request request = new Request.Builder().url(backend.server.baseUrl() + "/v1/invite/" + invite)
                .header("Dradario-Authorization", backend.server.tokenOf(userId))
                .post(RequestBody.create(null, new byte[0])).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            assertTrue(response.isSuccessful());
        }
    }
}
