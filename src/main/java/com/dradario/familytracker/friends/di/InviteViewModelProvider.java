/*
 * Dagger factory for the invite-friends view model, following the same pattern as the friends-list
 * factory but with ten dependencies. get resolves each provider in field order and passes the
 * values to the static provideInviteViewModel. That method forwards them to
 * FriendsModule.createInviteViewModel and rejects a null result. Every entry point takes its
 * arguments by position, and each dependency has its own distinct type, so a misordered argument
 * surfaces as a compile error rather than as wrong wiring.
 */
package com.dradario.familytracker.friends.di;

import androidx.lifecycle.ViewModel;

import com.dradario.familytracker.common.business.usecase.EnsureNetworkConnectionUseCase;
import com.dradario.familytracker.common.business.usecase.GetUserInitialsUseCase;
import com.dradario.familytracker.navigation.ScreenRouter;
import com.dradario.familytracker.groups.usecase.FetchGroupsUseCase;
import com.dradario.familytracker.groups.usecase.ObserveGroupMembersListUseCase;
import com.dradario.familytracker.invite.domain.usecase.GenerateInviteMessageUseCase;
import com.dradario.familytracker.profile.di.FetchProfileIfEmpty;
import com.dradario.familytracker.purchases.usecase.InviteFriendsAllowed;
import com.dradario.familytracker.resources.analytics.InviteAnalytics;
import com.dradario.familytracker.navigation2.ScreenFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class InviteViewModelProvider implements Factory<ViewModel> {
    private final Provider<ScreenRouter> appRouter;
    private final Provider<ScreenFactory> navigationProvider;
    private final Provider<GenerateInviteMessageUseCase> generateInviteMessageUseCase;
    private final Provider<InviteFriendsAllowed> isAllowedToInviteFriendsUseCase;
    /**
     * Supplies ObserveGroupMembersListUseCase, which is a different type from the
     * ObserveGroupMembersUseCase used by the friends-list factory.
     */
    private final Provider<ObserveGroupMembersListUseCase> observeGroupMembers;
    private final Provider<GetUserInitialsUseCase> getInitials;
    private final Provider<FetchProfileIfEmpty> updateProfileIfEmpty;
    private final Provider<FetchGroupsUseCase> updateGroups;
    /**
     * The network-connection use case is passed through unchanged to the view model; this factory
     * performs no connectivity check itself.
     */
    private final Provider<EnsureNetworkConnectionUseCase> ensureNetworkConnection;
    private final Provider<InviteAnalytics> friendsAnalytics;

    /**
     * Takes providers only and invokes none of them here, so dependency creation is deferred until
     * get runs.
     */
    public InviteViewModelProvider(Provider<ScreenRouter> appRouter, Provider<ScreenFactory> navigationProvider, Provider<GenerateInviteMessageUseCase> generateInviteMessageUseCase, Provider<InviteFriendsAllowed> isAllowedToInviteFriendsUseCase, Provider<ObserveGroupMembersListUseCase> observeGroupMembers, Provider<GetUserInitialsUseCase> getInitials, Provider<FetchProfileIfEmpty> updateProfileIfEmpty, Provider<FetchGroupsUseCase> updateGroups, Provider<EnsureNetworkConnectionUseCase> ensureNetworkConnection, Provider<InviteAnalytics> friendsAnalytics) {
        this.appRouter = appRouter;
        this.navigationProvider = navigationProvider;
        this.generateInviteMessageUseCase = generateInviteMessageUseCase;
        this.isAllowedToInviteFriendsUseCase = isAllowedToInviteFriendsUseCase;
        this.observeGroupMembers = observeGroupMembers;
        this.getInitials = getInitials;
        this.updateProfileIfEmpty = updateProfileIfEmpty;
        this.updateGroups = updateGroups;
        this.ensureNetworkConnection = ensureNetworkConnection;
        this.friendsAnalytics = friendsAnalytics;
    }

    @Override
    public ViewModel get() {
        // Each call resolves all ten providers and yields a new view model, and the module builds
        // a fresh mapper and error handler inside it.
        return provideInviteViewModel(appRouter.get(), navigationProvider.get(), generateInviteMessageUseCase.get(), isAllowedToInviteFriendsUseCase.get(), observeGroupMembers.get(), getInitials.get(), updateProfileIfEmpty.get(), updateGroups.get(), ensureNetworkConnection.get(), friendsAnalytics.get());
    }

    /**
     * Static creation helper that mirrors the constructor argument for argument.
     */
    public static InviteViewModelProvider create(Provider<ScreenRouter> appRouter, Provider<ScreenFactory> navigationProvider, Provider<GenerateInviteMessageUseCase> generateInviteMessageUseCase, Provider<InviteFriendsAllowed> isAllowedToInviteFriendsUseCase, Provider<ObserveGroupMembersListUseCase> observeGroupMembers, Provider<GetUserInitialsUseCase> getInitials, Provider<FetchProfileIfEmpty> updateProfileIfEmpty, Provider<FetchGroupsUseCase> updateGroups, Provider<EnsureNetworkConnectionUseCase> ensureNetworkConnection, Provider<InviteAnalytics> friendsAnalytics) {
        return new InviteViewModelProvider(appRouter, navigationProvider, generateInviteMessageUseCase, isAllowedToInviteFriendsUseCase, observeGroupMembers, getInitials, updateProfileIfEmpty, updateGroups, ensureNetworkConnection, friendsAnalytics);
    }

    public static ViewModel provideInviteViewModel(ScreenRouter appRouter, ScreenFactory navigationProvider, GenerateInviteMessageUseCase generateInviteMessageUseCase, InviteFriendsAllowed isAllowedToInviteFriendsUseCase, ObserveGroupMembersListUseCase observeGroupMembersUseCase, GetUserInitialsUseCase getInitialsUseCase, FetchProfileIfEmpty updateProfileIfEmptyUseCase, FetchGroupsUseCase updateGroupsUseCase, EnsureNetworkConnectionUseCase ensureNetworkConnectionUseCase, InviteAnalytics friendsAnalytics) {
        // The module method null-checks each argument itself; this wrapper adds a check on the
        // returned value and throws with this message if it is null.
        return Preconditions.checkNotNull(FriendsModule.INSTANCE.createInviteViewModel(appRouter, navigationProvider, generateInviteMessageUseCase, isAllowedToInviteFriendsUseCase, observeGroupMembersUseCase, getInitialsUseCase, updateProfileIfEmptyUseCase, updateGroupsUseCase, ensureNetworkConnectionUseCase, friendsAnalytics), "Cannot return null from a non-@Nullable @Provides method");
    }
}
