/*
 * Builds a SplashViewModel from its fourteen collaborators after checking that none is null. The
 * class holds no state and is used through its single INSTANCE. The private constructor means no
 * other instances can be made.
 */
package com.dradario.familytracker.splash.di;

import androidx.lifecycle.ViewModel;

import com.dradario.familytracker.business.auth.data.manager.AuthManagerCompletable;
import com.dradario.familytracker.groups.usecase.FetchGroupsUseCase;
import com.dradario.familytracker.invite.domain.usecase.GetInviteLinkUseCase;
import com.dradario.familytracker.profile.di.CheckOnboardingPassedUseCase;
import com.dradario.familytracker.profile.di.FetchProfileWithCache;
import com.dradario.familytracker.profile.di.GetTutorialNavigationArgument;
import com.dradario.familytracker.profile.di.HasAllowAccessLocationShownUseCase;
import com.dradario.familytracker.profile.di.UpdateProfileProgressUseCase;
import com.dradario.familytracker.purchases.usecase.RefreshPurchasesUseCase;
import com.dradario.familytracker.navigation.ScreenRouter;
import com.dradario.familytracker.common.business.usecase.SaveValueUseCase;
import com.dradario.familytracker.splash.navigation.SplashNavigationProvider;
import com.dradario.familytracker.splash.viewmodel.SplashViewModel;
import com.dradario.familytracker.util.promo.config.FeatureProvider;
import com.dradario.familytracker.util.promo.config.RemoteConfig;

import kotlin.jvm.internal.Intrinsics;

public final class SplashModule {

   /**
    * The class holds no state, so one shared instance is enough; callers invoke
    * provideSplashViewModel on it.
    */
   public static final SplashModule INSTANCE = new SplashModule();


   private SplashModule() {}

   /**
    * Parameters are checked in declaration order, so the first null one is reported by name and no
    * view model is created. The declared return type is ViewModel rather than SplashViewModel,
    * matching the Provider<ViewModel> values of the component's view-model map.
    */
   public final ViewModel provideSplashViewModel(AuthManagerCompletable loginUseCase, GetInviteLinkUseCase getInviteIdUseCase, FetchProfileWithCache getProfileUseCase, FetchGroupsUseCase updateGroupsUseCase, UpdateProfileProgressUseCase setShouldCheckGpsEnabledUseCase, ScreenRouter appRouter, SplashNavigationProvider splashNavigationProvider, GetTutorialNavigationArgument getTutorialNavigationArgumentUseCase, HasAllowAccessLocationShownUseCase hasAllowAccessLocationShownUseCase, RefreshPurchasesUseCase refreshPremiumStatusUseCase, SaveValueUseCase cacheSmallestDisplacementUseCase, CheckOnboardingPassedUseCase checkOnboardingPassedUseCase, FeatureProvider featureProvider, RemoteConfig remoteConfig) {
      Intrinsics.checkParameterIsNotNull(loginUseCase, "loginUseCase");
      Intrinsics.checkParameterIsNotNull(getInviteIdUseCase, "getInviteIdUseCase");
      Intrinsics.checkParameterIsNotNull(getProfileUseCase, "getProfileUseCase");
      Intrinsics.checkParameterIsNotNull(updateGroupsUseCase, "updateGroupsUseCase");
      Intrinsics.checkParameterIsNotNull(setShouldCheckGpsEnabledUseCase, "setShouldCheckGpsEnabledUseCase");
      Intrinsics.checkParameterIsNotNull(appRouter, "appRouter");
      Intrinsics.checkParameterIsNotNull(splashNavigationProvider, "splashNavigationProvider");
      Intrinsics.checkParameterIsNotNull(getTutorialNavigationArgumentUseCase, "getTutorialNavigationArgumentUseCase");
      Intrinsics.checkParameterIsNotNull(hasAllowAccessLocationShownUseCase, "hasAllowAccessLocationShownUseCase");
      Intrinsics.checkParameterIsNotNull(refreshPremiumStatusUseCase, "refreshPremiumStatusUseCase");
      Intrinsics.checkParameterIsNotNull(cacheSmallestDisplacementUseCase, "cacheSmallestDisplacementUseCase");
      Intrinsics.checkParameterIsNotNull(checkOnboardingPassedUseCase, "checkOnboardingPassedUseCase");
      Intrinsics.checkParameterIsNotNull(featureProvider, "featureProvider");
      Intrinsics.checkParameterIsNotNull(remoteConfig, "remoteConfig");
      // The constructor takes the arguments in a different order from this method's parameters.
      // The tutorial-argument and location-prompt use cases come before
      // setShouldCheckGpsEnabledUseCase, and appRouter and splashNavigationProvider move after
      // checkOnboardingPassedUseCase. Keep this mapping in step when either signature changes.
      return new SplashViewModel(loginUseCase, getInviteIdUseCase, getProfileUseCase, updateGroupsUseCase, getTutorialNavigationArgumentUseCase, hasAllowAccessLocationShownUseCase, setShouldCheckGpsEnabledUseCase, refreshPremiumStatusUseCase, cacheSmallestDisplacementUseCase, checkOnboardingPassedUseCase, appRouter, splashNavigationProvider, featureProvider, remoteConfig);
   }
}
