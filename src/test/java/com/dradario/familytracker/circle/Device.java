package com.dradario.familytracker.circle;

import android.Manifest;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.android.billingclient.api.PlayStoreStandIn;
import com.dradario.familytracker.analytics2.Placement;
import com.dradario.familytracker.auth.repository.AndroidAuthManager;
import com.dradario.familytracker.business.profile.data.local.source.ProfileCacheDataSourceImpl;
import com.dradario.familytracker.business.profile.data.local.source.ProfilePreferencesDataSourceImpl;
import com.dradario.familytracker.business.profile.domain.usecase.MarkTutorialAsPassedUseCase;
import com.dradario.familytracker.component.ComponentInjector;
import com.dradario.familytracker.di.module.PromoModule;
import com.dradario.familytracker.feature.map.ui.MapFragment;
import com.dradario.familytracker.navigation.PlacementPayload;
import com.dradario.familytracker.network.Backend;
import com.dradario.familytracker.photo.picker.ProfileLocalRepository;
import com.dradario.familytracker.photo.picker.ProfileProgressRepository;
import com.dradario.familytracker.placement.ui.FeatureFragment;
import com.dradario.familytracker.screen.root.RootActivity;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.GeofencingClient;
import com.google.android.libraries.places.api.Places;
import com.harmonybit.family.gps.tracker.locator.R;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import standin.server.StandInServer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app on a device, started as Android starts it (App, then RootActivity over the real graph),
 * against the stand-in server. The device's user is known to the server by name and has seen the
 * location screen and the map tutorial, so the splash routes to the map.
 */
public final class Device {
    public final Backend backend;
    public final StandInServer server;
    public final String me;
    public ActivityController<RootActivity> controller;

    public Device(String name) throws Exception {
        backend = new Backend();
        server = backend.server;
        System.setProperty(PromoModule.PROMO_CONFIG_URL_PROPERTY, server.baseUrl() + "/v2/promos?lang=en");
        Settings.System.putInt(backend.app.getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT, 30_000);
        shadowOf(backend.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // An earlier run of the app: signed in, the profile named, the location screen and the tutorial seen.
        AndroidAuthManager auth = new AndroidAuthManager(backend.app);
        auth.login().blockingAwait();
        me = server.userIdOf(auth.getToken().getValue());
        server.user(me).username = name;
        new ProfileLocalRepository(new ProfileCacheDataSourceImpl(backend.app)).updateNotificationsAllowed().blockingAwait();
        new MarkTutorialAsPassedUseCase(new ProfileProgressRepository(new ProfilePreferencesDataSourceImpl(backend.app))).invoke().blockingAwait();
    }

    /** The launcher starts the app: the splash routes to the map. */
    public MapFragment openMap() {
        return start(new Intent(Intent.ACTION_MAIN), MapFragment.class);
    }

    /** RootActivity started with the intent, once it shows the screen. */
    public <T extends Fragment> T start(Intent intent, Class<T> screen) {
        controller = Robolectric.buildActivity(RootActivity.class, intent).setup();
        return shown(screen);
    }

    /** The user leaves the app: its activity goes. */
    public void closeApp() {
        controller.pause().stop().destroy();
        controller = null;
    }

    public Fragment current() {
        return controller.get().getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    public <T extends Fragment> T shown(Class<T> screen) {
        until(() -> screen.isInstance(current()) && current().getView() != null);
        return screen.cast(current());
    }

    /** The premium offer, once shown: its placement. */
    public Placement offerShown() {
        return ((PlacementPayload) shown(FeatureFragment.class).requireArguments().getSerializable("premium_promo_navigation_argument")).getPlacement();
    }

    /** Runs the main looper until the condition holds (the server answers on other threads). */
    public static void until(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 30_000L;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            shadowOf(getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue("condition not met", condition.getAsBoolean());
    }

    /** The first shown view under the root (laid out as on a phone) whose text is the given one. */
    public static View withText(View root, String text) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        return find(root, text);
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text) && view.isShown()) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** What another member's app sends to the server, with that member's token. */
    public String call(String userId, String path, String json) throws Exception {
        Request request = new Request.Builder().url(server.baseUrl() + path).header("Dradario-Authorization", server.tokenOf(userId))
                .post(RequestBody.create(MediaType.parse("application/json"), json)).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            assertTrue(response.toString(), response.isSuccessful());
            return response.body().string();
        }
    }

    /** Another user, in the device user's group by an invite they accepted; returns their id. */
    public String memberJoins(String groupId, String name) throws Exception {
        String member = server.addUser(name);
        call(member, "/v1/invite/" + server.createInvite(me, groupId, System.currentTimeMillis() + 3_600_000L), "{}");
        return member;
    }

    public void stop() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        System.clearProperty(PromoModule.PROMO_CONFIG_URL_PROPERTY);
        backend.stop();
        FusedLocationProviderClient.reset();
        GeofencingClient.reset();
        PlayStoreStandIn.reset();
        Places.reset();
        ComponentInjector.INSTANCE.clear();
    }
}
