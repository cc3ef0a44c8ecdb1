/*
 * Drives the allow-location screen through AppRun: sign in, launch the fragment, tap Allow, feed
 * back the permission dialog's answer, then check where the route ends up. allowAndAnswer imitates
 * the system dialog: it reads the last permission request recorded on the activity's shadow and
 * answers every requested permission with the same code. Granting should lead to MapFragment, with
 * a high-accuracy fused request and the shown flag set in the profile cache. Denying should keep
 * the screen, start no location requests and leave the flag unset.
 */
package com.dradario.familytracker.feature.map;

import android.content.pm.PackageManager;
import android.widget.TextView;

import com.dradario.familytracker.business.profile.data.local.source.ProfileCacheDataSourceImpl;
import com.dradario.familytracker.feature.map.ui.AllowAccessLocationFragment;
import com.dradario.familytracker.feature.map.ui.MapFragment;
import com.dradario.familytracker.network.SystemAccountManager;
import com.dradario.familytracker.screen.root.AppRun;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationRequest;
import com.harmonybit.family.gps.tracker.locator.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Allow-location, from the splash's route: a named user who has not seen the screen yet. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SystemAccountManager.class)
public class AllowAccessLocationTest {
    private AppRun route;

    @Before
    public void start() throws Exception {
        route = new AppRun();
        route.signIn("Me");
        route.launch(AllowAccessLocationFragment.class);
    }

    @After
    public void stop() {
        route.stop();
    }

    /** Taps "Allow" and gives the system dialog's answer to the root activity. */
    private void allowAndAnswer(int answer) {
        route.shown().requireView().findViewById(R.id.btn_allow).performClick();
        // Idling the main looper runs the work the click posted, including the permission request,
        // before the request is read.
        shadowOf(getMainLooper()).idle();
        ShadowActivity.PermissionsRequest request = shadowOf(route.controller.get()).getLastRequestedPermission();
        // Each requested permission gets its own answer, and all of them get the same code.
        int[] answers = new int[request.requestedPermissions.length];
        Arrays.fill(answers, answer);
        // On a grant, the app's permission state is updated too, so a check made in the callback
        // sees it; a denial leaves that state as it was.
        if (answer == PackageManager.PERMISSION_GRANTED) {
            shadowOf(route.app).grantPermissions(request.requestedPermissions);
        }
        // Answering with the request's own code lets the activity match the reply to its pending
        // request.
        route.controller.get().onRequestPermissionsResult(request.requestCode, request.requestedPermissions, answers);
        // Idled again so the screen's reaction has run before the caller asserts.
        shadowOf(getMainLooper()).idle();
    }

    private boolean markedShown() {
        // The tests treat the profile cache's hasInCache flag as the record that the screen was
        // shown.
        return new ProfileCacheDataSourceImpl(route.app).hasInCache().blockingGet();
    }

    @Test
    public void grantingThePermissionStartsTheUpdatesAndRoutesOnToTheMap() {
        allowAndAnswer(PackageManager.PERMISSION_GRANTED);

        route.await(MapFragment.class);
        // The first request the client recorded is the one the map screen started.
        LocationRequest request = FusedLocationProviderClient.getRequests().values().iterator().next();
        assertEquals(LocationRequest.PRIORITY_HIGH_ACCURACY, request.getPriority());
        assertTrue(markedShown());
    }

    @Test
    public void refusingKeepsTheScreenWithItsExplanation() {
        allowAndAnswer(PackageManager.PERMISSION_DENIED);

        assertTrue(route.shown() instanceof AllowAccessLocationFragment);
        assertTrue(FusedLocationProviderClient.getRequests().isEmpty());
        // The explanation is looked up in the activity's view tree and must be visible with the
        // resource text.
        TextView explanation = route.controller.get().findViewById(R.id.allow_access_location_explanation);
        assertTrue(explanation.isShown());
        assertEquals(route.app.getString(R.string.allow_access_location_explanation), explanation.getText().toString());
        assertFalse(markedShown());
    }
}
