/*
 * Opens a fresh in-memory TrackerDatabase for each test and checks each DAO's reads and writes
 * through Room's generated code: groups, profile, location history, debug locations, own
 * locations, geofence events and places. Every operation returns an Rx type and is awaited with a
 * blocking call, which allowMainThreadQueries permits on the test thread. The factory methods at
 * the end build entities that differ only in the fields each test compares.
 */
package com.dradario.familytracker.db;

import androidx.room.EmptyResultSetException;
import androidx.room.Room;

import com.dradario.familytracker.business.groups.data.local.entity.GroupEntity;
import com.dradario.familytracker.business.groups.data.local.entity.PlaceEntity;
import com.dradario.familytracker.business.groups.domain.model.GroupMember;
import com.dradario.familytracker.business.profile.data.local.model.ProfileEntity;
import com.dradario.familytracker.data.dao.GeofencingDebugDao;
import com.dradario.familytracker.data.dao.LocationHistoryStore;
import com.dradario.familytracker.data.dao.ProfileLocationDao;
import com.dradario.familytracker.group.data.local.dao.GroupsDao;
import com.dradario.familytracker.group.data.local.dao.PlaceDao;
import com.dradario.familytracker.history.data.GeofencingDebugEntity;
import com.dradario.familytracker.history.data.GroupLocationHistoryEntity;
import com.dradario.familytracker.history.data.HistoryItemEntity;
import com.dradario.familytracker.history.data.LocationDebugEntity;
import com.dradario.familytracker.history.data.ProfileLocationEntity;
import com.dradario.familytracker.map.model.LocationHistoryState;
import com.dradario.familytracker.profile.dao.ProfileDao;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.Date;
import java.util.List;

import io.reactivex.subscribers.TestSubscriber;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The Room database keeps and returns rows through each DAO, through the generated code. */
@RunWith(RobolectricTestRunner.class)
public class TrackerDatabaseTest {

    private TrackerDatabase db;

    @Before
    public void open() {
        // A new database for each test keeps rows from one test out of the next, and close in
        // @After releases it.
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), TrackerDatabase.class)
                .allowMainThreadQueries().build();
    }

    @After
    public void close() {
        db.close();
    }

    @Test
    public void groupsAreSyncedByIdWithTheirMembers() {
        GroupsDao dao = db.groupsDao();
        GroupMember ann = new GroupMember("u1", "Ann", null, true, 80, 0xff0000, false);
        GroupEntity home = new GroupEntity("g1", "Home", false, asList(ann));
        GroupEntity work = new GroupEntity("g2", "Work", false, Collections.<GroupMember>emptyList());
        dao.saveGroups(asList(home, work)).blockingAwait();
        // The rows read back equal the saved ones in save order, so the member list survives the
        // round trip.
        assertEquals(asList(home, work), dao.getGroups().blockingGet());

        // g1 changes, g2 is gone from the new list, g3 is new
        GroupEntity home2 = home.copy("g1", "Family", false, asList(ann, ann.copy("u2", "Bob", "a.png", false, 5, 7, true)));
        GroupEntity gym = new GroupEntity("g3", "Gym", false, Collections.<GroupMember>emptyList());
        dao.saveGroups(asList(home2, gym)).blockingAwait();
        // observe emits the current contents first, so blockingFirst reads the state left by the
        // second save.
        assertEquals(asList(home2, gym), dao.observe().blockingFirst());

        // The loop checks that the flag is set on every stored group.
        dao.updatePremiumStatus(true).blockingAwait();
        for (GroupEntity group : dao.getGroups().blockingGet()) {
            assertTrue(group.isPremium());
        }
        dao.deleteAll().blockingAwait();
        assertTrue(dao.getGroups().blockingGet().isEmpty());
    }

    @Test
    public void profileIsSavedKeepingItsColourAndPremiumFlag() {
        ProfileDao dao = db.profileDao();
        assertFalse(dao.has().blockingGet());
        // On an empty table the single-row get fails with EmptyResultSetException instead of
        // emitting a value.
        dao.get().test().assertError(EmptyResultSetException.class);
        dao.save(new ProfileEntity("me", "Ann", 50, null, true, 111, false)).blockingAwait();
        dao.save(new ProfileEntity("me", "Ann B", 40, "a.png", false, 222, false)).blockingAwait();

        // Every field comes from the second save except that 111 from the first save is kept in
        // place of 222.
        assertEquals(new ProfileEntity("me", "Ann B", 40, "a.png", false, 111, false), dao.get().blockingGet());
        dao.updatePremiumStatus(true).blockingAwait();
        assertTrue(dao.getPremiumStatus().blockingGet());
        assertTrue(dao.observe().blockingFirst().isPremium());
    }

    @Test
    public void historyIsReadByUserGroupAndTimeAndGroupHistoryIsReplaced() {
        LocationHistoryStore store = db.locationHistoryStore();
        HistoryItemEntity first = item("u1", 100), middle = item("u1", 200), last = item("u1", 300);
        store.save(asList(first, middle, last, item("u2", 150))).blockingAwait();

        // The range includes both ends, 100 and 200, and returns the newest row first. The other
        // user's row at 150 is excluded by user id.
        assertEquals(asList(middle, first), store.getInRange("u1", "g1", 100, 200).blockingGet());
        assertEquals(first, store.getFirst("u1", "g1").blockingGet());
        // getFirst and getLast return the user's earliest and latest timestamps in the group.
        assertEquals(last, store.getLast("u1", "g1").blockingGet());
        // For an unknown user, getLast completes empty, so blockingGet returns null rather than
        // raising an error.
        assertNull(store.getLast("u3", "g1").blockingGet());

        GroupLocationHistoryEntity old = new GroupLocationHistoryEntity("u1", "g1", 1.0, 2.0, new Date(1000));
        GroupLocationHistoryEntity other = new GroupLocationHistoryEntity("u1", "g2", 3.0, 4.0, new Date(2000));
        GroupLocationHistoryEntity fresh = new GroupLocationHistoryEntity("u2", "g1", 5.0, 6.0, new Date(3000));
        // Three separate saves are made. Only the third row, for g1 but another user, remains for
        // g1, while g2's row from the second save is still present.
        db.locationHistoryDao().save(asList(old)).blockingAwait();
        db.locationHistoryDao().save(asList(other)).blockingAwait();
        db.locationHistoryDao().save(asList(fresh)).blockingAwait();
        assertEquals(asList(fresh), db.locationHistoryDao().get("g1").blockingGet());
        assertEquals(asList(other), db.locationHistoryDao().observe("g2").blockingFirst());
    }

    @Test
    public void locationDebugAndOwnLocationsAreKept() {
        LocationDebugEntity walk = new LocationDebugEntity(new Date(1000), 1.5, 2.5, LocationHistoryState.WALKING, 1.2f, null, 5f, 100.0);
        LocationDebugEntity idle = new LocationDebugEntity(new Date(2000), 1.5, 2.5, LocationHistoryState.IDLE, 0f, "p1", 4f, 90.0);
        db.locationDebugDao().insert(walk).blockingAwait();
        db.locationDebugDao().insert(idle).blockingAwait();
        // observe lists the debug rows newest date first.
        assertEquals(asList(idle, walk), db.locationDebugDao().observe().blockingFirst());

        ProfileLocationDao dao = db.profileLocationDao();
        ProfileLocationEntity sent = own(1000, ProfileLocationEntity.SendState.SENT);
        ProfileLocationEntity pending = own(2000, ProfileLocationEntity.SendState.PENDING);
        dao.insert(asList(sent, pending)).blockingAwait();
        // Only the pending row is returned by the pending-location query called with its default
        // argument.
        assertEquals(asList(pending), ProfileLocationDao.getPendingLocations$default(dao, null, 1, null).blockingGet());
        // getTheFreshest picks the latest date, 2000 over 1000, whatever the send state.
        assertEquals(pending, dao.getTheFreshest().blockingGet());
        // Removing the others leaves only the sent row. It becomes the freshest, and no pending
        // row remains.
        dao.removeOthers(sent).blockingAwait();
        assertEquals(sent, dao.observeTheFreshest().blockingFirst());
        assertTrue(dao.getPendingLocations(ProfileLocationEntity.SendState.PENDING).blockingGet().isEmpty());
    }

    @Test
    public void geofenceEventIsStoredOnceAndItsStatusUpdated() {
        GeofencingDebugDao dao = db.geofencingDebugDao();
        List<GeofencingDebugEntity> sent = asList(event(GeofencingDebugEntity.Status.SENT));
        // the debug screen's stream sees the change without subscribing again
        TestSubscriber<List<GeofencingDebugEntity>> observed = dao.observeAll().filter(sent::equals).test();
        GeofencingDebugEntity pending = event(GeofencingDebugEntity.Status.PENDING);

        // The first insert returns a positive row id. The second event differs only in status, yet
        // its insert returns -1 and the stored row is kept.
        assertTrue(dao.insert(pending).blockingGet() > 0);
        assertEquals(Long.valueOf(-1), dao.insert(event(GeofencingDebugEntity.Status.FAILED)).blockingGet());
        // update finds the stored row and sets its status to SENT.
        dao.update(event(GeofencingDebugEntity.Status.SENT)).blockingAwait();

        assertEquals(sent, dao.observeAll().blockingFirst());
        // awaitCount waits for the filtered stream to deliver the SENT list, and dispose then ends
        // the open observation.
        observed.awaitCount(1);
        observed.assertValueAt(0, sent);
        observed.dispose();
    }

    @Test
    public void placesAreReadByGroupAndIdAndUpdated() {
        PlaceDao dao = db.placeDao();
        PlaceEntity school = place("p1", "g1", "School"), park = place("p2", "g1", "Park"), shop = place("p3", "g2", "Shop");
        dao.save(asList(school, park, shop)).blockingAwait();

        // A group's places come back in save order, and observeByGroupId gives the same query as a
        // stream.
        assertEquals(asList(school, park), dao.getByGroupId("g1").blockingGet());
        assertEquals(asList(shop), dao.observeByGroupId("g2").blockingFirst());
        PlaceEntity renamed = place("p1", "g1", "New school");
        dao.update(renamed).blockingAwait();
        assertEquals(renamed, dao.getById("p1").blockingGet());
        // An unknown id gives null.
        assertNull(dao.getById("p9").blockingGet());
    }

    /**
     * History rows vary only in user and timestamp, and all belong to group g1.
     */
    private static HistoryItemEntity item(String userId, long timestamp) {
        return new HistoryItemEntity(userId, "g1", 1.0, 2.0, timestamp, "date" + timestamp, "WALK", "Main st", null);
    }

    private static ProfileLocationEntity own(long time, ProfileLocationEntity.SendState sendState) {
        return new ProfileLocationEntity(new Date(time), 1.0, 2.0, sendState, LocationHistoryState.IDLE, 0f, 3f, 4.0, null);
    }

    /**
     * Events share every field except status, which is stored as the enum's name. This is why the
     * FAILED insert in the geofence test collides with the stored event.
     */
    private static GeofencingDebugEntity event(GeofencingDebugEntity.Status status) {
        return new GeofencingDebugEntity("enter", "p1", 1234L, status.name());
    }

    private static PlaceEntity place(String id, String groupId, String name) {
        return new PlaceEntity(id, groupId, name, "Main st", 1.0, 2.0, 150f, "home");
    }
}
