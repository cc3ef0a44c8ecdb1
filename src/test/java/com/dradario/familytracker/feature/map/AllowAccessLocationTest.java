package com.dradario.familytracker.feature.map;

import android.Manifest;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.dradario.familytracker.activity.PermissionsResult;
import com.dradario.familytracker.business.map.domain.usecase.LocationPermissionStateUseCase;
import com.dradario.familytracker.business.profile.data.local.source.ProfileCacheDataSourceImpl;
import com.dradario.familytracker.business.profile.data.local.source.ProfilePreferencesDataSourceImpl;
import com.dradario.familytracker.common.business.analytics.permission.PermissionEvent;
import com.dradario.familytracker.component.ComponentInjector;
import com.dradario.familytracker.component.WeakComponentHolder;
import com.dradario.familytracker.di.viewmodel.ViewModelComponent;
import com.dradario.familytracker.di.viewmodel.ViewModelComponentImpl;
import com.dradario.familytracker.di.viewmodel.ViewModelDependencies;
import com.dradario.familytracker.feature.map.ui.AllowAccessLocationFragment;
import com.dradario.familytracker.geofencing2.LocationPermissionHandler;
import com.dradario.familytracker.location.LocationWorld;
import com.dradario.familytracker.map.factory.ScreenFactory;
import com.dradario.familytracker.navigation.PlacementRequest;
import com.dradario.familytracker.navigation.PlacementResult;
import com.dradario.familytracker.navigation.Screen;
import com.dradario.familytracker.navigation.ScreenRouterImpl;
import com.dradario.familytracker.navigation.TutorialStep;
import com.dradario.familytracker.navigation3.DefaultStateNavigation;
import com.dradario.familytracker.network.SystemAccountManager;
import com.dradario.familytracker.photo.picker.ProfileLocalRepository;
import com.dradario.familytracker.photo.picker.ProfileProgressRepository;
import com.dradario.familytracker.profile.di.HasAllowAccessLocationShownUseCase;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationRequest;
import com.harmonybit.family.gps.tracker.locator.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import ru.terrakok.cicerone.Cicerone;
import ru.terrakok.cicerone.Router;
import ru.terrakok.cicerone.android.support.SupportAppNavigator;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J10: the allow-location screen asks for the permission and, once it is given, starts tracking and routes on. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SystemAccountManager.class)
public class AllowAccessLocationTest {

    /** Stands for the root activity: a fragment container, and the permission answer handed to the handler. */
    public static final class HostActivity extends FragmentActivity {
        final int containerId = View.generateViewId();
        LocationPermissionHandler handler;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            setTheme(R.style.Theme_Tracker);
            super.onCreate(savedInstanceState);
            FrameLayout container = new FrameLayout(this);
            container.setId(containerId);
            setContentView(container);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            handler.onRequestPermissionsResult(this, new PermissionsResult(requestCode, permissions, grantResults));
        }

        Fragment shown() {
            return getSupportFragmentManager().findFragmentById(containerId);
        }
    }

    public static final class MapStandIn extends Fragment {
    }

    /** The map's navigation provider; records the routes it is asked for. */
    static final class Screens implements ScreenFactory {
        final List<TutorialStep> routes = new ArrayList<>();

        @Override
        public Screen createScreenForRoute(TutorialStep step) {
            routes.add(step);
            return MapStandIn::new;
        }

        @Override
        public Screen createScreen() {
            throw new AssertionError();
        }

        @Override
        public Screen createScreenForState(PlacementRequest placement) {
            throw new AssertionError();
        }

        @Override
        public Screen createScreenForResult(PlacementResult placement) {
            throw new AssertionError();
        }

        @Override
        public Screen createEmptyScreen() {
            throw new AssertionError();
        }

        @Override
        public Screen createErrorScreen() {
            throw new AssertionError();
        }
    }

    private LocationWorld world;
    private HostActivity activity;
    private final Screens screens = new Screens();
    private final List<PermissionEvent> permissionEvents = new ArrayList<>();

    @Before
    public void open() throws Exception {
        world = new LocationWorld();
        activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        activity.handler = world.handler(activity, c -> intent("location"), c -> intent("geofence"));
        new LocationPermissionStateUseCase(activity.handler).invoke().subscribe(permissionEvents::add);
        Cicerone<Router> cicerone = Cicerone.create();
        cicerone.getNavigatorHolder().setNavigator(new SupportAppNavigator(activity, activity.containerId));
        // The map's component, with what the root component hands it
        Map<String, Object> dependencies = Map.of("getAppRouter", new ScreenRouterImpl(cicerone.getRouter()), "getLocalCache2", activity.handler,
                "getUserDataRepository", new ProfileLocalRepository(new ProfileCacheDataSourceImpl(world.app)),
                "getUserDataStore", new ProfileProgressRepository(new ProfilePreferencesDataSourceImpl(world.app)),
                "getNetworkMonitor", screens, "getNetwork", world.remoteConfig, "getAnalyst2", world.analyst);
        ViewModelComponent component = ViewModelComponentImpl.builder().setDependencies((ViewModelDependencies) Proxy.newProxyInstance(
                ViewModelDependencies.class.getClassLoader(), new Class<?>[]{ViewModelDependencies.class},
                (proxy, method, args) -> dependencies.get(method.getName()))).build();
        ComponentInjector.INSTANCE.register(world.app, List.of(new WeakComponentHolder<>(ViewModelComponent.class, () -> component)));
        // Splash, invite and profile creation open it so
        new ScreenRouterImpl(cicerone.getRouter()).newRootChain(new DefaultStateNavigation());
        shadowOf(getMainLooper()).idle();
    }

    @After
    public void stop() {
        world.stop();
    }

    private PendingIntent intent(String action) {
        return PendingIntent.getBroadcast(world.app, 0, new Intent(action), PendingIntent.FLAG_IMMUTABLE);
    }

    private void tapAllowAndAnswer(int answer) {
        activity.findViewById(R.id.btn_allow).performClick();
        shadowOf(getMainLooper()).idle();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        int[] answers = new int[request.requestedPermissions.length];
        java.util.Arrays.fill(answers, answer);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, answers);
        shadowOf(getMainLooper()).idle();
    }

    private boolean shownFlag() {
        return new HasAllowAccessLocationShownUseCase(new ProfileLocalRepository(new ProfileCacheDataSourceImpl(world.app))).invoke().blockingGet();
    }

    @Test
    public void grantingThePermissionStartsTheUpdatesAndRoutesOnToTheMap() {
        assertTrue(world.analyst.events.contains("show_custom_location_permission"));

        tapAllowAndAnswer(PackageManager.PERMISSION_GRANTED);

        assertTrue(world.analyst.events.contains("tap_allow_custom_location_permission"));
        LocationRequest request = FusedLocationProviderClient.getRequests().values().iterator().next();
        assertEquals(1, FusedLocationProviderClient.getRequests().size());
        assertEquals(LocationRequest.PRIORITY_HIGH_ACCURACY, request.getPriority());
        assertEquals(List.of(PermissionEvent.Show.INSTANCE, PermissionEvent.Allow.INSTANCE), permissionEvents);
        assertEquals(List.of(TutorialStep.TUTORIAL_START), screens.routes);
        assertTrue(activity.shown() instanceof MapStandIn);
        assertTrue(shownFlag());
    }

    @Test
    public void refusingKeepsTheScreenWithItsExplanation() {
        tapAllowAndAnswer(PackageManager.PERMISSION_DENIED);

        assertEquals(List.of(PermissionEvent.Show.INSTANCE, PermissionEvent.Deny.INSTANCE), permissionEvents);
        assertTrue(FusedLocationProviderClient.getRequests().isEmpty());
        assertEquals(Collections.emptyList(), screens.routes);
        assertTrue(activity.shown() instanceof AllowAccessLocationFragment);
        TextView explanation = activity.findViewById(R.id.allow_access_location_explanation);
        assertTrue(explanation.isShown());
        assertEquals(world.app.getString(R.string.allow_access_location_explanation), explanation.getText().toString());
        assertFalse(shownFlag());
    }

    @Test
    public void withThePermissionAlreadyGivenTheUpdatesStartWithoutAsking() {
        shadowOf(world.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);

        activity.findViewById(R.id.btn_deny).performClick();
        shadowOf(getMainLooper()).idle();

        assertNull(shadowOf(activity).getLastRequestedPermission());
        assertTrue(world.analyst.events.contains("tap_deny_custom_location_permission"));
        assertEquals(1, FusedLocationProviderClient.getRequests().size());
        assertEquals(List.of(TutorialStep.TUTORIAL_START), screens.routes);
    }
}
