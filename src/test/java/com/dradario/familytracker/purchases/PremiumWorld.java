/*
 * Builds a signed-in user against the Backend's server, with the app's profile and groups
 * repositories over an in-memory Room database. The constructor signs in, builds Retrofit with the
 * auth manager, fetches the profile to learn the user id, then creates the groups repository whose
 * remote always fails, so groups come only from group(). sender and purchaser build fresh objects
 * over the shared Retrofit and Recorder. await and awaitError poll the main looper so results
 * posted there arrive. stop closes the database, then the backend.
 */
package com.dradario.familytracker.purchases;

import android.app.Application;

import androidx.room.Room;

import com.dradario.familytracker.auth.repository.AndroidAuthManager;
import com.dradario.familytracker.billing.key.ProductPurchaser;
import com.dradario.familytracker.business.auth.data.manager.AuthManagerCompletable;
import com.dradario.familytracker.business.groups.data.local.datasource.RoomGroupsLocalDataSource;
import com.dradario.familytracker.business.groups.data.local.datasource.RoomPlacesLocalDataSource;
import com.dradario.familytracker.business.groups.data.repository.GroupsRepository;
import com.dradario.familytracker.business.groups.domain.model.Group;
import com.dradario.familytracker.business.groups.domain.model.GroupMember;
import com.dradario.familytracker.business.profile.data.local.datasource.RoomProfileLocalDataSource;
import com.dradario.familytracker.common.business.color.RandomColorProvider;
import com.dradario.familytracker.common.business.data.UserPropertiesReporter;
import com.dradario.familytracker.data.network.model.GroupWithPlaces;
import com.dradario.familytracker.data.repository.GroupRepository;
import com.dradario.familytracker.db.TrackerDatabase;
import com.dradario.familytracker.di.data.PurchaseModule;
import com.dradario.familytracker.di2.AnalyticsModule;
import com.dradario.familytracker.groups.usecase.GetActiveGroupUseCase;
import com.dradario.familytracker.network.Backend;
import com.dradario.familytracker.photo.picker.ProfileRepository;
import com.dradario.familytracker.profile.data.remote.api.ProfileApiService;
import com.dradario.familytracker.profile.data.remote.datasource.RetrofitProfileRemoteDataSource;
import com.dradario.familytracker.purchases.remote.client.PurchaseInfoSender;
import com.dradario.analytics.appmetrica.AppMetricaAnalyst;
import com.dradario.familytracker.common.business.analytics.AnalyticsTracker;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.Completable;
import io.reactivex.Single;
import retrofit2.Retrofit;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * A signed-in user of the stand-in backend with the app's data layer over it (profile from the
 * server, groups in the local store as a groups fetch leaves them), the purchaser over
 * the Play Billing stand-in and the feature config over the promo-config stand-in.
 */
public final class PremiumWorld {
    final Backend backend;
    final Application app;
    final Retrofit retrofit;
    final String userId;
    final TrackerDatabase db;
    final ProfileRepository profiles;
    final GroupsRepository groups;
    final GetActiveGroupUseCase activeGroup = new GetActiveGroupUseCase();
    final PurchaseModule purchaseModule = new PurchaseModule();
    /**
     * One recorder shared by the groups reporter and the purchase analytics, so tests can read
     * every event it gets.
     */
    final Recorder analyst = new Recorder();

    PremiumWorld() throws Exception {
        backend = new Backend();
        app = backend.app;
        AndroidAuthManager auth = new AndroidAuthManager(app);
        // Sign-in completes before the profile fetch, which needs the user's token.
        new AuthManagerCompletable(auth).invoke().blockingAwait();
        retrofit = backend.retrofit(auth);
        // Tests block on queries from the test thread, which Robolectric runs as the main thread,
        // so main-thread queries are allowed.
        db = Room.inMemoryDatabaseBuilder(app, TrackerDatabase.class).allowMainThreadQueries().build();
        profiles = new ProfileRepository(new RetrofitProfileRemoteDataSource(retrofit.create(ProfileApiService.class),
                new RandomColorProvider(app)), new RoomProfileLocalDataSource(db.profileDao()));
        // The fetch gives the id group() puts on the user's own member.
        userId = profiles.fetch().blockingGet().getId();
        groups = new GroupsRepository(new NoGroupsRemote(), new RoomGroupsLocalDataSource(db.groupsDao()), new RoomPlacesLocalDataSource(db.placeDao()),
                new UserPropertiesReporter(analyst));
    }

    /** The active group in the local store, as the groups fetch leaves it: the user and other members. */
    void group(boolean premium, String... otherMembers) {
        List<GroupMember> members = new ArrayList<>();
        // The user gets true in the fourth argument, other members false; the other arguments are
        // the same for all.
        members.add(new GroupMember(userId, "Me", null, true, 100, 0, false));
        for (String member : otherMembers) {
            members.add(new GroupMember(member, member, null, false, 100, 0, false));
        }
        // Every call saves one group under the same id "group-1", marked premium or not as given.
        new RoomGroupsLocalDataSource(db.groupsDao()).save(List.of(new Group("group-1", "Family", premium, members))).blockingAwait();
    }

    PurchaseInfoSender sender() {
        // A new sender per call, over the same Retrofit and so the same signed-in user.
        return purchaseModule.createPurchasesRemoteDataSource(purchaseModule.createPurchaseApiService(retrofit), app);
    }

    /** The app's purchaser, as the purchase module builds it, with the analytics module's purchase logger. */
    ProductPurchaser purchaser() {
        AnalyticsModule module = new AnalyticsModule(new AppMetricaAnalyst(app, "none"));
        analytics.purchase.PurchaseAnalyst purchaseAnalyst = module.providePurchaseAnalyst(app, analyst);
        return purchaseModule.createPurchaser(app, module.providePurchaseLogger(purchaseAnalyst),
                module.providePurchaseAnalytics(purchaseAnalyst, analyst));
    }

    /** Waits for the result, running the main looper meanwhile (the store and the config answer on it). */
    public static <T> T await(Single<T> single) {
        // Holds either the value or the error; a value still null after 500 rounds of 10 ms, about
        // 5 s, is returned as null.
        AtomicReference<Object> result = new AtomicReference<>();
        single.subscribe(result::set, result::set);
        // Stops as soon as anything arrives, e.g. after the third round if the answer is posted by
        // then.
        for (int i = 0; i < 500 && result.get() == null; i++) {
            shadowOf(getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // A failed Single fails the test with the cause attached.
        if (result.get() instanceof Throwable) {
            throw new AssertionError((Throwable) result.get());
        }
        return (T) result.get();
    }

    static Throwable awaitError(Completable completable) {
        AtomicReference<Throwable> error = new AtomicReference<>();
        // Completion is stored as an AssertionError so the loop also stops on it; null comes back
        // only after the 5 s limit.
        completable.subscribe(() -> error.set(new AssertionError("completed")), error::set);
        for (int i = 0; i < 500 && error.get() == null; i++) {
            shadowOf(getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        return error.get();
    }

    void stop() {
        // The database closes before the backend stops.
        db.close();
        backend.stop();
    }

    /** The groups remote is not part of these tests: the local store holds the groups. */
    static final class NoGroupsRemote implements GroupRepository {
        @Override
        public Single<List<GroupWithPlaces>> getGroupsWithPlaces() {
            return Single.error(new IOException("no groups remote in this test"));
        }

        @Override
        public Single<Group> getGroup() {
            return Single.error(new IOException("no groups remote in this test"));
        }

        @Override
        public Completable removeMember(String groupId, String userId) {
            return Completable.error(new IOException("no groups remote in this test"));
        }
    }

    /** Records what analytics receives. */
    public static final class Recorder implements AnalyticsTracker {
        /**
         * Events in arrival order; setters and debug mode are ignored.
         */
        public final List<String> events = new ArrayList<>();

        @Override
        public void setDebugMode(boolean state) {
        }

        @Override
        public void logEvent(String event) {
            events.add(event);
        }

        @Override
        public void logEvent(String event, Map<String, String> params) {
            // An empty map leaves the name alone; otherwise the map's text is appended, e.g. "a"
            // with a=b becomes "a{a=b}".
            events.add(params.isEmpty() ? event : event + params);
        }

        @Override
        public void incrementIntProperty(String name, int value) {
        }

        @Override
        public void setStringProperty(String name, String value) {
        }

        @Override
        public void setBooleanProperty(String name, boolean value) {
        }

        @Override
        public void setIntProperty(String name, int value) {
        }
    }
}
