/*
 * Reads the user's profile once per subscription, then follows the groups stream. Each remaining
 * groups update is mapped to the active group's members, with the member whose id equals the
 * profile id left out. GetActiveGroupUseCase picks the group from each update, so the result
 * follows the active group as it changes.
 */
package com.dradario.familytracker.groups.usecase;

import com.dradario.familytracker.business.groups.data.repository.GroupsRepository;
import com.dradario.familytracker.business.groups.domain.model.Group;
import com.dradario.familytracker.business.groups.domain.model.GroupMember;
import com.dradario.familytracker.photo.picker.ProfileRepository;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * Streams the active group's members other than the user, for each non-empty groups update.
 */
public final class ObserveGroupMembersListUseCase implements Function0<Observable<List<GroupMember>>> {
    private final GroupsRepository groupsRepository;
    private final GetActiveGroupUseCase getActiveGroup;
    private final ProfileRepository profileRepository;

    public ObserveGroupMembersListUseCase(GroupsRepository groupsRepository, GetActiveGroupUseCase getActiveGroup, ProfileRepository profileRepository) {
        // A null dependency fails here with the parameter's name, not later inside invoke.
        Intrinsics.checkParameterIsNotNull(groupsRepository, "groupsRepository");
        Intrinsics.checkParameterIsNotNull(getActiveGroup, "getActiveGroup");
        Intrinsics.checkParameterIsNotNull(profileRepository, "profileRepository");
        this.groupsRepository = groupsRepository;
        this.getActiveGroup = getActiveGroup;
        this.profileRepository = profileRepository;
    }

    @Override
    public Observable<List<GroupMember>> invoke() {
        // The profile is read a single time per subscription, so a later change to the profile id
        // is seen only after resubscribing. If the profile read fails, the stream ends before any
        // groups are observed.
        return profileRepository.get().flatMapObservable(profile -> groupsRepository.observe()
                .filter((io.reactivex.functions.Predicate<List<Group>>) NotEmptyListFilter.INSTANCE)
                .map(groups -> {
                    // A new list is built for each update, so no two emissions share a list.
                    List<GroupMember> members = new ArrayList<>();
                    for (GroupMember member : getActiveGroup.invoke(groups).getMembers()) {
                        // areEqual is null-safe and treats two nulls as equal. For example,
                        // members A, B and C with profile id B give [A, C].
                        if (!Intrinsics.areEqual(member.getId(), profile.getId())) {
                            members.add(member);
                        }
                    }
                    return members;
                })
                .toObservable());
    }
}
