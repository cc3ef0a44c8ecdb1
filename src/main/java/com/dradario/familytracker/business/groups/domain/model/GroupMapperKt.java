/*
 * Converts a domain Group into a local GroupEntity, passing id, name, premium flag and the same
 * member list unchanged.
 */
package com.dradario.familytracker.business.groups.domain.model;

import com.dradario.familytracker.business.groups.data.local.entity.GroupEntity;

import kotlin.jvm.internal.Intrinsics;

public final class GroupMapperKt {
    /**
     * Rejects a null receiver; the member list object is handed over, not rebuilt.
     */
    public static final GroupEntity toGroupEntity(com.dradario.familytracker.business.groups.domain.model.Group $this$toGroupEntity) {
        Intrinsics.checkParameterIsNotNull($this$toGroupEntity, "$this$toGroupEntity");
        return new GroupEntity(
                $this$toGroupEntity.getId(),
                $this$toGroupEntity.getName(),
                $this$toGroupEntity.isPremium(),
                $this$toGroupEntity.getMembers()
        );
    }
}
