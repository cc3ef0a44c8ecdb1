/*
 * Immutable value type for a group: id, name, premium flag and member list, with equality, hashing
 * and text form built from all four.
 */
package com.dradario.familytracker.business.groups.domain.model;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class Group {
    private final String id;

    private final String name;

    private final boolean premium;

    private final List<com.dradario.familytracker.business.groups.domain.model.GroupMember> members;

    /**
     * id, name and members must be non-null or the Intrinsics checks throw; the list reference is
     * stored as passed, so changes its owner makes to that list also show through getMembers().
     */
    public Group(String id, String name, boolean premium, List<com.dradario.familytracker.business.groups.domain.model.GroupMember> members) {
        Intrinsics.checkParameterIsNotNull(id, "id");
        Intrinsics.checkParameterIsNotNull(name, "name");
        Intrinsics.checkParameterIsNotNull(members, "members");
        this.id = id;
        this.name = name;
        this.premium = premium;
        this.members = members;
    }

    public String getId() {
        return id;
    }

    public List<com.dradario.familytracker.business.groups.domain.model.GroupMember> getMembers() {
        return members;
    }

    public String getName() {
        return name;
    }

    public boolean isPremium() {
        return premium;
    }

    @Override
    public boolean equals(Object other) {
        // The same reference is equal at once; otherwise another Group must match on every field,
        // with members compared by List.equals, which depends on element order.
        if (this != other) {
            if (other instanceof com.dradario.familytracker.business.groups.domain.model.Group) {
                com.dradario.familytracker.business.groups.domain.model.Group that = (com.dradario.familytracker.business.groups.domain.model.Group) other;
                if (Intrinsics.areEqual(id, that.id)
                        && Intrinsics.areEqual(name, that.name)
                        && premium == that.premium
                        && Intrinsics.areEqual(members, that.members)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the four fields with multiplier 31 in the order equals checks them, so equal
        // groups hash alike; premium adds 1 or 0, and each null guard gives 0.
        int result = id != null ? id.hashCode() : 0;
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (premium ? 1 : 0);
        result = 31 * result + (members != null ? members.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "Group(" +
                "id=" + id +
                ", name=" + name +
                ", isPremium=" + premium +
                ", members=" + members +
                ")";
    }
}
