package com.dradario.familytracker.data.repository;

import com.dradario.familytracker.business.groups.domain.model.Group;
import com.dradario.familytracker.data.network.model.GroupWithPlaces;

import j.b.w;

import java.util.List;

/**
 * Returns groups paired with their places; removeMember takes the group id before the user id.
 */
public interface GroupRepository {
    w<List<GroupWithPlaces>> getGroupsWithPlaces();
    w<Group> getGroup();
    j.b.b removeMember(String groupId, String userId);
}
