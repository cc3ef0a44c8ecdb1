package com.dradario.familytracker.screen.root;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.work.Configuration;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import com.android.billingclient.api.PlayStoreStandIn;
import com.dradario.familytracker.analytics2.Placement;
import com.dradario.familytracker.auth.repository.AndroidAuthManager;
import com.dradario.familytracker.business.profile.domain.usecase.MarkTutorialAsPassedUseCase;
import com.dradario.familytracker.component.ComponentInjector;
import com.dradario.familytracker.di.data.DataSourceModule;
import com.dradario.familytracker.di.module.PromoModule;
import com.dradario.familytracker.navigation.PlacementPayload;
import com.dradario.familytracker.network.Backend;
import com.dradario.familytracker.photo.picker.ProfileLocalRepository;
import com.dradario.familytracker.photo.picker.ProfileProgressRepository;
import com.dradario.familytracker.placement.ui.FeatureFragment;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.GeofencingClient;
import com.google.android.libraries.places.api.Places;
import com.harmonybit.family.gps.tracker.locator.R;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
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
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The program as Android runs it, over the stand-in server: the App Robolectric created (its real
 * graph), the settings pointed at the server, then the launcher RootActivity and the screens its
 * routes show. WorkManager runs work at once on a background thread, and its own tasks on another
 * (no work-testing of this era is served). Tests need {@code @Config(shadows = SystemAccountManager.class)}.
 */
public final class AppRun {
    public final Backend backend;
    public final StandInServer server;
    public final Application app;
    private final ExecutorService work = Executors.newSingleThreadExecutor();
    /** WorkManager's own tasks, on a background thread of their own as on a device. */
    private final ExecutorService tasks = Executors.newSingleThreadExecutor();
    public ActivityController<RootActivity> controller;

    public AppRun() throws Exception {
        backend = new Backend();
        server = backend.server;
        app = backend.app;
        System.setProperty(PromoModule.PROMO_CONFIG_URL_PROPERTY, server.baseUrl() + "/v2/promos?lang=en");
        // Set on every device; the screen lock timer reads it.
        Settings.System.putInt(app.getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT, 30_000);
        WorkManagerImpl.setDelegate(new WorkManagerImpl(app, new Configuration.Builder().setExecutor(work).setTaskExecutor(tasks).build(),
                new WorkManagerTaskExecutor(tasks), true));
    }

    /** Serves a promo config with the given features and promo templates (JSON with ' for "), the store selling the subscription sku. */
    public void serveFeatures(String sku, String features, String... templates) {
        server.putPromoConfig(("{'segments':{},'promo_templates':{" + String.join(",", templates) + "},'features':{'inapps':{'in_apps_set':[{'product_id':'"
                + sku + "','product_type':'subs','in_app_type':'subscription'}]}," + features + "}}").replace('\'', '"'));
    }

    /** The server's id of the user the device is signed in as. */
    public String me() throws Exception {
        return server.userIdOf(new AndroidAuthManager(app).getToken().getValue());
    }

    /** A user who used the app before: the device signed in, the server knowing their name. */
    public String signIn(String name) throws Exception {
        new AndroidAuthManager(app).login().blockingAwait();
        server.user(me()).username = name;
        return me();
    }

    /** A user who has seen the allow-location screen, granted the permission and passed the map's tutorial. */
    public AppRun onTheMap() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        allowLocationShown().updateNotificationsAllowed().blockingAwait();
        new MarkTutorialAsPassedUseCase(progress()).invoke().blockingAwait();
        return this;
    }

    /** The onboarding and profile-creation progress the app keeps on the device. */
    public ProfileProgressRepository progress() {
        return DataSourceModule.instance.provideProfileProgressRepository(DataSourceModule.instance.provideLocationPermissionLocalSource(app));
    }

    /** Whether the app has shown the allow-location screen, as the app keeps it on the device. */
    public ProfileLocalRepository allowLocationShown() {
        return DataSourceModule.instance.provideProfileLocalRepository(DataSourceModule.instance.provideLocationStateDataSource(app));
    }

    /** Launches RootActivity as the launcher does. */
    public RootActivity launch() {
        return launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(app, RootActivity.class.getName()));
    }

    public RootActivity launch(Intent intent) {
        controller = Robolectric.buildActivity(RootActivity.class, intent).setup();
        return controller.get();
    }

    /** Launches the app and waits for the splash to route to the screen. */
    public <T extends Fragment> T launch(Class<T> screen) {
        launch();
        return await(screen);
    }

    /** The user leaves the app: its activity goes. */
    public void closeApp() {
        controller.pause().stop().destroy();
        controller = null;
    }

    public Fragment shown() {
        return controller.get().getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /** Waits (up to 30 s, running the main looper) until the app shows this screen. */
    public <T extends Fragment> T await(Class<T> screen) {
        waitUntil(() -> screen.isInstance(shown()) && shown().getView() != null);
        return screen.cast(shown());
    }

    /** The premium offer, once shown: its placement. */
    public Placement offerShown() {
        return ((PlacementPayload) await(FeatureFragment.class).requireArguments().getSerializable("premium_promo_navigation_argument")).getPlacement();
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

    /** The retry's backoff has passed: WorkManager runs the worker's last work again, with the same input. */
    public void runRetry(Class<?> worker) {
        String id = work(worker).getId().toString();
        WorkManagerImpl workManager = WorkManagerImpl.getInstance(app);
        workManager.getWorkDatabase().workSpecDao().setPeriodStartTime(id, 0);
        workManager.startWork(id);
    }

    /** A call to the stand-in server as another user's app makes it, which the server answers with 200; the body. */
    public String call(String userId, String method, String path, String json) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        connection.setRequestMethod(method);
        connection.setRequestProperty("Dradario-Authorization", server.tokenOf(userId));
        connection.setRequestProperty("Content-Type", "application/json");
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(method + " " + path, 200, connection.getResponseCode());
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try (InputStream in = connection.getInputStream()) {
            in.transferTo(body);
        }
        return body.toString(StandardCharsets.UTF_8);
    }

    /** Another user, in the group by an invite from the device's user that they accepted; returns their id. */
    public String memberJoins(String groupId, String name) throws Exception {
        String member = server.addUser(name);
        call(member, "POST", "/v1/invite/" + server.createInvite(me(), groupId, System.currentTimeMillis() + 3_600_000L), "{}");
        return member;
    }

    public void stop() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        ComponentInjector.INSTANCE.clear();
        WorkManagerImpl.setDelegate(null);
        work.shutdownNow();
        tasks.shutdownNow();
        System.clearProperty(PromoModule.PROMO_CONFIG_URL_PROPERTY);
        backend.stop();
        PlayStoreStandIn.reset();
        FusedLocationProviderClient.reset();
        GeofencingClient.reset();
        Places.reset();
    }
}
