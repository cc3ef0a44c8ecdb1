/*
 * Exposes what the invite screens need from the component: a ViewModel factory and the flow and
 * app routers.
 */
package com.dradario.familytracker.feature.invite.di;

import androidx.lifecycle.ViewModelProvider;

import com.dradario.familytracker.navigation.NavigatorRemover;
import com.dradario.familytracker.navigation.ScreenNavigation;

public interface InviteComponent
{
    ViewModelProvider.Factory getViewModelFactory();
    
    ScreenNavigation getFlowRouter();
    
    NavigatorRemover getAppRouter();
}
