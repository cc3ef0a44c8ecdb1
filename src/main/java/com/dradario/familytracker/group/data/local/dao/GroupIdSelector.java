/*
 * Picks the id out of a GroupEntity. GroupsDao passes its shared INSTANCE to ListDiffer as the key
 * that matches stored groups against new ones.
 */
package com.dradario.familytracker.group.data.local.dao;

import com.dradario.familytracker.business.groups.data.local.entity.GroupEntity;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class GroupIdSelector extends Lambda<String> implements Function1<GroupEntity, String> {
    public static final GroupIdSelector INSTANCE = new GroupIdSelector();

    GroupIdSelector() {
        // The value 1 passed here is the arity, meaning the function takes one argument.
        super(1);
    }

    @Override
    public final String invoke(GroupEntity groupEntity) {
        // A null entity fails this check, reported under the parameter name "it".
        Intrinsics.checkParameterIsNotNull(groupEntity, "it");
        return groupEntity.getId();
    }
}
