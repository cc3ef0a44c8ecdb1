/*
 * Lists the objects the invite component takes from outside. The generated component calls these
 * getters, mostly through wrapper providers that call them again on each get() and treat a null
 * return as an error.
 */
package com.dradario.familytracker.feature.invite.di;

import com.dradario.familytracker.navigation.NavigatorRemover;
import com.dradario.familytracker.navigation.ScreenNavigation;
import com.dradario.familytracker.navigation.ScreenRouter;
import com.dradario.familytracker.business.groups.data.repository.GroupsRepository;
import com.dradario.familytracker.invite.data.remote.invitemanager.InviteManager;
import com.dradario.familytracker.invite.domain.usecase.ContactProvider;
import com.dradario.familytracker.invite.domain.usecase.InviteLinkHelper;
import com.dradario.familytracker.invite.domain.usecase.InviteSender;
import com.dradario.familytracker.feature.invite.mapping.InviteErrorMapper;
import com.dradario.familytracker.invite.navigation.InviteScreenProvider;
import com.dradario.familytracker.photo.picker.ProfileLocalRepository;

import analytics.core.Analyst;

public interface InviteDependencies
{
    ScreenNavigation getFlowRouter();
    
    /**
     * Read only by the component's own getAppRouter; the getAppRouter below feeds the ScreenRouter
     * providers used by the ViewModels.
     */
    NavigatorRemover getMainRouter();
    
    ScreenRouter getAppRouter();
    
    GroupsRepository getDataSource();
    
    ProfileLocalRepository getUserDataRepository();
    
    ContactProvider getInviteRepository();
    
    InviteErrorMapper getPhoneNumberMapper();
    
    InviteScreenProvider getInviteNavigationProvider();
    
    InviteManager getApiService();
    
    InviteSender getContactRepository();
    
    /**
     * Supplies an InviteLinkHelper, which the component passes only to the SMS invite use case.
     */
    InviteLinkHelper getCountryCodesRepository();
    
    Analyst getAnalyst();
}
