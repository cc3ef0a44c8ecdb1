/*
 * Robolectric tests of the create-profile screen the app opens after onboarding for a user who has
 * no name yet, checked against the user record on the server that AppRun holds. Setup marks
 * onboarding as passed, launches the root activity and waits for the transition fragment that
 * holds the screen. The avatar test gives the package manager a camera app and a gallery app and a
 * media provider, answers the chooser with a generated image, runs the crop activity on it and
 * decodes the uploaded avatar. Native graphics mode makes the bitmaps hold real pixels, which the
 * colour checks rely on.
 */
package com.dradario.familytracker.profile;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.dradario.familytracker.feature.invite.ui.InviteFlowFragment;
import com.dradario.familytracker.network.SystemAccountManager;
import com.dradario.familytracker.screen.root.AppRun;
import com.dradario.familytracker.screen.root.RootActivity;
import com.dradario.familytracker.transition.ui.ScreenTransitionFragment;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.iid.FirebaseInstanceId;
import com.harmonybit.family.gps.tracker.locator.R;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;
import java.util.Base64;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The create-profile screen the splash routes to after onboarding, for a user without a name. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SystemAccountManager.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CreateProfileTest {
    private AppRun run;
    private RootActivity root;

    @Before
    public void start() throws Exception {
        run = new AppRun();
        // blockingAwait makes sure the flag is stored before the app is launched and reads it.
        run.progress().setOnboardingPassed(true).blockingAwait();
        root = run.launch();
        // Waits for the screen before any test touches its views.
        run.await(ScreenTransitionFragment.class);
    }

    @After
    public void stop() {
        run.stop();
    }

    private void type(String name) {
        ((CheckBox) root.findViewById(R.id.cb_agree)).setChecked(true);
        ((EditText) root.findViewById(R.id.et_name)).setText(name);
    }

    private void next() {
        root.findViewById(R.id.btn_next).performClick();
        // The condition is already true, so this returns the first time waitUntil checks it.
        AppRun.waitUntil(() -> true);
    }

    @Test
    public void aNameCreatesTheProfileOnTheServerAndGoesOnToInvitingAFriend() throws Exception {
        type("Ann Lee");
        next();
        // no photo yet: the screen asks once, "not now" goes on without one
        AppRun.waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();

        run.await(InviteFlowFragment.class);
        assertEquals("Ann Lee", run.backend.server.user(run.me()).username);
        // The device token sent with the profile has to be the Firebase instance token of this
        // device.
        assertEquals(FirebaseInstanceId.getInstance().getInstanceId().getResult().getToken(), run.backend.server.user(run.me()).deviceToken);
        assertTrue(run.progress().isProfileCreated().blockingGet());
    }

    @Test
    public void aBlankNameIsRefused() throws Exception {
        type("   ");
        // performClick below runs the click listener even though the button is disabled, so the
        // test checks that the screen itself refuses.
        assertFalse(root.findViewById(R.id.btn_next).isEnabled());
        next();

        assertEquals(root.getString(R.string.create_profile_name_required),
                ((TextInputLayout) root.findViewById(R.id.input_name)).getError().toString());
        // The user exists on the server but has no username, so nothing was sent.
        assertNull(run.backend.server.user(run.me()).username);
        // Still on the create-profile screen, with no navigation onward.
        assertTrue(run.shown() instanceof ScreenTransitionFragment);
    }

    /** The device's media provider, as far as Android reaches it for a camera's output file: it indexes nothing. */
    public static final class MediaProvider extends ContentProvider {
        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            return new Bundle();
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    /**
     * Makes the package manager resolve the intent to a made-up activity app + ".Main" in the
     * package named app, as if that app were installed.
     */
    private void installed(Intent intent, String app) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = app;
        info.activityInfo.name = app + ".Main";
        shadowOf(root.getPackageManager()).addResolveInfoForIntent(intent, info);
    }

    @Test
    public void aPickedImageIsCroppedAndUploadedAsTheAvatar() throws Exception {
        // The media provider is registered first, so the camera intent's output file does not
        // reach a missing authority.
        Robolectric.setupContentProvider(MediaProvider.class, MediaStore.AUTHORITY);
        installed(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), "camera.app");
        installed(new Intent(Intent.ACTION_PICK).setType("image/*"), "gallery.app");
        root.findViewById(R.id.avatar_container).performClick();
        AppRun.waitUntil(() -> shadowOf(root).peekNextStartedActivityForResult() != null);
        Intent chooser = shadowOf(root).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // the chooser offers the camera and the gallery
        List<String> offered = new ArrayList<>(List.of(((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getPackage()));
        for (Parcelable intent : chooser.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS)) {
            offered.add(((Intent) intent).getPackage());
        }
        assertEquals(List.of("camera.app", "gallery.app"), offered.stream().sorted().collect(Collectors.toList()));

        // the gallery answers with an 800x600 image; the crop screen opens on it, centred
        shadowOf(root).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image(800, 600))));
        AppRun.waitUntil(() -> shadowOf(root).peekNextStartedActivityForResult() != null);
        Intent crop = shadowOf(root).getNextStartedActivityForResult().intent;
        // The crop intent is run in its own activity, whose result is handed back to the root by
        // hand further down.
        CropImageActivity cropper = Robolectric.buildActivity(CropImageActivity.class, crop).setup().get();
        // The crop screen starts on the largest square, centred: 600x600 inside 800x600 leaves
        // (800 - 600) / 2 = 100 on each side, so columns 100 to 699.
        assertEquals(new Rect(100, 0, 700, 600), cropper.getCropRect());
        // A 300x300 window, columns 50 to 349 and rows 100 to 399.
        cropper.setCropRect(new Rect(50, 100, 350, 400));
        cropper.crop();
        shadowOf(root).receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());

        type("Ann");
        next();
        run.await(InviteFlowFragment.class);

        byte[] uploaded = Base64.getDecoder().decode(run.backend.server.user(run.me()).avatarBase64);
        Bitmap avatar = BitmapFactory.decodeByteArray(uploaded, 0, uploaded.length);
        // 300x300, the size of the chosen window.
        assertEquals(300, avatar.getWidth());
        assertEquals(300, avatar.getHeight());
        // the window took image columns 50-349: red up to 199, blue after
        assertTrue(Color.red(avatar.getPixel(20, 150)) > 200 && Color.blue(avatar.getPixel(20, 150)) < 60);
        assertTrue(Color.blue(avatar.getPixel(280, 150)) > 200 && Color.red(avatar.getPixel(280, 150)) < 60);
    }

    /** An image file: red left of x=200, blue from there on. */
    private File image(int width, int height) throws Exception {
        // Blue first, then the first 200 columns of every row painted red.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        for (int x = 0; x < 200; x++) {
            for (int y = 0; y < height; y++) {
                bitmap.setPixel(x, y, Color.RED);
            }
        }
        // The same file name each time, so each call overwrites the last image.
        File file = new File(run.backend.app.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless; the quality argument does not change it.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
