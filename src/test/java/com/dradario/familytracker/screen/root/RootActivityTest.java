package com.dradario.familytracker.screen.root;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.fragment.app.Fragment;

import com.dradario.familytracker.acceptinvite.ui.AcceptInviteFragment;
import com.dradario.familytracker.auth.repository.AndroidAuthManager;
import com.dradario.familytracker.di.AppComponentProvider;
import com.dradario.familytracker.di.data.DataSourceModule;
import com.dradario.familytracker.di.module.PromoModule;
import com.dradario.familytracker.di2.ProvideDatabaseFactory;
import com.dradario.familytracker.feature.map.ui.MapFragment;
import com.dradario.familytracker.network.Backend;
import com.dradario.familytracker.network.SystemAccountManager;
import com.dradario.familytracker.onboarding.ui.OnboardingFragment;
import com.dradario.familytracker.profile.data.remote.api.ProfileApiService;
import com.dradario.familytracker.splash.ui.SplashFragment;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.GeofencingClient;
import com.harmonybit.family.gps.tracker.locator.R;

import com.dradario.familytracker.component.ComponentInjector;
import com.dradario.familytracker.di.viewmodel.ViewModelComponent;
import com.dradario.familytracker.onboarding.di.OnboardingFactoryProvider;
import com.dradario.familytracker.places.di.PlacesComponent;
import com.dradario.familytracker.premiumpromo.di.PremiumPromoComponent;
import com.dradario.familytracker.profile.di3.ProfileComponent;
import com.dradario.familytracker.splash.di.SplashComponent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static android.os.Looper.getMainLooper;

/** The app started as Android starts it: App, then the launcher RootActivity and its first route. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SystemAccountManager.class)
public class RootActivityTest {

    private Backend backend;
    private ActivityController<RootActivity> controller;

    @Before
    public void start() throws Exception {
        backend = new Backend();
        System.setProperty(PromoModule.PROMO_CONFIG_URL_PROPERTY, backend.server.baseUrl() + "/v2/promos?lang=en");
        // Set on every device; the screen lock timer reads it.
        Settings.System.putInt(backend.app.getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT, 30_000);
    }

    @After
    public void stop() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        System.clearProperty(PromoModule.PROMO_CONFIG_URL_PROPERTY);
        backend.stop();
        FusedLocationProviderClient.reset();
        GeofencingClient.reset();
    }

    private Fragment shownAfterLaunch(Intent intent, Class<? extends Fragment> expected) throws InterruptedException {
        controller = Robolectric.buildActivity(RootActivity.class, intent).setup();
        for (int i = 0; i < 200; i++) {
            shadowOf(getMainLooper()).idle();
            Fragment shown = controller.get().getSupportFragmentManager().findFragmentById(R.id.fragment_container);
            if (expected.isInstance(shown)) {
                return shown;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("not shown: " + expected.getSimpleName() + ", but "
                + controller.get().getSupportFragmentManager().findFragmentById(R.id.fragment_container));
    }

    @Test
    public void aFreshInstallShowsTheSplashWhichSignsInAndGoesToOnboarding() throws InterruptedException {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(backend.app, RootActivity.class.getName());
        controller = Robolectric.buildActivity(RootActivity.class, launcher).setup();
        shadowOf(getMainLooper()).idle();
        assertTrue(controller.get().getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof SplashFragment);
        controller.pause().stop().destroy();

        shownAfterLaunch(launcher, OnboardingFragment.class);
    }

    @Test
    public void anInviteLinkOpensAcceptInvite() throws InterruptedException {
        String ann = backend.server.addUser("Ann");
        String invite = backend.server.createInvite(ann, backend.server.createGroup(ann, "Ann's family"),
                System.currentTimeMillis() + 3_600_000L);
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://familyinvite.example/invite?inviteId=" + invite));

        shownAfterLaunch(link, AcceptInviteFragment.class);
    }

    @Test
    public void aPushForAMemberOpensTheMapOnThem() throws Exception {
        // A push comes to a signed-in user, whose profile and groups the app has.
        AndroidAuthManager auth = new AndroidAuthManager(backend.app);
        auth.login().blockingAwait();
        backend.server.user(backend.server.userIdOf(auth.getToken().getValue())).username = "Me";
        DataSourceModule data = DataSourceModule.instance;
        data.provideProfileRepository(data.provideProfileLocalDataSource(data.provideLocationStateDao(ProvideDatabaseFactory.provideDatabase(backend.app))),
                data.provideProfileRemoteDataSource(backend.retrofit(auth).create(ProfileApiService.class), backend.app)).fetch().blockingGet();
        AppComponentProvider.getComponent().updateGroupLocationsUseCase().invoke().blockingAwait();

        shownAfterLaunch(RootActivity.Companion.createIntent(backend.app, "member-1"), MapFragment.class);
    }

    @Test
    public void eachRegisteredFeatureComponentIsBuiltOverTheRootComponent() throws InterruptedException {
        shownAfterLaunch(new Intent(Intent.ACTION_MAIN), SplashFragment.class);
        Fragment screen = new Fragment();
        for (Class<?> type : Arrays.asList(SplashComponent.class, com.dradario.familytracker.profile.di2.ViewModelFactoryProvider.class,
                com.dradario.familytracker.feature.invite.di.InviteComponent.class,
                com.dradario.familytracker.invite.accept.di.ViewModelFactoryProvider.class, ViewModelComponent.class,
                com.dradario.familytracker.friends.di.InviteComponent.class, PlacesComponent.class, ProfileComponent.class,
                OnboardingFactoryProvider.class, PremiumPromoComponent.class)) {
            assertTrue(type.getName(), type.isInstance(ComponentInjector.getComponent(screen, type)));
        }
    }
}
