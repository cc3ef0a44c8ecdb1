/*
 * Makes one call or short round trip for each Retrofit API interface: profile, groups, places,
 * invites, locations, subscriptions and geocoding. It checks each result both in the responses and
 * in the server's records. setUp signs in and resolves the user's id from the profile endpoint, so
 * every request carries the login and me keys the server lookups. Error cases check that failures
 * surface as HttpErrorException with the status code, or, for geocoding after
 * ResponseMapper.toSingle, as ApiErrorException carrying the API's status string.
 */
package com.dradario.familytracker.network;

import com.dradario.familytracker.auth.repository.AndroidAuthManager;
import com.dradario.familytracker.business.map.data.remote.api.GoogleApiService;
import com.dradario.familytracker.business.map.data.remote.api.LocationApiService;
import com.dradario.familytracker.business.map.data.remote.model.Coordinate;
import com.dradario.familytracker.business.map.data.remote.model.GeocodedAddressResponse;
import com.dradario.familytracker.business.map.data.remote.model.GeocodedLocationResponse;
import com.dradario.familytracker.business.map.data.remote.model.GeocodingRequest;
import com.dradario.familytracker.business.map.data.remote.model.HistoryItemResponse;
import com.dradario.familytracker.business.map.data.remote.model.LocationRequest;
import com.dradario.familytracker.business.map.data.remote.model.ReverseGeocodingRequest;
import com.dradario.familytracker.data.mapper.ResponseMapper;
import com.dradario.familytracker.data.network.api.GroupApi;
import com.dradario.familytracker.data.network.api.PlaceApi;
import com.dradario.familytracker.data.network.model.CreateGroupRequest;
import com.dradario.familytracker.data.network.model.CreatePlaceRequest;
import com.dradario.familytracker.data.network.model.GroupResponse;
import com.dradario.familytracker.data.network.model.NotifyBorderCrossedRequest;
import com.dradario.familytracker.invite.data.remote.GetInviteIdRequest;
import com.dradario.familytracker.invite.data.remote.GetInviteInfoResponse;
import com.dradario.familytracker.invite.data.remote.InviteIdMappersKt;
import com.dradario.familytracker.invite.data.remote.api.InviteApiService;
import com.dradario.familytracker.network.error.ApiErrorException;
import com.dradario.familytracker.network.error.HttpErrorException;
import com.dradario.familytracker.profile.data.remote.api.ProfileApiService;
import com.dradario.familytracker.profile.data.remote.model.ProfileResponse;
import com.dradario.familytracker.profile.data.remote.model.UpdateProfileRequest;
import com.dradario.familytracker.purchases.remote.api.SubscriptionApi;
import com.dradario.familytracker.purchases.remote.client.PurchaseInfoSenderImpl;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Retrofit;

import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** One signed-in call (or round trip) per API family against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SystemAccountManager.class)
public class ApiFamiliesTest {

    private Backend backend;
    private Retrofit retrofit;
    private String me;

    @Before
    public void start() throws Exception {
        backend = new Backend();
        AndroidAuthManager authManager = new AndroidAuthManager(backend.app);
        authManager.login().blockingAwait();
        // Bound to the signed-in auth manager, so every service created from it sends the login.
        retrofit = backend.retrofit(authManager);
        me = retrofit.create(ProfileApiService.class).getProfile().blockingGet().getId();
    }

    @After
    public void stop() {
        backend.stop();
    }

    /**
     * Returns the whole response, since some tests need the id and others the group's fields.
     */
    private GroupResponse createGroup() {
        return retrofit.create(GroupApi.class).createGroup(new CreateGroupRequest("Family")).blockingGet();
    }

    @Test
    public void profileUpdateThenFetch() {
        ProfileApiService api = retrofit.create(ProfileApiService.class);
        // Sets name "Ann" and battery 80 and leaves the other two fields null.
        api.updateProfile(new UpdateProfileRequest("Ann", 80, null, null)).blockingAwait();
        // The avatar goes up as a multipart part named "profile_image".
        api.uploadProfileAvatar(MultipartBody.Part.createFormData("profile_image", "avatar.png",
                RequestBody.create(MediaType.get("multipart/form-data"), new byte[]{(byte) 0x89, 'P', 'N', 'G'}))).blockingAwait();
        // Unset fields stay as they were.
        api.updateProfile(new UpdateProfileRequest(null, null, null, false)).blockingAwait();

        ProfileResponse profile = api.getProfile().blockingGet();
        // Name and battery still come from the first update, notifications are off from the
        // second, and the avatar URL points at the server's base URL.
        assertEquals("Ann", profile.getName());
        assertEquals(80, profile.getBatteryCharge());
        assertEquals(false, profile.getArePushNotificationsEnabled());
        assertTrue(profile.getAvatar().startsWith(backend.server.baseUrl()));
    }

    @Test
    public void groupsCreateListAndRemoveMember() {
        GroupApi api = retrofit.create(GroupApi.class);
        GroupResponse group = createGroup();

        List<GroupResponse> groups = api.getGroups().blockingGet();
        assertEquals("Family", groups.get(0).getName());
        // The group's creator is its admin, and a new group has no places.
        assertTrue(groups.get(0).getMembers().get(0).isAdmin());
        assertTrue(groups.get(0).getPlaces().isEmpty());
        // Removing the only member, the user themselves, leaves them in no group.
        api.removeUser(group.getId(), me).blockingAwait();
        assertTrue(api.getGroups().blockingGet().isEmpty());
    }

    @Test
    public void placesCreateUpdateCrossAndDelete() {
        PlaceApi api = retrofit.create(PlaceApi.class);
        String groupId = createGroup().getId();
        api.createPlace(new CreatePlaceRequest(groupId, "Home", "1 Main St", "home", 10, 20, 150)).blockingAwait();
        // createPlace returns no body, so the new place's id is read from the group listing.
        String placeId = retrofit.create(GroupApi.class).getGroups().blockingGet().get(0).getPlaces().get(0).getId();

        // The same request with the name "House" replaces the place's name.
        api.updatePlace(placeId, new CreatePlaceRequest(groupId, "House", "1 Main St", "home", 10, 20, 150)).blockingAwait();
        // A crossing with action "enter" at 1000 ms is recorded on the server as an event for this
        // user.
        api.notifyBorderCrossed(placeId, "enter", new NotifyBorderCrossedRequest(1_000L)).blockingAwait();
        assertEquals("House", backend.server.placesOf(groupId).get(0).name);
        assertEquals("enter", backend.server.eventsOf(me).get(0).action);

        api.deletePlace(placeId).blockingAwait();
        assertTrue(backend.server.placesOf(groupId).isEmpty());
    }

    @Test
    public void invitesCreateAndRead() {
        InviteApiService api = retrofit.create(InviteApiService.class);
        // toInviteId turns the response into the id that getInviteInfo takes.
        String inviteId = InviteIdMappersKt.toInviteId(api.getInviteId(new GetInviteIdRequest(createGroup().getId())).blockingGet());

        GetInviteInfoResponse info = api.getInviteInfo(inviteId).blockingGet();
        assertEquals(me, info.getSenderId());
        // The invite names this user as sender and expires after now.
        assertTrue(info.getExpirationDate().getTime() > System.currentTimeMillis());
        // test() with a ten-second wait collects the error instead of throwing, so its 404 status
        // can be read.
        Throwable error = api.getInviteInfo("unknown").test().awaitDone(10, SECONDS).errors().get(0);
        assertEquals(404, ((HttpErrorException) error).getStatusCode());
    }

    @Test
    public void locationsUploadThenHistoryLatestAndGroup() {
        LocationApiService api = retrofit.create(LocationApiService.class);
        String groupId = createGroup().getId();
        // The upload carries battery 55 and two points, at 1000 and 2000 ms, with lowercase
        // states.
        api.uploadLocation(new LocationRequest(55, Arrays.asList(
                new Coordinate(10, 20, 1_000L, "walk", null), new Coordinate(11, 21, 2_000L, "idle", null)))).blockingAwait();

        // Only the point at 1000 ms falls inside 0 to 1500, and its state comes back in upper
        // case.
        List<HistoryItemResponse> history = api.getHistory(me, groupId, 0, 1_500L).blockingGet();
        assertEquals(1, history.size());
        assertEquals("WALK", history.get(0).getState());
        // The latest location is the one at 2000 ms, with latitude 11.
        assertEquals(11, api.getLatestLocation(me).blockingGet().getLatitude(), 0);
        assertEquals(me, api.getGroupLocations(groupId).blockingGet().get(0).getUserId());
        assertNotNull(api.getGroupLocations(groupId).blockingGet().get(0).getDate());
        // The battery level from the upload is stored on the user's record.
        assertEquals(55, backend.server.user(me).batteryCharge);
    }

    @Test
    public void subscriptionReportMakesTheUserPremium() {
        // The report sends the app's package name, the product id and the purchase token.
        new PurchaseInfoSenderImpl(retrofit.create(SubscriptionApi.class), backend.app.getPackageName())
                .reportPurchase("family.gps.yearly", "purchase-token").blockingAwait();

        assertTrue(retrofit.create(ProfileApiService.class).getProfile().blockingGet().getIsPremium());
    }

    @Test
    public void geocodingBothWaysAndItsApiErrors() {
        GoogleApiService api = retrofit.create(GoogleApiService.class);
        backend.server.addAddress("1 Main St, Springfield, Country", "Country", 10, 20);

        // ResponseMapper.toSingle turns the wrapped response into its body, or into an error for
        // the case below.
        GeocodedLocationResponse found = api.getGeocodedLocation(new GeocodingRequest("main st", "en"))
                .flatMap(ResponseMapper::toSingle).blockingGet();
        assertEquals(20, found.getResults().get(0).getGeometry().getLocation().getLongitude(), 0);
        GeocodedAddressResponse named = api.getGeocodedAddress(new ReverseGeocodingRequest(10, 20, "en"))
                .flatMap(ResponseMapper::toSingle).blockingGet();
        assertEquals("1 Main St, Springfield, Country", named.getResults().get(0).getFormattedAddress());
        // The first address component carries the "country" type, which the trimming in the
        // location data tests relies on.
        assertTrue(named.getResults().get(0).getAddressComponents().get(0).getTypes().contains("country"));

        // An empty query is answered with the API's INVALID_REQUEST status, raised as
        // ApiErrorException.
        Throwable error = api.getGeocodedLocation(new GeocodingRequest("", "en")).flatMap(ResponseMapper::toSingle)
                .test().awaitDone(10, SECONDS).errors().get(0);
        assertEquals("INVALID_REQUEST", ((ApiErrorException) error).getStatus());
    }
}
