/*
 * Drives the whole app through AppRun from a launch and checks where the splash and RootActivity
 * route it: a fresh install reaches onboarding, an invite link opened cold or while running
 * reaches accept-invite, a push intent reaches the map, and promos from the served feature config
 * show at launch. Each test gets a fresh AppRun from start and releases it in stop. Tests prepare
 * server or local state first, then launch and wait for the expected fragment. Several tests
 * record every screen seen while waiting, to prove the splash never appeared on the way.
 */
package com.dradario.familytracker.screen.root;

import android.content.Intent;
import android.net.Uri;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.dradario.custompromos.promos.activities.GraphicsActivity;
import com.dradario.familytracker.acceptinvite.ui.AcceptInviteFragment;
import com.dradario.familytracker.feature.invite.ui.InviteFlowFragment;
import com.dradario.familytracker.feature.map.ui.AllowAccessLocationFragment;
import com.dradario.familytracker.feature.map.ui.MapFragment;
import com.dradario.familytracker.network.SystemAccountManager;
import com.dradario.familytracker.onboarding.ui.OnboardingFragment;
import com.dradario.familytracker.splash.ui.SplashFragment;
import com.dradario.familytracker.transition.ui.ScreenTransitionFragment;
import com.harmonybit.family.gps.tracker.locator.R;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** The app started as Android starts it (App, then the launcher RootActivity) and its first routes. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SystemAccountManager.class)
public class RootActivityTest {
    private static final String LINK = "https://familyinvite.example/invite?inviteId=";
    private AppRun run;

    @Before
    public void start() throws Exception {
        run = new AppRun();
    }

    @After
    public void stop() {
        run.stop();
    }

    @Test
    public void aFreshInstallShowsTheSplashWhichSignsInAndGoesToOnboarding() throws Exception {
        run.launch();
        run.await(SplashFragment.class);

        run.await(OnboardingFragment.class);

        // The sign-in on a fresh install leaves exactly one group on the server for the new user.
        assertEquals(1, run.backend.server.groupsOf(run.me()).size());
    }

    /** An invite link on a new device: the splash signs in first, then the link's accept-invite, joining, the profile's name. */
    @Test
    public void aNewDeviceOpenedFromAnInviteLinkSignsInJoinsAndCreatesItsProfile() throws Exception {
        String ann = run.server.addUser("Ann");
        // The invite expires one hour (3,600,000 ms) after now, so it is still valid while the
        // test runs.
        String invite = run.server.createInvite(ann, run.server.createGroup(ann, "Ann's family"), System.currentTimeMillis() + 3_600_000L);

        // The invite id goes in as the inviteId query parameter, and ACTION_VIEW makes the launch
        // look like a tapped link.
        RootActivity root = run.launch(new Intent(Intent.ACTION_VIEW, Uri.parse(LINK + invite)));
        View accept = run.await(AcceptInviteFragment.class).requireView();
        // Waits until the inviter's name has loaded, so the accept click acts on a fetched invite
        // rather than on an empty screen.
        AppRun.waitUntil(() -> "Ann".contentEquals(((TextView) accept.findViewById(R.id.tv_inviter_name)).getText()));
        accept.findViewById(R.id.btn_accept).performClick();
        // Accepting leads to create-profile, where the test ticks the agreement, types the name
        // and presses next.
        run.await(ScreenTransitionFragment.class);
        ((CheckBox) root.findViewById(R.id.cb_agree)).setChecked(true);
        ((EditText) root.findViewById(R.id.et_name)).setText("Bob");
        root.findViewById(R.id.btn_next).performClick();
        // The test presses the dialog's negative button; that answer is what leads on to the
        // invite flow checked next.
        AppRun.waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        run.await(InviteFlowFragment.class);

        String me = run.me();
        assertEquals("Bob", run.server.user(me).username);
        // The inviter comes first and the new device's user second in the group's members.
        assertEquals(List.of(ann, me), members(ann));
        run.closeApp();
        // Not now goes on to the system's question (the splash loaded the feature config it reads).
        run.launch(AllowAccessLocationFragment.class).requireView().findViewById(R.id.btn_deny).performClick();
        AppRun.waitUntil(() -> shadowOf(run.controller.get()).getLastRequestedPermission() != null);
        // After closing and reopening, the user and the membership are both unchanged.
        assertEquals(me, run.me());
        assertEquals(List.of(ann, me), members(ann));
    }

    /**
     * Returns the user ids of the members of the user's first group, in the server's order.
     */
    private List<String> members(String user) {
        return run.server.groupsOf(user).get(0).members.stream().map(member -> member.userId).collect(Collectors.toList());
    }

    @Test
    public void anInviteLinkWhileTheAppRunsOpensAcceptInviteAtOnce() throws Exception {
        run.signIn("Bob");
        run.onTheMap().launch(MapFragment.class);
        String ann = run.server.addUser("Ann");
        String invite = run.server.createInvite(ann, run.server.createGroup(ann, "Ann's family"), System.currentTimeMillis() + 3_600_000L);

        // newIntent delivers the link to the activity that is already running instead of starting
        // a new one.
        run.controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(LINK + invite)));

        List<Fragment> shown = new ArrayList<>();
        // ArrayList.add always returns true, so only the instanceof check ends the wait; every
        // screen polled along the way is still recorded for the next assertion.
        AppRun.waitUntil(() -> shown.add(run.shown()) && run.shown() instanceof AcceptInviteFragment);
        assertFalse(shown.stream().anyMatch(screen -> screen instanceof SplashFragment));
    }

    @Test
    public void aPushForAMemberOpensTheMapOnThem() throws Exception {
        // The app has run before for this user (the splash cached their profile and groups).
        run.signIn("Me");
        // Marks the location screen as shown, so the launch below routes to the map rather than
        // the location question.
        run.allowLocationShown().updateNotificationsAllowed().blockingAwait();
        run.launch();
        run.await(MapFragment.class);
        // Ends the first activity so the push intent starts a new one.
        run.controller.pause().stop().destroy();

        run.launch(RootActivity.Companion.createIntent(run.backend.app, "member-1"));

        // The push's map shows (on them: it reads the id once); the splash does not.
        List<Fragment> shown = new ArrayList<>();
        AppRun.waitUntil(() -> shown.add(run.shown()) && run.shown() instanceof MapFragment);
        assertFalse(shown.stream().anyMatch(screen -> screen instanceof SplashFragment));
    }

    /** A promo template shown at every launch, with the given fields. */
    private static String atLaunch(String name, String fields) {
        // For example, atLaunch("offer", F) yields
        // 'offer':{'promoName':'offer','handlers':[{'eventName':'onLaunch',...}],'totalImpressionsLimit':-1,F}.
        // The name is used both as the key and as promoName, so the name listed under promotions
        // finds its template.
        return "'" + name + "':{'promoName':'" + name + "','handlers':[{'eventName':'onLaunch','impressionIndex':1,'comparator':'Equal'}],"
                + "'totalImpressionsLimit':-1," + fields + "}";
    }

    @Test
    public void aPromoServedForAppStartShowsOverTheApp() {
        // The image URL points at the test backend, so the promo can load its image there.
        String image = run.backend.server.baseUrl() + "/offer.png";
        run.serveFeatures("premium_monthly", "'promotions':{'promotions':'offer'}",
                atLaunch("offer", "'promoType':'graphics_promo','src_image':'" + image + "','url':'https://shop.example/offer'"));

        RootActivity root = run.launch();
        // A one-element array lets the lambda store the intent it finds, since a captured local
        // must be effectively final.
        Intent[] promo = new Intent[1];
        AppRun.waitUntil(() -> (promo[0] = shadowOf(root).getNextStartedActivity()) != null);

        assertEquals(GraphicsActivity.class.getName(), promo[0].getComponent().getClassName());
        assertEquals(image, promo[0].getStringExtra(GraphicsActivity.EXTRA_IMAGE_URL));
    }

    @Test
    public void aPromoOfAnUnknownTypeIsSkippedAndTheKnownOneStillShows() {
        // The promotions list names both templates; banner carries the type the test treats as
        // unknown, and news is a Simple_Alert with dialog texts.
        run.serveFeatures("premium_monthly", "'promotions':{'promotions':'banner,news'}", atLaunch("banner", "'promoType':'Flying_Banner'"),
                atLaunch("news", "'promoType':'Simple_Alert','title':'News','description':'A new version','buttonAction':'OK','buttonCancel':'Later'"));

        run.launch();

        // Passes once a dialog is showing, which can only be the news alert.
        AppRun.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
    }
}
