package com.dradario.familytracker.profile.di2;

import com.dradario.familytracker.business.auth.data.manager.AuthManager;
import com.dradario.familytracker.business.groups.data.repository.GroupsRepository;
import com.dradario.familytracker.profile.data.remote.api.ProfileApiService;
import com.dradario.familytracker.photo.picker.AvatarFileProvider;
import com.dradario.familytracker.photo.picker.CacheCleaner;
import com.dradario.familytracker.photo.picker.ProfileLocalRepository;
import com.dradario.familytracker.photo.picker.ProfileProgressRepository;
import com.dradario.familytracker.photo.picker.ProfileRepository;
import com.dradario.familytracker.navigation.ScreenRouter;
import com.dradario.familytracker.network.state.NetworkStateChecker;
import com.dradario.familytracker.common.ui.action.ActionCallbacks;

import analytics.core.Analyst;

/**
 * Objects the profile feature takes from outside. Wire them by return type, not by getter name:
 * getLoginApi yields an AuthManager, getProfileRepository an AvatarFileProvider, getProfileCache a
 * CacheCleaner, and getUserDataStore a ProfileProgressRepository.
 */
public interface ProfileDependencies {
    AuthManager getLoginApi();

    GroupsRepository getDataSource();

    ProfileRepository getLocalCache();

    NetworkStateChecker getNetworkChecker();

    ProfileApiService getProfileApiService();

    AvatarFileProvider getProfileRepository();

    CacheCleaner getProfileCache();

    ProfileProgressRepository getUserDataStore();

    ProfileLocalRepository getUserDataRepository();

    ActionCallbacks getNavigationProvider();

    ScreenRouter getAppRouter();

    Analyst getAnalyst();
}
