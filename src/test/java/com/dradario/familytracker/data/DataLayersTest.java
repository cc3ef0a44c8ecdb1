/*
 * Builds the app's repositories and use cases by hand against the test Backend and an in-memory
 * Room database, then checks groups, profile and invites through them. start logs in, creates
 * Retrofit services bound to that login, and wires the groups, profile and invite objects to the
 * same database. It then fetches the profile once to learn the user's id. Tests seed data on
 * backend.server and compare what the use cases return, cache or send, and stop closes the
 * database before stopping the backend.
 */
package com.dradario.familytracker.data;

import android.content.Context;
import android.net.ConnectivityManager;

import androidx.room.Room;

import com.dradario.familytracker.auth.repository.AndroidAuthManager;
import com.dradario.familytracker.business.groups.data.local.datasource.RoomGroupsLocalDataSource;
import com.dradario.familytracker.business.groups.data.local.datasource.RoomPlacesLocalDataSource;
import com.dradario.familytracker.business.groups.data.remote.source.GroupRepositoryImpl;
import com.dradario.familytracker.business.groups.data.repository.GroupsRepository;
import com.dradario.familytracker.business.invite.domain.error.LinkExpiredException;
import com.dradario.familytracker.business.profile.data.local.datasource.RoomProfileLocalDataSource;
import com.dradario.familytracker.common.business.color.RandomColorProvider;
import com.dradario.familytracker.common.business.data.UserProperties;
import com.dradario.familytracker.data.network.api.GroupApi;
import com.dradario.familytracker.db.TrackerDatabase;
import com.dradario.familytracker.groups.usecase.FetchGroupsUseCase;
import com.dradario.familytracker.groups.usecase.GetActiveGroupIdUseCase;
import com.dradario.familytracker.groups.usecase.GetActiveGroupUseCase;
import com.dradario.familytracker.invite.data.remote.api.InviteApiService;
import com.dradario.familytracker.invite.data.remote.invitemanager.DefaultInviteManager;
import com.dradario.familytracker.invite.domain.model.InviteInfo;
import com.dradario.familytracker.invite.domain.usecase.AcceptInviteUseCase;
import com.dradario.familytracker.invite.domain.usecase.GetInviteInfoUseCase;
import com.dradario.familytracker.network.Backend;
import com.dradario.familytracker.network.SystemAccountManager;
import com.dradario.familytracker.network.error.HttpErrorException;
import com.dradario.familytracker.network.error.NoNetworkException;
import com.dradario.familytracker.photo.picker.ProfileRepository;
import com.dradario.familytracker.profile.data.remote.api.ProfileApiService;
import com.dradario.familytracker.profile.data.remote.datasource.RetrofitProfileRemoteDataSource;
import com.dradario.familytracker.profile.di.ChangeNotificationsStatusUseCase;
import com.dradario.familytracker.profile.di.FetchProfileWithCache;
import com.dradario.familytracker.profile.di.GetProfileFromCache;
import com.dradario.familytracker.profile.di.ProfileUpdater;
import com.dradario.familytracker.profile.mapper.Profile;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Proxy;

import retrofit2.Retrofit;

import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Groups, profile and invites through their repositories and use cases, against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SystemAccountManager.class)
public class DataLayersTest {

    private Backend backend;
    private TrackerDatabase db;
    private String me;
    private GroupsRepository groups;
    private ProfileRepository profiles;
    private DefaultInviteManager invites;

    @Before
    public void start() throws Exception {
        backend = new Backend();
        AndroidAuthManager authManager = new AndroidAuthManager(backend.app);
        // The login completes before any service is created, so later requests are made with its
        // token.
        authManager.login().blockingAwait();
        Retrofit retrofit = backend.retrofit(authManager);
        // allowMainThreadQueries lets the blocking Rx calls below run Room queries on the test
        // thread.
        db = Room.inMemoryDatabaseBuilder(backend.app, TrackerDatabase.class).allowMainThreadQueries().build();
        // A dynamic proxy implements UserProperties with a handler that returns null for every
        // method. It therefore records nothing, and a method with a primitive return type would
        // throw on that null.
        UserProperties userProperties = (UserProperties) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{UserProperties.class}, (proxy, method, args) -> null);
        // Groups and places use the same in-memory database, so groups written during a fetch can
        // be read back with getFromCache.
        groups = new GroupsRepository(new GroupRepositoryImpl(retrofit.create(GroupApi.class), new RandomColorProvider(backend.app), backend.app),
                new RoomGroupsLocalDataSource(db.groupsDao()), new RoomPlacesLocalDataSource(db.placeDao()), userProperties);
        profiles = new ProfileRepository(new RetrofitProfileRemoteDataSource(retrofit.create(ProfileApiService.class), new RandomColorProvider(backend.app)),
                new RoomProfileLocalDataSource(db.profileDao()));
        invites = new DefaultInviteManager(retrofit.create(InviteApiService.class));
        // The first profile fetch also tells the test which server user the login belongs to.
        me = profiles.fetch().blockingGet().getId();
    }

    @After
    public void stop() {
        db.close();
        backend.stop();
    }

    @Test
    public void noGroupMakesTheDefaultGroupOnTheServer() {
        // With no group on the server, fetching creates one named "My family", and the active
        // group id then resolves to that group.
        new FetchGroupsUseCase(groups).invoke().blockingAwait();
        assertEquals("My family", backend.server.groupsOf(me).get(0).name);
        assertEquals(backend.server.groupsOf(me).get(0).id, new GetActiveGroupIdUseCase(groups, new GetActiveGroupUseCase()).invoke().blockingGet());
    }

    @Test
    public void theFirstGroupIsTheActiveOne() {
        // Two groups are created in order, and the active id is expected to be the one created
        // last. Both must be in the cache after the fetch.
        backend.server.createGroup(me, "Old");
        String latest = backend.server.createGroup(me, "New");
        groups.fetch().blockingGet();
        assertEquals(latest, new GetActiveGroupIdUseCase(groups, new GetActiveGroupUseCase()).invoke().blockingGet());
        assertEquals(2, groups.getFromCache().blockingGet().size());
    }

    @Test
    public void profileIsFetchedAndThenServedFromTheCache() {
        // The name is set on the server first, so the fetch below has a known value to compare.
        new ProfileUpdater(profiles).invoke("Ann", null).blockingAwait();
        FetchProfileWithCache fetch = new FetchProfileWithCache(profiles, new GetProfileFromCache(profiles));
        assertEquals("Ann", fetch.invoke().blockingGet().getName());
        // After the server stops, the same use case must still return the profile, which can now
        // come only from the local cache.
        backend.server.stop();
        Profile cached = fetch.invoke().blockingGet();
        assertEquals("Ann", cached.getName());
        assertEquals(me, cached.getId());
    }

    @Test
    public void profileUpdatesReachTheServer() {
        new ProfileUpdater(profiles).invoke("Bob", null).blockingAwait();
        // The notifications change uses another null-returning UserProperties proxy. The test then
        // checks both the server's push flag and the profile read back from the repository.
        new ChangeNotificationsStatusUseCase(profiles, (UserProperties) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{UserProperties.class}, (proxy, method, args) -> null)).invoke(false).blockingAwait();
        assertEquals("Bob", backend.server.user(me).username);
        assertFalse(backend.server.user(me).push);
        assertFalse(profiles.get().blockingGet().getArePushNotificationsEnabled());
    }

    @Test
    public void inviteInfoIsReadAndAcceptingJoinsTheGroup() {
        String ann = backend.server.addUser("Ann");
        String group = backend.server.createGroup(ann, "Ann's family");
        // The expiry is set one hour ahead, so the invite is still valid.
        String invite = backend.server.createInvite(ann, group, System.currentTimeMillis() + 3_600_000L);

        InviteInfo info = new GetInviteInfoUseCase(invites, profiles, groups).invoke(invite).blockingGet();
        assertEquals(ann, info.getSenderId());
        assertEquals("Ann", info.getSenderName());
        // Accepting both joins the group on the server and adds it to the local cache, as the two
        // assertions check.
        new AcceptInviteUseCase(groups, invites).invoke(invite).blockingAwait();
        assertEquals(group, backend.server.groupsOf(me).get(0).id);
        assertTrue(groups.getFromCache().blockingGet().stream().anyMatch(g -> g.getId().equals(group)));
    }

    @Test
    public void expiredAndUnknownInvitesFail() {
        String ann = backend.server.addUser("Ann");
        // The expiry lies one second in the past. The use case reports this as
        // LinkExpiredException, not as an HTTP error.
        String invite = backend.server.createInvite(ann, backend.server.createGroup(ann, "Ann's family"), System.currentTimeMillis() - 1_000L);
        GetInviteInfoUseCase getInviteInfo = new GetInviteInfoUseCase(invites, profiles, groups);
        getInviteInfo.invoke(invite).test().awaitDone(5, SECONDS).assertError(LinkExpiredException.class);
        // An unknown invite id comes back from the server as 404 and reaches the caller as an
        // HttpErrorException carrying that status.
        getInviteInfo.invoke("no-such-invite").test().awaitDone(5, SECONDS).assertError(e -> e instanceof HttpErrorException && ((HttpErrorException) e).getStatusCode() == 404);
    }

    @Test
    public void offlineFetchFailsWithNoNetwork() {
        ConnectivityManager connectivity = (ConnectivityManager) backend.app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Without active network info the fetch fails with NoNetworkException and nothing is
        // written to the group cache.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        new FetchGroupsUseCase(groups).invoke().test().awaitDone(5, SECONDS).assertError(NoNetworkException.class);
        assertTrue(groups.getFromCache().blockingGet().isEmpty());
    }
}
