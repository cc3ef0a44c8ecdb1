/*
 * Lists what the profile component takes from its host, one getter per object.
 * ProfileComponentImpl wraps each getter in its own provider class, which calls it on demand and
 * throws if it returns null.
 */
package com.dradario.familytracker.profile.di3;

import analytics.core.Analyst;

import com.dradario.familytracker.business.groups.data.repository.GroupsRepository;
import com.dradario.familytracker.photo.picker.ProfileRepository;
import com.dradario.familytracker.common.business.data.UserProperties;
import com.dradario.familytracker.navigation.ScreenRouter;
import com.dradario.familytracker.network.state.NetworkStateChecker;
import com.dradario.familytracker.profile.navigation.ProfileNavigationProvider;
import com.dradario.familytracker.util.promo.config.RemoteConfig;

public interface ProfileDependencies {
    /**
     * Every getter must return non-null. Results are checked each time they are requested, not
     * once at build().
     */
    ScreenRouter getAppRouter();

    ProfileRepository getProfileRepository();

    GroupsRepository getGroupsRepository();

    Analyst getAnalyst();

    RemoteConfig getRemoteConfig();

    NetworkStateChecker getNetworkStateChecker();

    UserProperties getUserProperties();

    ProfileNavigationProvider getProfileNavigation();
}
