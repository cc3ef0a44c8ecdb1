package com.dradario.familytracker.screen.root;

import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.dradario.custompromos.promos.activities.GraphicsActivity;
import com.dradario.familytracker.acceptinvite.ui.AcceptInviteFragment;
import com.dradario.familytracker.feature.map.ui.MapFragment;
import com.dradario.familytracker.network.SystemAccountManager;
import com.dradario.familytracker.onboarding.ui.OnboardingFragment;
import com.dradario.familytracker.splash.ui.SplashFragment;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** J1, J2, J5, J28: the app started as Android starts it (App, then the launcher RootActivity) and its first routes. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SystemAccountManager.class)
public class RootActivityTest {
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

        assertEquals(1, run.backend.server.groupsOf(run.me()).size());
    }

    @Test
    public void anInviteLinkOpensAcceptInvite() {
        String ann = run.backend.server.addUser("Ann");
        String invite = run.backend.server.createInvite(ann, run.backend.server.createGroup(ann, "Ann's family"),
                System.currentTimeMillis() + 3_600_000L);

        run.launch(new Intent(Intent.ACTION_VIEW, Uri.parse("https://familyinvite.example/invite?inviteId=" + invite)));

        run.await(AcceptInviteFragment.class);
    }

    @Test
    public void aPushForAMemberOpensTheMapOnThem() throws Exception {
        // The app has run before for this user (the splash cached their profile and groups).
        run.signIn("Me");
        run.allowLocationShown().updateNotificationsAllowed().blockingAwait();
        run.launch();
        run.await(MapFragment.class);
        run.controller.pause().stop().destroy();

        run.launch(RootActivity.Companion.createIntent(run.backend.app, "member-1"));

        // The push's map shows (on them: it reads the id once); the splash does not.
        List<Fragment> shown = new ArrayList<>();
        AppRun.waitUntil(() -> shown.add(run.shown()) && run.shown() instanceof MapFragment);
        assertFalse(shown.stream().anyMatch(screen -> screen instanceof SplashFragment));
    }

    @Test
    public void aPromoServedForAppStartShowsOverTheApp() {
        String image = run.backend.server.baseUrl() + "/offer.png";
        run.backend.server.putPromoConfig(("{'segments':{'phones':{'platform':'phone'}},'features':{'inapps':{'in_apps_set':"
                + "[{'product_id':'premium_monthly','product_type':'subs','in_app_type':'subscription'}]},'promotions':{'promotions':'offer'}},"
                + "'promo_templates':{'offer':{'promoName':'offer','handlers':[{'eventName':'onLaunch','impressionIndex':1,'comparator':'Equal'}],"
                + "'totalImpressionsLimit':-1,'promoType':'graphics_promo','src_image':'" + image + "','url':'https://shop.example/offer'}}}")
                .replace('\'', '"'));

        RootActivity root = run.launch();
        Intent[] promo = new Intent[1];
        AppRun.waitUntil(() -> (promo[0] = shadowOf(root).getNextStartedActivity()) != null);

        assertEquals(GraphicsActivity.class.getName(), promo[0].getComponent().getClassName());
        assertEquals(image, promo[0].getStringExtra(GraphicsActivity.EXTRA_IMAGE_URL));
    }
}
