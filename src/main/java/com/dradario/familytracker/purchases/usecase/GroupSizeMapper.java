/*
 * Maps a list of group members to its size for use as an RxJava map step; the shared INSTANCE
 * keeps no state, so one object serves all callers.
 */
package com.dradario.familytracker.purchases.usecase;

import com.dradario.familytracker.business.groups.domain.model.GroupMember;
import io.reactivex.functions.Function;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

final class GroupSizeMapper implements Function<List<? extends GroupMember>, Integer> {

    public static final GroupSizeMapper INSTANCE = new GroupSizeMapper();

    @Override
    public Integer apply(List<? extends GroupMember> list) {
        return getSize(list);
    }
    
    /**
     * An empty list yields 0, and a null list fails the parameter check before size is read.
     */
    public final int getSize(List<? extends GroupMember> list) {
        Intrinsics.checkParameterIsNotNull(list, "it");
        return list.size();
    }

}
