/*
 * Converts a group returned by the server into domain objects. toGroup maps the group and each of
 * its members. toGroupWithPlaces calls toGroup and also maps the group's places. The caller
 * supplies a color provider, which is invoked once per member in list order, and a fallback name
 * for members without a user name. Members and places keep the order of the server's lists.
 */
package com.dradario.familytracker.data.network.model;

import com.dradario.familytracker.business.groups.domain.model.Group;
import com.dradario.familytracker.common.business.color.RandomColorProvider;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class GroupMappersKt {
    public static final Group toGroup(final GroupResponse $this$toGroup,
                                      final RandomColorProvider provideAvatarColor,
                                      String defaultName) {
        Intrinsics.checkParameterIsNotNull($this$toGroup, "$this$toGroup");
        Intrinsics.checkParameterIsNotNull(provideAvatarColor, "provideAvatarColor");
        Intrinsics.checkParameterIsNotNull(defaultName, "defaultName");
        // The member list comes straight from the response, so a response without a users array
        // leaves it null and the iterator call throws.
        final Iterable members = (Iterable)$this$toGroup.getMembers();
        // Presizes the list to the source size, or to 10 when the iterable is not a Collection.
        final Collection list = new ArrayList(CollectionsKt.collectionSizeOrDefault(members, 10));
        final Iterator iterator = members.iterator();
        // Each member gets its own avatar color from the provider
        while (iterator.hasNext()) {
            final Object item = iterator.next();
            list.add(GroupMemberMappersKt.toGroupMember((GroupMemberResponse)item, provideAvatarColor.invoke(), defaultName));
        }
        Group group;
        // The id, name and premium flag pass through unchanged; the domain group receives the
        // newly built member list.
        group = new Group($this$toGroup.getId(), $this$toGroup.getName(), $this$toGroup.isPremium(), (List)list);
        return group;
    }

    public static final GroupWithPlaces toGroupWithPlaces(
            final GroupResponse $this$toGroupWithPlaces,
            final RandomColorProvider provideAvatarColor,
            String defaultName
    ) {
        Intrinsics.checkParameterIsNotNull($this$toGroupWithPlaces, "$this$toGroupWithPlaces");
        Intrinsics.checkParameterIsNotNull(provideAvatarColor, "provideAvatarColor");
        Intrinsics.checkParameterIsNotNull(defaultName, "defaultName");
        // Same precondition as for members: the response must carry a places array.
        final Iterable places = (Iterable)$this$toGroupWithPlaces.getPlaces();
        final Collection list = new ArrayList(CollectionsKt.collectionSizeOrDefault(places, 10));
        final Iterator iterator = places.iterator();
        while (iterator.hasNext()) {
            final Object item = iterator.next();
            list.add(PlaceMappersKt.toPlace((PlaceResponse)item));
        }
        GroupWithPlaces groupWithPlaces;
        // Places are mapped first and toGroup runs afterwards, so the color provider is invoked
        // only once all places are converted. Each call draws new colors for every member.
        groupWithPlaces = new GroupWithPlaces(toGroup($this$toGroupWithPlaces, provideAvatarColor, defaultName), (List)list);
        return groupWithPlaces;
    }
}
