/*
 * Reads and changes the user's groups through GroupApi. getGroupsWithPlaces maps each server group
 * through GroupMappersKt, passing the color provider and the localized default member name.
 * getGroup builds a request named with the localized default group name and maps the answer the
 * same way. removeMember passes straight through to the API.
 */
package com.dradario.familytracker.business.groups.data.remote.source;

import android.content.Context;

import com.dradario.familytracker.business.groups.domain.model.Group;
import com.dradario.familytracker.common.business.color.RandomColorProvider;
import com.dradario.familytracker.common.ui.R;
import com.dradario.familytracker.data.network.api.GroupApi;
import com.dradario.familytracker.data.network.model.CreateGroupRequest;
import com.dradario.familytracker.data.network.model.GroupMappersKt;
import com.dradario.familytracker.data.network.model.GroupResponse;
import com.dradario.familytracker.data.network.model.GroupWithPlaces;
import com.dradario.familytracker.data.repository.GroupRepository;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Completable;
import io.reactivex.Single;
import kotlin.jvm.internal.Intrinsics;

/**
 * The user's groups on the server. Members get an avatar color each, and a member without a name
 * gets the default member name.
 */
public final class GroupRepositoryImpl implements GroupRepository {
    private final GroupApi apiService;
    private final RandomColorProvider colors;
    private final Context context;

    public GroupRepositoryImpl(GroupApi apiService, RandomColorProvider colors, Context context) {
        Intrinsics.checkParameterIsNotNull(apiService, "apiService");
        Intrinsics.checkParameterIsNotNull(colors, "colors");
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.apiService = apiService;
        this.colors = colors;
        this.context = context;
    }

    @Override
    public Single<List<GroupWithPlaces>> getGroupsWithPlaces() {
        // The default name is read once per answer, when the list arrives. Order follows the
        // server's list, and an empty answer gives an empty list.
        return apiService.getGroups().map(responses -> {
            String memberName = context.getString(R.string.default_member_name);
            List<GroupWithPlaces> groups = new ArrayList<>();
            for (GroupResponse response : responses) {
                groups.add(GroupMappersKt.toGroupWithPlaces(response, colors, memberName));
            }
            return groups;
        });
    }

    // Creates the user's default group on the server.
    @Override
    public Single<Group> getGroup() {
        // The request body is built when getGroup is called, with the group name in the device's
        // current language.
        return apiService.createGroup(new CreateGroupRequest(context.getString(R.string.default_group_name)))
                .map(response -> GroupMappersKt.toGroup(response, colors, context.getString(R.string.default_member_name)));
    }

    @Override
    public Completable removeMember(String groupId, String userId) {
        // Nothing is mapped here; the API's Completable is returned as it is.
        return apiService.removeUser(groupId, userId);
    }
}
