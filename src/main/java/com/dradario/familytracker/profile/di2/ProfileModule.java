/*
 * Holds the construction logic for the profile feature's objects in one shared instance, which the
 * factory classes in this package reach through ProfileModule.instance. Each provide method
 * creates a new object on every call and keeps no reference to it, so lifetime and sharing are
 * left to the caller.
 */
package com.dradario.familytracker.profile.di2;

import androidx.lifecycle.ViewModel;

import com.dradario.familytracker.business.auth.data.manager.AuthManagerCompletable;
import com.dradario.familytracker.groups.usecase.FetchGroupsUseCase;
import com.dradario.familytracker.profile.data.remote.api.ProfileApiService;
import com.dradario.familytracker.photo.picker.PushNotificationsManager;
import com.dradario.familytracker.profile.di.AvatarFileProvider;
import com.dradario.familytracker.profile.di.CreateProfileUseCase;
import com.dradario.familytracker.profile.di.GetProfileFromCache;
import com.dradario.familytracker.profile.di.GetTutorialNavigationArgument;
import com.dradario.familytracker.profile.di.HasAllowAccessLocationShownUseCase;
import com.dradario.familytracker.profile.di.ProfileUpdater;
import com.dradario.familytracker.common.business.usecase.EnsureNetworkConnectionUseCase;
import com.dradario.familytracker.common.business.usecase.GetUserInitialsUseCase;
import com.dradario.familytracker.error.DefaultErrorHandler;
import com.dradario.familytracker.navigation.ScreenRouter;
import com.dradario.familytracker.profilecreation.analytics.OnboardingAnalytics;
import com.dradario.familytracker.common.ui.action.ActionCallbacks;
import com.dradario.familytracker.feature.profilecreation.presentation.ProfileViewModel;

import analytics.core.Analyst;

public final class ProfileModule
{
    /**
     * The only instance, since the constructor is private.
     */
    public static final ProfileModule instance = new ProfileModule();

    private ProfileModule() {
    }

    /**
     * The ProfileApiService goes straight into the new PushNotificationsManager's constructor.
     */
    public final PushNotificationsManager provideProfileApiService(ProfileApiService apiService) {
        return new PushNotificationsManager(apiService);
    }

    public final OnboardingAnalytics provideOnboardingAnalytics(Analyst analyst) {
        return new OnboardingAnalytics(analyst);
    }

    /**
     * Builds a ProfileViewModel and adds a new DefaultErrorHandler that no caller supplies. The
     * constructor takes arguments in a different order from this method: updateProfileUseCase
     * comes second and provideAvatarUseCase third, updateGroupsUseCase, loginUseCase and
     * ensureNetworkConnectionUseCase move forward, and getProfileFromCacheUseCase precedes
     * getUserInitialsUseCase, so a new dependency must be placed correctly in both lists.
     */
    public final ViewModel provideViewModelFactory(CreateProfileUseCase createProfileUseCase, AvatarFileProvider provideAvatarUseCase, ProfileUpdater updateProfileUseCase, GetUserInitialsUseCase getUserInitialsUseCase, AuthManagerCompletable loginUseCase, GetProfileFromCache getProfileFromCacheUseCase, FetchGroupsUseCase updateGroupsUseCase, GetTutorialNavigationArgument getTutorialNavigationArgumentUseCase, HasAllowAccessLocationShownUseCase hasAllowAccessLocationShownUseCase, ScreenRouter router, ActionCallbacks createProfileNavigationProvider, EnsureNetworkConnectionUseCase ensureNetworkConnectionUseCase, OnboardingAnalytics analytics) {
        return new ProfileViewModel(createProfileUseCase, updateProfileUseCase, provideAvatarUseCase, updateGroupsUseCase, loginUseCase, ensureNetworkConnectionUseCase, getProfileFromCacheUseCase, getUserInitialsUseCase, getTutorialNavigationArgumentUseCase, hasAllowAccessLocationShownUseCase, router, createProfileNavigationProvider, new DefaultErrorHandler(), analytics);
    }
}
