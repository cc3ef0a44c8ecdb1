/*
 * Builds the object graph behind ProfileViewModel and hands it out as a ViewModelProvider.Factory.
 * The builder takes one ProfileDependencies object. initialize wraps each needed getter of that
 * object in a small nested provider class, then chains those providers through factory classes
 * into use-case providers, ending in one memoized view-model provider. getViewModelFactory exposes
 * that provider through a single-entry map keyed by ProfileViewModel.class. All state is the
 * provider fields set once during construction, and dependencies must be given to the builder
 * before build is called.
 */
package com.dradario.familytracker.profile.di2;

import analytics.core.Analyst;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.dradario.familytracker.business.auth.data.manager.AuthManager;
import com.dradario.familytracker.business.auth.data.manager.AuthManagerCompletable;
import com.dradario.familytracker.business.auth.data.manager.AuthManagerCompletableFactory;
import com.dradario.familytracker.business.groups.data.repository.GroupsRepository;
import com.dradario.familytracker.groups.usecase.FetchGroupsUseCase;
import com.dradario.familytracker.groups.usecase.FetchGroupsUseCaseFactory;
import com.dradario.familytracker.profile.data.remote.api.ProfileApiService;
import com.dradario.familytracker.photo.picker.AvatarFileProvider;
import com.dradario.familytracker.photo.picker.CacheCleaner;
import com.dradario.familytracker.photo.picker.ProfileLocalRepository;
import com.dradario.familytracker.photo.picker.ProfileProgressRepository;
import com.dradario.familytracker.photo.picker.ProfileRepository;
import com.dradario.familytracker.photo.picker.PushNotificationsManager;
import com.dradario.familytracker.profile.di.AvatarFileProviderFactory;
import com.dradario.familytracker.profile.di.CreateProfileUseCase;
import com.dradario.familytracker.profile.di.GetProfileFromCache;
import com.dradario.familytracker.profile.di.GetProfileFromCacheFactory;
import com.dradario.familytracker.profile.di.GetTutorialNavigationArgument;
import com.dradario.familytracker.profile.di.GetTutorialNavigationArgumentFactory;
import com.dradario.familytracker.profile.di.HasAllowAccessLocationShownUseCase;
import com.dradario.familytracker.profile.di.OnboardingStatusProviderFactory;
import com.dradario.familytracker.profile.di.ProfilePresenterFactory;
import com.dradario.familytracker.profile.di.ProfileUpdater;
import com.dradario.familytracker.profile.di.ProfileUpdaterFactory;
import com.dradario.familytracker.profile.di.PushTokenProvider;
import com.dradario.familytracker.profile.di.PushTokenProviderFactory;
import com.dradario.familytracker.network.state.NetworkStateChecker;
import com.dradario.familytracker.common.business.usecase.EnsureNetworkConnectionUseCase;
import com.dradario.familytracker.common.business.usecase.EnsureNetworkConnectionUseCaseFactory;
import com.dradario.familytracker.common.business.usecase.GetUserInitialsUseCaseFactory;
import com.dradario.familytracker.common.business.usecase.IsNetworkAvailableUseCase;
import com.dradario.familytracker.common.business.usecase.IsNetworkAvailableUseCaseFactory;
import com.dradario.familytracker.navigation.ScreenRouter;
import com.dradario.familytracker.ui.viewmodel.ViewModelFactory;
import com.dradario.familytracker.common.ui.action.ActionCallbacks;
import com.dradario.familytracker.profilecreation.analytics.OnboardingAnalytics;
import com.dradario.familytracker.feature.profilecreation.presentation.ProfileViewModel;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

public final class DaggerProfileComponent implements ViewModelFactoryProvider {
   /**
    * Every field is assigned once in initialize and not changed afterwards; fields filled by
    * nested classes call a ProfileDependencies getter, and the others come from factory create
    * methods that take other fields as input.
    */
   private Provider<ProfileRepository> profileRepositoryProvider;

   private Provider<CacheCleaner> cacheCleanerProvider;

   private Provider<ProfileApiService> profileApiServiceProvider;

   private Provider<PushNotificationsManager> pushNotificationsManagerProvider;

   private Provider<PushTokenProvider> pushTokenProviderProvider;

   private Provider<CreateProfileUseCase> createProfileUseCaseProvider;

   private Provider<AvatarFileProvider> avatarFileProviderProvider;

   /**
    * Type from the profile.di package, distinct from the photo.picker AvatarFileProvider in the
    * previous field; AvatarFileProviderFactory produces it from that field.
    */
   private Provider<com.dradario.familytracker.profile.di.AvatarFileProvider> avatarProvider;

   private Provider<ProfileUpdater> profileUpdaterProvider;

   private Provider<AuthManager> authManagerProvider;

   private Provider<AuthManagerCompletable> authManagerCompletableProvider;

   private Provider<GetProfileFromCache> getProfileFromCacheProvider;

   private Provider<GroupsRepository> groupsRepositoryProvider;

   private Provider<FetchGroupsUseCase> fetchGroupsUseCaseProvider;

   private Provider<ProfileProgressRepository> profileProgressRepositoryProvider;

   private Provider<GetTutorialNavigationArgument> getTutorialNavigationArgumentProvider;

   private Provider<ProfileLocalRepository> profileLocalRepositoryProvider;

   private Provider<HasAllowAccessLocationShownUseCase> hasAllowAccessLocationShownUseCaseProvider;

   private Provider<ScreenRouter> screenRouterProvider;

   private Provider<ActionCallbacks> actionCallbacksProvider;

   private Provider<NetworkStateChecker> networkStateCheckerProvider;

   private Provider<IsNetworkAvailableUseCase> isNetworkAvailableUseCaseProvider;

   private Provider<EnsureNetworkConnectionUseCase> ensureNetworkConnectionUseCaseProvider;

   private Provider<Analyst> analystProvider;

   private Provider<OnboardingAnalytics> onboardingAnalyticsProvider;

   /**
    * The only provider the component exposes; each other field feeds into it directly or through a
    * chain of factories.
    */
   private Provider<ViewModel> viewModelProvider;

   /**
    * Private, so the only route in is builder(), whose build() has already rejected a missing
    * dependencies object.
    */
   private DaggerProfileComponent(ProfileDependencies dependencies) {
      super();
      this.initialize(dependencies);
   }

   /**
    * Order matters: each factory receives the field values as they stand at that moment, so a
    * provider must be assigned before the line that passes it on; moving a line below its consumer
    * would hand that factory a null provider.
    */
   private void initialize(ProfileDependencies dependencies) {
      this.profileRepositoryProvider = new ProfileRepositoryProvider(dependencies);
      this.cacheCleanerProvider = new CacheCleanerProvider(dependencies);
      this.profileApiServiceProvider = new ProfileApiServiceProvider(dependencies);
      // Chain: API service, then PushNotificationsManager, then PushTokenProvider, which joins the
      // profile repository and cache cleaner as inputs to CreateProfileUseCase.
      this.pushNotificationsManagerProvider = ProfileApiServiceFactory.create(this.profileApiServiceProvider);
      this.pushTokenProviderProvider = PushTokenProviderFactory.create(this.pushNotificationsManagerProvider);
      this.createProfileUseCaseProvider = ProfilePresenterFactory.create(this.profileRepositoryProvider, this.cacheCleanerProvider, this.pushTokenProviderProvider);
      this.avatarFileProviderProvider = new AvatarFileProviderProvider(dependencies);
      this.avatarProvider = AvatarFileProviderFactory.create(this.avatarFileProviderProvider);
      // profileRepositoryProvider is shared by three consumers: the create-profile use case,
      // ProfileUpdater and GetProfileFromCache.
      this.profileUpdaterProvider = ProfileUpdaterFactory.create(this.profileRepositoryProvider);
      this.authManagerProvider = new AuthManagerProvider(dependencies);
      this.authManagerCompletableProvider = AuthManagerCompletableFactory.createFactory(this.authManagerProvider);
      this.getProfileFromCacheProvider = GetProfileFromCacheFactory.create(this.profileRepositoryProvider);
      this.groupsRepositoryProvider = new GroupsRepositoryProvider(dependencies);
      this.fetchGroupsUseCaseProvider = FetchGroupsUseCaseFactory.create(this.groupsRepositoryProvider);
      this.profileProgressRepositoryProvider = new ProfileProgressRepositoryProvider(dependencies);
      this.getTutorialNavigationArgumentProvider = GetTutorialNavigationArgumentFactory.create(this.profileProgressRepositoryProvider);
      this.profileLocalRepositoryProvider = new ProfileLocalRepositoryProvider(dependencies);
      this.hasAllowAccessLocationShownUseCaseProvider = OnboardingStatusProviderFactory.create(this.profileLocalRepositoryProvider);
      this.screenRouterProvider = new ScreenRouterProvider(dependencies);
      this.actionCallbacksProvider = new ActionCallbacksProvider(dependencies);
      this.networkStateCheckerProvider = new NetworkStateCheckerProvider(dependencies);
      // Network chain: the checker feeds IsNetworkAvailableUseCase, which in turn feeds
      // EnsureNetworkConnectionUseCase.
      this.isNetworkAvailableUseCaseProvider = IsNetworkAvailableUseCaseFactory.create(this.networkStateCheckerProvider);
      this.ensureNetworkConnectionUseCaseProvider = EnsureNetworkConnectionUseCaseFactory.create(this.isNetworkAvailableUseCaseProvider);
      this.analystProvider = new AnalystProvider(dependencies);
      this.onboardingAnalyticsProvider = OnboardingAnalyticsFactory.create(this.analystProvider);
      // The view model is created once and cached for the component's lifetime.
      this.viewModelProvider = DoubleCheck.provider(ViewModelFactoryModuleFactory.create(this.createProfileUseCaseProvider, this.avatarProvider, this.profileUpdaterProvider, GetUserInitialsUseCaseFactory.getInstance(), this.authManagerCompletableProvider, this.getProfileFromCacheProvider, this.fetchGroupsUseCaseProvider, this.getTutorialNavigationArgumentProvider, this.hasAllowAccessLocationShownUseCaseProvider, this.screenRouterProvider, this.actionCallbacksProvider, this.ensureNetworkConnectionUseCaseProvider, this.onboardingAnalyticsProvider));
   }

   /**
    * Entry point; callers chain dependencies(...) and then build().
    */
   public static DaggerProfileComponentBuilder builder() {
      return new DaggerProfileComponentBuilder();
   }

   /**
    * Single-entry, immutable map whose only key is ProfileViewModel.class, so this component
    * supplies no other view-model type.
    */
   private Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelMap() {
      return Collections.singletonMap(ProfileViewModel.class, this.viewModelProvider);
   }

   /**
    * Creates a new ViewModelFactory on each call, but each one is given the same memoized
    * viewModelProvider, whose get() returns one instance for the life of this component.
    */
   private ViewModelFactory viewModelFactory2() {
      return new ViewModelFactory(this.viewModelMap());
   }

   /**
    * Implements ViewModelFactoryProvider by delegating to the factory built above.
    */
   @Override
   public ViewModelProvider.Factory getViewModelFactory() {
      return this.viewModelFactory2();
   }

   /**
    * Holds the single required input until build() is called.
    */
   public static final class DaggerProfileComponentBuilder {
      private ProfileDependencies dependencies;

      private DaggerProfileComponentBuilder() {
         super();
      }

      /**
       * checkBuilderRequirement throws if dependencies() was never called; each successful call
       * creates a separate component with its own memoized view model, so two builds produce two
       * view models.
       */
      public ViewModelFactoryProvider build() {
         Preconditions.checkBuilderRequirement(this.dependencies, ProfileDependencies.class);
         return new DaggerProfileComponent(this.dependencies);
      }

      public DaggerProfileComponentBuilder dependencies(ProfileDependencies dependencies) {
         // A null argument fails here at once, not later at build().
         this.dependencies = Preconditions.checkNotNull(dependencies);
         return this;
      }
   }

   /**
    * Each nested provider class below keeps the ProfileDependencies reference and calls one getter
    * on every get(). Nothing is cached at this level, and a null result throws
    * NullPointerException with the message shown. This one returns getLocalCache() as the
    * ProfileRepository.
    */
   private static class ProfileRepositoryProvider implements Provider<ProfileRepository> {
      private final ProfileDependencies dependencies;

      ProfileRepositoryProvider(ProfileDependencies dependencies) {
         super();
         this.dependencies = dependencies;
      }

      @Override
      public ProfileRepository get() {
         return Preconditions.checkNotNull(this.dependencies.getLocalCache(), "Cannot return null from a non-@Nullable component method");
      }
   }

   /**
    * Supplies CacheCleaner from getProfileCache(), an input to CreateProfileUseCase.
    */
   private static class CacheCleanerProvider implements Provider<CacheCleaner> {
      private final ProfileDependencies dependencies;

      CacheCleanerProvider(ProfileDependencies dependencies) {
         super();
         this.dependencies = dependencies;
      }

      @Override
      public CacheCleaner get() {
         return Preconditions.checkNotNull(this.dependencies.getProfileCache(), "Cannot return null from a non-@Nullable component method");
      }
   }

   /**
    * Supplies ProfileApiService, the start of the push-token chain.
    */
   private static class ProfileApiServiceProvider implements Provider<ProfileApiService> {
      private final ProfileDependencies dependencies;

      ProfileApiServiceProvider(ProfileDependencies dependencies) {
         super();
         this.dependencies = dependencies;
      }

      @Override
      public ProfileApiService get() {
         return Preconditions.checkNotNull(this.dependencies.getProfileApiService(), "Cannot return null from a non-@Nullable component method");
      }
   }

   /**
    * Returns getProfileRepository() as the photo.picker AvatarFileProvider, which
    * AvatarFileProviderFactory then wraps in initialize.
    */
   private static class AvatarFileProviderProvider implements Provider<AvatarFileProvider> {
      private final ProfileDependencies dependencies;

      AvatarFileProviderProvider(ProfileDependencies dependencies) {
         super();
         this.dependencies = dependencies;
      }

      @Override
      public AvatarFileProvider get() {
         return Preconditions.checkNotNull(this.dependencies.getProfileRepository(), "Cannot return null from a non-@Nullable component method");
      }
   }

   /**
    * getLoginApi() supplies AuthManager, which is wrapped into AuthManagerCompletable.
    */
   private static class AuthManagerProvider implements Provider<AuthManager> {
      private final ProfileDependencies dependencies;

      AuthManagerProvider(ProfileDependencies dependencies) {
         super();
         this.dependencies = dependencies;
      }

      @Override
      public AuthManager get() {
         return Preconditions.checkNotNull(this.dependencies.getLoginApi(), "Cannot return null from a non-@Nullable component method");
      }
   }

   /**
    * getDataSource() backs GroupsRepository, the input to FetchGroupsUseCase.
    */
   private static class GroupsRepositoryProvider implements Provider<GroupsRepository> {
      private final ProfileDependencies dependencies;

      GroupsRepositoryProvider(ProfileDependencies dependencies) {
         super();
         this.dependencies = dependencies;
      }

      @Override
      public GroupsRepository get() {
         return Preconditions.checkNotNull(this.dependencies.getDataSource(), "Cannot return null from a non-@Nullable component method");
      }
   }

   /**
    * getUserDataStore() backs ProfileProgressRepository, which GetTutorialNavigationArgument
    * reads.
    */
   private static class ProfileProgressRepositoryProvider implements Provider<ProfileProgressRepository> {
      private final ProfileDependencies dependencies;

      ProfileProgressRepositoryProvider(ProfileDependencies dependencies) {
         super();
         this.dependencies = dependencies;
      }

      @Override
      public ProfileProgressRepository get() {
         return Preconditions.checkNotNull(this.dependencies.getUserDataStore(), "Cannot return null from a non-@Nullable component method");
      }
   }

   /**
    * getUserDataRepository() backs ProfileLocalRepository, the input to
    * HasAllowAccessLocationShownUseCase.
    */
   private static class ProfileLocalRepositoryProvider implements Provider<ProfileLocalRepository> {
      private final ProfileDependencies dependencies;

      ProfileLocalRepositoryProvider(ProfileDependencies dependencies) {
         super();
         this.dependencies = dependencies;
      }

      @Override
      public ProfileLocalRepository get() {
         return Preconditions.checkNotNull(this.dependencies.getUserDataRepository(), "Cannot return null from a non-@Nullable component method");
      }
   }

   /**
    * getAppRouter() goes to the view model as ScreenRouter with no factory in between.
    */
   private static class ScreenRouterProvider implements Provider<ScreenRouter> {
      private final ProfileDependencies dependencies;

      ScreenRouterProvider(ProfileDependencies dependencies) {
         super();
         this.dependencies = dependencies;
      }

      @Override
      public ScreenRouter get() {
         return Preconditions.checkNotNull(this.dependencies.getAppRouter(), "Cannot return null from a non-@Nullable component method");
      }
   }

   /**
    * getNavigationProvider() is likewise passed through unchanged as ActionCallbacks.
    */
   private static class ActionCallbacksProvider implements Provider<ActionCallbacks> {
      private final ProfileDependencies dependencies;

      ActionCallbacksProvider(ProfileDependencies dependencies) {
         super();
         this.dependencies = dependencies;
      }

      @Override
      public ActionCallbacks get() {
         return Preconditions.checkNotNull(this.dependencies.getNavigationProvider(), "Cannot return null from a non-@Nullable component method");
      }
   }

   /**
    * getNetworkChecker() starts the network-availability chain.
    */
   private static class NetworkStateCheckerProvider implements Provider<NetworkStateChecker> {
      private final ProfileDependencies dependencies;

      NetworkStateCheckerProvider(ProfileDependencies dependencies) {
         super();
         this.dependencies = dependencies;
      }

      @Override
      public NetworkStateChecker get() {
         return Preconditions.checkNotNull(this.dependencies.getNetworkChecker(), "Cannot return null from a non-@Nullable component method");
      }
   }

   /**
    * getAnalyst() feeds OnboardingAnalytics, the last argument to the view-model factory.
    */
   private static class AnalystProvider implements Provider<Analyst> {
      private final ProfileDependencies dependencies;

      AnalystProvider(ProfileDependencies dependencies) {
         super();
         this.dependencies = dependencies;
      }

      @Override
      public Analyst get() {
         return Preconditions.checkNotNull(this.dependencies.getAnalyst(), "Cannot return null from a non-@Nullable component method");
      }
   }
}
