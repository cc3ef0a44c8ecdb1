package com.dradario.familytracker.data.network.api;

import com.dradario.familytracker.data.network.model.CreateGroupRequest;
import com.dradario.familytracker.data.network.model.GroupResponse;

import j.b.w;

import java.util.List;

import p.b0.m_2;
import p.b0.q_2;

/**
 * Paths start at the root; removeUser puts groupId into {groupID} and userId into {userID}, in
 * that order.
 */
public interface GroupApi {
    @p.b0.e("/v1/groups")
    w<List<GroupResponse>> getGroups();
    
    @m_2("/v1/groups")
    w<GroupResponse> createGroup(@p.b0.a CreateGroupRequest request);

    @p.b0.b("/v1/groups/{groupID}/user/{userID}")
    j.b.b removeUser(@q_2("groupID") String groupId, @q_2("userID") String userId);
}
