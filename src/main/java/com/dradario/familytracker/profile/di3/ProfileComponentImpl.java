/*
 * Dagger component that wires the profile feature's object graph from one ProfileDependencies
 * instance. The Builder must receive that instance before build(), and the constructor passes it
 * to initialize(). initialize() wraps each dependency getter in a provider, then chains those
 * providers into use-case factories. The chain ends in a component-scoped provider for the profile
 * view model. getViewModelFactory() puts that provider in a one-entry map keyed by
 * ProfileViewModel.class and hands the map to a ViewModelFactory.
 */
package com.dradario.familytracker.profile.di3;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import analytics.core.Analyst;

import com.dradario.familytracker.business.groups.data.repository.GroupsRepository;
import com.dradario.familytracker.groups.usecase.GetActiveGroupUseCaseFactory;
import com.dradario.familytracker.photo.picker.ProfileRepository;
import com.dradario.familytracker.profile.di.ChangeNotificationsStatusUseCase;
import com.dradario.familytracker.profile.di.ChangeNotificationsStatusUseCaseFactory;
import com.dradario.familytracker.profile.di.FetchProfileIfEmpty;
import com.dradario.familytracker.profile.di.FetchProfileIfEmptyFactory;
import com.dradario.familytracker.profile.di.ProfileStreamProvider;
import com.dradario.familytracker.profile.di.ProfileStreamProviderFactory;
import com.dradario.familytracker.purchases.usecase.PremiumCheckUseCase;
import com.dradario.familytracker.purchases.usecase.PremiumCheckUseCaseFactory;
import com.dradario.familytracker.common.business.data.UserProperties;
import com.dradario.familytracker.common.business.usecase.EnsureNetworkConnectionUseCase;
import com.dradario.familytracker.common.business.usecase.EnsureNetworkConnectionUseCaseFactory;
import com.dradario.familytracker.common.business.usecase.GetUserInitialsUseCaseFactory;
import com.dradario.familytracker.common.business.usecase.IsNetworkAvailableUseCase;
import com.dradario.familytracker.common.business.usecase.IsNetworkAvailableUseCaseFactory;
import com.dradario.familytracker.navigation.ScreenRouter;
import com.dradario.familytracker.network.state.NetworkStateChecker;
import com.dradario.familytracker.ui.viewmodel.ViewModelFactory;
import com.dradario.familytracker.profile.analytics.ProfileAnalytics;
import com.dradario.familytracker.profile.navigation.ProfileNavigationProvider;
import com.dradario.familytracker.feature.profile.viewmodel.ProfileViewModel;
import com.dradario.familytracker.util.promo.config.RemoteConfig;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

public final class ProfileComponentImpl implements ProfileComponent {
    private Provider<ScreenRouter> appRouterProvider;
    private Provider<ProfileRepository> profileRepositoryProvider;
    /**
     * Both profile use-case providers draw on the same profileRepositoryProvider, which is not
     * scoped.
     */
    private Provider<ProfileStreamProvider> observeProfileProvider;
    private Provider<FetchProfileIfEmpty> updateProfileProvider;
    private Provider<UserProperties> userPropertiesProvider;
    private Provider<ChangeNotificationsStatusUseCase> changeNotificationsProvider;
    private Provider<GroupsRepository> groupsRepositoryProvider;
    private Provider<PremiumCheckUseCase> checkIsPremiumProvider;
    private Provider<NetworkStateChecker> connectivityProvider;
    private Provider<IsNetworkAvailableUseCase> isNetworkAvailableProvider;
    private Provider<EnsureNetworkConnectionUseCase> ensureNetworkProvider;
    private Provider<ProfileNavigationProvider> profileNavigationProvider;
    private Provider<RemoteConfig> remoteConfigProvider;
    private Provider<Analyst> analystProvider;
    private Provider<ProfileAnalytics> profileAnalyticsProvider;
    /**
     * Typed as the base ViewModel so it fits the value type of the class-keyed map below.
     */
    private Provider<ViewModel> profileViewModelProvider;

    /**
     * Private, so instances come only from Builder.build(), which has already checked that
     * dependencies were supplied.
     */
    private ProfileComponentImpl(ProfileDependencies profileDependencies) {
        initialize(profileDependencies);
    }

    /**
     * Each builder is a fresh, empty instance, so every call leads to a separate component with
     * its own scoped view model.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * The order of assignments matters. Each factory receives the current value of a provider
     * field, so every field must be set before any factory that takes it. A field still null at
     * that point would be stored as null inside the factory and fail only later, when get() is
     * called.
     */
    private void initialize(final ProfileDependencies profileDependencies) {
        this.appRouterProvider = new AppRouterProvider(profileDependencies);
        this.profileRepositoryProvider = new ProfileRepositoryProvider(profileDependencies);
        // Observing and fetching the profile both use the repository provider. That provider calls
        // getProfileRepository() again on every get().
        this.observeProfileProvider = ProfileStreamProviderFactory.create(profileRepositoryProvider);
        this.updateProfileProvider = FetchProfileIfEmptyFactory.create(profileRepositoryProvider);
        this.userPropertiesProvider = new UserPropertiesProvider(profileDependencies);
        // Combines the repository and user properties providers, so both must be assigned above
        // this line.
        this.changeNotificationsProvider = ChangeNotificationsStatusUseCaseFactory.newInstance(profileRepositoryProvider, userPropertiesProvider);
        this.groupsRepositoryProvider = new GroupsRepositoryProvider(profileDependencies);
        // The premium check needs both repositories and the active-group factory, which takes no
        // inputs.
        this.checkIsPremiumProvider = PremiumCheckUseCaseFactory.create(profileRepositoryProvider, groupsRepositoryProvider, GetActiveGroupUseCaseFactory.create());
        this.connectivityProvider = new ConnectivityProvider(profileDependencies);
        // The network chain runs from the state checker to the availability use case, and from
        // there to the ensure-connection use case below.
        this.isNetworkAvailableProvider = IsNetworkAvailableUseCaseFactory.create(connectivityProvider);
        this.ensureNetworkProvider = EnsureNetworkConnectionUseCaseFactory.create(isNetworkAvailableProvider);
        this.profileNavigationProvider = new ProfileNavigationProviderProvider(profileDependencies);
        this.remoteConfigProvider = new RemoteConfigProvider(profileDependencies);
        this.analystProvider = new AnalystProvider(profileDependencies);
        // The analytics factory builds a new ProfileAnalytics per get(). Its only reader is the
        // scoped view model provider, so in practice one ProfileAnalytics is built per component.
        this.profileAnalyticsProvider = ProfileAnalyticsFactory.create(analystProvider);
        // Scoped to the component: the view model is created once and then reused.
        this.profileViewModelProvider = DoubleCheck.provider(ProfileViewModelFactory.create(appRouterProvider, observeProfileProvider, GetUserInitialsUseCaseFactory.getInstance(), updateProfileProvider, changeNotificationsProvider, checkIsPremiumProvider, ensureNetworkProvider, profileNavigationProvider, remoteConfigProvider, profileAnalyticsProvider));
    }

    /**
     * Exactly one entry, keyed by ProfileViewModel.class. Collections.singletonMap returns an
     * immutable map, so new view models cannot be added to it afterwards.
     */
    private Map<Class<? extends ViewModel>, Provider<ViewModel>> createViewModelMap() {
        return Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(ProfileViewModel.class, profileViewModelProvider);
    }

    /**
     * Builds a new ViewModelFactory and a new map on each call. All of them wrap the same scoped
     * profileViewModelProvider.
     */
    private ViewModelFactory createViewModelFactory() {
        return new ViewModelFactory(createViewModelMap());
    }

    @Override
    public ViewModelProvider.Factory getViewModelFactory() {
        // Not cached: two calls return two distinct factory objects that are backed by one view
        // model provider.
        return createViewModelFactory();
    }

    /**
     * Collects the single required ProfileDependencies; build() fails if it was never set.
     */
    public static final class Builder {
        private ProfileDependencies profileDependencies;

        private Builder() {
        }

        public Builder profileDependencies(ProfileDependencies profileDependencies) {
            // A null argument fails here with a NullPointerException, before build() is reached.
            this.profileDependencies = Preconditions.checkNotNull(profileDependencies);
            return this;
        }

        public ProfileComponent build() {
            // Throws IllegalStateException if profileDependencies(...) was never called, so
            // initialize() never runs on a null field.
            Preconditions.checkBuilderRequirement(profileDependencies, ProfileDependencies.class);
            return new ProfileComponentImpl(profileDependencies);
        }
    }

    /**
     * Adapts getAnalyst() to a Provider. Nothing is cached: each get() calls the getter again and
     * throws NullPointerException if it returns null.
     */
    private static class AnalystProvider implements Provider<Analyst> {
        private final ProfileDependencies dependencies;

        AnalystProvider(ProfileDependencies dependencies) {
            this.dependencies = dependencies;
        }

        @Override
        public Analyst get() {
            return Preconditions.checkNotNull(dependencies.getAnalyst(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Same adapter pattern for getRemoteConfig(): a fresh lookup and a null check on every get().
     */
    private static class RemoteConfigProvider implements Provider<RemoteConfig> {
        private final ProfileDependencies dependencies;

        RemoteConfigProvider(ProfileDependencies dependencies) {
            this.dependencies = dependencies;
        }

        @Override
        public RemoteConfig get() {
            return Preconditions.checkNotNull(dependencies.getRemoteConfig(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Adapts getProfileNavigation(). The doubled name comes from wrapping a type that is itself
     * called ProfileNavigationProvider.
     */
    private static class ProfileNavigationProviderProvider implements Provider<ProfileNavigationProvider> {
        private final ProfileDependencies dependencies;

        ProfileNavigationProviderProvider(ProfileDependencies dependencies) {
            this.dependencies = dependencies;
        }

        @Override
        public ProfileNavigationProvider get() {
            return Preconditions.checkNotNull(dependencies.getProfileNavigation(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Adapts getNetworkStateChecker(), the start of the network-availability chain in
     * initialize().
     */
    private static class ConnectivityProvider implements Provider<NetworkStateChecker> {
        private final ProfileDependencies dependencies;

        ConnectivityProvider(ProfileDependencies dependencies) {
            this.dependencies = dependencies;
        }

        @Override
        public NetworkStateChecker get() {
            return Preconditions.checkNotNull(dependencies.getNetworkStateChecker(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Adapts getGroupsRepository(), which only the premium-check factory uses.
     */
    private static class GroupsRepositoryProvider implements Provider<GroupsRepository> {
        private final ProfileDependencies dependencies;

        GroupsRepositoryProvider(ProfileDependencies dependencies) {
            this.dependencies = dependencies;
        }

        @Override
        public GroupsRepository get() {
            return Preconditions.checkNotNull(dependencies.getGroupsRepository(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Adapts getUserProperties(), which only the notifications-status factory uses.
     */
    private static class UserPropertiesProvider implements Provider<UserProperties> {
        private final ProfileDependencies dependencies;

        UserPropertiesProvider(ProfileDependencies dependencies) {
            this.dependencies = dependencies;
        }

        @Override
        public UserProperties get() {
            return Preconditions.checkNotNull(dependencies.getUserProperties(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Adapts getProfileRepository(), which three use-case factories share.
     */
    private static class ProfileRepositoryProvider implements Provider<ProfileRepository> {
        private final ProfileDependencies dependencies;

        ProfileRepositoryProvider(ProfileDependencies dependencies) {
            this.dependencies = dependencies;
        }

        @Override
        public ProfileRepository get() {
            return Preconditions.checkNotNull(dependencies.getProfileRepository(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Adapts getAppRouter(), which goes straight into the view model factory.
     */
    private static class AppRouterProvider implements Provider<ScreenRouter> {
        private final ProfileDependencies dependencies;

        AppRouterProvider(ProfileDependencies dependencies) {
            this.dependencies = dependencies;
        }

        @Override
        public ScreenRouter get() {
            return Preconditions.checkNotNull(dependencies.getAppRouter(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
