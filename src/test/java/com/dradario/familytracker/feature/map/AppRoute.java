package com.dradario.familytracker.feature.map;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.provider.Settings;

import androidx.fragment.app.Fragment;
import androidx.work.Configuration;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import com.android.billingclient.api.PlayStoreStandIn;
import com.dradario.familytracker.auth.repository.AndroidAuthManager;
import com.dradario.familytracker.business.profile.data.local.source.ProfileCacheDataSourceImpl;
import com.dradario.familytracker.business.profile.data.local.source.ProfilePreferencesDataSourceImpl;
import com.dradario.familytracker.component.ComponentInjector;
import com.dradario.familytracker.di.module.PromoModule;
import com.dradario.familytracker.network.Backend;
import com.dradario.familytracker.screen.root.RootActivity;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.GeofencingClient;
import com.google.android.libraries.places.api.Places;
import com.harmonybit.family.gps.tracker.locator.R;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import standin.server.StandInServer;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app as Android starts it (App, then the launcher RootActivity with the real graph) for a user the
 * stand-in server knows by name, signed in on the device; the splash routes by that user's state.
 * WorkManager runs work at once on a background thread (no work-testing of this era is served).
 */
public final class AppRoute {
    private final Backend backend = new Backend();
    public final StandInServer server = backend.server;
    public final Application app = backend.app;
    public final String me;
    private final ExecutorService work = Executors.newSingleThreadExecutor();
    private ActivityController<RootActivity> controller;

    public AppRoute() throws Exception {
        FusedLocationProviderClient.reset();
        GeofencingClient.reset();
        Places.reset();
        PlayStoreStandIn.reset();
        System.setProperty(PromoModule.PROMO_CONFIG_URL_PROPERTY, server.baseUrl() + "/v2/promos?lang=en");
        Settings.System.putInt(app.getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT, 30_000);
        AndroidAuthManager auth = new AndroidAuthManager(app);
        auth.login().blockingAwait();
        me = server.userIdOf(auth.getToken().getValue());
        call(me, "PUT", "/v1/ft_user", "{'username':'Me'}");
        WorkManagerImpl.setDelegate(new WorkManagerImpl(app, new Configuration.Builder().setExecutor(work).setTaskExecutor(Runnable::run).build(),
                new WorkManagerTaskExecutor(Runnable::run), true));
    }

    /** A user who has seen the allow-location screen, granted the permission and passed the map's tutorial. */
    public AppRoute onTheMap() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        new ProfileCacheDataSourceImpl(app).save().blockingAwait();
        new ProfilePreferencesDataSourceImpl(app).clear().blockingAwait();
        return this;
    }

    /** Launches the app and waits for the splash to route to the screen. */
    public <T extends Fragment> T launch(Class<T> screen) {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClassName(app, RootActivity.class.getName());
        controller = Robolectric.buildActivity(RootActivity.class, launcher).setup();
        return await(screen);
    }

    public RootActivity activity() {
        return controller.get();
    }

    public Fragment shown() {
        return activity().getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /** Waits until the root container shows the screen, its view made. */
    public <T extends Fragment> T await(Class<T> screen) {
        until(() -> screen.isInstance(shown()) && shown().getView() != null);
        return screen.cast(shown());
    }

    /** Runs the main looper until the condition holds; the server, the workers and Glide answer on other threads. */
    public static void until(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 30_000L;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("condition not met in 30 s");
            }
            shadowOf(getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The state of the last work WorkManager was given for the worker class; null before any. */
    public WorkInfo work(Class<?> worker) {
        try {
            List<WorkInfo> infos = WorkManager.getInstance(app).getWorkInfosByTag(worker.getName()).get();
            return infos.isEmpty() ? null : infos.get(infos.size() - 1);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Whether the worker ran once, failed and waits in WorkManager's queue for its retry. */
    public boolean retried(Class<?> worker) {
        WorkInfo info = work(worker);
        return info != null && info.getState() == WorkInfo.State.ENQUEUED && info.getRunAttemptCount() == 1;
    }

    /** A call to the stand-in server as another user's app makes it; its HTTP code. */
    public int call(String userId, String method, String path, String json) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        connection.setRequestMethod(method);
        connection.setRequestProperty("Dradario-Authorization", server.tokenOf(userId));
        connection.setRequestProperty("Content-Type", "application/json");
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        return connection.getResponseCode();
    }

    public void stop() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        ComponentInjector.INSTANCE.clear();
        WorkManagerImpl.setDelegate(null);
        work.shutdownNow();
        System.clearProperty(PromoModule.PROMO_CONFIG_URL_PROPERTY);
        backend.stop();
        FusedLocationProviderClient.reset();
        GeofencingClient.reset();
        Places.reset();
    }
}
