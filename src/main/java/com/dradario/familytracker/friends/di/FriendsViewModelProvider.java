/*
 * Dagger factory for the friends-list view model. It keeps one Provider per dependency, and on
 * each get it pulls a value from every provider and hands the values to
 * FriendsModule.createFriendsViewModel through the static provideFriendsViewModel. The create
 * method and the constructor take the providers in the same order in which provideFriendsViewModel
 * takes its values. That order must line up with the module method's parameters, because every
 * call here passes arguments by position.
 */
package com.dradario.familytracker.friends.di;

import androidx.lifecycle.ViewModel;

import com.dradario.familytracker.common.business.usecase.GetUserInitialsUseCase;
import com.dradario.familytracker.navigation.ScreenRouter;
import com.dradario.familytracker.groups.usecase.FetchGroupsUseCase;
import com.dradario.familytracker.groups.usecase.ObserveGroupMembersUseCase;
import com.dradario.familytracker.groups.usecase.RemoveGroupMemberUseCase;
import com.dradario.familytracker.profile.di.ProfileStreamProvider;
import com.dradario.familytracker.resources.analytics.InviteAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class FriendsViewModelProvider implements Factory<ViewModel> {
    /**
     * The providers are stored unresolved; nothing is fetched until get runs, so building this
     * factory creates no dependencies.
     */
    private final Provider<ScreenRouter> appRouter;
    private final Provider<ObserveGroupMembersUseCase> observeGroupMembers;
    private final Provider<GetUserInitialsUseCase> getInitials;
    private final Provider<ProfileStreamProvider> observeProfile;
    private final Provider<RemoveGroupMemberUseCase> removeGroupMember;
    private final Provider<FetchGroupsUseCase> updateGroups;
    private final Provider<InviteAnalytics> friendsAnalytics;

    public FriendsViewModelProvider(Provider<ScreenRouter> appRouter, Provider<ObserveGroupMembersUseCase> observeGroupMembers, Provider<GetUserInitialsUseCase> getInitials, Provider<ProfileStreamProvider> observeProfile, Provider<RemoveGroupMemberUseCase> removeGroupMember, Provider<FetchGroupsUseCase> updateGroups, Provider<InviteAnalytics> friendsAnalytics) {
        this.appRouter = appRouter;
        this.observeGroupMembers = observeGroupMembers;
        this.getInitials = getInitials;
        this.observeProfile = observeProfile;
        this.removeGroupMember = removeGroupMember;
        this.updateGroups = updateGroups;
        this.friendsAnalytics = friendsAnalytics;
    }

    @Override
    public ViewModel get() {
        // Each get call fetches all seven dependencies again and produces a new view model;
        // whether a provider hands back a shared instance depends on that provider.
        return provideFriendsViewModel(appRouter.get(), observeGroupMembers.get(), getInitials.get(), observeProfile.get(), removeGroupMember.get(), updateGroups.get(), friendsAnalytics.get());
    }

    /**
     * Static entry point equivalent to the constructor, taking the providers in the same order.
     */
    public static FriendsViewModelProvider create(Provider<ScreenRouter> appRouter, Provider<ObserveGroupMembersUseCase> observeGroupMembers, Provider<GetUserInitialsUseCase> getInitials, Provider<ProfileStreamProvider> observeProfile, Provider<RemoveGroupMemberUseCase> removeGroupMember, Provider<FetchGroupsUseCase> updateGroups, Provider<InviteAnalytics> friendsAnalytics) {
        return new FriendsViewModelProvider(appRouter, observeGroupMembers, getInitials, observeProfile, removeGroupMember, updateGroups, friendsAnalytics);
    }

    public static ViewModel provideFriendsViewModel(ScreenRouter appRouter, ObserveGroupMembersUseCase observeGroupMembersUseCase, GetUserInitialsUseCase getInitialsUseCase, ProfileStreamProvider observeProfileUseCase, RemoveGroupMemberUseCase removeGroupMemberUseCase, FetchGroupsUseCase updateGroupsUseCase, InviteAnalytics friendsAnalytics) {
        // Wraps the module call so that a null result throws with this message instead of being
        // returned.
        return Preconditions.checkNotNull(FriendsModule.INSTANCE.createFriendsViewModel(appRouter, observeGroupMembersUseCase, getInitialsUseCase, observeProfileUseCase, removeGroupMemberUseCase, updateGroupsUseCase, friendsAnalytics), "Cannot return null from a non-@Nullable @Provides method");
    }
}
