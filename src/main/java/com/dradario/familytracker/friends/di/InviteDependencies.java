/*
 * Lists the nine external objects that the invite component cannot build itself; a caller
 * implements it and passes it to DaggerInviteComponent.Builder.dependencies. The component calls a
 * getter each time the matching provider is asked, not once at build time. A null return from any
 * getter throws NullPointerException at that point.
 */
package com.dradario.familytracker.friends.di;

import analytics.core.Analyst;

import com.dradario.familytracker.business.groups.data.repository.GroupsRepository;
import com.dradario.familytracker.invite.data.remote.invitemanager.InviteManager;
import com.dradario.familytracker.invite.domain.usecase.InviteLinkHelper;
import com.dradario.familytracker.photo.picker.ProfileRepository;
import com.dradario.familytracker.navigation.ScreenRouter;
import com.dradario.familytracker.network.state.NetworkStateChecker;
import com.dradario.familytracker.navigation2.ScreenFactory;
import com.dradario.familytracker.util.promo.config.RemoteConfig;

public interface InviteDependencies {

    ScreenRouter getAppRouter();

    GroupsRepository getDataSource();

    InviteManager getApiService();

    InviteLinkHelper getPreferences();

    ProfileRepository getLocalCache();

    RemoteConfig getNetwork();

    Analyst getAnalyst();

    NetworkStateChecker getAppConfig();

    ScreenFactory getInviteViewModel();
}
