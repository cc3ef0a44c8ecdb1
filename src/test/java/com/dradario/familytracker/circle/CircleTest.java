package com.dradario.familytracker.circle;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.room.Room;

import com.dradario.familytracker.acceptinvite.navigation.AcceptInviteNavigationProvider;
import com.dradario.familytracker.acceptinvite.navigation.WrongLinkScreen;
import com.dradario.familytracker.acceptinvite.vm.AcceptInviteViewModel;
import com.dradario.familytracker.activity.ActivityResult;
import com.dradario.familytracker.analytics2.Placement;
import com.dradario.familytracker.auth.repository.AndroidAuthManager;
import com.dradario.familytracker.business.groups.data.local.datasource.RoomGroupsLocalDataSource;
import com.dradario.familytracker.business.groups.data.local.datasource.RoomPlacesLocalDataSource;
import com.dradario.familytracker.business.groups.data.remote.source.GroupRepositoryImpl;
import com.dradario.familytracker.business.groups.data.repository.GroupsRepository;
import com.dradario.familytracker.business.invite.domain.error.InvalidPhoneNumberException;
import com.dradario.familytracker.business.profile.data.local.datasource.RoomProfileLocalDataSource;
import com.dradario.familytracker.business.profile.data.local.source.ProfileCacheDataSourceImpl;
import com.dradario.familytracker.business.profile.data.local.source.ProfilePreferencesDataSourceImpl;
import com.dradario.familytracker.common.business.color.RandomColorProvider;
import com.dradario.familytracker.common.business.data.UserProperties;
import com.dradario.familytracker.data.network.api.GroupApi;
import com.dradario.familytracker.db.TrackerDatabase;
import com.dradario.familytracker.error.TrackerError;
import com.dradario.familytracker.feature.friends.viewmodel.FriendsViewModel;
import com.dradario.familytracker.feature.friends.viewmodel.InviteFriendsViewModel;
import com.dradario.familytracker.feature.invite.mapping.InviteErrorMapper;
import com.dradario.familytracker.friends.model.FriendListItem;
import com.dradario.familytracker.invite.accept.di.AcceptInviteDependencies;
import com.dradario.familytracker.invite.accept.di.DaggerAcceptInviteComponent;
import com.dradario.familytracker.invite.data.remote.api.InviteApiService;
import com.dradario.familytracker.invite.data.remote.invitemanager.DefaultInviteManager;
import com.dradario.familytracker.invite.data.remote.invitemanager.InviteManager;
import com.dradario.familytracker.invite.data.repository.ContactPickerHandler;
import com.dradario.familytracker.invite.data.repository.FirebaseInviteLinkHelper;
import com.dradario.familytracker.invite.data.repository.ActivityIntentHolder;
import com.dradario.familytracker.invite.data.repository.IntentHolder;
import com.dradario.familytracker.invite.domain.model.CountryCode;
import com.dradario.familytracker.invite.domain.model.InviteInfo;
import com.dradario.familytracker.invite.domain.model.PhoneNumber;
import com.dradario.familytracker.invite.domain.usecase.ContactProvider;
import com.dradario.familytracker.invite.domain.usecase.InviteLinkHelper;
import com.dradario.familytracker.invite.domain.usecase.InviteSender;
import com.dradario.familytracker.invite.flow.di.InviteFlowViewModel;
import com.dradario.familytracker.invite.navigation.InviteScreenProvider;
import com.dradario.familytracker.invite.phonenumber.SmsIntentLauncher;
import com.dradario.familytracker.navigation.NavigatorRemover;
import com.dradario.familytracker.navigation.PlacementRequest;
import com.dradario.familytracker.navigation.ReloadMode;
import com.dradario.familytracker.navigation.Screen;
import com.dradario.familytracker.navigation.ScreenNavigation;
import com.dradario.familytracker.navigation.ScreenRouter;
import com.dradario.familytracker.navigation.ScreenTransitionArgs;
import com.dradario.familytracker.navigation.TutorialStep;
import com.dradario.familytracker.navigation2.ScreenFactory;
import com.dradario.familytracker.network.Backend;
import com.dradario.familytracker.network.SystemAccountManager;
import com.dradario.familytracker.network.state.NetworkStateChecker;
import com.dradario.familytracker.photo.picker.ProfileLocalRepository;
import com.dradario.familytracker.photo.picker.ProfileProgressRepository;
import com.dradario.familytracker.photo.picker.ProfileRepository;
import com.dradario.familytracker.profile.data.remote.api.ProfileApiService;
import com.dradario.familytracker.profile.data.remote.datasource.RetrofitProfileRemoteDataSource;
import com.dradario.familytracker.purchases.PremiumWorld;
import com.dradario.familytracker.region.ContactRegionResolver;
import com.dradario.familytracker.di.module.PromoModule;
import com.dradario.familytracker.util.promo.config.RemoteConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.lang.reflect.Proxy;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import analytics.core.Analyst;
import analytics.handler.CommonEventHandler;
import retrofit2.Retrofit;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The circle jobs through their Dagger components, with dependencies over the real classes and the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SystemAccountManager.class)
public class CircleTest {
    private Backend backend;
    private TrackerDatabase db;
    private Activity activity;
    private String me;
    private GroupsRepository groups;
    private ProfileRepository profiles;
    private InviteManager invites;
    private InviteLinkHelper linkHelper;
    private final List<Screen> opened = new ArrayList<>();
    private final ScreenRouter appRouter = new ScreenRouter() {
        public void navigateTo(Screen screen) { opened.add(screen); }
        public void newRootChain(Screen... screens) { opened.add(screens[0]); }
        public void replaceScreens(Screen... screens) { opened.add(screens[0]); }
        public void goBack() { }
    };
    private final Screen map = () -> null;
    private final Screen premiumOffer = () -> null;
    private final Screen smsFlow = () -> null;

    @Before
    public void start() throws Exception {
        backend = new Backend();
        AndroidAuthManager auth = new AndroidAuthManager(backend.app);
        auth.login().blockingAwait();
        Retrofit retrofit = backend.retrofit(auth);
        db = Room.inMemoryDatabaseBuilder(backend.app, TrackerDatabase.class).allowMainThreadQueries().build();
        groups = new GroupsRepository(new GroupRepositoryImpl(retrofit.create(GroupApi.class), new RandomColorProvider(backend.app), backend.app),
                new RoomGroupsLocalDataSource(db.groupsDao()), new RoomPlacesLocalDataSource(db.placeDao()), nothing(UserProperties.class));
        profiles = new ProfileRepository(new RetrofitProfileRemoteDataSource(retrofit.create(ProfileApiService.class), new RandomColorProvider(backend.app)),
                new RoomProfileLocalDataSource(db.profileDao()));
        invites = new DefaultInviteManager(retrofit.create(InviteApiService.class));
        me = profiles.fetch().blockingGet().getId();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        linkHelper = new FirebaseInviteLinkHelper(activity, new IntentHolder(new ActivityIntentHolder(activity)), nothing(UserProperties.class));
    }

    @After
    public void stop() {
        db.close();
        backend.stop();
    }

    @Test
    public void anInvalidNumberIsRefusedAndAValidOneTextsTheLink() throws Exception {
        SmsIntentLauncher sms = new SmsIntentLauncher(activity);
        InviteFlowViewModel flow = viewModel(com.dradario.familytracker.feature.invite.di.DaggerInviteComponent.builder()
                .setInviteDependencies(inviteDependencies(sms)).build().getViewModelFactory(), InviteFlowViewModel.class);
        List<TrackerError> errors = new ArrayList<>();
        flow.getErrorEvent().subscribe(errors::add);
        flow.getInviteState().subscribe();
        flow.getPhoneNumberScreenState().subscribe();
        flow.getPhoneNumberScreenInput().accept(new ScreenTransitionArgs(1, 2, false, true, ReloadMode.RELOAD, Placement.MainMenu.instance));
        ShadowActivity shadow = shadowOf(activity);

        flow.getPhoneNumber().setValue(new PhoneNumber(new CountryCode(1, "US"), "555"));
        flow.getInviteInput().accept(kotlin.Unit.INSTANCE);
        await(() -> !errors.isEmpty());
        assertTrue(errors.get(0).getException() instanceof InvalidPhoneNumberException);
        assertNull(shadow.getNextStartedActivityForResult());

        flow.getPhoneNumber().setValue(new PhoneNumber(new CountryCode(1, "US"), "2015550123"));
        flow.getInviteInput().accept(kotlin.Unit.INSTANCE);
        await(() -> shadow.peekNextStartedActivityForResult() != null);
        Intent intent = shadow.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_SENDTO, intent.getAction());
        assertEquals("smsto:+12015550123", intent.getData().toString());
        String message = intent.getStringExtra("sms_body");
        String link = message.substring(message.indexOf("https://"));

        // the SMS app returns: the screen stays for the next number (RELOAD)
        sms.onActivityResult(activity, new ActivityResult(3, Activity.RESULT_OK, null));
        await(() -> "".equals(flow.getPhoneNumber().getValue().getNationalNumber()));

        // the link opened on a phone carries the invite of the user's group
        String inviteId = openedInviteId(link);
        assertEquals(me, backend.server.groupsOf(me).get(0).members.get(0).userId);
        assertEquals(me, invites.getInviteInfo(inviteId).blockingGet().getSenderId());
    }

    @Test
    public void theInvitedUserSeesTheInviterJoinsAndBothSeeEachOther() throws Exception {
        String ann = backend.server.addUser("Ann");
        String group = backend.server.createGroup(ann, "Ann's family");
        String link = linkHelper.createInviteLink(backend.server.createInvite(ann, group, System.currentTimeMillis() + 3_600_000L)).blockingGet();
        String inviteId = openedInviteId(link.substring(link.indexOf("https://")));

        AcceptInviteViewModel accept = viewModel(DaggerAcceptInviteComponent.builder().setDependencies(acceptDependencies()).build().viewModelFactory(), AcceptInviteViewModel.class);
        List<InviteInfo> shown = new ArrayList<>();
        accept.getInviteInfo().subscribe(shown::add);
        accept.getErrorEvent().subscribe(e -> { throw new AssertionError(e.getException()); });
        accept.load(inviteId);
        await(() -> !shown.isEmpty());
        assertEquals("Ann", shown.get(0).getSenderName());
        accept.accept();
        await(() -> !opened.isEmpty());
        assertEquals(2, backend.server.groupsOf(ann).get(0).members.size());
        assertEquals(group, backend.server.groupsOf(me).get(0).id);

    }

    @Test
    public void theAdminRemovesAMemberOnTheServer() throws Exception {
        groups.update().blockingAwait();
        String group = backend.server.groupsOf(me).get(0).id;
        String ann = backend.server.addUser("Ann");
        join(ann, backend.server.createInvite(me, group, System.currentTimeMillis() + 3_600_000L));
        groups.update().blockingAwait();

        FriendsViewModel friends = viewModel(friendsComponent(), FriendsViewModel.class);
        friends.removeFriend(ann);
        await(() -> backend.server.groupsOf(me).get(0).members.size() == 1);
        assertTrue(backend.server.groupsOf(ann).isEmpty());
    }

    @Test
    public void anUnknownInviteShowsTheWrongLinkScreen() {
        AcceptInviteViewModel accept = viewModel(DaggerAcceptInviteComponent.builder().setDependencies(acceptDependencies()).build().viewModelFactory(), AcceptInviteViewModel.class);
        accept.load("no-such-invite");
        await(() -> !opened.isEmpty());
        assertEquals(WrongLinkScreen.instance, opened.get(0));
    }

    @Test
    public void aFullFreeGroupSendsTheInviteToThePremiumOffer() throws Exception {
        groups.update().blockingAwait();
        join(backend.server.addUser("Ann"), backend.server.createInvite(me, backend.server.groupsOf(me).get(0).id, System.currentTimeMillis() + 3_600_000L));
        groups.update().blockingAwait();
        backend.server.putPromoConfig(PremiumWorld.config("sku", "'friends':{'limit':1}"));

        InviteFriendsViewModel invite = viewModel(friendsComponent(), InviteFriendsViewModel.class);
        invite.getInviteViaPhone().subscribe();
        invite.placementRelay().accept(new PlacementRequest(Placement.MainMenu.instance));
        invite.inviteByPhoneRelay().accept(kotlin.Unit.INSTANCE);
        await(() -> !opened.isEmpty());
        assertEquals(premiumOffer, opened.get(0));
        assertFalse(opened.contains(smsFlow));
    }

    private com.dradario.familytracker.feature.invite.di.InviteDependencies inviteDependencies(InviteSender sms) {
        return new com.dradario.familytracker.feature.invite.di.InviteDependencies() {
            public ScreenNavigation getFlowRouter() { return nothing(ScreenNavigation.class); }
            public NavigatorRemover getMainRouter() { return () -> { }; }
            public ScreenRouter getAppRouter() { return appRouter; }
            public GroupsRepository getDataSource() { return groups; }
            public ProfileLocalRepository getUserDataRepository() { return new ProfileLocalRepository(new ProfileCacheDataSourceImpl(backend.app)); }
            public ContactProvider getInviteRepository() { return new ContactPickerHandler(activity); }
            public InviteErrorMapper getPhoneNumberMapper() { return new ContactRegionResolver(backend.app); }
            public InviteScreenProvider getInviteNavigationProvider() {
                return new InviteScreenProvider() {
                    public Screen createScreen() { return map; }
                    public Screen createScreenWith(TutorialStep step) { return map; }
                };
            }
            public InviteManager getApiService() { return invites; }
            public InviteSender getContactRepository() { return sms; }
            public InviteLinkHelper getCountryCodesRepository() { return linkHelper; }
            public Analyst getAnalyst() { return nothing(Analyst.class); }
        };
    }

    private AcceptInviteDependencies acceptDependencies() {
        return new AcceptInviteDependencies() {
            public InviteManager getApiService() { return invites; }
            public GroupsRepository getDataSource() { return groups; }
            public ScreenRouter getAppRouter() { return appRouter; }
            public ProfileRepository getLocalCache() { return profiles; }
            public ProfileProgressRepository getUserDataStore() { return new ProfileProgressRepository(new ProfilePreferencesDataSourceImpl(backend.app)); }
            public ProfileLocalRepository getUserDataRepository() { return new ProfileLocalRepository(new ProfileCacheDataSourceImpl(backend.app)); }
            public android.content.Context getContext() { return backend.app; }
            public AcceptInviteNavigationProvider getAcceptInviteNavigationProvider() {
                return new AcceptInviteNavigationProvider() {
                    public Screen mapScreenForInvite(TutorialStep tutorialStep) { return map; }
                    public Screen defaultMapScreen() { return map; }
                    public Screen noProfileScreen() { return map; }
                    public Screen onboardingScreen(boolean flag) { return map; }
                };
            }
            public UserProperties getUserInitialsFetcher() { return nothing(UserProperties.class); }
            public Analyst getAnalyst() { return nothing(Analyst.class); }
            public CommonEventHandler getCommonEventHandler() { return nothing(CommonEventHandler.class); }
        };
    }

    private ViewModelProvider.Factory friendsComponent() {
        RemoteConfig config = new PromoModule().provideRemoteConfig(PremiumWorld.featureProvider(backend.app,
                backend.server.baseUrl() + "/v2/promos?lang=en", PremiumWorld.purchaser(backend.app, nothing(Analyst.class))));
        return com.dradario.familytracker.friends.di.DaggerInviteComponent.builder().dependencies(new com.dradario.familytracker.friends.di.InviteDependencies() {
            public ScreenRouter getAppRouter() { return appRouter; }
            public GroupsRepository getDataSource() { return groups; }
            public InviteManager getApiService() { return invites; }
            public InviteLinkHelper getPreferences() { return linkHelper; }
            public ProfileRepository getLocalCache() { return profiles; }
            public RemoteConfig getNetwork() { return config; }
            public Analyst getAnalyst() { return nothing(Analyst.class); }
            public NetworkStateChecker getAppConfig() { return new NetworkStateChecker(backend.app); }
            public ScreenFactory getInviteViewModel() {
                return new ScreenFactory() {
                    public Screen getFriendsScreen() { return premiumOffer; }
                    public Screen getFriendsScreen(ScreenTransitionArgs args) { return smsFlow; }
                    public Screen getInviteFriendsScreen() { return map; }
                };
            }
        }).build().viewModelFactory();
    }

    /** The app opened by the link (its intent read when the app starts) reads the invite id back. */
    private String openedInviteId(String link) {
        activity.setIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
        return new FirebaseInviteLinkHelper(activity, new IntentHolder(new ActivityIntentHolder(activity)), nothing(UserProperties.class)).fetchFirstGroupId().blockingGet();
    }

    private void join(String userId, String inviteId) throws Exception {
        HttpURLConnection post = (HttpURLConnection) new URL(backend.server.baseUrl() + "/v1/invite/" + inviteId).openConnection();
        post.setRequestMethod("POST");
        post.setRequestProperty("Dradario-Authorization", backend.server.tokenOf(userId));
        post.setDoOutput(true);
        post.getOutputStream().close();
        assertEquals(200, post.getResponseCode() / 100 * 100);
    }

    private static <T extends androidx.lifecycle.ViewModel> T viewModel(ViewModelProvider.Factory factory, Class<T> type) {
        return new ViewModelProvider(new ViewModelStore(), factory).get(type);
    }

    @SuppressWarnings("unchecked")
    private <T> T nothing(Class<T> type) {
        return (T) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{type}, (proxy, method, args) ->
                method.getReturnType() == boolean.class ? false : method.getReturnType() == int.class ? 0 : null);
    }

    private static void await(BooleanSupplier condition) {
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            shadowOf(getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue(condition.getAsBoolean());
    }
}
