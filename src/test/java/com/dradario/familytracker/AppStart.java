package com.dradario.familytracker;

import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dradario.familytracker.di.module.PromoModule;
import com.dradario.familytracker.di2.NetworkModule2;
import com.dradario.familytracker.network.SystemAccountManager;
import com.dradario.familytracker.screen.root.RootActivity;
import com.harmonybit.family.gps.tracker.locator.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import standin.server.StandInServer;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the program (README: "Start the program"): the stand-in server, then the app as Android
 * starts it (App, then the launcher RootActivity), here under Robolectric. Prints each screen the
 * app shows and its texts, and saves a screenshot of it under target/, until the splash has routed
 * on. Not part of the test suite: run it on its own.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SystemAccountManager.class, qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        StandInServer server = new StandInServer().start(0);
        System.setProperty(NetworkModule2.BASE_URL_PROPERTY, server.baseUrl());
        System.setProperty(PromoModule.PROMO_CONFIG_URL_PROPERTY, server.baseUrl() + "/v2/promos?lang=en");
        System.out.println("Stand-in server on " + server.baseUrl());
        // What the device has: its account service, and the screen timeout the screen lock reads.
        SystemAccountManager.bindAuthenticator(RuntimeEnvironment.getApplication());
        Settings.System.putInt(RuntimeEnvironment.getApplication().getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT, 30_000);

        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(RuntimeEnvironment.getApplication(), RootActivity.class.getName());
        ActivityController<RootActivity> controller = Robolectric.buildActivity(RootActivity.class, launcher).setup();
        List<Class<?>> shown = new ArrayList<>();
        for (int i = 0; i < 300 && shown.size() < 2; i++) {
            shadowOf(getMainLooper()).idle();
            Fragment screen = controller.get().getSupportFragmentManager().findFragmentById(R.id.fragment_container);
            if (screen != null && screen.getView() != null && !shown.contains(screen.getClass())) {
                shown.add(screen.getClass());
                show(controller.get(), screen, shown.size());
            }
            Thread.sleep(50);
        }
        controller.pause().stop().destroy();
        server.stop();
    }

    private static void show(RootActivity activity, Fragment screen, int index) throws Exception {
        List<String> texts = new ArrayList<>();
        collectTexts(screen.getView(), texts);
        System.out.println("Screen " + index + ": " + screen.getClass().getSimpleName() + " shows "
                + (texts.isEmpty() ? "no text (its background only)" : texts));
        View decor = activity.getWindow().getDecorView();
        int width = 1080;
        int height = 1920;
        decor.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        decor.draw(new android.graphics.Canvas(bitmap));
        File file = new File("target", "start-" + index + "-" + screen.getClass().getSimpleName() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + file.getPath());
    }

    private static void collectTexts(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
