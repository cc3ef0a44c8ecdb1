package com.dradario.familytracker.business.groups.data.local.entity;

import com.dradario.familytracker.business.groups.domain.model.Group;

public final class GroupMappingKt {

    /**
     * Copies fields one-to-one, passing the same members list reference.
     */
    public static final Group toGroup(GroupEntity groupEntity) {
        return new Group(groupEntity.getId(), groupEntity.getName(), groupEntity.isPremium(),
                groupEntity.getMembers());
    }
}
