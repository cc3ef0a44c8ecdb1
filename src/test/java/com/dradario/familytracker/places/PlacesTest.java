package com.dradario.familytracker.places;

import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.Room;

import analytics.core.Analyst;

import com.dradario.familytracker.analytics2.Placement;
import com.dradario.familytracker.auth.repository.AndroidAuthManager;
import com.dradario.familytracker.business.groups.data.local.datasource.PlacesLocalDataSource;
import com.dradario.familytracker.business.groups.data.local.datasource.RoomGroupsLocalDataSource;
import com.dradario.familytracker.business.groups.data.local.datasource.RoomPlacesLocalDataSource;
import com.dradario.familytracker.business.groups.data.remote.source.GroupRepositoryImpl;
import com.dradario.familytracker.business.groups.data.repository.GroupsRepository;
import com.dradario.familytracker.business.map.data.remote.api.GoogleApiService;
import com.dradario.familytracker.business.map.data.remote.api.LocationApiService;
import com.dradario.familytracker.business.map.data.remote.datasource.GoogleApiRemoteDataSource;
import com.dradario.familytracker.business.map.data.remote.datasource.RemoteLocationUploader;
import com.dradario.familytracker.business.map.data.remote.datasource.RetrofitGoogleApiRemoteDataSource;
import com.dradario.familytracker.business.map.data.repository.ProfileLocationRepository;
import com.dradario.familytracker.business.profile.data.local.datasource.RoomProfileLocalDataSource;
import com.dradario.familytracker.common.business.color.RandomColorProvider;
import com.dradario.familytracker.common.business.data.UserProperties;
import com.dradario.familytracker.common.business.data.UserPropertiesReporter;
import com.dradario.familytracker.component.ComponentInjector;
import com.dradario.familytracker.component.WeakComponentHolder;
import com.dradario.familytracker.data.network.api.GroupApi;
import com.dradario.familytracker.data.network.api.PlaceApi;
import com.dradario.familytracker.data.network.model.CreatePlaceRequest;
import com.dradario.familytracker.data.repository.PlaceRepository;
import com.dradario.familytracker.data.repository.PlaceRepositoryImpl;
import com.dradario.familytracker.db.TrackerDatabase;
import com.dradario.familytracker.di.module.PromoModule;
import com.dradario.familytracker.di2.NavigationModule;
import com.dradario.familytracker.feature.places.navigation.NavigationProvider;
import com.dradario.familytracker.location.datasource.LocationDataSourceImpl;
import com.dradario.familytracker.location.datasource.NoOpPendingItemsDataSource;
import com.dradario.familytracker.navigation.NavigatorRemover;
import com.dradario.familytracker.navigation.PlacementPayload;
import com.dradario.familytracker.navigation.PlacementResult;
import com.dradario.familytracker.navigation.Screen;
import com.dradario.familytracker.navigation.ScreenNavigation;
import com.dradario.familytracker.navigation.ScreenRouter;
import com.dradario.familytracker.navigation3.ArgumentFeatureNavigation;
import com.dradario.familytracker.navigation3.NavigationArgumentFragmentFactory;
import com.dradario.familytracker.network.Backend;
import com.dradario.familytracker.network.SystemAccountManager;
import com.dradario.familytracker.network.state.NetworkStateChecker;
import com.dradario.familytracker.photo.picker.ProfileRepository;
import com.dradario.familytracker.places.details.fragment.PlaceDetailsFragment;
import com.dradario.familytracker.places.details.viewmodel.PlaceDetailsViewModel;
import com.dradario.familytracker.places.di.DaggerPlacesComponent;
import com.dradario.familytracker.places.di.PlacesComponent;
import com.dradario.familytracker.places.di.PlacesComponentDependencies;
import com.dradario.familytracker.places.placelist.fragment.PlaceListFragment;
import com.dradario.familytracker.profile.data.remote.api.ProfileApiService;
import com.dradario.familytracker.profile.data.remote.datasource.RetrofitProfileRemoteDataSource;
import com.dradario.familytracker.purchases.PremiumWorld;
import com.dradario.familytracker.util.promo.config.RemoteConfig;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.libraries.places.api.Places;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import kotlin.Unit;
import retrofit2.Retrofit;
import standin.server.Store;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J15/J16: the group's places and a place's details, through the places component over the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SystemAccountManager.class)
public class PlacesTest {
    private Backend backend;
    private Retrofit retrofit;
    private TrackerDatabase db;
    private GroupsRepository groups;
    private ProfileRepository profiles;
    private String groupId;
    private final PremiumWorld.Recorder analyst = new PremiumWorld.Recorder();
    /** What the places flow asks of the app's router. */
    private final List<Screen> appScreens = new ArrayList<>();
    private HostActivity activity;

    public static final class HostActivity extends FragmentActivity {
        final int containerId = View.generateViewId();

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setTheme(R.style.Theme_Tracker);
            FrameLayout container = new FrameLayout(this);
            container.setId(containerId);
            setContentView(container);
        }
    }

    @Before
    public void start() throws Exception {
        backend = new Backend();
        AndroidAuthManager auth = new AndroidAuthManager(backend.app);
        auth.login().blockingAwait();
        retrofit = backend.retrofit(auth);
        db = Room.inMemoryDatabaseBuilder(backend.app, TrackerDatabase.class).allowMainThreadQueries().build();
        profiles = new ProfileRepository(new RetrofitProfileRemoteDataSource(retrofit.create(ProfileApiService.class),
                new RandomColorProvider(backend.app)), new RoomProfileLocalDataSource(db.profileDao()));
        String me = profiles.fetch().blockingGet().getId();
        groups = new GroupsRepository(new GroupRepositoryImpl(retrofit.create(GroupApi.class), new RandomColorProvider(backend.app), backend.app),
                new RoomGroupsLocalDataSource(db.groupsDao()), new RoomPlacesLocalDataSource(db.placeDao()), new UserPropertiesReporter(analyst));
        groups.fetch().blockingGet();
        groupId = backend.server.groupsOf(me).get(0).id;
        Places.initialize(backend.app, "key");
    }

    @After
    public void stop() {
        ComponentInjector.INSTANCE.clear();
        db.close();
        backend.stop();
        Places.reset();
    }

    /** The places flow as the map opens it, with a feature config that lets a free user keep two places. */
    private PlaceListFragment openPlaces() {
        backend.server.putPromoConfig(PremiumWorld.config("sku", "'places':{'limit':2,'premium_limit':10}"));
        RemoteConfig config = new PromoModule().provideRemoteConfig(PremiumWorld.featureProvider(backend.app,
                backend.server.baseUrl() + "/v2/promos?lang=en", PremiumWorld.purchaser(backend.app, analyst)));
        PlacesComponent component = DaggerPlacesComponent.builder().dependencies(new Dependencies(config)).build();
        ComponentInjector.INSTANCE.register(backend.app, List.of(new WeakComponentHolder<>(PlacesComponent.class, () -> component)));
        activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        Fragment flow = new NavigationArgumentFragmentFactory(new PlacementResult(Placement.MainMenu.instance)).getFragment();
        activity.getSupportFragmentManager().beginTransaction().add(activity.containerId, flow).commitNow();
        waitFor(() -> current() instanceof PlaceListFragment && row(R.id.tv_place_type, "Home") != null);
        return (PlaceListFragment) current();
    }

    private Fragment current() {
        Fragment flow = activity.getSupportFragmentManager().findFragmentById(activity.containerId);
        return flow.getChildFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /** The list row whose text view shows the text. */
    private View row(int textId, String text) {
        RecyclerView list = current().requireView().findViewById(R.id.rv_places);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView view = list.getChildAt(i).findViewById(textId);
            if (view != null && view.getText().toString().equals(text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    private void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            shadowOf(getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue("condition not met", condition.getAsBoolean());
    }

    private View details() {
        waitFor(() -> current() instanceof PlaceDetailsFragment);
        return current().requireView();
    }

    private void save(View details) {
        details.findViewById(R.id.btn_save).performClick();
        waitFor(() -> current() instanceof PlaceListFragment);
    }

    private String createOnServer(String name) {
        retrofit.create(PlaceApi.class).createPlace(new CreatePlaceRequest(groupId, name, "1 Main St", "work", 1, 2, 200)).blockingAwait();
        groups.fetch().blockingGet();
        return backend.server.placesOf(groupId).stream().filter(p -> p.name.equals(name)).findFirst().get().id;
    }

    @Test
    public void aNewPlaceWithANameAndRadiusIsSavedAndListedAndAnEmptyNameIsRefused() {
        openPlaces();
        row(R.id.tv_place_type, "Other").findViewById(R.id.btn_add).performClick();
        View details = details();
        EditText name = details.findViewById(R.id.et_name);
        ((EditText) details.findViewById(R.id.et_address)).setText("5 Oak St");
        shadowOf(getMainLooper()).idle();
        // The save button is on only with a name and an address that are not blank.
        assertFalse(details.findViewById(R.id.btn_save).isEnabled());
        name.setText("   ");
        shadowOf(getMainLooper()).idle();
        assertFalse(details.findViewById(R.id.btn_save).isEnabled());
        name.setText("Gym");
        ((com.dradario.familytracker.featrue.places.details.ui.widget.RadiusSlider) details.findViewById(R.id.slider)).setPosition(0.5f);
        shadowOf(getMainLooper()).idle();
        assertTrue(details.findViewById(R.id.btn_save).isEnabled());

        save(details);

        Store.Place saved = backend.server.placesOf(groupId).get(0);
        assertEquals("Gym", saved.name);
        assertEquals("5 Oak St", saved.address);
        assertEquals(475f, saved.radius, 0.01);
        waitFor(() -> row(R.id.tv_name, "Gym") != null);
        assertTrue(analyst.events.toString(), analyst.events.contains("event_add_place_completed{placement=main_menu, name=other}"));
    }

    @Test
    public void aSaveTheServerRefusesIsShownAndTriedAgainOnRetry() throws Exception {
        createOnServer("Office");
        openPlaces();
        row(R.id.tv_name, "Office").performClick();
        View details = details();
        waitFor(() -> ((EditText) details.findViewById(R.id.et_name)).getText().toString().equals("Office"));
        backend.server.failNext("/v1/location/place/" + backend.server.placesOf(groupId).get(0).id, 500);
        ((EditText) details.findViewById(R.id.et_name)).setText("Office 2");
        shadowOf(getMainLooper()).idle();

        details.findViewById(R.id.btn_save).performClick();
        waitFor(() -> ShadowToastOrSnackbar.shown(details, "Retry"));
        assertTrue(current() instanceof PlaceDetailsFragment);
        assertEquals("Office", backend.server.placesOf(groupId).get(0).name);
        new ViewModelProvider(current(), ComponentInjector.findComponent(current(), PlacesComponent.class).viewModelFactory())
                .get(PlaceDetailsViewModel.class).getRetryInput().accept(Unit.INSTANCE);

        waitFor(() -> current() instanceof PlaceListFragment);
        assertEquals("Office 2", backend.server.placesOf(groupId).get(0).name);
    }

    @Test
    public void editingAPlaceChangesItOnTheServer() {
        String id = createOnServer("Office");
        openPlaces();
        row(R.id.tv_name, "Office").performClick();
        View details = details();
        waitFor(() -> ((EditText) details.findViewById(R.id.et_name)).getText().toString().equals("Office"));
        ((EditText) details.findViewById(R.id.et_name)).setText("New office");
        shadowOf(getMainLooper()).idle();

        save(details);

        assertEquals("New office", backend.server.placesOf(groupId).get(0).name);
        // The place opened where it is: saving keeps its position and radius (to the slider's step).
        assertEquals(1, backend.server.placesOf(groupId).get(0).latitude, 1e-9);
        assertEquals(2, backend.server.placesOf(groupId).get(0).longitude, 1e-9);
        assertEquals(200, backend.server.placesOf(groupId).get(0).radius, 1);
        assertEquals(id, backend.server.placesOf(groupId).get(0).id);
        assertEquals(1, backend.server.placesOf(groupId).size());
        waitFor(() -> row(R.id.tv_name, "New office") != null);
    }

    @Test
    public void aSwipedPlaceIsDeletedOnTheServer() {
        createOnServer("Office");
        openPlaces();
        waitFor(() -> row(R.id.tv_name, "Office") != null);
        View office = row(R.id.tv_name, "Office");
        RecyclerView list = (RecyclerView) office.getParent();
        float y = office.getTop() + office.getHeight() / 2f;
        long start = SystemClock.uptimeMillis();

        // A finger drags the row to the left and lets go.
        list.dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, 460, y, 0));
        for (int x = 440; x >= 20; x -= 20) {
            list.dispatchTouchEvent(MotionEvent.obtain(start, start + 460 - x, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(start, start + 460, MotionEvent.ACTION_UP, 20, y, 0));
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));

        waitFor(() -> backend.server.placesOf(groupId).isEmpty());
        waitFor(() -> row(R.id.tv_name, "Office") == null);
    }

    @Test
    public void aTypedAddressFindsPredictionsAndTheChosenOneIsGeocoded() {
        backend.server.addAddress("1 Main St, Springfield, Country", "Country", 10, 20);
        Places.hold("p1", "1 Main St", "Springfield");
        Places.hold("p2", "9 Elm St", "Shelbyville");
        openPlaces();
        row(R.id.tv_place_type, "Home").findViewById(R.id.btn_add).performClick();
        View details = details();
        assertEquals("Home", ((EditText) details.findViewById(R.id.et_name)).getText().toString());
        EditText address = details.findViewById(R.id.et_address);
        address.requestFocus();
        address.setText("main");
        RecyclerView predictions = details.findViewById(R.id.rv_predictions);
        waitFor(() -> predictions.getAdapter().getItemCount() == 2);
        predictions.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        predictions.layout(0, 0, 480, 800);
        assertEquals("1 Main St", ((TextView) predictions.getChildAt(1).findViewById(R.id.tv_street)).getText().toString());

        predictions.getChildAt(1).performClick();

        GoogleMap map = ((MapView) details.findViewById(R.id.view_map)).getMap();
        waitFor(() -> map.getCameraPosition().target.latitude == 10 && map.getCameraPosition().target.longitude == 20);
        assertEquals(View.GONE, predictions.getVisibility());
        assertTrue(address.getText().toString().startsWith("1 Main St"));
    }

    @Test
    public void theThirdPlaceOfAFreeUserGoesToThePremiumOffer() {
        createOnServer("Office");
        createOnServer("School");
        openPlaces();

        row(R.id.tv_place_type, "Other").findViewById(R.id.btn_add).performClick();

        waitFor(() -> appScreens.size() == 1);
        assertTrue(appScreens.get(0) instanceof ArgumentFeatureNavigation);
        assertTrue(current() instanceof PlaceListFragment);
        assertTrue(analyst.events.contains("tap_add_place{placement=main_menu}"));
    }

    /** Whether a snackbar with the action text is shown in the screen's window. */
    private static final class ShadowToastOrSnackbar {
        static boolean shown(View screen, String action) {
            return find(screen.getRootView(), action);
        }

        private static boolean find(View view, String text) {
            if (view instanceof TextView && ((TextView) view).getText().toString().equals(text) && view.isShown()) {
                return true;
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    if (find(((ViewGroup) view).getChildAt(i), text)) {
                        return true;
                    }
                }
            }
            return false;
        }
    }

    /** What the root component hands the places component: the app's own objects over the stand-ins. */
    private final class Dependencies implements PlacesComponentDependencies {
        final RemoteConfig config;
        final NavigationModule navigation = new NavigationModule();

        Dependencies(RemoteConfig config) {
            this.config = config;
        }

        @Override public Context getContext() { return backend.app; }
        @Override public NetworkStateChecker networkStateChecker() { return new NetworkStateChecker(backend.app); }
        @Override public RemoteConfig remoteConfig() { return config; }
        @Override public ProfileLocationRepository profileLocationRepository() {
            return new ProfileLocationRepository(new LocationDataSourceImpl(db.profileLocationDao()), new NoOpPendingItemsDataSource(),
                    new RemoteLocationUploader(retrofit.create(LocationApiService.class)));
        }
        @Override public ProfileRepository profileRepository() { return profiles; }
        @Override public UserProperties userProperties() { return new UserPropertiesReporter(analyst); }
        @Override public PlacesLocalDataSource placesLocalDataSource() { return new RoomPlacesLocalDataSource(db.placeDao()); }
        @Override public PlaceRepository placesRemoteDataSource() { return new PlaceRepositoryImpl(retrofit.create(PlaceApi.class)); }
        @Override public GroupsRepository groupsRepository() { return groups; }
        @Override public Analyst analyst() { return analyst; }
        @Override public ScreenNavigation flowRouter() { return navigation.getFlowRouterHolder(); }
        @Override public NavigatorRemover navigator() { return navigation.getFlowRouter(); }
        @Override public NavigationProvider placesNavigation() {
            return () -> new ArgumentFeatureNavigation(new PlacementPayload(Placement.AddNewPlace.instance));
        }
        @Override public GoogleApiRemoteDataSource geocodingRemoteSource() {
            return new RetrofitGoogleApiRemoteDataSource(retrofit.create(GoogleApiService.class), Places.createClient(backend.app));
        }
        @Override public ScreenRouter appRouter() {
            return new ScreenRouter() {
                @Override public void navigateTo(Screen screen) { appScreens.add(screen); }
                @Override public void newRootChain(Screen... screens) { }
                @Override public void replaceScreens(Screen... screens) { }
                @Override public void goBack() { }
            };
        }
    }
}
