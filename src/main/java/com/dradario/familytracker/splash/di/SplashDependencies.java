/*
 * Lists every external object the splash component needs, each as a getter. An implementation goes
 * to SplashComponentImpl.builder().dependencies(...) before build(). The component wraps each
 * getter in its own Provider and calls it again on every get(), without caching. None of these
 * getters may return null: the wrapping provider throws NullPointerException when one does.
 */
package com.dradario.familytracker.splash.di;

import com.dradario.familytracker.business.auth.data.manager.AuthManager;
import com.dradario.familytracker.business.groups.data.repository.GroupsRepository;
import com.dradario.familytracker.invite.domain.usecase.InviteLinkHelper;
import com.dradario.familytracker.photo.picker.ProfileLocalRepository;
import com.dradario.familytracker.photo.picker.ProfileProgressRepository;
import com.dradario.familytracker.photo.picker.ProfileRepository;
import com.dradario.familytracker.business.purchases.data.repository.PurchasesRepository;
import com.dradario.familytracker.navigation.ScreenRouter;
import com.dradario.familytracker.common.business.data.LocalDataSource;
import com.dradario.familytracker.common.business.data.UserProperties;
import com.dradario.familytracker.splash.navigation.SplashNavigationProvider;
import com.dradario.familytracker.util.promo.config.FeatureProvider;
import com.dradario.familytracker.util.promo.config.RemoteConfig;

public interface SplashDependencies {

   ScreenRouter getAppRouter();

   InviteLinkHelper getCountryCodesRepository();

   GroupsRepository getDataSource();

   FeatureProvider getFeatureProvider();

   ProfileRepository getLocalCache();

   LocalDataSource getLocationCacheProvider();

   AuthManager getLoginApi();

   /**
    * Handed to the splash view model unchanged, as its RemoteConfig.
    */
   RemoteConfig getNetwork();

   PurchasesRepository getOnboardingPurchaseUseCase();

   SplashNavigationProvider getSplashNavigationProvider();

   ProfileLocalRepository getUserDataRepository();

   ProfileProgressRepository getUserDataStore();

   /**
    * Used only through CheckOnboardingPassedUseCase.
    */
   UserProperties getUserInitialsFetcher();
}
