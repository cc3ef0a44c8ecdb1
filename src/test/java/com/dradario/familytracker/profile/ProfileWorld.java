package com.dradario.familytracker.profile;

import android.app.Application;

import androidx.fragment.app.Fragment;
import androidx.room.Room;

import com.dradario.familytracker.auth.repository.AndroidAuthManager;
import com.dradario.familytracker.business.auth.data.manager.AuthManager;
import com.dradario.familytracker.business.groups.data.local.datasource.RoomGroupsLocalDataSource;
import com.dradario.familytracker.business.groups.data.local.datasource.RoomPlacesLocalDataSource;
import com.dradario.familytracker.business.groups.data.repository.GroupsRepository;
import com.dradario.familytracker.common.business.data.UserPropertiesReporter;
import com.dradario.familytracker.db.TrackerDatabase;
import com.dradario.familytracker.di.data.DataModule;
import com.dradario.familytracker.di.data.DataSourceModule;
import com.dradario.familytracker.navigation.Screen;
import com.dradario.familytracker.navigation.ScreenRouter;
import com.dradario.familytracker.network.Backend;
import com.dradario.familytracker.network.state.NetworkStateChecker;
import com.dradario.familytracker.photo.picker.ProfileRepository;
import com.dradario.familytracker.profile.data.remote.api.ProfileApiService;
import com.dradario.familytracker.purchases.PremiumWorld;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import retrofit2.Retrofit;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app's data layer over the stand-in backend (a device signed in, no profile yet), built
 * through the app's own data modules, with a router that records where the screens send the user.
 */
final class ProfileWorld {
    final Backend backend;
    final Application app;
    final AuthManager auth;
    final String me;
    final Retrofit retrofit;
    final TrackerDatabase db;
    final ProfileRepository profiles;
    final GroupsRepository groups;
    final NetworkStateChecker network;
    final PremiumWorld.Recorder analyst = new PremiumWorld.Recorder();
    final Router router = new Router();

    ProfileWorld() throws Exception {
        backend = new Backend();
        app = backend.app;
        auth = new AndroidAuthManager(app);
        auth.login().blockingAwait();
        me = backend.server.userIdOf(auth.getToken().getValue());
        retrofit = backend.retrofit(auth);
        db = Room.inMemoryDatabaseBuilder(app, TrackerDatabase.class).allowMainThreadQueries().build();
        DataSourceModule data = DataSourceModule.instance;
        profiles = data.provideProfileRepository(data.provideProfileLocalDataSource(data.provideLocationStateDao(db)),
                data.provideProfileRemoteDataSource(retrofit.create(ProfileApiService.class), app));
        DataModule groupsModule = DataModule.instance;
        groups = groupsModule.provideGroupsRepository(groupsModule.provideRemoteGroupsDataSource(app, groupsModule.provideGroupsApiService(retrofit)),
                groupsModule.provideLocalGroupsDataSource(groupsModule.provideGroupDao(db)), new RoomPlacesLocalDataSource(db.placeDao()),
                new UserPropertiesReporter(analyst));
        network = new NetworkStateChecker(app);
    }

    void stop() {
        db.close();
        backend.stop();
    }

    /** Runs the main looper until the condition holds (the screens answer on it, the server on other threads). */
    static void await(BooleanSupplier condition) {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        if (!condition.getAsBoolean()) {
            throw new AssertionError("timed out");
        }
    }

    /** A named screen, so a test sees where the user was sent. */
    static Screen screen(String name) {
        return new Screen() {
            @Override
            public Fragment getFragment() {
                return new Fragment();
            }

            @Override
            public String toString() {
                return name;
            }
        };
    }

    static final class Router implements ScreenRouter {
        final List<String> calls = new ArrayList<>();

        @Override
        public void navigateTo(Screen screen) {
            calls.add("navigateTo " + screen);
        }

        @Override
        public void newRootChain(Screen... screens) {
            calls.add("newRootChain " + java.util.Arrays.toString(screens));
        }

        @Override
        public void replaceScreens(Screen... screens) {
            calls.add("replaceScreens " + java.util.Arrays.toString(screens));
        }

        @Override
        public void goBack() {
            calls.add("goBack");
        }
    }
}
