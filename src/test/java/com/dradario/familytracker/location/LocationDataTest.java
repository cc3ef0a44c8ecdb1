package com.dradario.familytracker.location;

import android.content.Context;
import android.os.BatteryManager;

import androidx.room.Room;

import com.dradario.familytracker.auth.repository.AndroidAuthManager;
import com.dradario.familytracker.business.groups.data.local.datasource.RoomPlacesLocalDataSource;
import com.dradario.familytracker.business.groups.data.repository.PlacesRepository;
import com.dradario.familytracker.business.groups.domain.model.PlaceArgs;
import com.dradario.familytracker.business.groups.domain.model.PlaceType;
import com.dradario.familytracker.business.map.data.remote.api.GoogleApiService;
import com.dradario.familytracker.business.map.data.remote.api.LocationApiService;
import com.dradario.familytracker.business.map.data.remote.datasource.RemoteLocationUploader;
import com.dradario.familytracker.business.map.data.remote.datasource.RetrofitGoogleApiRemoteDataSource;
import com.dradario.familytracker.business.map.data.remote.datasource.RetrofitLocationHistoryDataSource;
import com.dradario.familytracker.business.map.data.repository.BatteryRepository;
import com.dradario.familytracker.business.map.data.repository.GeocodingRepository;
import com.dradario.familytracker.business.map.data.repository.HistoryItemRepository;
import com.dradario.familytracker.business.map.data.repository.PlaceAutoCompleteRepository;
import com.dradario.familytracker.business.map.data.repository.ProfileLocationRepository;
import com.dradario.familytracker.business.map.domain.usecase.GeocodeAddressUseCase;
import com.dradario.familytracker.business.map.domain.usecase.GeocodeLocationUseCase;
import com.dradario.familytracker.business.map.domain.usecase.GetPlacePredictionsUseCase;
import com.dradario.familytracker.business.map.domain.usecase.GetTheFreshestProfileLocationUseCase;
import com.dradario.familytracker.business.map.domain.usecase.NotifyPlaceBorderCrossedUseCase;
import com.dradario.familytracker.business.map.domain.usecase.SendProfileLocationUseCase;
import com.dradario.familytracker.data.network.api.GroupApi;
import com.dradario.familytracker.data.network.api.PlaceApi;
import com.dradario.familytracker.data.network.model.CreateGroupRequest;
import com.dradario.familytracker.data.repository.PlaceRepositoryImpl;
import com.dradario.familytracker.db.TrackerDatabase;
import com.dradario.familytracker.location.datasource.HistoryItemDataSourceImpl;
import com.dradario.familytracker.location.datasource.LocationDataSourceImpl;
import com.dradario.familytracker.location.datasource.NoOpPendingItemsDataSource;
import com.dradario.familytracker.map.model.HistoryItem;
import com.dradario.familytracker.map.model.LocationHistoryState;
import com.dradario.familytracker.map.model.PlaceAddressDescription;
import com.dradario.familytracker.map.model.ProfileLocation;
import com.dradario.familytracker.network.Backend;
import com.dradario.familytracker.network.SystemAccountManager;
import com.dradario.familytracker.network.error.HttpErrorException;
import com.dradario.familytracker.profile.data.remote.api.ProfileApiService;
import com.google.android.libraries.places.api.Places;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import retrofit2.Retrofit;
import standin.server.Store;

import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The location, history, place-alert and geocoding data paths against the stand-in backend and an in-memory database. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SystemAccountManager.class)
public class LocationDataTest {

    private Backend backend;
    private Retrofit retrofit;
    private TrackerDatabase db;
    private String me;

    @Before
    public void start() throws Exception {
        backend = new Backend();
        AndroidAuthManager authManager = new AndroidAuthManager(backend.app);
        authManager.login().blockingAwait();
        retrofit = backend.retrofit(authManager);
        me = retrofit.create(ProfileApiService.class).getProfile().blockingGet().getId();
        db = Room.inMemoryDatabaseBuilder(backend.app, TrackerDatabase.class).allowMainThreadQueries().build();
    }

    @After
    public void stop() {
        db.close();
        backend.stop();
        Places.reset();
    }

    private String createGroup() {
        return retrofit.create(GroupApi.class).createGroup(new CreateGroupRequest("Family")).blockingGet().getId();
    }

    @Test
    public void locationsWithTheBatteryLevelReachTheServerAndTheLastBecomesTheFreshest() {
        BatteryManager battery = (BatteryManager) backend.app.getSystemService(Context.BATTERY_SERVICE);
        shadowOf(battery).setIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY, 42);
        ProfileLocationRepository repository = new ProfileLocationRepository(new LocationDataSourceImpl(db.profileLocationDao()),
                new NoOpPendingItemsDataSource(), new RemoteLocationUploader(retrofit.create(LocationApiService.class)));
        ProfileLocation walking = new ProfileLocation(new Date(1_000L), 10, 20, 1.5f, 5f, 0, LocationHistoryState.WALKING, null);
        ProfileLocation resting = new ProfileLocation(new Date(2_000L), 11, 21, 0f, 5f, 0, LocationHistoryState.IDLE, "place-1");

        new SendProfileLocationUseCase(new BatteryRepository(backend.app), repository).invoke(Arrays.asList(walking, resting)).blockingAwait();

        List<Store.Location> sent = backend.server.locationsOf(me);
        assertEquals(2, sent.size());
        assertEquals("walk", sent.get(0).state);
        assertEquals("place-1", sent.get(1).placeId);
        assertEquals(42, sent.get(1).batteryLevel);
        assertEquals(resting, new GetTheFreshestProfileLocationUseCase(repository).invoke().blockingGet());
    }

    private HistoryItemRepository historyRepository() {
        return new HistoryItemRepository(new RetrofitLocationHistoryDataSource(retrofit.create(LocationApiService.class)),
                new HistoryItemDataSourceImpl(db.locationHistoryStore()));
    }

    @Test
    public void aMembersHistoryForADayIsReadFromTheServerAndCached() {
        String groupId = createGroup();
        backend.server.addLocation(me, 10, 20, 1_000L, "WALK");
        backend.server.addLocation(me, 11, 21, 2_000L, "IDLE");

        List<HistoryItem> day = historyRepository().get(me, groupId, new Date(0L), new Date(86_400_000L)).blockingGet();

        assertEquals(Arrays.asList(2_000L, 1_000L), times(day));
        assertEquals(LocationHistoryState.IDLE, day.get(0).getState());
        assertEquals(2, db.locationHistoryStore().getInRange(me, groupId, 0L, 86_400_000L).blockingGet().size());
    }

    @Test
    public void newerAndOlderPointsFromTheServerWrapTheCachedOnesNewestFirst() {
        String groupId = createGroup();
        backend.server.addLocation(me, 10, 20, 2_000L, "WALK");
        backend.server.addLocation(me, 11, 21, 3_000L, "WALK");
        historyRepository().get(me, groupId, new Date(1_500L), new Date(3_500L)).blockingGet();
        backend.server.addLocation(me, 12, 22, 1_000L, "IDLE");
        backend.server.addLocation(me, 13, 23, 4_000L, "IDLE");

        List<HistoryItem> items = historyRepository().get(me, groupId, new Date(500L), new Date(5_000L)).blockingGet();

        assertEquals(Arrays.asList(4_000L, 3_000L, 2_000L, 1_000L), times(items));
    }

    private static List<Long> times(List<HistoryItem> items) {
        List<Long> times = new ArrayList<>();
        for (HistoryItem item : items) {
            times.add(item.getDate().getTime());
        }
        return times;
    }

    @Test
    public void aPlaceBorderCrossingReachesTheServerAsAnEnterEventAndAServerErrorFailsTheReport() {
        String groupId = createGroup();
        PlacesRepository places = new PlacesRepository(new RoomPlacesLocalDataSource(db.placeDao()),
                new PlaceRepositoryImpl(retrofit.create(PlaceApi.class)));
        places.create(groupId, new PlaceArgs("School", "1 Main St", PlaceType.SCHOOL, 10, 20, 150f)).blockingAwait();
        String placeId = backend.server.placesOf(groupId).get(0).id;
        assertEquals("school", backend.server.placesOf(groupId).get(0).type);
        NotifyPlaceBorderCrossedUseCase notify = new NotifyPlaceBorderCrossedUseCase(places);

        notify.invoke(new NotifyPlaceBorderCrossedUseCase.Args(placeId, "enter", 5_000L)).blockingAwait();
        assertEquals("enter", backend.server.eventsOf(me).get(0).action);

        // The worker retries when the report fails.
        backend.server.failNext("/v1/location/place/" + placeId + "/leave", 500);
        Throwable error = notify.invoke(new NotifyPlaceBorderCrossedUseCase.Args(placeId, "leave", 6_000L))
                .test().awaitDone(10, SECONDS).errors().get(0);
        assertEquals(500, ((HttpErrorException) error).getStatusCode());
        assertEquals(1, backend.server.eventsOf(me).size());
    }

    @Test
    public void addressesAreGeocodedBothWaysAndPredictedFromTypedText() {
        backend.server.addAddress("1 Main St, Springfield, Country", "Country", 10, 20);
        Places.initialize(backend.app, "key");
        Places.hold("p1", "1 Main St", "Springfield");
        Places.hold("p2", "9 Elm St", "Shelbyville");
        RetrofitGoogleApiRemoteDataSource remote = new RetrofitGoogleApiRemoteDataSource(retrofit.create(GoogleApiService.class),
                Places.createClient(backend.app));
        GeocodingRepository geocoding = new GeocodingRepository(remote);

        kotlin.Pair<Double, Double> point = new GeocodeAddressUseCase(geocoding).invoke("main st").blockingGet();
        assertEquals(10.0, point.getFirst(), 0);
        assertEquals(20.0, point.getSecond(), 0);
        // A country component drops the text after the last comma.
        assertEquals("1 Main St, Springfield", new GeocodeLocationUseCase(geocoding).invoke(10.0, 20.0).blockingGet());

        List<PlaceAddressDescription> predictions = new GetPlacePredictionsUseCase(new PlaceAutoCompleteRepository(remote))
                .invoke("main", 10.0, 20.0).blockingGet();
        assertEquals(1, predictions.size());
        assertEquals("Springfield", predictions.get(0).getCity());
        assertTrue(predictions.get(0).getFullAddress().startsWith("1 Main St"));
    }
}
