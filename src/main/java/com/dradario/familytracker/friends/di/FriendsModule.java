/*
 * Holds the construction logic for the friends-list and invite-friends view models and for their
 * analytics object, as one shared instance that the Dagger factories in this package call from
 * their static provide methods. Each factory method first rejects null arguments. It then wires
 * the use cases into the view model together with objects it builds itself: a list mapper wrapping
 * the initials use case, and a DefaultErrorHandler. Both view model methods return the result
 * typed as ViewModel rather than as the concrete class.
 */
package com.dradario.familytracker.friends.di;

import androidx.lifecycle.ViewModel;

import analytics.core.Analyst;
import com.dradario.familytracker.common.business.usecase.EnsureNetworkConnectionUseCase;
import com.dradario.familytracker.common.business.usecase.GetUserInitialsUseCase;
import com.dradario.familytracker.navigation.ScreenRouter;
import com.dradario.familytracker.error.DefaultErrorHandler;
import com.dradario.familytracker.groups.usecase.FetchGroupsUseCase;
import com.dradario.familytracker.groups.usecase.ObserveGroupMembersListUseCase;
import com.dradario.familytracker.groups.usecase.ObserveGroupMembersUseCase;
import com.dradario.familytracker.groups.usecase.RemoveGroupMemberUseCase;
import com.dradario.familytracker.invite.domain.usecase.GenerateInviteMessageUseCase;
import com.dradario.familytracker.profile.di.FetchProfileIfEmpty;
import com.dradario.familytracker.profile.di.ProfileStreamProvider;
import com.dradario.familytracker.purchases.usecase.InviteFriendsAllowed;
import com.dradario.familytracker.resources.analytics.InviteAnalytics;
import com.dradario.familytracker.friends.mapping.FriendsListMapper;
import com.dradario.familytracker.friends.mapping.GroupMembersListMapper;
import com.dradario.familytracker.navigation2.ScreenFactory;
import com.dradario.familytracker.feature.friends.viewmodel.FriendsViewModel;
import com.dradario.familytracker.feature.friends.viewmodel.InviteFriendsViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class FriendsModule {
    /**
     * The factories reach this object as FriendsModule.INSTANCE, and the private constructor keeps
     * it the only instance.
     */
    public static final FriendsModule INSTANCE = new FriendsModule();

    private FriendsModule() {
    }

    /**
     * Builds the friends-list view model. The constructor argument order differs from this
     * parameter order: removeGroupMemberUseCase is passed before observeProfileUseCase. The
     * initials use case is not passed directly but is wrapped in a FriendsListMapper.
     */
    public final ViewModel createFriendsViewModel(ScreenRouter appRouter, ObserveGroupMembersUseCase observeGroupMembersUseCase, GetUserInitialsUseCase getInitialsUseCase, ProfileStreamProvider observeProfileUseCase, RemoveGroupMemberUseCase removeGroupMemberUseCase, FetchGroupsUseCase updateGroupsUseCase, InviteAnalytics friendsAnalytics) {
        // Each check throws at once, naming the parameter, when it is given null, before anything
        // is built.
        Intrinsics.checkParameterIsNotNull(appRouter, "appRouter");
        Intrinsics.checkParameterIsNotNull(observeGroupMembersUseCase, "observeGroupMembersUseCase");
        Intrinsics.checkParameterIsNotNull(getInitialsUseCase, "getInitialsUseCase");
        Intrinsics.checkParameterIsNotNull(observeProfileUseCase, "observeProfileUseCase");
        Intrinsics.checkParameterIsNotNull(removeGroupMemberUseCase, "removeGroupMemberUseCase");
        Intrinsics.checkParameterIsNotNull(updateGroupsUseCase, "updateGroupsUseCase");
        Intrinsics.checkParameterIsNotNull(friendsAnalytics, "friendsAnalytics");
        // A new FriendsListMapper and a new DefaultErrorHandler are created on each call, so two
        // view models built here never share them.
        return new FriendsViewModel(appRouter, observeGroupMembersUseCase, removeGroupMemberUseCase, observeProfileUseCase, new FriendsListMapper(getInitialsUseCase), updateGroupsUseCase, new DefaultErrorHandler(), friendsAnalytics);
    }

    /**
     * Builds the invite-friends view model. Its constructor takes generateInviteMessageUseCase
     * before navigationProvider, and updateProfileIfEmptyUseCase before
     * observeGroupMembersUseCase, so any change here must keep the argument positions in step with
     * that constructor.
     */
    public final ViewModel createInviteViewModel(ScreenRouter appRouter, ScreenFactory navigationProvider, GenerateInviteMessageUseCase generateInviteMessageUseCase, InviteFriendsAllowed isAllowedToInviteFriendsUseCase, ObserveGroupMembersListUseCase observeGroupMembersUseCase, GetUserInitialsUseCase getInitialsUseCase, FetchProfileIfEmpty updateProfileIfEmptyUseCase, FetchGroupsUseCase updateGroupsUseCase, EnsureNetworkConnectionUseCase ensureNetworkConnectionUseCase, InviteAnalytics friendsAnalytics) {
        Intrinsics.checkParameterIsNotNull(appRouter, "appRouter");
        Intrinsics.checkParameterIsNotNull(navigationProvider, "navigationProvider");
        Intrinsics.checkParameterIsNotNull(generateInviteMessageUseCase, "generateInviteMessageUseCase");
        Intrinsics.checkParameterIsNotNull(isAllowedToInviteFriendsUseCase, "isAllowedToInviteFriendsUseCase");
        Intrinsics.checkParameterIsNotNull(observeGroupMembersUseCase, "observeGroupMembersUseCase");
        Intrinsics.checkParameterIsNotNull(getInitialsUseCase, "getInitialsUseCase");
        Intrinsics.checkParameterIsNotNull(updateProfileIfEmptyUseCase, "updateProfileIfEmptyUseCase");
        Intrinsics.checkParameterIsNotNull(updateGroupsUseCase, "updateGroupsUseCase");
        Intrinsics.checkParameterIsNotNull(ensureNetworkConnectionUseCase, "ensureNetworkConnectionUseCase");
        Intrinsics.checkParameterIsNotNull(friendsAnalytics, "friendsAnalytics");
        // As with the friends view model, the GroupMembersListMapper and the DefaultErrorHandler
        // are created fresh on each call.
        return new InviteFriendsViewModel(appRouter, generateInviteMessageUseCase, navigationProvider, isAllowedToInviteFriendsUseCase, updateProfileIfEmptyUseCase, observeGroupMembersUseCase, new GroupMembersListMapper(getInitialsUseCase), updateGroupsUseCase, new DefaultErrorHandler(), ensureNetworkConnectionUseCase, friendsAnalytics);
    }

    /**
     * Returns a new InviteAnalytics on each call, wrapping the given Analyst.
     */
    public final InviteAnalytics createFriendsAnalytics(Analyst analyst) {
        Intrinsics.checkParameterIsNotNull(analyst, "analyst");
        return new InviteAnalytics(analyst);
    }
}
