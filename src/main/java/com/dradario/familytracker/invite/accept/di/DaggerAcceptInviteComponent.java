/*
 * Wires the accept-invite feature's object graph from one AcceptInviteDependencies and exposes it
 * as a ViewModelProvider.Factory. Builder checks that the dependencies were set and calls the
 * private constructor, whose initialize builds every provider once in dependency order: small
 * adapters read objects from the dependencies, use-case factories combine them, and the two
 * ViewModel factories are wrapped in DoubleCheck. viewModelFactory then hands a map from class to
 * provider, covering AcceptInviteViewModel and WrongLinkViewModel, to ViewModelFactory. The
 * provider fields are written only during construction and read by every map built afterwards.
 */
package com.dradario.familytracker.invite.accept.di;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.dradario.familytracker.business.groups.data.repository.GroupsRepository;
import com.dradario.familytracker.invite.data.remote.invitemanager.InviteManager;
import com.dradario.familytracker.invite.domain.usecase.AcceptInviteUseCase;
import com.dradario.familytracker.invite.domain.usecase.AcceptInviteUseCase_Factory;
import com.dradario.familytracker.invite.domain.usecase.GetInviteInfoUseCase;
import com.dradario.familytracker.invite.domain.usecase.GetInviteInfoUseCaseFactory;
import com.dradario.familytracker.photo.picker.ProfileLocalRepository;
import com.dradario.familytracker.photo.picker.ProfileProgressRepository;
import com.dradario.familytracker.photo.picker.ProfileRepository;
import com.dradario.familytracker.profile.di.CheckOnboardingPassedUseCase;
import com.dradario.familytracker.profile.di.CheckOnboardingPassedUseCaseFactory;
import com.dradario.familytracker.profile.di.FetchProfileWithCache;
import com.dradario.familytracker.profile.di.FetchProfileWithCacheFactory;
import com.dradario.familytracker.profile.di.GetProfileFromCache;
import com.dradario.familytracker.profile.di.GetProfileFromCacheFactory;
import com.dradario.familytracker.profile.di.GetTutorialNavigationArgument;
import com.dradario.familytracker.profile.di.GetTutorialNavigationArgumentFactory;
import com.dradario.familytracker.profile.di.HasAllowAccessLocationShownUseCase;
import com.dradario.familytracker.profile.di.OnboardingStatusProviderFactory;
import com.dradario.familytracker.profile.di.MarkOnboardingAsPassed;
import com.dradario.familytracker.profile.di.MarkOnboardingAsPassedFactory;
import com.dradario.familytracker.business.profile.domain.usecase.MarkTutorialAsPassedUseCase;
import com.dradario.familytracker.business.profile.domain.usecase.MarkTutorialAsPassedUseCaseFactory;
import com.dradario.familytracker.navigation.ScreenRouter;
import com.dradario.familytracker.ui.viewmodel.ViewModelFactory;
import com.dradario.familytracker.common.business.usecase.GetUserInitialsUseCaseFactory;
import com.dradario.familytracker.common.business.data.UserProperties;
import com.dradario.familytracker.feature.acceptinvite.analytics.AcceptInviteAnalytics;
import com.dradario.familytracker.acceptinvite.navigation.AcceptInviteNavigationProvider;
import com.dradario.familytracker.acceptinvite.vm.AcceptInviteViewModel;
import com.dradario.familytracker.acceptinvite.vm.WrongLinkViewModel;

import analytics.core.Analyst;
import analytics.handler.CommonEventHandler;

import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

/**
 * Each component instance owns its own provider graph, so a cached ViewModel is shared only among
 * factories obtained from that same instance.
 */
public final class DaggerAcceptInviteComponent implements ViewModelFactoryProvider {
    private Provider<InviteManager> apiServiceProvider;

    private Provider<GroupsRepository> dataSourceProvider;

    /**
     * Holds the GetInviteInfoUseCase provider, built from the invite manager, profile repository
     * and groups repository providers.
     */
    private Provider<GetInviteInfoUseCase> userDataProvider;

    /**
     * Holds the AcceptInviteUseCase provider, built from the groups repository and invite manager
     * providers.
     */
    private Provider<AcceptInviteUseCase> userDataRepositoryProvider;

    /**
     * GetProfileFromCache provider, consumed only by the FetchProfileWithCache factory.
     */
    private Provider<GetProfileFromCache> userDataSourceProvider;

    private Provider<ProfileRepository> localCacheProvider;

    private Provider<FetchProfileWithCache> userDataStoreProvider;

    private Provider<ScreenRouter> appRouterProvider;

    private Provider<Context> contextProvider;

    /**
     * ProfileProgressRepository provider shared by four factories: tutorial argument, mark
     * tutorial, mark onboarding and onboarding check.
     */
    private Provider<ProfileProgressRepository> analystDataProvider;

    private Provider<GetTutorialNavigationArgument> userDataStoreProviderLocal;

    private Provider<ProfileLocalRepository> localDataProvider;

    private Provider<HasAllowAccessLocationShownUseCase> locationShownProvider;

    private Provider<AcceptInviteNavigationProvider> navigationProvider;

    private Provider<MarkTutorialAsPassedUseCase> tutorialProvider;

    /**
     * UserProperties provider, used by the mark-onboarding and onboarding-check factories.
     */
    private Provider<UserProperties> userInitialsFetcherProvider;

    private Provider<MarkOnboardingAsPassed> onboardingProvider;

    private Provider<Analyst> analystProvider;

    private Provider<CommonEventHandler> commonEventHandlerProvider;

    /**
     * Unscoped AcceptInviteAnalytics provider whose only consumer is the AcceptInviteViewModel
     * factory.
     */
    private Provider<AcceptInviteAnalytics> viewModelDependencyProvider;

    /**
     * DoubleCheck-wrapped, so the first get builds the ViewModel and every later get on this
     * component returns that same object.
     */
    private Provider<ViewModel> acceptInviteViewModelProvider;

    private Provider<CheckOnboardingPassedUseCase> onboardingCheckProvider;

    /**
     * Yields a WrongLinkViewModel, also cached by DoubleCheck, and is registered under
     * WrongLinkViewModel.class.
     */
    private Provider<ViewModel> onboardingViewModelProvider;

    /**
     * Reached only from Builder.build, which has already rejected a missing dependencies object.
     */
    private DaggerAcceptInviteComponent(AcceptInviteDependencies dependencies) {

        initialize(dependencies);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters because each create call receives the provider objects as they are at that
     * moment: a field passed before its own assignment line would be handed over as null and kept
     * that way. For example, localCacheProvider is assigned before the invite-info factory that
     * needs it.
     */
    private void initialize(final AcceptInviteDependencies dependencies) {
        this.apiServiceProvider = new ApiServiceProvider(dependencies);
        this.localCacheProvider = new LocalCacheProvider(dependencies);
        this.dataSourceProvider = new DataSourceProvider(dependencies);
        // The ProfileRepository provider passed here is reused by the two profile factories just
        // below.
        this.userDataProvider = GetInviteInfoUseCaseFactory.create(apiServiceProvider, localCacheProvider, dataSourceProvider);
        this.userDataRepositoryProvider = AcceptInviteUseCase_Factory.create(dataSourceProvider, apiServiceProvider);
        this.userDataSourceProvider = GetProfileFromCacheFactory.create(localCacheProvider);
        this.userDataStoreProvider = FetchProfileWithCacheFactory.create(localCacheProvider, userDataSourceProvider);
        this.appRouterProvider = new AppRouterProvider(dependencies);
        this.contextProvider = new ContextProvider(dependencies);
        // Adapts getUserDataStore into the ProfileProgressRepository provider reused by the next
        // four use-case factories.
        this.analystDataProvider = new UserDataStoreProvider(dependencies);
        this.userDataStoreProviderLocal = GetTutorialNavigationArgumentFactory.create(analystDataProvider);
        this.localDataProvider = new UserDataRepositoryProvider(dependencies);
        // The HasAllowAccessLocationShownUseCase provider comes from
        // OnboardingStatusProviderFactory, fed with the ProfileLocalRepository provider.
        this.locationShownProvider = OnboardingStatusProviderFactory.create(localDataProvider);
        this.navigationProvider = new NavigationProviderProvider(dependencies);
        this.tutorialProvider = MarkTutorialAsPassedUseCaseFactory.create(analystDataProvider);
        this.userInitialsFetcherProvider = new UserInitialsFetcherProvider(dependencies);
        this.onboardingProvider = MarkOnboardingAsPassedFactory.create(analystDataProvider, userInitialsFetcherProvider);
        this.analystProvider = new AnalystProvider(dependencies);
        this.commonEventHandlerProvider = new CommonEventHandlerProvider(dependencies);
        this.viewModelDependencyProvider = AcceptInviteAnalyticsFactory.create(analystProvider, commonEventHandlerProvider);
        // The user-initials provider comes straight from GetUserInitialsUseCaseFactory.getInstance
        // rather than from a field. Because DoubleCheck caches the first successful result,
        // AcceptInviteViewModelFactory.get runs once per component, so the analytics, use cases
        // and Context are fetched once for that single ViewModel.
        this.acceptInviteViewModelProvider = DoubleCheck.provider(AcceptInviteViewModelFactory.create(userDataProvider, userDataRepositoryProvider, userDataStoreProvider, appRouterProvider, contextProvider, userDataStoreProviderLocal, locationShownProvider, navigationProvider, GetUserInitialsUseCaseFactory.getInstance(), tutorialProvider, onboardingProvider, viewModelDependencyProvider));
        // Receives the same progress repository and UserProperties providers as the
        // mark-onboarding factory above.
        this.onboardingCheckProvider = CheckOnboardingPassedUseCaseFactory.newInstance(analystDataProvider, userInitialsFetcherProvider);
        this.onboardingViewModelProvider = DoubleCheck.provider(OnboardingViewModelFactory.create(appRouterProvider, userDataStoreProvider, userDataStoreProviderLocal, locationShownProvider, navigationProvider, onboardingCheckProvider));
    }

    /**
     * Each call builds a new ViewModelFactory and map, but the entries point at the same cached
     * providers, so every factory from this component hands out the same ViewModels.
     */
    @Override
    public ViewModelProvider.Factory viewModelFactory() {
        return createViewModelFactory();
    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>> createViewModelMap() {
        // Keys are the concrete classes and values are the DoubleCheck providers, not ViewModels,
        // so nothing is constructed until a provider is asked; the 2 sizes the builder for these
        // two entries.
        return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(2).put(AcceptInviteViewModel.class, acceptInviteViewModelProvider).put(WrongLinkViewModel.class, onboardingViewModelProvider).build();
    }

    private ViewModelFactory createViewModelFactory() {
        return new ViewModelFactory(createViewModelMap());
    }

    /**
     * setDependencies must be called before build.
     */
    public static final class Builder {
        private AcceptInviteDependencies dependencies;

        private Builder() {
        }

        public ViewModelFactoryProvider build() {
            // Throws an IllegalStateException when setDependencies was never called.
            Preconditions.checkBuilderRequirement(dependencies, AcceptInviteDependencies.class);
            return new DaggerAcceptInviteComponent(dependencies);
        }

        /**
         * Rejects null at once with a NullPointerException; a repeated call replaces the stored
         * object, so the last one wins.
         */
        public Builder setDependencies(AcceptInviteDependencies dependencies) {
            this.dependencies = Preconditions.checkNotNull(dependencies);
            return this;
        }
    }

    /**
     * Each adapter below keeps the dependencies object and calls its getter on every get, without
     * caching, turning a null answer into a NullPointerException with this message. Whether
     * objects are shared is therefore decided by the AcceptInviteDependencies implementation.
     */
    private static class ApiServiceProvider implements Provider<InviteManager> {
        private final AcceptInviteDependencies dependencies;

        ApiServiceProvider(AcceptInviteDependencies dependencies) {
            this.dependencies = dependencies;
        }

        @Override
        public InviteManager get() {
            return Preconditions.checkNotNull(
                    this.dependencies.getApiService(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class DataSourceProvider implements Provider<GroupsRepository> {
        private final AcceptInviteDependencies dependencies;

        DataSourceProvider(AcceptInviteDependencies dependencies) {
            this.dependencies = dependencies;
        }

        @Override
        public GroupsRepository get() {
            return Preconditions.checkNotNull(
                    this.dependencies.getDataSource(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class AppRouterProvider implements Provider<ScreenRouter> {
        private final AcceptInviteDependencies dependencies;

        AppRouterProvider(AcceptInviteDependencies dependencies) {
            this.dependencies = dependencies;
        }

        @Override
        public ScreenRouter get() {
            return Preconditions.checkNotNull(
                    this.dependencies.getAppRouter(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Adapts getUserDataRepository; feeds only the location-shown use case.
     */
    private static class UserDataRepositoryProvider implements Provider<ProfileLocalRepository> {
        private final AcceptInviteDependencies dependencies;

        UserDataRepositoryProvider(AcceptInviteDependencies dependencies) {
            this.dependencies = dependencies;
        }

        @Override
        public ProfileLocalRepository get() {
            return Preconditions.checkNotNull(
                    this.dependencies.getUserDataRepository(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class LocalCacheProvider implements Provider<ProfileRepository> {
        private final AcceptInviteDependencies dependencies;

        LocalCacheProvider(AcceptInviteDependencies dependencies) {
            this.dependencies = dependencies;
        }

        @Override
        public ProfileRepository get() {
            return Preconditions.checkNotNull(
                    this.dependencies.getLocalCache(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Adapts getUserDataStore; its provider is shared by four use-case factories.
     */
    private static class UserDataStoreProvider implements Provider<ProfileProgressRepository> {
        private final AcceptInviteDependencies dependencies;

        UserDataStoreProvider(AcceptInviteDependencies dependencies) {
            this.dependencies = dependencies;
        }

        @Override
        public ProfileProgressRepository get() {
            return Preconditions.checkNotNull(
                    this.dependencies.getUserDataStore(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class ContextProvider implements Provider<Context> {
        private final AcceptInviteDependencies dependencies;

        ContextProvider(AcceptInviteDependencies dependencies) {
            this.dependencies = dependencies;
        }

        @Override
        public Context get() {
            return Preconditions.checkNotNull(
                    this.dependencies.getContext(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class NavigationProviderProvider implements Provider<AcceptInviteNavigationProvider> {
        private final AcceptInviteDependencies dependencies;

        NavigationProviderProvider(AcceptInviteDependencies dependencies) {
            this.dependencies = dependencies;
        }

        @Override
        public AcceptInviteNavigationProvider get() {
            return Preconditions.checkNotNull(
                    this.dependencies.getAcceptInviteNavigationProvider(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Adapts getUserInitialsFetcher to UserProperties for the two onboarding use cases.
     */
    private static class UserInitialsFetcherProvider implements Provider<UserProperties> {
        private final AcceptInviteDependencies dependencies;

        UserInitialsFetcherProvider(AcceptInviteDependencies dependencies) {
            this.dependencies = dependencies;
        }

        @Override
        public UserProperties get() {
            return Preconditions.checkNotNull(
                    this.dependencies.getUserInitialsFetcher(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class AnalystProvider implements Provider<Analyst> {
        private final AcceptInviteDependencies dependencies;

        AnalystProvider(AcceptInviteDependencies dependencies) {
            this.dependencies = dependencies;
        }

        @Override
        public Analyst get() {
            return Preconditions.checkNotNull(
                    this.dependencies.getAnalyst(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Adapts getCommonEventHandler; paired with AnalystProvider for the analytics factory.
     */
    private static class CommonEventHandlerProvider implements Provider<CommonEventHandler> {
        private final AcceptInviteDependencies dependencies;

        CommonEventHandlerProvider(AcceptInviteDependencies dependencies) {
            this.dependencies = dependencies;
        }

        @Override
        public CommonEventHandler get() {
            return Preconditions.checkNotNull(
                    this.dependencies.getCommonEventHandler(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }
}
