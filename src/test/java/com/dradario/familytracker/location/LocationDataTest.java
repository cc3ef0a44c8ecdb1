/*
 * Tests two data rules: how HistoryItemRepository combines server fetches with the Room cache, and
 * how GeocodeLocationUseCase trims the country from a reverse-geocoded address. setUp logs in,
 * builds a signed Retrofit, reads the user's id from the profile API and opens an in-memory
 * TrackerDatabase. Each historyRepository() call wraps a new remote source and a new local source
 * over that same database, so points cached by one call are visible to the next within a test.
 * stop closes the database, stops the backend and resets Places.
 */
package com.dradario.familytracker.location;

import androidx.room.Room;

import com.dradario.familytracker.auth.repository.AndroidAuthManager;
import com.dradario.familytracker.business.map.data.remote.api.GoogleApiService;
import com.dradario.familytracker.business.map.data.remote.api.LocationApiService;
import com.dradario.familytracker.business.map.data.remote.datasource.RetrofitGoogleApiRemoteDataSource;
import com.dradario.familytracker.business.map.data.remote.datasource.RetrofitLocationHistoryDataSource;
import com.dradario.familytracker.business.map.data.repository.GeocodingRepository;
import com.dradario.familytracker.business.map.data.repository.HistoryItemRepository;
import com.dradario.familytracker.business.map.domain.usecase.GeocodeLocationUseCase;
import com.dradario.familytracker.data.network.api.GroupApi;
import com.dradario.familytracker.data.network.model.CreateGroupRequest;
import com.dradario.familytracker.db.TrackerDatabase;
import com.dradario.familytracker.location.datasource.HistoryItemDataSourceImpl;
import com.dradario.familytracker.map.model.HistoryItem;
import com.dradario.familytracker.network.Backend;
import com.dradario.familytracker.network.SystemAccountManager;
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

import static org.junit.Assert.assertEquals;

/** Data rules the screens do not show: the history cache and the reverse geocoding, over the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SystemAccountManager.class)
public class LocationDataTest {

    private Backend backend;
    private Retrofit retrofit;
    /**
     * One database for the whole test; it is what carries the cache from one repository instance
     * to the next.
     */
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
        // Reset because the geocoding test initializes Places with a key, so the next test can
        // initialize it again.
        Places.reset();
    }

    private String createGroup() {
        return retrofit.create(GroupApi.class).createGroup(new CreateGroupRequest("Family")).blockingGet().getId();
    }

    private HistoryItemRepository historyRepository() {
        return new HistoryItemRepository(new RetrofitLocationHistoryDataSource(retrofit.create(LocationApiService.class)),
                new HistoryItemDataSourceImpl(db.locationHistoryStore()));
    }

    @Test
    public void newerAndOlderPointsFromTheServerWrapTheCachedOnesNewestFirst() {
        // Trace: the first fetch covers 1500 to 3500 ms and caches the points at 2000 and 3000;
        // the points at 1000 and 4000 are added outside that window afterwards, so the wide fetch
        // from 500 to 5000 must add them from the server around the cached ones.
        String groupId = createGroup();
        backend.server.addLocation(me, 10, 20, 2_000L, "WALK");
        backend.server.addLocation(me, 11, 21, 3_000L, "WALK");
        historyRepository().get(me, groupId, new Date(1_500L), new Date(3_500L)).blockingGet();
        backend.server.addLocation(me, 12, 22, 1_000L, "IDLE");
        backend.server.addLocation(me, 13, 23, 4_000L, "IDLE");

        List<HistoryItem> items = historyRepository().get(me, groupId, new Date(500L), new Date(5_000L)).blockingGet();

        assertEquals(Arrays.asList(4_000L, 3_000L, 2_000L, 1_000L), times(items));
    }

    @Test
    public void aDayBetweenTwoFetchedDaysComesFromTheServer() {
        String groupId = createGroup();
        backend.server.addLocation(me, 10, 20, 1_000L, "WALK");
        backend.server.addLocation(me, 11, 21, 3_000L, "WALK");
        backend.server.addLocation(me, 12, 22, 5_000L, "WALK");
        // Windows 500 to 1500 and 4500 to 5500 are fetched first, which caches 1000 and 5000; the
        // window 2500 to 3500 lies between them and was never fetched, so its point at 3000 has to
        // come from the server.
        historyRepository().get(me, groupId, new Date(500L), new Date(1_500L)).blockingGet();
        assertEquals(Arrays.asList(5_000L), times(historyRepository().get(me, groupId, new Date(4_500L), new Date(5_500L)).blockingGet()));

        List<HistoryItem> items = historyRepository().get(me, groupId, new Date(2_500L), new Date(3_500L)).blockingGet();

        assertEquals(Arrays.asList(3_000L), times(items));
    }

    /**
     * Epoch milliseconds, in the list's own order, so the assertions also check ordering.
     */
    private static List<Long> times(List<HistoryItem> items) {
        List<Long> times = new ArrayList<>();
        for (HistoryItem item : items) {
            times.add(item.getDate().getTime());
        }
        return times;
    }

    @Test
    public void aReverseGeocodedAddressDropsItsCountry() {
        // An address at (10, 20) whose country component is "Country".
        backend.server.addAddress("1 Main St, Springfield, Country", "Country", 10, 20);
        // Places has to be initialized before createClient builds the client used below.
        Places.initialize(backend.app, "key");
        GeocodingRepository geocoding = new GeocodingRepository(new RetrofitGoogleApiRemoteDataSource(retrofit.create(GoogleApiService.class),
                Places.createClient(backend.app)));

        // The trailing ", Country" part is removed from the formatted address.
        assertEquals("1 Main St, Springfield", new GeocodeLocationUseCase(geocoding).invoke(10.0, 20.0).blockingGet());
    }
}
