/*
 * Converts a list of group members to a byte array and back by handing the work to
 * SerializationUtils. The class has no instance state and both methods are static.
 */
package com.dradario.familytracker.business.groups.data.local.converter;

import com.dradario.familytracker.business.groups.domain.model.GroupMember;
import com.dradario.familytracker.system.SerializationUtils;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class GroupMemberSerializer {
    static {
        // Runs once when the class is initialised and creates an instance that nothing keeps.
        new GroupMemberSerializer();
    }

    private GroupMemberSerializer() {
    }

    public static final List<GroupMember> deserialize(byte[] bytes) throws ClassNotFoundException {
        // A null array fails this check before any deserialisation starts.
        Intrinsics.checkParameterIsNotNull(bytes, "bytes");
        // The result is cast to a raw List without checking its element type.
        return (List) SerializationUtils.deserialize(bytes);
    }

    /**
     * A null list fails the check on the next line with an exception.
     */
    public static final byte[] serialize(List<GroupMember> list) {
        Intrinsics.checkParameterIsNotNull(list, "list");
        return SerializationUtils.INSTANCE.serialize(list);
    }
}
