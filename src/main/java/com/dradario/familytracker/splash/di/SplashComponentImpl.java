/*
 * Wires the splash view model's object graph with Dagger providers. SplashComponentBuilder takes a
 * SplashDependencies and build() passes it to the private constructor. initialize() then wraps
 * each needed dependency getter in a small Provider class and layers use-case factories on those
 * providers. The chains end in one DoubleCheck provider for SplashViewModel, which viewModelMap()
 * registers under SplashViewModel.class for the ViewModelFactory returned by
 * getViewModelFactory(). The inner provider classes call their SplashDependencies getter only
 * inside get(), so a null dependency is reported when the graph is first used, not at build().
 */
package com.dradario.familytracker.splash.di;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.dradario.familytracker.business.auth.data.manager.AuthManager;
import com.dradario.familytracker.business.auth.data.manager.AuthManagerCompletable;
import com.dradario.familytracker.business.auth.data.manager.AuthManagerCompletableFactory;
import com.dradario.familytracker.business.groups.data.repository.GroupsRepository;
import com.dradario.familytracker.groups.usecase.FetchGroupsUseCase;
import com.dradario.familytracker.groups.usecase.FetchGroupsUseCaseFactory;
import com.dradario.familytracker.invite.domain.usecase.GetInviteLinkUseCase;
import com.dradario.familytracker.invite.domain.usecase.GetInviteLinkUseCase_Factory;
import com.dradario.familytracker.invite.domain.usecase.InviteLinkHelper;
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
import com.dradario.familytracker.profile.di.UpdateProfileProgressUseCase;
import com.dradario.familytracker.profile.di.UpdateProfileProgressUseCaseFactory;
import com.dradario.familytracker.business.purchases.data.repository.PurchasesRepository;
import com.dradario.familytracker.purchases.usecase.RefreshPurchasesUseCase;
import com.dradario.familytracker.purchases.usecase.RefreshPurchasesUseCaseFactory;
import com.dradario.familytracker.navigation.ScreenRouter;
import com.dradario.familytracker.common.business.data.LocalDataSource;
import com.dradario.familytracker.common.business.data.UserProperties;
import com.dradario.familytracker.common.business.usecase.SaveValueUseCase;
import com.dradario.familytracker.common.business.usecase.SaveValueUseCaseFactory;
import com.dradario.familytracker.ui.viewmodel.ViewModelFactory;
import com.dradario.familytracker.splash.navigation.SplashNavigationProvider;
import com.dradario.familytracker.splash.viewmodel.SplashViewModel;
import com.dradario.familytracker.util.promo.config.FeatureProvider;
import com.dradario.familytracker.util.promo.config.RemoteConfig;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

public final class SplashComponentImpl implements SplashComponent {

   /**
    * Each provider field is assigned once in initialize() and read only by later steps there or by
    * viewModelMap().
    */
   private Provider<AuthManager> authManagerProvider;
   private Provider<AuthManagerCompletable> authManagerCompletableProvider;
   private Provider<InviteLinkHelper> inviteLinkHelperProvider;
   private Provider<GetInviteLinkUseCase> getInviteLinkUseCaseProvider;
   private Provider<ProfileRepository> profileRepositoryProvider;
   private Provider<GetProfileFromCache> getProfileFromCacheProvider;
   private Provider<FetchProfileWithCache> fetchProfileWithCacheProvider;
   private Provider<GroupsRepository> groupsRepositoryProvider;
   private Provider<FetchGroupsUseCase> fetchGroupsUseCaseProvider;
   private Provider<ProfileProgressRepository> profileProgressRepositoryProvider;
   private Provider<UpdateProfileProgressUseCase> updateProfileProgressUseCaseProvider;
   private Provider<ScreenRouter> appRouterProvider;
   private Provider<SplashNavigationProvider> splashNavigationProvider;
   private Provider<GetTutorialNavigationArgument> getTutorialNavigationArgumentProvider;
   private Provider<ProfileLocalRepository> profileLocalRepositoryProvider;
   private Provider<HasAllowAccessLocationShownUseCase> hasAllowAccessLocationShownUseCaseProvider;
   private Provider<PurchasesRepository> purchasesRepositoryProvider;
   private Provider<RefreshPurchasesUseCase> refreshPurchasesUseCaseProvider;
   private Provider<LocalDataSource> localDataSourceProvider;
   private Provider<SaveValueUseCase> saveValueUseCaseProvider;
   private Provider<UserProperties> userPropertiesProvider;
   private Provider<CheckOnboardingPassedUseCase> checkOnboardingPassedUseCaseProvider;
   private Provider<FeatureProvider> featureProviderProvider;
   private Provider<RemoteConfig> remoteConfigProvider;
   /**
    * Wrapped in DoubleCheck, so every get() returns the same SplashViewModel for the life of this
    * component, even across the separate ViewModelFactory objects it hands out.
    */
   private Provider<ViewModel> splashViewModelProvider;

   /**
    * Reachable only through SplashComponentBuilder.build(), which has already rejected a missing
    * or null dependencies object.
    */
   private SplashComponentImpl(SplashDependencies dependencies) {
      this.initialize(dependencies);
   }

   /**
    * Usage order is builder(), then dependencies(...), then build(); skipping dependencies(...)
    * makes build() throw.
    */
   public static SplashComponentBuilder builder() {
      return new SplashComponentBuilder();
   }

   /**
    * Each factory is backed by the single-entry map from viewModelMap(), so it can only create
    * SplashViewModel.
    */
   private ViewModelFactory createViewModelFactory() {
      return new ViewModelFactory(this.viewModelMap());
   }

   // Wires every provider that the splash view model needs
   private void initialize(SplashDependencies dependencies) {
      // Order matters here: every factory below is built from provider fields assigned on earlier
      // lines, and moving a line above its inputs would hand that factory a null provider.
      this.authManagerProvider = new AuthUseCaseFactory(dependencies);
      this.authManagerCompletableProvider = AuthManagerCompletableFactory.createFactory(this.authManagerProvider);
      this.inviteLinkHelperProvider = new PremiumStatusFactory(dependencies);
      this.getInviteLinkUseCaseProvider = GetInviteLinkUseCase_Factory.create(this.inviteLinkHelperProvider);
      this.profileRepositoryProvider = new SessionRepositoryFactory(dependencies);
      this.getProfileFromCacheProvider = GetProfileFromCacheFactory.create(this.profileRepositoryProvider);
      // The same profileRepositoryProvider feeds FetchProfileWithCache both directly and through
      // GetProfileFromCache.
      this.fetchProfileWithCacheProvider = FetchProfileWithCacheFactory.create(this.profileRepositoryProvider, this.getProfileFromCacheProvider);
      this.groupsRepositoryProvider = new TrackerRepositoryFactory(dependencies);
      this.fetchGroupsUseCaseProvider = FetchGroupsUseCaseFactory.create(this.groupsRepositoryProvider);
      this.profileProgressRepositoryProvider = new UserRepositoryFactory(dependencies);
      // profileProgressRepositoryProvider is shared by three use cases: this one,
      // GetTutorialNavigationArgument and CheckOnboardingPassedUseCase.
      this.updateProfileProgressUseCaseProvider = UpdateProfileProgressUseCaseFactory.newInstance(this.profileProgressRepositoryProvider);
      // The router, the navigation provider, the feature provider and the remote config reach the
      // view model factory directly, with no use case in between.
      this.appRouterProvider = new AppRouterFactory(dependencies);
      this.splashNavigationProvider = new SplashNavigationFactory(dependencies);
      this.getTutorialNavigationArgumentProvider = GetTutorialNavigationArgumentFactory.create(this.profileProgressRepositoryProvider);
      this.profileLocalRepositoryProvider = new OnboardingFactory(dependencies);
      this.hasAllowAccessLocationShownUseCaseProvider = OnboardingStatusProviderFactory.create(this.profileLocalRepositoryProvider);
      this.purchasesRepositoryProvider = new SplashRouterFactory(dependencies);
      this.refreshPurchasesUseCaseProvider = RefreshPurchasesUseCaseFactory.create(this.purchasesRepositoryProvider);
      this.localDataSourceProvider = new LocationCacheFactory(dependencies);
      this.saveValueUseCaseProvider = SaveValueUseCaseFactory.create(this.localDataSourceProvider);
      this.userPropertiesProvider = new CacheProviderFactory(dependencies);
      // Combines the shared progress repository provider with the UserProperties provider backed
      // by getUserInitialsFetcher().
      this.checkOnboardingPassedUseCaseProvider = CheckOnboardingPassedUseCaseFactory.newInstance(this.profileProgressRepositoryProvider, this.userPropertiesProvider);
      this.featureProviderProvider = new FeatureProviderFactory(dependencies);
      this.remoteConfigProvider = new RemoteConfigProvider(dependencies);
      // The fourteen providers are passed in the same order as the parameters of
      // SplashModule.provideSplashViewModel. DoubleCheck defers building the view model to the
      // first get().
      this.splashViewModelProvider = DoubleCheck.provider(SplashViewModelFactory.create(this.authManagerCompletableProvider, this.getInviteLinkUseCaseProvider, this.fetchProfileWithCacheProvider, this.fetchGroupsUseCaseProvider, this.updateProfileProgressUseCaseProvider, this.appRouterProvider, this.splashNavigationProvider, this.getTutorialNavigationArgumentProvider, this.hasAllowAccessLocationShownUseCaseProvider, this.refreshPurchasesUseCaseProvider, this.saveValueUseCaseProvider, this.checkOnboardingPassedUseCaseProvider, this.featureProviderProvider, this.remoteConfigProvider));
   }

   /**
    * Collections.singletonMap gives an immutable map with the single key SplashViewModel.class; no
    * other ViewModel class has an entry.
    */
   private Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelMap() {
      return Collections.singletonMap(SplashViewModel.class, this.splashViewModelProvider);
   }

   /**
    * Each call allocates a new ViewModelFactory, but all of them share the memoized
    * splashViewModelProvider.
    */
   @Override
   public ViewModelProvider.Factory getViewModelFactory() {
      return this.createViewModelFactory();
   }

   private static class AppRouterFactory implements Provider<ScreenRouter> {

      private final SplashDependencies dependencies;


      AppRouterFactory(SplashDependencies dependencies) {
         this.dependencies = dependencies;
      }

      @Override
      public ScreenRouter get() {
         return Preconditions.checkNotNull(this.dependencies.getAppRouter(), "Cannot return null from a non-@Nullable component method");
      }
   }

   /**
    * Collects the single required SplashDependencies before build().
    */
   public static final class SplashComponentBuilder {

      private SplashDependencies dependencies;


      private SplashComponentBuilder() {}

      /**
       * Null is rejected at once; a second call replaces the earlier value, and returning this
       * allows chaining.
       */
      public SplashComponentImpl.SplashComponentBuilder dependencies(SplashDependencies dependencies) {
         this.dependencies = Preconditions.checkNotNull(dependencies);
         return this;
      }

      /**
       * checkBuilderRequirement throws IllegalStateException naming SplashDependencies if
       * dependencies() was never called. Each build() creates a separate component with its own
       * memoized view model.
       */
      public SplashComponent build() {
         Preconditions.checkBuilderRequirement(this.dependencies, SplashDependencies.class);
         return new SplashComponentImpl(this.dependencies);
      }
   }

   /**
    * Supplies getUserInitialsFetcher() as the UserProperties used by CheckOnboardingPassedUseCase.
    */
   private static class CacheProviderFactory implements Provider<UserProperties> {

      private final SplashDependencies dependencies;


      CacheProviderFactory(SplashDependencies dependencies) {
         this.dependencies = dependencies;
      }

      @Override
      public UserProperties get() {
         return Preconditions.checkNotNull(this.dependencies.getUserInitialsFetcher(), "Cannot return null from a non-@Nullable component method");
      }
   }

   /**
    * Supplies getFeatureProvider(), passed straight to the view model factory.
    */
   private static class FeatureProviderFactory implements Provider<FeatureProvider> {

      private final SplashDependencies dependencies;


      FeatureProviderFactory(SplashDependencies dependencies) {
         this.dependencies = dependencies;
      }

      @Override
      public FeatureProvider get() {
         return Preconditions.checkNotNull(this.dependencies.getFeatureProvider(), "Cannot return null from a non-@Nullable component method");
      }
   }

   /**
    * Supplies getLocationCacheProvider() as the LocalDataSource behind SaveValueUseCase.
    */
   private static class LocationCacheFactory implements Provider<LocalDataSource> {

      private final SplashDependencies dependencies;


      LocationCacheFactory(SplashDependencies dependencies) {
         this.dependencies = dependencies;
      }

      @Override
      public LocalDataSource get() {
         return Preconditions.checkNotNull(this.dependencies.getLocationCacheProvider(), "Cannot return null from a non-@Nullable component method");
      }
   }

   /**
    * Supplies getUserDataRepository() as the ProfileLocalRepository behind
    * HasAllowAccessLocationShownUseCase.
    */
   private static class OnboardingFactory implements Provider<ProfileLocalRepository> {

      private final SplashDependencies dependencies;


      OnboardingFactory(SplashDependencies dependencies) {
         this.dependencies = dependencies;
      }

      @Override
      public ProfileLocalRepository get() {
         return Preconditions.checkNotNull(this.dependencies.getUserDataRepository(), "Cannot return null from a non-@Nullable component method");
      }
   }

   /**
    * Supplies getCountryCodesRepository() as the InviteLinkHelper behind GetInviteLinkUseCase.
    */
   private static class PremiumStatusFactory implements Provider<InviteLinkHelper> {

      private final SplashDependencies dependencies;


      PremiumStatusFactory(SplashDependencies dependencies) {
         this.dependencies = dependencies;
      }

      @Override
      public InviteLinkHelper get() {
         return Preconditions.checkNotNull(this.dependencies.getCountryCodesRepository(), "Cannot return null from a non-@Nullable component method");
      }
   }

   /**
    * Supplies getNetwork() as the RemoteConfig, passed straight to the view model factory.
    */
   private static class RemoteConfigProvider implements Provider<RemoteConfig> {

      private final SplashDependencies dependencies;


      RemoteConfigProvider(SplashDependencies dependencies) {
         this.dependencies = dependencies;
      }

      @Override
      public RemoteConfig get() {
         return Preconditions.checkNotNull(this.dependencies.getNetwork(), "Cannot return null from a non-@Nullable component method");
      }
   }

   /**
    * Supplies getLocalCache() as the ProfileRepository shared by both profile use cases.
    */
   private static class SessionRepositoryFactory implements Provider<ProfileRepository> {

      private final SplashDependencies dependencies;


      SessionRepositoryFactory(SplashDependencies dependencies) {
         this.dependencies = dependencies;
      }

      @Override
      public ProfileRepository get() {
         return Preconditions.checkNotNull(this.dependencies.getLocalCache(), "Cannot return null from a non-@Nullable component method");
      }
   }

   /**
    * Supplies getSplashNavigationProvider(), passed straight to the view model factory.
    */
   private static class SplashNavigationFactory implements Provider<SplashNavigationProvider> {

      private final SplashDependencies dependencies;


      SplashNavigationFactory(SplashDependencies dependencies) {
         this.dependencies = dependencies;
      }

      @Override
      public SplashNavigationProvider get() {
         return Preconditions.checkNotNull(this.dependencies.getSplashNavigationProvider(), "Cannot return null from a non-@Nullable component method");
      }
   }

   /**
    * Supplies getOnboardingPurchaseUseCase() as the PurchasesRepository behind
    * RefreshPurchasesUseCase.
    */
   private static class SplashRouterFactory implements Provider<PurchasesRepository> {

      private final SplashDependencies dependencies;


      SplashRouterFactory(SplashDependencies dependencies) {
         this.dependencies = dependencies;
      }

      @Override
      public PurchasesRepository get() {
         return Preconditions.checkNotNull(this.dependencies.getOnboardingPurchaseUseCase(), "Cannot return null from a non-@Nullable component method");
      }
   }

   /**
    * Supplies getDataSource() as the GroupsRepository behind FetchGroupsUseCase.
    */
   private static class TrackerRepositoryFactory implements Provider<GroupsRepository> {

      private final SplashDependencies dependencies;


      TrackerRepositoryFactory(SplashDependencies dependencies) {
         this.dependencies = dependencies;
      }

      @Override
      public GroupsRepository get() {
         return Preconditions.checkNotNull(this.dependencies.getDataSource(), "Cannot return null from a non-@Nullable component method");
      }
   }

   /**
    * Supplies getUserDataStore() as the ProfileProgressRepository shared by three use cases.
    */
   private static class UserRepositoryFactory implements Provider<ProfileProgressRepository> {

      private final SplashDependencies dependencies;


      UserRepositoryFactory(SplashDependencies dependencies) {
         this.dependencies = dependencies;
      }

      @Override
      public ProfileProgressRepository get() {
         return Preconditions.checkNotNull(this.dependencies.getUserDataStore(), "Cannot return null from a non-@Nullable component method");
      }
   }

   /**
    * Supplies getLoginApi() as the AuthManager that AuthManagerCompletableFactory wraps.
    */
   private static class AuthUseCaseFactory implements Provider<AuthManager> {

      private final SplashDependencies dependencies;


      AuthUseCaseFactory(SplashDependencies dependencies) {
         this.dependencies = dependencies;
      }

      @Override
      public AuthManager get() {
         return Preconditions.checkNotNull(this.dependencies.getLoginApi(), "Cannot return null from a non-@Nullable component method");
      }
   }
}
