/*
 * Declares data access for groups: fetch all groups paired with their places, fetch one group, and
 * remove a member from a group, each returned as an RxJava type.
 */
package com.dradario.familytracker.data.repository;

import com.dradario.familytracker.business.groups.domain.model.Group;
import com.dradario.familytracker.data.network.model.GroupWithPlaces;

import io.reactivex.Single;

import java.util.List;

public interface GroupRepository {
    io.reactivex.Single<List<GroupWithPlaces>> getGroupsWithPlaces();
    io.reactivex.Single<Group> getGroup();
    io.reactivex.Completable removeMember(String groupId, String userId);
}
