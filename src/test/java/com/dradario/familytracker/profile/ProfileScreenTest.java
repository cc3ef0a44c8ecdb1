package com.dradario.familytracker.profile;

import android.content.Intent;
import android.widget.TextView;

import com.dradario.familytracker.business.groups.data.repository.GroupsRepository;
import com.dradario.familytracker.common.business.data.UserProperties;
import com.dradario.familytracker.common.business.data.UserPropertiesReporter;
import com.dradario.familytracker.component.ComponentInjector;
import com.dradario.familytracker.component.WeakComponentHolder;
import com.dradario.familytracker.feature.profile.R;
import com.dradario.familytracker.navigation.Screen;
import com.dradario.familytracker.navigation.ScreenRouter;
import com.dradario.familytracker.navigation3.ProfileNavigation;
import com.dradario.familytracker.network.SystemAccountManager;
import com.dradario.familytracker.network.state.NetworkStateChecker;
import com.dradario.familytracker.photo.picker.ProfileRepository;
import com.dradario.familytracker.profile.di3.ProfileComponent;
import com.dradario.familytracker.profile.di3.ProfileComponentImpl;
import com.dradario.familytracker.profile.di3.ProfileDependencies;
import com.dradario.familytracker.profile.navigation.ProfileNavigationProvider;
import com.dradario.familytracker.purchases.PremiumWorld;
import com.dradario.familytracker.util.promo.config.RemoteConfig;
import com.dradario.support.faq.BaseFaqActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import analytics.core.Analyst;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J8 and the app side of J9: the profile screen, as its navigation Screen opens it. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SystemAccountManager.class)
public class ProfileScreenTest {
    private ProfileWorld world;
    private HostActivity activity;

    @Before
    public void start() throws Exception {
        world = new ProfileWorld();
        world.backend.server.user(world.me).username = "Ann Lee";
        world.backend.server.putPromoConfig(PremiumWorld.config("premium_monthly",
                "'support':{'email':'help@family.example','faq_url':'https://family.example/faq'}"));
        RemoteConfig config = new RemoteConfig(PremiumWorld.featureProvider(world.app, world.backend.server.baseUrl() + "/v2/promos?lang=en",
                PremiumWorld.purchaser(world.app, world.analyst)));
        ProfileDependencies dependencies = dependencies(world, config);
        ComponentInjector.INSTANCE.register(world.app, List.of(new WeakComponentHolder<>(ProfileComponent.class,
                () -> ProfileComponentImpl.builder().profileDependencies(dependencies).build())));
        activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        activity.show(ProfileNavigation.INSTANCE.getFragment());
    }

    @After
    public void stop() {
        world.stop();
    }

    @Test
    public void showsTheSavedNameAndTogglesNotificationsOnTheServer() {
        ProfileWorld.await(() -> "Ann Lee".contentEquals(((TextView) activity.findViewById(R.id.tv_name)).getText()));
        assertTrue(world.backend.server.user(world.me).push);

        activity.findViewById(R.id.card_notification).performClick();
        ProfileWorld.await(() -> !world.profiles.get().blockingGet().getArePushNotificationsEnabled());

        assertFalse(world.backend.server.user(world.me).push);
        assertTrue(world.analyst.events.contains("show_profile"));
    }

    @Test
    public void faqOpensTheFaqPageAndContactUsWritesToSupport() {
        ProfileWorld.await(() -> "Ann Lee".contentEquals(((TextView) activity.findViewById(R.id.tv_name)).getText()));
        activity.findViewById(R.id.card_faq).performClick();
        ProfileWorld.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent faq = shadowOf(activity).getNextStartedActivity();
        assertEquals(BaseFaqActivity.class.getName(), faq.getComponent().getClassName());
        assertEquals("https://family.example/faq", faq.getStringExtra("url"));

        activity.findViewById(R.id.card_contact_us).performClick();
        ProfileWorld.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent email = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, email.getAction());
        assertEquals("help@family.example", email.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertTrue(email.getStringExtra(Intent.EXTRA_TEXT).contains("User id: " + world.me));
    }

    @Test
    public void editAndPremiumOpenTheirRoutes() {
        ProfileWorld.await(() -> activity.findViewById(R.id.card_promo) != null);
        activity.findViewById(R.id.btn_edit).performClick();
        activity.findViewById(R.id.card_promo).performClick();

        assertEquals("[navigateTo edit profile, navigateTo premium offer]", world.router.calls.toString());
    }

    static ProfileDependencies dependencies(ProfileWorld world, RemoteConfig config) {
        UserProperties userProperties = new UserPropertiesReporter(world.analyst);
        ProfileNavigationProvider routes = new ProfileNavigationProvider() {
            @Override
            public Screen getFirstRoute() {
                return ProfileWorld.screen("premium offer");
            }

            @Override
            public Screen getSecondRoute() {
                return ProfileWorld.screen("edit profile");
            }
        };
        return new ProfileDependencies() {
            @Override public ScreenRouter getAppRouter() { return world.router; }
            @Override public ProfileRepository getProfileRepository() { return world.profiles; }
            @Override public GroupsRepository getGroupsRepository() { return world.groups; }
            @Override public Analyst getAnalyst() { return world.analyst; }
            @Override public RemoteConfig getRemoteConfig() { return config; }
            @Override public NetworkStateChecker getNetworkStateChecker() { return world.network; }
            @Override public UserProperties getUserProperties() { return userProperties; }
            @Override public ProfileNavigationProvider getProfileNavigation() { return routes; }
        };
    }
}
