/*
 * Starts the app through AppRun, then polls up to 300 times, idling the main looper and sleeping
 * 50 ms each round, until two distinct fragment classes have been reported, and finally stops the
 * run. show() renders the activity's whole decor view, not just the fragment, while collectTexts()
 * walks only the fragment's visible views, depth first.
 */
package com.dradario.familytracker;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dradario.familytracker.network.SystemAccountManager;
import com.dradario.familytracker.screen.root.AppRun;
import com.dradario.familytracker.screen.root.RootActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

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
        AppRun run = new AppRun();
        System.out.println("Stand-in server on " + run.server.baseUrl());
        RootActivity activity = run.launch();
        List<Class<?>> shown = new ArrayList<>();
        // Stops at the second new screen class or after 300 rounds, about 15 seconds of sleep.
        for (int i = 0; i < 300 && shown.size() < 2; i++) {
            shadowOf(getMainLooper()).idle();
            Fragment screen = run.shown();
            // A fragment without a view yet is retried on a later round; a class already reported
            // is not shown again.
            if (screen != null && screen.getView() != null && !shown.contains(screen.getClass())) {
                shown.add(screen.getClass());
                show(activity, screen, shown.size());
            }
            Thread.sleep(50);
        }
        run.stop();
    }

    private static void show(RootActivity activity, Fragment screen, int index) throws Exception {
        List<String> texts = new ArrayList<>();
        collectTexts(screen.getView(), texts);
        System.out.println("Screen " + index + ": " + screen.getClass().getSimpleName() + " shows "
                + (texts.isEmpty() ? "no text (its background only)" : texts));
        View decor = activity.getWindow().getDecorView();
        int width = 1080;
        int height = 1920;
        // Measured and laid out at exactly 1080 by 1920 pixels before drawing, so the bitmap does
        // not depend on the window's own layout; the configured xhdpi 360 by 640 dp screen would
        // be 720 by 1280.
        decor.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        decor.draw(new android.graphics.Canvas(bitmap));
        // The target directory must already exist, otherwise FileOutputStream throws.
        File file = new File("target", "start-" + index + "-" + screen.getClass().getSimpleName() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + file.getPath());
    }

    private static void collectTexts(View view, List<String> texts) {
        // An INVISIBLE or GONE view hides its whole subtree, so none of its texts are collected.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        // Children are visited in index order, so texts come out in layout order.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
