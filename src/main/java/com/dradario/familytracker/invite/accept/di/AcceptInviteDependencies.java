/*
 * Lists the objects the accept-invite component takes from outside. DaggerAcceptInviteComponent's
 * Builder requires an implementation, and each getter here backs one provider used to build the
 * use cases, the analytics and the two ViewModels.
 */
package com.dradario.familytracker.invite.accept.di;

import android.content.Context;

import com.dradario.familytracker.business.groups.data.repository.GroupsRepository;
import com.dradario.familytracker.invite.data.remote.invitemanager.InviteManager;
import com.dradario.familytracker.photo.picker.ProfileLocalRepository;
import com.dradario.familytracker.photo.picker.ProfileProgressRepository;
import com.dradario.familytracker.photo.picker.ProfileRepository;
import com.dradario.familytracker.navigation.ScreenRouter;
import com.dradario.familytracker.common.business.data.UserProperties;
import com.dradario.familytracker.acceptinvite.navigation.AcceptInviteNavigationProvider;

import analytics.core.Analyst;
import analytics.handler.CommonEventHandler;

public interface AcceptInviteDependencies {

    /**
     * The component wraps each getter in a provider that calls it on demand, without caching, and
     * throws a NullPointerException if it returns null, so implementations must not return null.
     */
    InviteManager getApiService();

    GroupsRepository getDataSource();

    ScreenRouter getAppRouter();

    ProfileRepository getLocalCache();

    ProfileProgressRepository getUserDataStore();

    ProfileLocalRepository getUserDataRepository();

    Context getContext();

    AcceptInviteNavigationProvider getAcceptInviteNavigationProvider();

    UserProperties getUserInitialsFetcher();

    Analyst getAnalyst();

    CommonEventHandler getCommonEventHandler();
}
