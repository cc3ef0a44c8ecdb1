/*
 * Drives the profile screen through the running app. Setup signs a user in, serves a feature
 * config with support contacts, marks location as seen and granted, launches the root activity,
 * opens the profile from the map and waits for the saved name. Each test clicks one card and
 * checks either the server's user record or the intent the activity started.
 */
package com.dradario.familytracker.profile;

import android.Manifest;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.dradario.familytracker.feature.map.ui.MapFragment;
import com.dradario.familytracker.feature.profile.ui.ProfileFragment;
import com.dradario.familytracker.network.SystemAccountManager;
import com.dradario.familytracker.screen.root.AppRun;
import com.dradario.familytracker.screen.root.RootActivity;
import com.dradario.familytracker.transition.ui.ScreenTransitionFragment;
import com.dradario.support.faq.BaseFaqActivity;
import com.harmonybit.family.gps.tracker.locator.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The profile screen, opened from the map's profile button. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SystemAccountManager.class)
public class ProfileScreenTest {
    private AppRun run;
    private RootActivity root;
    private String me;

    @Before
    public void start() throws Exception {
        run = new AppRun();
        // The support entry is what the FAQ and contact-us cards read; the first argument is the
        // sku the config's in-app set lists.
        run.serveFeatures("premium_monthly", "'support':{'email':'help@family.example','faq_url':'https://family.example/faq'}");
        me = run.signIn("Ann Lee");
        run.allowLocationShown().updateNotificationsAllowed().blockingAwait();
        shadowOf(run.backend.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        root = run.launch();
        run.await(MapFragment.class);
        root.findViewById(R.id.btn_profile).performClick();
        run.await(ProfileFragment.class);
        // The name reaches the screen after the fragment attaches, so the wait is on the text
        // itself.
        AppRun.waitUntil(() -> "Ann Lee".contentEquals(((TextView) root.findViewById(R.id.tv_name)).getText()));
    }

    @After
    public void stop() {
        run.stop();
    }

    @Test
    public void showsTheSavedNameAndTogglesNotificationsOnTheServer() {
        // Precondition: push starts enabled, so the click below must turn it off.
        assertTrue(run.backend.server.user(me).push);

        root.findViewById(R.id.card_notification).performClick();

        // The click only starts a request, so the test polls the server record instead of
        // asserting at once.
        AppRun.waitUntil(() -> !run.backend.server.user(me).push);
    }

    @Test
    public void faqOpensTheFaqPageAndContactUsWritesToSupport() {
        root.findViewById(R.id.card_faq).performClick();
        // Peek waits without consuming; getNextStartedActivity then removes the intent, so the
        // contact-us check sees only its own intent.
        AppRun.waitUntil(() -> shadowOf(root).peekNextStartedActivity() != null);
        Intent faq = shadowOf(root).getNextStartedActivity();
        assertEquals(BaseFaqActivity.class.getName(), faq.getComponent().getClassName());
        assertEquals("https://family.example/faq", faq.getStringExtra("url"));

        root.findViewById(R.id.card_contact_us).performClick();
        AppRun.waitUntil(() -> shadowOf(root).peekNextStartedActivity() != null);
        // The started activity carries the email intent in EXTRA_INTENT; the checks read that
        // inner intent.
        Intent email = shadowOf(root).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, email.getAction());
        assertEquals("help@family.example", email.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertTrue(email.getStringExtra(Intent.EXTRA_TEXT).contains("User id: " + me));
    }

    @Test
    public void editingSavesTheNewNameAndGoesBackToTheProfile() {
        root.findViewById(R.id.btn_edit).performClick();
        run.await(ScreenTransitionFragment.class);
        EditText name = root.findViewById(R.id.et_name);
        // The field is filled after the screen attaches; setting text before that could be
        // overwritten.
        AppRun.waitUntil(() -> "Ann Lee".equals(name.getText().toString()));

        name.setText("Ann Smith");
        root.findViewById(R.id.btn_next).performClick();

        run.await(ProfileFragment.class);
        AppRun.waitUntil(() -> "Ann Smith".contentEquals(((TextView) root.findViewById(R.id.tv_name)).getText()));
        // Checking the server too means a name kept only on the device would fail.
        assertEquals("Ann Smith", run.backend.server.user(me).username);
    }
}
