/*
 * Builds the object graph for the invite and friends screens from one InviteDependencies object
 * and exposes it as a ViewModelProvider.Factory. Builder.build requires the dependencies and
 * passes them to the constructor, which runs initialize once to wire every provider field. The
 * nested adapter classes read each external object from InviteDependencies on every get() and
 * reject null. The generated factories combine those objects into use cases, which feed two
 * DoubleCheck-wrapped view model providers. Each component instance therefore creates at most one
 * InviteFriendsViewModel and one FriendsViewModel, however many factories viewModelFactory hands
 * out.
 */
package com.dradario.familytracker.friends.di;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import analytics.core.Analyst;

import com.dradario.familytracker.business.groups.data.repository.GroupsRepository;
import com.dradario.familytracker.groups.usecase.FetchGroupsUseCase;
import com.dradario.familytracker.groups.usecase.FetchGroupsUseCaseFactory;
import com.dradario.familytracker.groups.usecase.GetActiveGroupUseCaseFactory;
import com.dradario.familytracker.groups.usecase.GetGroupMembersExceptMeUseCase;
import com.dradario.familytracker.groups.usecase.GetGroupMembersExceptMeUseCaseFactory;
import com.dradario.familytracker.groups.usecase.ObserveGroupMembersListUseCase;
import com.dradario.familytracker.groups.usecase.ObserveGroupMembersUseCase;
import com.dradario.familytracker.groups.usecase.ObserveGroupMembersUseCaseFactory;
import com.dradario.familytracker.groups.usecase.ObserveGroupUseCaseFactory;
import com.dradario.familytracker.groups.usecase.RemoveGroupMemberUseCase;
import com.dradario.familytracker.groups.usecase.RemoveGroupMemberUseCaseFactory;
import com.dradario.familytracker.invite.data.remote.invitemanager.InviteManager;
import com.dradario.familytracker.invite.domain.usecase.GenerateInviteMessageUseCase;
import com.dradario.familytracker.invite.domain.usecase.GenerateInviteMessageUseCase_Factory;
import com.dradario.familytracker.invite.domain.usecase.InviteLinkHelper;
import com.dradario.familytracker.photo.picker.ProfileRepository;
import com.dradario.familytracker.profile.di.FetchProfileIfEmpty;
import com.dradario.familytracker.profile.di.FetchProfileIfEmptyFactory;
import com.dradario.familytracker.profile.di.ProfileStreamProvider;
import com.dradario.familytracker.profile.di.ProfileStreamProviderFactory;
import com.dradario.familytracker.purchases.usecase.InviteFriendsAllowed;
import com.dradario.familytracker.purchases.usecase.InviteFriendsAllowedFactory;
import com.dradario.familytracker.purchases.usecase.PremiumCheckUseCase;
import com.dradario.familytracker.purchases.usecase.PremiumCheckUseCaseFactory;
import com.dradario.familytracker.common.business.usecase.EnsureNetworkConnectionUseCase;
import com.dradario.familytracker.common.business.usecase.EnsureNetworkConnectionUseCaseFactory;
import com.dradario.familytracker.common.business.usecase.GetUserInitialsUseCaseFactory;
import com.dradario.familytracker.common.business.usecase.IsNetworkAvailableUseCase;
import com.dradario.familytracker.common.business.usecase.IsNetworkAvailableUseCaseFactory;
import com.dradario.familytracker.navigation.ScreenRouter;
import com.dradario.familytracker.network.state.NetworkStateChecker;
import com.dradario.familytracker.ui.viewmodel.ViewModelFactory;
import com.dradario.familytracker.resources.analytics.InviteAnalytics;
import com.dradario.familytracker.navigation2.ScreenFactory;
import com.dradario.familytracker.feature.friends.viewmodel.FriendsViewModel;
import com.dradario.familytracker.feature.friends.viewmodel.InviteFriendsViewModel;
import com.dradario.familytracker.util.promo.config.RemoteConfig;

import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

/**
 * Instances come only from builder() because the constructor is private, and each instance owns
 * its own memoized view models.
 */
public final class DaggerInviteComponent implements InviteComponent {

    /**
     * Supplies the GroupsRepository that StorageProvider reads from getDataSource; seven of the
     * factories in initialize take it.
     */
    private Provider<GroupsRepository> storageProvider;

    private Provider<InviteManager> apiProvider;

    private Provider<InviteLinkHelper> preferencesProvider;

    private Provider<GenerateInviteMessageUseCase> serviceProvider;

    /**
     * Supplies the ProfileRepository read from getLocalCache; the PremiumCheck,
     * GetGroupMembersExceptMe, ObserveGroup, FetchProfileIfEmpty and ProfileStreamProvider
     * factories take it.
     */
    private Provider<ProfileRepository> repositoryProvider;

    private Provider<PremiumCheckUseCase> useCaseProvider;

    private Provider<RemoteConfig> networkProvider;

    private Provider<GetGroupMembersExceptMeUseCase> mapperProvider;

    private Provider<InviteFriendsAllowed> presenterProvider;

    /**
     * Built by ObserveGroupUseCaseFactory, and passed only to the InviteFriendsViewModel provider.
     */
    private Provider<ObserveGroupMembersListUseCase> loaderProvider;

    private Provider<FetchProfileIfEmpty> dataSourceProvider;

    /**
     * FetchGroupsUseCase provider that is an input to both view model providers.
     */
    private Provider<FetchGroupsUseCase> cacheProvider;

    private Provider<NetworkStateChecker> resourceProvider;

    private Provider<IsNetworkAvailableUseCase> mediatorProvider;

    private Provider<EnsureNetworkConnectionUseCase> settingsProvider;

    private Provider<Analyst> analystProvider;

    /**
     * Built by FriendsAnalyticsProvider from analystProvider; both view model providers share it.
     */
    private Provider<InviteAnalytics> inviteAnalyticsProvider;

    /**
     * DoubleCheck-memoized provider that the map in viewModelProviders registers under
     * InviteFriendsViewModel.class.
     */
    private Provider<ViewModel> viewModelProvider;

    private Provider<ObserveGroupMembersUseCase> sessionProvider;

    private Provider<ProfileStreamProvider> friendsProvider;

    private Provider<RemoveGroupMemberUseCase> permissionProvider;

    /**
     * DoubleCheck-memoized provider that the map registers under FriendsViewModel.class.
     */
    private Provider<ViewModel> secondaryViewModelProvider;

    private Provider<ScreenRouter> trackerProvider;

    private Provider<ScreenFactory> screenFactoryProvider;

    private DaggerInviteComponent(InviteDependencies dependencies) {
        this.initialize(dependencies);
    }

    /**
     * Order matters because each factory captures the Provider references that the fields hold at
     * the moment it is created. Moving an assignment below a create call that reads that field
     * would hand that factory null instead of a provider.
     */
    private void initialize(final InviteDependencies dependencies) {
        this.trackerProvider = new TrackerProvider(dependencies);
        this.screenFactoryProvider = new ScreenFactoryProvider(dependencies);
        this.storageProvider = new StorageProvider(dependencies);
        this.apiProvider = new ApiProvider(dependencies);
        this.preferencesProvider = new PreferencesProvider(dependencies);
        // storageProvider, apiProvider and preferencesProvider are assigned on the three lines
        // above, so this factory receives live providers rather than null.
        this.serviceProvider = GenerateInviteMessageUseCase_Factory.create(this.storageProvider, this.apiProvider, this.preferencesProvider, GetActiveGroupUseCaseFactory.create());
        this.repositoryProvider = new RepositoryProvider(dependencies);
        this.useCaseProvider = PremiumCheckUseCaseFactory.create(this.repositoryProvider, this.storageProvider, GetActiveGroupUseCaseFactory.create());
        this.networkProvider = new NetworkProvider(dependencies);
        this.mapperProvider = GetGroupMembersExceptMeUseCaseFactory.create(this.storageProvider, GetActiveGroupUseCaseFactory.create(), this.repositoryProvider);
        // Combines three providers assigned earlier: the premium check, the RemoteConfig from
        // getNetwork, and the members-except-me use case.
        this.presenterProvider = InviteFriendsAllowedFactory.create(this.useCaseProvider, this.networkProvider, this.mapperProvider);
        this.loaderProvider = ObserveGroupUseCaseFactory.create(this.storageProvider, GetActiveGroupUseCaseFactory.create(), this.repositoryProvider);
        this.dataSourceProvider = FetchProfileIfEmptyFactory.create(this.repositoryProvider);
        this.cacheProvider = FetchGroupsUseCaseFactory.create(this.storageProvider);
        this.resourceProvider = new ResourceProvider(dependencies);
        this.mediatorProvider = IsNetworkAvailableUseCaseFactory.create(this.resourceProvider);
        this.settingsProvider = EnsureNetworkConnectionUseCaseFactory.create(this.mediatorProvider);
        this.analystProvider = new AnalystProvider(dependencies);
        this.inviteAnalyticsProvider = FriendsAnalyticsProvider.create(this.analystProvider);
        // DoubleCheck.provider memoizes the result. The first get() builds the view model under a
        // lock, and every later get() on this component returns that same instance.
        this.viewModelProvider = DoubleCheck.provider(InviteViewModelProvider.create(this.trackerProvider, this.screenFactoryProvider, this.serviceProvider, this.presenterProvider, this.loaderProvider, GetUserInitialsUseCaseFactory.getInstance(), this.dataSourceProvider, this.cacheProvider, this.settingsProvider, this.inviteAnalyticsProvider));
        this.sessionProvider = ObserveGroupMembersUseCaseFactory.create(this.storageProvider, GetActiveGroupUseCaseFactory.create());
        this.friendsProvider = ProfileStreamProviderFactory.create(this.repositoryProvider);
        this.permissionProvider = RemoveGroupMemberUseCaseFactory.create(this.storageProvider, GetActiveGroupUseCaseFactory.create());
        // Memoized in the same way, and it shares trackerProvider, cacheProvider and
        // inviteAnalyticsProvider with the invite view model above.
        this.secondaryViewModelProvider = DoubleCheck.provider(FriendsViewModelProvider.create(this.trackerProvider, this.sessionProvider, GetUserInitialsUseCaseFactory.getInstance(), this.friendsProvider, this.permissionProvider, this.cacheProvider, this.inviteAnalyticsProvider));
    }

    public static DaggerInviteComponent.Builder builder() {
        return new DaggerInviteComponent.Builder();
    }

    /**
     * The map is presized for its two entries and keys each view model class to its memoized
     * provider.
     */
    private Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelProviders() {
        return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(2).put(InviteFriendsViewModel.class, this.viewModelProvider).put(FriendsViewModel.class, this.secondaryViewModelProvider).build();
    }

    private ViewModelFactory createViewModelFactory() {
        return new ViewModelFactory(this.viewModelProviders());
    }

    /**
     * Builds a new map and ViewModelFactory on each call. Because the providers are memoized,
     * every factory yields the same view model instances for this component.
     */
    @Override
    public ViewModelProvider.Factory viewModelFactory() {
        return this.createViewModelFactory();
    }

    public static final class Builder {

        private InviteDependencies dependencies;

        private Builder() {
        }

        /**
         * A null argument throws NullPointerException at once. Calling this again replaces the
         * stored dependencies, and the last value wins.
         */
        public DaggerInviteComponent.Builder dependencies(InviteDependencies inviteDependencies) {
            Preconditions.checkNotNull(inviteDependencies);
            this.dependencies = inviteDependencies;
            return this;
        }

        /**
         * Throws IllegalStateException if dependencies() was never called. Each successful call
         * creates a separate component with its own view model instances.
         */
        public InviteComponent build() {
            Preconditions.checkBuilderRequirement(this.dependencies, InviteDependencies.class);
            return new DaggerInviteComponent(this.dependencies);
        }
    }

    /**
     * Calls getAnalyst on every get() without caching. A null result throws NullPointerException
     * with the message below; analystProvider feeds only the analytics provider.
     */
    private static class AnalystProvider implements Provider<Analyst> {

        private final InviteDependencies dependencies;

        AnalystProvider(InviteDependencies dependencies) {
            this.dependencies = dependencies;
        }

        @Override
        public Analyst get() {
            Analyst analyst = this.dependencies.getAnalyst();
            Preconditions.checkNotNull(analyst, "Cannot return null from a non-@Nullable component method");
            return analyst;
        }
    }

    /**
     * Returns the NetworkStateChecker from getAppConfig on each get(), and
     * IsNetworkAvailableUseCase is its only consumer.
     */
    private static class ResourceProvider implements Provider<NetworkStateChecker> {

        private final InviteDependencies dependencies;

        ResourceProvider(InviteDependencies dependencies) {
            this.dependencies = dependencies;
        }

        @Override
        public NetworkStateChecker get() {
            NetworkStateChecker networkStateChecker = this.dependencies.getAppConfig();
            Preconditions.checkNotNull(networkStateChecker, "Cannot return null from a non-@Nullable component method");
            return networkStateChecker;
        }
    }

    /**
     * Returns the RemoteConfig from getNetwork on each get(); only InviteFriendsAllowedFactory
     * uses it.
     */
    private static class NetworkProvider implements Provider<RemoteConfig> {

        private final InviteDependencies dependencies;

        NetworkProvider(InviteDependencies dependencies) {
            this.dependencies = dependencies;
        }

        @Override
        public RemoteConfig get() {
            RemoteConfig remoteConfig = this.dependencies.getNetwork();
            Preconditions.checkNotNull(remoteConfig, "Cannot return null from a non-@Nullable component method");
            return remoteConfig;
        }
    }

    /**
     * Returns the ProfileRepository from getLocalCache on each get(). As with every adapter here,
     * null is rejected with NullPointerException.
     */
    private static class RepositoryProvider implements Provider<ProfileRepository> {

        private final InviteDependencies dependencies;

        RepositoryProvider(InviteDependencies dependencies) {
            this.dependencies = dependencies;
        }

        @Override
        public ProfileRepository get() {
            ProfileRepository profileRepository = this.dependencies.getLocalCache();
            Preconditions.checkNotNull(profileRepository, "Cannot return null from a non-@Nullable component method");
            return profileRepository;
        }
    }

    /**
     * Returns the InviteLinkHelper from getPreferences, and only
     * GenerateInviteMessageUseCase_Factory takes it.
     */
    private static class PreferencesProvider implements Provider<InviteLinkHelper> {

        private final InviteDependencies dependencies;

        PreferencesProvider(InviteDependencies dependencies) {
            this.dependencies = dependencies;
        }

        @Override
        public InviteLinkHelper get() {
            InviteLinkHelper inviteLinkHelper = this.dependencies.getPreferences();
            Preconditions.checkNotNull(inviteLinkHelper, "Cannot return null from a non-@Nullable component method");
            return inviteLinkHelper;
        }
    }

    /**
     * Returns the InviteManager from getApiService, and only GenerateInviteMessageUseCase_Factory
     * takes it.
     */
    private static class ApiProvider implements Provider<InviteManager> {

        private final InviteDependencies dependencies;

        ApiProvider(InviteDependencies dependencies) {
            this.dependencies = dependencies;
        }

        @Override
        public InviteManager get() {
            InviteManager inviteManager = this.dependencies.getApiService();
            Preconditions.checkNotNull(inviteManager, "Cannot return null from a non-@Nullable component method");
            return inviteManager;
        }
    }

    /**
     * Returns the GroupsRepository from getDataSource each time it is asked; many use cases depend
     * on this one.
     */
    private static class StorageProvider implements Provider<GroupsRepository> {

        private final InviteDependencies dependencies;

        StorageProvider(InviteDependencies dependencies) {
            this.dependencies = dependencies;
        }

        @Override
        public GroupsRepository get() {
            GroupsRepository groupsRepository = this.dependencies.getDataSource();
            Preconditions.checkNotNull(groupsRepository, "Cannot return null from a non-@Nullable component method");
            return groupsRepository;
        }
    }

    /**
     * Returns the ScreenFactory from getInviteViewModel, and only the InviteFriendsViewModel
     * provider uses it.
     */
    private static class ScreenFactoryProvider implements Provider<ScreenFactory> {

        private final InviteDependencies dependencies;

        ScreenFactoryProvider(InviteDependencies dependencies) {
            this.dependencies = dependencies;
        }

        @Override
        public ScreenFactory get() {
            ScreenFactory screenFactory = this.dependencies.getInviteViewModel();
            Preconditions.checkNotNull(screenFactory, "Cannot return null from a non-@Nullable component method");
            return screenFactory;
        }
    }

    /**
     * Returns the ScreenRouter from getAppRouter; both view model providers take it.
     */
    private static class TrackerProvider implements Provider<ScreenRouter> {

        private final InviteDependencies dependencies;

        TrackerProvider(InviteDependencies dependencies) {
            this.dependencies = dependencies;
        }

        @Override
        public ScreenRouter get() {
            ScreenRouter screenRouter = this.dependencies.getAppRouter();
            Preconditions.checkNotNull(screenRouter, "Cannot return null from a non-@Nullable component method");
            return screenRouter;
        }
    }
}
