package com.dradario.familytracker.profile;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.dradario.familytracker.activity.ActivityResult;
import com.dradario.familytracker.common.ui.action.ActionCallbacks;
import com.dradario.familytracker.component.ComponentInjector;
import com.dradario.familytracker.component.WeakComponentHolder;
import com.dradario.familytracker.di.data.DataSourceModule;
import com.dradario.familytracker.navigation.NavigationType;
import com.dradario.familytracker.navigation.Screen;
import com.dradario.familytracker.navigation.ScreenRouter;
import com.dradario.familytracker.navigation.ScreenTransition;
import com.dradario.familytracker.navigation.TutorialStep;
import com.dradario.familytracker.navigation3.NavigationArgumentFragment;
import com.dradario.familytracker.photo.picker.AvatarFileProvider;
import com.dradario.familytracker.photo.picker.CacheCleaner;
import com.dradario.familytracker.photo.picker.CropPhotoPicker;
import com.dradario.familytracker.photo.picker.ProfileLocalRepository;
import com.dradario.familytracker.photo.picker.ProfileProgressRepository;
import com.dradario.familytracker.photo.picker.ProfileRepository;
import com.dradario.familytracker.business.auth.data.manager.AuthManager;
import com.dradario.familytracker.business.groups.data.repository.GroupsRepository;
import com.dradario.familytracker.network.state.NetworkStateChecker;
import com.dradario.familytracker.profile.data.remote.api.ProfileApiService;
import com.dradario.familytracker.profile.di2.DaggerProfileComponent;
import com.dradario.familytracker.profile.di2.ProfileDependencies;
import com.dradario.familytracker.profile.di2.ViewModelFactoryProvider;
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
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Base64;
import java.util.List;

import analytics.core.Analyst;

import com.dradario.familytracker.network.SystemAccountManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J7: creating the profile from the create-profile screen, as the navigation opens it. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SystemAccountManager.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CreateProfileTest {
    private ProfileWorld world;
    private HostActivity activity;
    private CropPhotoPicker picker;

    @Before
    public void start() throws Exception {
        world = new ProfileWorld();
        FirebaseInstanceId.getInstance().setToken(world.app, "device-token-1");
        activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        picker = new CropPhotoPicker(activity);
        // the create-profile route as the onboarding's CreateProfileScreenFactory gives it
        show(new ScreenTransition(R.drawable.ic_plus_with_background, R.drawable.ic_arrow_forward,
                R.string.create_profile_title_create_your_profile, NavigationType.FORWARD, false, false, false, true));
    }

    /** Opens the screen with a component of its own, as the app's injector gives one to each screen. */
    private void show(ScreenTransition argument) {
        ProfileDependencies dependencies = dependencies(world, picker);
        ComponentInjector.INSTANCE.register(world.app, List.of(new WeakComponentHolder<>(ViewModelFactoryProvider.class,
                () -> DaggerProfileComponent.builder().dependencies(dependencies).build())));
        activity.show(new NavigationArgumentFragment(argument).getFragment());
    }

    @After
    public void stop() {
        world.stop();
    }

    @Test
    public void aNameCreatesTheProfileOnTheServerAndGoesOnToInvitingAFriend() {
        type("Ann Lee");
        click(R.id.btn_next);
        // no photo yet: the screen asks once, "not now" goes on without one
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        ProfileWorld.await(() -> !world.router.calls.isEmpty());

        assertEquals("[replaceScreens [invite flow]]", world.router.calls.toString());
        assertEquals("Ann Lee", world.backend.server.user(world.me).username);
        assertEquals("device-token-1", world.backend.server.user(world.me).deviceToken);
        assertEquals("Ann Lee", world.profiles.get().blockingGet().getName());
        assertFalse(world.backend.server.groupsOf(world.me).isEmpty());
        assertTrue(world.analyst.events.contains("event_profile_completed"));
    }

    @Test
    public void aBlankNameIsRefused() {
        type("   ");
        assertFalse(activity.findViewById(R.id.btn_next).isEnabled());
        click(R.id.btn_next);
        ProfileWorld.await(() -> true);

        assertEquals(activity.getString(R.string.create_profile_name_required),
                ((TextInputLayout) activity.findViewById(R.id.input_name)).getError().toString());
        assertNull(world.backend.server.user(world.me).username);
        assertTrue(world.router.calls.isEmpty());
    }

    @Test
    public void aPickedImageIsCroppedAndUploadedAsTheAvatar() throws Exception {
        click(R.id.avatar_container);
        ShadowActivity.IntentForResult chooser = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CHOOSER, chooser.intent.getAction());

        // the gallery answers with an 800x600 image; the crop screen opens on it
        picker.onActivityResult(activity, new ActivityResult(chooser.requestCode, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(image(800, 600)))));
        ShadowActivity.IntentForResult crop = shadowOf(activity).getNextStartedActivityForResult();
        CropImageActivity cropper = Robolectric.buildActivity(CropImageActivity.class, crop.intent).setup().get();
        assertEquals(new Rect(100, 0, 700, 600), cropper.getCropRect());
        cropper.setCropRect(new Rect(50, 100, 350, 400));
        cropper.crop();
        picker.onActivityResult(activity, new ActivityResult(crop.requestCode, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent()));

        type("Ann");
        click(R.id.btn_next);
        ProfileWorld.await(() -> !world.router.calls.isEmpty());

        byte[] uploaded = Base64.getDecoder().decode(world.backend.server.user(world.me).avatarBase64);
        Bitmap avatar = BitmapFactory.decodeByteArray(uploaded, 0, uploaded.length);
        assertEquals(300, avatar.getWidth());
        assertEquals(300, avatar.getHeight());
        // the window took image columns 50-349: red up to 199, blue after
        assertTrue(Color.red(avatar.getPixel(20, 150)) > 200 && Color.blue(avatar.getPixel(20, 150)) < 60);
        assertTrue(Color.blue(avatar.getPixel(280, 150)) > 200 && Color.red(avatar.getPixel(280, 150)) < 60);
        assertTrue(world.analyst.events.contains("event_avatar_completed"));
    }

    @Test
    public void offlineNoProfileIsMadeAndTheErrorIsReported() {
        shadowOf((ConnectivityManager) world.app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        type("Ann");
        click(R.id.btn_next);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        ProfileWorld.await(() -> world.analyst.events.contains("error_no_internet"));

        assertNull(world.backend.server.user(world.me).username);
        assertTrue(world.router.calls.isEmpty());
    }

    @Test
    public void editingFillsTheSavedProfileSavesTheChangeAndGoesBack() {
        world.backend.server.user(world.me).username = "Ann";
        world.profiles.fetch().blockingGet();
        // the edit route as the profile screen's EditProfileScreenFactory gives it
        show(new ScreenTransition(R.drawable.ic_edit_with_background, R.drawable.ic_tick,
                R.string.create_profile_title_edit_your_profile, NavigationType.CONFIRM, true, false, true, false));
        EditText name = activity.findViewById(R.id.et_name);
        ProfileWorld.await(() -> "Ann".equals(name.getText().toString()));

        name.setText("Ann Lee");
        click(R.id.btn_next);
        ProfileWorld.await(() -> !world.router.calls.isEmpty());

        assertEquals("[goBack]", world.router.calls.toString());
        assertEquals("Ann Lee", world.backend.server.user(world.me).username);
        assertEquals("Ann Lee", world.profiles.get().blockingGet().getName());
    }

    private void type(String name) {
        ((CheckBox) activity.findViewById(R.id.cb_agree)).setChecked(true);
        ((EditText) activity.findViewById(R.id.et_name)).setText(name);
    }

    private void click(int id) {
        View view = activity.findViewById(id);
        view.performClick();
        ProfileWorld.await(() -> true);
    }

    /** An image file: red left of x=200, blue from there on. */
    private File image(int width, int height) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        for (int x = 0; x < 200; x++) {
            for (int y = 0; y < height; y++) {
                bitmap.setPixel(x, y, Color.RED);
            }
        }
        File file = new File(world.app.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** The create-profile component's dependencies, as the app's graph gives them, over the world's data layer. */
    static ProfileDependencies dependencies(ProfileWorld world, AvatarFileProvider avatars) {
        DataSourceModule data = DataSourceModule.instance;
        ActionCallbacks routes = new ActionCallbacks() {
            @Override
            public Screen getActionFor(TutorialStep step) {
                return ProfileWorld.screen("map " + step);
            }

            @Override
            public Screen getPrimaryAction() {
                return ProfileWorld.screen("allow location");
            }

            @Override
            public Screen getSecondaryAction() {
                return ProfileWorld.screen("invite flow");
            }
        };
        return new ProfileDependencies() {
            @Override public AuthManager getLoginApi() { return world.auth; }
            @Override public GroupsRepository getDataSource() { return world.groups; }
            @Override public ProfileRepository getLocalCache() { return world.profiles; }
            @Override public NetworkStateChecker getNetworkChecker() { return world.network; }
            @Override public ProfileApiService getProfileApiService() { return world.retrofit.create(ProfileApiService.class); }
            @Override public AvatarFileProvider getProfileRepository() { return avatars; }
            @Override public CacheCleaner getProfileCache() {
                return data.provideCacheCleaner(world.db, data.provideMapInfoRepositoryImpl(data.provideMapTypeLocalSource(world.app)),
                        getUserDataRepository());
            }
            @Override public ProfileProgressRepository getUserDataStore() {
                return data.provideProfileProgressRepository(data.provideLocationPermissionLocalSource(world.app));
            }
            @Override public ProfileLocalRepository getUserDataRepository() {
                return data.provideProfileLocalRepository(data.provideLocationStateDataSource(world.app));
            }
            @Override public ActionCallbacks getNavigationProvider() { return routes; }
            @Override public ScreenRouter getAppRouter() { return world.router; }
            @Override public Analyst getAnalyst() { return world.analyst; }
        };
    }
}
