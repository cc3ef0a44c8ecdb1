/*
 * Builds the member list the map draws from three sources. The cached profile is read once and
 * decides whose own entry is dropped. Each non-empty groups list picks its active group, and that
 * group's location history stream is turned into one MemberLocation per member. switchMap drops
 * the previous group's history stream whenever the groups list emits again, so lists for a group
 * no longer active stop arriving.
 */
package com.dradario.familytracker.business.map.domain.usecase;

import com.dradario.familytracker.business.groups.data.repository.GroupsRepository;
import com.dradario.familytracker.business.groups.domain.model.Group;
import com.dradario.familytracker.business.groups.domain.model.GroupMember;
import com.dradario.familytracker.business.map.data.repository.GroupLocationHistoryRepository;
import com.dradario.familytracker.groups.usecase.GetActiveGroupUseCase;
import com.dradario.familytracker.map.model.GroupLocationHistory;
import com.dradario.familytracker.map.model.MemberLocation;
import com.dradario.familytracker.profile.di.GetProfileFromCache;
import com.dradario.familytracker.profile.mapper.Profile;

import io.reactivex.Flowable;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * Streams the other members of the active group at their latest cached locations. A member with
 * no cached location yet is left out; the stream follows group changes and new cached locations.
 */
public final class GroupLocationsUseCase implements Function0<Observable<List<MemberLocation>>> {
    private final GroupLocationHistoryRepository groupLocationRepository;
    private final GroupsRepository groupsRepository;
    private final GetProfileFromCache getProfileFromCache;
    /**
     * Only ever called with non-empty lists, because invoke filters empty ones out first.
     */
    private final GetActiveGroupUseCase getActiveGroup = new GetActiveGroupUseCase();

    public GroupLocationsUseCase(GroupLocationHistoryRepository groupLocationRepository, GroupsRepository groupsRepository, GetProfileFromCache getProfileFromCache) {
        Intrinsics.checkParameterIsNotNull(groupLocationRepository, "groupLocationRepository");
        Intrinsics.checkParameterIsNotNull(groupsRepository, "groupsRepository");
        Intrinsics.checkParameterIsNotNull(getProfileFromCache, "getProfileFromCache");
        this.groupLocationRepository = groupLocationRepository;
        this.groupsRepository = groupsRepository;
        this.getProfileFromCache = getProfileFromCache;
    }

    @Override
    public Observable<List<MemberLocation>> invoke() {
        // A failure reading the cached profile ends the stream before any group is observed.
        return getProfileFromCache.invoke().flatMapObservable(profile -> groupsRepository.observe()
                .filter(groups -> !groups.isEmpty())
                .map(getActiveGroup::invoke)
                .switchMap(group -> groupLocationRepository.observe(group.getId())
                        .map(locations -> toMemberLocations(group, locations, profile)))
                .toObservable());
    }

    /**
     * Keeps one record per member id, the one with the latest date, then walks the group's members
     * in the group's own order. Example: records for id A at 10:00 and 10:05 and for id B at 09:00
     * yield A's 10:05 point and B's 09:00 point. A record whose id matches no member is dropped.
     */
    private static List<MemberLocation> toMemberLocations(Group group, List<GroupLocationHistory> locations, Profile profile) {
        Map<String, GroupLocationHistory> latest = new HashMap<>();
        for (GroupLocationHistory location : locations) {
            GroupLocationHistory known = latest.get(location.getId());
            // The comparison is strict, so of two records with the same date the one met first in
            // the list is kept.
            if (known == null || known.getDate().before(location.getDate())) {
                latest.put(location.getId(), location);
            }
        }
        List<MemberLocation> members = new ArrayList<>();
        for (GroupMember member : group.getMembers()) {
            GroupLocationHistory location = latest.get(member.getId());
            // The viewer's own id is skipped even when it has a location.
            if (location != null && !Intrinsics.areEqual(member.getId(), profile.getId())) {
                members.add(new MemberLocation(member.getId(), location.getLatitude(), location.getLongitude(), member.getName(),
                        member.getAvatar(), member.getBatteryCharge(), member.getAvatarBackgroundColor()));
            }
        }
        return members;
    }
}
