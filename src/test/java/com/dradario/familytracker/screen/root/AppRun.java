package com.dradario.familytracker.screen.root;

import android.content.Intent;
import android.provider.Settings;

import androidx.fragment.app.Fragment;

import com.android.billingclient.api.PlayStoreStandIn;
import com.dradario.familytracker.auth.repository.AndroidAuthManager;
import com.dradario.familytracker.component.ComponentInjector;
import com.dradario.familytracker.di.data.DataSourceModule;
import com.dradario.familytracker.di.module.PromoModule;
import com.dradario.familytracker.network.Backend;
import com.dradario.familytracker.photo.picker.ProfileLocalRepository;
import com.dradario.familytracker.photo.picker.ProfileProgressRepository;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.GeofencingClient;
import com.harmonybit.family.gps.tracker.locator.R;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.function.BooleanSupplier;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * The program as Android runs it, over the stand-in server: the App Robolectric created (its real
 * graph), the settings pointed at the server, then the launcher RootActivity and the screens its
 * routes show. Tests need {@code @Config(shadows = SystemAccountManager.class)}.
 */
public final class AppRun {
    public final Backend backend;
    public ActivityController<RootActivity> controller;

    public AppRun() throws Exception {
        backend = new Backend();
        System.setProperty(PromoModule.PROMO_CONFIG_URL_PROPERTY, backend.server.baseUrl() + "/v2/promos?lang=en");
        // Set on every device; the screen lock timer reads it.
        Settings.System.putInt(backend.app.getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT, 30_000);
    }

    /** Serves a promo config with the given features (JSON with ' for "), the store selling the subscription sku. */
    public void serveFeatures(String sku, String features) {
        backend.server.putPromoConfig(("{'segments':{},'promo_templates':{},'features':{'inapps':{'in_apps_set':[{'product_id':'"
                + sku + "','product_type':'subs','in_app_type':'subscription'}]}," + features + "}}").replace('\'', '"'));
    }

    /** The server's id of the user the device is signed in as. */
    public String me() throws Exception {
        return backend.server.userIdOf(new AndroidAuthManager(backend.app).getToken().getValue());
    }

    /** A user who used the app before: the device signed in, the server knowing their name. */
    public String signIn(String name) throws Exception {
        new AndroidAuthManager(backend.app).login().blockingAwait();
        backend.server.user(me()).username = name;
        return me();
    }

    /** The onboarding and profile-creation progress the app keeps on the device. */
    public ProfileProgressRepository progress() {
        return DataSourceModule.instance.provideProfileProgressRepository(DataSourceModule.instance.provideLocationPermissionLocalSource(backend.app));
    }

    /** Whether the app has shown the allow-location screen, as the app keeps it on the device. */
    public ProfileLocalRepository allowLocationShown() {
        return DataSourceModule.instance.provideProfileLocalRepository(DataSourceModule.instance.provideLocationStateDataSource(backend.app));
    }

    /** Launches RootActivity as the launcher does. */
    public RootActivity launch() {
        return launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(backend.app, RootActivity.class.getName()));
    }

    public RootActivity launch(Intent intent) {
        controller = Robolectric.buildActivity(RootActivity.class, intent).setup();
        return controller.get();
    }

    public Fragment shown() {
        return controller.get().getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /** Waits (up to 30 s, running the main looper) until the app shows this screen. */
    public <T extends Fragment> T await(Class<T> screen) {
        waitUntil(() -> screen.isInstance(shown()) && shown().getView() != null);
        return screen.cast(shown());
    }

    /** Runs the main looper until the condition holds; the server and the app's workers run on other threads. */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30_000;
        while (true) {
            shadowOf(getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in 30 s");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    public void stop() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        System.clearProperty(PromoModule.PROMO_CONFIG_URL_PROPERTY);
        backend.stop();
        PlayStoreStandIn.reset();
        FusedLocationProviderClient.reset();
        GeofencingClient.reset();
        ComponentInjector.INSTANCE.clear();
    }
}
